package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

/**
 * Lists the Arizona games: The Pick, Triple Twist, Fantasy 5 and Pick 3.
 */
public class FragmentArizona extends Fragment implements View.OnClickListener {

	private View view;

	private RegionSelector regionSelector;

	private TabCategory button_az_the_pick, button_az_triple_twist, button_az_fantasy_5, button_az_pick_3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_arizona, container, false);

		findViews();
		setListeners();

		return view;
	}

	private void findViews() {
		button_az_the_pick = view.findViewById(R.id.button_az_the_pick);
		button_az_triple_twist = view.findViewById(R.id.button_az_triple_twist);
		button_az_fantasy_5 = view.findViewById(R.id.button_az_fantasy_5);
		button_az_pick_3 = view.findViewById(R.id.button_az_pick_3);

		regionSelector = (RegionSelector) getActivity();
	}

	private void setListeners() {
		button_az_the_pick.setOnClickListener(this);
		button_az_triple_twist.setOnClickListener(this);
		button_az_fantasy_5.setOnClickListener(this);
		button_az_pick_3.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A tap while checkerLoad is still pending on the handler does nothing.
		if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) {
			return;
		}

		switch (v.getId()) {
		case R.id.button_az_the_pick:
			regionSelector.gotoNextActivity(false, "az_the_pick", android.R.color.transparent, R.string.az_the_pick, R.string.menu_help_usa_az_the_pick,
											R.string.result_usa_az_the_pick, 7,
											new int[][] {{ 6, 1, 44, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold }});
			break;
		case R.id.button_az_triple_twist:
			regionSelector.gotoNextActivity(false, "az_triple_twist", android.R.color.transparent, R.string.az_triple_twist, R.string.menu_help_usa_az_triple_twist,
											R.string.result_usa_az_triple_twist, 7,
											new int[][] {{ 6, 1, 42, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold }});
			break;
		case R.id.button_az_fantasy_5:
			regionSelector.gotoNextActivity(false, "az_fantasy_5", android.R.color.transparent, R.string.az_fantasy_5, R.string.menu_help_usa_az_fantasy_5,
											R.string.result_usa_az_fantasy_5, 7,
											new int[][] {{ 5, 1, 41, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold }});
			break;
		case R.id.button_az_pick_3:
			regionSelector.gotoNextActivity(false, "az_pick_3", android.R.color.transparent, R.string.az_pick_3, R.string.menu_help_usa_az_pick_3,
											R.string.result_usa_az_pick_3, 7,
											new int[][] {{ 3, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold }});
			break;
		}
	}

}
