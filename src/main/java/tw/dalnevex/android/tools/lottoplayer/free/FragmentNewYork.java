/*
 * Builds the New York game menu: each game button, when tapped, packs that game's ball rules into
 * rows and hands them, with its name, help and result resources, to the host RegionSelector's
 * gotoNextActivity. onCreateView inflates the layout, then findViews wires the views. findViews
 * must run before setListeners, which attaches this fragment as the click handler for the buttons
 * findViews found. Three games carry a midday/evening toggle whose current choice supplies the
 * title prefix and the result resource. A strip of ten tabs sets keno_amount, the ball count used
 * only by Quick Draw, and starts with 10 selected to match that field's initial value.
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

public class FragmentNewYork extends Fragment implements View.OnClickListener {

	/**
	 * Inflated root, kept so findViews can look up children after onCreateView assigns it.
	 */
	private View view;

	private TabCategory
			button_ny_lotto,
			button_ny_take_5,
			button_ny_numbers,
			button_ny_win_4,
			button_ny_pick_10,
			button_ny_quick_draw;

	/**
	 * Keno count tabs keyed by their number 1..10, which is also each tab's view id;
	 * Utilities.switchTab receives this map and the key to select.
	 */
	private SparseArray<TabCategory> arrayButtons;

	/**
	 * The host activity, cast in findViews; the fragment only works inside a RegionSelector, and
	 * the cast throws ClassCastException otherwise.
	 */
	private RegionSelector regionSelector;

	private LinearLayout linear_keno_container_1;
	private SwitchableButtons linear_ny_take_5, linear_ny_numbers, linear_ny_win_4;

	/**
	 * Balls per Quick Draw pick; starts at 10 to agree with the tab that findViews marks selected.
	 */
	private int keno_amount = 10;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_new_york, container, false);

		findViews();
		setListeners();

		return view;
	}

	private void findViews() {
		button_ny_lotto = view.findViewById(R.id.button_ny_lotto);
		button_ny_take_5 = view.findViewById(R.id.button_ny_take_5);
		button_ny_numbers = view.findViewById(R.id.button_ny_numbers);
		button_ny_win_4 = view.findViewById(R.id.button_ny_win_4);
		button_ny_pick_10 = view.findViewById(R.id.button_ny_pick_10);
		button_ny_quick_draw = view.findViewById(R.id.button_ny_quick_draw);

		linear_ny_take_5 = view.findViewById(R.id.linear_ny_take_5);
		// Each toggle pairs labels with result resources by position, here midday with the midday
		// result, and starts on midday.
		linear_ny_take_5.createSwitchableButtons(
				new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
				new int[]{R.string.result_usa_ny_take_5_midday, R.string.result_usa_ny_take_5_evening},
				R.string.usa_time_midday);
		linear_ny_numbers = view.findViewById(R.id.linear_ny_numbers);
		linear_ny_numbers.createSwitchableButtons(
				new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
				new int[]{R.string.result_usa_ny_numbers_midday, R.string.result_usa_ny_numbers_evening},
				R.string.usa_time_midday);
		linear_ny_win_4 = view.findViewById(R.id.linear_ny_win_4);
		linear_ny_win_4.createSwitchableButtons(
				new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
				new int[]{R.string.result_usa_ny_win_4_midday, R.string.result_usa_ny_win_4_evening},
				R.string.usa_time_midday);

		// Needed before the loop below, which uses the activity as the context for each new tab.
		regionSelector = (RegionSelector) getActivity();

		// tabs 1..10 choosing how many keno numbers to draw
		arrayButtons = new SparseArray<>();
		linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
		TabCategory buttonWork;
		// Width 0 with weight 1 shares the container width equally among the ten tabs.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		for (int i = 1; i <= 10; i++) {
			buttonWork = new TabCategory(regionSelector, null);
			// The id doubles as the count: listener_click reads it back as keno_amount, so tab 4
			// selects 4 balls.
			buttonWork.setId(i);
			buttonWork.setBackgroundResource(R.drawable.tab_bottom);
			buttonWork.setText(Integer.toString(i));
			buttonWork.setOnClickListener(listener_click);
			buttonWork.setLayoutParams(layoutParams);
			linear_keno_container_1.addView(buttonWork);
			arrayButtons.put(i, buttonWork);
		}
		Utilities.switchTab(arrayButtons, 10);
	}

	private void setListeners() {
		button_ny_lotto.setOnClickListener(this);
		button_ny_take_5.setOnClickListener(this);
		button_ny_numbers.setOnClickListener(this);
		button_ny_win_4.setOnClickListener(this);
		button_ny_pick_10.setOnClickListener(this);
		button_ny_quick_draw.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// While the activity's handler still has checkerLoad queued, taps are dropped, so a second
		// launch can't start before that callback runs.
		if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;
		int[][] ballSets;
		switch (v.getId()) {
			case R.id.button_ny_lotto:
				// Each row holds the count, lowest, highest, 1 for unrepeatable or 0 for
				// repeatable, then the ball and star drawables. This one is 6 balls from 1 to 59.
				ballSets = new int[][]{
						{6, 1, 59, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
				};
				regionSelector.gotoNextActivity(false, "ny_lotto", android.R.color.transparent,
						R.string.ny_lotto, R.string.menu_help_usa_ny_lotto,
						R.string.result_usa_ny_lotto, 7, ballSets);
				break;
			case R.id.button_ny_take_5:
				ballSets = new int[][]{
						{5, 1, 39, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
				};
				// The title is the toggle's current label, a space, then the game name; the result
				// argument comes from the toggle instead of a fixed resource.
				regionSelector.gotoNextActivity(false, "ny_take_5", android.R.color.transparent,
						getString(linear_ny_take_5.getTitle()) + " " + getString(R.string.ny_take_5),
						R.string.menu_help_usa_ny_take_5,
						linear_ny_take_5.getResultAddress(), 7, ballSets);
				break;
			case R.id.button_ny_numbers:
				ballSets = new int[][]{
						{3, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold},
				};
				regionSelector.gotoNextActivity(false, "ny_numbers", android.R.color.transparent,
						getString(linear_ny_numbers.getTitle()) + " " + getString(R.string.ny_numbers),
						R.string.menu_help_usa_ny_numbers,
						linear_ny_numbers.getResultAddress(), 7, ballSets);
				break;
			case R.id.button_ny_win_4:
				ballSets = new int[][]{
						{4, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold},
				};
				regionSelector.gotoNextActivity(false, "ny_win_4", android.R.color.transparent,
						getString(linear_ny_win_4.getTitle()) + " " + getString(R.string.ny_win_4),
						R.string.menu_help_usa_ny_win_4,
						linear_ny_win_4.getResultAddress(), 7, ballSets);
				break;
			case R.id.button_ny_pick_10:
				ballSets = new int[][]{
						{10, 1, 80, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold},
				};
				regionSelector.gotoNextActivity(false, "ny_pick_10", android.R.color.transparent,
						R.string.ny_pick_10, R.string.menu_help_usa_ny_pick_10,
						R.string.result_usa_ny_pick_10, 5, ballSets);
				break;
			case R.id.button_ny_quick_draw:
				ballSets = new int[][]{
						{keno_amount, 1, 80, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
				};
				// Quick Draw is the only game here that passes true as the first argument.
				regionSelector.gotoNextActivity(true, "ny_quick_draw", android.R.color.transparent,
						R.string.ny_quick_draw, R.string.menu_help_usa_ny_quick_draw,
						R.string.result_usa_ny_quick_draw, 5, ballSets);
				break;
		}
	}

	/**
	 * Handles the ten count tabs, kept apart from onClick so the game buttons and the tabs don't
	 * share one switch.
	 */
	View.OnClickListener listener_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Takes the tapped tab's id as the new count, then highlights that tab.
			keno_amount = v.getId();
			Utilities.switchTab(arrayButtons, keno_amount);
		}
	};
}
