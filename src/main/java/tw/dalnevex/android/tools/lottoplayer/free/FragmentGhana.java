/*
 * Builds the Ghana game menu. It inflates the layout, creates four rows of numbered selector
 * buttons at runtime, and sends each tapped game to the host RegionSelector activity. Each row's
 * click listener stores the chosen number in one of four amount fields and highlights that button
 * through Utilities.switchTab. The game click handler reads those fields when it builds the
 * parameter array for the next screen. findViews must run before setListeners, because the
 * listeners attach to the views it looks up, and the host activity must be a RegionSelector or the
 * cast throws a ClassCastException.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

/**
 * The fragment itself handles clicks on the game entries, while the numbered row buttons use the
 * separate anonymous listeners declared below.
 */
public class FragmentGhana extends Fragment implements View.OnClickListener {
    /**
     * Root of the inflated layout, set in onCreateView so findViews can search it afterwards.
     */
    private View view;
    /**
     * Host activity, cast from getActivity in findViews; it is the context for the generated
     * buttons, owns the loading handler checked in onClick, and performs the launch through
     * gotoNextActivity.
     */
    private RegionSelector regionSelector;

    // DECLARE COMPONENTS
    private ConstraintLayout constraint_gh_nla_590;

    private TabCategory button_gh_daywa_539;
    private TabCategory button_gh_daywa_pick_3;
    private TabCategory button_gh_daywa_pick_4;
    private TabCategory button_gh_daywa_keno;
    private TabCategory button_gh_super_6;

    /**
     * Rows that receive the runtime-generated number buttons; rows 1 to 4 hold 5, 10, 6 and 5
     * buttons respectively.
     */
    private LinearLayout linear_keno_container_1;
    private LinearLayout linear_keno_container_2;
    private LinearLayout linear_keno_container_3;
    private LinearLayout linear_keno_container_4;

    // Amount of Keno 1
    private int keno1_amount = 5;
    // Amount of Keno 2
    private int keno2_amount = 10;
    // Amount of Keno 3
    private int keno3_amount = 6;
    // Amount of Keno 4
    private int keno4_amount = 5;

    /**
     * Each maps a button's number, which is also its view id starting at 1, to the button, so
     * switchTab can find the one to highlight from the id read in the listeners.
     */
    private SparseArray<TabCategory> arrayButtons1;
    private SparseArray<TabCategory> arrayButtons2;
    private SparseArray<TabCategory> arrayButtons3;
    private SparseArray<TabCategory> arrayButtons4;

