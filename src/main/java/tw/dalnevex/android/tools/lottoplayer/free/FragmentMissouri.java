/*
 * Shows Missouri game buttons and, on a tap, sends that game's settings to the hosting
 * RegionSelector activity through gotoNextActivity. onCreateView inflates the layout, findViews
 * binds the widgets, sets up three option selectors and builds ten numbered keno tabs, and
 * setListeners then makes this fragment the click handler of the six game buttons. Pick 3 and Pick
 * 4 offer midday and evening, while Cash Pop offers five named options; onClick reads each
 * selector's current choice at tap time. The keno tabs share state with onClick through
 * keno_amount, which is read only for club keno. Clicks are ignored while the activity's
 * checkerLoad callback is pending.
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

public class FragmentMissouri extends Fragment implements View.OnClickListener{

    private View view;
    private TabCategory button_mo_lotto, button_mo_show_me_cash, button_mo_pick_4, button_mo_pick_3, button_mo_cash_pop, button_mo_club_keno;
    private SwitchableButtons linear_mo_pick_4, linear_mo_pick_3, linear_mo_cash_pop;
    private RegionSelector regionSelector;
    private SparseArray<TabCategory> arrayButtonsKeno;
    private LinearLayout linear_keno_container_1;
    /**
     * Count chosen through the keno tabs. It starts at 10 to agree with the 10 passed to
     * Utilities.switchTab in findViews, and it is not restored, so a new fragment instance starts
     * at 10 again.
     */
    private int keno_amount = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_missouri, container, false);
        // findViews runs before setListeners because setListeners dereferences the button fields
        // it assigns.
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_mo_lotto = view.findViewById(R.id.button_mo_lotto);
        button_mo_show_me_cash = view.findViewById(R.id.button_mo_show_me_cash);
        button_mo_pick_4 = view.findViewById(R.id.button_mo_pick_4);
        button_mo_pick_3 = view.findViewById(R.id.button_mo_pick_3);
        button_mo_cash_pop = view.findViewById(R.id.button_mo_cash_pop);
        button_mo_club_keno = view.findViewById(R.id.button_mo_club_keno);
        linear_mo_pick_4 = view.findViewById(R.id.linear_mo_pick_4);
        linear_mo_pick_4.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening}
                ,new int[]{R.string.result_usa_mo_pick_4_midday, R.string.result_usa_mo_pick_4_evening}
                ,R.string.usa_time_midday);
        linear_mo_pick_3 = view.findViewById(R.id.linear_mo_pick_3);
        linear_mo_pick_3.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening}
                ,new int[]{R.string.result_usa_mo_pick_3_midday, R.string.result_usa_mo_pick_3_evening}
                ,R.string.usa_time_midday);
        linear_mo_cash_pop = view.findViewById(R.id.linear_mo_cash_pop);
        // Five titles paired index for index with five result resources. The last argument makes
        // the early bird option the starting choice, so onClick uses it until the user picks
        // another.
        linear_mo_cash_pop.createSwitchableButtons(new int[]{R.string.mo_cash_pop_early_bird, R.string.mo_cash_pop_late_morning, R.string.mo_cash_pop_matinee, R.string.mo_cash_pop_prime_time, R.string.mo_cash_pop_night_owl}
                ,new int[]{R.string.result_usa_mo_cash_pop_early_bird, R.string.result_usa_mo_cash_pop_late_morning, R.string.result_usa_mo_cash_pop_matinee, R.string.result_usa_mo_cash_pop_prime_time, R.string.result_usa_mo_cash_pop_night_owl}
                ,R.string.mo_cash_pop_early_bird);
        // Assigned before the tab loop, because each tab takes it as its first constructor
        // argument; a host that is not a RegionSelector makes this cast throw ClassCastException.
        regionSelector = ((RegionSelector) getActivity());

        arrayButtonsKeno = new SparseArray<>();
        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
        // A single params object is shared by all ten tabs: zero width with weight 1 splits the
        // container's width evenly among them.
        LinearLayout.LayoutParams param_keno_tab = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        for (int i=1; i<=10; i++) {
            TabCategory tab = new TabCategory(regionSelector, null);
            // The id equals the number shown on the tab, 1 to 10, and listener_click copies it
            // into keno_amount, so id and label must stay the same.
            tab.setId(i);
            tab.setBackgroundResource(R.drawable.tab_bottom);
            tab.setText(Integer.toString(i));
            tab.setOnClickListener(listener_click);
            tab.setLayoutParams(param_keno_tab);
            linear_keno_container_1.addView(tab);
            arrayButtonsKeno.put(i, tab);
        }
        // Passes 10, matching keno_amount's initial value, so the starting tab state agrees with
        // the stored count.
        Utilities.switchTab(arrayButtonsKeno,10);
    }

    private void setListeners() {
        button_mo_lotto.setOnClickListener(this);
        button_mo_show_me_cash.setOnClickListener(this);
        button_mo_pick_4.setOnClickListener(this);
        button_mo_pick_3.setOnClickListener(this);
        button_mo_cash_pop.setOnClickListener(this);
        button_mo_club_keno.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tap is dropped while regionSelector.handler still has checkerLoad queued.
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) { return; }
        switch (v.getId()) {
            case R.id.button_mo_lotto:
                regionSelector.gotoNextActivity(false, "mo_lotto", android.R.color.transparent, R.string.mo_lotto, R.string.menu_help_usa_mo_lotto, R.string.result_usa_mo_lotto, 7,
                        new int[][] {{6,1,44,1, R.drawable.lotto_ball_blue,R.drawable.lotto_star_gold}});
                break;
            case R.id.button_mo_show_me_cash:
                regionSelector.gotoNextActivity(false, "mo_show_me_cash", android.R.color.transparent, R.string.mo_show_me_cash, R.string.menu_help_usa_mo_show_me_cash, R.string.result_usa_mo_show_me_cash, 7,
                        new int[][] {{5,1,39,1, R.drawable.lotto_ball_blue,R.drawable.lotto_star_gold}});
                break;
            case R.id.button_mo_pick_4:
                // The title joins the selector's current option string, a space and the game name.
                // The result argument comes from the same selector, so both follow the choice made
                // before the tap.
                regionSelector.gotoNextActivity(false, "mo_pick_4", android.R.color.transparent
                        , getString(linear_mo_pick_4.getTitle()) + " " + getString(R.string.mo_pick_4)
                        , R.string.menu_help_usa_mo_pick_4, linear_mo_pick_4.getResultAddress(), 7,
                        new int[][] {{4,0,9,0, R.drawable.lotto_ball_blue,R.drawable.lotto_star_gold}});
                break;
            case R.id.button_mo_pick_3:
                regionSelector.gotoNextActivity(false, "mo_pick_3", android.R.color.transparent
                        , getString(linear_mo_pick_3.getTitle()) + " " + getString(R.string.mo_pick_3)
                        , R.string.menu_help_usa_mo_pick_3, linear_mo_pick_3.getResultAddress(), 7,
                        new int[][] {{3,0,9,0, R.drawable.lotto_ball_blue,R.drawable.lotto_star_gold}});
                break;
            case R.id.button_mo_cash_pop:
                regionSelector.gotoNextActivity(false, "mo_cash_pop", android.R.color.transparent
                        , getString(linear_mo_cash_pop.getTitle()) + " " + getString(R.string.mo_cash_pop)
                        , R.string.menu_help_usa_mo_cash_pop, linear_mo_cash_pop.getResultAddress(), 7,
                        new int[][] {{1,1,15,1, R.drawable.lotto_ball_red,R.drawable.lotto_star_gold}});
                break;
            case R.id.button_mo_club_keno:
                // This is the only call here with true first, and its row starts with keno_amount
                // rather than a constant. After tab 3 is tapped, for example, the row begins with
                // 3; with no tab tapped it begins with 10.
                regionSelector.gotoNextActivity(true, "mo_club_keno", android.R.color.transparent, R.string.mo_club_keno, R.string.menu_help_usa_mo_club_keno, R.string.result_usa_mo_club_keno, 5,
                        new int[][] {{keno_amount,1,80,1, R.drawable.lotto_ball_yellow,R.drawable.lotto_star_gold}});
                break;
        }
    }

    // Keno tab ids are the number of balls to pick
    View.OnClickListener listener_click = view -> {
        // view here is the tapped tab passed to the lambda, shadowing the fragment's view field.
        // Tapping tab 8, for example, stores 8 and passes 8 to switchTab.
        keno_amount = view.getId();
        Utilities.switchTab(arrayButtonsKeno, keno_amount);
    };
}
