/*
 * Shows Oklahoma's two games, Cash 5 and Pick 3. onCreateView inflates the layout and wires both
 * buttons to onClick. onClick builds a one-row int array for the tapped game and passes it, with
 * fixed title, help and result resource ids, to the host RegionSelector's gotoNextActivity. Taps
 * are dropped while checkerLoad is still pending on the activity's handler.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentOklahoma extends Fragment implements View.OnClickListener {

	private View view;

	private RegionSelector regionSelector;

	private TabCategory button_ok_cash_5;
	private TabCategory button_ok_pick_3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_oklahoma, container, false);

		// findViews has to come first, because setListeners uses the button fields it assigns.
		findViews();
		setListeners();

		return view;
	}

	private void findViews() {
		button_ok_cash_5 = view.findViewById(R.id.button_ok_cash_5);
		button_ok_pick_3 = view.findViewById(R.id.button_ok_pick_3);

		// This cast throws ClassCastException if the host activity is not a RegionSelector, and
		// onClick relies on that type.
		regionSelector = (RegionSelector) getActivity();
	}

	private void setListeners() {
		button_ok_cash_5.setOnClickListener(this);
		button_ok_pick_3.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Returns with no effect while checkerLoad is still queued on the activity's handler.
		if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) {
			return;
		}
		
		int drawableBallRed = R.drawable.lotto_ball_red;
		int drawableBallPurple = R.drawable.lotto_ball_purple;
		int drawableBallSpecial = R.drawable.lotto_star_gold;
		// Only the two wired button ids are handled; any other id leaves the switch without a
		// call.
		switch (view.getId()) {
		case R.id.button_ok_cash_5:
			int[][] array_ok_cash_5 = {
				{ 5, 1, 36, 1, drawableBallPurple, drawableBallSpecial }
			};
			regionSelector.gotoNextActivity(false, "ok_cash_5", android.R.color.transparent, R.string.ok_cash_5, R.string.menu_help_usa_ok_cash_5,
											R.string.result_usa_ok_cash_5, 7, array_ok_cash_5);
			break;
		case R.id.button_ok_pick_3:
			int[][] array_ok_pick_3 = {
				{ 3, 0, 9, 0, drawableBallRed, drawableBallSpecial }
			};
			regionSelector.gotoNextActivity(false, "ok_pick_3", android.R.color.transparent, R.string.ok_pick_3, R.string.menu_help_usa_ok_pick_3,
											R.string.result_usa_ok_pick_3, 7, array_ok_pick_3);
			break;
		}
	}

}
