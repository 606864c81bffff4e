/*
 * Builds the Vermont game menu with four game tabs, two of which (Pick 3 and Pick 4) have a
 * SwitchableButtons row for choosing midday or evening. findViews binds the views and configures
 * those rows, setListeners routes the tabs to onClick, and onClick builds the ball table for the
 * tapped game and passes it to the host activity's gotoNextActivity. For the two pick games, the
 * title and result address come from the row's current selection when the tab is tapped.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentVermont extends Fragment implements View.OnClickListener{
	private View view;
	private TabCategory button_vt_megabucks_plus, button_vt_gimme_5;
	private TabCategory button_vt_pick_3, button_vt_pick_4;
	private SwitchableButtons linear_vt_pick_3, linear_vt_pick_4;
    private RegionSelector regionSelector;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	view = inflater.inflate(R.layout.fragment_vermont, container, false); // Do not attach to root, for inflating return View instead of ViewGroup
		findViews();
		setListeners();
    	return view;
    }

	private void findViews(){
		button_vt_gimme_5 = view.findViewById(R.id.button_vt_gimme_5);
		button_vt_megabucks_plus = view.findViewById(R.id.button_vt_megabucks_plus);
		button_vt_pick_3 = view.findViewById(R.id.button_vt_pick_3);
		button_vt_pick_4 = view.findViewById(R.id.button_vt_pick_4);
		
		linear_vt_pick_3 = view.findViewById(R.id.linear_vt_pick_3);
		// Only two draw times here. Labels and results are given in the same order, and midday is
		// named as the starting choice.
		linear_vt_pick_3.createSwitchableButtons
		(
		new int[]{R.string.usa_time_midday, R.string.usa_time_evening}, 
		new int[]{R.string.result_usa_vt_pick_3_midday, R.string.result_usa_vt_pick_3_evening}, 
		R.string.usa_time_midday
		);
		
		linear_vt_pick_4 = view.findViewById(R.id.linear_vt_pick_4);
		linear_vt_pick_4.createSwitchableButtons
		(
		new int[]{R.string.usa_time_midday, R.string.usa_time_evening}, 
		new int[]{R.string.result_usa_vt_pick_4_midday, R.string.result_usa_vt_pick_4_evening}, 
		R.string.usa_time_midday
		);
		
		// The host activity must be a RegionSelector. The cast runs before setListeners, so
		// onClick never sees it unset.
		regionSelector = (RegionSelector) getActivity();
	}
	
	private void setListeners(){
		button_vt_gimme_5.setOnClickListener(this);
		button_vt_megabucks_plus.setOnClickListener(this);
		button_vt_pick_3.setOnClickListener(this);
		button_vt_pick_4.setOnClickListener(this);
	}
	
	// =================================== On click event methods ===================================
	@Override
	public void onClick(View v) {
		// Clicks are ignored while checkerLoad is still pending on the activity's handler.
		if ( HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad) ) return;
		
		switch (v.getId()) {
		case R.id.button_vt_gimme_5: {
			int[][] balls = {{5, 1, 39, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "vt_gimme_5", android.R.color.transparent,
					R.string.vt_gimme_5, R.string.menu_help_usa_vt_gimme_5, R.string.result_usa_vt_gimme_5, 7,
					balls);
			break;
		}
		case R.id.button_vt_megabucks_plus: {
			// Two separate draws: five numbers from 1 to 41, then one from 1 to 6.
			int[][] balls = {{5, 1, 41, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
					{1, 1, 6, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "vt_megabucks_plus", android.R.color.transparent,
					R.string.vt_megabucks_plus, R.string.menu_help_usa_vt_megabucks_plus,
					R.string.result_usa_vt_megabucks_plus, 7, balls);
			break;
		}
		case R.id.button_vt_pick_3: {
			// Digits 0 to 9 with the fourth field 0, unlike the 1 used by the drawn-ball games
			// above.
			int[][] balls = {{3, 0, 9, 0, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "vt_pick_3", android.R.color.transparent,
					getString(linear_vt_pick_3.getTitle()) + " " + 
					getString(R.string.vt_pick_3),
					R.string.menu_help_usa_vt_pick_3, linear_vt_pick_3.getResultAddress(), 7, balls);
			break;
		}
		case R.id.button_vt_pick_4: {
			int[][] balls = {{4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
			// Same composition as Pick 3: the selected time label, a space, then the game name,
			// with the result address of that time.
			regionSelector.gotoNextActivity(false, "vt_pick_4", android.R.color.transparent,
					getString(linear_vt_pick_4.getTitle()) + " " + 
					getString(R.string.vt_pick_4),
					R.string.menu_help_usa_vt_pick_4, linear_vt_pick_4.getResultAddress(), 7, balls);
			break;
		}
		default:
			break;
		}
	}
}
