/*
 * Builds the Massachusetts game menu: five game tabs, a midday/evening switch for the numbers
 * game, and a generated row of numbered tabs 1 to 12 whose choice lands in keno_amount. onClick
 * returns early while the host activity's handler still has checkerLoad pending; otherwise it
 * hands gotoNextActivity the game's key, strings, a boolean, a count and one row of six ints. Only
 * the keno game reads keno_amount, and only the numbers game takes its title and result resource
 * from the switch.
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

public class FragmentMassachusetts extends Fragment implements View.OnClickListener {
	private View view;
	private LinearLayout linear_keno_container_1;
	private TabCategory button_ma_megabucks, button_ma_mass_cash, button_ma_the_numbers_game, button_ma_wheel_of_luck, button_ma_keno;
	private SwitchableButtons linear_ma_the_numbers_game;		
	private RegionSelector regionSelector;
	private SparseArray<TabCategory> arrayButtons;
	/**
	 * Starts at 12, matching the value passed to switchTab at the end of findViews.
	 */
	private int keno_amount = 12;
	/**
	 * Initialized at construction, before findViews hands it to the tabs. Each tab's id is its
	 * number, so tapping tab 7 stores 7 in keno_amount and passes 7 to switchTab.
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
    	view = inflater.inflate(R.layout.fragment_massachusetts, container, false);
    	findViews();
    	// findViews runs first because setListeners dereferences the tab fields it assigns.
    	setListeners();
        return view;
    }
    private void findViews(){
    	button_ma_megabucks = view.findViewById(R.id.button_ma_megabucks);
    	button_ma_mass_cash = view.findViewById(R.id.button_ma_mass_cash);        
    	button_ma_the_numbers_game = view.findViewById(R.id.button_ma_the_numbers_game);        
    	button_ma_wheel_of_luck = view.findViewById(R.id.button_ma_wheel_of_luck);        
    	button_ma_keno = view.findViewById(R.id.button_ma_keno);    	
    	linear_ma_the_numbers_game = view.findViewById(R.id.linear_ma_the_numbers_game);   		
		// Titles and result resources pair by index; midday is the starting choice.
		linear_ma_the_numbers_game.createSwitchableButtons(
	    			new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
	    			new int[]{R.string.result_usa_ma_the_numbers_game_midday, R.string.result_usa_ma_the_numbers_game_evening},
	    			R.string.usa_time_midday);
    	// Needed before the loop, where each tab is constructed with this activity.
    	regionSelector = (RegionSelector) getActivity();    	
    	arrayButtons = new SparseArray<TabCategory>();
    	linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
    	// One shared params object: zero width and weight 1 split the row into twelve equal parts.
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
    	for (int i=1; i<=12; i++){
    		TabCategory tab_cat = new TabCategory(regionSelector, null);
    		tab_cat.setId(i);
    		tab_cat.setBackgroundResource(R.drawable.tab_bottom);
    		tab_cat.setText(Integer.toString(i));
    		tab_cat.setOnClickListener(listener_click);
    		tab_cat.setLayoutParams(params);
    		linear_keno_container_1.addView(tab_cat);
    		arrayButtons.put(i, tab_cat);
    	}
    	Utilities.switchTab(arrayButtons, 12);
    }
    private void setListeners(){
    	button_ma_megabucks.setOnClickListener(this);
    	button_ma_mass_cash.setOnClickListener(this);
    	button_ma_the_numbers_game.setOnClickListener(this);
    	button_ma_wheel_of_luck.setOnClickListener(this);
    	button_ma_keno.setOnClickListener(this);
    }
	@Override
	public void onClick(View v) {
		// Ignore clicks while a load is still pending
		if(HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
		{
			return;
		}
		switch(v.getId()){
		case R.id.button_ma_megabucks:
			regionSelector.gotoNextActivity(false, "ma_megabucks", android.R.color.transparent, R.string.ma_megabucks, R.string.menu_help_usa_ma_megabucks, 
				R.string.result_usa_ma_megabucks, 7,
	    		new int[][]{{6, 1, 44, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold, 
	    					}});
			break;//[6-1, 1-44, 1]
		case R.id.button_ma_mass_cash:
			regionSelector.gotoNextActivity(false, "ma_mass_cash", android.R.color.transparent, R.string.ma_mass_cash, R.string.menu_help_usa_ma_mass_cash, 
				R.string.result_usa_ma_mass_cash, 7,
	    		new int[][]{{5, 1, 35, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold, 
	    					}});
			break;//[5-1, 1-35, 1]
		case R.id.button_ma_the_numbers_game:
			// Title is the switch's time name, a space, then the game name, and the result
			// resource follows the same choice.
			regionSelector.gotoNextActivity(false, "ma_the_numbers_game", android.R.color.transparent, getString(linear_ma_the_numbers_game.getTitle()) + " "  + getString(R.string.ma_the_numbers_game), R.string.menu_help_usa_ma_the_numbers_game, 
				linear_ma_the_numbers_game.getResultAddress(), 7,
	    		new int[][]{{4, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold, 
	    					}});
			break;//[4-0, 0-9, 0]
		case R.id.button_ma_wheel_of_luck:
			// Wheel of luck is the only game here passing true; it and keno pass 6 where the
			// others pass 7.
			regionSelector.gotoNextActivity(true, "ma_wheel_of_luck", android.R.color.transparent, R.string.ma_wheel_of_luck, R.string.menu_help_usa_ma_wheel_of_luck, 
				R.string.result_usa_ma_wheel_of_luck, 6,
	    		new int[][]{{1, 1, 36, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold, 
	    					}});
			break;//[1-1, 1-36, 1]
		case R.id.button_ma_keno:
			// Count comes from keno_amount, so it reflects the last numbered tab tapped, or 12 if
			// none was.
			regionSelector.gotoNextActivity(false, "ma_keno", android.R.color.transparent, R.string.ma_keno, R.string.menu_help_usa_ma_keno, 
				R.string.result_usa_ma_keno, 6,
	    		new int[][]{{keno_amount, 1, 80, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold, 
	    					}});
			break;
		}
	}

}
