/*
 * Builds the Wyoming game menu with three game buttons and a row of ten numbered tabs that set how
 * many numbers the keno game takes. Button clicks go to this fragment's onClick, which builds a
 * countSelect table and passes it, with a game key and string resources, to the host
 * RegionSelector's gotoNextActivity. The 2by2 game sends two rows, while the other games send one.
 * Clicks are ignored while the host's checkerLoad callback is queued.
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

public class FragmentWyoming extends Fragment implements View.OnClickListener {

    private View view;
    private TabCategory
            button_wy_cowboy_draw,
            button_wy_2by2,
            button_wy_keno;
    private LinearLayout linear_keno_container_1;
    private SparseArray<TabCategory> arrayButtons;
    private RegionSelector regionSelector;
    /**
     * Starts at 10 to match the tab highlighted at the end of findViews. listener_click replaces
     * it with the tapped tab's number, from 1 to 10.
     */
    private int keno_amount = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wyoming, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_wy_cowboy_draw = view.findViewById(R.id.button_wy_cowboy_draw);
        button_wy_2by2 = view.findViewById(R.id.button_wy_2by2);
        button_wy_keno = view.findViewById(R.id.button_wy_keno);

        regionSelector = (RegionSelector) getActivity();

        arrayButtons = new SparseArray<>();
        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
        LinearLayout.LayoutParams keno_parameters = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        // Ids 1 to 10 serve as both the keno counts and the SparseArray keys, so listener_click
        // needs no lookup table. The zero-width, weight-1 params split the row evenly.
        for (int i = 1; i <= 10; i++) {
            TabCategory tab = new TabCategory(regionSelector, null);
            tab.setId(i);
            tab.setBackgroundResource(R.drawable.tab_bottom);
            tab.setText(Integer.toString(i));
            tab.setOnClickListener(listener_click);
            tab.setLayoutParams(keno_parameters);
            linear_keno_container_1.addView(tab);
            arrayButtons.put(i, tab);
        }
        Utilities.switchTab(arrayButtons, 10);
    }

    private void setListeners() {
        button_wy_cowboy_draw.setOnClickListener(this);
        button_wy_2by2.setOnClickListener(this);
        button_wy_keno.setOnClickListener(this);
    }

    /**
     * Tapping tab 3 stores 3 in keno_amount and passes key 3 to switchTab.
     */
    View.OnClickListener listener_click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            keno_amount = id;
            Utilities.switchTab(arrayButtons, id);
        }
    };

    @Override
    public void onClick(View view) {
        if(HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;

        switch (view.getId()) {
            case R.id.button_wy_cowboy_draw: {
                int[][] countSelect = {{5, 1, 45, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "wy_cowboy_draw", android.R.color.transparent, R.string.wy_cowboy_draw, R.string.menu_help_usa_wy_cowboy_draw, R.string.result_usa_wy_cowboy_draw, 7, countSelect);
                break;
            }

            case R.id.button_wy_2by2: {
                // The two rows hold identical values apart from their ball drawable.
                int[][] countSelect = {{2, 1, 26, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}, {2, 1, 26, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "wy_2by2", android.R.color.transparent, R.string.wy_2by2, R.string.menu_help_usa_wy_2by2, R.string.result_usa_wy_2by2, 7, countSelect);
                break;
            }

            case R.id.button_wy_keno: {
                // Reads keno_amount at click time, so the last tab tapped decides the first value.
                // The trailing 5 differs from the 7 used by the other two games.
                int[][] countSelect = {{keno_amount, 1, 80, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(true, "wy_keno", android.R.color.transparent, R.string.wy_keno, R.string.menu_help_usa_wy_keno, R.string.result_usa_wy_keno, 5, countSelect);
                break;
            }
        }
    }
}
