/*
 * Presents the New Hampshire games, including a row of twelve keno buttons built in code that sets
 * how many numbers the Keno 603 sector uses. onCreateView runs findViews before setListeners;
 * findViews also builds the keno row and the midday/evening switch rows for Pick 3 and Pick 4. A
 * game tap is dropped while the host's handler still holds checkerLoad. Otherwise the tapped
 * game's sector table, key and strings go to RegionSelector.gotoNextActivity. keno_amount is the
 * state shared between the keno row listener and the Keno 603 case.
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

public class FragmentNewHampshire extends Fragment implements View.OnClickListener
{
	private View view;

	private TabCategory button_nh_megabucks_plus;
	private TabCategory button_nh_pick_3;
	private TabCategory button_nh_pick_4;
	private TabCategory button_nh_gimme_5;
	private TabCategory button_nh_keno_603;
	private SwitchableButtons linear_nh_pick_3;
	private SwitchableButtons linear_nh_pick_4;
	private RegionSelector regionSelector;
	private SparseArray<TabCategory> arrayButtons;
	private LinearLayout linear_keno_container_1;

    /**
     * Starts at 12 to match the switchTab(arrayButtons, 12) selection made when the row is built,
     * so change both together.
     */
    private int keno_amount = 12;

    // Selects how many keno numbers to pick; the button id is the amount
    View.OnClickListener listener_click = new View.OnClickListener() {
        @Override
		public void onClick(View v) {
			// This works because each keno button's id was set to its own number, 1 to 12. Tapping
			// button 7 sets keno_amount to 7, and switchTab finds that same button under key 7 in
			// arrayButtons.
			int target = v.getId();
			keno_amount = target;

			Utilities.switchTab(arrayButtons, target);
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.fragment_new_hampshire, container, false);
		findViews();
		setListeners();
		return view;
	}

	private void findViews()
	{
		button_nh_megabucks_plus = view.findViewById(R.id.button_nh_megabucks_plus);
		button_nh_pick_3 = view.findViewById(R.id.button_nh_pick_3);
		button_nh_pick_4 = view.findViewById(R.id.button_nh_pick_4);
		button_nh_gimme_5 = view.findViewById(R.id.button_nh_gimme_5);
		button_nh_keno_603 = view.findViewById(R.id.button_nh_keno_603);
		// Each switch row gets two labels, two result string ids in the same order as the labels,
		// and the midday label as its last argument.
		linear_nh_pick_3 = view.findViewById(R.id.linear_nh_pick_3); linear_nh_pick_3.createSwitchableButtons(new int[] {R.string.usa_time_midday, R.string.usa_time_evening}, new int[] {R.string.result_usa_nh_pick_3_midday, R.string.result_usa_nh_pick_3_evening}, R.string.usa_time_midday);
		linear_nh_pick_4 = view.findViewById(R.id.linear_nh_pick_4); linear_nh_pick_4.createSwitchableButtons(new int[] {R.string.usa_time_midday, R.string.usa_time_evening}, new int[] {R.string.result_usa_nh_pick_4_midday, R.string.result_usa_nh_pick_4_evening}, R.string.usa_time_midday);
		regionSelector = (RegionSelector) getActivity();

		arrayButtons = new SparseArray<>();
		linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);

		// A width of 0 with weight 1.0 makes the twelve buttons share the row width equally; all
		// of them share this one params object.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

		for (int i = 1; i <= 12; i++)
		{
			TabCategory btn = new TabCategory(regionSelector, null);
			// The id serves as the pick count that listener_click reads back, and also as the
			// SparseArray key.
			btn.setId(i);
			btn.setBackgroundResource(R.drawable.tab_bottom);
			btn.setText(Integer.toString(i));
			btn.setOnClickListener(listener_click);
			btn.setLayoutParams(params);
			linear_keno_container_1.addView(btn);
			arrayButtons.put(i, btn);
		}

		Utilities.switchTab(arrayButtons, 12);
	}

	private void setListeners()
	{
		button_nh_megabucks_plus.setOnClickListener(this);
		button_nh_pick_3.setOnClickListener(this);
		button_nh_pick_4.setOnClickListener(this);
		button_nh_gimme_5.setOnClickListener(this);
		button_nh_keno_603.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
    	// Ignore clicks while a load is still pending
    	if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
    		return;
    	
		int[][] sectors = null;

		switch (v.getId())
		{
		case R.id.button_nh_megabucks_plus:
			sectors = new int[][] {{5, 1, 41, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}, {1, 1, 6, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "nh_megabucks_plus", android.R.color.transparent, R.string.nh_megabucks_plus, R.string.menu_help_usa_nh_megabucks_plus, R.string.result_usa_nh_megabucks_plus, 7, sectors);
			break;
		case R.id.button_nh_pick_3:
			sectors = new int[][] {{3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
			// getTitle() yields a string resource id, since getString is applied to it, so the
			// title is that label's text, a space, and the game name. The result string comes from
			// the same switch row rather than from a fixed resource.
			regionSelector.gotoNextActivity(false, "nh_pick_3", android.R.color.transparent, getString(linear_nh_pick_3.getTitle()) + " " + getString(R.string.nh_pick_3), R.string.menu_help_usa_nh_pick_3, linear_nh_pick_3.getResultAddress(), 7, sectors);
			break;
		case R.id.button_nh_pick_4:
			sectors = new int[][] {{4, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "nh_pick_4", android.R.color.transparent, getString(linear_nh_pick_4.getTitle()) + " " + getString(R.string.nh_pick_4), R.string.menu_help_usa_nh_pick_4, linear_nh_pick_4.getResultAddress(), 7, sectors);
			break;
		case R.id.button_nh_gimme_5:
			sectors = new int[][] {{5, 1, 39, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(false, "nh_gimme_5", android.R.color.transparent, R.string.nh_gimme_5, R.string.menu_help_usa_nh_gimme_5, R.string.result_usa_nh_gimme_5, 7, sectors);
			break;
		case R.id.button_nh_keno_603:
			// keno_amount is read at tap time, so the count chosen last in the keno row fills the
			// first slot, or 12 if none was chosen. This is the only case in this fragment that
			// passes true as the first argument.
			sectors = new int[][] {{keno_amount, 1, 80, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
			regionSelector.gotoNextActivity(true, "nh_keno_603", android.R.color.transparent, R.string.nh_keno_603, R.string.menu_help_usa_nh_keno_603, R.string.result_usa_nh_keno_603, 6, sectors);
			break;
		}
	}
}
