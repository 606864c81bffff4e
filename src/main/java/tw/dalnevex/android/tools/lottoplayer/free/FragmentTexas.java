/*
 * Builds the Texas game menu. onCreateView inflates the layout, findViews binds six game tabs and
 * sets up three draw-time selectors, and setListeners routes every tab to onClick. Pick 3, All or
 * Nothing and Daily 4 each have a SwitchableButtons row, and that row's current title and result
 * address are read when the game tab is tapped; the other games pass fixed resources. onClick
 * builds a ball table for the tapped game and hands it, with its titles and resources, to the host
 * activity's gotoNextActivity. The host activity must be a RegionSelector, because findViews casts
 * it and every click reads its handler.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentTexas extends Fragment implements View.OnClickListener{
	/**
	 * Root returned by onCreateView. findViews searches only inside it, so it must be assigned
	 * before findViews runs.
	 */
	private View view;
	private TabCategory button_tx_lotto_texas, button_tx_texas_two_step;
	private TabCategory button_tx_pick_3, button_tx_all_or_nothing, button_tx_daily_4, button_tx_cash_five;
	private SwitchableButtons linear_tx_pick_3, linear_tx_all_or_nothing, linear_tx_daily_4;
    private RegionSelector regionSelector;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	view = inflater.inflate(R.layout.fragment_texas, container, false); // Do not attach to root, for inflating return View instead of ViewGroup
		findViews();
		setListeners();
    	return view;
    }

	private void findViews(){
		button_tx_lotto_texas = view.findViewById(R.id.button_tx_lotto_texas);
		button_tx_texas_two_step = view.findViewById(R.id.button_tx_texas_two_step);
		button_tx_all_or_nothing = view.findViewById(R.id.button_tx_all_or_nothing);
		button_tx_pick_3 = view.findViewById(R.id.button_tx_pick_3);
		button_tx_daily_4 = view.findViewById(R.id.button_tx_daily_4);
		button_tx_cash_five = view.findViewById(R.id.button_tx_cash_five);
		
		linear_tx_all_or_nothing = view.findViewById(R.id.linear_tx_all_or_nothing);
		// The label and result arrays go in matching order, morning with the morning result and so
		// on. The last argument repeats the first label. This row's getTitle and getResultAddress
		// are read only when the All or Nothing tab is clicked.
		linear_tx_all_or_nothing.createSwitchableButtons
			(
			new int[]{R.string.usa_time_morning, R.string.usa_time_midday, R.string.usa_time_evening, R.string.usa_time_night}, 
			new int[]{R.string.result_usa_tx_all_or_nothing_morning, R.string.result_usa_tx_all_or_nothing_midday,
			R.string.result_usa_tx_all_or_nothing_evening, R.string.result_usa_tx_all_or_nothing_night}, 
			R.string.usa_time_morning);
		
		linear_tx_pick_3 = view.findViewById(R.id.linear_tx_pick_3);
		linear_tx_pick_3.createSwitchableButtons
		(
		new int[]{R.string.usa_time_morning, R.string.usa_time_midday, R.string.usa_time_evening, R.string.usa_time_night}, 
		new int[]{R.string.result_usa_tx_pick_3_morning, R.string.result_usa_tx_pick_3_midday, 
		R.string.result_usa_tx_pick_3_evening, R.string.result_usa_tx_pick_3_night}, 
		R.string.usa_time_morning);
		
		linear_tx_daily_4 = view.findViewById(R.id.linear_tx_daily_4);
		linear_tx_daily_4.createSwitchableButtons
		(
		new int[]{R.string.usa_time_morning, R.string.usa_time_midday, R.string.usa_time_evening, R.string.usa_time_night}, 
		new int[]{R.string.result_usa_tx_daily_4_morning, R.string.result_usa_tx_daily_4_midday, 
		R.string.result_usa_tx_daily_4_evening, R.string.result_usa_tx_daily_4_night}, 
		R.string.usa_time_morning);
		
		// The cast throws ClassCastException if the fragment is placed in any other activity. It
		// is set here, before setListeners runs, so no click can reach onClick with a null
		// regionSelector.
		regionSelector = (RegionSelector) getActivity();
	}
	
	private void setListeners(){
		button_tx_lotto_texas.setOnClickListener(this);
		button_tx_texas_two_step.setOnClickListener(this);
		button_tx_all_or_nothing.setOnClickListener(this);
		button_tx_pick_3.setOnClickListener(this);
		button_tx_daily_4.setOnClickListener(this);
		button_tx_cash_five.setOnClickListener(this);
	}
	
	// =================================== On click event methods ===================================
	@Override
	public void onClick(View v) {
		// Taps are dropped while the activity's handler still has checkerLoad queued, so no game
		// is launched until that callback has run or been removed.
		if ( HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad) ) return;
		
		// Each row: amount, min, max, unrepeatable, main ball image, star ball image
		switch (v.getId()) {
		case R.id.button_tx_lotto_texas: {
			int[][] balls = {{6, 1, 54, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "tx_lotto_texas", android.R.color.transparent,
					R.string.tx_lotto_texas, R.string.menu_help_usa_tx_lotto_texas,
					R.string.result_usa_tx_lotto_texas, 7, balls);
			break;
		}
		case R.id.button_tx_texas_two_step: {
			// Two rows give two separate draws: four numbers from 1 to 35, then one more from 1 to
			// 35 with its own blue image.
			int[][] balls = {{4, 1, 35, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
					{1, 1, 35, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "tx_texas_two_step", android.R.color.transparent,
					R.string.tx_texas_two_step, R.string.menu_help_usa_tx_texas_two_step,
					R.string.result_usa_tx_texas_two_step, 7, balls);
			break;
		}
		case R.id.button_tx_all_or_nothing: {
			int[][] balls = {{12, 1, 24, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
			// The title is composed at tap time from the selected time label, a space, then the
			// game name, so it is passed as a String rather than a resource id. The result address
			// likewise follows whichever time is selected.
			regionSelector.gotoNextActivity(false, "tx_all_or_nothing", android.R.color.transparent,
					getString(linear_tx_all_or_nothing.getTitle()) + " " + 
					getString(R.string.tx_all_or_nothing),
					R.string.menu_help_usa_tx_all_or_nothing, linear_tx_all_or_nothing.getResultAddress(), 6, balls);
			break;
		}
		case R.id.button_tx_pick_3: {
			// Digit game: three values from 0 to 9, with the fourth field 0 where the drawn-ball
			// games use 1.
			int[][] balls = {{3, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "tx_pick_3", android.R.color.transparent,
					getString(linear_tx_pick_3.getTitle()) + " " + 
					getString(R.string.tx_pick_3),
					R.string.menu_help_usa_tx_pick_3, linear_tx_pick_3.getResultAddress(), 7, balls);
			break;
		}
		case R.id.button_tx_daily_4: {
			int[][] balls = {{4, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
			// Same composition as Pick 3, e.g. the evening label, a space and the Daily 4 name,
			// with the evening result address.
			regionSelector.gotoNextActivity(false, "tx_daily_4", android.R.color.transparent,
					getString(linear_tx_daily_4.getTitle()) + " " + 
					getString(R.string.tx_daily_4),
					R.string.menu_help_usa_tx_daily_4, linear_tx_daily_4.getResultAddress(), 7, balls);
			break;
		}
		case R.id.button_tx_cash_five: {
			int[][] balls = {{5, 1, 35, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "tx_cash_five", android.R.color.transparent,
					R.string.tx_cash_five, R.string.menu_help_usa_tx_cash_five,
					R.string.result_usa_tx_cash_five, 7, balls);
			break;
		}
		default:
			break;
		}
	}
}
