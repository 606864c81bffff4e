/*
 * Builds the Ohio game menu and opens the game the user taps. onCreateView inflates the layout,
 * findViews wires seven game buttons, three SwitchableButtons groups and a row of ten keno count
 * tabs, and setListeners sends the game buttons to onClick. A tap builds a one-row int array of
 * numbers and ball drawables and passes it to the host RegionSelector's gotoNextActivity. The keno
 * tabs and onClick share keno_amount: a tab tap stores its number, and the keno button reads it.
 * Taps are ignored while checkerLoad is pending on the activity's handler.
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

public class FragmentOhio extends Fragment implements View.OnClickListener {

	private View view;

	private RegionSelector regionSelector;

	private TabCategory button_oh_classic_lotto;
	private TabCategory button_oh_pick_3;
	private TabCategory button_oh_pick_4;
	private TabCategory button_oh_pick_5;
	private TabCategory button_oh_rolling_cash_5;
	private TabCategory button_oh_the_lucky_one;
	private TabCategory button_oh_keno;

	private SwitchableButtons linear_oh_pick_3;
	private SwitchableButtons linear_oh_pick_4;
	private SwitchableButtons linear_oh_pick_5;

	private LinearLayout linear_keno_container_1;
	/**
	 * Keno count tabs keyed by their number, 1 to 10, so Utilities.switchTab can highlight one of
	 * them by id.
	 */
	private SparseArray<TabCategory> arrayButtons;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_ohio, container, false);

		// findViews must run first, because setListeners reads the button fields that findViews
		// fills.
		findViews();
		setListeners();

		return view;
	}

	private void findViews() {
		button_oh_classic_lotto = view.findViewById(R.id.button_oh_classic_lotto);
		button_oh_pick_3 = view.findViewById(R.id.button_oh_pick_3);
		button_oh_pick_4 = view.findViewById(R.id.button_oh_pick_4);
		button_oh_pick_5 = view.findViewById(R.id.button_oh_pick_5);
		button_oh_rolling_cash_5 = view.findViewById(R.id.button_oh_rolling_cash_5);
		button_oh_the_lucky_one = view.findViewById(R.id.button_oh_the_lucky_one);
		button_oh_keno = view.findViewById(R.id.button_oh_keno);

		linear_oh_pick_3 = view.findViewById(R.id.linear_oh_pick_3);
		// Each group pairs two titles by position with two result resources, and the last argument
		// picks the entry shown first. getTitle and getResultAddress later report the current
		// choice.
		linear_oh_pick_3.createSwitchableButtons(new int[] {
			R.string.usa_time_midday,
			R.string.usa_time_evening
		}, new int[] {
			R.string.result_usa_oh_pick_3_midday,
			R.string.result_usa_oh_pick_3_evening
		}, R.string.usa_time_midday);

		linear_oh_pick_4 = view.findViewById(R.id.linear_oh_pick_4);
		linear_oh_pick_4.createSwitchableButtons(new int[] {
			R.string.usa_time_midday,
			R.string.usa_time_evening
		}, new int[] {
			R.string.result_usa_oh_pick_4_midday,
			R.string.result_usa_oh_pick_4_evening
		}, R.string.usa_time_midday);

		linear_oh_pick_5 = view.findViewById(R.id.linear_oh_pick_5);
		linear_oh_pick_5.createSwitchableButtons(new int[] {
			R.string.usa_time_midday,
			R.string.usa_time_evening
		}, new int[] {
			R.string.result_usa_oh_pick_5_midday,
			R.string.result_usa_oh_pick_5_evening
		}, R.string.usa_time_midday);

		// The host activity must be a RegionSelector, or this cast throws ClassCastException.
		// onClick uses its handler, checkerLoad and gotoNextActivity.
		regionSelector = (RegionSelector) getActivity();

		arrayButtons = new SparseArray<TabCategory>();
		linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);

		// All ten tabs share this one params object; width 0 with weight 1 gives each tab an equal
		// share of the row.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		for (int index = 1; index <= 10; index++) {
			TabCategory tab = new TabCategory(regionSelector, null);
			// The id doubles as the keno count, so listener_click can read it back: tab 3 has id 3
			// and selects 3.
			tab.setId(index);
			tab.setBackgroundResource(R.drawable.tab_bottom);
			tab.setText(Integer.toString(index));
			tab.setOnClickListener(listener_click);
			tab.setLayoutParams(layoutParams);
			linear_keno_container_1.addView(tab);
			arrayButtons.put(index, tab);
		}

		// Highlights tab 10 so the selected tab matches the starting value of keno_amount.
		Utilities.switchTab(arrayButtons, 10);
	}

	private void setListeners() {
		button_oh_classic_lotto.setOnClickListener(this);
		button_oh_pick_3.setOnClickListener(this);
		button_oh_pick_4.setOnClickListener(this);
		button_oh_pick_5.setOnClickListener(this);
		button_oh_rolling_cash_5.setOnClickListener(this);
		button_oh_the_lucky_one.setOnClickListener(this);
		button_oh_keno.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Returns before building anything if checkerLoad is still queued on the activity's
		// handler.
		if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) {
			return;
		}
		
		int drawableBallBlue = R.drawable.lotto_ball_blue;
		int drawableBallGreen = R.drawable.lotto_ball_green;
		int drawableBallRed = R.drawable.lotto_ball_red;
		int drawableBallYellow = R.drawable.lotto_ball_yellow;
		int drawableBallOrange = R.drawable.lotto_ball_orange;
		int drawableBallSpecial = R.drawable.lotto_star_gold;
		switch (view.getId()) {
		case R.id.button_oh_classic_lotto:
			int[][] array_oh_classic_lotto = {
				{ 6, 1, 49, 1, drawableBallBlue, drawableBallSpecial }
			};
			regionSelector.gotoNextActivity(false, "oh_classic_lotto", android.R.color.transparent, R.string.oh_classic_lotto,
											R.string.menu_help_usa_oh_classic_lotto, R.string.result_usa_oh_classic_lotto, 7, array_oh_classic_lotto);
			break;
		case R.id.button_oh_pick_3:
			int[][] array_oh_pick_3 = {
				{ 3, 0, 9, 0, drawableBallBlue, drawableBallSpecial }
			};
			// The title is the selected draw's title string, a space and the game name. The result
			// resource comes from the entry currently chosen in linear_oh_pick_3.
			regionSelector.gotoNextActivity(false, "oh_pick_3", android.R.color.transparent, getString(linear_oh_pick_3.getTitle()) + " "
											+ getString(R.string.oh_pick_3), R.string.menu_help_usa_oh_pick_3, linear_oh_pick_3.getResultAddress(), 7,
											array_oh_pick_3);
			break;
		case R.id.button_oh_pick_4:
			int[][] array_oh_pick_4 = {
				{ 4, 0, 9, 0, drawableBallGreen, drawableBallSpecial }
			};
			// Follows the same pattern as Pick 3, but reads its title and result from
			// linear_oh_pick_4.
			regionSelector.gotoNextActivity(false, "oh_pick_4", android.R.color.transparent, getString(linear_oh_pick_4.getTitle()) + " "
											+ getString(R.string.oh_pick_4), R.string.menu_help_usa_oh_pick_4, linear_oh_pick_4.getResultAddress(), 7,
											array_oh_pick_4);
			break;
		case R.id.button_oh_pick_5:
			int[][] array_oh_pick_5 = {
				{ 5, 0, 9, 0, drawableBallYellow, drawableBallSpecial }
			};
			// Follows the same pattern again, using linear_oh_pick_5.
			regionSelector.gotoNextActivity(false, "oh_pick_5", android.R.color.transparent, getString(linear_oh_pick_5.getTitle()) + " "
											+ getString(R.string.oh_pick_5), R.string.menu_help_usa_oh_pick_5, linear_oh_pick_5.getResultAddress(), 7,
											array_oh_pick_5);
			break;
		case R.id.button_oh_rolling_cash_5:
			int[][] array_oh_rolling_cash_5 = {
				{ 5, 1, 39, 1, drawableBallGreen, drawableBallSpecial }
			};
			// Games without a switcher, from here down, pass fixed resource ids for title, help
			// and result.
			regionSelector.gotoNextActivity(false, "oh_rolling_cash_5", android.R.color.transparent, R.string.oh_rolling_cash_5,
											R.string.menu_help_usa_oh_rolling_cash_5, R.string.result_usa_oh_rolling_cash_5, 7,
											array_oh_rolling_cash_5);
			break;
		case R.id.button_oh_the_lucky_one:
			int[][] array_oh_the_lucky_one = {
				{ 1, 1, 36, 1, drawableBallRed, drawableBallSpecial }
			};
			regionSelector.gotoNextActivity(false, "oh_the_lucky_one", android.R.color.transparent, R.string.oh_the_lucky_one,
											R.string.menu_help_usa_oh_the_lucky_one, R.string.result_usa_oh_the_lucky_one, 7,
											array_oh_the_lucky_one);
			break;
		case R.id.button_oh_keno:
			// keno_amount is read at tap time, so the row carries the last tab chosen. For
			// example, after tapping tab 6 the first value is 6.
			int[][] array_oh_keno = {
				{ keno_amount, 1, 80, 1, drawableBallOrange, drawableBallSpecial }
			};
			// Only the keno call passes true and 5 here, where every other game passes false and
			// 7.
			regionSelector.gotoNextActivity(true, "oh_keno", android.R.color.transparent, R.string.oh_keno, R.string.menu_help_usa_oh_keno,
											R.string.result_usa_oh_keno, 5, array_oh_keno);
			break;
		}
	}

	/**
	 * Although it is declared after onClick, this is an ordinary instance field and is set to 10
	 * when the fragment is constructed, before any tap can read it.
	 */
	private int keno_amount = 10;
	View.OnClickListener listener_click = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			int id = view.getId();

			// Stores the tab's id as the keno count and moves the highlight to that tab.
			keno_amount = id;
			Utilities.switchTab(arrayButtons, id);
		}
	};

}
