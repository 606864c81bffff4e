/*
 * Builds the UK game menu plus a row of five pick-amount tabs that only Lotto HotPicks reads.
 * findViews binds seven game tabs, then creates tabs labeled 1 to 5 in code, stores them in
 * arrayButtons by id and selects tab 5. Tapping a pick tab stores its id in keno_amount, which
 * onClick uses as the ball count when HotPicks is launched. Every other game passes a fixed ball
 * table and fixed resources to the host activity's gotoNextActivity, and all launches are skipped
 * while the activity's checkerLoad callback is pending.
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

public class FragmentUK extends Fragment implements View.OnClickListener{
	private View view;
	private TabCategory button_uk_lotto, button_uk_thunderball, button_uk_set_for_life, button_uk_the_big_win;
	private TabCategory button_uk_all_or_nothing, button_uk_lotto_hotpicks, button_uk_free_lottery;
    private RegionSelector regionSelector;
	/**
	 * Ball count for Lotto HotPicks. It starts at 5 to match the tab that findViews selects, and
	 * afterwards equals the id of the last tapped pick tab.
	 */
	private int keno_amount = 5;
	private LinearLayout linear_keno_container_1;
	private SparseArray<TabCategory> arrayButtons; // In JAVA, array does not support generics
	/**
	 * Handles only the pick-amount tabs. Their ids are 1 to 5, so the id itself is both the chosen
	 * amount and the key into arrayButtons.
	 */
	View.OnClickListener listener_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			keno_amount = id;
			Utilities.switchTab(arrayButtons, id);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	view = inflater.inflate(R.layout.fragment_uk, container, false); // Do not attach to root, for inflating return View instead of ViewGroup
		findViews();
		setListeners();
    	return view;
    }

	private void findViews(){
		button_uk_lotto = view.findViewById(R.id.button_uk_lotto);
		button_uk_thunderball = view.findViewById(R.id.button_uk_thunderball);
		button_uk_set_for_life = view.findViewById(R.id.button_uk_set_for_life);
		button_uk_the_big_win = view.findViewById(R.id.button_uk_the_big_win);
		button_uk_all_or_nothing = view.findViewById(R.id.button_uk_all_or_nothing);
		button_uk_lotto_hotpicks = view.findViewById(R.id.button_uk_lotto_hotpicks);
		button_uk_free_lottery = view.findViewById(R.id.button_uk_free_lottery);
		// Assigned before the tab loop because each TabCategory is constructed with the activity
		// as its context; moving it below the loop would pass null.
		regionSelector = (RegionSelector) getActivity();
		
		// =========================== Pick amount tabs (1 to 5) ===========================
		arrayButtons = new SparseArray<TabCategory>();
		TabCategory tab_category;
		linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
		// One params object is shared by all five tabs: width 0 with weight 1 splits the
		// container's width into five equal parts.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		for (int i=1;i<=5;i++){
			tab_category = new TabCategory(regionSelector, null);
			// The id doubles as the pick amount: tab 3 gets id 3, so tapping it sets keno_amount
			// to 3.
			tab_category.setId(i);
			tab_category.setBackgroundResource(R.drawable.tab_bottom);
			tab_category.setText(Integer.toString(i));
			tab_category.setOnClickListener(listener_click);
			tab_category.setLayoutParams(params);
			linear_keno_container_1.addView(tab_category);
			arrayButtons.put(i, tab_category);
        }
		// Selects tab 5 at start so the highlighted choice agrees with keno_amount's initial
		// value.
		Utilities.switchTab(arrayButtons, 5);
	}
	
	private void setListeners(){
		button_uk_lotto.setOnClickListener(this);
		button_uk_thunderball.setOnClickListener(this);
		button_uk_set_for_life.setOnClickListener(this);
		button_uk_the_big_win.setOnClickListener(this);
		button_uk_all_or_nothing.setOnClickListener(this);
		button_uk_lotto_hotpicks.setOnClickListener(this);
		button_uk_free_lottery.setOnClickListener(this);
	}
	
	// =================================== On click event methods ===================================
	@Override
	public void onClick(View v) {
		// Stops any launch while checkerLoad is still queued on the activity's handler.
		if ( HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad) ) return;
		
		switch (v.getId()) {
		case R.id.button_uk_lotto: {
			int[][] balls = {{6, 1, 59, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "uk_lotto", R.drawable.uk_lotto, R.string.uk_lotto,
					R.string.menu_help_euro_uk_lotto, R.string.result_euro_uk_lotto, 7, balls);
			break;
		}
		case R.id.button_uk_thunderball: {
			// Two rows give two separate draws: five numbers from 1 to 39, then one from 1 to 14.
			int[][] balls = {{5, 1, 39, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold},
					{1, 1, 14, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "uk_thunderball", R.drawable.uk_thunderball,
					R.string.uk_thunderball, R.string.menu_help_euro_uk_thunderball,
					R.string.result_euro_uk_thunderball, 7, balls);
			break;
		}
		case R.id.button_uk_set_for_life: {
			int[][] balls = {{5, 1, 47, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold},
					{1, 1, 10, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "uk_set_for_life", android.R.color.transparent,
					R.string.uk_set_for_life, R.string.menu_help_euro_uk_set_for_life,
					R.string.result_euro_uk_set_for_life, 7, balls);
			break;
		}
		case R.id.button_uk_the_big_win: {
			int[][] balls = {{5, 1, 50, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "uk_the_big_win", R.drawable.uk_the_big_win,
					R.string.uk_the_big_win, R.string.menu_help_euro_uk_the_big_win,
					R.string.result_euro_uk_the_big_win, 7, balls);
			break;
		}
		case R.id.button_uk_all_or_nothing: {
			int[][] balls = {{12, 1, 24, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "uk_all_or_nothing", R.drawable.uk_all_or_nothing,
					R.string.uk_all_or_nothing, R.string.menu_help_euro_uk_all_or_nothing,
					R.string.result_euro_uk_all_or_nothing, 6, balls);
			break;
		}
		case R.id.button_uk_lotto_hotpicks: {
			// The ball count comes from the pick tabs, e.g. after tapping tab 2 this row becomes
			// {2, 1, 59, ...}. The range stays 1 to 59 whatever amount is chosen.
			int[][] balls = {{keno_amount, 1, 59, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "uk_lotto_hotpicks", R.drawable.uk_lotto_hotpicks,
					R.string.uk_lotto_hotpicks, R.string.menu_help_euro_uk_lotto_hotpicks,
					R.string.result_euro_uk_lotto_hotpicks, 7, balls);
			break;
		}
		case R.id.button_uk_free_lottery: {
			int[][] balls = {{6, 1, 75, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "uk_free_lottery", android.R.color.transparent,
					R.string.uk_free_lottery, R.string.menu_help_euro_uk_free_lottery,
					R.string.result_euro_uk_free_lottery, 7, balls);
			break;
		}
		default:
			break;
		}
	}
}
