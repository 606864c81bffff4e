/*
 * Builds the Japan game menu: a fragment whose buttons each open one lottery game through the
 * hosting RegionSelector activity, passing a fixed int[][] row config plus resource ids. findViews
 * binds the layout's buttons and adds two tabs for the takara-kuji digit group. Clicking one of
 * those tabs sets group_max, and that value is read into the takara-kuji config when its button is
 * clicked later. onCreateView must run findViews before setListeners, because both the listeners
 * and onClick use the fields that findViews assigns, regionSelector among them.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentJapan extends Fragment implements OnClickListener {
    ///// VIEW COMPONENTS /////
    // Buttons
    private TabCategory button_jp_loto_7;
    private TabCategory button_jp_loto_6;
    private TabCategory button_jp_mini_loto;
    private TabCategory button_jp_bingo_5;
    private TabCategory button_jp_numbers_3;
    private TabCategory button_jp_numbers_4;
    private TabCategory button_jp_takara_kuji;
    // Group for tab group
    private LinearLayout linear_group_digits;

    // General component
    private View view;
    private SparseArray<TabCategory> arrayButtons;
    private RegionSelector regionSelector;
    /**
     * Upper bound of the first takara-kuji config row. It is 19 while the three-digit tab is
     * chosen and 9 after the two-digit tab is chosen, and the starting 19 matches the tab that
     * findViews selects first.
     */
    private int group_max = 19;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view for its container to attach,
        // rather than adding it here.
        view = inflater.inflate(R.layout.fragment_japan, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_jp_loto_7 = view.findViewById(R.id.button_jp_loto_7);
        button_jp_loto_6 = view.findViewById(R.id.button_jp_loto_6);
        button_jp_mini_loto = view.findViewById(R.id.button_jp_mini_loto);
        button_jp_bingo_5 = view.findViewById(R.id.button_jp_bingo_5);
        button_jp_numbers_3 = view.findViewById(R.id.button_jp_numbers_3);
        button_jp_numbers_4 = view.findViewById(R.id.button_jp_numbers_4);
        button_jp_takara_kuji = view.findViewById(R.id.button_jp_takara_kuji);

        // The cast needs the host activity to be a RegionSelector, or it throws
        // ClassCastException. The same object is also the Context for the new tabs and the target
        // of every onClick launch.
        regionSelector = (RegionSelector) getActivity();
        arrayButtons = new SparseArray<>();

        linear_group_digits = view.findViewById(R.id.linear_group_digits);
        TabCategory tempButton;
        // A width of 0 with weight 1.0 makes each tab take an equal share of the row, so two tabs
        // get half each. One params object is shared by both tabs.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        // These string resource ids serve as the tabs' view ids and SparseArray keys as well as
        // their labels, so listener_click can switch directly on R.string constants.
        int[] arrayStrings = {R.string.jp_takara_kuji_group_3_digits,
                R.string.jp_takara_kuji_group_2_digits};
        for (int i = 0; i < arrayStrings.length; i++) {
            tempButton = new TabCategory(regionSelector, null);
            tempButton.setId(arrayStrings[i]);
            tempButton.setBackgroundResource(R.drawable.tab_bottom);
            tempButton.setText(arrayStrings[i]);
            tempButton.setOnClickListener(listener_click);
            tempButton.setLayoutParams(params);
            linear_group_digits.addView(tempButton);
            arrayButtons.put(arrayStrings[i], tempButton);
        }

        // Selects the three-digit tab at start, which agrees with the initial group_max of 19.
        Utilities.switchTab(arrayButtons, arrayStrings[0]);
    }

    private void setListeners() {
        button_jp_loto_7.setOnClickListener(this);
        button_jp_loto_6.setOnClickListener(this);
        button_jp_mini_loto.setOnClickListener(this);
        button_jp_bingo_5.setOnClickListener(this);
        button_jp_numbers_3.setOnClickListener(this);
        button_jp_numbers_4.setOnClickListener(this);
        button_jp_takara_kuji.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // While the activity's handler still has checkerLoad posted, every game click is ignored,
        // so no second launch can start during a pending load.
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
            return;
        // Each case builds its own config rows and passes them to gotoNextActivity with a game
        // key, image, title, help and result resources, and a trailing count of 7, or 4 for bingo
        // 5. The first argument is false in every case in this fragment.
        switch (v.getId()) {
            case R.id.button_jp_loto_7: {
                int[][] config = {{7, 1, 37, 1, R.drawable.lotto_ball_red,
                        R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "jp_loto_7", R.drawable.jp_loto_7,
                        R.string.jp_loto_7, R.string.menu_help_jp_loto_7, R.string.result_jp_loto_7,
                        7, config);
                break;
            }
            case R.id.button_jp_loto_6: {
                int[][] config = {{6, 1, 43, 1, R.drawable.lotto_ball_blue,
                        R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "jp_loto_6", R.drawable.jp_loto_6,
                        R.string.jp_loto_6, R.string.menu_help_jp_loto_6, R.string.result_jp_loto_6,
                        7, config);
                break;
            }
            case R.id.button_jp_mini_loto: {
                int[][] config = {{5, 1, 31, 1, R.drawable.lotto_ball_orange,
                        R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "jp_mini_loto", R.drawable.jp_mini_loto,
                        R.string.jp_mini_loto, R.string.menu_help_jp_mini_loto, R.string.result_jp_mini_loto,
                        7, config);
                break;
            }
            case R.id.button_jp_bingo_5: {
                // Eight rows with a first value of 1 cover consecutive blocks of five: 1–5, 6–10,
                // and so on up to 36–40.
                int[][] config = {{1, 1, 5, 1, R.drawable.lotto_ball_purple,
                        R.drawable.lotto_star_gold},
                        {1, 6, 10, 1, R.drawable.lotto_ball_purple,
                                R.drawable.lotto_star_gold},
                        {1, 11, 15, 1, R.drawable.lotto_ball_purple,
                                R.drawable.lotto_star_gold},
                        {1, 16, 20, 1, R.drawable.lotto_ball_purple,
                                R.drawable.lotto_star_gold},
                        {1, 21, 25, 1, R.drawable.lotto_ball_purple,
                                R.drawable.lotto_star_gold},
                        {1, 26, 30, 1, R.drawable.lotto_ball_purple,
                                R.drawable.lotto_star_gold},
                        {1, 31, 35, 1, R.drawable.lotto_ball_purple,
                                R.drawable.lotto_star_gold},
                        {1, 36, 40, 1, R.drawable.lotto_ball_purple,
                                R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "jp_bingo_5", R.drawable.jp_bingo_5,
                        R.string.jp_bingo_5, R.string.menu_help_jp_bingo_5,
                        R.string.result_jp_bingo_5, 4, config);
                break;
            }
            case R.id.button_jp_numbers_3: {
                // The digit games use a 0–9 range with 0 in the fourth slot, while the lotto rows
                // above use a range starting at 1 and 1 in that slot.
                int[][] config = {{3, 0, 9, 0, R.drawable.lotto_ball_purple,
                        R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "jp_numbers_3", R.drawable.jp_numbers_3,
                        R.string.jp_numbers_3, R.string.menu_help_jp_numbers_3, R.string.result_jp_numbers_3,
                        7, config);
                break;
            }
            case R.id.button_jp_numbers_4: {
                int[][] config = {{4, 0, 9, 0, R.drawable.lotto_ball_green,
                        R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "jp_numbers_4", R.drawable.jp_numbers_4,
                        R.string.jp_numbers_4, R.string.menu_help_jp_numbers_4, R.string.result_jp_numbers_4,
                        7, config);
                break;
            }
            case R.id.button_jp_takara_kuji: {
                // group_max is read at click time, so the first row is {1, 0, 19, …} by default
                // and {1, 0, 9, …} after the two-digit tab has been chosen.
                int[][] config = {
                        {1, 0, group_max, 1, R.drawable.lotto_ball_red,
                                R.drawable.lotto_star_gold},
                        {1, 0, 9, 1, R.drawable.lotto_ball_red,
                                R.drawable.lotto_star_gold},
                        {1, 10, 19, 1, R.drawable.lotto_ball_silver,
                                R.drawable.lotto_star_gold},
                        {4, 0, 9, 0, R.drawable.lotto_ball_silver,
                                R.drawable.lotto_star_gold}
                };
                regionSelector.gotoNextActivity(false, "jp_takara_kuji", R.drawable.jp_takara_kuji,
                        R.string.jp_takara_kuji, R.string.menu_help_jp_takara_kuji, R.string.result_jp_takara_kuji,
                        7, config);
                break;
            }
        }
    }

    /**
     * Handles only the two digit-group tabs. The default branch covers the three-digit tab and any
     * other id, and resets the bound to 19.
     */
    OnClickListener listener_click = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int tempID = v.getId();
            switch (tempID) {
                default: {
                    group_max = 19;
                    break;
                }
                case R.string.jp_takara_kuji_group_2_digits: {
                    group_max = 9;
                    break;
                }
            }
            // Highlights the clicked tab after the bound is updated.
            Utilities.switchTab(arrayButtons, tempID);
        }
    };
}
