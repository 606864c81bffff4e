/*
 * Builds the Illinois game menu and hands each tapped game to the host RegionSelector activity.
 * One game launches with fixed values. The other three each own a SwitchableButtons strip offering
 * midday and evening, and their launch uses the strip's current title as a prefix for the screen
 * name and its result address in place of a fixed result resource. findViews must finish before
 * setListeners attaches this fragment as the listener, and the host must be a RegionSelector for
 * the cast to succeed.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentIllinois extends Fragment implements View.OnClickListener {
    private View view;
    private RegionSelector regionSelector;

    // DECLARE COMPONENTS
    private TabCategory button_il_lotto;

    private TabCategory button_il_lucky_day_lotto;
    /**
     * Selects the draw time for the lucky day lotto; index 0 is midday, which is also the starting
     * choice.
     */
    private SwitchableButtons linear_il_lucky_day_lotto;

    private TabCategory button_il_pick_3;
    private SwitchableButtons linear_il_pick_3;

    private TabCategory button_il_pick_4;
    private SwitchableButtons linear_il_pick_4;

    // VIEW CONSTRUCTOR
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_illinois, container, false);

        // setListeners relies on the views found here, so these two calls cannot be swapped.
        findViews();
        setListeners();

        return view;
    }

    private void findViews() {
        button_il_lotto = view.findViewById(R.id.button_il_lotto);

        button_il_lucky_day_lotto = view.findViewById(R.id.button_il_lucky_day_lotto);
        linear_il_lucky_day_lotto = view.findViewById(R.id.linear_il_lucky_day_lotto);
        // Titles and result addresses are matched by position, so adding a third draw time means
        // extending both arrays together.
        linear_il_lucky_day_lotto.createSwitchableButtons(new int[]{
                        R.string.usa_time_midday,
                        R.string.usa_time_evening
                },
                new int[]{
                        R.string.result_usa_il_lucky_day_lotto_midday,
                        R.string.result_usa_il_lucky_day_lotto_evening
                },
                R.string.usa_time_midday);

        button_il_pick_3 = view.findViewById(R.id.button_il_pick_3);
        linear_il_pick_3 = view.findViewById(R.id.linear_il_pick_3);
        linear_il_pick_3.createSwitchableButtons(new int[]{
                        R.string.usa_time_midday,
                        R.string.usa_time_evening
                },
                new int[]{
                        R.string.result_usa_il_pick_3_midday,
                        R.string.result_usa_il_pick_3_evening
                },
                R.string.usa_time_midday);

        button_il_pick_4 = view.findViewById(R.id.button_il_pick_4);
        linear_il_pick_4 = view.findViewById(R.id.linear_il_pick_4);
        linear_il_pick_4.createSwitchableButtons(new int[]{
                        R.string.usa_time_midday,
                        R.string.usa_time_evening
                },
                new int[]{
                        R.string.result_usa_il_pick_4_midday,
                        R.string.result_usa_il_pick_4_evening
                },
                R.string.usa_time_midday);

        // getActivity returns the host here because onCreateView runs while the fragment is
        // attached.
        regionSelector = (RegionSelector) getActivity();
    }

    private void setListeners() {
        button_il_lotto.setOnClickListener(this);
        button_il_lucky_day_lotto.setOnClickListener(this);
        button_il_pick_3.setOnClickListener(this);
        button_il_pick_4.setOnClickListener(this);
    }

    @Override
    public void onClick (View v) {
        // Prevent switching activity if still loading process
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;

        switch (v.getId()) {
            // Main Buttons
            case R.id.button_il_lotto:
                // The only game here without a time selector, so its title and result come
                // straight from resources.
                int[][] il_lotto = new int[][] {
                        { 6, 1, 50, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold }
                };
                regionSelector.gotoNextActivity(false,
                        "il_lotto",
                        android.R.color.transparent,
                        R.string.il_lotto,
                        R.string.menu_help_usa_il_lotto,
                        R.string.result_usa_il_lotto,
                        7,
                        il_lotto);
                break;
            case R.id.button_il_lucky_day_lotto:
                int[][] il_lucky_day_lotto = new int[][] {
                        { 5, 1, 45, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold }
                };
                // Composes the title at tap time, for example the midday label followed by a space
                // and the game name, and takes the result address of the selected draw.
                regionSelector.gotoNextActivity(false,
                        "il_lucky_day_lotto",
                        android.R.color.transparent,
                        getString(linear_il_lucky_day_lotto.getTitle()) + " " + getString(R.string.il_lucky_day_lotto),
                        R.string.menu_help_usa_il_lucky_day_lotto,
                        linear_il_lucky_day_lotto.getResultAddress(),
                        7,
                        il_lucky_day_lotto);
                break;
            case R.id.button_il_pick_3:
                // Pick 3 and pick 4 differ only in the first entry, 3 versus 4, and in which
                // selector they read.
                int[][] il_pick_3 = new int[][] {
                        { 3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold }
                };
                regionSelector.gotoNextActivity(false,
                        "il_pick_3",
                        android.R.color.transparent,
                        getString(linear_il_pick_3.getTitle()) + " " + getString(R.string.il_pick_3),
                        R.string.menu_help_usa_il_pick_3,
                        linear_il_pick_3.getResultAddress(),
                        7,
                        il_pick_3);
                break;
            case R.id.button_il_pick_4:
                int[][] il_pick_4 = new int[][] {
                        { 4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold }
                };
                regionSelector.gotoNextActivity(false,
                        "il_pick_4",
                        android.R.color.transparent,
                        getString(linear_il_pick_4.getTitle()) + " " + getString(R.string.il_pick_4),
                        R.string.menu_help_usa_il_pick_4,
                        linear_il_pick_4.getResultAddress(),
                        7,
                        il_pick_4);
                break;
        }
    }
}
