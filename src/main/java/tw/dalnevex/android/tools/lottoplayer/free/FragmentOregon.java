/*
 * Shows Oregon game buttons, a draw-time selector for Pick 4 and a row of keno count tabs 1 to 10,
 * and starts a game screen through the host activity on a game tap. findViews must run before
 * setListeners, as it fills the button fields, sets up the Pick 4 selector and builds the tabs.
 * The tab last tapped is kept in keno_amount and read only by the Keno case. The Pick 4 case asks
 * the selector for its current title and result resource at tap time. Taps are ignored while
 * checkerLoad is still queued on the host handler.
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

public class FragmentOregon extends Fragment implements View.OnClickListener {

    private View view;
    private TabCategory button_or_lucky_lines, button_or_oregons_game_megabucks, button_or_win_for_life, button_or_pick_4, button_or_keno;
    /**
     * Holds the Pick 4 draw-time choice; its title and result resource are read only when Pick 4
     * is tapped.
     */
    private SwitchableButtons linear_or_pick_4;
    private LinearLayout linear_keno_container_1;
    private RegionSelector regionSelector;
    private SparseArray<TabCategory> arrayButtons;
    /**
     * Starts at 10, the tab selected at the end of findViews, so Keno sends 10 until another tab
     * is tapped.
     */
    private int keno_amount = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_oregon, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_or_oregons_game_megabucks = view.findViewById(R.id.button_or_oregons_game_megabucks);
        button_or_lucky_lines = view.findViewById(R.id.button_or_lucky_lines);
        button_or_win_for_life = view.findViewById(R.id.button_or_win_for_life);
        button_or_pick_4 = view.findViewById(R.id.button_or_pick_4);
        button_or_keno = view.findViewById(R.id.button_or_keno);
        linear_or_pick_4 = view.findViewById(R.id.linear_or_pick_4);
        // Gets four time labels, four result strings listed in the same order, and the 1pm label
        // as its third argument.
        linear_or_pick_4.createSwitchableButtons(new int[]{
                R.string.or_time_1pm, R.string.or_time_4pm, R.string.or_time_7pm, R.string.or_time_10pm
        }, new int[]{
                R.string.result_usa_or_pick_4_1pm, R.string.result_usa_or_pick_4_4pm, R.string.result_usa_or_pick_4_7pm, R.string.result_usa_or_pick_4_10pm
        }, R.string.or_time_1pm);
        // Throws ClassCastException if the host is not a RegionSelector; the tabs below need it as
        // their Context.
        regionSelector = (RegionSelector) getActivity();
        arrayButtons = new SparseArray<>();
        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        TabCategory tmp;
        // Ten tabs here, from 1 to 10, each with an id equal to its label and sharing one width-0,
        // weight-1 params, so each takes a tenth of the row.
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
        Utilities.switchTab(arrayButtons, 10);
    }

    private void setListeners() {
        button_or_oregons_game_megabucks.setOnClickListener(this);
        button_or_lucky_lines.setOnClickListener(this);
        button_or_win_for_life.setOnClickListener(this);
        button_or_pick_4.setOnClickListener(this);
        button_or_keno.setOnClickListener(this);
    }

    View.OnClickListener listener_click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tab id is the chosen count itself, e.g. tapping the tab labelled 3 makes
            // keno_amount 3.
            final int id = v.getId();
            keno_amount = id;
            Utilities.switchTab(arrayButtons, id);
        }
    };

    @Override
    public void onClick(View v) {
        // Drops every game tap while the handler still holds a pending checkerLoad post.
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
            return;
        switch (v.getId()) {
            case R.id.button_or_oregons_game_megabucks:
                regionSelector.gotoNextActivity(false, "or_oregons_game_megabucks", android.R.color.transparent,
                        R.string.or_oregons_game_megabucks, R.string.menu_help_usa_or_oregons_game_megabucks,
                        R.string.result_usa_or_oregons_game_megabucks, 7, new int[][]{
                        {6, 1, 48, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}
                });
                break;
            // Eight one-value rows cover 1 to 32 in blocks of four (1-4, 5-8, up to 29-32), and
            // this case passes 4 where most cases pass 7.
            case R.id.button_or_lucky_lines:
                regionSelector.gotoNextActivity(false, "or_lucky_lines", android.R.color.transparent,
                        R.string.or_lucky_lines, R.string.menu_help_usa_or_lucky_lines, R.string.result_usa_or_lucky_lines, 4, new int[][]{
                        {1, 1, 4, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                        {1, 5, 8, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                        {1, 9, 12, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                        {1, 13, 16, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                        {1, 17, 20, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                        {1, 21, 24, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                        {1, 25, 28, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                        {1, 29, 32, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}
                });
                break;
            case R.id.button_or_win_for_life:
                regionSelector.gotoNextActivity(false, "or_win_for_life", android.R.color.transparent,
                        R.string.or_win_for_life, R.string.menu_help_usa_or_win_for_life,
                        R.string.result_usa_or_win_for_life, 7, new int[][]{
                        {4, 1, 77, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold},
                });
                break;
            case R.id.button_or_pick_4:
                // The title is built at tap time from the selected time label, a space, then the
                // game name, e.g. the 4pm text followed by the Pick 4 text when 4pm is current;
                // the result resource also comes from the selector instead of a fixed R.string.
                regionSelector.gotoNextActivity(false, "or_pick_4", android.R.color.transparent,
                        getString(linear_or_pick_4.getTitle()) + " " + getString(R.string.or_pick_4),
                        R.string.menu_help_usa_or_pick_4, linear_or_pick_4.getResultAddress(), 7, new int[][]{
                        {4, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                });
                break;
            case R.id.button_or_keno:
                // The only Oregon case passing true first and 5 before the rows; keno_amount fills
                // the first slot of a row whose range ends at 80.
                regionSelector.gotoNextActivity(true, "or_keno", android.R.color.transparent, R.string.or_keno,
                        R.string.menu_help_usa_or_keno, R.string.result_usa_or_keno, 5, new int[][]{
                        {keno_amount, 1, 80, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
                });
                break;
            default:
                break;
        }
    }

}
