/*
 * Builds the West Virginia game menu. It inflates the layout, wires five game buttons to this
 * fragment's onClick, and adds a row of ten numbered tabs that choose how many numbers the keno
 * game uses. Each game button passes the host RegionSelector's gotoNextActivity a fixed game key,
 * string resources, a trailing number and a one-row countSelect table. The tab row writes
 * keno_amount, and the keno button reads it later as the first entry of its row, so the latest tab
 * choice is what gets sent. Clicks are dropped while the host's handler still has its checkerLoad
 * callback queued.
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

public class FragmentWestVirginia extends Fragment implements View.OnClickListener {
    private View view;
    private TabCategory
            button_wv_cash_25,
            button_wv_cash_pop,
            button_wv_daily_3,
            button_wv_daily_4,
            button_wv_keno_go;
    private LinearLayout linear_keno_container_1;
    private SparseArray<TabCategory> arrayButtons;
    private RegionSelector regionSelector;
    /**
     * Defaults to 10, the same key the switchTab call at the end of findViews highlights. Only
     * listener_click changes it, and only to a tab number from 1 to 10.
     */
    private int keno_amount = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_west_virginia, container, false);
        // findViews has to run before setListeners, because setListeners dereferences the button
        // fields that findViews fills.
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_wv_cash_25 = view.findViewById(R.id.button_wv_cash_25);
        button_wv_cash_pop = view.findViewById(R.id.button_wv_cash_pop);
        button_wv_daily_3 = view.findViewById(R.id.button_wv_daily_3);
        button_wv_daily_4 = view.findViewById(R.id.button_wv_daily_4);
        button_wv_keno_go = view.findViewById(R.id.button_wv_keno_go);

        // The cast throws ClassCastException if the host activity is not a RegionSelector. The
        // same instance serves as the Context for the tabs built below.
        regionSelector = (RegionSelector) getActivity();

        arrayButtons = new SparseArray<>();
        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
        // Zero width with weight 1 splits the row width equally among the ten tabs. One params
        // object is shared by all of them.
        LinearLayout.LayoutParams keno_parameters = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        for (int i = 1; i <= 10; i++) {
            TabCategory tab = new TabCategory(regionSelector, null);
            // The tab's id equals its number and its SparseArray key, so listener_click can read
            // the keno count straight from getId.
            tab.setId(i);
            tab.setBackgroundResource(R.drawable.tab_bottom);
            tab.setText(Integer.toString(i));
            tab.setOnClickListener(listener_click);
            tab.setLayoutParams(keno_parameters);
            linear_keno_container_1.addView(tab);
            arrayButtons.put(i, tab);
        }
        // Key 10 matches the initial keno_amount, so the highlighted tab and the stored count
        // agree from the start.
        Utilities.switchTab(arrayButtons, 10);
    }

    private void setListeners() {
        button_wv_cash_25.setOnClickListener(this);
        button_wv_cash_pop.setOnClickListener(this);
        button_wv_daily_3.setOnClickListener(this);
        button_wv_daily_4.setOnClickListener(this);
        button_wv_keno_go.setOnClickListener(this);
    }

    /**
     * Handles only the ten number tabs. For example, tapping tab 4 sets keno_amount to 4 and
     * passes key 4 to switchTab.
     */
    View.OnClickListener listener_click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            keno_amount = id;
            Utilities.switchTab(arrayButtons, id);
        }
    };

    @Override
    public void onClick(View view) {
        // HandlerCompat.hasCallbacks is true while checkerLoad is still queued on the host
        // handler. Returning here ignores taps until that callback has run or been removed.
        if(HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;

        switch (view.getId()) {
            case R.id.button_wv_cash_25: {
                int[][] countSelect = {{6, 1, 25, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "wv_cash_25", android.R.color.transparent, R.string.wv_cash_25, R.string.menu_help_usa_wv_cash_25, R.string.result_usa_wv_cash_25, 7, countSelect);
                break;
            }

            case R.id.button_wv_cash_pop: {
                int[][] countSelect = {{1, 1, 15, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(true, "wv_cash_pop", android.R.color.transparent, R.string.wv_cash_pop, R.string.menu_help_usa_wv_cash_pop, R.string.result_usa_wv_cash_pop, 7, countSelect);
                break;
            }

            case R.id.button_wv_daily_3: {
                int[][] countSelect = {{3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "wv_daily_3", android.R.color.transparent, R.string.wv_daily_3, R.string.menu_help_usa_wv_daily_3, R.string.result_usa_wv_daily_3, 7, countSelect);
                break;
            }

            case R.id.button_wv_daily_4: {
                int[][] countSelect = {{4, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "wv_daily_4", android.R.color.transparent, R.string.wv_daily_4, R.string.menu_help_usa_wv_daily_4, R.string.result_usa_wv_daily_4, 7, countSelect);
                break;
            }

            case R.id.button_wv_keno_go: {
                // keno_amount is read at click time, so this row carries the last tab tapped, or
                // 10 if none was tapped.
                int[][] countSelect = {{keno_amount, 1, 80, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(true, "wv_keno_go", android.R.color.transparent, R.string.wv_keno_go, R.string.menu_help_usa_wv_keno_go, R.string.result_usa_wv_keno_go, 5, countSelect);
                break;
            }
        }
    }
}
