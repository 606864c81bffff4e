/*
 * Shows the Taiwan menu: eight game buttons plus three rows of generated number tabs whose
 * selections feed the tw_49_lotto, tw_39_lotto and tw_bingo requests. onCreateView inflates
 * fragment_taiwan, and findViews binds the buttons, builds the tabs (2 to 4, 2 to 4, 1 to 10) and
 * marks the current selection in each row. setListeners then makes this fragment the listener for
 * the game buttons. Each tab's view id equals its number, so the row listeners store the tapped id
 * as the chosen value. onClick ignores taps while the host's checkerLoad is queued, then sends the
 * host a per-game int[][] table, with the chosen values in the first slot for the three selectable
 * games.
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

public class FragmentTaiwan extends Fragment implements View.OnClickListener {

    // Object
    private View view;

    private RegionSelector regionSelector;
    private LinearLayout linear_keno_container_1;
    /**
     * Each map is keyed by the tab number, which is also that tab's view id, and
     * Utilities.switchTab receives the whole map together with the selected key.
     */
    private SparseArray<TabCategory> arrayButtons49, arrayButtons39, arrayButtonsBingo;
    private LinearLayout linear_keno_container_tw_49, linear_keno_container_tw_39;
    /**
     * The defaults 4, 4 and 10 are each the last tab of their row. findViews never resets these
     * fields, so if the same fragment instance builds its view again, the rebuilt rows mark the
     * values chosen last rather than the defaults.
     */
    private int tw_49_amount = 4, tw_39_amount = 4, bingo_amount = 10;

    // Buttons
    private TabCategory button_tw_powerball, button_tw_big_lotto, button_tw_539_lotto, button_tw_49_lotto, button_tw_39_lotto,
            button_tw_numbers_3, button_tw_numbers_4, button_tw_bingo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_taiwan, container, false);
        this.findViews();
        this.setListeners();
        return view;
    }

    /**
     * Relies on setId(i) in findViews: tapping the tab labelled 3 stores 3, and the next
     * tw_49_lotto tap then sends the row {3, 1, 49, 1, ...}.
     */
    View.OnClickListener listener_click_tw_49 = new View.OnClickListener () {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            tw_49_amount = id;
            Utilities.switchTab(arrayButtons49, id);
        }
    };

    /**
     * Same pattern for the 39 row; tw_39_amount only reaches a request when button_tw_39_lotto is
     * tapped afterwards.
     */
    View.OnClickListener listener_click_tw_39 = new View.OnClickListener () {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            tw_39_amount = id;
            Utilities.switchTab(arrayButtons39, id);
        }
    };

    /**
     * Serves the ten bingo tabs. For example, choosing 7 here makes the next tw_bingo request send
     * the row {7, 1, 80, 1, ...}.
     */
    View.OnClickListener listener_click = new View.OnClickListener () {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            bingo_amount = id;
            Utilities.switchTab(arrayButtonsBingo, id);
        }
    };

    private void findViews() {
        // Buttons
        this.button_tw_powerball = this.view.findViewById(
                R.id.button_tw_powerball);
        this.button_tw_big_lotto = this.view.findViewById(
                R.id.button_tw_big_lotto);
        this.button_tw_539_lotto = this.view.findViewById(
                R.id.button_tw_539_lotto);
        this.button_tw_49_lotto = this.view.findViewById(
                R.id.button_tw_49_lotto);
        this.button_tw_39_lotto = this.view.findViewById(
                R.id.button_tw_39_lotto);
        this.button_tw_numbers_3 = this.view.findViewById(
                R.id.button_tw_numbers_3);
        this.button_tw_numbers_4 = this.view.findViewById(
                R.id.button_tw_numbers_4);
        this.button_tw_bingo = this.view.findViewById(
                R.id.button_tw_bingo);

        // The cast throws ClassCastException if the host is not a RegionSelector; the host is also
        // the first constructor argument of every generated tab below.
        this.regionSelector = (RegionSelector) this.getActivity();
        this.arrayButtons49 = new SparseArray<>();
        this.arrayButtons39 = new SparseArray<>();
        this.arrayButtonsBingo = new SparseArray<>();
        this.linear_keno_container_tw_49 = this.view.findViewById(R.id.linear_keno_container_tw_49);
        this.linear_keno_container_tw_39 = this.view.findViewById(R.id.linear_keno_container_tw_39);
        this.linear_keno_container_1 = this.view.findViewById(R.id.linear_keno_container_1);

        // One params object with width 0 and weight 1 is shared by every generated tab, so the
        // tabs in each container split its width equally: three in each 49 and 39 row, ten in the
        // bingo row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        TabCategory kenoButton;
        // Tabs are added in ascending order, and each number serves as both the label and the view
        // id that the row listener reads back.
        for (int i = 2; i <= 4; i++) {
            kenoButton = new TabCategory(this.regionSelector, null);
            kenoButton.setId(i);
            kenoButton.setBackgroundResource(R.drawable.tab_bottom);
            kenoButton.setText(Integer.toString(i));
            kenoButton.setOnClickListener(listener_click_tw_49);
            kenoButton.setLayoutParams(params);
            this.linear_keno_container_tw_49.addView(kenoButton);
            this.arrayButtons49.put(i, kenoButton);
        }
        // Runs only after all three tabs are in arrayButtons49, so the key tw_49_amount has an
        // entry as long as it lies between 2 and 4.
        Utilities.switchTab(this.arrayButtons49, tw_49_amount);

        for (int i = 2; i <= 4; i++) {
            kenoButton = new TabCategory(this.regionSelector, null);
            kenoButton.setId(i);
            kenoButton.setBackgroundResource(R.drawable.tab_bottom);
            kenoButton.setText(Integer.toString(i));
            kenoButton.setOnClickListener(listener_click_tw_39);
            kenoButton.setLayoutParams(params);
            this.linear_keno_container_tw_39.addView(kenoButton);
            this.arrayButtons39.put(i, kenoButton);
        }
        Utilities.switchTab(this.arrayButtons39, tw_39_amount);

        // Unlike the 2-to-4 rows, the bingo row starts at 1 and has ten tabs.
        for (int i = 1; i <= 10; i++) {
            kenoButton = new TabCategory(this.regionSelector, null);
            kenoButton.setId(i);
            kenoButton.setBackgroundResource(R.drawable.tab_bottom);
            kenoButton.setText(Integer.toString(i));
            kenoButton.setOnClickListener(listener_click);
            kenoButton.setLayoutParams(params);
            this.linear_keno_container_1.addView(kenoButton);
            this.arrayButtonsBingo.put(i, kenoButton);
        }
        Utilities.switchTab(this.arrayButtonsBingo, bingo_amount);
    }

    /**
     * Must follow findViews, which assigns these fields; the generated tabs already received their
     * own row listeners there.
     */
    private void setListeners() {
        // Buttons
        this.button_tw_powerball.setOnClickListener(this);
        this.button_tw_big_lotto.setOnClickListener(this);
        this.button_tw_539_lotto.setOnClickListener(this);
        this.button_tw_49_lotto.setOnClickListener(this);
        this.button_tw_39_lotto.setOnClickListener(this);
        this.button_tw_numbers_3.setOnClickListener(this);
        this.button_tw_numbers_4.setOnClickListener(this);
        this.button_tw_bingo.setOnClickListener(this);
    }

    /**
     * Returns early while HandlerCompat.hasCallbacks reports checkerLoad still pending on the
     * host's handler, so repeated quick taps start no further request.
     */
    @Override
    public void onClick(View v) {
        // Prevent fast double tap click
        if (HandlerCompat.hasCallbacks(this.regionSelector.handler,
                this.regionSelector.checkerLoad)) {
            return;
        }
        switch (v.getId()) {
            case R.id.button_tw_powerball:
                int[][] tw_powerball = new int[][] {
                        { 6, 1, 38, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold },
                        { 1, 1, 8, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold }
                };
                // Every Taiwan case passes false as the first argument, unlike the Spain menu, and
                // powerball is the only Taiwan case with two rows.
                this.regionSelector.gotoNextActivity(false, "tw_powerball", R.drawable.tw_powerball, R.string.tw_powerball,
                        R.string.menu_help_tw_powerball, R.string.result_tw_powerball, 7, tw_powerball);
                break;

            case R.id.button_tw_big_lotto:
                int[][] tw_big_lotto = new int[][] { { 6, 1, 49, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold } };
                this.regionSelector.gotoNextActivity(false, "tw_big_lotto", R.drawable.tw_big_lotto, R.string.tw_big_lotto,
                        R.string.menu_help_tw_big_lotto, R.string.result_tw_big_lotto, 7, tw_big_lotto);
                break;

            case R.id.button_tw_539_lotto:
                int[][] tw_539_lotto = new int[][] { { 5, 1, 39, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold } };
                this.regionSelector.gotoNextActivity(false, "tw_539_lotto", R.drawable.tw_539_lotto, R.string.tw_539_lotto,
                        R.string.menu_help_tw_539_lotto, R.string.result_tw_539_lotto, 7, tw_539_lotto);
                break;

            case R.id.button_tw_49_lotto:
                // tw_49_amount is read at tap time, so the request uses whichever 49 tab was
                // selected last, or 4 if none was tapped.
                int[][] tw_49_lotto = new int[][] { { tw_49_amount, 1, 49, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold } };
                this.regionSelector.gotoNextActivity(false, "tw_49_lotto", R.drawable.tw_49_lotto, R.string.tw_49_lotto,
                        R.string.menu_help_tw_49_lotto, R.string.result_tw_49_lotto, 7, tw_49_lotto);
                break;

            case R.id.button_tw_39_lotto:
                // Same as the 49 game: the first slot takes tw_39_amount at tap time, defaulting
                // to 4.
                int[][] tw_39_lotto = new int[][] { { tw_39_amount, 1, 39, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold } };
                this.regionSelector.gotoNextActivity(false, "tw_39_lotto", R.drawable.tw_39_lotto, R.string.tw_39_lotto,
                        R.string.menu_help_tw_39_lotto, R.string.result_tw_39_lotto, 7, tw_39_lotto);
                break;

            case R.id.button_tw_numbers_3:
                // The numbers games use 0 in the second and fourth slots, where the lotto games
                // here use 1.
                int[][] tw_numbers_3 = new int[][] { { 3, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold } };
                this.regionSelector.gotoNextActivity(false, "tw_numbers_3", R.drawable.tw_numbers_3, R.string.tw_numbers_3,
                        R.string.menu_help_tw_numbers_3, R.string.result_tw_numbers_3, 7, tw_numbers_3);
                break;

            case R.id.button_tw_numbers_4:
                int[][] tw_numbers_4 = new int[][] { { 4, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold } };
                this.regionSelector.gotoNextActivity(false, "tw_numbers_4", R.drawable.tw_numbers_4, R.string.tw_numbers_4,
                        R.string.menu_help_tw_numbers_4, R.string.result_tw_numbers_4, 7, tw_numbers_4);
                break;

            case R.id.button_tw_bingo:
                // tw_bingo is the only Taiwan case that passes 5 instead of 7 before the table,
                // and its first slot takes bingo_amount, which defaults to 10.
                int[][] tw_bingo = new int[][] { { bingo_amount, 1, 80, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold } };
                this.regionSelector.gotoNextActivity(false, "tw_bingo", R.drawable.tw_bingo, R.string.tw_bingo,
                        R.string.menu_help_tw_bingo, R.string.result_tw_bingo, 5, tw_bingo);
                break;

            default:
                break;
        }
    }
}
