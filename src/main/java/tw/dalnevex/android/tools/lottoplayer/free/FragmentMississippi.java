/*
 * Shows four Mississippi game buttons and three option selectors, and on a tap sends the chosen
 * game's settings to the hosting RegionSelector activity through gotoNextActivity. findViews binds
 * the buttons, gives each selector midday and evening options and casts the activity; setListeners
 * then registers this fragment as the buttons' click handler. For the three selector-backed games,
 * onClick reads the selector's current title and result at tap time, so the choice made beforehand
 * decides which draw is opened. Taps are ignored while the activity's checkerLoad callback is
 * pending.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentMississippi extends Fragment implements View.OnClickListener {

    private View view;
    private TabCategory button_ms_match_5, button_ms_cash_pop, button_ms_cash_3, button_ms_cash_4;
    private SwitchableButtons linear_ms_cash_3, linear_ms_cash_4, linear_ms_cash_pop;
    private RegionSelector regionSelector;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mississippi, container, false);
        // findViews has to come first, since setListeners calls methods on the button fields it
        // assigns.
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_ms_match_5 = view.findViewById(R.id.button_ms_match_5);
        button_ms_cash_pop = view.findViewById(R.id.button_ms_cash_pop);
        button_ms_cash_3 = view.findViewById(R.id.button_ms_cash_3);
        button_ms_cash_4 = view.findViewById(R.id.button_ms_cash_4);
        linear_ms_cash_3 = view.findViewById(R.id.linear_ms_cash_3);
        // The title and result arrays are parallel by index. R.string.usa_time_midday as the last
        // argument makes midday the starting choice, which is what onClick reads if the user never
        // switches.
        linear_ms_cash_3.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening}
                ,new int[]{R.string.result_usa_ms_cash_3_midday, R.string.result_usa_ms_cash_3_evening}
                ,R.string.usa_time_midday);
        linear_ms_cash_4 = view.findViewById(R.id.linear_ms_cash_4);
        linear_ms_cash_4.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening}
                ,new int[]{R.string.result_usa_ms_cash_4_midday, R.string.result_usa_ms_cash_4_evening}
                ,R.string.usa_time_midday);
        linear_ms_cash_pop = view.findViewById(R.id.linear_ms_cash_pop);
        linear_ms_cash_pop.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening}
                ,new int[]{R.string.result_usa_ms_cash_pop_midday, R.string.result_usa_ms_cash_pop_evening}
                ,R.string.usa_time_midday);
        // The cast fails with ClassCastException if the host is not a RegionSelector; onClick uses
        // this field on every tap.
        regionSelector = ((RegionSelector) getActivity());
    }

    private void setListeners() {
        button_ms_match_5.setOnClickListener(this);
        button_ms_cash_pop.setOnClickListener(this);
        button_ms_cash_3.setOnClickListener(this);
        button_ms_cash_4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // hasCallbacks is true while checkerLoad is queued on that handler, and the click then
        // does nothing.
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) { return; }
        switch (v.getId()) {
            case R.id.button_ms_match_5:
                // Match 5 is the only case here with a fixed title and result resource; the other
                // three build theirs from a selector.
                regionSelector.gotoNextActivity(false, "ms_match_5", android.R.color.transparent, R.string.ms_match_5, R.string.menu_help_usa_ms_match_5, R.string.result_usa_ms_match_5, 7,
                        new int[][] {{5,1,35,1, R.drawable.lotto_ball_purple,R.drawable.lotto_star_gold}});
                break;
            case R.id.button_ms_cash_pop:
                // The title is getString of the selector's current title id, one space, then the
                // game name. The result argument comes from the same selector, so title and result
                // always describe one choice.
                regionSelector.gotoNextActivity(false, "ms_cash_pop", android.R.color.transparent
                        , getString(linear_ms_cash_pop.getTitle()) + " " + getString(R.string.ms_cash_pop)
                        , R.string.menu_help_usa_ms_cash_pop, linear_ms_cash_pop.getResultAddress(), 7,
                        new int[][] {{1,1,15,1, R.drawable.lotto_ball_yellow,R.drawable.lotto_star_gold}});
                break;
            case R.id.button_ms_cash_3:
                regionSelector.gotoNextActivity(false, "ms_cash_3", android.R.color.transparent
                        , getString(linear_ms_cash_3.getTitle()) + " " + getString(R.string.ms_cash_3)
                        , R.string.menu_help_usa_ms_cash_3, linear_ms_cash_3.getResultAddress(), 7,
                        new int[][] {{3,0,9,0, R.drawable.lotto_ball_green,R.drawable.lotto_star_gold}});
                break;
            case R.id.button_ms_cash_4:
                regionSelector.gotoNextActivity(false, "ms_cash_4", android.R.color.transparent
                        , getString(linear_ms_cash_4.getTitle()) + " " + getString(R.string.ms_cash_4)
                        , R.string.menu_help_usa_ms_cash_4, linear_ms_cash_4.getResultAddress(), 7,
                        new int[][] {{4,0,9,0, R.drawable.lotto_ball_orange,R.drawable.lotto_star_gold}});
                break;
        }
    }
}
