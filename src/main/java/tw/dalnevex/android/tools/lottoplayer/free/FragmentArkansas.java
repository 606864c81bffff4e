/*
 * Builds the Arkansas game menu: it inflates a layout of four game buttons plus two midday/evening
 * switches, and hands each button click to the host activity's gotoNextActivity. Cash 3 and Cash 4
 * take their title prefix and result resource from whichever switch option is current, so the
 * switch state chosen before the tap decides what is launched. Clicks are dropped while the host
 * still has its load check queued on its handler.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentArkansas extends Fragment implements View.OnClickListener
{
	private View view;

	private TabCategory button_ar_lotto;
	private TabCategory button_ar_natural_state_jackpot;
	private TabCategory button_ar_cash_3;
	private TabCategory button_ar_cash_4;

	private SwitchableButtons linear_ar_cash_3;
	private SwitchableButtons linear_ar_cash_4;
	
	private RegionSelector regionSelector;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// The root must be stored before findViews runs, because every lookup there goes through
		// this field.
		view = inflater.inflate(R.layout.fragment_arkansas, container, false);
		
		findViews();
		setListeners();
		
		return view;
	}

	private void findViews()
	{
		button_ar_lotto = view.findViewById(R.id.button_ar_lotto);
		button_ar_natural_state_jackpot = view.findViewById(R.id.button_ar_natural_state_jackpot);
		button_ar_cash_3 = view.findViewById(R.id.button_ar_cash_3);
		button_ar_cash_4 = view.findViewById(R.id.button_ar_cash_4);

		linear_ar_cash_3 = view.findViewById(R.id.linear_ar_cash_3);
		// The label array and the result array are given in the same order, so the chosen label
		// and its result resource share an index; the last argument makes midday the starting
		// choice.
		linear_ar_cash_3.createSwitchableButtons(new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
			new int[] {R.string.result_usa_ar_cash_3_midday, R.string.result_usa_ar_cash_3_evening}, R.string.usa_time_midday);

		linear_ar_cash_4 = view.findViewById(R.id.linear_ar_cash_4);
		linear_ar_cash_4.createSwitchableButtons(new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
			new int[] {R.string.result_usa_ar_cash_4_midday, R.string.result_usa_ar_cash_4_evening}, R.string.usa_time_midday);
		
		// The host activity must be a RegionSelector, or this cast throws ClassCastException;
		// onClick relies on its handler, checkerLoad and gotoNextActivity.
		regionSelector = (RegionSelector) getActivity();
	}

	private void setListeners()
	{
		button_ar_lotto.setOnClickListener(this);
		button_ar_natural_state_jackpot.setOnClickListener(this);
		button_ar_cash_3.setOnClickListener(this);
		button_ar_cash_4.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v)
	{
		// HandlerCompat.hasCallbacks reports whether checkerLoad is still posted and not yet run,
		// so a tap made during that window does nothing instead of starting a second launch.
		if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
			return;

		switch (v.getId())
		{
			case R.id.button_ar_lotto:
				// Every case passes false, a fixed game key, a transparent header, title, help and
				// result resources, the value 7 and one row of ints; only the two Cash cases read
				// a switch.
				regionSelector.gotoNextActivity(false, "ar_lotto",
					android.R.color.transparent, R.string.ar_lotto, R.string.menu_help_usa_ar_lotto, R.string.result_usa_ar_lotto, 7,
					new int[][] {{6, 1, 40, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}});
				break;

			case R.id.button_ar_natural_state_jackpot:
				regionSelector.gotoNextActivity(false, "ar_natural_state_jackpot", android.R.color.transparent,
					R.string.ar_natural_state_jackpot, R.string.menu_help_usa_ar_natural_state_jackpot, R.string.result_usa_ar_natural_state_jackpot, 7,
					new int[][] {{5, 1, 39, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}});
				break;
			
			case R.id.button_ar_cash_3:
				// The title is built at click time: the current switch label, a space, then the
				// game name, so choosing evening first gives the evening text followed by the Cash
				// 3 text.
				regionSelector.gotoNextActivity(false, "ar_cash_3", android.R.color.transparent,
					getString(linear_ar_cash_3.getTitle()) + " " + getString(R.string.ar_cash_3), R.string.menu_help_usa_ar_cash_3, linear_ar_cash_3.getResultAddress(), 7,
					new int[][] {{3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}});
				break;

			case R.id.button_ar_cash_4:
				regionSelector.gotoNextActivity(false, "ar_cash_4", android.R.color.transparent,
					getString(linear_ar_cash_4.getTitle()) + " " + getString(R.string.ar_cash_4), R.string.menu_help_usa_ar_cash_4, linear_ar_cash_4.getResultAddress(), 7,
					new int[][] {{4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}});
				break;
		}
	}
}
