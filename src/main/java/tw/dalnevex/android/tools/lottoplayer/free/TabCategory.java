/*
 * Toggleable tab view: the constructor inflates a template holding an icon and a label into this
 * frame, then applies the tabBackground, tabIcon and tabText styled attributes. Callers can change
 * the label or icon through the setters, and turnOnOff pushes the selected state to the frame and
 * its icon.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An intermediate layout that supports toggle functionality.
 * 
 * turnOnOff 將所選狀態的變動分別套用到兩個子物件。
 * 
 */
public class TabCategory extends FrameLayout {
	/**
	 * Cached once so turnOnOff can look up colors without fetching resources on each toggle.
	 */
	private Resources resources;
	private LinearLayout linear_container;
	private ImageView image_icon;
	private TextView text_label;

	/**
	 * The default constructor.
	 * @param constructorContext The context this View will work under.
	 * @param attrs The attributes that are used during the layout inflation.
	 */
	public TabCategory(Context constructorContext, AttributeSet attrs) {
		super(constructorContext, attrs);
		resources = getResources();
		LayoutInflater inflater = LayoutInflater.from(constructorContext);
		// Passing this as root attaches the template, so the findViewById lookups below only
		// succeed after this call.
		inflater.inflate(R.layout.template_tab_category, this);

		setClickable(true);
		linear_container = findViewById(R.id.linear_container);
		image_icon = findViewById(R.id.image_icon);
		text_label = findViewById(R.id.text_label);
		text_label.setSelected(true); // Used for autoscrolling.
		TypedArray a = constructorContext.obtainStyledAttributes(attrs, R.styleable.TabCategory, 0, 0);
		try {
			// Missing attributes fall back to the button drawable for the background and a
			// transparent icon.
			setBackgroundResource(a.getResourceId(R.styleable.TabCategory_tabBackground, R.drawable.button));
			image_icon.setImageResource(a.getResourceId(R.styleable.TabCategory_tabIcon, android.R.color.transparent));
			text_label.setText(a.getText(R.styleable.TabCategory_tabText));
		} finally {
			if (a != null) {
				a.recycle();
			}
		}
		
	}

	public void setText(int resId) {
		text_label.setText(resId);
	}
	
	public void setText(CharSequence text) {
		text_label.setText(text);
	}
	
	public void setImageResource(int resId) {
		image_icon.setImageResource(resId);
	}
	
	/**
	 * Utilities.switchTab calls this with false on every tab, then with true on the selected one.
	 */
	public void turnOnOff(boolean turnOn) {
		if (turnOn) {
			setSelected(true);
			image_icon.setSelected(true);
			text_label.setTextColor(resources.getColor(R.color.black));
		} else {
			setSelected(false);
			image_icon.setSelected(false);
			text_label.setTextColor(resources.getColor(R.color.black));
		}
	}
}
