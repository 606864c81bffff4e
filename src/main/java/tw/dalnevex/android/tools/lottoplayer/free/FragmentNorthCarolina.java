/*
 * Builds the North Carolina game menu and opens the game the user taps. onCreateView inflates the
 * layout, findViews wires four game buttons, two SwitchableButtons groups and a row of ten keno
 * count tabs, and setListeners sends the game buttons to onClick. A tap asks the host
 * RegionSelector to open the game through gotoNextActivity, passing a one-row int array of numbers
 * and ball drawables. The keno tabs and onClick share keno_amount: a tab tap stores its number
 * there, and the keno button reads it when building its row.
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

public class FragmentNorthCarolina extends Fragment implements View.OnClickListener {

	private View view;

	private RegionSelector regionSelector;

	private TabCategory button_nc_pick_3;
	private TabCategory button_nc_pick_4;
	private TabCategory button_nc_cash_5;
	private TabCategory button_nc_keno;

	private SwitchableButtons linear_nc_pick_3;
	private SwitchableButtons linear_nc_pick_4;

	private LinearLayout linear_keno_container_1;
	private SparseArray<TabCategory> arrayButtonsKeno;
	
    /**
     * Keno count sent with the keno game. It starts at 10, which matches the tab selected at the
     * end of findViews, and each keno tab tap overwrites it with that tab's number (1 to 10).
     */
    private int keno_amount = 10;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_north_carolina, container, false);

		// findViews must run before setListeners, because setListeners reads the button fields
		// that findViews fills.
		findViews();
		setListeners();

		return view;
	}

	private void findViews() {
		button_nc_pick_3 = view.findViewById(R.id.button_nc_pick_3);
		button_nc_pick_4 = view.findViewById(R.id.button_nc_pick_4);
		button_nc_cash_5 = view.findViewById(R.id.button_nc_cash_5);
		button_nc_keno = view.findViewById(R.id.button_nc_keno);

		linear_nc_pick_3 = view.findViewById(R.id.linear_nc_pick_3);
		// Two titles are paired by position with two result resources, and the last argument picks
		// the entry shown first; getTitle and getResultAddress later report whichever entry is
		// chosen.
		linear_nc_pick_3.createSwitchableButtons(new int[] {
			R.string.usa_time_midday,
			R.string.usa_time_evening
		}, new int[] {
			R.string.result_usa_nc_pick_3_midday,
			R.string.result_usa_nc_pick_3_evening
		}, R.string.usa_time_midday);

		linear_nc_pick_4 = view.findViewById(R.id.linear_nc_pick_4);
		linear_nc_pick_4.createSwitchableButtons(new int[] {
			R.string.usa_time_midday,
			R.string.usa_time_evening
		}, new int[] {
			R.string.result_usa_nc_pick_4_midday,
			R.string.result_usa_nc_pick_4_evening,
		}, R.string.usa_time_midday);
		
		// The host activity must be a RegionSelector, or this cast throws ClassCastException. Its
		// handler, checkerLoad and gotoNextActivity are used in onClick, and it is the first
		// constructor argument of each keno tab.
		regionSelector = (RegionSelector) getActivity();
		
		arrayButtonsKeno = new SparseArray<TabCategory>();
		linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
		
		// All ten tabs share this one params object; width 0 with weight 1 splits the row evenly
		// among them.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		for (int index = 1; index <= 10; index++) {
			TabCategory tab = new TabCategory(regionSelector, null);
			// The view id doubles as the keno count, so listener_click can read it back: tab 7 has
			// id 7 and selects 7.
			tab.setId(index);
			tab.setBackgroundResource(R.drawable.tab_bottom);
			tab.setText(Integer.toString(index));
			tab.setOnClickListener(listener_click);
			tab.setLayoutParams(layoutParams);
			linear_keno_container_1.addView(tab);
			arrayButtonsKeno.put(index, tab);
		}
		
		// Highlights tab 10 so the selected tab agrees with the initial value of keno_amount.
		Utilities.switchTab(arrayButtonsKeno, 10);
	}

	private void setListeners() {
		button_nc_pick_3.setOnClickListener(this);
		button_nc_pick_4.setOnClickListener(this);
		button_nc_cash_5.setOnClickListener(this);
		button_nc_keno.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Ignores the tap while checkerLoad is still queued on the activity's handler, so no game
		// opens while that callback is pending.
		if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) {
			return;
		}

		int drawableBallBlue = R.drawable.lotto_ball_blue;
		int drawableBallGreen = R.drawable.lotto_ball_green;
		int drawableBallOrange = R.drawable.lotto_ball_orange;
		int drawableBallPurple = R.drawable.lotto_ball_purple;
		int drawableBallSpecial = R.drawable.lotto_star_gold;
		switch (view.getId()) {
		case R.id.button_nc_pick_3:
			int[][] array_nc_pick_3 = {
				{ 3, 0, 9, 0, drawableBallGreen, drawableBallSpecial }
			};
			// The title joins the chosen draw's title string and the game name with a space, and
			// the result resource comes from whichever entry of linear_nc_pick_3 is currently
			// selected.
			regionSelector.gotoNextActivity(false, "nc_pick_3", android.R.color.transparent, getString(linear_nc_pick_3.getTitle())
													+ " " + getString(R.string.nc_pick_3), R.string.menu_help_usa_nc_pick_3,
											linear_nc_pick_3.getResultAddress(), 7, array_nc_pick_3);
			break;
		case R.id.button_nc_pick_4:
			int[][] array_nc_pick_4 = {
				{ 4, 0, 9, 0, drawableBallBlue, drawableBallSpecial }
			};
			regionSelector.gotoNextActivity(false, "nc_pick_4", android.R.color.transparent, getString(linear_nc_pick_4.getTitle())
							+ " " + getString(R.string.nc_pick_4), R.string.menu_help_usa_nc_pick_4,
							linear_nc_pick_4.getResultAddress(), 7, array_nc_pick_4);
			break;
		case R.id.button_nc_cash_5:
			int[][] array_nc_cash_5 = {
				{ 5, 1, 43, 1, drawableBallPurple, drawableBallSpecial }
			};
			// Cash 5 has no switcher, so it passes fixed resource ids for its title and its
			// result.
			regionSelector.gotoNextActivity(false, "nc_cash_5", android.R.color.transparent, R.string.nc_cash_5, R.string.menu_help_usa_nc_cash_5,
											R.string.result_usa_nc_cash_5, 7, array_nc_cash_5);
			break;
		case R.id.button_nc_keno:
			// keno_amount is read at tap time, so the row uses the last tab chosen. For example,
			// after tapping tab 4 the first value is 4.
			int[][] array_nc_keno = {
					{ keno_amount, 1, 80, 1, drawableBallOrange, drawableBallSpecial }
			};
			// Only the keno call passes true and 5 here, where the other games pass false and 7.
			regionSelector.gotoNextActivity(true, "nc_keno", android.R.color.transparent, R.string.nc_keno, R.string.menu_help_usa_nc_keno,
											R.string.result_usa_nc_keno, 5, array_nc_keno);
			break;
		}
	}
	
	View.OnClickListener listener_click = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			int id = view.getId();
			
			// Stores the tab's id as the keno count and moves the highlight to that tab; findViews
			// gave the tabs ids 1 to 10.
			keno_amount = id;
			Utilities.switchTab(arrayButtonsKeno, id);
		}
	};

}
