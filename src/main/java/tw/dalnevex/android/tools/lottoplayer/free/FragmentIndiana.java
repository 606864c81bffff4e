/*
 * Shows Indiana's lottery games as tappable tabs and, on a tap, hands the chosen game's settings
 * to the host activity through RegionSelector.gotoNextActivity. onCreateView inflates the layout,
 * then findViews looks up every tab and builds the draw-time pickers, then setListeners routes all
 * six tabs to this fragment's onClick. Quick Draw, Daily 3, Daily 4 and Cash Pop each have a
 * SwitchableButtons picker whose current title and result address are read at tap time, so the
 * launched screen follows the selected draw. Hoosier Lotto and Cash 5 pass fixed resource ids, and
 * taps arriving while the activity's load checker is still queued are dropped.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentIndiana extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated layout; findViews searches inside it, so it must be assigned before
     * findViews runs.
     */
    private View view;
    private TabCategory button_in_hoosier_lotto, button_in_cash_5, button_in_quick_draw,
            button_in_daily_3, button_in_daily_4, button_in_cash_pop;
    /**
     * Draw-time pickers; each one's current title and result address feed the matching game's
     * launch in onClick.
     */
    private SwitchableButtons linear_in_quick_draw, linear_in_daily_3, linear_in_daily_4,
            linear_in_cash_pop;
    /**
     * The host activity, cast in findViews; onClick reads its handler and checkerLoad fields and
     * calls its gotoNextActivity.
     */
    private RegionSelector regionSelector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_indiana, container, false);
        findViews();
        // Must follow findViews, since it dereferences the tab fields that findViews fills.
        setListeners();
        return view;
    }

    private void findViews(){
        button_in_hoosier_lotto = view.findViewById(R.id.button_in_hoosier_lotto);
        button_in_cash_5 = view.findViewById(R.id.button_in_cash_5);
        button_in_quick_draw = view.findViewById(R.id.button_in_quick_draw);
        button_in_daily_3 = view.findViewById(R.id.button_in_daily_3);
        button_in_daily_4 = view.findViewById(R.id.button_in_daily_4);
        button_in_cash_pop = view.findViewById(R.id.button_in_cash_pop);

        linear_in_quick_draw = view.findViewById(R.id.linear_in_quick_draw);
        // The title and result arrays have the same length, and the third argument repeats the
        // first title, so midday is the starting choice.
        linear_in_quick_draw.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_night},
                new int[]{R.string.result_usa_in_quick_draw_midday, R.string.result_usa_in_quick_draw_night},
                R.string.usa_time_midday);

        linear_in_daily_3 = view.findViewById(R.id.linear_in_daily_3);
        linear_in_daily_3.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_night},
                new int[]{R.string.result_usa_in_daily_3_midday, R.string.result_usa_in_daily_3_night},
                R.string.usa_time_midday);

        linear_in_daily_4 = view.findViewById(R.id.linear_in_daily_4);
        linear_in_daily_4.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_night},
                new int[]{R.string.result_usa_in_daily_4_midday, R.string.result_usa_in_daily_4_night},
                R.string.usa_time_midday);

        // Cash Pop offers five draw slots instead of two; its labels use the fl_cash_pop strings
        // while its result addresses use in_cash_pop ones, with morning as the starting choice.
        linear_in_cash_pop = view.findViewById(R.id.linear_in_cash_pop);
        linear_in_cash_pop.createSwitchableButtons(
                new int[]{ R.string.fl_cash_pop_morning, R.string.fl_cash_pop_matinee,
                        R.string.fl_cash_pop_afternoon, R.string.fl_cash_pop_evening, R.string.fl_cash_pop_late_night},
                new int[]{ R.string.result_usa_in_cash_pop_morning, R.string.result_usa_in_cash_pop_matinee,
                        R.string.result_usa_in_cash_pop_afternoon, R.string.result_usa_in_cash_pop_evening,
                        R.string.result_usa_in_cash_pop_late_night},
                R.string.fl_cash_pop_morning);

        // Throws ClassCastException unless the host activity is a RegionSelector, so this fragment
        // only works inside one.
        regionSelector = (RegionSelector) getActivity();
    }

    private void setListeners(){
        button_in_hoosier_lotto.setOnClickListener(this);
        button_in_cash_5.setOnClickListener(this);
        button_in_quick_draw.setOnClickListener(this);
        button_in_daily_3.setOnClickListener(this);
        button_in_daily_4.setOnClickListener(this);
        button_in_cash_pop.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // ignore clicks while a load is still pending
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;

        // Any view id not listed here falls through without launching anything.
        switch (v.getId()) {
            case R.id.button_in_hoosier_lotto:
                    // Each row holds six ints, the last two being drawable ids; it is built fresh
                    // on every tap.
                    int[][] in_hoosier_lotto_setting =
                            {{6, 1, 46, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                    // Fixed games pass false, a transparent color where Italy's games pass a
                    // drawable, and plain string resource ids for title, help and results.
                    regionSelector.gotoNextActivity(
                            false, "in_hoosier_lotto", android.R.color.transparent,
                            R.string.in_hoosier_lotto,
                            R.string.menu_help_usa_in_hoosier_lotto,
                            R.string.result_usa_in_hoosier_lotto,
                            7, in_hoosier_lotto_setting);
                break;

            case R.id.button_in_cash_5:
                    int[][] in_cash_5_setting =
                            {{5, 1, 45, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
                    regionSelector.gotoNextActivity(
                            false, "in_cash_5", android.R.color.transparent,
                            R.string.in_cash_5,
                            R.string.menu_help_usa_in_cash_5,
                            R.string.result_usa_in_cash_5,7, in_cash_5_setting);
                break;

            case R.id.button_in_quick_draw:
                    int[][] quick_draw_setting =
                            {{10, 1, 80, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    // The title is built at tap time, e.g. the midday label, a space, then the
                    // Quick Draw name; Quick Draw also passes 5 where the other Indiana games pass
                    // 7.
                    regionSelector.gotoNextActivity(
                            false, "in_quick_draw", android.R.color.transparent,
                            getString(linear_in_quick_draw.getTitle()) + " " + getString(R.string.in_quick_draw),
                            R.string.menu_help_usa_in_quick_draw,
                            linear_in_quick_draw.getResultAddress(),
                            5, quick_draw_setting);
                break;
            // The title follows whichever of the five Cash Pop slots is selected, the morning
            // label until the user switches.
            case R.id.button_in_cash_pop:
                    int[][] in_cash_pop_setting =
                            {{1, 1, 15, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
                    regionSelector.gotoNextActivity(
                            false, "in_cash_pop", android.R.color.transparent,
                            getString(linear_in_cash_pop.getTitle()) + " " + getString(R.string.in_cash_pop),
                            R.string.menu_help_usa_in_cash_pop,
                            linear_in_cash_pop.getResultAddress(),
                            7, in_cash_pop_setting);
                break;

            // The Daily rows use 0 in the second and fourth places where the rows above use 1.
            case R.id.button_in_daily_3:
                    int[][] in_daily_3_setting =
                            {{3, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
                    regionSelector.gotoNextActivity(
                            false, "in_daily_3", android.R.color.transparent,
                            getString(linear_in_daily_3.getTitle()) + " " + getString(R.string.in_daily_3),
                            R.string.menu_help_usa_in_daily_3,
                            linear_in_daily_3.getResultAddress(),
                            7, in_daily_3_setting);
                break;
            case R.id.button_in_daily_4:
                    int[][] in_daily_4_setting =
                            {{4, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
                    regionSelector.gotoNextActivity(
                            false, "in_daily_4", android.R.color.transparent,
                            getString(linear_in_daily_4.getTitle()) + " " + getString(R.string.in_daily_4),
                            R.string.menu_help_usa_in_daily_4,
                            linear_in_daily_4.getResultAddress(),
                            7, in_daily_4_setting);
                break;
        }
    }
}
