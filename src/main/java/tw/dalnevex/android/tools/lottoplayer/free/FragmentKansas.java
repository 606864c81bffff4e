/*
 * Builds the Kansas game menu: each button launches one game through the hosting RegionSelector
 * with a fixed config, except two games whose values come from the user's current selections. A
 * row of ten numbered tabs sets keno_amount, and that value becomes the count in the keno config.
 * A SwitchableButtons group picks the Pick 3 draw time, which supplies both the title text and the
 * result resource. findViews must run before setListeners so the fields and regionSelector are set
 * before any click.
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

public class FragmentKansas extends Fragment implements OnClickListener {
    ///// VIEW COMPONENTS /////
    // Buttons
    private TabCategory button_ks_super_kansas_cash;
    private TabCategory button_ks_2by2;
    private TabCategory button_ks_pick_3;
    private TabCategory button_ks_keno;
    // Group for tab group
    private LinearLayout linear_keno_container_1;
    /**
     * Midday/evening selector for Pick 3. It is read only when the Pick 3 button is clicked.
     */
    private SwitchableButtons linear_ks_pick_3;

    // General component
    private View view;
    private SparseArray<TabCategory> arrayButtonsKeno;
    private RegionSelector regionSelector;
    /**
     * Count written into the keno config row. The initial 10 matches the tab selected in
     * findViews.
     */
    private int keno_amount = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_kansas, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_ks_super_kansas_cash = view.findViewById(R.id.button_ks_super_kansas_cash);
        button_ks_2by2 = view.findViewById(R.id.button_ks_2by2);
        button_ks_pick_3 = view.findViewById(R.id.button_ks_pick_3);
        button_ks_keno = view.findViewById(R.id.button_ks_keno);

        linear_ks_pick_3 = view.findViewById(R.id.linear_ks_pick_3);
        // The label and result arrays are parallel by index, and midday is the starting choice.
        linear_ks_pick_3.createSwitchableButtons(
                new int[]{R.string.usa_time_midday,
                        R.string.usa_time_evening},
                new int[]{R.string.result_usa_ks_pick_3_midday,
                        R.string.result_usa_ks_pick_3_evening},
                R.string.usa_time_midday);

        // The host activity must be a RegionSelector for this cast to succeed. It also serves as
        // the Context for the keno tabs.
        regionSelector = (RegionSelector) getActivity();
        arrayButtonsKeno = new SparseArray<>();

        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
        TabCategory tempButton;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        int i;
        // Each tab's id equals its number, 1 to 10, so listener_click can copy the id straight
        // into keno_amount. Weight 1.0 with width 0 splits the row into ten equal tabs.
        for (i = 1; i <= 10; i++) {
            tempButton = new TabCategory(regionSelector, null);
            tempButton.setId(i);
            tempButton.setBackgroundResource(R.drawable.tab_bottom);
            tempButton.setText(Integer.toString(i));
            tempButton.setOnClickListener(listener_click);
            tempButton.setLayoutParams(params);
            linear_keno_container_1.addView(tempButton);
            arrayButtonsKeno.put(i, tempButton);
        }

        Utilities.switchTab(arrayButtonsKeno, 10);
    }

    private void setListeners() {
        button_ks_super_kansas_cash.setOnClickListener(this);
        button_ks_2by2.setOnClickListener(this);
        button_ks_pick_3.setOnClickListener(this);
        button_ks_keno.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while checkerLoad is still queued on the activity's handler.
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
            return;
        switch (v.getId()) {
            case R.id.button_ks_super_kansas_cash: {
                int[][] config = {{5, 1, 32, 1,
                        R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                        {1, 1, 25, 1, R.drawable.lotto_ball_red,
                                R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "ks_super_kansas_cash",
                        android.R.color.transparent,
                        R.string.ks_super_kansas_cash, R.string.menu_help_usa_ks_super_kansas_cash,
                        R.string.result_usa_ks_super_kansas_cash, 7, config);
                break;
            }
            case R.id.button_ks_2by2: {
                int[][] config = {{2, 1, 26, 1, R.drawable.lotto_ball_red,
                        R.drawable.lotto_star_gold},
                        {2, 1, 26, 1, R.drawable.lotto_ball_silver,
                                R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "ks_2by2",
                        android.R.color.transparent,
                        R.string.ks_2by2, R.string.menu_help_usa_ks_2by2,
                        R.string.result_usa_ks_2by2, 7, config);
                break;
            }
            case R.id.button_ks_pick_3: {
                int[][] config = {{3, 0, 9, 0, R.drawable.lotto_ball_yellow,
                        R.drawable.lotto_star_gold}};
                // The title is built at click time from the selected time label, a space, and the
                // game name, and the result resource also follows the selected time.
                regionSelector.gotoNextActivity(false, "ks_pick_3",
                        android.R.color.transparent,
                        getString(linear_ks_pick_3.getTitle()) + " " + getString(R.string.ks_pick_3),
                        R.string.menu_help_usa_ks_pick_3, linear_ks_pick_3.getResultAddress(), 7,
                        config);
                break;
            }
            case R.id.button_ks_keno: {
                // With tab 4 chosen, this row becomes {4, 1, 80, 1, …}. Keno is the only case here
                // passing true and 5 to gotoNextActivity.
                int[][] config = {{keno_amount, 1, 80, 1, R.drawable.lotto_ball_yellow,
                        R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(true, "ks_keno",
                        android.R.color.transparent,
                        R.string.ks_keno, R.string.menu_help_usa_ks_keno,
                        R.string.result_usa_ks_keno, 5, config);
                break;
            }
        }
    }

    OnClickListener listener_click = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int tempID = v.getId();
            // The tab id is the chosen number, so tapping "6" makes the next keno launch use 6.
            keno_amount = tempID;
            Utilities.switchTab(arrayButtonsKeno, tempID);
        }
    };
}
