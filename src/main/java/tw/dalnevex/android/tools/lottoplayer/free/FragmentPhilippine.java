/*
 * Shows nine game buttons for the Philippine region and, when one is tapped, hands that game's
 * fixed description to the hosting activity so it can open the next screen. onCreateView inflates
 * the layout, findViews binds the buttons and takes the activity as a RegionSelector, and
 * setListeners points all nine buttons at this class's onClick; findViews must run first because
 * setListeners uses the fields it fills. onClick ignores taps while the activity still has
 * checkerLoad queued, then matches the view id and calls gotoNextActivity with the game's key,
 * resources and a one-row lottoInfo table.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentPhilippine extends Fragment implements View.OnClickListener {
	
	private View view;
	
	/**
	 * Each of these nine fields is bound in findViews and answers taps through this class's
	 * onClick.
	 */
	private TabCategory button_ph_ultra_658;
	private TabCategory button_ph_grand_655;
	private TabCategory button_ph_super_649;
	private TabCategory button_ph_mega_645;
	private TabCategory button_ph_lotto_642;
	private TabCategory button_ph_6d_lotto;
	private TabCategory button_ph_4d_lotto;
	private TabCategory button_ph_3d_lotto;
	private TabCategory button_ph_2d_lotto;
	
	private LinearLayout linear_keno_container_1;
	
	private SparseArray<TabCategory> arrayButtons;
	
	private int keno_amount = 10;
	
	View.OnClickListener listener_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			keno_amount = v.getId();
			Utilities.switchTab(arrayButtons, keno_amount);
		}
	};
	
	/**
	 * Host activity, cast in findViews; onClick reads its handler and checkerLoad and calls its
	 * gotoNextActivity. A host that is not a RegionSelector makes that cast throw
	 * ClassCastException.
	 */
	private RegionSelector regionSelector;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.fragment_philippine, container, false);
		findViews();
		setListeners();
		return view;
	}
	
	/**
	 * Each field assumes the layout declares its id as a TabCategory. A missing id leaves the field
	 * null, and setListeners then throws.
	 */
	private void findViews() {
		button_ph_ultra_658 = view.findViewById(R.id.button_ph_ultra_658);
		button_ph_grand_655 = view.findViewById(R.id.button_ph_grand_655);
		button_ph_super_649 = view.findViewById(R.id.button_ph_super_649);
		button_ph_mega_645 = view.findViewById(R.id.button_ph_mega_645);
		button_ph_lotto_642 = view.findViewById(R.id.button_ph_lotto_642);
		button_ph_6d_lotto = view.findViewById(R.id.button_ph_6d_lotto);
		button_ph_4d_lotto = view.findViewById(R.id.button_ph_4d_lotto);
		button_ph_3d_lotto = view.findViewById(R.id.button_ph_3d_lotto);
		button_ph_2d_lotto = view.findViewById(R.id.button_ph_2d_lotto);
		// Runs inside onCreateView, after the fragment is attached, so getActivity returns the
		// host here.
		regionSelector = (RegionSelector) getActivity();
	}

	private void setListeners() {
		button_ph_ultra_658.setOnClickListener(this);
		button_ph_grand_655.setOnClickListener(this);
		button_ph_super_649.setOnClickListener(this);
		button_ph_mega_645.setOnClickListener(this);
		button_ph_lotto_642.setOnClickListener(this);
		button_ph_6d_lotto.setOnClickListener(this);
		button_ph_4d_lotto.setOnClickListener(this);
		button_ph_3d_lotto.setOnClickListener(this);
		button_ph_2d_lotto.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// While checkerLoad is still queued on the activity's handler, the tap returns at once, so
		// no game screen opens until that pending work has run or been removed.
		if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;
		
		// Every case builds a one-row table whose last two entries are the ball and star
		// drawables; the four leading numbers are passed on unchanged.
		int[][] lottoInfo;
		switch (v.getId()) {
		case R.id.button_ph_ultra_658:
			lottoInfo = new int[][]{
					{6, 1, 58, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}
			};
			// All nine games pass false first and 7 before the table; the logo, name, help and
			// result resources are each named after the game key.
			regionSelector.gotoNextActivity(false, "ph_ultra_658", R.drawable.ph_ultra_658, R.string.ph_ultra_658, R.string.menu_help_ph_ultra_658, R.string.result_ph_ultra_658, 7, lottoInfo);
			break;
			
		case R.id.button_ph_grand_655:
			lottoInfo = new int[][]{
					{6, 1, 55, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(false, "ph_grand_655", R.drawable.ph_grand_655, R.string.ph_grand_655, R.string.menu_help_ph_grand_655, R.string.result_ph_grand_655, 7, lottoInfo);
			break;
			
		case R.id.button_ph_super_649:
			lottoInfo = new int[][]{
					{6, 1, 49, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(false, "ph_super_649", R.drawable.ph_super_649, R.string.ph_super_649, R.string.menu_help_ph_super_649, R.string.result_ph_super_649, 7, lottoInfo);
			break;
			
		case R.id.button_ph_mega_645:
			lottoInfo = new int[][]{
					{6, 1, 45, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(false, "ph_mega_645", R.drawable.ph_mega_645, R.string.ph_mega_645, R.string.menu_help_ph_mega_645, R.string.result_ph_mega_645, 7, lottoInfo);
			break;
			
		case R.id.button_ph_lotto_642:
			lottoInfo = new int[][]{
					{6, 1, 42, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(false, "ph_lotto_642", R.drawable.ph_lotto_642, R.string.ph_lotto_642, R.string.menu_help_ph_lotto_642, R.string.result_ph_lotto_642, 7, lottoInfo);
			break;
			
		case R.id.button_ph_6d_lotto:
			lottoInfo = new int[][]{
					{6, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(false, "ph_6d_lotto", R.drawable.ph_6d_lotto, R.string.ph_6d_lotto, R.string.menu_help_ph_6d_lotto, R.string.result_ph_6d_lotto, 7, lottoInfo);
			break;
			
		case R.id.button_ph_4d_lotto:
			lottoInfo = new int[][]{
					{4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(false, "ph_4d_lotto", R.drawable.ph_4d_lotto, R.string.ph_4d_lotto, R.string.menu_help_ph_4d_lotto, R.string.result_ph_4d_lotto, 7, lottoInfo);
			break;
			
		case R.id.button_ph_3d_lotto:
			lottoInfo = new int[][]{
					{3, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(false, "ph_3d_lotto", R.drawable.ph_3d_lotto, R.string.ph_3d_lotto, R.string.menu_help_ph_3d_lotto, R.string.result_ph_3d_lotto, 7, lottoInfo);
			break;
			
		// Unlike the 6D, 4D and 3D rows, whose second and third values are 0 and 9, this row uses
		// 1 and 31.
		case R.id.button_ph_2d_lotto:
			lottoInfo = new int[][]{
					{2, 1, 31, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(false, "ph_2d_lotto", R.drawable.ph_2d_lotto, R.string.ph_2d_lotto, R.string.menu_help_ph_2d_lotto, R.string.result_ph_2d_lotto, 7, lottoInfo);
			break;

		// Only the nine buttons register this listener, so any other id is ignored.
		default:
			break;
		}		
	}
}
