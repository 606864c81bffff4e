/*
 * Builds the Puerto Rico screen: four games with a two-way switch and a keno game whose pick count
 * comes from a row of ten numbered tabs. findViews binds the views, fills each SwitchableButtons
 * with its labels, result addresses and default label, takes the activity as a RegionSelector,
 * then creates the ten tabs; setListeners then links the five game buttons to onClick. A tab tap
 * stores its number in keno_amount, and onClick later reads that value and each switch's current
 * choice to build the arguments for gotoNextActivity. Taps are ignored while the activity's
 * handler has checkerLoad queued.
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

public class FragmentPuertoRico extends Fragment implements View.OnClickListener {
	/**
	 * Each switch holds two labels with matching result-address resources; onClick reads getTitle
	 * and getResultAddress at tap time, so the choice shown then decides the game name and the
	 * results address.
	 */
	private SwitchableButtons linear_pr_loto_cash;
	private SwitchableButtons linear_pr_pega_2;
	private SwitchableButtons linear_pr_pega_3;
	private SwitchableButtons linear_pr_pega_4;
	
	private TabCategory button_pr_loto_cash;
	private TabCategory button_pr_pega_2;
	private TabCategory button_pr_pega_3;
	private TabCategory button_pr_pega_4;
	
	private TabCategory button_pr_kino;
	private LinearLayout linear_keno_container_1;
	
	private SparseArray<TabCategory> arrayButtonsKeno;
	
	/**
	 * Pick count for keno, set from the id of the tapped tab (1 to 10); it starts at 10 to agree
	 * with the tab selected at the end of findViews.
	 */
	private int keno_amount = 10;
	
	/**
	 * Serves only the ten keno tabs and relies on each tab's id being its number.
	 */
	View.OnClickListener listener_click = new View.OnClickListener() {
		public void onClick(View v) {
			keno_amount = v.getId();
			Utilities.switchTab(arrayButtonsKeno, keno_amount);
		}
	};
	
	private View view;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_puerto_rico, container, false);
		findViews();
		setListeners();
		return view;
	}
	
	private RegionSelector regionSelector;
	
	private void findViews() {
		button_pr_loto_cash = view.findViewById(R.id.button_pr_loto_cash);
		button_pr_pega_2 = view.findViewById(R.id.button_pr_pega_2);
		button_pr_pega_3 = view.findViewById(R.id.button_pr_pega_3);
		button_pr_pega_4 = view.findViewById(R.id.button_pr_pega_4);
		button_pr_kino = view.findViewById(R.id.button_pr_kino);
		
		linear_pr_loto_cash = view.findViewById(R.id.linear_pr_loto_cash);
		linear_pr_loto_cash.createSwitchableButtons(new int[]{R.string.pr_loto_cash, R.string.pr_revancha_x2},
				new int[]{R.string.result_usa_pr_loto_cash, R.string.result_usa_pr_revancha_x2}, R.string.pr_loto_cash);
		
		linear_pr_pega_2 = view.findViewById(R.id.linear_pr_pega_2);
		linear_pr_pega_2.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_night}, 
				new int[]{R.string.result_usa_pr_pega_2_midday, R.string.result_usa_pr_pega_2_night}, R.string.usa_time_midday);
		
		linear_pr_pega_3 = view.findViewById(R.id.linear_pr_pega_3);
		linear_pr_pega_3.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_night}, 
				new int[]{R.string.result_usa_pr_pega_3_midday, R.string.result_usa_pr_pega_3_night}, R.string.usa_time_midday);
		
		linear_pr_pega_4 = view.findViewById(R.id.linear_pr_pega_4);
		linear_pr_pega_4.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_night}, 
				new int[]{R.string.result_usa_pr_pega_4_midday, R.string.result_usa_pr_pega_4_night}, R.string.usa_time_midday);
		
		// Must be assigned before the loop below, which passes it to each new tab.
		regionSelector = (RegionSelector) getActivity();
		
		/***** 以下為設定 Kino 按鈕 *****/
		arrayButtonsKeno = new SparseArray<TabCategory>();
		
		// One params object is shared by all ten tabs; a width of 0 with a weight of 1 gives each
		// tab an equal share of the row.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		
		linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
		
		for(int i = 1; i <= 10; i++) {
			TabCategory button = new TabCategory(regionSelector, null);
			
			button.setId(i);
			button.setBackgroundResource(R.drawable.tab_bottom);
			button.setText(Integer.toString(i));
			button.setOnClickListener(listener_click);
			button.setLayoutParams(params);
			
			linear_keno_container_1.addView(button);
			// Keyed by the same number used as the view id, so the value listener_click passes to
			// switchTab is also the tab's key here.
			arrayButtonsKeno.put(i, button);
		}		
		
		Utilities.switchTab(arrayButtonsKeno, 10);
		/*****以上為設定 Kino 按鈕 *****/
		
	}
	
	/**
	 * The keno tabs are not wired here; they use listener_click and only change keno_amount.
	 */
	private void setListeners() {
		button_pr_loto_cash.setOnClickListener(this);
		button_pr_pega_2.setOnClickListener(this);
		button_pr_pega_3.setOnClickListener(this);
		button_pr_pega_4.setOnClickListener(this);
		button_pr_kino.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;
		
		int[][] lottoInfo;
		switch (v.getId()) {
		// Loto Cash passes two rows, the second with a purple ball; choosing Revancha changes only
		// the title and the result address, not this table.
		case R.id.button_pr_loto_cash:
			lottoInfo = new int[][]{
					{5, 1, 35, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
					{1, 1, 10, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}
			};
			// The title is the current choice, already a full game name, e.g. the Revancha text.
			// Transparent stands in for a game logo.
			regionSelector.gotoNextActivity(false, "pr_loto_cash", android.R.color.transparent,
					getString(linear_pr_loto_cash.getTitle()),
					R.string.menu_help_usa_pr_loto_cash, linear_pr_loto_cash.getResultAddress(), 7, lottoInfo);
			break;

		case R.id.button_pr_pega_2:
			lottoInfo = new int[][]{
					{2, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}
			};
			// The title joins the switch's current time label, a space and the Pega 2 name, e.g.
			// the midday label followed by the game name; Pega 3 and 4 build their titles the same
			// way.
			regionSelector.gotoNextActivity(false, "pr_pega_2", android.R.color.transparent,
					getString(linear_pr_pega_2.getTitle()) + " " + getString(R.string.pr_pega_2),
					R.string.menu_help_usa_pr_pega_2, linear_pr_pega_2.getResultAddress(), 7, lottoInfo);
			break;

		case R.id.button_pr_pega_3:
			lottoInfo = new int[][]{
					{3, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(false, "pr_pega_3", android.R.color.transparent,
					getString(linear_pr_pega_3.getTitle()) + " " + getString(R.string.pr_pega_3),
					R.string.menu_help_usa_pr_pega_3, linear_pr_pega_3.getResultAddress(), 7, lottoInfo);	
			break;

		case R.id.button_pr_pega_4:
			lottoInfo = new int[][]{
					{4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(false, "pr_pega_4", android.R.color.transparent,
					getString(linear_pr_pega_4.getTitle()) + " " + getString(R.string.pr_pega_4),
					R.string.menu_help_usa_pr_pega_4, linear_pr_pega_4.getResultAddress(), 7, lottoInfo);
			break;

		case R.id.button_pr_kino:
			lottoInfo = new int[][]{
					{keno_amount, 1, 80, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
			};
			// The row begins with keno_amount, so after tab 4 is tapped it starts with 4; this is
			// the only case here that passes true and 5, and its title and result address are
			// fixed rather than taken from a switch.
			regionSelector.gotoNextActivity(true, "pr_kino", android.R.color.transparent,
					R.string.pr_kino, R.string.menu_help_usa_pr_kino, R.string.result_usa_pr_kino, 5, lottoInfo);
			break;

		default:
			break;
		}		
	}
}
