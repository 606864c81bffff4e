/*
 * Builds the Australia game menu: five game buttons, plus a three-way day switch that decides
 * which drawing the Lotto button opens. Each click is forwarded to the host activity's
 * gotoNextActivity with a game key, a header drawable, title, help and result resources, the value
 * 7 and one or two int rows. Clicks are ignored while the host's checkerLoad runnable is still
 * posted on its handler.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentAustralia extends Fragment implements View.OnClickListener
{
	private View view;

	private TabCategory button_au_lotto;
	private TabCategory button_au_set_for_life;
	private TabCategory button_au_oz_lotto;
	private TabCategory button_au_powerball;
	private TabCategory button_au_cash_3;

	/**
	 * Its current choice supplies both the title prefix and the result resource that the Lotto
	 * button passes on.
	 */
	private SwitchableButtons linear_au_lotto;
	
	private RegionSelector regionSelector;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.fragment_australia, container, false);
		
		findViews();
		setListeners();
		
		return view;
	}

	private void findViews()
	{
		button_au_lotto = view.findViewById(R.id.button_au_lotto);
		button_au_set_for_life = view.findViewById(R.id.button_au_set_for_life);
		button_au_oz_lotto = view.findViewById(R.id.button_au_oz_lotto);
		button_au_powerball = view.findViewById(R.id.button_au_powerball);
		button_au_cash_3 = view.findViewById(R.id.button_au_cash_3);
		
		linear_au_lotto = view.findViewById(R.id.linear_au_lotto);
		// The third label is paired with result_au_lotto, so the default choice, also the third
		// label, uses the plain Lotto result.
		linear_au_lotto.createSwitchableButtons(new int[] {R.string.au_lotto_monday, R.string.au_lotto_wednesday, R.string.au_lotto_saturday},
			new int[] {R.string.result_au_lotto_monday, R.string.result_au_lotto_wednesday, R.string.result_au_lotto}, R.string.au_lotto_saturday);

		// The host must be a RegionSelector or this cast throws; it is only read later, in
		// onClick.
		regionSelector = (RegionSelector) getActivity();
	}

	private void setListeners()
	{
		button_au_lotto.setOnClickListener(this);
		button_au_set_for_life.setOnClickListener(this);
		button_au_oz_lotto.setOnClickListener(this);
		button_au_powerball.setOnClickListener(this);
		button_au_cash_3.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v)
	{
		// While checkerLoad is still queued on the handler, every button here does nothing, which
		// keeps a pending load from being joined by a second launch.
		if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
			return;

		switch (v.getId())
		{
			case R.id.button_au_lotto:
				// Unlike the other cases, the title is built at click time from the switch label
				// plus the game name, and the result comes from getResultAddress rather than a
				// fixed resource.
				regionSelector.gotoNextActivity(false, "au_lotto",
					R.drawable.au_lotto, getString(linear_au_lotto.getTitle()) + " " + getString(R.string.au_lotto), R.string.menu_help_au_lotto,
					linear_au_lotto.getResultAddress(), 7,
					new int[][] {{6, 1, 45, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}});
				break;

			case R.id.button_au_set_for_life:
				regionSelector.gotoNextActivity(false, "au_set_for_life",
					R.drawable.au_set_for_life, R.string.au_set_for_life, R.string.menu_help_au_set_for_life, R.string.result_au_set_for_life, 7,
					new int[][] {{7, 1, 44, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}});
				break;

			case R.id.button_au_oz_lotto:
				regionSelector.gotoNextActivity(false, "au_oz_lotto",
					R.drawable.au_oz_lotto, R.string.au_oz_lotto, R.string.menu_help_au_oz_lotto, R.string.result_au_oz_lotto, 7,
					new int[][] {{7, 1, 47, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}});
				break;

			case R.id.button_au_powerball:
				// The only case in this file that passes two int rows; the rest pass exactly one.
				regionSelector.gotoNextActivity(false, "au_powerball",
					R.drawable.au_powerball, R.string.au_powerball, R.string.menu_help_au_powerball, R.string.result_au_powerball, 7,
					new int[][] {{7, 1, 35, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
						     {1, 1, 20, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}});
				break;

			case R.id.button_au_cash_3:
				regionSelector.gotoNextActivity(false, "au_cash_3",
					R.drawable.au_cash_3, R.string.au_cash_3, R.string.menu_help_au_cash_3, R.string.result_au_cash_3, 7,
					new int[][] {{3, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}});
				break;
		}
	}
}
