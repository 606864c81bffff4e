/*
 * Shows Ontario game buttons and a row of keno count tabs labelled 2 to 10, and starts a game
 * screen through the host activity when a game button is tapped. onCreateView inflates the layout
 * and runs findViews, which looks up the buttons and builds the tabs. It then runs setListeners,
 * which wires the game buttons and must come second or the button fields are still null. Tapping a
 * tab stores its number in keno_amount, which only the Daily Keno case reads, at tap time. Every
 * game tap is dropped while the host handler still holds a pending checkerLoad post.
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

/**
 * Two click paths are kept apart: the fragment itself handles the game buttons, while
 * listener_click handles only the generated keno tabs, so tab ids never reach the switch in
 * onClick.
 */
public class FragmentOntario extends Fragment implements View.OnClickListener {

    private View view;
    private TabCategory
            button_ont_lotto_max, button_ont_lotto_649, button_ont_ontario_49, button_ont_lottario, button_ont_daily_grand
            , button_ont_pick_4, button_ont_pick_3, button_ont_pick_2, button_ont_daily_keno;
    private LinearLayout linear_keno_container_1;
    private RegionSelector regionSelector;
    private SparseArray<TabCategory> arrayButtons;
    /**
     * Starts at 10 to match the tab selected by the switchTab call at the end of findViews, so a
     * Daily Keno tap before any tab tap still sends 10.
     */
    private int keno_amount = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_ontario, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_ont_lotto_max = view.findViewById(R.id.button_ont_lotto_max);
        button_ont_lotto_649 = view.findViewById(R.id.button_ont_lotto_649);
        button_ont_ontario_49 = view.findViewById(R.id.button_ont_ontario_49);
        button_ont_lottario = view.findViewById(R.id.button_ont_lottario);
        button_ont_daily_grand = view.findViewById(R.id.button_ont_daily_grand);
        button_ont_pick_4 = view.findViewById(R.id.button_ont_pick_4);
        button_ont_pick_3 = view.findViewById(R.id.button_ont_pick_3);
        button_ont_pick_2 = view.findViewById(R.id.button_ont_pick_2);
        button_ont_daily_keno = view.findViewById(R.id.button_ont_daily_keno);
        // Throws ClassCastException if the host activity is not a RegionSelector; it is assigned
        // before the loop because each tab is built with it as its Context.
        regionSelector = (RegionSelector) getActivity();
        arrayButtons = new SparseArray<>();
        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
        // One params object is shared by all tabs: width 0 with weight 1 splits the row evenly, so
        // the nine tabs from 2 to 10 each take one ninth of it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        TabCategory tmp;
        // Each tab's id equals its label number, so the id read back in listener_click is the
        // chosen count itself; for example the tab labelled 7 has id 7.
        for (int i = 2; i <= 10; i++) {
            tmp = new TabCategory(regionSelector, null);
            tmp.setId(i);
            tmp.setBackgroundResource(R.drawable.tab_bottom);
            tmp.setText(Integer.toString(i));
            tmp.setOnClickListener(listener_click);
            tmp.setLayoutParams(params);
            linear_keno_container_1.addView(tmp);
            // Keyed by the same id that switchTab later receives, so a tap's id finds its own tab
            // here.
            arrayButtons.put(tmp.getId(), tmp);
        }
        // Marks tab 10 at start, matching the initial value of keno_amount.
        Utilities.switchTab(arrayButtons, 10);
    }

    private void setListeners() {
        button_ont_lotto_max.setOnClickListener(this);
        button_ont_lotto_649.setOnClickListener(this);
        button_ont_ontario_49.setOnClickListener(this);
        button_ont_lottario.setOnClickListener(this);
        button_ont_daily_grand.setOnClickListener(this);
        button_ont_pick_4.setOnClickListener(this);
        button_ont_pick_3.setOnClickListener(this);
        button_ont_pick_2.setOnClickListener(this);
        button_ont_daily_keno.setOnClickListener(this);
    }

    /**
     * Initialized at construction, before onCreateView runs, so it is already set when findViews
     * attaches it to the tabs.
     */
    View.OnClickListener listener_click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            final int id = v.getId();
            // Example: tapping the tab labelled 5 sets keno_amount to 5 and passes 5 to switchTab
            // along with all the tabs.
            keno_amount = id;
            Utilities.switchTab(arrayButtons, id);
        }
    };

    @Override
    public void onClick(View v) {
        // hasCallbacks is true while checkerLoad is still queued on the host handler; any tap in
        // that window, on any game button, does nothing.
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
            return;
        switch (v.getId()) {
            case R.id.button_ont_lotto_649:
                // Each case passes a key string, a drawable and string resources for the game, a
                // number and one int row per group, each row ending in two drawables.
                regionSelector.gotoNextActivity(true, "ont_lotto_649", R.drawable.ont_lotto_649, R.string.ont_lotto_649,
                        R.string.menu_help_canada_ont_lotto_649, R.string.result_canada_ont_lotto_649, 7, new int[][]{
                        {6, 1, 49, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
                });
                break;
            case R.id.button_ont_ontario_49:
                regionSelector.gotoNextActivity(true, "ont_ontario_49", R.drawable.ont_ontario_49, R.string.ont_ontario_49,
                        R.string.menu_help_canada_ont_ontario_49, R.string.result_canada_ont_ontario_49, 7, new int[][]{
                        {6, 1, 49, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
                });
                break;
            case R.id.button_ont_lotto_max:
                regionSelector.gotoNextActivity(true, "ont_lotto_max", R.drawable.ont_lotto_max, R.string.ont_lotto_max,
                        R.string.menu_help_canada_ont_lotto_max, R.string.result_canada_ont_lotto_max, 7, new int[][]{
                        {7, 1, 50, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}
                });
                break;
            case R.id.button_ont_lottario:
                regionSelector.gotoNextActivity(true, "ont_lottario", R.drawable.ont_lottario, R.string.ont_lottario,
                        R.string.menu_help_canada_ont_lottario, R.string.result_canada_ont_lottario, 7, new int[][]{
                        {6, 1, 45, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}
                });
                break;
            case R.id.button_ont_daily_grand:
                // Unlike the other cases, Daily Grand passes two rows, the second with its own
                // bounds and ball drawable.
                regionSelector.gotoNextActivity(true, "ont_daily_grand", R.drawable.ont_daily_grand, R.string.ont_daily_grand,
                        R.string.menu_help_canada_ont_daily_grand, R.string.result_canada_ont_daily_grand, 7, new int[][]{
                        {5, 1, 49, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                        {1, 1, 7, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}
                });
                break;
            case R.id.button_ont_pick_4:
                regionSelector.gotoNextActivity(true, "ont_pick_4", R.drawable.ont_pick_4, R.string.ont_pick_4,
                        R.string.menu_help_canada_ont_pick_4, R.string.result_canada_ont_pick_4, 7, new int[][]{
                        {4, 0, 9, 0, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold},
                });
                break;
            case R.id.button_ont_pick_3:
                regionSelector.gotoNextActivity(true, "ont_pick_3", R.drawable.ont_pick_3, R.string.ont_pick_3,
                        R.string.menu_help_canada_ont_pick_3, R.string.result_canada_ont_pick_3, 7, new int[][]{
                        {3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
                });
                break;
            case R.id.button_ont_pick_2:
                regionSelector.gotoNextActivity(true, "ont_pick_2", R.drawable.ont_pick_2, R.string.ont_pick_2,
                        R.string.menu_help_canada_ont_pick_2, R.string.result_canada_ont_pick_2, 7, new int[][]{
                        {2, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
                });
                break;
            case R.id.button_ont_daily_keno:
                // Reads keno_amount at tap time, so the row's first value is whichever tab was
                // last tapped, e.g. {7, 1, 70, ...} after tapping 7; this case also passes 5 where
                // every other case here passes 7.
                regionSelector.gotoNextActivity(true, "ont_daily_keno", R.drawable.ont_daily_keno, R.string.ont_daily_keno,
                        R.string.menu_help_canada_ont_daily_keno, R.string.result_canada_ont_daily_keno, 5, new int[][]{
                        {keno_amount, 1, 70, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}
                });
                break;
            default:
                break;
        }
    }

}
