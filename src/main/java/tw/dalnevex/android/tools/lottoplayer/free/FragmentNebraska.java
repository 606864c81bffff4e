/*
 * Shows the Nebraska game buttons and turns a tap into a call to the host RegionSelector's
 * gotoNextActivity, with a freshly built sector table and that game's key, title, help and result
 * strings. onCreateView inflates the layout and runs findViews before setListeners, because the
 * listeners are attached to the fields that findViews fills. Any tap is ignored while the host's
 * handler still has checkerLoad posted, so a second game cannot start during a load.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentNebraska extends Fragment implements View.OnClickListener
{
	private View view;

	private TabCategory button_ne_pick_5;
	private TabCategory button_ne_pick_3;
	private TabCategory button_ne_2by2;
	private RegionSelector regionSelector;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.fragment_nebraska, container, false);
		findViews();
		setListeners();
		return view;
	}

	private void findViews()
	{
		button_ne_pick_5 = view.findViewById(R.id.button_ne_pick_5);
		button_ne_pick_3 = view.findViewById(R.id.button_ne_pick_3);
		button_ne_2by2 = view.findViewById(R.id.button_ne_2by2);
		// The cast ties this fragment to a RegionSelector host; under any other activity it throws
		// ClassCastException.
		regionSelector = (RegionSelector) getActivity();
	}

	private void setListeners()
	{
		button_ne_pick_5.setOnClickListener(this);
		button_ne_pick_3.setOnClickListener(this);
		button_ne_2by2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
    	// Ignore clicks while a load is still pending
    	if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
    		return;
    	
		// Pick 3 rows use 0 and 9 in the second and third slots, where the other games use 1 and a
		// larger bound. The 2by2 table sends two rows that differ only in their ball drawable. An
		// id that matches no case leaves this null and starts nothing.
		int[][] sectors = null;

		switch (v.getId())
		{
		case R.id.button_ne_pick_5:
			sectors = new int[][] {{5, 1, 40, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "ne_pick_5", android.R.color.transparent, R.string.ne_pick_5, R.string.menu_help_usa_ne_pick_5, R.string.result_usa_ne_pick_5, 7, sectors);
			break;
		case R.id.button_ne_pick_3:
			sectors = new int[][] {{3, 0, 9, 0, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "ne_pick_3", android.R.color.transparent, R.string.ne_pick_3, R.string.menu_help_usa_ne_pick_3, R.string.result_usa_ne_pick_3, 7, sectors);
			break;
		case R.id.button_ne_2by2:
			sectors = new int[][] {{2, 1, 26, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}, {2, 1, 26, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "ne_2by2", android.R.color.transparent, R.string.ne_2by2, R.string.menu_help_usa_ne_2by2, R.string.result_usa_ne_2by2, 7, sectors);
			break;
		}
	}
}
