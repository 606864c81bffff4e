/*
 * Shows a menu of lottery games from the fragment_delaware layout and, on a tap, opens the next
 * screen through the hosting RegionSelector with that game's key, title, help and result resource
 * ids and a sector table. onCreateView inflates the layout, and findViews binds four game buttons,
 * fills two SwitchableButtons rows with midday and evening choices, and adds ten numbered keno
 * tabs; setListeners then sends the game buttons to onClick. The keno tabs only update keno_amount
 * through listener_click, and onClick reads it when the keno game opens. Taps are ignored while
 * the activity's handler still holds checkerLoad.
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

public class FragmentDelaware extends Fragment implements View.OnClickListener {

    private View view;
    /**
     * Cast from the host activity in findViews before the keno tabs are built, since each tab is
     * constructed with it.
     */
    private RegionSelector regionSelector;
    private TabCategory 
        button_de_multi_win_lotto,
        button_de_play_3,
        button_de_play_4,
        button_de_keno
    ;
    /**
     * Each row's current selection supplies the title prefix and the result id for its game.
     */
    private SwitchableButtons
        linear_de_play_3,
        linear_de_play_4
    ;
    private SparseArray<TabCategory> arrayButtons;
    /**
     * Keno amount from 1 to 10, taken from the id of the last tapped tab; starts at 10, the tab
     * marked in findViews.
     */
    private int keno_amount = 10;
    private LinearLayout linear_keno_container_1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_delaware, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_de_multi_win_lotto = view.findViewById(R.id.button_de_multi_win_lotto);
        button_de_play_3 = view.findViewById(R.id.button_de_play_3);
        button_de_play_4 = view.findViewById(R.id.button_de_play_4);
        button_de_keno = view.findViewById(R.id.button_de_keno);

        linear_de_play_3 = view.findViewById(R.id.linear_de_play_3);
        // Two time labels and two result ids listed in the same order, so the Nth label pairs with
        // the Nth result; midday is selected at start.
        linear_de_play_3.createSwitchableButtons(
                new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
                new int[] {R.string.result_usa_de_play_3_midday, R.string.result_usa_de_play_3_evening},
                R.string.usa_time_midday
        );

        linear_de_play_4 = view.findViewById(R.id.linear_de_play_4);
        linear_de_play_4.createSwitchableButtons(
                new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
                new int[] {R.string.result_usa_de_play_4_midday, R.string.result_usa_de_play_4_evening},
                R.string.usa_time_midday
        );

        // Throws ClassCastException if the host activity is not a RegionSelector.
        regionSelector = (RegionSelector) getActivity();

        arrayButtons = new SparseArray<>();

        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);

        // Zero size with weight 1 on every tab lets the container share its space equally, a tenth
        // each for ten tabs.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        // One tab per keno amount, the tab id being the amount itself
        for (int i=1; i<= 10; i++) {
            TabCategory button_idx = new TabCategory(regionSelector, null);
            // Tab id equals its number, which listener_click reads back as the amount.
            button_idx.setId(i);
            button_idx.setBackgroundResource(R.drawable.tab_bottom);
            button_idx.setText(Integer.toString(i));
            // Tabs use listener_click, not onClick, so tapping one only changes the amount.
            button_idx.setOnClickListener(listener_click);
            button_idx.setLayoutParams(layoutParams);
            linear_keno_container_1.addView(button_idx);

            arrayButtons.put(i, button_idx);
        }
        // Marks tab 10, matching keno_amount's starting value.
        Utilities.switchTab(arrayButtons, 10);
    }

    private void setListeners() {
        button_de_multi_win_lotto.setOnClickListener(this);
        button_de_play_3.setOnClickListener(this);
        button_de_play_4.setOnClickListener(this);
        button_de_keno.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // A queued checkerLoad on the activity's handler blocks the tap, so no second launch
        // starts before it runs.
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;
        int[][] sectors = null;
        // The parameter view hides the root field here; ids matched by no case do nothing.
        switch (view.getId()) {
            default:
                break;
            case R.id.button_de_play_3:
                sectors = new int[][] {
                        {3, 0, 9, 0, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}
                };
                // Title is the selected time label, a space and the game name, e.g. choosing
                // evening sends result_usa_de_play_3_evening as the result id.
                regionSelector.gotoNextActivity(
                        false,
                        "de_play_3",
                        android.R.color.transparent,
                        getString(linear_de_play_3.getTitle()) + " " + getString(R.string.de_play_3),
                        R.string.menu_help_usa_de_play_3,
                        linear_de_play_3.getResultAddress(),
                        7,
                        sectors
                );
                break;
            case R.id.button_de_play_4:
                sectors = new int[][] {
                        {4, 0, 9, 0, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}
                };
                regionSelector.gotoNextActivity(
                        false,
                        "de_play_4",
                        android.R.color.transparent,
                        getString(linear_de_play_4.getTitle()) + " " + getString(R.string.de_play_4),
                        R.string.menu_help_usa_de_play_4,
                        linear_de_play_4.getResultAddress(),
                        7,
                        sectors
                );
                break;
            case R.id.button_de_multi_win_lotto:
                sectors = new int[][] {
                        {6, 1, 35, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
                };
                // Title and result are fixed resource ids here, as no draw-time row belongs to
                // this game.
                regionSelector.gotoNextActivity(
                        false,
                        "de_multi_win_lotto",
                        android.R.color.transparent,
                        R.string.de_multi_win_lotto,
                        R.string.menu_help_usa_de_multi_win_lotto,
                        R.string.result_usa_de_multi_win_lotto,
                        7,
                        sectors
                );
                break;
            case R.id.button_de_keno:
                // keno_amount fills the first value, e.g. 3 after tab "3" was tapped, or 10 if
                // none was.
                sectors = new int[][] {
                        {keno_amount, 1, 80, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
                };
                // This call passes true and 5, where the other games in this fragment pass false
                // and 7.
                regionSelector.gotoNextActivity(
                        true,
                        "de_keno",
                        android.R.color.transparent,
                        R.string.de_keno,
                        R.string.menu_help_usa_de_keno,
                        R.string.result_usa_de_keno,
                        5,
                        sectors
                );
                break;
        }
    }

    /**
     * Stores the tapped tab's id as keno_amount, then gives the same id and map to
     * Utilities.switchTab so the marked tab matches.
     */
    View.OnClickListener listener_click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int button_id = view.getId();
            keno_amount = button_id;
            Utilities.switchTab(arrayButtons, button_id);
        }
    };
}
