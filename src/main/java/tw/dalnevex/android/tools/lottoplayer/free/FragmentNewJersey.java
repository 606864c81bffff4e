/*
 * Presents the New Jersey games, with a row of ten keno buttons built in code that sets the pick
 * count for the Quick Draw sector. onCreateView must run findViews before setListeners; findViews
 * also builds the keno row and the midday/evening switch rows for Pick 3 and Pick 4. When a game
 * is tapped, the tap is ignored while the host's handler still has checkerLoad posted. Otherwise a
 * new sector table, plus the game's key and strings, goes to RegionSelector.gotoNextActivity.
 * keno_amount links the keno row listener to the Quick Draw case.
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

public class FragmentNewJersey extends Fragment implements View.OnClickListener
{
	private View view;

	private TabCategory button_nj_pick_6;
	private TabCategory button_nj_pick_3;
	private TabCategory button_nj_pick_4;
	private TabCategory button_nj_jersey_cash_5;
	private TabCategory button_nj_cash_pop;
	private TabCategory button_nj_quick_draw;
	private SwitchableButtons linear_nj_pick_3;
	private SwitchableButtons linear_nj_pick_4;
	private RegionSelector regionSelector;
	private SparseArray<TabCategory> arrayButtons;
	private LinearLayout linear_keno_container_1;

    /**
     * Starts at 10 to match the switchTab(arrayButtons, 10) call at the end of findViews; keep the
     * two values the same.
     */
    private int keno_amount = 10;

    // Selects how many keno numbers to pick; the button id is the amount
    View.OnClickListener listener_click = new View.OnClickListener() {
        @Override
		public void onClick(View v) {
			// Each keno button's id equals its number, 1 to 10. Tapping button 4 therefore sets
			// keno_amount to 4, and switchTab looks up key 4 in arrayButtons to mark that button.
			int target = v.getId();
			keno_amount = target;

			Utilities.switchTab(arrayButtons, target);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.fragment_new_jersey, container, false);
		findViews();
		setListeners();
		return view;
	}

	private void findViews()
	{
		button_nj_pick_6 = view.findViewById(R.id.button_nj_pick_6);
		button_nj_pick_3 = view.findViewById(R.id.button_nj_pick_3);
		button_nj_pick_4 = view.findViewById(R.id.button_nj_pick_4);
		button_nj_jersey_cash_5 = view.findViewById(R.id.button_nj_jersey_cash_5);
		button_nj_cash_pop = view.findViewById(R.id.button_nj_cash_pop);
		button_nj_quick_draw = view.findViewById(R.id.button_nj_quick_draw);
		// The label array and the result id array line up by index, midday first, and the midday
		// label is passed again as the last argument.
		linear_nj_pick_3 = view.findViewById(R.id.linear_nj_pick_3); linear_nj_pick_3.createSwitchableButtons(new int[] {R.string.usa_time_midday, R.string.usa_time_evening}, new int[] {R.string.result_usa_nj_pick_3_midday, R.string.result_usa_nj_pick_3_evening}, R.string.usa_time_midday);
		linear_nj_pick_4 = view.findViewById(R.id.linear_nj_pick_4); linear_nj_pick_4.createSwitchableButtons(new int[] {R.string.usa_time_midday, R.string.usa_time_evening}, new int[] {R.string.result_usa_nj_pick_4_midday, R.string.result_usa_nj_pick_4_evening}, R.string.usa_time_midday);
		regionSelector = (RegionSelector) getActivity();

		arrayButtons = new SparseArray<>();
		linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);

		// A width of 0 with weight 1.0 spreads the ten buttons evenly across the row; the same
		// params instance is reused for each button.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

		for (int i = 1; i <= 10; i++)
		{
			TabCategory btn = new TabCategory(regionSelector, null);
			// This id is the value listener_click copies into keno_amount and the key stored in
			// arrayButtons, so it must stay equal to i.
			btn.setId(i);
			btn.setBackgroundResource(R.drawable.tab_bottom);
			btn.setText(Integer.toString(i));
			btn.setOnClickListener(listener_click);
			btn.setLayoutParams(params);
			linear_keno_container_1.addView(btn);
			arrayButtons.put(i, btn);
		}

		Utilities.switchTab(arrayButtons, 10);
	}

	private void setListeners()
	{
		button_nj_pick_6.setOnClickListener(this);
		button_nj_pick_3.setOnClickListener(this);
		button_nj_pick_4.setOnClickListener(this);
		button_nj_jersey_cash_5.setOnClickListener(this);
		button_nj_cash_pop.setOnClickListener(this);
		button_nj_quick_draw.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
    	// Ignore clicks while a load is still pending
    	if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
    		return;
    	
		// Left null when the tapped id matches no case, in which case no call is made. Pick 3 and
		// Pick 4 rows use 0 and 9 in the second and third slots, while the other games use 1 and a
		// larger bound.
		int[][] sectors = null;

		switch (v.getId())
		{
		case R.id.button_nj_pick_6:
			sectors = new int[][] {{6, 1, 46, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "nj_pick_6", android.R.color.transparent, R.string.nj_pick_6, R.string.menu_help_usa_nj_pick_6, R.string.result_usa_nj_pick_6, 7, sectors);
			break;
		case R.id.button_nj_pick_3:
			sectors = new int[][] {{3, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
			// getTitle() returns a string resource id. The title passed on is that label's text, a
			// space, and the Pick 3 name, with the result string taken from the same switch row.
			regionSelector.gotoNextActivity(false, "nj_pick_3", android.R.color.transparent, getString(linear_nj_pick_3.getTitle()) + " " + getString(R.string.nj_pick_3), R.string.menu_help_usa_nj_pick_3, linear_nj_pick_3.getResultAddress(), 7, sectors);
			break;
		case R.id.button_nj_pick_4:
			sectors = new int[][] {{4, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "nj_pick_4", android.R.color.transparent, getString(linear_nj_pick_4.getTitle()) + " " + getString(R.string.nj_pick_4), R.string.menu_help_usa_nj_pick_4, linear_nj_pick_4.getResultAddress(), 7, sectors);
			break;
		case R.id.button_nj_jersey_cash_5:
			sectors = new int[][] {{5, 1, 45, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "nj_jersey_cash_5", android.R.color.transparent, R.string.nj_jersey_cash_5, R.string.menu_help_usa_nj_jersey_cash_5, R.string.result_usa_nj_jersey_cash_5, 7, sectors);
			break;
		case R.id.button_nj_cash_pop:
			sectors = new int[][] {{1, 1, 15, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "nj_cash_pop", android.R.color.transparent, R.string.nj_cash_pop, R.string.menu_help_usa_nj_cash_pop, R.string.result_usa_nj_cash_pop, 7, sectors);
			break;
		case R.id.button_nj_quick_draw:
			// The count comes from keno_amount at the moment of the tap, 10 if the row was never
			// touched. Unlike the New Hampshire keno call, this one passes false first.
			sectors = new int[][] {{keno_amount, 1, 80, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "nj_quick_draw", android.R.color.transparent, R.string.nj_quick_draw, R.string.menu_help_usa_nj_quick_draw, R.string.result_usa_nj_quick_draw, 5, sectors);
			break;
		}
	}
}
