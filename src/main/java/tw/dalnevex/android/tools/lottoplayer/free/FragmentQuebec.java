/*
 * Shows the Quebec game buttons and a row of number tabs. Each game button tap becomes a call to
 * the host activity's gotoNextActivity with that game's key, image, strings, a number and a table
 * of int rows. findViews must run before setListeners, because it fills the button fields that the
 * listeners attach to and it casts the activity into regionSelector. The number tabs only change
 * keno_amount and the tab highlight. The banco button reads keno_amount into its row when tapped,
 * so the tab choice carries into that launch.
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

public class FragmentQuebec extends Fragment implements View.OnClickListener {
	private View view;
	private TabCategory
	button_que_lotto_max, button_que_lotto_649, button_que_quebec_max,
	button_que_quebec_49, button_que_banco_special, button_que_banco,
	button_que_grande_vie, button_que_quotidienne_2, button_que_quotidienne_3,
	button_que_quotidienne_4, button_que_tout_ou_rien;
	/**
	 * Keyed by tab number 2 to 10, which is also each tab's view id, so a tapped tab's id can look
	 * up its own entry.
	 */
	private SparseArray<TabCategory> arrayButtons;
	private LinearLayout linear_keno_container_1;
	private RegionSelector regionSelector; // Context
	/**
	 * Starts at 10 to match the tab that findViews marks as selected at the start, and only
	 * listener_click changes it afterwards.
	 */
	private int keno_amount = 10;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_quebec, container, false);
		findViews();
		setListeners();
		return view;
	}
	
	private void findViews() {
		button_que_lotto_max = view.findViewById(R.id.button_que_lotto_max);
		button_que_lotto_649 = view.findViewById(R.id.button_que_lotto_649);
		button_que_quebec_max = view.findViewById(R.id.button_que_quebec_max);
		button_que_quebec_49 = view.findViewById(R.id.button_que_quebec_49);
		button_que_banco_special = view.findViewById(R.id.button_que_banco_special);
		button_que_banco = view.findViewById(R.id.button_que_banco);
		button_que_grande_vie = view.findViewById(R.id.button_que_grande_vie);
		button_que_quotidienne_2 = view.findViewById(R.id.button_que_quotidienne_2);
		button_que_quotidienne_3 = view.findViewById(R.id.button_que_quotidienne_3);
		button_que_quotidienne_4 = view.findViewById(R.id.button_que_quotidienne_4);
		button_que_tout_ou_rien = view.findViewById(R.id.button_que_tout_ou_rien);

		// The host activity must be a RegionSelector or this cast throws ClassCastException. It
		// has to happen before the loop, because every tab is built with it as its context.
		regionSelector = (RegionSelector) getActivity();
		arrayButtons = new SparseArray<TabCategory>();
		
		linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
		// A width of 0 with weight 1.0 gives each of the nine tabs an equal share of the container
		// width. The one params object is reused for every tab.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		// For each i, the id, the label text and the SparseArray key are all set to i, so
		// listener_click can get the chosen number from getId alone.
		for (int i=2; i<=10; i++) {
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
		button_que_lotto_max.setOnClickListener(this);
		button_que_lotto_649.setOnClickListener(this);
		button_que_quebec_max.setOnClickListener(this);
		button_que_quebec_49.setOnClickListener(this);
		button_que_banco_special.setOnClickListener(this);
		button_que_banco.setOnClickListener(this);
		button_que_grande_vie.setOnClickListener(this);
		button_que_quotidienne_2.setOnClickListener(this);
		button_que_quotidienne_3.setOnClickListener(this);
		button_que_quotidienne_4.setOnClickListener(this);
		button_que_tout_ou_rien.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// HandlerCompat.hasCallbacks is true while checkerLoad is still posted on the activity's
		// handler, and every button tap is ignored until it has run.
		if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;
		switch (v.getId()) {
		case R.id.button_que_lotto_max:
			regionSelector.gotoNextActivity(true,
					"que_lotto_max",
					R.drawable.que_lotto_max,
					R.string.que_lotto_max, R.string.menu_help_canada_que_lotto_max,
					R.string.result_canada_que_lotto_max, 7,
					new int[][]{
						{7, 1, 50, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}
					});
			break;
		case R.id.button_que_lotto_649:
			regionSelector.gotoNextActivity(true,
					"que_lotto_649",
					R.drawable.que_lotto_649,
					R.string.que_lotto_649, R.string.menu_help_canada_que_lotto_649,
					R.string.result_canada_que_lotto_649, 7,
					new int[][]{
						{6, 1, 49, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
					});
			break;
		case R.id.button_que_quebec_max:
			regionSelector.gotoNextActivity(true,
					"que_quebec_max",
					R.drawable.que_quebec_max,
					R.string.que_quebec_max, R.string.menu_help_canada_que_quebec_max,
					R.string.result_canada_que_quebec_max, 7,
					new int[][]{
						{7, 1, 50, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}
					});
			break;
		case R.id.button_que_quebec_49:
			regionSelector.gotoNextActivity(true,
					"que_quebec_49",
					R.drawable.que_quebec_49,
					R.string.que_quebec_49, R.string.menu_help_canada_que_quebec_49,
					R.string.result_canada_que_quebec_49, 7,
					new int[][]{
						{6, 1, 49, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
					});
			break;
		// The first value of the row is fixed at 20 here, while que_banco takes it from the tab
		// choice.
		case R.id.button_que_banco_special:
			regionSelector.gotoNextActivity(true,
					"que_banco_special",
					R.drawable.que_banco_special,
					R.string.que_banco_special, R.string.menu_help_canada_que_banco_special,
					R.string.result_canada_que_banco_special, 5,
					new int[][]{
						{20, 1, 70, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
					});
			break;
		// The first value of the row is keno_amount as it stands at tap time. For example, after
		// tapping the tab labelled 6 the row is {6, 1, 70, 1, ...}, and with no tab tapped it is
		// 10.
		case R.id.button_que_banco:
			regionSelector.gotoNextActivity(true,
					"que_banco",
					R.drawable.que_banco,
					R.string.que_banco, R.string.menu_help_canada_que_banco,
					R.string.result_canada_que_banco, 5,
					new int[][]{
						{keno_amount, 1, 70, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
					});
			break;
		// This is the only case in this switch that passes two rows instead of one.
		case R.id.button_que_grande_vie:
			regionSelector.gotoNextActivity(true,
					"que_grande_vie",
					R.drawable.que_grande_vie,
					R.string.que_grande_vie, R.string.menu_help_canada_que_grande_vie,
					R.string.result_canada_que_grande_vie,	7,
					new int[][]{
						{5, 1, 49, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
						{1, 1, 7, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}
					});
			break;
		// The three quotidienne rows have 0 in the second and fourth places, where the other games
		// here have 1, and the first value matches the digit in the game key.
		case R.id.button_que_quotidienne_2:
			regionSelector.gotoNextActivity(true,
					"que_quotidienne_2",
					R.drawable.que_quotidienne_2,
					R.string.que_quotidienne_2, R.string.menu_help_canada_que_quotidienne_2,
					R.string.result_canada_que_quotidienne_2, 7,
					new int[][]{
						{2, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}
					});
			break;
		case R.id.button_que_quotidienne_3:
			regionSelector.gotoNextActivity(true,
					"que_quotidienne_3",
					R.drawable.que_quotidienne_3,
					R.string.que_quotidienne_3, R.string.menu_help_canada_que_quotidienne_3,
					R.string.result_canada_que_quotidienne_3, 7,
					new int[][]{
						{3, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
					});
			break;
		case R.id.button_que_quotidienne_4:
			regionSelector.gotoNextActivity(true,
					"que_quotidienne_4",
					R.drawable.que_quotidienne_4,
					R.string.que_quotidienne_4, R.string.menu_help_canada_que_quotidienne_4,
					R.string.result_canada_que_quotidienne_4, 7,
					new int[][]{
						{4, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}
					});
			break;
		case R.id.button_que_tout_ou_rien:
			regionSelector.gotoNextActivity(true,
					"que_tout_ou_rien",
					R.drawable.que_tout_ou_rien,
					R.string.que_tout_ou_rien, R.string.menu_help_canada_que_tout_ou_rien,
					R.string.result_canada_que_tout_ou_rien, 6,
					new int[][]{
						{12, 1, 24, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}
					});
			break;
		// Taps from any view without a matching id do nothing.
		default:
			break;
		}
	}
	
	/**
	 * As a field initializer it runs when the fragment is constructed, so it is already set when
	 * findViews attaches it to each tab.
	 */
	View.OnClickListener listener_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int v_id = v.getId();
			// Because the tab id was set to its number, tapping the tab labelled 7 stores 7 here,
			// and the banco row then uses that value.
			keno_amount = v_id;
			Utilities.switchTab(arrayButtons, v_id);
		}
	};
}
