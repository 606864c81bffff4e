package tw.dalnevex.android.tools.lottoplayer.free;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 
 * A container that contains toggle buttons (see {@link TabCategory}).
 * 
 */
public class SwitchableButtons extends LinearLayout implements View.OnClickListener {
	private LayoutInflater inflater;

	/**
	 * A dictionary that contains toggle buttons with their Ids.
	 * 以 ID 為 key 的按鈕，dictionary。
	 */
	private SparseArray<TabCategory> arrayButtons;
	/** 以按鈕 ID 為 key 的對應的開獎號碼位址陣列。 */
	private SparseIntArray arrayResults;
	/** 目前所選按鈕的對應開獎號碼位址。 */
	private int resultAddress;
	/** 目前所選按鈕的 ID。 */
	private int title;

	/**
	 * The default constructor.
	 * @param constructorContext The context this View will work under.
	 * @param attrs The attributes of the XML tag that is inflating the View.
	 */
	public SwitchableButtons(Context constructorContext, AttributeSet attrs) {
		super(constructorContext, attrs);
		setOrientation(HORIZONTAL);
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		inflater = LayoutInflater.from(constructorContext);
	}
	
	/**
	 * Creates the toggle buttons.
	 * @param buttonTitles Array of the button title Ids.
	 * 按鈕所使用的 resource titles' Ids.
	 * @param resultAddresses Array of the result addresses matching the button titles.
	 * 按鈕 真實的 title 是用來取得 resultAddress 的 resource Id.
	 * @param defaultTitle The Id of the default active switchable button.
	 * 預設或上一次被選取的 switchableButton。
	 */
	public void createSwitchableButtons(int[] buttonTitles, int[] resultAddresses, int defaultTitle) {
		// Check arguments.
		if (buttonTitles == null || resultAddresses == null
				|| buttonTitles.length <= 0 || resultAddresses.length <= 0 || buttonTitles.length != resultAddresses.length) {
			// Null, empty or mismatched arrays make the call do nothing, and any earlier buttons
			// and maps are left as they were.
			return;
		}
		arrayResults = new SparseIntArray();
		arrayButtons = new SparseArray<TabCategory>();
		int column = buttonTitles.length;
		for (int j = 0; j < column; j++) {
			// The title resource Id is the key in both maps and also the button's view Id, so
			// onClick can get both back from v.getId(). With duplicate titles, the later address
			// and button replace the earlier ones in the maps.
			arrayResults.put(buttonTitles[j], resultAddresses[j]);
			// The template is inflated against this container but not attached, so addView below
			// attaches each button exactly once.
			TabCategory buttonTab = (TabCategory) inflater.inflate(R.layout.template_button_switchable, this, false);
			buttonTab.setId(buttonTitles[j]);
			buttonTab.setText(buttonTitles[j]);
			buttonTab.setOnClickListener(this);
			addView(buttonTab);
			arrayButtons.put(buttonTitles[j], buttonTab);
		}
		title = defaultTitle;
		// defaultTitle must be one of buttonTitles. Otherwise the lookup gives 0 and switchTab has
		// no button to turn on.
		resultAddress = arrayResults.get(title);
		Utilities.switchTab(arrayButtons, defaultTitle);
	}

	public int getTitle() {
		return title;
	}

	public int getResultAddress() {
		return resultAddress;
	}

	@Override
	public void onClick(View v) {
		// The view Id is the title resource Id set in createSwitchableButtons.
		title = v.getId();
		resultAddress = arrayResults.get(title);
		Utilities.switchTab(arrayButtons, title);
	}
}
