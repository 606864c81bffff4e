/*
 * Shows Pennsylvania game buttons, midday and evening selectors for Pick 2 to Pick 5, and a row of
 * keno count tabs 1 to 10, then starts a game screen through the host activity on a game tap.
 * onCreateView runs findViews before setListeners, since the latter needs the button fields that
 * findViews fills. The four Pick cases build their title and result resource from their own
 * selector at tap time. The Keno case reads keno_amount, last set by a tab tap. No game starts
 * while checkerLoad is still queued on the host handler.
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

public class FragmentPennsylvania extends Fragment implements View.OnClickListener {

    private View view;
    private TabCategory button_pa_pick_2, button_pa_pick_3, button_pa_pick_4, button_pa_pick_5, button_pa_cash_5
            , button_pa_match_6, button_pa_treasure_hunt, button_pa_keno;
    /**
     * One selector per Pick game; each is read only by its own case in onClick.
     */
    private SwitchableButtons linear_pa_pick_2, linear_pa_pick_3, linear_pa_pick_4, linear_pa_pick_5;
    private LinearLayout linear_keno_container_1;
    private RegionSelector regionSelector;
    private SparseArray<TabCategory> arrayButtons;
    /**
     * Starts at 10, matching the tab selected at the end of findViews, so Keno sends 10 until a
     * tab is tapped.
     */
    private int keno_amount = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pennsylvania, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_pa_pick_2 = view.findViewById(R.id.button_pa_pick_2);
        button_pa_pick_3 = view.findViewById(R.id.button_pa_pick_3);
        button_pa_pick_4 = view.findViewById(R.id.button_pa_pick_4);
        button_pa_pick_5 = view.findViewById(R.id.button_pa_pick_5);
        button_pa_cash_5 = view.findViewById(R.id.button_pa_cash_5);
        button_pa_match_6 = view.findViewById(R.id.button_pa_match_6);
        button_pa_treasure_hunt = view.findViewById(R.id.button_pa_treasure_hunt);
        button_pa_keno = view.findViewById(R.id.button_pa_keno);
        linear_pa_pick_2 = view.findViewById(R.id.linear_pa_pick_2);
        // Each Pick selector gets the midday and evening labels, its two result strings in that
        // order, and midday as its third argument; the four calls differ only in their result
        // strings.
        linear_pa_pick_2.createSwitchableButtons(new int[]{
                R.string.usa_time_midday, R.string.usa_time_evening
        }, new int[]{
                R.string.result_usa_pa_pick_2_midday, R.string.result_usa_pa_pick_2_evening
        }, R.string.usa_time_midday);
        linear_pa_pick_3 = view.findViewById(R.id.linear_pa_pick_3);
        linear_pa_pick_3.createSwitchableButtons(new int[]{
                R.string.usa_time_midday, R.string.usa_time_evening
        }, new int[]{
                R.string.result_usa_pa_pick_3_midday, R.string.result_usa_pa_pick_3_evening
        }, R.string.usa_time_midday);
        linear_pa_pick_4 = view.findViewById(R.id.linear_pa_pick_4);
        linear_pa_pick_4.createSwitchableButtons(new int[]{
                R.string.usa_time_midday, R.string.usa_time_evening
        }, new int[]{
                R.string.result_usa_pa_pick_4_midday, R.string.result_usa_pa_pick_4_evening
        }, R.string.usa_time_midday);
        linear_pa_pick_5 = view.findViewById(R.id.linear_pa_pick_5);
        linear_pa_pick_5.createSwitchableButtons(new int[]{
                R.string.usa_time_midday, R.string.usa_time_evening
        }, new int[]{
                R.string.result_usa_pa_pick_5_midday, R.string.result_usa_pa_pick_5_evening
        }, R.string.usa_time_midday);
        // Must be set before the loop, as each tab is built with it as its Context; a host that is
        // not a RegionSelector throws ClassCastException here.
        regionSelector = (RegionSelector) getActivity();
        arrayButtons = new SparseArray<>();
        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
        // Shared by all ten tabs; width 0 with weight 1 gives each an equal tenth of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        TabCategory tmp;
        // Ids 1 to 10 equal the labels, so listener_click can store the id directly as the count.
        for (int i = 1; i <= 10; i++) {
            tmp = new TabCategory(regionSelector, null);
            tmp.setId(i);
            tmp.setBackgroundResource(R.drawable.tab_bottom);
            tmp.setText(Integer.toString(i));
            tmp.setOnClickListener(listener_click);
            tmp.setLayoutParams(params);
            linear_keno_container_1.addView(tmp);
            arrayButtons.put(tmp.getId(), tmp);
        }
        // Marks tab 10 at start so the highlighted tab agrees with keno_amount.
        Utilities.switchTab(arrayButtons, 10);
    }

    private void setListeners() {
        button_pa_pick_2.setOnClickListener(this);
        button_pa_pick_3.setOnClickListener(this);
        button_pa_pick_4.setOnClickListener(this);
        button_pa_pick_5.setOnClickListener(this);
        button_pa_cash_5.setOnClickListener(this);
        button_pa_match_6.setOnClickListener(this);
        button_pa_treasure_hunt.setOnClickListener(this);
        button_pa_keno.setOnClickListener(this);
    }

    /**
     * This field initializer runs at construction, so the listener exists before findViews
     * attaches it to the tabs.
     */
    View.OnClickListener listener_click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            final int id = v.getId();
            // Example: tapping the tab labelled 4 sets keno_amount to 4, which the Keno case sends
            // on its next tap.
            keno_amount = id;
            Utilities.switchTab(arrayButtons, id);
        }
    };

    @Override
    public void onClick(View v) {
        // While checkerLoad is still pending on the host handler, every game tap returns here
        // without starting anything.
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
            return;
        switch (v.getId()) {
            case R.id.button_pa_pick_2:
                // The title is the selected time label, a space and the game name, e.g. the
                // evening text then the Pick 2 text when evening is current; the result resource
                // also comes from the selector instead of a fixed R.string.
                regionSelector.gotoNextActivity(false, "pa_pick_2", android.R.color.transparent,
                        getString(linear_pa_pick_2.getTitle()) + " " + getString(R.string.pa_pick_2),
                        R.string.menu_help_usa_pa_pick_2, linear_pa_pick_2.getResultAddress(), 7, new int[][]{
                        {2, 0, 9, 0, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold},
                });
                break;
            case R.id.button_pa_pick_3:
                regionSelector.gotoNextActivity(false, "pa_pick_3", android.R.color.transparent,
                        getString(linear_pa_pick_3.getTitle()) + " " + getString(R.string.pa_pick_3),
                        R.string.menu_help_usa_pa_pick_3, linear_pa_pick_3.getResultAddress(), 7, new int[][]{
                        {3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
                });
                break;
            case R.id.button_pa_pick_4:
                regionSelector.gotoNextActivity(false, "pa_pick_4", android.R.color.transparent,
                        getString(linear_pa_pick_4.getTitle()) + " " + getString(R.string.pa_pick_4),
                        R.string.menu_help_usa_pa_pick_4, linear_pa_pick_4.getResultAddress(), 7, new int[][]{
                        {4, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold},
                });
                break;
            case R.id.button_pa_pick_5:
                regionSelector.gotoNextActivity(false, "pa_pick_5", android.R.color.transparent,
                        getString(linear_pa_pick_5.getTitle()) + " " + getString(R.string.pa_pick_5),
                        R.string.menu_help_usa_pa_pick_5, linear_pa_pick_5.getResultAddress(), 7, new int[][]{
                        {5, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                });
                break;
            // Cash 5, Match 6 and Treasure Hunt have no selector, so they pass fixed title and
            // result string resources.
            case R.id.button_pa_cash_5:
                regionSelector.gotoNextActivity(false, "pa_cash_5", android.R.color.transparent, R.string.pa_cash_5,
                        R.string.menu_help_usa_pa_cash_5, R.string.result_usa_pa_cash_5, 7, new int[][]{
                        {5, 1, 43, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                });
                break;
            case R.id.button_pa_match_6:
                regionSelector.gotoNextActivity(false, "pa_match_6", android.R.color.transparent, R.string.pa_match_6,
                        R.string.menu_help_usa_pa_match_6, R.string.result_usa_pa_match_6, 7, new int[][]{
                        {6, 1, 49, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
                });
                break;
            case R.id.button_pa_treasure_hunt:
                regionSelector.gotoNextActivity(false, "pa_treasure_hunt", android.R.color.transparent,
                        R.string.pa_treasure_hunt, R.string.menu_help_usa_pa_treasure_hunt,
                        R.string.result_usa_pa_treasure_hunt, 7, new int[][]{
                        {5, 1, 30, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                });
                break;
            case R.id.button_pa_keno:
                // The only case here passing true first and 5 before the rows; its row starts with
                // keno_amount and spans 1 to 80.
                regionSelector.gotoNextActivity(true, "pa_keno", android.R.color.transparent, R.string.pa_keno,
                        R.string.menu_help_usa_pa_keno, R.string.result_usa_pa_keno, 5, new int[][]{
                        {keno_amount, 1, 80, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
                });
                break;
            default:
                break;
        }
    }

}
