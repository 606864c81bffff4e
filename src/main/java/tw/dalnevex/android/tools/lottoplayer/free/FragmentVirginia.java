/*
 * Lays out the Virginia game buttons, four SwitchableButtons draw-time pickers and a row of ten
 * numbered tabs. A tap on a game button passes a ball layout with title, help and result data to
 * the host RegionSelector's gotoNextActivity. onCreateView runs findViews, which fetches the
 * views, fills the pickers and builds the tabs, before setListeners, which needs those fields. For
 * Pick 5, Pick 4, Pick 3 and Cash Pop, the title and result address are read from that game's
 * picker at tap time, so the last chosen draw time decides what is launched. The tab row sets
 * keno_amount, which only the Keno case reads.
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

public class FragmentVirginia extends Fragment implements View.OnClickListener {
    private View view;

    /// Category Button
    private TabCategory button_va_bank_a_million;
    private TabCategory button_va_cash_5;
    private TabCategory button_va_pick_5;
    private TabCategory button_va_pick_4;
    private TabCategory button_va_pick_3;
    private TabCategory button_va_cash_pop;
    private TabCategory button_va_keno;

    private RegionSelector regionSelector;
    /**
     * Tabs keyed by their number 1 to 10, which is also each tab's view id.
     */
    private SparseArray<TabCategory> arrayButtonsKeno;
    /**
     * Pick from the tab row, 1 to 10. It starts at 10 to agree with the initial switchTab in
     * findViews.
     */
    private int keno_amount = 10;
    private LinearLayout linear_keno_container_1;

    /**
     * Draw-time pickers; onClick reads the current title and result address from them.
     */
    private SwitchableButtons linear_va_pick_5;
    private SwitchableButtons linear_va_pick_4;
    private SwitchableButtons linear_va_pick_3;
    private SwitchableButtons linear_va_cash_pop;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_virginia, container, false);
        this.findViews();
        this.setListeners();

        return this.view;
    }

    private void findViews() {
        this.button_va_bank_a_million = this.view.findViewById(R.id.button_va_bank_a_million);
        this.button_va_cash_5 = this.view.findViewById(R.id.button_va_cash_5);
        this.button_va_pick_5 = this.view.findViewById(R.id.button_va_pick_5);
        this.button_va_pick_4 = this.view.findViewById(R.id.button_va_pick_4);
        this.button_va_pick_3 = this.view.findViewById(R.id.button_va_pick_3);
        this.button_va_cash_pop = this.view.findViewById(R.id.button_va_cash_pop);
        this.button_va_keno = this.view.findViewById(R.id.button_va_keno);

        // Each picker gets its labels, its result resources in matching order, and the label to
        // start on.
        this.linear_va_pick_5 = this.view.findViewById(R.id.linear_va_pick_5);
        int timesPick5[] = {R.string.usa_time_midday, R.string.usa_time_evening};
        int urlsPick5[] = {R.string.result_usa_va_pick_5_midday, R.string.result_usa_va_pick_5_evening};
        // Passing timesPick5[0] makes the picker start on its first label, the midday one.
        this.linear_va_pick_5.createSwitchableButtons(timesPick5, urlsPick5, timesPick5[0]);

        this.linear_va_pick_4 = this.view.findViewById(R.id.linear_va_pick_4);
        int timesPick4[] = {R.string.usa_time_midday, R.string.usa_time_evening};
        int urlsPick4[] = {R.string.result_usa_va_pick_4_midday, R.string.result_usa_va_pick_4_evening};
        this.linear_va_pick_4.createSwitchableButtons(timesPick4, urlsPick4, timesPick4[0]);

        this.linear_va_pick_3 = this.view.findViewById(R.id.linear_va_pick_3);
        int timesPick3[] = {R.string.usa_time_midday, R.string.usa_time_evening};
        int urlsPick3[] = {R.string.result_usa_va_pick_3_midday, R.string.result_usa_va_pick_3_evening};
        this.linear_va_pick_3.createSwitchableButtons(timesPick3, urlsPick3, timesPick3[0]);

        this.linear_va_cash_pop = this.view.findViewById(R.id.linear_va_cash_pop);
        // Five draw times here, and they follow the same pairing rule with urlsCashPop.
        int timesCashPop[] = {
                R.string.va_cash_pop_coffee_break,
                R.string.va_cash_pop_lunch_break,
                R.string.va_cash_pop_rush_hour,
                R.string.va_cash_pop_prime_time,
                R.string.va_cash_pop_after_hours
        };
        int urlsCashPop[] = {
                R.string.result_usa_va_cash_pop_coffee_break,
                R.string.result_usa_va_cash_pop_lunch_break,
                R.string.result_usa_va_cash_pop_rush_hour,
                R.string.result_usa_va_cash_pop_prime_time,
                R.string.result_usa_va_cash_pop_after_hours
        };
        this.linear_va_cash_pop.createSwitchableButtons(timesCashPop, urlsCashPop, timesCashPop[0]);

        // Must come before the tab loop, since each TabCategory is built with this activity. Any
        // other host type makes the cast throw ClassCastException.
        this.regionSelector = (RegionSelector) getActivity();
        this.arrayButtonsKeno = new SparseArray<>();
        this.linear_keno_container_1 = this.view.findViewById(R.id.linear_keno_container_1);
        // Width 0 and weight 1 give the ten tabs equal widths; this one params object is shared by
        // all of them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        for (int i = 1; i <= 10; i++) {
            TabCategory tab = new TabCategory(this.regionSelector, null);
            // The id doubles as the count that listener_click reads back, so tapping tab 4 sets
            // keno_amount to 4.
            tab.setId(i);
            tab.setBackgroundResource(R.drawable.tab_bottom);
            tab.setText(Integer.toString(i));
            // listener_click is a field initializer, so it is already non-null when this loop
            // runs.
            tab.setOnClickListener(this.listener_click);
            tab.setLayoutParams(layoutParams);
            this.linear_keno_container_1.addView(tab);
            this.arrayButtonsKeno.put(i, tab);
        }
        // Selects tab 10 to agree with keno_amount's start value; change the two together.
        Utilities.switchTab(this.arrayButtonsKeno, 10);
    }

    /**
     * Runs after findViews. Only the seven game buttons route to onClick here, while the tabs use
     * listener_click.
     */
    private void setListeners() {
        this.button_va_bank_a_million.setOnClickListener(this);
        this.button_va_cash_5.setOnClickListener(this);
        this.button_va_pick_5.setOnClickListener(this);
        this.button_va_pick_4.setOnClickListener(this);
        this.button_va_pick_3.setOnClickListener(this);
        this.button_va_cash_pop.setOnClickListener(this);
        this.button_va_keno.setOnClickListener(this);
    }


    View.OnClickListener listener_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Keeps the tapped number for the next Keno launch: tap "3" and the Keno row starts
            // with 3.
            keno_amount = id;
            Utilities.switchTab(arrayButtonsKeno, id);
        }
    };

    @Override
    public void onClick(View v) {
        /// Prevents the products from receiving consecutive generating events.
        if (HandlerCompat.hasCallbacks(this.regionSelector.handler, regionSelector.checkerLoad)) {
            // Reached while checkerLoad is still posted to the handler, so a repeat tap launches
            // nothing.
            return;
        }

        // Each case builds a one-row int[][] ending in two drawable ids and calls gotoNextActivity
        // with it.
        switch (v.getId()) {
/*--->	GENERATING	<---*/
            case R.id.button_va_bank_a_million:
                int[][] ballConfig_va_bank_a_million = {
                        {6, 1, 40, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
                };
                this.regionSelector.gotoNextActivity(false, "va_bank_a_million", android.R.color.transparent,
                        R.string.va_bank_a_million, R.string.menu_help_usa_va_bank_a_million,
                        R.string.result_usa_va_bank_a_million, 7, ballConfig_va_bank_a_million);
                break;


            case R.id.button_va_cash_5:
                int[][] ballConfig_va_cash_5 = {
                        {5, 1, 45, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold},
                };
                this.regionSelector.gotoNextActivity(false, "va_cash_5", android.R.color.transparent,
                        R.string.va_cash_5, R.string.menu_help_usa_va_cash_5,
                        R.string.result_usa_va_cash_5, 7, ballConfig_va_cash_5);
                break;


            case R.id.button_va_cash_pop:
                int[][] ballConfig_va_cash_pop = {
                        {1, 1, 15, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold},
                };
                // The title is composed at tap time: the picker's getTitle() string resource is
                // resolved with getString, followed by a space and the Cash Pop name, so a
                // lunch-break choice yields that label and then the game name. The result address
                // is also taken from the picker, not from a fixed resource.
                this.regionSelector.gotoNextActivity(false, "va_cash_pop",
                        android.R.color.transparent,
                        getString(this.linear_va_cash_pop.getTitle()) + " " + getString(R.string.va_cash_pop),
                        R.string.menu_help_usa_va_cash_pop, this.linear_va_cash_pop.getResultAddress(), 7,
                        ballConfig_va_cash_pop);
                break;

            case R.id.button_va_pick_5:
                int[][] ballConfig_va_pick_5 = {
                        {5, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold},
                };
                // Same pattern: switching the Pick 5 picker to its evening label changes both the
                // title prefix and the result address passed.
                this.regionSelector.gotoNextActivity(false, "va_pick_5",
                        android.R.color.transparent,
                        getString(this.linear_va_pick_5.getTitle()) + " " + getString(R.string.va_pick_5),
                        R.string.menu_help_usa_va_pick_5, this.linear_va_pick_5.getResultAddress(), 7,
                        ballConfig_va_pick_5);
                break;

            case R.id.button_va_pick_4:
                int[][] ballConfig_va_pick_4 = {
                        {4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
                };
                // Pick 4 reads its title prefix and result address from linear_va_pick_4 in the
                // same way.
                this.regionSelector.gotoNextActivity(false, "va_pick_4",
                        android.R.color.transparent,
                        getString(this.linear_va_pick_4.getTitle()) + " " + getString(R.string.va_pick_4),
                        R.string.menu_help_usa_va_pick_4, this.linear_va_pick_4.getResultAddress(), 7,
                        ballConfig_va_pick_4);
                break;

            case R.id.button_va_pick_3:
                int[][] ballConfig_va_pick_3 = {
                        {3, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                };
                // Pick 3 follows the same picker-driven title and result address.
                this.regionSelector.gotoNextActivity(false, "va_pick_3",
                        android.R.color.transparent,
                        getString(this.linear_va_pick_3.getTitle()) + " " + getString(R.string.va_pick_3),
                        R.string.menu_help_usa_va_pick_3, this.linear_va_pick_3.getResultAddress(), 7,
                        ballConfig_va_pick_3);
                break;

            case R.id.button_va_keno:
                // The first entry is keno_amount, so the row follows the last tapped tab and is 10
                // until one is chosen.
                int[][] ballConfig_va_keno = {
                        {this.keno_amount, 1, 80, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
                };
                // Unlike every other case here, Keno passes true first and 5 rather than 7 as the
                // second-to-last argument, with a fixed title resource.
                this.regionSelector.gotoNextActivity(true, "va_keno", android.R.color.transparent,
                        R.string.va_keno, R.string.menu_help_usa_va_keno,
                        R.string.result_usa_va_keno, 5, ballConfig_va_keno);
                break;
        }
    }
}
