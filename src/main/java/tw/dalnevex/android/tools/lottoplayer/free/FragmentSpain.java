/*
 * Shows the Spain menu: it inflates fragment_spain, binds five game buttons and sends each tap to
 * the host activity, cast to RegionSelector. onCreateView inflates the layout, findViews looks up
 * the buttons and the host, and then setListeners makes this fragment their click listener. That
 * order matters because setListeners dereferences the fields that findViews fills. onClick ignores
 * taps while the host's checkerLoad runnable is still queued on its handler. Otherwise it builds a
 * per-game int[][] table and passes it to gotoNextActivity with the game key and the logo, title,
 * help and result resources.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

/**
 * Acts as its own click listener, so one onClick serves all five buttons and tells them apart by
 * view id.
 */
public class FragmentSpain extends Fragment implements View.OnClickListener {

    // Object
    private View view;

    private RegionSelector regionSelector;

    // Buttons
    private TabCategory button_spa_national_lottery, button_spa_la_primitiva, button_spa_bonoloto, button_spa_gordo,
            button_spa_lototurf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_spain, container, false);
        this.findViews();
        this.setListeners();
        return this.view;
    }

    private void findViews() {
        // Buttons
        this.button_spa_national_lottery = view.findViewById(
                R.id.button_spa_national_lottery);
        this.button_spa_la_primitiva = this.view.findViewById(
                R.id.button_spa_la_primitiva);
        this.button_spa_bonoloto = this.view.findViewById(
                R.id.button_spa_bonoloto);
        this.button_spa_gordo = this.view.findViewById(R.id.button_spa_gordo);
        this.button_spa_lototurf = this.view.findViewById(
                R.id.button_spa_lototurf);

        // The cast throws ClassCastException if the hosting activity is not a RegionSelector, so
        // this fragment only works inside such a host.
        this.regionSelector = (RegionSelector) this.getActivity();

    }

    /**
     * Must run after findViews, because each line dereferences a button field that findViews
     * assigns.
     */
    private void setListeners() {
        // Buttons
        this.button_spa_national_lottery.setOnClickListener(this);
        this.button_spa_la_primitiva.setOnClickListener(this);
        this.button_spa_bonoloto.setOnClickListener(this);
        this.button_spa_gordo.setOnClickListener(this);
        this.button_spa_lototurf.setOnClickListener(this);
    }

    /**
     * HandlerCompat.hasCallbacks is true while checkerLoad is still posted on the host's handler,
     * so a second tap before that runnable runs makes no further gotoNextActivity call.
     */
    @Override
    public void onClick(View v) {
        // Prevent fast double tap click
        if (HandlerCompat.hasCallbacks(this.regionSelector.handler,
                this.regionSelector.checkerLoad)) {
            return;
        }

        // An id that matches none of the five buttons falls to default and does nothing.
        switch (v.getId()) {
        case R.id.button_spa_national_lottery:
            // Each row holds four numbers followed by a ball drawable and a star drawable. Games
            // with two rows, such as gordo and lototurf below, pass two groups in the order
            // written.
            int[][] national_lottery = new int[][] { { 5, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold } };
            // Every Spain case passes true as the first argument and 7 just before the table, so
            // the cases differ only in key, resources and rows.
            this.regionSelector.gotoNextActivity(true, "spa_national_lottery", R.drawable.spa_national_lottery,
                    R.string.spa_national_lottery, R.string.menu_help_euro_spa_national_lottery,
                    R.string.result_euro_spa_national_lottery, 7, national_lottery);
            break;

        case R.id.button_spa_la_primitiva:
            int[][] la_primitiva = new int[][] {
                    { 6, 1, 49, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold } };
            this.regionSelector.gotoNextActivity(true, "spa_la_primitiva", R.drawable.spa_la_primitiva,
                    R.string.spa_la_primitiva, R.string.menu_help_euro_spa_la_primitiva,
                    R.string.result_euro_spa_la_primitiva, 7, la_primitiva);
            break;

        case R.id.button_spa_bonoloto:
            int[][] bonoloto = new int[][] { { 6, 1, 49, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold } };
            this.regionSelector.gotoNextActivity(true, "spa_bonoloto", R.drawable.spa_bonoloto, R.string.spa_bonoloto,
                    R.string.menu_help_euro_spa_bonoloto, R.string.result_euro_spa_bonoloto, 7, bonoloto);
            break;

        case R.id.button_spa_gordo:
            // gordo sends two rows in this order, and unlike the single-row Spain games its second
            // row has 0 in the second slot.
            int[][] gordo = new int[][] {
                    { 5, 1, 54, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold },
                    { 1, 0, 9, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold }
            };
            this.regionSelector.gotoNextActivity(true, "spa_gordo", R.drawable.spa_gordo, R.string.spa_gordo,
                    R.string.menu_help_euro_spa_gordo, R.string.result_euro_spa_gordo, 7, gordo);
            break;

        case R.id.button_spa_lototurf:
            // lototurf also sends two rows; the host receives them in the order they are written
            // here.
            int[][] spa_lototurf = new int[][] {
                    { 6, 1, 31, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold },
                    { 1, 1, 12, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold }
            };
            this.regionSelector.gotoNextActivity(true, "spa_lototurf", R.drawable.spa_lototurf, R.string.spa_lototurf,
                    R.string.menu_help_euro_spa_lototurf, R.string.result_euro_spa_lototurf, 7, spa_lototurf);
            break;
        default:
            break;
        }
    }

}
