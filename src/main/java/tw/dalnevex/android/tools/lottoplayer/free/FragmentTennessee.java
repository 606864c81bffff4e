/*
 * Shows the Tennessee menu: five game buttons, two SwitchableButtons time selectors for cash 3 and
 * cash 4, and a generated row of ten number tabs that feeds keno_to_go. onCreateView inflates
 * fragment_tennessee. findViews binds the views, configures both selectors with morning, midday
 * and evening titles and result strings, and builds the tabs; setListeners then attaches this
 * fragment to the game buttons. onClick ignores taps while the host's checkerLoad is queued.
 * Otherwise it sends the host a game key, a transparent logo, a title, help and result resources
 * and an int[][] table, and the cash games read their title and result from the selector's current
 * state.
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

public class FragmentTennessee extends Fragment implements View.OnClickListener {

    // Objects
    private View view;

    private RegionSelector regionSelector;

    private LinearLayout linear_keno_container_1;
    private SparseArray<TabCategory> arrayButtonsKeno;

    /**
     * Holds the last tapped keno tab, 1 to 10, and defaults to 10. It is not reset in findViews,
     * so a rebuilt view of the same fragment instance marks this value again.
     */
    private int keno_amount = 10;

    /**
     * Both selectors get the same three time titles, listed in the same order as their result
     * strings, with R.string.usa_time_morning as the last argument; onClick reads getTitle and
     * getResultAddress from them.
     */
    private SwitchableButtons linear_tn_cash_4, linear_tn_cash_3;

    // Buttons
    private TabCategory button_tn_daily_tennessee_jackpot, button_tn_tennessee_cash, button_tn_cash_4, button_tn_cash_3,
            button_tn_keno_to_go;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_tennessee, container, false);
        this.findViews();
        this.setListeners();
        return this.view;
    }

    /**
     * Stores the tapped tab's id, which findViews sets equal to its number; tapping 6 makes the
     * next keno_to_go request send the row {6, 1, 80, 1, ...}.
     */
    View.OnClickListener listener_click = new View.OnClickListener () {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            keno_amount = id;
            Utilities.switchTab(arrayButtonsKeno, id);
        }
    };

    private void findViews() {
        // Buttons
        this.button_tn_daily_tennessee_jackpot = this.view.findViewById(
                R.id.button_tn_daily_tennessee_jackpot);
        this.button_tn_tennessee_cash = this.view.findViewById(
                R.id.button_tn_tennessee_cash);
        this.button_tn_cash_4 = this.view.findViewById(R.id.button_tn_cash_4);
        this.button_tn_cash_3 = this.view.findViewById(R.id.button_tn_cash_3);
        this.button_tn_keno_to_go = this.view.findViewById(
                R.id.button_tn_keno_to_go);
        this.linear_tn_cash_4 = this.view.findViewById(
                R.id.linear_tn_cash_4);
        // The selectors must be configured here, before any tap can reach onClick, where the cash
        // cases call getTitle and getResultAddress on them.
        this.linear_tn_cash_4.createSwitchableButtons(new int[] {
                R.string.usa_time_morning, R.string.usa_time_midday,
                R.string.usa_time_evening },
                new int[] {
                        R.string.result_usa_tn_cash_4_morning,
                        R.string.result_usa_tn_cash_4_midday,
                        R.string.result_usa_tn_cash_4_evening
                },
                R.string.usa_time_morning);
        this.linear_tn_cash_3 = this.view.findViewById(
                R.id.linear_tn_cash_3);
        this.linear_tn_cash_3.createSwitchableButtons(new int[] {
                R.string.usa_time_morning, R.string.usa_time_midday,
                R.string.usa_time_evening },
                new int[] {
                        R.string.result_usa_tn_cash_3_morning,
                        R.string.result_usa_tn_cash_3_midday,
                        R.string.result_usa_tn_cash_3_evening
                },
                R.string.usa_time_morning);

        // The cast throws ClassCastException if the host is not a RegionSelector; the host is also
        // the first constructor argument of each generated tab.
        this.regionSelector = (RegionSelector) this.getActivity();

        this.arrayButtonsKeno = new SparseArray<>();
        this.linear_keno_container_1 = this.view.findViewById(R.id.linear_keno_container_1);

        // One shared params object with width 0 and weight 1 gives the ten tabs equal shares of
        // linear_keno_container_1's width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        TabCategory kenoButton;
        for (int i = 1; i <= 10; i++) {
            kenoButton = new TabCategory(this.regionSelector, null);
            kenoButton.setId(i);
            kenoButton.setBackgroundResource(R.drawable.tab_bottom);
            kenoButton.setText(Integer.toString(i));
            kenoButton.setOnClickListener(listener_click);
            kenoButton.setLayoutParams(params);
            this.linear_keno_container_1.addView(kenoButton);
            this.arrayButtonsKeno.put(i, kenoButton);
        }
        // Called once all ten tabs are in arrayButtonsKeno, so the key keno_amount has an entry.
        Utilities.switchTab(this.arrayButtonsKeno, this.keno_amount);
    }

    /**
     * Must follow findViews, which assigns every button field used here.
     */
    private void setListeners() {
        // Buttons
        this.button_tn_daily_tennessee_jackpot.setOnClickListener(this);
        this.button_tn_tennessee_cash.setOnClickListener(this);
        this.button_tn_cash_4.setOnClickListener(this);
        this.button_tn_cash_3.setOnClickListener(this);
        this.button_tn_keno_to_go.setOnClickListener(this);
    }

    /**
     * Returns early while HandlerCompat.hasCallbacks reports checkerLoad still pending on the
     * host's handler, so quick repeated taps make no second request.
     */
    @Override
    public void onClick(View v) {
        // Prevent fast double tap click
        if (HandlerCompat.hasCallbacks(this.regionSelector.handler,
                this.regionSelector.checkerLoad)) {
            return;
        }

        switch (v.getId()) {
            case R.id.button_tn_daily_tennessee_jackpot:
                int[][] daily_tennessee_jackpot = new int[][] { { 5, 1, 38, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold } };
                // Every Tennessee case passes android.R.color.transparent where the Spain and
                // Taiwan menus pass a game logo drawable.
                this.regionSelector.gotoNextActivity(false, "tn_daily_tennessee_jackpot", android.R.color.transparent,
                        R.string.tn_daily_tennessee_jackpot, R.string.menu_help_usa_tn_daily_tennessee_jackpot,
                        R.string.result_usa_tn_daily_tennessee_jackpot, 7, daily_tennessee_jackpot);
                break;

            case R.id.button_tn_tennessee_cash:
                int[][] tennessee_cash = new int[][] {
                        { 5, 1, 35, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold },
                        { 1, 1, 5, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold }
                };
                this.regionSelector.gotoNextActivity(false, "tn_tennessee_cash", android.R.color.transparent,
                        R.string.tn_tennessee_cash, R.string.menu_help_usa_tn_tennessee_cash,
                        R.string.result_usa_tn_tennessee_cash, 7, tennessee_cash);
                break;

            case R.id.button_tn_cash_4:
                int[][] cash_4 = new int[][] { { 4, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold } };
                // The title is built at tap time from the selector's current time title, a space
                // and the game name, and it is passed as a String where other cases pass a
                // resource id. The result resource also comes from the selector, so it follows the
                // chosen time.
                this.regionSelector.gotoNextActivity(false, "tn_cash_4", android.R.color.transparent,
                        this.getString(this.linear_tn_cash_4.getTitle()) + " "
                                + this.getString(R.string.tn_cash_4),
                        R.string.menu_help_usa_tn_cash_4, this.linear_tn_cash_4.getResultAddress(),
                        7, cash_4);
                break;

            case R.id.button_tn_cash_3:
                int[][] cash_3 = new int[][] { { 3, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold } };
                // Same composition as cash 4, using the cash 3 selector, so the two games keep
                // separate time choices.
                this.regionSelector.gotoNextActivity(false, "tn_cash_3", android.R.color.transparent,
                        this.getString(this.linear_tn_cash_3.getTitle()) + " "
                                + this.getString(R.string.tn_cash_3),
                        R.string.menu_help_usa_tn_cash_3, this.linear_tn_cash_3.getResultAddress(),
                        7, cash_3);
                break;

            case R.id.button_tn_keno_to_go:
                // keno_to_go is the only Tennessee case that passes true first and 5 before the
                // table, and its first slot is keno_amount read at tap time.
                int[][] keno_to_go = new int[][] { { keno_amount, 1, 80, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold } };
                this.regionSelector.gotoNextActivity(true, "tn_keno_to_go", android.R.color.transparent,
                        R.string.tn_keno_to_go, R.string.menu_help_usa_tn_keno_to_go,
                        R.string.result_usa_tn_keno_to_go, 5, keno_to_go);
                break;

            default:
                break;
        }
    }
}
