/*
 * Shows the Virgin Islands game buttons and two rows of numbered tabs. A tap on a game button
 * sends that game's ball layout, key string, title, help and result resources to the host
 * RegionSelector's gotoNextActivity. onCreateView runs findViews, which fetches the buttons, takes
 * the activity and builds both tab rows, and only then runs setListeners, which dereferences those
 * fields. The first tab row sets keno_amount, which only the Caribbean Numbers case reads. The
 * second row sets keno_amount_2, which only the Express Cash case reads.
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

public class FragmentVirginIslands extends Fragment implements View.OnClickListener {
    private View view;

    /// Category Button
    private TabCategory button_vi_super_lotto;
    private TabCategory button_vi_lucky_pick;
    private TabCategory button_vi_pick_3;
    private TabCategory button_vi_pick_4;
    private TabCategory button_vi_express_cash;
    private TabCategory button_vi_caribbean_numbers;

    /**
     * The host activity, cast in findViews. It is the Context for every built tab and the target
     * of every game launch, and a host of any other type makes the cast throw ClassCastException.
     */
    private RegionSelector regionSelector;
    /**
     * First-row tabs keyed by their number 1 to 3, which is also each tab's view id.
     */
    private SparseArray<TabCategory> arrayButtons;
    /**
     * Second-row tabs keyed 1 to 7. They are held apart from arrayButtons, so the ids 1 to 3 that
     * appear in both rows never mix.
     */
    private SparseArray<TabCategory> arrayButtons2;
    /**
     * Pick from the first row, 1 to 3. It starts at 3 to agree with the tab the first loop leaves
     * selected.
     */
    private int keno_amount = 3;
    /**
     * Pick from the second row, 1 to 7. It starts at 7 to agree with the second loop's initial
     * switchTab.
     */
    private int keno_amount_2 = 7;
    private LinearLayout linear_keno_container_1;
    private LinearLayout linear_keno_container_2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_virgin_islands, container, false);
        this.findViews();
        this.setListeners();

        return this.view;
    }


    private void findViews() {
        this.button_vi_super_lotto = this.view.findViewById(R.id.button_vi_super_lotto);
        this.button_vi_lucky_pick = this.view.findViewById(R.id.button_vi_lucky_pick);
        this.button_vi_pick_3 = this.view.findViewById(R.id.button_vi_pick_3);
        this.button_vi_pick_4 = this.view.findViewById(R.id.button_vi_pick_4);
        this.button_vi_express_cash = this.view.findViewById(R.id.button_vi_express_cash);
        this.button_vi_caribbean_numbers = this.view.findViewById(R.id.button_vi_caribbean_numbers);

        // Must be set before the loops, since each new TabCategory is built with this activity.
        this.regionSelector = (RegionSelector) getActivity();
        this.arrayButtons = new SparseArray<>();
        this.linear_keno_container_1 = this.view.findViewById(R.id.linear_keno_container_1);
        // Width 0 with weight 1 splits the row evenly among the tabs; one params object is shared
        // by all three.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        for (int i = 1; i <= 3; i++) {
            TabCategory tab = new TabCategory(this.regionSelector, null);
            // The id doubles as the count: listener_click reads it back with getId(), so tapping
            // tab 2 sets keno_amount to 2.
            tab.setId(i);
            tab.setBackgroundResource(R.drawable.tab_bottom);
            tab.setText(Integer.toString(i));
            // listener_click is a field initializer, so it already exists when onCreateView runs
            // this loop.
            tab.setOnClickListener(this.listener_click);
            tab.setLayoutParams(layoutParams);
            this.linear_keno_container_1.addView(tab);
            this.arrayButtons.put(i, tab);
        }
        // Start on tab 3. This must agree with keno_amount's start value, or the shown tab and the
        // value used for a draw differ until the first tap.
        Utilities.switchTab(this.arrayButtons, 3);

        this.arrayButtons2 = new SparseArray<>();
        this.linear_keno_container_2 = this.view.findViewById(R.id.linear_keno_container_2);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        for (int i = 1; i <= 7; i++) {
            TabCategory tab = new TabCategory(this.regionSelector, null);
            tab.setId(i);
            tab.setBackgroundResource(R.drawable.tab_bottom);
            tab.setText(Integer.toString(i));
            // Second-row taps go to listener_click_2, which writes keno_amount_2 rather than
            // keno_amount.
            tab.setOnClickListener(this.listener_click_2);
            tab.setLayoutParams(layoutParams2);
            this.linear_keno_container_2.addView(tab);
            this.arrayButtons2.put(i, tab);
        }
        Utilities.switchTab(this.arrayButtons2, 7);
    }

    /**
     * Must run after findViews, whose fields it dereferences. Only the six game buttons route to
     * this fragment's onClick, while the numbered tabs keep their own listeners.
     */
    private void setListeners() {
        this.button_vi_super_lotto.setOnClickListener(this);
        this.button_vi_lucky_pick.setOnClickListener(this);
        this.button_vi_pick_3.setOnClickListener(this);
        this.button_vi_pick_4.setOnClickListener(this);
        this.button_vi_express_cash.setOnClickListener(this);
        this.button_vi_caribbean_numbers.setOnClickListener(this);
    }


    View.OnClickListener listener_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Stores the tapped tab's number for the Caribbean Numbers case; tapping "2" gives 2.
            keno_amount = id;
            Utilities.switchTab(arrayButtons, id);
        }
    };

    View.OnClickListener listener_click_2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Same for the second row: tapping "5" makes the next Express Cash row start with 5.
            keno_amount_2 = id;
            Utilities.switchTab(arrayButtons2, id);
        }
    };

    @Override
    public void onClick(View v) {
        /// Prevents the products from receiving consecutive generating events.
        if (HandlerCompat.hasCallbacks(this.regionSelector.handler, regionSelector.checkerLoad)) {
            // hasCallbacks is true while a post of checkerLoad is still queued on the handler, so
            // the tap returns here without launching again.
            return;
        }

        // Each case builds an int[][] whose rows end in two drawable ids and passes it to
        // gotoNextActivity. Every case here passes true first and 7 as the second-to-last
        // argument.
        switch (v.getId()) {
/*--->	GENERATING	<---*/
            case R.id.button_vi_super_lotto:
                // This is the only config in this file with two rows, and each row names its own
                // ball drawable.
                int[][] ballConfig_vi_super_lotto = {
                        {5, 1, 35, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
                        {1, 1, 10, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}
                };
                this.regionSelector.gotoNextActivity(true, "vi_super_lotto", android.R.color.transparent,
                        R.string.vi_super_lotto, R.string.menu_help_usa_vi_super_lotto,
                        R.string.result_usa_vi_super_lotto, 7, ballConfig_vi_super_lotto);
                break;


            case R.id.button_vi_lucky_pick:
                int[][] ballConfig_vi_lucky_pick = {
                        {5, 1, 28, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold},
                };
                this.regionSelector.gotoNextActivity(true, "vi_lucky_pick", android.R.color.transparent,
                        R.string.vi_lucky_pick, R.string.menu_help_usa_vi_lucky_pick,
                        R.string.result_usa_vi_lucky_pick, 7, ballConfig_vi_lucky_pick);
                break;

            case R.id.button_vi_pick_3:
                int[][] ballConfig_vi_pick_3 = {
                        {3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
                };
                this.regionSelector.gotoNextActivity(true, "vi_pick_3", android.R.color.transparent,
                        R.string.vi_pick_3, R.string.menu_help_usa_vi_pick_3,
                        R.string.result_usa_vi_pick_3, 7, ballConfig_vi_pick_3);
                break;

            case R.id.button_vi_pick_4:
                int[][] ballConfig_vi_pick_4 = {
                        {4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
                };
                this.regionSelector.gotoNextActivity(true, "vi_pick_4", android.R.color.transparent,
                        R.string.vi_pick_4, R.string.menu_help_usa_vi_pick_4,
                        R.string.result_usa_vi_pick_4, 7, ballConfig_vi_pick_4);
                break;

            case R.id.button_vi_express_cash:
                // The first entry is keno_amount_2, so the row is rebuilt from the second tab
                // row's current pick on every tap: 7 until another tab is chosen.
                int[][] ballConfig_vi_express_cash = {
                        {this.keno_amount_2, 1, 30, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
                };
                this.regionSelector.gotoNextActivity(true, "vi_express_cash", android.R.color.transparent,
                        R.string.vi_express_cash, R.string.menu_help_usa_vi_express_cash,
                        R.string.result_usa_vi_express_cash, 7, ballConfig_vi_express_cash);
                break;

            case R.id.button_vi_caribbean_numbers:
                // The first entry comes from the first tab row, 1 to 3, and starts at 3.
                int[][] ballConfig_vi_caribbean_numbers = {
                        {this.keno_amount, 0, 99, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold},
                };
                this.regionSelector.gotoNextActivity(true, "vi_caribbean_numbers", android.R.color.transparent,
                        R.string.vi_caribbean_numbers, R.string.menu_help_usa_vi_caribbean_numbers,
                        R.string.result_usa_vi_caribbean_numbers, 7, ballConfig_vi_caribbean_numbers);
                break;
        }
    }
}
