/*
 * Builds the California game menu: five game buttons, a midday/evening switch for Daily 3, and a
 * row of ten generated buttons that set a Keno count. The count picker keeps its choice in
 * keno_amount, and Hot Spot copies that value into the first slot of the int row it sends to the
 * host's gotoNextActivity. Other buttons send fixed arguments, except Daily 3, which reads its
 * title and result from the switch.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class FragmentCalifornia extends Fragment implements View.OnClickListener
{
	private View view;

	private TabCategory button_ca_superlotto_plus;
	private TabCategory button_ca_fantasy_5;
	private TabCategory button_ca_daily_4;
	private TabCategory button_ca_daily_3;
	private TabCategory button_ca_hot_spot;

	private SwitchableButtons linear_ca_daily_3;
	/**
	 * Empty container that findViews fills with the ten generated count buttons.
	 */
	private LinearLayout linear_keno_container_1;
	
	private RegionSelector regionSelector;

	/**
	 * Maps each count 1 to 10 to its generated button so Utilities.switchTab can mark the chosen
	 * one; the keys equal the button ids.
	 */
	private SparseArray<TabCategory> arrayButtons;
	/**
	 * Starts at 10, which matches the button findViews highlights, so Hot Spot gets 10 even if no
	 * count is tapped.
	 */
	private int keno_amount = 10;

	/**
	 * The generated buttons' ids are their numbers, so the id is the count itself: tapping the
	 * button labelled 4 stores 4 and switches the highlight to key 4.
	 */
	View.OnClickListener listener_click = new View.OnClickListener()
	{
		@Override
		public void onClick(final View v)
		{
			final int order = v.getId();
			keno_amount = order;
			Utilities.switchTab(arrayButtons, order);
		}
	};

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.fragment_california, container, false);
		
		findViews();
		setListeners();
		
		return view;
	}

	private void findViews()
	{
		button_ca_superlotto_plus = view.findViewById(R.id.button_ca_superlotto_plus);
		button_ca_fantasy_5 = view.findViewById(R.id.button_ca_fantasy_5);
		button_ca_daily_4 = view.findViewById(R.id.button_ca_daily_4);
		button_ca_daily_3 = view.findViewById(R.id.button_ca_daily_3);
		button_ca_hot_spot = view.findViewById(R.id.button_ca_hot_spot);

		linear_ca_daily_3 = view.findViewById(R.id.linear_ca_daily_3);
		linear_ca_daily_3.createSwitchableButtons(new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
			new int[] {R.string.result_usa_ca_daily_3_midday, R.string.result_usa_ca_daily_3_evening}, R.string.usa_time_midday);
		
		// Must run before the loop below, which passes regionSelector as the Context for each new
		// TabCategory; moved later, the loop would pass null.
		regionSelector = (RegionSelector) getActivity();


		arrayButtons = new SparseArray<TabCategory>();
		linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);

		// One params object is shared by all ten buttons; zero width with weight 1 splits the
		// row's width equally among them.
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

		TabCategory buttonKenoChoice;
		for (int i = 1; i <= 10; i++)
		{
			buttonKenoChoice = new TabCategory(regionSelector, null);
			// The listener above reads the count back from this id, so id and label must stay the
			// same number.
			buttonKenoChoice.setId(i);
			buttonKenoChoice.setBackgroundResource(R.drawable.tab_bottom);
			buttonKenoChoice.setText(Integer.toString(i));
			buttonKenoChoice.setOnClickListener(listener_click);
			buttonKenoChoice.setLayoutParams(params);
			linear_keno_container_1.addView(buttonKenoChoice);
			arrayButtons.put(i, buttonKenoChoice);
		}

		// Marks 10 as chosen at startup to agree with the initial keno_amount.
		Utilities.switchTab(arrayButtons, 10);
	}

	private void setListeners()
	{
		button_ca_superlotto_plus.setOnClickListener(this);
		button_ca_fantasy_5.setOnClickListener(this);
		button_ca_daily_4.setOnClickListener(this);
		button_ca_daily_3.setOnClickListener(this);
		button_ca_hot_spot.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v)
	{
		switch (v.getId())
		{
			case R.id.button_ca_superlotto_plus:
				regionSelector.gotoNextActivity(false, "ca_superlotto_plus",
					android.R.color.transparent, R.string.ca_superlotto_plus, R.string.menu_help_usa_ca_superlotto_plus, R.string.result_usa_ca_superlotto_plus, 7,
					new int[][] {{5, 1, 47, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
						     {1, 1, 27, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}});
				break;

			case R.id.button_ca_fantasy_5:
				regionSelector.gotoNextActivity(false, "ca_fantasy_5",
					android.R.color.transparent, R.string.ca_fantasy_5, R.string.menu_help_usa_ca_fantasy_5, R.string.result_usa_ca_fantasy_5, 7,
					new int[][] {{5, 1, 39, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}});
				break;
			
			case R.id.button_ca_daily_4:
				regionSelector.gotoNextActivity(false, "ca_daily_4",
					android.R.color.transparent, R.string.ca_daily_4, R.string.menu_help_usa_ca_daily_4, R.string.result_usa_ca_daily_4, 7,
					new int[][] {{4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}});
				break;

			case R.id.button_ca_daily_3:
				regionSelector.gotoNextActivity(false, "ca_daily_3",
					android.R.color.transparent, getString(linear_ca_daily_3.getTitle()) + " " + getString(R.string.ca_daily_3),
					R.string.menu_help_usa_ca_daily_3, linear_ca_daily_3.getResultAddress(), 7,
					new int[][] {{3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}});
				break;

			case R.id.button_ca_hot_spot:
				// Differs from the other cases: it passes true, the value 5 instead of 7, and the
				// current count as the row's first entry, so choosing 4 sends the row starting 4,
				// 1, 80, 1.
				regionSelector.gotoNextActivity(true, "ca_hot_spot",
					android.R.color.transparent, R.string.ca_hot_spot, R.string.menu_help_usa_ca_hot_spot, R.string.result_usa_ca_hot_spot, 5,
					new int[][] {{keno_amount, 1, 80, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}});
				break;
		}
	}
}
