/*
 * Shows South African games and opens the chosen one through the host RegionSelector's
 * gotoNextActivity. Lotto and powerball each have a SwitchableButtons row, built in findViews from
 * matching arrays of variant titles and result strings. At tap time onClick reads the selected
 * variant's title and result address from that row, so the screen opened follows the current
 * choice. Taps are dropped while the host's checkerLoad runnable is pending on its handler.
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

public class FragmentSouthAfrica extends Fragment implements OnClickListener {

	
	private View view;
	private RegionSelector regionSelector;
	private TabCategory
		button_sa_lotto,
		button_sa_powerball,
		button_sa_daily_lotto;

	/**
	 * Variant selectors for lotto and powerball. Only onClick reads them, so a change of selection
	 * takes effect on the next tap.
	 */
	private SwitchableButtons linear_sa_lotto;
	private SwitchableButtons linear_sa_powerball;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		
        view = inflater.inflate(R.layout.fragment_south_africa, container, false);
		
		findViews();
		
		setListeners();
        
        return view;
	}

	private void findViews() {

		button_sa_lotto = view.findViewById(R.id.button_sa_lotto);
		button_sa_powerball = view.findViewById(R.id.button_sa_powerball);
		button_sa_daily_lotto = view.findViewById(R.id.button_sa_daily_lotto);
		
		linear_sa_lotto = view.findViewById(R.id.linear_sa_lotto);
		// Titles and result strings are listed in the same order, entry by entry. The last
		// argument names the title to start with, here the first entry.
		linear_sa_lotto.createSwitchableButtons(
				new int[] {R.string.sa_lotto, R.string.sa_lotto_plus_1, R.string.sa_lotto_plus_2},
				new int[] {R.string.result_sa_lotto, R.string.result_sa_lotto_plus_1, R.string.result_sa_lotto_plus_2},
				R.string.sa_lotto);
		
		linear_sa_powerball = view.findViewById(R.id.linear_sa_powerball);
		linear_sa_powerball.createSwitchableButtons(
				new int[] {R.string.sa_powerball, R.string.sa_powerball_plus},
				new int[] {R.string.result_sa_powerball, R.string.result_sa_powerball_plus},
				R.string.sa_powerball);
		
		// Throws ClassCastException if the host activity is not a RegionSelector; onClick
		// dereferences this field on every tap.
		regionSelector = ((RegionSelector) getActivity());
		

		
	}
	private void setListeners() {
		
		button_sa_lotto.setOnClickListener(this);
		button_sa_powerball.setOnClickListener(this);
		button_sa_daily_lotto.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View view) {
		
		
		// Returns before the switch while checkerLoad is posted and not yet run on the host's
		// handler.
		if(HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;
		// 正在loading
		// 防連點
		
		switch (view.getId()) {
		case R.id.button_sa_daily_lotto: {

			int[][] modes = {
					{5, 1, 36, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
			};
			// Daily lotto has no variant selector, so its title and result come straight from
			// fixed resource ids.
			regionSelector.gotoNextActivity(
					true, "sa_daily_lotto",
					R.drawable.sa_daily_lotto, R.string.sa_daily_lotto,
					R.string.menu_help_sa_daily_lotto, R.string.result_sa_daily_lotto,
					7, modes);

			break;
		}
		case R.id.button_sa_lotto: {

			int[][] modes = {
					{6, 1, 52, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}
			};
			// The title is the selected variant's title, already a full game name. The result
			// address comes from the same selector, so the two stay in step.
			regionSelector.gotoNextActivity(
					true, "sa_lotto",
					R.drawable.sa_lotto, getString(linear_sa_lotto.getTitle()),
					R.string.menu_help_sa_lotto, linear_sa_lotto.getResultAddress(),
					7, modes);

			break;
		}
		case R.id.button_sa_powerball: {

			int[][] modes = {
					{5, 1, 50, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
					{1, 1, 20, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}
			};
			// Passes two mode rows; the title and result address are read from the powerball
			// selector at the moment of the tap.
			regionSelector.gotoNextActivity(
					true, "sa_powerball",
					R.drawable.sa_powerball, getString(linear_sa_powerball.getTitle()),
					R.string.menu_help_sa_powerball, linear_sa_powerball.getResultAddress(),
					7, modes);

			break;
		}
			
		default:
			break;
		}
	}
}
