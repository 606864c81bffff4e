/*
 * Lists Chinese lottery games and launches the play screen for the tapped one through the hosting
 * RegionSelector. Each game is described by a ballSetups table with one row per group of balls,
 * passed to gotoNextActivity together with its name, image and string ids. The keno game also has
 * a row of ten generated buttons whose selection sets keno_amount, the count of numbers read when
 * the keno game button is tapped. Game clicks are ignored while the activity's handler still has
 * checkerLoad queued.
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

public class FragmentChina extends Fragment implements View.OnClickListener {
    private View view;
    private TabCategory button_cn_union_lotto,
            button_cn_seven_lotto,
            button_cn_numbers_3d,
            button_cn_keno_kl8;

    /* Keno KL8 */
    private RegionSelector regionSelector;
    private SparseArray<TabCategory> arrayButtons;
    private LinearLayout linear_keno_container_1;
    /**
     * Starts at 10, matching the button that findViews marks selected.
     */
    private int keno_amount = 10;
    View.OnClickListener listener_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Button ids are 1 to 10 and equal their labels, so the id is the pick count itself;
            // tapping "4" makes keno_amount 4.
            keno_amount = v.getId(); // set keno_amount
            Utilities.switchTab(arrayButtons, keno_amount);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_china, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_cn_union_lotto = view.findViewById(R.id.button_cn_union_lotto);
        button_cn_seven_lotto = view.findViewById(R.id.button_cn_seven_lotto);
        button_cn_numbers_3d = view.findViewById(R.id.button_cn_numbers_3d);
        button_cn_keno_kl8 = view.findViewById(R.id.button_cn_keno_kl8);

        /* Keno KL8 */
        regionSelector = (RegionSelector) getActivity();
        // Created per view, so each inflation fills a fresh map with the buttons below.
        arrayButtons = new SparseArray<>();
        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
        // Width 0 with weight 1 splits the row evenly among the ten buttons; the one params object
        // is shared by all of them.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        for (int i = 1; i <= 10; i++) {
            TabCategory button = new TabCategory(regionSelector, null);
            // The id doubles as the keno amount read in listener_click and as the map key.
            button.setId(i);
            button.setBackgroundResource(R.drawable.tab_bottom);
            button.setText(Integer.toString(i));
            button.setOnClickListener(listener_click);
            button.setLayoutParams(params);
            linear_keno_container_1.addView(button);

            arrayButtons.put(i, button);
        }
        // Passing 10 keeps the shown selection in step with the initial keno_amount.
        Utilities.switchTab(arrayButtons, 10); // set button to pick 10 as default
    }

    private void setListeners() {
        button_cn_union_lotto.setOnClickListener(this);
        button_cn_seven_lotto.setOnClickListener(this);
        button_cn_numbers_3d.setOnClickListener(this);
        button_cn_keno_kl8.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // if the background is still loading, do not let user click
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
            return;

        int[][] ballSetups;

        // Any view id not listed here falls through without launching anything.
        switch (v.getId()) {
            case R.id.button_cn_union_lotto:
                // Two rows make two ball groups: six distinct numbers from 1 to 33, then one from
                // 1 to 16.
                ballSetups = new int[2][6];
                // combination_number, lowest_number, highest_number, unrepeatable, ball_normal, ball_special
                ballSetups[0] = new int[]{6, 1, 33, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold};
                ballSetups[1] = new int[]{1, 1, 16, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold};
                regionSelector.gotoNextActivity(true, "cn_union_lotto", R.drawable.cn_union_lotto, R.string.cn_union_lotto, R.string.menu_help_cn_union_lotto, R.string.result_cn_union_lotto, 7, ballSetups);
                break;
            case R.id.button_cn_seven_lotto:
                // One group of seven distinct numbers from 1 to 30.
                ballSetups = new int[1][6];
                // combination_number, lowest_number, highest_number, unrepeatable, ball_normal, ball_special
                ballSetups[0] = new int[]{7, 1, 30, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold};
                regionSelector.gotoNextActivity(true, "cn_seven_lotto", R.drawable.cn_seven_lotto, R.string.cn_seven_lotto, R.string.menu_help_cn_seven_lotto, R.string.result_cn_seven_lotto, 7, ballSetups);
                break;
            case R.id.button_cn_numbers_3d:
                // A digit game: 3 repeatable picks from 0-9, where the draw games are unrepeatable.
                ballSetups = new int[1][6];
                // combination_number, lowest_number, highest_number, unrepeatable, ball_normal, ball_special
                ballSetups[0] = new int[]{3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold};
                regionSelector.gotoNextActivity(true, "cn_numbers_3d", R.drawable.cn_numbers_3d, R.string.cn_numbers_3d, R.string.menu_help_cn_numbers_3d, R.string.result_cn_numbers_3d, 7, ballSetups);
                break;
            case R.id.button_cn_keno_kl8:
                // combination_number, lowest_number, highest_number, unrepeatable, ball_normal, ball_special
                ballSetups = new int[][]{{keno_amount, 1, 80, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
                // Keno passes 5 where the other games in this fragment pass 7.
                regionSelector.gotoNextActivity(true, "cn_keno_kl8", R.drawable.cn_keno_kl8, R.string.cn_keno_kl8, R.string.menu_help_cn_keno_kl8, R.string.result_cn_keno_kl8, 5, ballSetups);
                break;
        }
    }
}
