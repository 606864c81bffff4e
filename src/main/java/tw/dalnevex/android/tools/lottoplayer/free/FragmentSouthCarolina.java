/*
 * Lists South Carolina games and opens one through the host RegionSelector's gotoNextActivity.
 * Three games carry a SwitchableButtons row with midday and evening variants, built in findViews.
 * At tap time onClick builds the title by joining the selected variant's title, a space and the
 * game name, and takes the result address from the same row. Palmetto cash 5 has no selector and
 * uses fixed resources. Every game passes android.R.color.transparent as the picture, and taps are
 * ignored while the host's checkerLoad runnable is pending.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentSouthCarolina extends Fragment implements OnClickListener {
	
	private View view;
	private RegionSelector regionSelector;
	private TabCategory
		button_sc_pick_3,
		button_sc_pick_4,
		button_sc_cash_pop,
		button_sc_palmetto_cash_5;
	
	/**
	 * Each selector starts on midday and pairs each time with its draw's result string by position
	 * in the two arrays.
	 */
	private SwitchableButtons linear_sc_pick_3;
	private SwitchableButtons linear_sc_pick_4;
	private SwitchableButtons linear_sc_cash_pop;
		
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
view = inflater.inflate(R.layout.fragment_south_carolina, container, false);
		
		// Must run before setListeners, which dereferences the tab fields that findViews fills.
		findViews();
		
		setListeners();
        
        return view;
	}
	private void findViews() {

		button_sc_pick_3 = view.findViewById(R.id.button_sc_pick_3);
		button_sc_pick_4 = view.findViewById(R.id.button_sc_pick_4);
		button_sc_cash_pop = view.findViewById(R.id.button_sc_cash_pop);
		button_sc_palmetto_cash_5 = view.findViewById(R.id.button_sc_palmetto_cash_5);

		linear_sc_pick_3 = view.findViewById(R.id.linear_sc_pick_3);
		linear_sc_pick_3.createSwitchableButtons(
				new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
				new int[] {R.string.result_usa_sc_pick_3_midday, R.string.result_usa_sc_pick_3_evening},
				R.string.usa_time_midday);

		linear_sc_pick_4 = view.findViewById(R.id.linear_sc_pick_4);
		linear_sc_pick_4.createSwitchableButtons(
				new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
				new int[] {R.string.result_usa_sc_pick_4_midday, R.string.result_usa_sc_pick_4_evening},
				R.string.usa_time_midday);

		linear_sc_cash_pop = view.findViewById(R.id.linear_sc_cash_pop);
		linear_sc_cash_pop.createSwitchableButtons(
				new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
				new int[] {R.string.result_usa_sc_cash_pop_midday, R.string.result_usa_sc_cash_pop_evening},
				R.string.usa_time_midday);
		
		// Throws ClassCastException if the host activity is not a RegionSelector; onClick needs
		// its handler and gotoNextActivity.
		regionSelector = ((RegionSelector) getActivity());
		

		
	}
	private void setListeners() {

		button_sc_pick_3.setOnClickListener(this);
		button_sc_pick_4.setOnClickListener(this);
		button_sc_cash_pop.setOnClickListener(this);
		button_sc_palmetto_cash_5.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View view) {
		
		
		// Returns before the switch while checkerLoad is still queued and not yet run on the
		// host's handler.
		if(HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;
		// 正在loading
		// 防連點
		
		switch (view.getId()) {
		case R.id.button_sc_pick_3: {

			int[][] modes = {
					{3, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}
			};
			// With evening selected, the title is the evening text, a space, then the pick 3 name;
			// before any choice it starts with the midday text. The result address comes from the
			// same selector, so it matches that draw time.
			regionSelector.gotoNextActivity(
					false, "sc_pick_3",
					android.R.color.transparent, getString(linear_sc_pick_3.getTitle()) + " " + getString(R.string.sc_pick_3),
					R.string.menu_help_usa_sc_pick_3, linear_sc_pick_3.getResultAddress(),
					7, modes);

			break;
		}
		case R.id.button_sc_pick_4: {

			int[][] modes = {
					{4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(
					false, "sc_pick_4",
					android.R.color.transparent, getString(linear_sc_pick_4.getTitle()) + " " + getString(R.string.sc_pick_4),
					R.string.menu_help_usa_sc_pick_4, linear_sc_pick_4.getResultAddress(),
					7, modes);

			break;
		}
		case R.id.button_sc_cash_pop: {

			int[][] modes = {
					{1, 1, 15, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(
					false, "sc_cash_pop",
					android.R.color.transparent, getString(linear_sc_cash_pop.getTitle()) + " " + getString(R.string.sc_cash_pop),
					R.string.menu_help_usa_sc_cash_pop, linear_sc_cash_pop.getResultAddress(),
					7, modes);

			break;
		}
		case R.id.button_sc_palmetto_cash_5: {

			int[][] modes = {
					{5, 1, 42, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}
			};
			// No selector here, so the title and result are fixed resource ids rather than built
			// strings.
			regionSelector.gotoNextActivity(
					false, "sc_palmetto_cash_5",
					android.R.color.transparent, R.string.sc_palmetto_cash_5,
					R.string.menu_help_usa_sc_palmetto_cash_5, R.string.result_usa_sc_palmetto_cash_5,
					7, modes);

			break;
		}
			
		default:
			break;
		}
	}
}
