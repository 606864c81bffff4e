/*
 * Lists Connecticut games and launches the play screen for the tapped one through the hosting
 * RegionSelector, passing each game's balls as a ballSetups table. Play 3 and Play 4 each carry
 * their own midday or night switch, read at click time for the title and result address. Keno gets
 * a generated row of ten buttons whose selection sets keno_amount, used when the keno game is
 * launched. Clicks are dropped while the activity's handler still has checkerLoad queued.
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

public class FragmentConnecticut extends Fragment implements View.OnClickListener {
    private View view;
    private TabCategory button_ct_lotto, button_ct_cash_5, button_ct_play_3, button_ct_play_4, button_ct_keno;
    /**
     * Each switch holds the draw time for its own game; changing one does not affect the other.
     */
    private SwitchableButtons linear_ct_play_3, linear_ct_play_4;

    /* Keno */
    private RegionSelector regionSelector;
    /**
     * Maps keno button ids 1 to 10 to their buttons.
     */
    private SparseArray<TabCategory> arrayButtons; // button_group
    private LinearLayout linear_keno_container_1;
    /**
     * Defaults to 10 to match the selection made in findViews.
     */
    private int keno_amount = 10;
    View.OnClickListener listener_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The id equals the label, so tapping "7" sets seven numbers to pick.
            keno_amount = v.getId(); // set keno_amount
            Utilities.switchTab(arrayButtons, keno_amount);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_connecticut, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_ct_lotto = view.findViewById(R.id.button_ct_lotto);
        button_ct_cash_5 = view.findViewById(R.id.button_ct_cash_5);
        button_ct_play_3 = view.findViewById(R.id.button_ct_play_3);
        button_ct_play_4 = view.findViewById(R.id.button_ct_play_4);
        button_ct_keno = view.findViewById(R.id.button_ct_keno);

        /* switchable_buttons */
        linear_ct_play_3 = view.findViewById(R.id.linear_ct_play_3);
        // Titles and result addresses are paired by index; both switches start on midday.
        linear_ct_play_3.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_night},
                new int[]{R.string.result_usa_ct_play_3_midday, R.string.result_usa_ct_play_3_night},
                R.string.usa_time_midday);
        linear_ct_play_4 = view.findViewById(R.id.linear_ct_play_4);
        linear_ct_play_4.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_night},
                new int[]{R.string.result_usa_ct_play_4_midday, R.string.result_usa_ct_play_4_night},
                R.string.usa_time_midday);

        /* Keno */
        regionSelector = (RegionSelector) getActivity();
        arrayButtons = new SparseArray<>();
        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
        // Width 0 and weight 1 give each of the ten buttons an equal share of the row, and they
        // share this one params object.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        for (int i = 1; i <= 10; i++) {
            TabCategory button = new TabCategory(regionSelector, null);
            // Ids 1 to 10 are both the pick counts and the keys in arrayButtons.
            button.setId(i);
            button.setBackgroundResource(R.drawable.tab_bottom);
            button.setText(Integer.toString(i));
            button.setOnClickListener(listener_click);
            button.setLayoutParams(params);
            linear_keno_container_1.addView(button);

            arrayButtons.put(i, button);
        }
        // Marks 10 so the selection shown matches keno_amount before any tap.
        Utilities.switchTab(arrayButtons, 10); // set button to pick 10 as default
    }

    private void setListeners() {
        button_ct_lotto.setOnClickListener(this);
        button_ct_cash_5.setOnClickListener(this);
        button_ct_play_3.setOnClickListener(this);
        button_ct_play_4.setOnClickListener(this);
        button_ct_keno.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // if the background is still loading, do not let user click
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
            return;

        int[][] ballSetups;

        // Any view id not listed launches nothing.
        switch (v.getId()) {
            case R.id.button_ct_lotto:
                ballSetups = new int[1][6];
                // combination_number, lowest_number, highest_number, unrepeatable, ball_normal, ball_special
                ballSetups[0] = new int[]{6, 1, 44, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold};
                regionSelector.gotoNextActivity(false, "ct_lotto", android.R.color.transparent, R.string.ct_lotto, R.string.menu_help_usa_ct_lotto, R.string.result_usa_ct_lotto, 7, ballSetups);
                break;
            case R.id.button_ct_cash_5:
                ballSetups = new int[1][6];
                // combination_number, lowest_number, highest_number, unrepeatable, ball_normal, ball_special
                ballSetups[0] = new int[]{5, 1, 35, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold};
                regionSelector.gotoNextActivity(false, "ct_cash_5", android.R.color.transparent, R.string.ct_cash_5, R.string.menu_help_usa_ct_cash_5, R.string.result_usa_ct_cash_5, 7, ballSetups);
                break;
            case R.id.button_ct_play_3:
                ballSetups = new int[1][6];
                // combination_number, lowest_number, highest_number, unrepeatable, ball_normal, ball_special
                ballSetups[0] = new int[]{3, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold};
                // Title and result address both come from the Play 3 switch at click time, so
                // choosing night changes both.
                regionSelector.gotoNextActivity(false, "ct_play_3", android.R.color.transparent, getString(linear_ct_play_3.getTitle()) + " " + getString(R.string.ct_play_3), R.string.menu_help_usa_ct_play_3, linear_ct_play_3.getResultAddress(), 7, ballSetups);
                break;
            // Four repeatable digits from 0-9: the same shape as Play 3 with one more pick.
            case R.id.button_ct_play_4:
                ballSetups = new int[1][6];
                // combination_number, lowest_number, highest_number, unrepeatable, ball_normal, ball_special
                ballSetups[0] = new int[]{4, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold};
                // Reads the Play 4 switch, independent of the Play 3 one.
                regionSelector.gotoNextActivity(false, "ct_play_4", android.R.color.transparent, getString(linear_ct_play_4.getTitle()) + " " + getString(R.string.ct_play_4), R.string.menu_help_usa_ct_play_4, linear_ct_play_4.getResultAddress(), 7, ballSetups);
                break;
            case R.id.button_ct_keno:
                // combination_number, lowest_number, highest_number, unrepeatable, ball_normal, ball_special
                ballSetups = new int[][]{{keno_amount, 1, 80, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
                // Keno passes true and 5 where this fragment's other games pass false and 7.
                regionSelector.gotoNextActivity(true, "ct_keno", android.R.color.transparent, R.string.ct_keno, R.string.menu_help_usa_ct_keno, R.string.result_usa_ct_keno, 5, ballSetups);
                break;
        }
    }
}
