/*
 * Shows the India game menu with two entries and sends the tapped one to the host RegionSelector
 * activity. Each entry launches with a fixed parameter row and its own drawable, title, help and
 * result resources. findViews must run before setListeners, which registers this fragment as the
 * click handler for both entries.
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

public class FragmentIndia extends Fragment implements View.OnClickListener {
    private View view;
    private RegionSelector regionSelector;

    // DECLARE COMPONENTS
    private TabCategory button_in_lotto_india;
    private TabCategory button_in_jaldi_3;

    private LinearLayout linear_keno_container_1;
    private int keno_amount = 10;
    private SparseArray<TabCategory> arrayButtons;

    // VIEW CONSTRUCTOR
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_india, container, false);

        // setListeners needs the two entries found here, so the order is fixed.
        findViews();
        setListeners();

        return view;
    }

    private void findViews() {
        button_in_lotto_india = view.findViewById(R.id.button_in_lotto_india);
        button_in_jaldi_3 = view.findViewById(R.id.button_in_jaldi_3);

        // Cast from the attached activity; onClick depends on it for both the loading check and
        // the launch.
        regionSelector = (RegionSelector) getActivity();
    }

    View.OnClickListener listener_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            keno_amount = id;
            Utilities.switchTab(arrayButtons, id);
        }
    };

    private void setListeners() {
        button_in_lotto_india.setOnClickListener(this);
        button_in_jaldi_3.setOnClickListener(this);
    }

    /**
     * A tap is ignored while the host's checkerLoad is still posted on its handler, and nothing
     * retries it afterwards.
     */
    @Override
    public void onClick (View v) {
        // Prevent switching activity if still loading process
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;

        switch (v.getId()) {
            // Main Buttons
            case R.id.button_in_lotto_india:
                // Fixed row with a first entry of 6; no user choice feeds it.
                int[][] in_lotto_india = new int[][] {
                        { 6, 1, 75, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold }
                };
                regionSelector.gotoNextActivity(false,
                        "in_lotto_india",
                        R.drawable.in_lotto_india,
                        R.string.in_lotto_india,
                        R.string.menu_help_in_lotto_india,
                        R.string.result_in_lotto_india,
                        7,
                        in_lotto_india);
                break;
            case R.id.button_in_jaldi_3:
                // Uses a first entry of 3 followed by 0 and 9, the same pattern as the pick 3
                // games in the Idaho and Illinois fragments.
                int[][] in_jaldi_3 = new int[][] {
                        { 3, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold }
                };

                regionSelector.gotoNextActivity(false,
                        "in_jaldi_3",
                        R.drawable.in_jaldi_3,
                        R.string.in_jaldi_3,
                        R.string.menu_help_in_jaldi_3,
                        R.string.result_in_jaldi_3,
                        7,
                        in_jaldi_3);
                break;
        }
    }
}
