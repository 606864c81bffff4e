/*
 * Shows North Dakota's single 2by2 game. onCreateView inflates the layout, and findViews finds the
 * button and takes the host activity as a RegionSelector. A tap hands the game to
 * gotoNextActivity, unless the activity's handler still holds its checkerLoad callback.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentNorthDakota extends Fragment implements View.OnClickListener {

	private View view;

	private RegionSelector regionSelector;

	private TabCategory button_nd_2by2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_north_dakota, container, false);

		findViews();
		setListeners();

		return view;
	}

	private void findViews() {
		button_nd_2by2 = view.findViewById(R.id.button_nd_2by2);

		// This cast throws ClassCastException if the host activity is not a RegionSelector, and
		// onClick needs that type.
		regionSelector = (RegionSelector) getActivity();
	}

	private void setListeners() {
		button_nd_2by2.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) {
			return;
		}

		int drawableBallRed = R.drawable.lotto_ball_red;
		int drawableBallSilver = R.drawable.lotto_ball_silver;
		int drawableBallSpecial = R.drawable.lotto_star_gold;
		switch (view.getId()) {
		case R.id.button_nd_2by2:
			// The two rows hold the same numbers and differ only in ball drawable, red first and
			// then silver.
			int[][] array_nd_2by2 = {
					{ 2, 1, 26, 1, drawableBallRed, drawableBallSpecial },
					{ 2, 1, 26, 1, drawableBallSilver, drawableBallSpecial }
			};
			regionSelector.gotoNextActivity(false, "nd_2by2", android.R.color.transparent, R.string.nd_2by2, R.string.menu_help_usa_nd_2by2,
											R.string.result_usa_nd_2by2, 7, array_nd_2by2);
			break;
		}
	}

}