    // VIEW CONSTRUCTOR
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_ghana, container, false);

        // findViews must come first, because setListeners calls setOnClickListener on the fields
        // it fills, and those fields are null until then.
        findViews();
        setListeners();

        return view;
    }

    /**
     * Looks up the game entries, then builds each number row: for i from 1 to n it creates a
     * TabCategory, uses i as both its view id and its label, adds it to the row and records it in
     * that row's SparseArray.
     */
    private void findViews() {
        constraint_gh_nla_590 = view.findViewById(R.id.constraint_gh_nla_590);
        button_gh_daywa_539 = view.findViewById(R.id.button_gh_daywa_539);
        button_gh_daywa_pick_3 = view.findViewById(R.id.button_gh_daywa_pick_3);
        button_gh_daywa_pick_4 = view.findViewById(R.id.button_gh_daywa_pick_4);
        button_gh_daywa_keno = view.findViewById(R.id.button_gh_daywa_keno);
        button_gh_super_6 = view.findViewById(R.id.button_gh_super_6);

        // Assigned before the loops because each new TabCategory is constructed with it as its
        // context.
        regionSelector = (RegionSelector) getActivity();

        arrayButtons1 = new SparseArray<>();
        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
        // Zero width with weight 1 gives every button in the row an equal share of the row's
        // width, so with 5 buttons each gets one fifth.
        LinearLayout.LayoutParams keno1_param = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1);

        for (int i = 1; i <= 5; i++) {
            TabCategory customKenoButton = new TabCategory(regionSelector, null);
            // The id doubles as the selected amount: listener_click1 copies v.getId() straight
            // into keno1_amount, so tapping button 3 yields an amount of 3.
            customKenoButton.setId(i);
            customKenoButton.setBackgroundResource(R.drawable.tab_bottom);
            customKenoButton.setText(Integer.toString(i));
            customKenoButton.setOnClickListener(listener_click1);
            customKenoButton.setLayoutParams(keno1_param);
            linear_keno_container_1.addView(customKenoButton);
            arrayButtons1.put(i, customKenoButton);
        }

        // Highlights button 5 to match the default keno1_amount of 5; if the default or this index
        // changes without the other, the highlighted button and the amount used on launch
        // disagree.
        Utilities.switchTab(arrayButtons1, 5);

        arrayButtons2 = new SparseArray<>();
        linear_keno_container_2 = view.findViewById(R.id.linear_keno_container_2);
        LinearLayout.LayoutParams keno2_param = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1);

        for (int i = 1; i <= 10; i++) {
            TabCategory customKenoButton = new TabCategory(regionSelector, null);
            customKenoButton.setId(i);
            customKenoButton.setBackgroundResource(R.drawable.tab_bottom);
            customKenoButton.setText(Integer.toString(i));
            customKenoButton.setOnClickListener(listener_click2);
            customKenoButton.setLayoutParams(keno1_param);
            linear_keno_container_2.addView(customKenoButton);
            arrayButtons2.put(i, customKenoButton);
        }

        // Starts on the last of the ten buttons, matching the default keno2_amount of 10.
        Utilities.switchTab(arrayButtons2, 10);

        arrayButtons3 = new SparseArray<>();
        linear_keno_container_3 = view.findViewById(R.id.linear_keno_container_3);
        LinearLayout.LayoutParams keno3_param = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1);

        for (int i = 1; i <= 6; i++) {
            TabCategory customKenoButton = new TabCategory(regionSelector, null);
            customKenoButton.setId(i);
            customKenoButton.setBackgroundResource(R.drawable.tab_bottom);
            customKenoButton.setText(Integer.toString(i));
            customKenoButton.setOnClickListener(listener_click3);
            customKenoButton.setLayoutParams(keno3_param);
            linear_keno_container_3.addView(customKenoButton);
            arrayButtons3.put(i, customKenoButton);
        }

        // Starts on button 6, matching keno3_amount's default.
        Utilities.switchTab(arrayButtons3, 6);

        arrayButtons4 = new SparseArray<>();
        linear_keno_container_4 = view.findViewById(R.id.linear_keno_container_4);
        LinearLayout.LayoutParams keno4_param = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1);

        for (int i = 1; i <= 5; i++) {
            TabCategory customKenoButton = new TabCategory(regionSelector, null);
            customKenoButton.setId(i);
            customKenoButton.setBackgroundResource(R.drawable.tab_bottom);
            customKenoButton.setText(Integer.toString(i));
            customKenoButton.setOnClickListener(listener_click4);
            customKenoButton.setLayoutParams(keno4_param);
            linear_keno_container_4.addView(customKenoButton);
            arrayButtons4.put(i, customKenoButton);
        }

        // Starts on button 5, matching keno4_amount's default.
        Utilities.switchTab(arrayButtons4, 5);
    }

    /**
     * Handles taps on row 1: stores the tapped number as keno1_amount, which the
     * constraint_gh_nla_590 case reads later, and moves the highlight to that button.
     */
    View.OnClickListener listener_click1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            keno1_amount = id;
            Utilities.switchTab(arrayButtons1, id);
        }
    };

    /**
     * Row 2 feeds keno2_amount, which the button_gh_daywa_keno case reads.
     */
    View.OnClickListener listener_click2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            keno2_amount = id;
            Utilities.switchTab(arrayButtons2, id);
        }
    };

    /**
     * Row 3 feeds keno3_amount, which the button_gh_super_6 case reads.
     */
    View.OnClickListener listener_click3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            keno3_amount = id;
            Utilities.switchTab(arrayButtons3, id);
        }
    };

    /**
     * Row 4 feeds keno4_amount, which the button_gh_daywa_539 case reads, so the row order does
     * not follow the order of the game entries.
     */
    View.OnClickListener listener_click4 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            keno4_amount = id;
            Utilities.switchTab(arrayButtons4, id);
        }
    };

    /**
     * Registers this fragment for the six game entries only, since findViews already gave the
     * number buttons their own listeners.
     */
    private void setListeners() {
        constraint_gh_nla_590.setOnClickListener(this);
        button_gh_daywa_539.setOnClickListener(this);
        button_gh_daywa_pick_3.setOnClickListener(this);
        button_gh_daywa_pick_4.setOnClickListener(this);
        button_gh_daywa_keno.setOnClickListener(this);
        button_gh_super_6.setOnClickListener(this);
    }

    /**
     * While checkerLoad is still pending on the host's handler, the tap is dropped rather than
     * queued, so the user must tap again once loading ends.
     */
    @Override
    public void onClick (View v) {
        // Prevent switching activity if still loading process
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;

        // An id matching no case falls through the switch and nothing happens.
        switch (v.getId()) {
            // Main Buttons
            case R.id.constraint_gh_nla_590:
                // Each case builds a one-row array whose first entry is the amount for the game;
                // here it is keno1_amount read at tap time, so a later change in row 1 affects
                // only later taps.
                int[][] gh_nla_590 = new int[][] {
                        { keno1_amount, 1, 90, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold }
                };
                regionSelector.gotoNextActivity(false,
                        "gh_nla_590",
                        R.drawable.gh_nla_590,
                        R.string.gh_nla_590,
                        R.string.menu_help_gh_nla_590,
                        R.string.result_gh_nla_590,
                        5,
                        gh_nla_590);
                break;
            case R.id.button_gh_daywa_539:
                // Uses keno4_amount, the value chosen in the fourth number row, as the first
                // entry.
                int[][] gh_daywa_539 = new int[][] {
                        { keno4_amount, 1, 39, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold }
                };
                regionSelector.gotoNextActivity(false,
                        "gh_daywa_539",
                        R.drawable.gh_daywa_539,
                        R.string.gh_daywa_539,
                        R.string.menu_help_gh_daywa_539,
                        R.string.result_gh_daywa_539,
                        7,
                        gh_daywa_539);
                break;
            case R.id.button_gh_daywa_pick_3:
                // Uses a fixed first entry of 3 instead of a row amount, because no number row
                // feeds this game.
                int[][] gh_daywa_pick_3 = new int[][] {
                        { 3, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold }
                };
                regionSelector.gotoNextActivity(false,
                        "gh_daywa_pick_3",
                        R.drawable.gh_daywa_pick_3,
                        R.string.gh_daywa_pick_3,
                        R.string.menu_help_gh_daywa_pick_3,
                        R.string.result_gh_daywa_pick_3,
                        7,
                        gh_daywa_pick_3);
                break;
            case R.id.button_gh_daywa_pick_4:
                int[][] gh_daywa_pick_4 = new int[][] {
                        { 4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold }
                };
                // Passes a transparent colour in place of a game drawable, unlike the other cases
                // in this fragment.
                regionSelector.gotoNextActivity(false,
                        "gh_daywa_pick_4",
                        android.R.color.transparent,
                        R.string.gh_daywa_pick_4,
                        R.string.menu_help_gh_daywa_pick_4,
                        R.string.result_gh_daywa_pick_4,
                        7,
                        gh_daywa_pick_4);
                break;
            case R.id.button_gh_daywa_keno:
                // Takes its first entry from keno2_amount, whose row offers 1 to 10.
                int[][] gh_daywa_keno = new int[][] {
                        { keno2_amount, 1, 90, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold }
                };
                regionSelector.gotoNextActivity(false,
                        "gh_daywa_keno",
                        R.drawable.gh_daywa_keno,
                        R.string.gh_daywa_keno,
                        R.string.menu_help_gh_daywa_keno,
                        R.string.result_gh_daywa_keno,
                        5,
                        gh_daywa_keno);
                break;
            case R.id.button_gh_super_6:
                // Takes its first entry from keno3_amount, whose row offers 1 to 6.
                int[][] gh_super_6 = new int[][] {
                        { keno3_amount, 1, 55, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold }
                };
                regionSelector.gotoNextActivity(false,
                        "gh_super_6",
                        R.drawable.gh_super_6,
                        R.string.gh_super_6,
                        R.string.menu_help_gh_super_6,
                        R.string.result_gh_super_6,
                        7,
                        gh_super_6);
                break;
        }
    }
}
