/*
 * Builds the New Zealand game menu with the same flow as the other region fragments. onCreateView
 * inflates the layout, findViews gathers the three game buttons and creates ten keno count tabs,
 * and setListeners routes game taps to onClick. Each tap turns the game's ball rules into rows and
 * passes them, with a region drawable and name, help and result resources, to the host
 * RegionSelector's gotoNextActivity. The tab strip only changes keno_amount, which the Keno case
 * reads when tapped.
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

public class FragmentNewZealand extends Fragment implements View.OnClickListener {

	private View view;

	private TabCategory
			button_nz_lotto_powerball,
			button_nz_bullseye,
			button_nz_keno;

	private SparseArray<TabCategory> arrayButtons;

	private RegionSelector regionSelector;

	private LinearLayout linear_keno_container_1;

	/**
	 * Keno ball count, 10 to match the tab selected at startup.
	 */
	private int keno_amount = 10;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_new_zealand, container, false);

		findViews();
		setListeners();

		return view;
	}

	private void findViews() {
		button_nz_lotto_powerball = view.findViewById(R.id.button_nz_lotto_powerball);
		button_nz_bullseye = view.findViewById(R.id.button_nz_bullseye);
		button_nz_keno = view.findViewById(R.id.button_nz_keno);

		// Cast before building the tabs, since each tab is created with the activity as its
		// context; a host that is not a RegionSelector throws here.
		regionSelector = (RegionSelector) getActivity();

		// tabs 1..10 choosing how many keno numbers to draw
		arrayButtons = new SparseArray<>();
		linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
		TabCategory buttonWork;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		for (int i = 1; i <= 10; i++) {
			buttonWork = new TabCategory(regionSelector, null);
			// The id is the count that listener_click copies into keno_amount, so tab 6 gives 6.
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
		button_nz_lotto_powerball.setOnClickListener(this);
		button_nz_bullseye.setOnClickListener(this);
		button_nz_keno.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Ignores taps while a checkerLoad callback is still pending on the activity's handler.
		if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;
		int[][] ballSets;
		switch (v.getId()) {
			case R.id.button_nz_lotto_powerball:
				// Two rows give two draws in one play: six distinct numbers from 1 to 40, then one
				// from 1 to 10.
				ballSets = new int[][]{
						{6, 1, 40, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
						{1, 1, 10, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
				};
				regionSelector.gotoNextActivity(false, "nz_lotto_powerball", R.drawable.nz_lotto_powerball,
						R.string.nz_lotto_powerball, R.string.menu_help_nz_lotto_powerball,
						R.string.result_nz_lotto_powerball, 7, ballSets);
				break;
			case R.id.button_nz_bullseye:
				ballSets = new int[][]{
						{6, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
				};
				regionSelector.gotoNextActivity(false, "nz_bullseye", R.drawable.nz_bullseye,
						R.string.nz_bullseye, R.string.menu_help_nz_bullseye,
						R.string.result_nz_bullseye, 7, ballSets);
				break;
			case R.id.button_nz_keno:
				ballSets = new int[][]{
						{keno_amount, 1, 80, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold},
				};
				regionSelector.gotoNextActivity(false, "nz_keno", R.drawable.nz_keno,
						R.string.nz_keno, R.string.menu_help_nz_keno,
						R.string.result_nz_keno, 5, ballSets);
				break;
		}
	}

	View.OnClickListener listener_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Stores the tapped tab's number and moves the highlight to it.
			keno_amount = v.getId();
			Utilities.switchTab(arrayButtons, keno_amount);
		}
	};
}
