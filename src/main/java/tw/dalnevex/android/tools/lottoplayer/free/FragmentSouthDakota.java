/*
 * Shows the single South Dakota game tab and opens it through the host RegionSelector's
 * gotoNextActivity, with fixed title, help and result resources and one mode row. onCreateView
 * inflates the layout, findViews looks up the tab and casts the host activity, and setListeners
 * wires the tab to onClick.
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

public class FragmentSouthDakota extends Fragment implements OnClickListener {

	private View view;
	private RegionSelector regionSelector;
	private TabCategory button_sd_dakota_cash;
		
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
	
		view = inflater.inflate(R.layout.fragment_south_dakota, container, false);
		
		findViews();
		
		setListeners();
        
        return view;
	}
		
	private void findViews() {

		button_sd_dakota_cash = view.findViewById(R.id.button_sd_dakota_cash);
		
		// Throws ClassCastException if the host activity is not a RegionSelector; onClick relies
		// on this field for every tap.
		regionSelector = ((RegionSelector) getActivity());
		
	}
	private void setListeners() {

		button_sd_dakota_cash.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View view) {
		
		
		// Returns before the switch while checkerLoad is posted and not yet run on the host's
		// handler.
		if(HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;
		// 正在loading
		// 防連點
		
		switch (view.getId()) {
		case R.id.button_sd_dakota_cash: {

			int[][] modes = {
					{5, 1, 35, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}
			};
			// Passes a transparent colour resource in the place where other regions pass a game
			// picture.
			regionSelector.gotoNextActivity(
					false, "sd_dakota_cash",
					android.R.color.transparent, R.string.sd_dakota_cash,
					R.string.menu_help_usa_sd_dakota_cash, R.string.result_usa_sd_dakota_cash,
					7, modes);

			break;
		}
			
		default:
			break;
		}
	}
}
