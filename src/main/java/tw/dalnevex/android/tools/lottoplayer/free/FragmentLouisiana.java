/*
 * Builds the Louisiana game menu. onCreateView inflates the layout, findViews looks up the five
 * game tabs and adds a row of numbered tabs from 2 to 5, and setListeners routes the game tabs to
 * this fragment's onClick. Tapping a numbered tab stores its number in keno_amount, and only the
 * pick 5 game reads that value later. onClick passes the chosen game's key, string resources and
 * one row of six ints to the host activity's gotoNextActivity.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentLouisiana extends Fragment implements View.OnClickListener {
	private View view;
	private LinearLayout linear_keno_container_1;
	private TabCategory button_la_lotto, button_la_easy_5, button_la_pick_5,
			button_la_pick_4, button_la_pick_3;
	/**
	 * Host activity, cast in findViews; the cast throws ClassCastException if the fragment sits in
	 * any other activity type.
	 */
	private RegionSelector regionSelector;
	private SparseArray<TabCategory> arrayButtonsKeno;
	/**
	 * Starts at 5 to match the value passed to switchTab at the end of findViews, so the field and
	 * the tab row agree before any tap.
	 */
	private int keno_amount = 5;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	view = inflater.inflate(R.layout.fragment_louisiana, container, false);
    	// findViews must run before setListeners, which dereferences the tab fields it assigns;
    	// both rely on the view field set just above.
    	findViews();
    	setListeners();
        return view;
    }
    private void findViews(){
    	button_la_lotto = view.findViewById(R.id.button_la_lotto);
    	button_la_easy_5 = view.findViewById(R.id.button_la_easy_5);
    	button_la_pick_5 = view.findViewById(R.id.button_la_pick_5);
    	button_la_pick_4 = view.findViewById(R.id.button_la_pick_4);
    	button_la_pick_3 = view.findViewById(R.id.button_la_pick_3);
    	// Assigned before the loop below because each created tab receives this activity in its
    	// constructor.
    	regionSelector = (RegionSelector) getActivity();
    	arrayButtonsKeno = new SparseArray<TabCategory>();
    	linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
    	// One params object is shared by all four tabs: zero width with weight 1 splits the
    	// container evenly, so each tab gets a quarter of its width.
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

    	for (int i = 2; i <= 5; i++){
    		TabCategory tab_cat = new TabCategory(regionSelector, null);
    		// The view id is the tab's own number, which listener_click reads back as the count;
    		// the same number is the tab's SparseArray key.
    		tab_cat.setId(i);
    		tab_cat.setBackgroundResource(R.drawable.tab_bottom);
    		tab_cat.setText(Integer.toString(i));
    		tab_cat.setOnClickListener(listener_click);
    		tab_cat.setLayoutParams(params);
    		linear_keno_container_1.addView(tab_cat);
    		arrayButtonsKeno.put(i, tab_cat);
    	}
    	Utilities.switchTab(arrayButtonsKeno, 5);
    }
    /**
     * A field initializer, so it is set when the fragment is constructed, before findViews
     * attaches it to the tabs. Tapping tab 3 sets keno_amount to 3 and passes 3 to switchTab.
     */
    View.OnClickListener listener_click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
	    	keno_amount = id;
	    	Utilities.switchTab(arrayButtonsKeno, id);		
		}
    };
    private void setListeners(){
    	button_la_lotto.setOnClickListener(this);
    	button_la_easy_5.setOnClickListener(this);
    	button_la_pick_5.setOnClickListener(this);
    	button_la_pick_4.setOnClickListener(this);
    	button_la_pick_3.setOnClickListener(this);
    }
	@Override
	public void onClick(View v) {
		// Ignore clicks while a load is still pending
		if(HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
		{
			return;
		}
		switch(v.getId()){
		case R.id.button_la_lotto:
			regionSelector.gotoNextActivity(false, "la_lotto", android.R.color.transparent, R.string.la_lotto, R.string.menu_help_usa_la_lotto, 
				R.string.result_usa_la_lotto, 7,
	    		new int[][]{{6, 1, 42, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold, 
	    					}});
			break;//[6-1, 1-42, 1]
		case R.id.button_la_easy_5:
			regionSelector.gotoNextActivity(false, "la_easy_5", android.R.color.transparent, R.string.la_easy_5, R.string.menu_help_usa_la_easy_5, 
				R.string.result_usa_la_easy_5, 7,
	    		new int[][]{{5, 1, 37, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold, 
	    					}});
			break;//[5-1, 1-37, 1]
		case R.id.button_la_pick_5:
			regionSelector.gotoNextActivity(false, "la_pick_5", android.R.color.transparent, R.string.la_pick_5, R.string.menu_help_usa_la_pick_5, 
				R.string.result_usa_la_pick_5, 7,
	    		new int[][]{{keno_amount, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold, 
	    					}});
			break;
		case R.id.button_la_pick_4:
			regionSelector.gotoNextActivity(false, "la_pick_4", android.R.color.transparent, R.string.la_pick_4, R.string.menu_help_usa_la_pick_4, 
				R.string.result_usa_la_pick_4, 7,
	    		new int[][]{{4, 0, 9, 0, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold, 
	    					}});
			break;
		case R.id.button_la_pick_3:
			regionSelector.gotoNextActivity(false, "la_pick_3", android.R.color.transparent, R.string.la_pick_3, R.string.menu_help_usa_la_pick_3, 
				R.string.result_usa_la_pick_3, 7,
	    		new int[][]{{3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold, 
	    					}});
			break;
		}
	}
}
