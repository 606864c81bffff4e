/*
 * Shows Iowa's Pick 3 and Pick 4 tabs, each with a midday/evening picker, and on a tap passes the
 * game's settings to the host RegionSelector's gotoNextActivity. onCreateView inflates the layout,
 * findViews looks up the tabs and builds both pickers with midday selected, and setListeners sends
 * both tabs to onClick. The launched title and result address come from the picker's selection at
 * the moment of the tap, and taps are ignored while the activity's load checker is still queued.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentIowa extends Fragment implements View.OnClickListener {

    private View view;
    private TabCategory button_ia_pick_3, button_ia_pick_4;
    /**
     * Midday/evening pickers; unlike Indiana's, the second choice uses the evening label and
     * evening result addresses.
     */
    private SwitchableButtons linear_ia_pick_3, linear_ia_pick_4;
    private RegionSelector regionSelector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_iowa, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews(){
        button_ia_pick_3 = view.findViewById(R.id.button_ia_pick_3);
        button_ia_pick_4 = view.findViewById(R.id.button_ia_pick_4);

        linear_ia_pick_3 = view.findViewById(R.id.linear_ia_pick_3);
        linear_ia_pick_3.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_ia_pick_3_midday, R.string.result_usa_ia_pick_3_evening},
                R.string.usa_time_midday);

        linear_ia_pick_4 = view.findViewById(R.id.linear_ia_pick_4);
        linear_ia_pick_4.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_ia_pick_4_midday, R.string.result_usa_ia_pick_4_evening},
                R.string.usa_time_midday);

        // Throws ClassCastException unless the host activity is a RegionSelector; onClick relies
        // on its handler, checkerLoad and gotoNextActivity.
        regionSelector = (RegionSelector) getActivity();
    }

    private void setListeners(){
        button_ia_pick_3.setOnClickListener(this);
        button_ia_pick_4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // ignore clicks while a load is still pending
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;

        switch (v.getId()) {
            case R.id.button_ia_pick_3:
                    int[][] ia_pick_3_setting =
                            {{3, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                    // Built at tap time, e.g. the evening label, a space, then the Pick 3 name, so
                    // the title and result address track the current picker choice.
                    regionSelector.gotoNextActivity(
                            false, "ia_pick_3", android.R.color.transparent,
                            getString(linear_ia_pick_3.getTitle()) + " " + getString(R.string.ia_pick_3),
                            R.string.menu_help_usa_ia_pick_3,
                            linear_ia_pick_3.getResultAddress(),
                            7, ia_pick_3_setting);
                break;

            case R.id.button_ia_pick_4:
                    // Same as Pick 3 except the row's first value is 4 instead of 3.
                    int[][] ia_pick_4_setting =
                            {{4, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                    regionSelector.gotoNextActivity(
                            false, "ia_pick_4", android.R.color.transparent,
                            getString(linear_ia_pick_4.getTitle()) + " " + getString(R.string.ia_pick_4),
                            R.string.menu_help_usa_ia_pick_4,
                            linear_ia_pick_4.getResultAddress(),
                            7, ia_pick_4_setting);
                break;
        }
    }
}
