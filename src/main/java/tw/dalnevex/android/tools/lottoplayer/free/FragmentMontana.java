/*
 * Shows the Montana game buttons and, on a tap, builds that game's sector table and passes it,
 * with the game's key and string resources, to the host activity's gotoNextActivity. onCreateView
 * inflates the layout, then runs findViews to fill the fields and then setListeners to wire them,
 * so the lookups must come first. The host activity must be a RegionSelector, because it is cast
 * to one and its handler and checkerLoad are read on every click.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentMontana extends Fragment implements View.OnClickListener
{
	private View view;

	private TabCategory button_mt_montana_cash;
	private TabCategory button_mt_big_sky_bonus;
	private RegionSelector regionSelector;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.fragment_montana, container, false);
		findViews();
		setListeners();
		return view;
	}

	private void findViews()
	{
		button_mt_montana_cash = view.findViewById(R.id.button_mt_montana_cash);
		button_mt_big_sky_bonus = view.findViewById(R.id.button_mt_big_sky_bonus);
		// getActivity() is cast directly, so hosting this fragment in any activity that is not a
		// RegionSelector throws ClassCastException here.
		regionSelector = (RegionSelector) getActivity();
	}

	private void setListeners()
	{
		button_mt_montana_cash.setOnClickListener(this);
		button_mt_big_sky_bonus.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
    	// Ignore clicks while a load is still pending
    	if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
    		return;
    	
		// Each sector row holds four ints followed by a ball drawable and a star drawable; Big Sky
		// Bonus sends two rows and Montana Cash sends one. An id that matches no case leaves this
		// null and calls nothing.
		int[][] sectors = null;

		switch (v.getId())
		{
		case R.id.button_mt_montana_cash:
			sectors = new int[][] {{5, 1, 45, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "mt_montana_cash", android.R.color.transparent, R.string.mt_montana_cash, R.string.menu_help_usa_mt_montana_cash, R.string.result_usa_mt_montana_cash, 7, sectors);
			break;
		case R.id.button_mt_big_sky_bonus:
			sectors = new int[][] {{4, 1, 31, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}, {1, 1, 16, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "mt_big_sky_bonus", android.R.color.transparent, R.string.mt_big_sky_bonus, R.string.menu_help_usa_mt_big_sky_bonus, R.string.result_usa_mt_big_sky_bonus, 7, sectors);
			break;
		}
	}
}
