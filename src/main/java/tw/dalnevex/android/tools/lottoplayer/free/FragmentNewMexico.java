/*
 * Shows the New Mexico games and, on a tap, hands the host RegionSelector a freshly built sector
 * table together with the game's key and string resources through gotoNextActivity. onCreateView
 * inflates the layout and calls findViews, which also sets up the midday/evening switch rows for
 * Pick 3 Plus and Pick 4 Plus, before setListeners attaches this fragment as the click handler. A
 * tap does nothing while the host's handler still has checkerLoad pending.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentNewMexico extends Fragment implements View.OnClickListener
{
	private View view;

	private TabCategory button_nm_roadrunner_cash;
	private TabCategory button_nm_pick_3_plus;
	private TabCategory button_nm_pick_4_plus;
	private SwitchableButtons linear_nm_pick_3_plus;
	private SwitchableButtons linear_nm_pick_4_plus;
	private RegionSelector regionSelector;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.fragment_new_mexico, container, false);
		findViews();
		setListeners();
		return view;
	}

	private void findViews()
	{
		button_nm_roadrunner_cash = view.findViewById(R.id.button_nm_roadrunner_cash);
		button_nm_pick_3_plus = view.findViewById(R.id.button_nm_pick_3_plus);
		button_nm_pick_4_plus = view.findViewById(R.id.button_nm_pick_4_plus);
		// Each call passes two labels, two result string ids matched to the labels by index, and
		// the midday label as the final argument.
		linear_nm_pick_3_plus = view.findViewById(R.id.linear_nm_pick_3_plus); linear_nm_pick_3_plus.createSwitchableButtons(new int[] {R.string.usa_time_midday, R.string.usa_time_evening}, new int[] {R.string.result_usa_nm_pick_3_plus_midday, R.string.result_usa_nm_pick_3_plus_evening}, R.string.usa_time_midday);
		linear_nm_pick_4_plus = view.findViewById(R.id.linear_nm_pick_4_plus); linear_nm_pick_4_plus.createSwitchableButtons(new int[] {R.string.usa_time_midday, R.string.usa_time_evening}, new int[] {R.string.result_usa_nm_pick_4_plus_midday, R.string.result_usa_nm_pick_4_plus_evening}, R.string.usa_time_midday);
		regionSelector = (RegionSelector) getActivity();
	}

	private void setListeners()
	{
		button_nm_roadrunner_cash.setOnClickListener(this);
		button_nm_pick_3_plus.setOnClickListener(this);
		button_nm_pick_4_plus.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
    	// Ignore clicks while a load is still pending
    	if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
    		return;
    	
		// This stays null if the id matches no case, and then nothing is started. The Pick rows
		// put 0 and 9 in the second and third slots, where Roadrunner Cash uses 1 and 37.
		int[][] sectors = null;

		switch (v.getId())
		{
		case R.id.button_nm_roadrunner_cash:
			sectors = new int[][] {{5, 1, 37, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "nm_roadrunner_cash", android.R.color.transparent, R.string.nm_roadrunner_cash, R.string.menu_help_usa_nm_roadrunner_cash, R.string.result_usa_nm_roadrunner_cash, 7, sectors);
			break;
		case R.id.button_nm_pick_3_plus:
			sectors = new int[][] {{3, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
			// getTitle() gives a string resource id that getString turns into text. The title
			// therefore reads as the row's label, a space, and the game name, and the result
			// string is taken from the same row.
			regionSelector.gotoNextActivity(false, "nm_pick_3_plus", android.R.color.transparent, getString(linear_nm_pick_3_plus.getTitle()) + " " + getString(R.string.nm_pick_3_plus), R.string.menu_help_usa_nm_pick_3_plus, linear_nm_pick_3_plus.getResultAddress(), 7, sectors);
			break;
		case R.id.button_nm_pick_4_plus:
			sectors = new int[][] {{4, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "nm_pick_4_plus", android.R.color.transparent, getString(linear_nm_pick_4_plus.getTitle()) + " " + getString(R.string.nm_pick_4_plus), R.string.menu_help_usa_nm_pick_4_plus, linear_nm_pick_4_plus.getResultAddress(), 7, sectors);
			break;
		}
	}
}
