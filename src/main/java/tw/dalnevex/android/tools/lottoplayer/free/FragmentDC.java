/*
 * Shows a menu of lottery games from the fragment_dc layout and, on a tap, opens the next screen
 * through the hosting RegionSelector. It passes the game's key, title, help and result resource
 * ids and a table of sector rows. onCreateView inflates the layout, then findViews binds the game
 * buttons, fills four SwitchableButtons rows with draw-time labels and result ids, and builds a
 * row of ten numbered keno tabs; setListeners then sends the game buttons to onClick. The keno
 * tabs have their own listener, which only records the chosen amount in keno_amount, and onClick
 * reads that amount when the keno game opens. Taps are dropped while the activity's handler still
 * holds a pending checkerLoad.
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

public class FragmentDC extends Fragment implements View.OnClickListener {

    /**
     * Root inflated in onCreateView; findViews looks every widget up in it, so it must be assigned
     * first.
     */
    private View view;
    private TabCategory 
        button_dc_dc_2,
        button_dc_dc_3,
        button_dc_dc_4,
        button_dc_dc_5,
        button_dc_the_lucky_one,
        button_dc_race2riches
    ;
    /**
     * Rows of draw-time choices; when its game opens, each row's selected entry supplies both the
     * title prefix and the result id.
     */
    private SwitchableButtons
        linear_dc_dc_2,
        linear_dc_dc_3,
        linear_dc_dc_4,
        linear_dc_dc_5
    ;
    /**
     * The hosting activity, cast in findViews; it supplies the handler checked before each launch
     * and the gotoNextActivity call.
     */
    private RegionSelector regionSelector;
    private TabCategory button_dc_dc_keno;
    /**
     * Chosen keno amount, 1 to 10, set by listener_click from the tapped tab's id and sent as the
     * first value of the keno sector row; it starts at 10 to match the tab marked in findViews.
     */
    private int keno_amount = 10;
    private LinearLayout linear_keno_container_1;
    /**
     * Keno tabs keyed by their view id, which equals the number shown on each tab.
     */
    private SparseArray<TabCategory> arrayButtons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        view = inflater.inflate(R.layout.fragment_dc, container, false);
        findViews();
        // Runs after findViews because it sets listeners on the fields findViews fills.
        setListeners();
        return view;
    }

    private void findViews() {
        button_dc_dc_2 = view.findViewById(R.id.button_dc_dc_2);
        button_dc_dc_3 = view.findViewById(R.id.button_dc_dc_3);
        button_dc_dc_4 = view.findViewById(R.id.button_dc_dc_4);
        button_dc_dc_5 = view.findViewById(R.id.button_dc_dc_5);
        button_dc_the_lucky_one = view.findViewById(R.id.button_dc_the_lucky_one);
        button_dc_race2riches = view.findViewById(R.id.button_dc_race2riches);
        button_dc_dc_keno = view.findViewById(R.id.button_dc_dc_keno);

        linear_dc_dc_2 = view.findViewById(R.id.linear_dc_dc_2);
        // Labels and result ids are listed in the same order, so the Nth time label goes with the
        // Nth result id; the last argument is the label selected at start.
        linear_dc_dc_2.createSwitchableButtons(
                new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
                new int[] {R.string.result_usa_dc_dc_2_midday, R.string.result_usa_dc_dc_2_evening},
                R.string.usa_time_midday
        );

        linear_dc_dc_3 = view.findViewById(R.id.linear_dc_dc_3);
        // Three draw times here, as for dc_dc_4; dc_dc_2 and dc_dc_5 have two.
        linear_dc_dc_3.createSwitchableButtons(
                new int[] {R.string.usa_time_midday, R.string.usa_time_evening, R.string.usa_time_night},
                new int[] {R.string.result_usa_dc_dc_3_midday, R.string.result_usa_dc_dc_3_evening, R.string.result_usa_dc_dc_3_night},
                R.string.usa_time_midday
        );

        linear_dc_dc_4 = view.findViewById(R.id.linear_dc_dc_4);
        linear_dc_dc_4.createSwitchableButtons(
                new int[] {R.string.usa_time_midday, R.string.usa_time_evening, R.string.usa_time_night},
                new int[] {R.string.result_usa_dc_dc_4_midday, R.string.result_usa_dc_dc_4_evening, R.string.result_usa_dc_dc_4_night},
                R.string.usa_time_midday
        );

        linear_dc_dc_5 = view.findViewById(R.id.linear_dc_dc_5);
        linear_dc_dc_5.createSwitchableButtons(
                new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
                new int[] {R.string.result_usa_dc_dc_5_midday, R.string.result_usa_dc_dc_5_evening},
                R.string.usa_time_midday
        );

        // Throws ClassCastException if the host activity is not a RegionSelector; this must come
        // before the loop, which hands it to each new TabCategory.
        regionSelector = (RegionSelector) getActivity();

        arrayButtons = new SparseArray<>();

        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);

        // One params object shared by all tabs: zero size with weight 1 makes the container split
        // its space equally along its orientation, e.g. ten tabs each get a tenth.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        // One tab per keno amount, the tab id being the amount itself
        for (int i=1; i<= 10; i++) {
            TabCategory button_idx = new TabCategory(regionSelector, null);
            // The id doubles as the keno amount, so tab "7" has id 7 and tapping it sets
            // keno_amount to 7.
            button_idx.setId(i);
            button_idx.setBackgroundResource(R.drawable.tab_bottom);
            button_idx.setText(Integer.toString(i));
            // Sent to listener_click, not onClick, so tapping a tab only changes the amount and
            // opens nothing.
            button_idx.setOnClickListener(listener_click);
            button_idx.setLayoutParams(layoutParams);
            linear_keno_container_1.addView(button_idx);

            arrayButtons.put(i, button_idx);
        }
        // Marks tab 10 as current, in step with keno_amount's starting value.
        Utilities.switchTab(arrayButtons, 10);
    }

    private void setListeners() {
        button_dc_dc_2.setOnClickListener(this);
        button_dc_dc_3.setOnClickListener(this);
        button_dc_dc_4.setOnClickListener(this);
        button_dc_dc_5.setOnClickListener(this);
        button_dc_the_lucky_one.setOnClickListener(this);
        button_dc_race2riches.setOnClickListener(this);
        button_dc_dc_keno.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // While the activity's handler still has checkerLoad queued, the tap is ignored, so
        // repeated taps cannot start another launch before that runnable has run.
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;
        int[][] sectors = null;
        // Here view is the tapped view, since the parameter hides the root field; ids matched by
        // no case fall to default and do nothing.
        switch (view.getId()) {
            default:
                break;
            case R.id.button_dc_dc_2:
                // A one-row sector table with fixed values; only the keno case fills a value at
                // run time.
                sectors = new int[][] {
                        {2, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
                };
                // The title is built as a String from the selected draw-time label, a space and
                // the game name, and the result id also comes from the row's current selection,
                // e.g. choosing the second time in linear_dc_dc_2 sends
                // result_usa_dc_dc_2_evening.
                regionSelector.gotoNextActivity(
                        false,
                        "dc_dc_2",
                        android.R.color.transparent,
                        getString(linear_dc_dc_2.getTitle()) + " " + getString(R.string.dc_dc_2),
                        R.string.menu_help_usa_dc_dc_2,
                        linear_dc_dc_2.getResultAddress(),
                        7,
                        sectors
                );
                break;
            case R.id.button_dc_dc_3:
                sectors = new int[][] {
                        {3, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
                };
                regionSelector.gotoNextActivity(
                        false,
                        "dc_dc_3",
                        android.R.color.transparent,
                        getString(linear_dc_dc_3.getTitle()) + " " + getString(R.string.dc_dc_3),
                        R.string.menu_help_usa_dc_dc_3,
                        linear_dc_dc_3.getResultAddress(),
                        7,
                        sectors
                );
                break;
            case R.id.button_dc_dc_4:
                sectors = new int[][] {
                        {4, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
                };
                regionSelector.gotoNextActivity(
                        false,
                        "dc_dc_4",
                        android.R.color.transparent,
                        getString(linear_dc_dc_4.getTitle()) + " " + getString(R.string.dc_dc_4),
                        R.string.menu_help_usa_dc_dc_4,
                        linear_dc_dc_4.getResultAddress(),
                        7,
                        sectors
                );
                break;
            case R.id.button_dc_dc_5:
                sectors = new int[][] {
                        {5, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
                };
                regionSelector.gotoNextActivity(
                        false,
                        "dc_dc_5",
                        android.R.color.transparent,
                        getString(linear_dc_dc_5.getTitle()) + " " + getString(R.string.dc_dc_5),
                        R.string.menu_help_usa_dc_dc_5,
                        linear_dc_dc_5.getResultAddress(),
                        7,
                        sectors
                );
                break;
            case R.id.button_dc_the_lucky_one:
                sectors = new int[][] {
                        {1, 1, 36, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}
                };
                // Unlike the draw-time games, this passes fixed resource ids for title and result,
                // with no SwitchableButtons row involved.
                regionSelector.gotoNextActivity(
                        false,
                        "dc_the_lucky_one",
                        android.R.color.transparent,
                        R.string.dc_the_lucky_one,
                        R.string.menu_help_usa_dc_the_lucky_one,
                        R.string.result_usa_dc_the_lucky_one,
                        7,
                        sectors
                );
                break;
            case R.id.button_dc_race2riches:
                sectors = new int[][] {
                        {4, 1, 12, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}
                };
                regionSelector.gotoNextActivity(
                        false,
                        "dc_race2riches",
                        android.R.color.transparent,
                        R.string.dc_race2riches,
                        R.string.menu_help_usa_dc_race2riches,
                        R.string.result_usa_dc_race2riches,
                        7,
                        sectors
                );
                break;
            case R.id.button_dc_dc_keno:
                // The first value is keno_amount as last set by a tab, e.g. 10 if no tab has been
                // tapped, or 4 after tapping tab "4".
                sectors = new int[][] {
                        {keno_amount, 1, 80, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
                };
                // Passes 5 where every other game in this fragment passes 7.
                regionSelector.gotoNextActivity(
                        false,
                        "dc_dc_keno",
                        android.R.color.transparent,
                        R.string.dc_dc_keno,
                        R.string.menu_help_usa_dc_dc_keno,
                        R.string.result_usa_dc_dc_keno,
                        5,
                        sectors
                );
                break;
        }
    }

    /**
     * Shared by all ten keno tabs; stores the tapped id as the amount, then gives the same id and
     * map to Utilities.switchTab so the marked tab follows the choice.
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
