/*
 * Builds the Georgia game menu. onCreateView inflates the layout, findViews binds the game
 * buttons, sets up the draw-time selectors and generates a row of keno count tabs, and
 * setListeners then routes every game button to onClick. onClick takes the chosen game's settings,
 * plus the current draw-time choice or keno count, and hands them to the host RegionSelector's
 * gotoNextActivity. The keno tab listener and onClick share keno_amount, so the count picked in
 * the tab row is the one the keno button later sends. Game clicks are dropped while the host's
 * handler still holds a pending checkerLoad callback.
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

public class FragmentGeorgia extends Fragment implements View.OnClickListener {

	private LinearLayout linear_keno_container_1;
	private TabCategory button_ga_jumbo_bucks_lotto, button_ga_fantasy_5,
			button_ga_cash_pop, button_ga_cash_3, button_ga_cash_4,
			button_ga_georgia_five, button_ga_keno;
	/**
	 * Draw-time selectors; each keeps the current choice that onClick reads back when its game
	 * button is tapped.
	 */
	private SwitchableButtons linear_ga_cash_pop, linear_ga_cash_3,
			linear_ga_cash_4, linear_ga_georgia_five;
	/**
	 * Keno tabs keyed by view id, which is also the count each tab stands for; passed to
	 * Utilities.switchTab together with the chosen key.
	 */
	private SparseArray<TabCategory> arrayButtonsKeno;

	private RegionSelector regionSelector;
	private View view;
	/**
	 * Keno count sent by the keno button. It starts at 10 to match the tab switched on at the end
	 * of findViews, and afterwards holds the id of the last tab tapped, so 1 to 10.
	 */
	private int keno_amount = 10;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is stored in a field before findViews runs, because findViews looks up every
		// child through it. setListeners must follow findViews, since it uses the fields that call
		// fills.
		view = inflater.inflate(R.layout.fragment_georgia, container, false);
		findViews();
		setListeners();
		return view;
	}

	private void findViews() {
		button_ga_jumbo_bucks_lotto = view
				.findViewById(R.id.button_ga_jumbo_bucks_lotto);
		button_ga_fantasy_5 = view.findViewById(R.id.button_ga_fantasy_5);
		button_ga_cash_pop = view.findViewById(R.id.button_ga_cash_pop);
		button_ga_cash_3 = view.findViewById(R.id.button_ga_cash_3);
		button_ga_cash_4 = view.findViewById(R.id.button_ga_cash_4);
		button_ga_georgia_five = view.findViewById(R.id.button_ga_georgia_five);
		button_ga_keno = view.findViewById(R.id.button_ga_keno);

		linear_ga_cash_pop = view.findViewById(R.id.linear_ga_cash_pop);
		// Each selector gets title ids, result ids in the same order, and the title id shown
		// first. onClick later reads the current pair back through getTitle and getResultAddress,
		// so the two arrays must stay the same length and aligned.
		linear_ga_cash_pop
				.createSwitchableButtons(
						new int[] { R.string.ga_cash_pop_early_bird,
								R.string.ga_cash_pop_matinee,
								R.string.ga_cash_pop_drive_time,
								R.string.ga_cash_pop_primetime,
								R.string.ga_cash_pop_night_owl },
						new int[] {
								R.string.result_usa_ga_cash_pop_early_bird,
								R.string.result_usa_ga_cash_pop_matinee,
								R.string.result_usa_ga_cash_pop_drive_time,
								R.string.result_usa_ga_cash_pop_primetime,
								R.string.result_usa_ga_cash_pop_night_owl },
						R.string.ga_cash_pop_early_bird);

		linear_ga_cash_3 = view.findViewById(R.id.linear_ga_cash_3);
		linear_ga_cash_3.createSwitchableButtons(new int[] {
				R.string.usa_time_midday, R.string.usa_time_evening,
				R.string.usa_time_night }, new int[] {
				R.string.result_usa_ga_cash_3_midday,
				R.string.result_usa_ga_cash_3_evening,
				R.string.result_usa_ga_cash_3_night }, R.string.usa_time_midday);

		linear_ga_cash_4 = view.findViewById(R.id.linear_ga_cash_4);
		linear_ga_cash_4.createSwitchableButtons(new int[] {
				R.string.usa_time_midday, R.string.usa_time_evening,
				R.string.usa_time_night }, new int[] {
				R.string.result_usa_ga_cash_4_midday,
				R.string.result_usa_ga_cash_4_evening,
				R.string.result_usa_ga_cash_4_night }, R.string.usa_time_midday);

		linear_ga_georgia_five = view
				.findViewById(R.id.linear_ga_georgia_five);
		linear_ga_georgia_five.createSwitchableButtons(new int[] {
				R.string.usa_time_midday, R.string.usa_time_evening },
				new int[] { R.string.result_usa_ga_georgia_five_midday,
						R.string.result_usa_ga_georgia_five_evening },
				R.string.usa_time_midday);

		// The host activity must implement RegionSelector, or this cast throws ClassCastException.
		// It is set before the loop because each tab is built with it, and onClick calls into it.
		regionSelector = (RegionSelector) getActivity();
		arrayButtonsKeno = new SparseArray<TabCategory>();

		// Keno number tabs 1..10, each tab's id is its amount
		linear_keno_container_1 = view
				.findViewById(R.id.linear_keno_container_1);
		// One params object is shared by all tabs: zero width with weight 1 gives each of the ten
		// tabs an equal share of the row.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		for (int i = 1; i <= 10; i++) {
			TabCategory buttonTab = new TabCategory(regionSelector, null);
			// Setting the id to i is what lets listener_click read the count straight from getId.
			buttonTab.setId(i);
			buttonTab.setBackgroundResource(R.drawable.tab_bottom); //bottom
			buttonTab.setText(Integer.toString(i));
			buttonTab.setOnClickListener(listener_click);
			buttonTab.setLayoutParams(params);
			linear_keno_container_1.addView(buttonTab);
			arrayButtonsKeno.put(i, buttonTab);
		}
		// Starts the row on key 10, the same value keno_amount is initialised to.
		Utilities.switchTab(arrayButtonsKeno, 10);

	}

	private void setListeners() {
		button_ga_jumbo_bucks_lotto.setOnClickListener(this);
		button_ga_fantasy_5.setOnClickListener(this);
		button_ga_cash_pop.setOnClickListener(this);
		button_ga_cash_3.setOnClickListener(this);
		button_ga_cash_4.setOnClickListener(this);
		button_ga_georgia_five.setOnClickListener(this);
		button_ga_keno.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// While regionSelector.handler still has checkerLoad queued, every game button click
		// returns here and nothing is launched.
		if (HandlerCompat.hasCallbacks(regionSelector.handler,
				regionSelector.checkerLoad)) {
			return;
		}
		switch (view.getId()) {
		case R.id.button_ga_jumbo_bucks_lotto: {
			// Each case builds a single-row int[][] and forwards it unchanged to gotoNextActivity,
			// together with the game key, title, help and result string ids.
			int[][] para = { { 6, 1, 47, 1, R.drawable.lotto_ball_green,
					R.drawable.lotto_star_gold } };
			regionSelector.gotoNextActivity(false, "ga_jumbo_bucks_lotto",
					android.R.color.transparent,
					R.string.ga_jumbo_bucks_lotto,
					R.string.menu_help_usa_ga_jumbo_bucks_lotto,
					R.string.result_usa_ga_jumbo_bucks_lotto,
					7, para);
		}
			break;
		case R.id.button_ga_fantasy_5: {
			int[][] para = { { 5, 1, 42, 1, R.drawable.lotto_ball_blue,
					R.drawable.lotto_star_gold } };
			regionSelector.gotoNextActivity(false, "ga_fantasy_5",
					android.R.color.transparent, R.string.ga_fantasy_5,
					R.string.menu_help_usa_ga_fantasy_5,
					R.string.result_usa_ga_fantasy_5, 7,
					para);
		}
			break;
		case R.id.button_ga_cash_pop: {
			int[][] para = { { 1, 1, 15, 1, R.drawable.lotto_ball_orange,
					R.drawable.lotto_star_gold } };
			// For draw-time games the title is built at click time from the selector's current
			// title, a space and the game name, and the result id also comes from the selector.
			// For example, with the matinee choice selected, the matinee title string is joined
			// with the cash pop name and the matinee result id is sent.
			regionSelector.gotoNextActivity(false, "ga_cash_pop",
					android.R.color.transparent,
					getString(linear_ga_cash_pop.getTitle()) + " "
							+ getString(R.string.ga_cash_pop),
							R.string.menu_help_usa_ga_cash_pop,
							linear_ga_cash_pop.getResultAddress(),
							7, para);
		}
			break;
		case R.id.button_ga_cash_3: {
			int[][] para = { { 3, 0, 9, 0, R.drawable.lotto_ball_purple,
					R.drawable.lotto_star_gold } };
			regionSelector.gotoNextActivity(false, "ga_cash_3",
					android.R.color.transparent,
					getString(linear_ga_cash_3.getTitle()) + " "
							+ getString(R.string.ga_cash_3),
							R.string.menu_help_usa_ga_cash_3,
							linear_ga_cash_3.getResultAddress(),
							7, para);
		}
			break;
		case R.id.button_ga_cash_4: {
			int[][] para = { { 4, 0, 9, 0, R.drawable.lotto_ball_green,
					R.drawable.lotto_star_gold } };
			regionSelector.gotoNextActivity(false, "ga_cash_4",
					android.R.color.transparent,
					getString(linear_ga_cash_4.getTitle()) + " "
							+ getString(R.string.ga_cash_4),
							R.string.menu_help_usa_ga_cash_4,
							linear_ga_cash_4.getResultAddress(),
							7, para);
		}
			break;
		case R.id.button_ga_georgia_five: {
			int[][] para = { { 5, 0, 9, 0, R.drawable.lotto_ball_orange,
					R.drawable.lotto_star_gold } };
			regionSelector.gotoNextActivity(false, "ga_georgia_five",
					android.R.color.transparent,
					getString(linear_ga_georgia_five.getTitle()) + " "
							+ getString(R.string.ga_georgia_five),
							R.string.menu_help_usa_ga_georgia_five,
							linear_ga_georgia_five.getResultAddress(),
							7, para);
		}
			break;
		case R.id.button_ga_keno: {
			// keno_amount fills the first slot, so the count last picked in the tab row is sent,
			// or 10 if no tab was tapped. This case alone passes true and 5 instead of false and
			// 7.
			int[][] para = { { keno_amount, 1, 80, 1,
					R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold } };
			regionSelector.gotoNextActivity(true, "ga_keno",
					android.R.color.transparent, R.string.ga_keno,
					R.string.menu_help_usa_ga_keno, R.string.result_usa_ga_keno,
					5, para);
		}
			break;
		default:
			break;
		}

	}

	/**
	 * Handles only the generated keno tabs, apart from onClick, so tapping a count changes state
	 * without the checkerLoad guard and launches nothing.
	 */
	View.OnClickListener listener_click = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			final int choose = view.getId();
			// The tab id doubles as the count: tapping tab 4 stores 4 here and switches the row to
			// key 4.
			keno_amount = choose;
			Utilities.switchTab(arrayButtonsKeno, choose);
		}
	};
}
