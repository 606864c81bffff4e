/*
 * Lists three Colorado games and launches the play screen for the tapped one through the hosting
 * RegionSelector, describing each game's balls in a ballSetups table. Pick 3 has a midday or
 * evening switch, and its current title and result address are read at click time. Clicks are
 * dropped while the activity's handler still holds checkerLoad.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentColorado extends Fragment implements View.OnClickListener {
    private View view;
    private TabCategory button_co_lotto, button_co_cash_5, button_co_pick_3;
    /**
     * Holds the draw-time choice for Pick 3.
     */
    private SwitchableButtons linear_co_pick_3; // switchable_buttons

    private RegionSelector regionSelector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_colorado, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_co_lotto = view.findViewById(R.id.button_co_lotto);
        button_co_cash_5 = view.findViewById(R.id.button_co_cash_5);
        button_co_pick_3 = view.findViewById(R.id.button_co_pick_3);

        /* switchable_buttons */
        linear_co_pick_3 = view.findViewById(R.id.linear_co_pick_3);
        // The first array gives the titles and the second the result addresses in the same order;
        // midday is the initial choice.
        linear_co_pick_3.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_co_pick_3_midday, R.string.result_usa_co_pick_3_evening},
                R.string.usa_time_midday);

        // Set during onCreateView, so regionSelector exists for any click that the view can
        // receive.
        regionSelector = (RegionSelector) getActivity();
    }

    private void setListeners() {
        button_co_lotto.setOnClickListener(this);
        button_co_cash_5.setOnClickListener(this);
        button_co_pick_3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // if the background is still loading, do not let user click
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
            return;

        int[][] ballSetups;

        // Any view id not listed launches nothing.
        switch (v.getId()) {
            case R.id.button_co_lotto:
                // One group of six distinct numbers from 1 to 40.
                ballSetups = new int[1][6];
                // combination_number, lowest_number, highest_number, unrepeatable, ball_normal, ball_special
                ballSetups[0] = new int[]{6, 1, 40, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold};
                // With no game image, android.R.color.transparent fills the image slot, as in each
                // launch in this fragment.
                regionSelector.gotoNextActivity(false, "co_lotto", android.R.color.transparent, R.string.co_lotto, R.string.menu_help_usa_co_lotto, R.string.result_usa_co_lotto, 7, ballSetups);
                break;
            case R.id.button_co_cash_5:
                ballSetups = new int[1][6];
                // combination_number, lowest_number, highest_number, unrepeatable, ball_normal, ball_special
                ballSetups[0] = new int[]{5, 1, 32, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold};
                regionSelector.gotoNextActivity(false, "co_cash_5", android.R.color.transparent, R.string.co_cash_5, R.string.menu_help_usa_co_cash_5, R.string.result_usa_co_cash_5, 7, ballSetups);
                break;
            case R.id.button_co_pick_3:
                // A digit game: 3 repeatable picks from 0-9, the same shape as the other digit
                // games.
                ballSetups = new int[1][6];
                // combination_number, lowest_number, highest_number, unrepeatable, ball_normal, ball_special
                ballSetups[0] = new int[]{3, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold};
                // The title is composed text rather than a resource id: the current draw-time
                // title, a space, then the game name; the result address also follows the current
                // switch choice.
                regionSelector.gotoNextActivity(false, "co_pick_3", android.R.color.transparent, getString(linear_co_pick_3.getTitle()) + " " + getString(R.string.co_pick_3), R.string.menu_help_usa_co_pick_3, linear_co_pick_3.getResultAddress(), 7, ballSetups);
                break;
        }
    }
}
