/*
 * Builds the Idaho game menu and sends each tapped game to the host RegionSelector activity with a
 * fixed parameter row. Two of the games carry a SwitchableButtons strip that lets the user choose
 * between a midday and an evening draw. The click handler reads that choice at launch, using its
 * title as a prefix for the screen name and its result address for the results. findViews must run
 * before setListeners, and it sets regionSelector at its end, before any tap can reach onClick.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentIdaho extends Fragment implements View.OnClickListener {
    private View view;
    private RegionSelector regionSelector;

    // DECLARE COMPONENTS
    private TabCategory button_id_5_star_draw;
    private TabCategory button_id_idaho_cash;
    private TabCategory button_id_weekly_grand;

    private TabCategory button_id_pick_3;
    /**
     * Midday/evening selector for the pick 3 game; its current choice decides the title prefix and
     * the result address used in onClick.
     */
    private SwitchableButtons linear_id_pick_3;

    private TabCategory button_id_pick_4;
    private SwitchableButtons linear_id_pick_4;

    // VIEW CONSTRUCTOR
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_idaho, container, false);

        // Order matters, because setListeners uses the fields that findViews fills.
        findViews();
        setListeners();

        return view;
    }

    private void findViews() {
        button_id_5_star_draw = view.findViewById(R.id.button_id_5_star_draw);
        button_id_idaho_cash = view.findViewById(R.id.button_id_idaho_cash);
        button_id_weekly_grand = view.findViewById(R.id.button_id_weekly_grand);

        button_id_pick_3 = view.findViewById(R.id.button_id_pick_3);
        linear_id_pick_3 = view.findViewById(R.id.linear_id_pick_3);
        // The two arrays pair up by index, so the first title goes with the first result address
        // and the second with the second; the last argument makes the midday entry the starting
        // choice.
        linear_id_pick_3.createSwitchableButtons(new int[]{
                        R.string.usa_time_midday,
                        R.string.usa_time_evening
                },
                new int[]{
                        R.string.result_usa_id_pick_3_midday,
                        R.string.result_usa_id_pick_3_evening
                },
                R.string.usa_time_midday);

        button_id_pick_4 = view.findViewById(R.id.button_id_pick_4);
        linear_id_pick_4 = view.findViewById(R.id.linear_id_pick_4);
        linear_id_pick_4.createSwitchableButtons(new int[]{
                        R.string.usa_time_midday,
                        R.string.usa_time_evening
                },
                new int[]{
                        R.string.result_usa_id_pick_4_midday,
                        R.string.result_usa_id_pick_4_evening
                },
                R.string.usa_time_midday);

        // Assigned last, because nothing in findViews needs it; only onClick uses it.
        regionSelector = (RegionSelector) getActivity();
    }

    private void setListeners() {
        button_id_5_star_draw.setOnClickListener(this);
        button_id_idaho_cash.setOnClickListener(this);
        button_id_weekly_grand.setOnClickListener(this);
        button_id_pick_3.setOnClickListener(this);
        button_id_pick_4.setOnClickListener(this);
    }

    /**
     * A tap while checkerLoad is still posted on the host's handler is ignored, not deferred.
     */
    @Override
    public void onClick (View v) {
        // Prevent switching activity if still loading process
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;

        switch (v.getId()) {
            // Main Buttons
            case R.id.button_id_5_star_draw:
                // Same fixed row as the idaho cash case except for the ball drawable; none of
                // these entries depend on user input.
                int[][] id_5_star_draw = new int[][] {
                        { 5, 1, 45, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold }
                };
                regionSelector.gotoNextActivity(false,
                        "id_5_star_draw",
                        android.R.color.transparent,
                        R.string.id_5_star_draw,
                        R.string.menu_help_usa_id_5_star_draw,
                        R.string.result_usa_id_5_star_draw,
                        7,
                        id_5_star_draw);
                break;
            case R.id.button_id_idaho_cash:
                int[][] id_idaho_cash = new int[][] {
                        { 5, 1, 45, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold }
                };
                regionSelector.gotoNextActivity(false,
                        "id_idaho_cash",
                        android.R.color.transparent,
                        R.string.id_idaho_cash,
                        R.string.menu_help_usa_id_idaho_cash,
                        R.string.result_usa_id_idaho_cash,
                        7,
                        id_idaho_cash);
                break;
            case R.id.button_id_weekly_grand:
                int[][] id_weekly_grand = new int[][] {
                        { 5, 1, 32, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold }
                };
                // Differs from the two fixed games above only in its third entry, 32 instead of
                // 45, and in its ball drawable.
                regionSelector.gotoNextActivity(false,
                        "id_weekly_grand",
                        android.R.color.transparent,
                        R.string.id_weekly_grand,
                        R.string.menu_help_usa_id_weekly_grand,
                        R.string.result_usa_id_weekly_grand,
                        7,
                        id_weekly_grand);
                break;
            case R.id.button_id_pick_3:
                int[][] id_pick_3 = new int[][] {
                        { 3, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold }
                };
                // The title is built as a String at tap time, for example the evening label, a
                // space and the pick 3 name, whereas the fixed games pass a string resource id.
                regionSelector.gotoNextActivity(false,
                        "id_pick_3",
                        android.R.color.transparent,
                        getString(linear_id_pick_3.getTitle()) + " " + getString(R.string.id_pick_3),
                        R.string.menu_help_usa_id_pick_3,
                        linear_id_pick_3.getResultAddress(),
                        7,
                        id_pick_3);
                break;
            case R.id.button_id_pick_4:
                int[][] id_pick_4 = new int[][] {
                        { 4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold }
                };
                // Reads the pick 4 selector, which is separate from the pick 3 one, so each game
                // keeps its own draw time.
                regionSelector.gotoNextActivity(false,
                        "id_pick_4",
                        android.R.color.transparent,
                        getString(linear_id_pick_4.getTitle()) + " " + getString(R.string.id_pick_4),
                        R.string.menu_help_usa_id_pick_4,
                        linear_id_pick_4.getResultAddress(),
                        7,
                        id_pick_4);
                break;
        }
    }
}
