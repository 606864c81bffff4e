/*
 * Builds the Kentucky game menu: six buttons each launch one game through the hosting
 * RegionSelector with an int[][] config and resource ids. Two SwitchableButtons groups choose the
 * midday or night draw for Pick 3 and Pick 4, and each group's choice supplies that game's title
 * prefix and result resource at click time. Ten numbered tabs store their number in keno_amount,
 * which becomes the count of the keno config row. findViews assigns every field, regionSelector
 * included, so it must run before setListeners and before any click.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentKentucky extends Fragment implements OnClickListener {
    ///// VIEW COMPONENTS /////
    // Buttons
    private TabCategory button_ky_kentucky_5;
    private TabCategory button_ky_cash_ball_225;
    private TabCategory button_ky_cash_pop;
    private TabCategory button_ky_pick_3;
    private TabCategory button_ky_pick_4;
    private TabCategory button_ky_keno;
    // Group for tab group
    private LinearLayout linear_keno_container_1;
    /**
     * The midday/night selectors are read only when their Pick button is clicked, so the last
     * choice made is the one used.
     */
    private SwitchableButtons linear_ky_pick_3;
    private SwitchableButtons linear_ky_pick_4;

    // General component
    private View view;
    private SparseArray<TabCategory> arrayButtons;
    private RegionSelector regionSelector;
    /**
     * Keno count, 1 to 10. It starts at 10 to match the tab selected in findViews.
     */
    private int keno_amount = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_kentucky, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_ky_kentucky_5 = view.findViewById(R.id.button_ky_kentucky_5);
        button_ky_cash_ball_225 = view.findViewById(R.id.button_ky_cash_ball_225);
        button_ky_cash_pop = view.findViewById(R.id.button_ky_cash_pop);
        button_ky_pick_3 = view.findViewById(R.id.button_ky_pick_3);
        button_ky_pick_4 = view.findViewById(R.id.button_ky_pick_4);
        button_ky_keno = view.findViewById(R.id.button_ky_keno);

        linear_ky_pick_3 = view.findViewById(R.id.linear_ky_pick_3);
        // Labels and result resources are parallel arrays: index 0 is midday and index 1 is night,
        // and midday is selected first.
        linear_ky_pick_3.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_night},
                new int[]{R.string.result_usa_ky_pick_3_midday, R.string.result_usa_ky_pick_3_night},
                R.string.usa_time_midday);
        linear_ky_pick_4 = view.findViewById(R.id.linear_ky_pick_4);
        linear_ky_pick_4.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_night},
                new int[]{R.string.result_usa_ky_pick_4_midday, R.string.result_usa_ky_pick_4_night},
                R.string.usa_time_midday);

        // The cast throws ClassCastException unless the host activity is a RegionSelector. That
        // activity is also the Context passed to each new tab.
        regionSelector = (RegionSelector) getActivity();
        arrayButtons = new SparseArray<>();

        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
        TabCategory tempButton;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        int i;
        // Ids 1 to 10 double as tab labels and SparseArray keys, so the selected id is the keno
        // count itself. Width 0 with weight 1.0 gives each of the ten tabs an equal share of the
        // row.
        for (i = 1; i <= 10; i++) {
            tempButton = new TabCategory(regionSelector, null);
            tempButton.setId(i);
            tempButton.setBackgroundResource(R.drawable.tab_bottom);
            tempButton.setText(Integer.toString(i));
            tempButton.setOnClickListener(listener_click);
            tempButton.setLayoutParams(params);
            linear_keno_container_1.addView(tempButton);
            arrayButtons.put(i, tempButton);
        }

        // Highlights tab 10 so the visible choice agrees with keno_amount.
        Utilities.switchTab(arrayButtons, 10);
    }

    private void setListeners() {
        button_ky_kentucky_5.setOnClickListener(this);
        button_ky_cash_ball_225.setOnClickListener(this);
        button_ky_cash_pop.setOnClickListener(this);
        button_ky_pick_3.setOnClickListener(this);
        button_ky_pick_4.setOnClickListener(this);
        button_ky_keno.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // While checkerLoad is still pending on the activity's handler, every button here does
        // nothing.
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
            return;
        // Every case except the Pick games passes fixed resource ids. Cash ball 225 sends two
        // rows, four from 1–35 and one from 1–25, while the others send a single row.
        switch (v.getId()) {
            case R.id.button_ky_kentucky_5: {
                int[][] config = {{5, 1, 39, 1, R.drawable.lotto_ball_purple,
                        R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "ky_kentucky_5",
                        android.R.color.transparent,
                        R.string.ky_kentucky_5, R.string.menu_help_usa_ky_kentucky_5,
                        R.string.result_usa_ky_kentucky_5, 7, config);
                break;
            }
            case R.id.button_ky_cash_ball_225: {
                int[][] config = {{4, 1, 35, 1, R.drawable.lotto_ball_silver,
                        R.drawable.lotto_star_gold},
                        {1, 1, 25, 1, R.drawable.lotto_ball_red,
                                R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "ky_cash_ball_225",
                        android.R.color.transparent,
                        R.string.ky_cash_ball_225, R.string.menu_help_usa_ky_cash_ball_225,
                        R.string.result_usa_ky_cash_ball_225, 7, config);
                break;
            }
            case R.id.button_ky_cash_pop: {
                int[][] config = {{1, 1, 15, 1, R.drawable.lotto_ball_yellow,
                        R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "ky_cash_pop",
                        android.R.color.transparent,
                        R.string.ky_cash_pop, R.string.menu_help_usa_ky_cash_pop,
                        R.string.result_usa_ky_cash_pop, 7, config);
                break;
            }
            case R.id.button_ky_pick_3: {
                int[][] config = {{3, 0, 9, 0, R.drawable.lotto_ball_purple,
                        R.drawable.lotto_star_gold}};
                // Title is the current draw-time label, a space, and the game name, for example
                // the midday label followed by the Pick 3 label. The result resource comes from
                // the same selection.
                regionSelector.gotoNextActivity(false, "ky_pick_3",
                        android.R.color.transparent,
                        getString(linear_ky_pick_3.getTitle()) + " " + getString(R.string.ky_pick_3),
                        R.string.menu_help_usa_ky_pick_3, linear_ky_pick_3.getResultAddress(), 7,
                        config);
                break;
            }
            case R.id.button_ky_pick_4: {
                int[][] config = {{4, 0, 9, 0, R.drawable.lotto_ball_green,
                        R.drawable.lotto_star_gold}};
                // Same pattern as Pick 3, with the Pick 4 selector and a four-digit 0–9 row.
                regionSelector.gotoNextActivity(false, "ky_pick_4",
                        android.R.color.transparent,
                        getString(linear_ky_pick_4.getTitle()) + " " + getString(R.string.ky_pick_4),
                        R.string.menu_help_usa_ky_pick_4, linear_ky_pick_4.getResultAddress(), 7,
                        config);
                break;
            }
            case R.id.button_ky_keno: {
                // The count comes from the last tab clicked, so tab 3 gives {3, 1, 80, 1, …}. Only
                // keno passes true and 5 to gotoNextActivity.
                int[][] config = {{keno_amount, 1, 80, 1, R.drawable.lotto_ball_green,
                        R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(true, "ky_keno",
                        android.R.color.transparent,
                        R.string.ky_keno, R.string.menu_help_usa_ky_keno,
                        R.string.result_usa_ky_keno, 5, config);
                break;
            }
        }
    }

    OnClickListener listener_click = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int tempID = v.getId();
            // The tab id is its number, so it is stored as the count and then used as the key to
            // highlight that tab.
            keno_amount = tempID;
            Utilities.switchTab(arrayButtons, tempID);
        }
    };
}
