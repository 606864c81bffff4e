/*
 * Builds the Wisconsin game menu. Six game buttons route to this fragment's onClick, and three
 * SwitchableButtons rows each offer a midday or evening choice for one of the draw-time games. For
 * those three games, the row's current selection supplies the title resource, placed before the
 * game name with a space, and the result resource passed to the host RegionSelector's
 * gotoNextActivity. The other three games pass fixed resources. Each case builds a one-row
 * countSelect table and forwards it with a game key and a trailing number, 6 for All or Nothing
 * and 7 otherwise. Taps are ignored while the host's checkerLoad callback is pending on its
 * handler.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentWisconsin extends Fragment implements View.OnClickListener {

    private View view;
    private TabCategory
            button_wi_megabucks,
            button_wi_supercash,
            button_wi_badger_5,
            button_wi_all_or_nothing,
            button_wi_pick_4,
            button_wi_pick_3;
    /**
     * Each row pairs display-title resources with result resources by position. getTitle and
     * getResultAddress are read at click time, so the current selection decides which pair is
     * sent.
     */
    private SwitchableButtons
            linear_wi_all_or_nothing,
            linear_wi_pick_4,
            linear_wi_pick_3;
    private RegionSelector regionSelector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wisconsin, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_wi_megabucks = view.findViewById(R.id.button_wi_megabucks);
        button_wi_supercash = view.findViewById(R.id.button_wi_supercash);
        button_wi_badger_5 = view.findViewById(R.id.button_wi_badger_5);
        button_wi_all_or_nothing = view.findViewById(R.id.button_wi_all_or_nothing);
        button_wi_pick_4 = view.findViewById(R.id.button_wi_pick_4);
        button_wi_pick_3 = view.findViewById(R.id.button_wi_pick_3);

        linear_wi_all_or_nothing = view.findViewById(R.id.linear_wi_all_or_nothing);
        // The two arrays are parallel: the midday title goes with the midday result resource, and
        // the evening title with the evening one. The last argument names the title selected at
        // start.
        linear_wi_all_or_nothing.createSwitchableButtons(
                new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
                new int[] {R.string.result_usa_wi_all_or_nothing_midday, R.string.result_usa_wi_all_or_nothing_evening},
                R.string.usa_time_midday);

        linear_wi_pick_4 = view.findViewById(R.id.linear_wi_pick_4);
        linear_wi_pick_4.createSwitchableButtons(
                new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
                new int[] {R.string.result_usa_wi_pick_4_midday, R.string.result_usa_wi_pick_4_evening},
                R.string.usa_time_midday);

        linear_wi_pick_3 = view.findViewById(R.id.linear_wi_pick_3);
        linear_wi_pick_3.createSwitchableButtons(
                new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
                new int[] {R.string.result_usa_wi_pick_3_midday, R.string.result_usa_wi_pick_3_evening},
                R.string.usa_time_midday);

        // Resolved before setListeners runs, so it is set before any click can arrive. The cast
        // throws ClassCastException if the host is not a RegionSelector.
        regionSelector = (RegionSelector) getActivity();
    }

    private void setListeners() {
        button_wi_megabucks.setOnClickListener(this);
        button_wi_supercash.setOnClickListener(this);
        button_wi_badger_5.setOnClickListener(this);
        button_wi_all_or_nothing.setOnClickListener(this);
        button_wi_pick_4.setOnClickListener(this);
        button_wi_pick_3.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Returns early while checkerLoad is still queued on the host's handler, so a repeated tap
        // during loading does not call gotoNextActivity again.
        if(HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;

        switch (view.getId()) {
            case R.id.button_wi_megabucks: {
                int[][] countSelect = {{6, 1, 49, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "wi_megabucks", android.R.color.transparent, R.string.wi_megabucks, R.string.menu_help_usa_wi_megabucks, R.string.result_usa_wi_megabucks, 7, countSelect);
                break;
            }

            case R.id.button_wi_supercash: {
                int[][] countSelect = {{6, 1, 39, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "wi_supercash", android.R.color.transparent, R.string.wi_supercash, R.string.menu_help_usa_wi_supercash, R.string.result_usa_wi_supercash, 7, countSelect);
                break;
            }

            case R.id.button_wi_badger_5: {
                int[][] countSelect = {{5, 1, 31, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "wi_badger_5", android.R.color.transparent, R.string.wi_badger_5, R.string.menu_help_usa_wi_badger_5, R.string.result_usa_wi_badger_5, 7, countSelect);
                break;
            }

            case R.id.button_wi_all_or_nothing: {
                int[][] countSelect = {{11, 1, 22, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}};
                // The title is built as a String: for example, the midday label, a space, then the
                // game name. The result resource follows the same row's current selection.
                regionSelector.gotoNextActivity(false, "wi_all_or_nothing", android.R.color.transparent, getString(linear_wi_all_or_nothing.getTitle()) + " " + getString(R.string.wi_all_or_nothing), R.string.menu_help_usa_wi_all_or_nothing, linear_wi_all_or_nothing.getResultAddress(), 6, countSelect);
                break;
            }

            case R.id.button_wi_pick_4: {
                int[][] countSelect = {{4, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
                // Follows the same pattern as All or Nothing; only the countSelect row, the help
                // resource and the trailing 7 differ.
                regionSelector.gotoNextActivity(false, "wi_pick_4", android.R.color.transparent, getString(linear_wi_pick_4.getTitle()) + " " + getString(R.string.wi_pick_4), R.string.menu_help_usa_wi_pick_4, linear_wi_pick_4.getResultAddress(), 7, countSelect);
                break;
            }

            case R.id.button_wi_pick_3: {
                int[][] countSelect = {{3, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
                regionSelector.gotoNextActivity(false, "wi_pick_3", android.R.color.transparent, getString(linear_wi_pick_3.getTitle()) + " " + getString(R.string.wi_pick_3), R.string.menu_help_usa_wi_pick_3, linear_wi_pick_3.getResultAddress(), 7, countSelect);
                break;
            }
        }
    }
}
