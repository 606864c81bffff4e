/*
 * Builds the Maryland game menu from the layout: six game tabs, midday/evening switches for the
 * pick 3, 4 and 5 games, and a generated row of numbered tabs 1 to 10. A tap on a numbered tab
 * stores its number in keno_amount, which only the keno game reads. onClick skips all work while
 * the host activity's handler has checkerLoad queued, and otherwise passes the game's key,
 * strings, a boolean, a count and one row of six ints to gotoNextActivity.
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

public class FragmentMaryland extends Fragment implements View.OnClickListener {
	private View view;
	private LinearLayout linear_keno_container_1;
	private TabCategory button_md_pick_3, button_md_pick_4, button_md_pick_5, button_md_bonus_match_5, button_md_multi_match, button_md_keno;
	private SwitchableButtons linear_md_pick_3, linear_md_pick_4, linear_md_pick_5;	
	private RegionSelector regionSelector;
	/**
	 * Numbered tabs keyed by their own number, 1 to 10, handed to switchTab on each change.
	 */
	private SparseArray<TabCategory> arrayButtons;
	/**
	 * Starts at 10, the same value passed to switchTab when the tabs are built.
	 */
	private int keno_amount = 10;
	/**
	 * Created when the fragment is constructed, so it exists before findViews attaches it. The
	 * tab's view id is its number: tapping tab 4 sets keno_amount to 4 and passes 4 to switchTab.
	 */
	View.OnClickListener listener_click = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			int id = v.getId();
	    	keno_amount = id;
	    	Utilities.switchTab(arrayButtons, id);
		}
		
	};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	view = inflater.inflate(R.layout.fragment_maryland, container, false);
    	// findViews assigns every field that setListeners and onClick dereference, so it must run
    	// first.
    	findViews();
    	setListeners();
        return view;
    }
    private void findViews(){
    	button_md_pick_3 = view.findViewById(R.id.button_md_pick_3);
    	button_md_pick_4 = view.findViewById(R.id.button_md_pick_4);
    	button_md_pick_5 = view.findViewById(R.id.button_md_pick_5);        
    	button_md_bonus_match_5 = view.findViewById(R.id.button_md_bonus_match_5);        
    	button_md_multi_match = view.findViewById(R.id.button_md_multi_match);     
    	button_md_keno = view.findViewById(R.id.button_md_keno);
    	linear_md_pick_3 = view.findViewById(R.id.linear_md_pick_3);
    	// Each switch gets matching title and result arrays by index, with midday as the starting
    	// choice.
    	linear_md_pick_3.createSwitchableButtons(
    			new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
    			new int[]{R.string.result_usa_md_pick_3_midday, R.string.result_usa_md_pick_3_evening},
    			R.string.usa_time_midday);
    	linear_md_pick_4 = view.findViewById(R.id.linear_md_pick_4);
    	linear_md_pick_4.createSwitchableButtons(
    			new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
    			new int[]{R.string.result_usa_md_pick_4_midday, R.string.result_usa_md_pick_4_evening},
    			R.string.usa_time_midday);
    	linear_md_pick_5 = view.findViewById(R.id.linear_md_pick_5);
    	linear_md_pick_5.createSwitchableButtons(
    			new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
    			new int[]{R.string.result_usa_md_pick_5_midday, R.string.result_usa_md_pick_5_evening},
    			R.string.usa_time_midday);
    	// Assigned before the loop, which passes it to each new tab's constructor.
    	regionSelector = (RegionSelector) getActivity();    	
    	arrayButtons = new SparseArray<TabCategory>();
    	linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
    	// Shared by all ten tabs: zero width with weight 1 gives each an equal tenth of the
    	// container's width.
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
    	for (int i=1; i<=10; i++){
    		TabCategory tab_cat = new TabCategory(regionSelector, null);
    		tab_cat.setId(i);
    		tab_cat.setBackgroundResource(R.drawable.tab_bottom);
    		tab_cat.setText(Integer.toString(i));
    		tab_cat.setOnClickListener(listener_click);
    		tab_cat.setLayoutParams(params);
    		linear_keno_container_1.addView(tab_cat);
    		arrayButtons.put(i, tab_cat);
    	}
    	Utilities.switchTab(arrayButtons, 10);
    }
    private void setListeners(){
    	button_md_pick_3.setOnClickListener(this);
    	button_md_pick_4.setOnClickListener(this);
    	button_md_pick_5.setOnClickListener(this); 
    	button_md_bonus_match_5.setOnClickListener(this); 
    	button_md_multi_match.setOnClickListener(this);    	
    	button_md_keno.setOnClickListener(this);
    }
	@Override
	public void onClick(View v) {
		// Ignore clicks while a load is still pending
		if(HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
		{
			return;
		}
		switch(v.getId()){
		case R.id.button_md_pick_3:
			// The title joins the switch's chosen time name, a space and the game name; the result
			// resource follows the same choice, midday unless the user switched.
			regionSelector.gotoNextActivity(false, "md_pick_3", android.R.color.transparent, getString(linear_md_pick_3.getTitle()) + " " + getString(R.string.md_pick_3), 
					R.string.menu_help_usa_md_pick_3, linear_md_pick_3.getResultAddress(), 7,
	    		new int[][]{{3, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold, 
	    					}});
			break;
		case R.id.button_md_pick_4:
			regionSelector.gotoNextActivity(false, "md_pick_4", android.R.color.transparent, getString(linear_md_pick_4.getTitle()) + " " + getString(R.string.md_pick_4), 
					R.string.menu_help_usa_md_pick_4, linear_md_pick_4.getResultAddress(), 7,
	    		new int[][]{{4, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold, 
	    					}});
			break;
		case R.id.button_md_pick_5:
			regionSelector.gotoNextActivity(false, "md_pick_5", android.R.color.transparent, getString(linear_md_pick_5.getTitle()) + " "  + getString(R.string.md_pick_5), 
					R.string.menu_help_usa_md_pick_5, linear_md_pick_5.getResultAddress(), 7,
	    		new int[][]{{5, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold, 
	    					}});
			break;
		case R.id.button_md_bonus_match_5:
			regionSelector.gotoNextActivity(false, "md_bonus_match_5", android.R.color.transparent, R.string.md_bonus_match_5, R.string.menu_help_usa_md_bonus_match_5, 
				R.string.result_usa_md_bonus_match_5, 7,
	    		new int[][]{{5, 1, 39, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold, 
	    					}});
			break;
		case R.id.button_md_multi_match:
			regionSelector.gotoNextActivity(false, "md_multi_match", android.R.color.transparent, R.string.md_multi_match, R.string.menu_help_usa_md_multi_match, 
				R.string.result_usa_md_multi_match, 7,
	    		new int[][]{{6, 1, 43, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold, 
	    					}});
			break;
		case R.id.button_md_keno:
			// Keno is the only game here that passes true and 5 where the others pass false and 7,
			// and its count is keno_amount, 10 until a numbered tab is tapped.
			regionSelector.gotoNextActivity(true, "md_keno", android.R.color.transparent, R.string.md_keno, R.string.menu_help_usa_md_keno, 
				R.string.result_usa_md_keno, 5,
	    		new int[][]{{keno_amount, 1, 80, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold, 
	    					}});
			break;
		}
	}

}
