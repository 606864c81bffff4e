/*
 * Builds the Nigeria game menu: eight game buttons each launch a play screen through the host
 * RegionSelector, and ten tabs choose how many numbers the keno game draws. onCreateView inflates
 * the layout and calls findViews first, because setListeners uses the buttons findViews looks up.
 * On a tap, onClick builds rows of ball rules for that game and passes them to gotoNextActivity
 * with the game's drawable, name, help and result resources. keno_amount is the only state shared
 * between the tab listener and onClick.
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

public class FragmentNigeria extends Fragment implements View.OnClickListener {

	private View view;

	private TabCategory
			button_ni_gg_world_mega_jackpot,
			button_ni_gg_590_chance_5,
			button_ni_gg_590_nap2,
			button_ni_gg_world_pick_2,
			button_ni_gg_world_pick_3,
			button_ni_gg_world_pick_4,
			button_ni_gg_world_pick_5,
			button_ni_gg_world_keno;

	/**
	 * Tabs keyed by their number 1..10; since each tab's id equals that key, switchTab can select
	 * by the same value the listener reads.
	 */
	private SparseArray<TabCategory> arrayButtons;

	private RegionSelector regionSelector;

	private LinearLayout linear_keno_container_1;

	/**
	 * Keno pick count, defaulting to 10 like the tab highlighted in findViews.
	 */
	private int keno_amount = 10;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_nigeria, container, false);

		findViews();
		setListeners();

		return view;
	}

	private void findViews() {
		button_ni_gg_world_mega_jackpot = view.findViewById(R.id.button_ni_gg_world_mega_jackpot);
		button_ni_gg_590_chance_5 = view.findViewById(R.id.button_ni_gg_590_chance_5);
		button_ni_gg_590_nap2 = view.findViewById(R.id.button_ni_gg_590_nap2);
		button_ni_gg_world_pick_2 = view.findViewById(R.id.button_ni_gg_world_pick_2);
		button_ni_gg_world_pick_3 = view.findViewById(R.id.button_ni_gg_world_pick_3);
		button_ni_gg_world_pick_4 = view.findViewById(R.id.button_ni_gg_world_pick_4);
		button_ni_gg_world_pick_5 = view.findViewById(R.id.button_ni_gg_world_pick_5);
		button_ni_gg_world_keno = view.findViewById(R.id.button_ni_gg_world_keno);

		// Cast needed before the tab loop, which passes the activity as each tab's context; any
		// other host type fails with ClassCastException.
		regionSelector = (RegionSelector) getActivity();

		// tabs 1..10 choosing how many keno numbers to draw
		arrayButtons = new SparseArray<>();
		linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
		TabCategory buttonWork;
		// One params object with width 0 and weight 1, so all ten tabs split the row evenly.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		for (int i = 1; i <= 10; i++) {
			buttonWork = new TabCategory(regionSelector, null);
			// The view id carries the count to listener_click, so tapping tab 7 sets keno_amount
			// to 7.
			buttonWork.setId(i);
			buttonWork.setBackgroundResource(R.drawable.tab_bottom);
			buttonWork.setText(Integer.toString(i));
			buttonWork.setOnClickListener(listener_click);
			buttonWork.setLayoutParams(layoutParams);
			linear_keno_container_1.addView(buttonWork);
			arrayButtons.put(i, buttonWork);
		}
		// Marks tab 10 as selected so the display agrees with keno_amount's initial value.
		Utilities.switchTab(arrayButtons, 10);
	}

	private void setListeners() {
		button_ni_gg_world_mega_jackpot.setOnClickListener(this);
		button_ni_gg_590_chance_5.setOnClickListener(this);
		button_ni_gg_590_nap2.setOnClickListener(this);
		button_ni_gg_world_pick_2.setOnClickListener(this);
		button_ni_gg_world_pick_3.setOnClickListener(this);
		button_ni_gg_world_pick_4.setOnClickListener(this);
		button_ni_gg_world_pick_5.setOnClickListener(this);
		button_ni_gg_world_keno.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Returns early while the activity's handler still holds a pending checkerLoad, so
		// repeated taps don't launch again.
		if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;
		int[][] ballSets;
		switch (v.getId()) {
			case R.id.button_ni_gg_world_mega_jackpot:
				// Two independent rows: five distinct numbers from 1 to 50 and two distinct
				// numbers from 1 to 12, each row with its own ball drawable.
				ballSets = new int[][]{
						{5, 1, 50, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold},
						{2, 1, 12, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold},
				};
				regionSelector.gotoNextActivity(false, "ni_gg_world_mega_jackpot", R.drawable.ni_gg_world_mega_jackpot,
						R.string.ni_gg_world_mega_jackpot, R.string.menu_help_ni_gg_world_mega_jackpot,
						R.string.result_ni_gg_world_mega_jackpot, 7, ballSets);
				break;
			case R.id.button_ni_gg_590_chance_5:
				ballSets = new int[][]{
						{5, 1, 90, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
				};
				regionSelector.gotoNextActivity(false, "ni_gg_590_chance_5", R.drawable.ni_gg_590_chance_5,
						R.string.ni_gg_590_chance_5, R.string.menu_help_ni_gg_590_chance_5,
						R.string.result_ni_gg_590_chance_5, 7, ballSets);
				break;
			case R.id.button_ni_gg_590_nap2:
				ballSets = new int[][]{
						{2, 1, 90, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold},
				};
				regionSelector.gotoNextActivity(false, "ni_gg_590_nap2", R.drawable.ni_gg_590_nap2,
						R.string.ni_gg_590_nap2, R.string.menu_help_ni_gg_590_nap2,
						R.string.result_ni_gg_590_nap2, 7, ballSets);
				break;
			case R.id.button_ni_gg_world_pick_2:
				ballSets = new int[][]{
						{2, 0, 9, 0, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold},
				};
				regionSelector.gotoNextActivity(false, "ni_gg_world_pick_2", R.drawable.ni_gg_world_pick_2,
						R.string.ni_gg_world_pick_2, R.string.menu_help_ni_gg_world_pick_2,
						R.string.result_ni_gg_world_pick_2, 7, ballSets);
				break;
			case R.id.button_ni_gg_world_pick_3:
				ballSets = new int[][]{
						{3, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
				};
				regionSelector.gotoNextActivity(false, "ni_gg_world_pick_3", R.drawable.ni_gg_world_pick_3,
						R.string.ni_gg_world_pick_3, R.string.menu_help_ni_gg_world_pick_3,
						R.string.result_ni_gg_world_pick_3, 7, ballSets);
				break;
			case R.id.button_ni_gg_world_pick_4:
				ballSets = new int[][]{
						{4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
				};
				regionSelector.gotoNextActivity(false, "ni_gg_world_pick_4", R.drawable.ni_gg_world_pick_4,
						R.string.ni_gg_world_pick_4, R.string.menu_help_ni_gg_world_pick_4,
						R.string.result_ni_gg_world_pick_4, 7, ballSets);
				break;
			case R.id.button_ni_gg_world_pick_5:
				ballSets = new int[][]{
						{5, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold},
				};
				regionSelector.gotoNextActivity(false, "ni_gg_world_pick_5", R.drawable.ni_gg_world_pick_5,
						R.string.ni_gg_world_pick_5, R.string.menu_help_ni_gg_world_pick_5,
						R.string.result_ni_gg_world_pick_5, 7, ballSets);
				break;
			case R.id.button_ni_gg_world_keno:
				ballSets = new int[][]{
						{keno_amount, 1, 70, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold},
				};
				regionSelector.gotoNextActivity(false, "ni_gg_world_keno", R.drawable.ni_gg_world_keno,
						R.string.ni_gg_world_keno, R.string.menu_help_ni_gg_world_keno,
						R.string.result_ni_gg_world_keno, 5, ballSets);
				break;
		}
	}

	View.OnClickListener listener_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Stores the tapped tab's number as the count and highlights it.
			keno_amount = v.getId();
			Utilities.switchTab(arrayButtons, keno_amount);
		}
	};
}
