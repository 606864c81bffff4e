/*
 * Builds the Germany game menu the same way. Game buttons are bound in findViews and wired to
 * onClick by setListeners, and a generated row of keno count tabs stores the picked count in
 * keno_amount through its own listener. onClick ignores taps while the host's handler has
 * checkerLoad pending. Otherwise it forwards a fixed settings row plus drawable, title, help and
 * result ids to RegionSelector.gotoNextActivity. Every game here passes true as the first argument
 * and its own drawable rather than a transparent color.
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

public class FragmentGermany extends Fragment implements View.OnClickListener {

	private LinearLayout linear_keno_container_1;
	private TabCategory button_ger_lotto_6aus49, button_ger_gluecksspirale,
			button_ger_spiel_77, button_ger_super_6, button_ger_plus_5,
			button_ger_keno;
	/**
	 * Tabs keyed by view id 2 to 10; key 1 is never added, and every key passed to switchTab here
	 * falls in that range.
	 */
	private SparseArray<TabCategory> arrayButtons;

	private RegionSelector regionSelector;
	private View view;
	/**
	 * Starts at 10 to match the tab switched on in findViews. Since the tabs begin at 2, a tap can
	 * set it only to 2 through 10.
	 */
	private int keno_amount = 10;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_germany, container, false);
		findViews();
		setListeners();
		return view;
	}

	private void findViews() {
		button_ger_lotto_6aus49 = view
				.findViewById(R.id.button_ger_lotto_6aus49);
		button_ger_gluecksspirale = view
				.findViewById(R.id.button_ger_gluecksspirale);
		button_ger_spiel_77 = view.findViewById(R.id.button_ger_spiel_77);
		button_ger_super_6 = view.findViewById(R.id.button_ger_super_6);
		button_ger_plus_5 = view.findViewById(R.id.button_ger_plus_5);
		button_ger_keno = view.findViewById(R.id.button_ger_keno);

		// Set before the loop, which builds each tab with it, and used again by onClick. The host
		// must implement RegionSelector or the cast throws.
		regionSelector = (RegionSelector) getActivity();
		arrayButtons = new SparseArray<TabCategory>();

		// Keno number tabs 2..10, each tab's id is its amount
		linear_keno_container_1 = view
				.findViewById(R.id.linear_keno_container_1);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		// The loop starts at 2, so the row has nine tabs sharing the width equally through the
		// weighted params, and no count of 1 is offered.
		for (int i = 2; i <= 10; i++) {
			TabCategory buttonTab = new TabCategory(regionSelector, null);
			buttonTab.setId(i);
			buttonTab.setBackgroundResource(R.drawable.tab_bottom); //bottom
			buttonTab.setText(Integer.toString(i));
			buttonTab.setOnClickListener(listener_click);
			buttonTab.setLayoutParams(params);
			linear_keno_container_1.addView(buttonTab);
			arrayButtons.put(i, buttonTab);
		}
		// Selects key 10, in step with the initial keno_amount.
		Utilities.switchTab(arrayButtons, 10);

	}

	private void setListeners() {
		button_ger_lotto_6aus49.setOnClickListener(this);
		button_ger_gluecksspirale.setOnClickListener(this);
		button_ger_spiel_77.setOnClickListener(this);
		button_ger_super_6.setOnClickListener(this);
		button_ger_plus_5.setOnClickListener(this);
		button_ger_keno.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// A pending checkerLoad on the host handler makes every game button click return early.
		if (HandlerCompat.hasCallbacks(regionSelector.handler,
				regionSelector.checkerLoad)) {
			return;
		}
		switch (view.getId()) {
		case R.id.button_ger_lotto_6aus49: {
			int[][] para = { { 6, 1, 49, 1, R.drawable.lotto_ball_red,
					R.drawable.lotto_star_gold } };
			// Each case forwards its settings row and its drawable, title, help and result ids
			// unchanged.
			regionSelector.gotoNextActivity(true, "ger_lotto_6aus49",
					R.drawable.ger_lotto_6aus49, R.string.ger_lotto_6aus49,
					R.string.menu_help_euro_ger_lotto_6aus49,
					R.string.result_euro_ger_lotto_6aus49,
					7, para);
		}
			break;
		case R.id.button_ger_gluecksspirale: {
			int[][] para = { { 7, 0, 9, 0, R.drawable.lotto_ball_silver,
					R.drawable.lotto_star_gold } };
			regionSelector.gotoNextActivity(true, "ger_gluecksspirale",
					R.drawable.ger_gluecksspirale, R.string.ger_gluecksspirale,
					R.string.menu_help_euro_ger_gluecksspirale,
					R.string.result_euro_ger_gluecksspirale,
					7, para);
		}
			break;
		case R.id.button_ger_spiel_77: {
			int[][] para = { { 7, 0, 9, 0, R.drawable.lotto_ball_blue,
					R.drawable.lotto_star_gold } };
			regionSelector.gotoNextActivity(true, "ger_spiel_77",
					R.drawable.ger_spiel_77, R.string.ger_spiel_77,
					R.string.menu_help_euro_ger_spiel_77,
					R.string.result_euro_ger_spiel_77, 7,
					para);
		}
			break;
		case R.id.button_ger_super_6: {
			int[][] para = { { 6, 0, 9, 0, R.drawable.lotto_ball_purple,
					R.drawable.lotto_star_gold } };
			regionSelector.gotoNextActivity(true, "ger_super_6",
					R.drawable.ger_super_6, R.string.ger_super_6,
					R.string.menu_help_euro_ger_super_6,
					R.string.result_euro_ger_super_6, 7,
					para);
		}
			break;
		case R.id.button_ger_plus_5: {
			int[][] para = { { 5, 0, 9, 0, R.drawable.lotto_ball_yellow,
					R.drawable.lotto_star_gold } };
			regionSelector.gotoNextActivity(true, "ger_plus_5",
					R.drawable.ger_plus_5, R.string.ger_plus_5,
					R.string.menu_help_euro_ger_plus_5,
					R.string.result_euro_ger_plus_5, 7,
					para);
		}
			break;
		case R.id.button_ger_keno: {
			// The first slot carries keno_amount, so the tab chosen last sets the count, or 10 by
			// default. This case passes 5 where the other games pass 7.
			int[][] para = { { keno_amount, 1, 70, 1,
					R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold } };
			regionSelector.gotoNextActivity(true, "ger_keno",
					R.drawable.ger_keno, R.string.ger_keno,
					R.string.menu_help_euro_ger_keno,
					R.string.result_euro_ger_keno, 5,
					para);
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Tab taps only update keno_amount and the tab row; they bypass the checkerLoad guard and
	 * launch nothing. Tapping tab 6, for example, stores 6 and switches the row to key 6.
	 */
	View.OnClickListener listener_click = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			final int id = view.getId();
			keno_amount = id;
			Utilities.switchTab(arrayButtons, id);
		}
	};
}
