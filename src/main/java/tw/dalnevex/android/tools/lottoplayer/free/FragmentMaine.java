/*
 * Builds the Maine game menu. findViews looks up four game tabs and sets up midday/evening
 * switches for the pick 3 and pick 4 games, and setListeners routes the tabs to onClick. onClick
 * does nothing while the host activity's handler still holds checkerLoad; otherwise it calls
 * gotoNextActivity with the game's key, strings and number rows. For the pick games the title and
 * result resource come from the switch's current choice rather than fixed resources.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentMaine extends Fragment implements View.OnClickListener {
	private View view;
	private TabCategory button_me_megabucks_plus, button_me_gimme_5, button_me_pick_3, button_me_pick_4;
	private SwitchableButtons linear_me_pick_3, linear_me_pick_4;
	private RegionSelector regionSelector;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	view = inflater.inflate(R.layout.fragment_maine, container, false);
    	findViews();
    	setListeners();
        return view;
    }
    private void findViews(){
    	button_me_megabucks_plus = view.findViewById(R.id.button_me_megabucks_plus);
    	button_me_gimme_5 = view.findViewById(R.id.button_me_gimme_5);        
    	button_me_pick_3 = view.findViewById(R.id.button_me_pick_3);
    	button_me_pick_4 = view.findViewById(R.id.button_me_pick_4);
    	linear_me_pick_3 = view.findViewById(R.id.linear_me_pick_3);
    	// The two arrays pair up by index, title with result resource, and the last argument makes
    	// midday the starting choice.
    	linear_me_pick_3.createSwitchableButtons(
    			new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
    			new int[]{R.string.result_usa_me_pick_3_midday, R.string.result_usa_me_pick_3_evening},
    			R.string.usa_time_midday);
    	linear_me_pick_4 = view.findViewById(R.id.linear_me_pick_4);
    	linear_me_pick_4.createSwitchableButtons(
    			new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
    			new int[]{R.string.result_usa_me_pick_4_midday, R.string.result_usa_me_pick_4_evening},
    			R.string.usa_time_midday);
    	// Cast to the host activity; only onClick uses it, so it can be assigned after the
    	// switches are built.
    	regionSelector = (RegionSelector) getActivity();
    }
    private void setListeners(){
    	button_me_megabucks_plus.setOnClickListener(this);
    	button_me_gimme_5.setOnClickListener(this);
    	button_me_pick_3.setOnClickListener(this);
    	button_me_pick_4.setOnClickListener(this);
    }
	@Override
	public void onClick(View v) {
		// Ignore clicks while a load is still pending
		if(HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
		{
			return;
		}
		switch(v.getId()){
        case R.id.button_me_megabucks_plus:
    		// Megabucks plus is the only game here that passes two rows, each with six ints ending
    		// in two drawable ids.
    		regionSelector.gotoNextActivity(false, "me_megabucks_plus", android.R.color.transparent, R.string.me_megabucks_plus, R.string.menu_help_usa_me_megabucks_plus, 
    				R.string.result_usa_me_megabucks_plus, 7,
    	    		new int[][]{{5, 1, 41, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold, 
    	    					},{1, 1, 6, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}});
    		break;
		case R.id.button_me_gimme_5:
			regionSelector.gotoNextActivity(false, "me_gimme_5", android.R.color.transparent, R.string.me_gimme_5, R.string.menu_help_usa_me_gimme_5, 
				R.string.result_usa_me_gimme_5, 7,
	    		new int[][]{{5, 1, 39, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold, 
	    					}});
			break;
		case R.id.button_me_pick_3:
			// getTitle returns a string resource id, so the title is the chosen time's name, a
			// space, then the game name; getResultAddress supplies the result resource for the
			// same choice.
			regionSelector.gotoNextActivity(false, "me_pick_3", android.R.color.transparent, 
					getString(linear_me_pick_3.getTitle()) + " " + getString(R.string.me_pick_3), 
					R.string.menu_help_usa_me_pick_3, linear_me_pick_3.getResultAddress(), 7,
	    		new int[][]{{3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold, 
	    					}});
			break;
		case R.id.button_me_pick_4:
			regionSelector.gotoNextActivity(false, "me_pick_4", android.R.color.transparent,
					getString(linear_me_pick_4.getTitle()) + " " + getString(R.string.me_pick_4), 
					R.string.menu_help_usa_me_pick_4, linear_me_pick_4.getResultAddress(), 7,
	    		new int[][]{{4, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold, 
	    					}});
			// Pick 4 repeats the pick 3 pattern with its own switch, so both titles change when
			// the user flips between midday and evening.
			break;
		}
	}

}
