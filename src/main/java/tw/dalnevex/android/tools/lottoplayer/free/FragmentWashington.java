/*
 * Shows the Washington game buttons and a row of ten numbered tabs. A tap on a game button passes
 * a ball layout, the game's key string, and title, help and result resources to the host
 * RegionSelector's gotoNextActivity. onCreateView calls findViews, which fetches the buttons,
 * takes the activity and builds the tabs, before setListeners, which uses those fields. The tab
 * row sets keno_amount, which only the Daily Keno case reads. Game taps are ignored while
 * checkerLoad is still queued on the activity's handler.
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

public class FragmentWashington extends Fragment implements View.OnClickListener {
    private View view;

    /// Category Button
    private TabCategory button_wa_lotto;
    private TabCategory button_wa_hit_5;
    private TabCategory button_wa_match_4;
    private TabCategory button_wa_pick_3;
    private TabCategory button_wa_cash_pop;
    private TabCategory button_wa_daily_keno;

    private RegionSelector regionSelector;
    /**
     * Tabs keyed 1 to 10, the same number each tab uses as its view id.
     */
    private SparseArray<TabCategory> arrayButtons;
    /**
     * The tab pick, 1 to 10. It starts at 10 to stay in step with the initial switchTab.
     */
    private int keno_amount = 10;
    private LinearLayout linear_keno_container_1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_washington, container, false);
        this.findViews();
        this.setListeners();

        return this.view;
    }

    private void findViews() {
        this.button_wa_lotto = this.view.findViewById(R.id.button_wa_lotto);
        this.button_wa_hit_5 = this.view.findViewById(R.id.button_wa_hit_5);
        this.button_wa_match_4 = this.view.findViewById(R.id.button_wa_match_4);
        this.button_wa_pick_3 = this.view.findViewById(R.id.button_wa_pick_3);
        this.button_wa_cash_pop = this.view.findViewById(R.id.button_wa_cash_pop);
        this.button_wa_daily_keno = this.view.findViewById(R.id.button_wa_daily_keno);

        // Set before the loop because each TabCategory is built with it; a host that is not a
        // RegionSelector makes this cast throw.
        this.regionSelector = (RegionSelector) getActivity();
        this.arrayButtons = new SparseArray<>();
        this.linear_keno_container_1 = this.view.findViewById(R.id.linear_keno_container_1);
        // Width 0 and weight 1 share the row equally among the ten tabs through one common params
        // object.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        for (int i = 1; i <= 10; i++) {
            TabCategory tab = new TabCategory(this.regionSelector, null);
            // The id is the count that listener_click reads back, so tapping tab 6 sets
            // keno_amount to 6.
            tab.setId(i);
            tab.setBackgroundResource(R.drawable.tab_bottom);
            tab.setText(Integer.toString(i));
            // listener_click is a field initializer, already assigned by the time this loop runs.
            tab.setOnClickListener(this.listener_click);
            tab.setLayoutParams(layoutParams);
            this.linear_keno_container_1.addView(tab);
            this.arrayButtons.put(i, tab);
        }
        // Starts on tab 10, matching keno_amount's start value; the two must change together.
        Utilities.switchTab(this.arrayButtons, 10);
    }

    /**
     * Called after findViews has filled these fields; the numbered tabs are not wired here.
     */
    private void setListeners() {
        this.button_wa_lotto.setOnClickListener(this);
        this.button_wa_hit_5.setOnClickListener(this);
        this.button_wa_match_4.setOnClickListener(this);
        this.button_wa_pick_3.setOnClickListener(this);
        this.button_wa_cash_pop.setOnClickListener(this);
        this.button_wa_daily_keno.setOnClickListener(this);
    }


    View.OnClickListener listener_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Saved for the next Daily Keno launch, which puts it in the first entry of its row.
            keno_amount = id;
            Utilities.switchTab(arrayButtons, id);
        }
    };

    @Override
    public void onClick(View v) {
        /// Prevents the products from receiving consecutive generating events.
        if (HandlerCompat.hasCallbacks(this.regionSelector.handler, regionSelector.checkerLoad)) {
            // Taken while a checkerLoad post is still pending on the handler, so a quick second
            // tap launches nothing.
            return;
        }

        // Every case passes false first and a fixed title resource; only Daily Keno passes 5
        // instead of 7 as the second-to-last argument.
        switch (v.getId()) {
/*--->	GENERATING	<---*/
            case R.id.button_wa_lotto:
                int[][] ballConfig_USA_wa_lotto = {
                        {6, 1, 49, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold},
                };
                this.regionSelector.gotoNextActivity(false, "wa_lotto", android.R.color.transparent,
                        R.string.wa_lotto, R.string.menu_help_usa_wa_lotto,
                        R.string.result_usa_wa_lotto, 7, ballConfig_USA_wa_lotto);
                break;


            case R.id.button_wa_hit_5:
                int[][] ballConfig_USA_wa_hit_5 = {
                        {5, 1, 42, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                };
                this.regionSelector.gotoNextActivity(false, "wa_hit_5", android.R.color.transparent,
                        R.string.wa_hit_5, R.string.menu_help_usa_wa_hit_5,
                        R.string.result_usa_wa_hit_5, 7, ballConfig_USA_wa_hit_5);
                break;


            case R.id.button_wa_match_4:
                int[][] ballConfig_USA_wa_match_4 = {
                        {4, 1, 24, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
                };
                this.regionSelector.gotoNextActivity(false, "wa_match_4", android.R.color.transparent,
                        R.string.wa_match_4, R.string.menu_help_usa_wa_match_4,
                        R.string.result_usa_wa_match_4, 7, ballConfig_USA_wa_match_4);
                break;


            case R.id.button_wa_pick_3:
                int[][] ballConfig_USA_wa_pick_3 = {
                        {3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
                };
                this.regionSelector.gotoNextActivity(false, "wa_pick_3", android.R.color.transparent,
                        R.string.wa_pick_3, R.string.menu_help_usa_wa_pick_3,
                        R.string.result_usa_wa_pick_3, 7, ballConfig_USA_wa_pick_3);
                break;

            case R.id.button_wa_cash_pop:
                int[][] ballConfig_USA_wa_cash_pop = {
                        {1, 1, 15, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold},
                };
                this.regionSelector.gotoNextActivity(false, "wa_cash_pop", android.R.color.transparent,
                        R.string.wa_cash_pop, R.string.menu_help_usa_wa_cash_pop,
                        R.string.result_usa_wa_cash_pop, 7, ballConfig_USA_wa_cash_pop);
                break;

            case R.id.button_wa_daily_keno:
                // The first entry follows the tab row: 10 until another tab is tapped.
                int[][] ballConfig_USA_wa_daily_keno = {
                        {this.keno_amount, 1, 80, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}
                };
                this.regionSelector.gotoNextActivity(false, "wa_daily_keno", android.R.color.transparent,
                        R.string.wa_daily_keno, R.string.menu_help_usa_wa_daily_keno,
                        R.string.result_usa_wa_daily_keno, 5, ballConfig_USA_wa_daily_keno);
                break;
        }
    }
}
