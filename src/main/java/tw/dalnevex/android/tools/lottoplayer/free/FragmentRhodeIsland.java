/*
 * Shows three Rhode Island game buttons, a midday or evening selector for the numbers game, and a
 * row of number tabs from 1 to 10. findViews sets up the selector, the tabs and the regionSelector
 * cast before setListeners wires the buttons. Each button tap calls the activity's
 * gotoNextActivity. The numbers launch reads the selector's current title and result string at tap
 * time, and the keno launch reads keno_amount, which only the tabs change.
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

public class FragmentRhodeIsland extends Fragment implements View.OnClickListener {
	private View view;
	private TabCategory
	button_ri_wild_money, button_ri_the_numbers, button_ri_keno;
	private SwitchableButtons linear_ri_the_numbers;
	private SparseArray<TabCategory> arrayButtons;
	private LinearLayout linear_keno_container_1;
	private RegionSelector regionSelector; // Context
	private int keno_amount = 10;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_rhode_island, container, false);
		findViews();
		setListeners();
		return view;
	}
	
	private void findViews() {
		button_ri_wild_money = view.findViewById(R.id.button_ri_wild_money);
		button_ri_the_numbers = view.findViewById(R.id.button_ri_the_numbers);
		button_ri_keno = view.findViewById(R.id.button_ri_keno);
		
		// 初始化 switchable_buttons
		linear_ri_the_numbers = view.findViewById(R.id.linear_ri_the_numbers);
		// The title ids and result ids are paired by position, and the midday title is passed as
		// the starting choice.
		linear_ri_the_numbers.createSwitchableButtons(
				new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
				new int[]{
						R.string.result_usa_ri_the_numbers_midday,
						R.string.result_usa_ri_the_numbers_evening},
				R.string.usa_time_midday);
		
		regionSelector = (RegionSelector) getActivity();
		
		arrayButtons = new SparseArray<TabCategory>();
		
		linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		// Ten tabs whose id, label and key all equal i, so getId in listener_click gives the
		// chosen number directly.
		for (int i=1; i<=10; i++) {
			TabCategory tabKeno = new TabCategory(regionSelector, null);
			tabKeno.setId(i);
			tabKeno.setBackgroundResource(R.drawable.tab_bottom);
			tabKeno.setText(Integer.toString(i));
			tabKeno.setOnClickListener(listener_click);
			tabKeno.setLayoutParams(params);
			linear_keno_container_1.addView(tabKeno);
			arrayButtons.put(i, tabKeno);
		}
		Utilities.switchTab(arrayButtons, 10); // 把預設的 10 改稱選取狀態
	}
	
	private void setListeners() {
		button_ri_wild_money.setOnClickListener(this);
		button_ri_the_numbers.setOnClickListener(this);
		button_ri_keno.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Taps are dropped while checkerLoad is still pending on the activity's handler.
		if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;
		switch (v.getId()) {
		case R.id.button_ri_wild_money:
			regionSelector.gotoNextActivity(false,
					"ri_wild_money",
					android.R.color.transparent,
					R.string.ri_wild_money, R.string.menu_help_usa_ri_wild_money,
					R.string.result_usa_ri_wild_money, 7,
					new int[][]{
						{5, 1, 38, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}
					});
			break;
		case R.id.button_ri_the_numbers:
			// The title is built when the button is tapped. With midday selected it is the midday
			// string, a space, then the numbers string, and the result id comes from the same
			// current selection.
			regionSelector.gotoNextActivity(false,
					"ri_the_numbers",
					android.R.color.transparent,
					getString(linear_ri_the_numbers.getTitle()) + " " + getString(R.string.ri_the_numbers),
					R.string.menu_help_usa_ri_the_numbers,
					linear_ri_the_numbers.getResultAddress(), 7,
					new int[][]{
						{4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
					});
			break;
		case R.id.button_ri_keno:
			// The only case in this switch that passes true. The first value of the row is
			// keno_amount, so after tapping tab 3 the row is {3, 1, 80, 1, ...}, and it stays at
			// 10 if no tab was tapped.
			regionSelector.gotoNextActivity(true,
					"ri_keno",
					android.R.color.transparent,
					R.string.ri_keno, R.string.menu_help_usa_ri_keno,
					R.string.result_usa_ri_keno, 5,
					new int[][]{
						{keno_amount, 1, 80, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}
					});
			break;
		default:
			break;
		}
	}
	
	View.OnClickListener listener_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int v_id = v.getId();
			// Stores the tab's number and passes the same id as the key of the tab to switch to.
			keno_amount = v_id;
			Utilities.switchTab(arrayButtons, v_id);
		}
	};
	
}
