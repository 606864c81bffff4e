/*
 * Shows the Florida game buttons, and on a tap sends the chosen game's number-picking settings to
 * the host RegionSelector through gotoNextActivity. Six games have a SwitchableButtons row for
 * picking a draw time, and for those the chosen time shapes both the title and the result address
 * passed on. Lotto and Jackpot Triple Play pass fixed string resources instead. Each launch
 * describes its balls as a one-row int matrix holding the count, range, repeat rule and drawables.
 * Taps are dropped while the activity still has its load checker queued on its handler.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentFlorida extends Fragment implements View.OnClickListener {

    private View view;
    private TabCategory button_fl_lotto;
    private TabCategory button_fl_jackpot_triple_play;
    private TabCategory button_fl_cash_pop;
    private TabCategory button_fl_fantasy_5;
    private TabCategory button_fl_pick_2;
    private TabCategory button_fl_pick_3;
    private TabCategory button_fl_pick_4;
    private TabCategory button_fl_pick_5;
    /**
     * Draw-time selector rows; each is set up in findViews and read in onClick through getTitle
     * and getResultAddress.
     */
    private SwitchableButtons linear_fl_pick_2;
    private SwitchableButtons linear_fl_pick_3;
    private SwitchableButtons linear_fl_pick_4;
    private SwitchableButtons linear_fl_pick_5;
    private SwitchableButtons linear_fl_fantasy_5;
    private SwitchableButtons linear_fl_cash_pop;
    /**
     * Host activity, taken in findViews and used for its handler, checkerLoad and
     * gotoNextActivity.
     */
    private RegionSelector regionSelector;

    public FragmentFlorida() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_florida, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_fl_lotto = view.findViewById(R.id.button_fl_lotto);
        button_fl_jackpot_triple_play = view.findViewById(R.id.button_fl_jackpot_triple_play);
        button_fl_fantasy_5 = view.findViewById(R.id.button_fl_fantasy_5);
        button_fl_pick_2 = view.findViewById(R.id.button_fl_pick_2);
        button_fl_pick_3 = view.findViewById(R.id.button_fl_pick_3);
        button_fl_pick_4 = view.findViewById(R.id.button_fl_pick_4);
        button_fl_pick_5 = view.findViewById(R.id.button_fl_pick_5);
        button_fl_cash_pop = view.findViewById(R.id.button_fl_cash_pop);

        linear_fl_pick_2 = view.findViewById(R.id.linear_fl_pick_2);
        // The label ids and result ids are given in matching order, midday then evening, and the
        // last argument names the label chosen at the start.
        linear_fl_pick_2.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_fl_pick_2_midday, R.string.result_usa_fl_pick_2_evening},
                R.string.usa_time_midday);
        linear_fl_pick_3 = view.findViewById(R.id.linear_fl_pick_3);
        linear_fl_pick_3.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_fl_pick_3_midday, R.string.result_usa_fl_pick_3_evening},
                R.string.usa_time_midday);
        linear_fl_pick_4 = view.findViewById(R.id.linear_fl_pick_4);
        linear_fl_pick_4.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_fl_pick_4_midday, R.string.result_usa_fl_pick_4_evening},
                R.string.usa_time_midday);
        linear_fl_pick_5 = view.findViewById(R.id.linear_fl_pick_5);
        linear_fl_pick_5.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_fl_pick_5_midday, R.string.result_usa_fl_pick_5_evening},
                R.string.usa_time_midday);
        linear_fl_fantasy_5 = view.findViewById(R.id.linear_fl_fantasy_5);
        linear_fl_fantasy_5.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_fl_fantasy_5_midday, R.string.result_usa_fl_fantasy_5_evening},
                R.string.usa_time_midday);
        linear_fl_cash_pop = view.findViewById(R.id.linear_fl_cash_pop);
        // Cash Pop has five draw times instead of two, listed in the same order in both arrays,
        // and starts on the morning draw.
        linear_fl_cash_pop.createSwitchableButtons(new int[]{R.string.fl_cash_pop_morning, R.string.fl_cash_pop_matinee,
                        R.string.fl_cash_pop_afternoon, R.string.fl_cash_pop_evening, R.string.fl_cash_pop_late_night},
                new int[]{R.string.result_usa_fl_cash_pop_morning, R.string.result_usa_fl_cash_pop_matinee,
                        R.string.result_usa_fl_cash_pop_afternoon, R.string.result_usa_fl_cash_pop_evening,
                        R.string.result_usa_fl_cash_pop_late_night}, R.string.fl_cash_pop_morning);

        // The cast is not checked at compile time, so a host that is not a RegionSelector throws
        // ClassCastException here.
        regionSelector = (RegionSelector) getActivity();
    }

    private void setListeners() {
        button_fl_lotto.setOnClickListener(this);
        button_fl_jackpot_triple_play.setOnClickListener(this);
        // All eight buttons route to onClick, which tells them apart by view id.
        button_fl_cash_pop.setOnClickListener(this);
        button_fl_fantasy_5.setOnClickListener(this);
        button_fl_pick_2.setOnClickListener(this);
        button_fl_pick_3.setOnClickListener(this);
        button_fl_pick_4.setOnClickListener(this);
        button_fl_pick_5.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks while a pending load check is still scheduled
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) {
            return;
        }

        // These four locals are set per case and are only read when building the first four slots
        // of ball_settings.
        int ballCount;
        int lowestNumber;
        int highestNumber;
        int sectionType;
        // The switch body is one scope. ball_settings is declared in the Lotto case, and category
        // and titleName in the Cash Pop case. Later cases reuse those names by assigning them, so
        // a case moved above its declaration would no longer compile.
        switch (view.getId()) {
            case R.id.button_fl_lotto:
                ballCount = 6;
                highestNumber = 53;
                lowestNumber = 1;
                sectionType = LottoPickers.FLAG_SECTION_UNREPEATABLE;
                // Each row is {ballCount, lowestNumber, highestNumber, sectionType, ball drawable,
                // special drawable}. For Lotto that is 6 unrepeatable balls from 1 to 53.
                int[][] ball_settings = {{ballCount, lowestNumber, highestNumber, sectionType, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
                // Lotto passes its own title, help and result string ids; the false, transparent
                // color and 7 arguments are the same in every case here.
                regionSelector.gotoNextActivity(false, "fl_lotto", android.R.color.transparent, R.string.fl_lotto,
                        R.string.menu_help_usa_fl_lotto, R.string.result_usa_fl_lotto, 7, ball_settings);
                break;

            case R.id.button_fl_jackpot_triple_play:
                ballCount = 6;
                highestNumber = 46;
                lowestNumber = 1;
                sectionType = LottoPickers.FLAG_SECTION_UNREPEATABLE;
                // Jackpot Triple Play has the same shape as Lotto: 6 unrepeatable balls from 1 to
                // 46, drawn in orange.
                ball_settings = new int[][]{{ballCount, lowestNumber, highestNumber, sectionType, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "fl_jackpot_triple_play", android.R.color.transparent, R.string.fl_jackpot_triple_play,
                        R.string.menu_help_usa_fl_jackpot_triple_play, R.string.result_usa_fl_jackpot_triple_play, 7, ball_settings);
                break;

            case R.id.button_fl_cash_pop:
                String category = "fl_cash_pop";
                // The title joins the selected draw-time label, a space and the game name.
                // Changing the row's draw time therefore changes both the title shown and, through
                // getResultAddress, the result address passed on.
                String titleName = getString(linear_fl_cash_pop.getTitle()) + " " + getString(R.string.fl_cash_pop);
                ballCount = 1;
                highestNumber = 15;
                lowestNumber = 1;
                sectionType = LottoPickers.FLAG_SECTION_UNREPEATABLE;
                // A single unrepeatable ball from 1 to 15.
                ball_settings = new int[][]{{ballCount, lowestNumber, highestNumber, sectionType, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, category, android.R.color.transparent, titleName,
                        R.string.menu_help_usa_fl_cash_pop, linear_fl_cash_pop.getResultAddress(), 7, ball_settings);
                break;

            case R.id.button_fl_fantasy_5:
                category = "fl_fantasy_5";
                titleName = getString(linear_fl_fantasy_5.getTitle()) + " " + getString(R.string.fl_fantasy_5);
                ballCount = 5;
                highestNumber = 36;
                lowestNumber = 1;
                sectionType = LottoPickers.FLAG_SECTION_UNREPEATABLE;
                // Fantasy 5 draws 5 unrepeatable balls from 1 to 36.
                ball_settings = new int[][]{{ballCount, lowestNumber, highestNumber, sectionType, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, category, android.R.color.transparent, titleName,
                        R.string.menu_help_usa_fl_fantasy_5, linear_fl_fantasy_5.getResultAddress(), 7, ball_settings);
                break;

            case R.id.button_fl_pick_2:
                category = "fl_pick_2";
                titleName = getString(linear_fl_pick_2.getTitle()) + " " + getString(R.string.fl_pick_2);
                ballCount = 2;
                highestNumber = 9;
                // Pick games draw repeatable digits from 0 to 9 and differ only in ballCount and
                // ball color.
                lowestNumber = 0;
                sectionType = LottoPickers.FLAG_SECTION_REPEATABLE;
                // For example, Pick 2 yields the row {2, 0, 9, REPEATABLE, red, gold}: two digits,
                // each from 0 to 9, and a repeated digit such as 7 and 7 is allowed.
                ball_settings = new int[][]{{ballCount, lowestNumber, highestNumber, sectionType, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, category, android.R.color.transparent, titleName,
                        R.string.menu_help_usa_fl_pick_2, linear_fl_pick_2.getResultAddress(), 7, ball_settings);
                break;

            case R.id.button_fl_pick_3:
                category = "fl_pick_3";
                titleName = getString(linear_fl_pick_3.getTitle()) + " " + getString(R.string.fl_pick_3);
                // Pick 3, 4 and 5 repeat the Pick 2 setup, changing only ballCount, ball color and
                // their own selector row.
                ballCount = 3;
                highestNumber = 9;
                lowestNumber = 0;
                sectionType = LottoPickers.FLAG_SECTION_REPEATABLE;
                ball_settings = new int[][]{{ballCount, lowestNumber, highestNumber, sectionType, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, category, android.R.color.transparent, titleName,
                        R.string.menu_help_usa_fl_pick_3, linear_fl_pick_3.getResultAddress(), 7, ball_settings);
                break;

            case R.id.button_fl_pick_4:
                category = "fl_pick_4";
                titleName = getString(linear_fl_pick_4.getTitle()) + " " + getString(R.string.fl_pick_4);
                ballCount = 4;
                highestNumber = 9;
                lowestNumber = 0;
                sectionType = LottoPickers.FLAG_SECTION_REPEATABLE;
                ball_settings = new int[][]{{ballCount, lowestNumber, highestNumber, sectionType, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, category, android.R.color.transparent, titleName,
                        R.string.menu_help_usa_fl_pick_4, linear_fl_pick_4.getResultAddress(), 7, ball_settings);
                break;

            case R.id.button_fl_pick_5:
                category = "fl_pick_5";
                titleName = getString(linear_fl_pick_5.getTitle()) + " " + getString(R.string.fl_pick_5);
                ballCount = 5;
                highestNumber = 9;
                lowestNumber = 0;
                sectionType = LottoPickers.FLAG_SECTION_REPEATABLE;
                ball_settings = new int[][]{{ballCount, lowestNumber, highestNumber, sectionType, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                // Like every other case, it hands over a freshly built ball_settings matrix, so no
                // settings carry over between taps.
                regionSelector.gotoNextActivity(false, category, android.R.color.transparent, titleName,
                        R.string.menu_help_usa_fl_pick_5, linear_fl_pick_5.getResultAddress(), 7, ball_settings);
                break;
        }
    }
}
