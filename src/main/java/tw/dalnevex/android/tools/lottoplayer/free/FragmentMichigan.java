/*
 * Shows Michigan game buttons and, when one is tapped, hands that game's fixed settings to the
 * hosting RegionSelector activity through gotoNextActivity. onCreateView inflates the layout.
 * findViews then binds the widgets, sets up the two midday/evening selectors and builds a row of
 * ten numbered keno tabs, and setListeners makes this fragment the click handler of the six game
 * buttons. The tabs have their own listener, which stores the tapped tab's id in keno_amount, and
 * onClick reads that field only when the club keno button is pressed. Every click is dropped while
 * the activity's handler still holds a pending checkerLoad callback.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentMichigan extends Fragment implements View.OnClickListener{

    private View view;
    private TabCategory button_mi_fantasy_5, button_mi_lotto_47, button_mi_daily_3, button_mi_daily_4, button_mi_keno, button_mi_club_keno;
    private SwitchableButtons linear_mi_daily_3, linear_mi_daily_4;
    private RegionSelector regionSelector;
    private SparseArray<TabCategory> arrayButtons;
    private LinearLayout linear_keno_container_1;
    /**
     * Selected keno count, changed only by listener_click. It starts at 10 to agree with the 10
     * that findViews passes to Utilities.switchTab. It is a plain field, so a new fragment
     * instance starts again at 10.
     */
    private int keno_amount = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_michigan, container, false);
        // findViews must run before setListeners, because setListeners dereferences the button
        // fields that findViews fills; findViews in turn searches the root just stored in view.
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_mi_fantasy_5 = view.findViewById(R.id.button_mi_fantasy_5);
        button_mi_lotto_47 = view.findViewById(R.id.button_mi_lotto_47);
        button_mi_daily_3 = view.findViewById(R.id.button_mi_daily_3);
        button_mi_daily_4 = view.findViewById(R.id.button_mi_daily_4);
        button_mi_keno = view.findViewById(R.id.button_mi_keno);
        button_mi_club_keno = view.findViewById(R.id.button_mi_club_keno);
        linear_mi_daily_3 = view.findViewById(R.id.linear_mi_daily_3);
        // The title array and the result array are parallel, index for index. The last argument
        // makes the midday title the starting choice, so onClick uses midday until the user
        // switches.
        linear_mi_daily_3.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening}
                ,new int[]{R.string.result_usa_mi_daily_3_midday, R.string.result_usa_mi_daily_3_evening}
                ,R.string.usa_time_midday);
        linear_mi_daily_4 = view.findViewById(R.id.linear_mi_daily_4);
        linear_mi_daily_4.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening}
                ,new int[]{R.string.result_usa_mi_daily_4_midday, R.string.result_usa_mi_daily_4_evening}
                ,R.string.usa_time_midday);
        // The host activity must be a RegionSelector or this cast throws ClassCastException. It is
        // assigned before the loop below because each tab receives it as its first constructor
        // argument.
        regionSelector = ((RegionSelector) getActivity());

        arrayButtons = new SparseArray<>();
        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
        // One params object is shared by all ten tabs: zero width with weight 1 makes them split
        // the container's width equally.
        LinearLayout.LayoutParams param_keno_tab = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        for (int i=1; i<=10; i++) {
            TabCategory tab = new TabCategory(regionSelector, null);
            // The id is the same number shown as the tab's text, 1 to 10, and listener_click
            // copies it into keno_amount, so the id and the label must stay equal.
            tab.setId(i);
            tab.setBackgroundResource(R.drawable.tab_bottom);
            tab.setText(Integer.toString(i));
            tab.setOnClickListener(listener_click);
            tab.setLayoutParams(param_keno_tab);
            linear_keno_container_1.addView(tab);
            arrayButtons.put(i, tab);
        }
        // Passes 10, the same value keno_amount starts with, so the initial tab state and the
        // stored count agree; change both together.
        Utilities.switchTab(arrayButtons,10);
    }

    private void setListeners() {
        button_mi_fantasy_5.setOnClickListener(this);
        button_mi_lotto_47.setOnClickListener(this);
        button_mi_daily_3.setOnClickListener(this);
        button_mi_daily_4.setOnClickListener(this);
        button_mi_keno.setOnClickListener(this);
        button_mi_club_keno.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // hasCallbacks is true while checkerLoad is still queued on regionSelector.handler, and
        // the tap is then ignored without opening any game.
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) { return; }
        switch (v.getId()) {
            case R.id.button_mi_fantasy_5:
                regionSelector.gotoNextActivity(false, "mi_fantasy_5", android.R.color.transparent, R.string.mi_fantasy_5, R.string.menu_help_usa_mi_fantasy_5, R.string.result_usa_mi_fantasy_5, 7,
                        new int[][] {{5,1,39,1, R.drawable.lotto_ball_yellow,R.drawable.lotto_star_gold}});
                break;
            case R.id.button_mi_lotto_47:
                regionSelector.gotoNextActivity(false, "mi_lotto_47", android.R.color.transparent, R.string.mi_lotto_47, R.string.menu_help_usa_mi_lotto_47, R.string.result_usa_mi_lotto_47, 7,
                        new int[][] {{6,1,47,1, R.drawable.lotto_ball_blue,R.drawable.lotto_star_gold}});
                break;
            case R.id.button_mi_daily_3:
                // The title is built at tap time: the selector's current option string, one space,
                // then the game name. The result argument comes from the same selector, so both
                // follow the midday/evening choice made before the tap.
                regionSelector.gotoNextActivity(false, "mi_daily_3", android.R.color.transparent
                        , getString(linear_mi_daily_3.getTitle()) + " " + getString(R.string.mi_daily_3)
                        , R.string.menu_help_usa_mi_daily_3, linear_mi_daily_3.getResultAddress(), 7,
                        new int[][] {{3,0,9,0, R.drawable.lotto_ball_orange,R.drawable.lotto_star_gold}});
                break;
            case R.id.button_mi_daily_4:
                regionSelector.gotoNextActivity(false, "mi_daily_4", android.R.color.transparent
                        , getString(linear_mi_daily_4.getTitle()) + " " + getString(R.string.mi_daily_4)
                        , R.string.menu_help_usa_mi_daily_4, linear_mi_daily_4.getResultAddress(), 7,
                        new int[][] {{4,0,9,0, R.drawable.lotto_ball_orange,R.drawable.lotto_star_gold}});
                break;
            case R.id.button_mi_keno:
                regionSelector.gotoNextActivity(false, "mi_keno", android.R.color.transparent, R.string.mi_keno, R.string.menu_help_usa_mi_keno, R.string.result_usa_mi_keno, 5,
                        new int[][] {{10,1,80,1, R.drawable.lotto_ball_purple,R.drawable.lotto_star_gold}});
                break;
            case R.id.button_mi_club_keno:
                // This is the only call here with true as the first argument, and the only row
                // that is not fully constant. Its first element is keno_amount as last set by a
                // keno tab; for example, after tab 4 is tapped the row starts with 4, and if no
                // tab was tapped it starts with 10.
                regionSelector.gotoNextActivity(true, "mi_club_keno", android.R.color.transparent, R.string.mi_club_keno, R.string.menu_help_usa_mi_club_keno, R.string.result_usa_mi_club_keno, 5,
                        new int[][] {{keno_amount,1,80,1, R.drawable.lotto_ball_red,R.drawable.lotto_star_gold}});
                break;
        }
    }

    // Keno tab ids are the number of balls to pick
    View.OnClickListener listener_click = view -> {
        // Here view is the lambda parameter, the tapped tab, and it shadows the fragment's view
        // field. Tapping tab 7, for example, sets keno_amount to 7 and passes 7 to switchTab.
        keno_amount = view.getId();
        Utilities.switchTab(arrayButtons, keno_amount);
    };
}
