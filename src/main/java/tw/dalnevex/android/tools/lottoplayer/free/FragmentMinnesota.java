/*
 * Shows three Minnesota game buttons and, on a tap, passes that game's fixed name, help, result
 * and number settings to the hosting RegionSelector activity through gotoNextActivity.
 * onCreateView inflates the layout, findViews binds the buttons and casts the activity, and
 * setListeners makes this fragment their click handler. They run in that order because
 * setListeners uses the fields that findViews fills.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentMinnesota extends Fragment implements View.OnClickListener {

    private View view;
    private TabCategory button_mn_gopher_5, button_mn_north_5, button_mn_pick_3;
    private RegionSelector regionSelector;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_minnesota, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_mn_gopher_5 = view.findViewById(R.id.button_mn_gopher_5);
        button_mn_north_5 = view.findViewById(R.id.button_mn_north_5);
        button_mn_pick_3 = view.findViewById(R.id.button_mn_pick_3);
        // Throws ClassCastException if the host activity is not a RegionSelector. onClick relies
        // on this field both for the pending-load check and for navigation.
        regionSelector = ((RegionSelector) getActivity());
    }

    private void setListeners() {
        button_mn_gopher_5.setOnClickListener(this);
        button_mn_north_5.setOnClickListener(this);
        button_mn_pick_3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops the tap while checkerLoad is still queued on the activity's handler, so no game
        // opens until that callback has run or been removed.
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) { return; }
        switch (v.getId()) {
            case R.id.button_mn_gopher_5:
                // All three cases pass only constants. This fragment keeps no selection state, so
                // repeated taps on one button always send the same values.
                regionSelector.gotoNextActivity(false, "mn_gopher_5", android.R.color.transparent, R.string.mn_gopher_5, R.string.menu_help_usa_mn_gopher_5, R.string.result_usa_mn_gopher_5, 7,
                        new int[][] {{5,1,47,1, R.drawable.lotto_ball_red,R.drawable.lotto_star_gold}});
                break;
            case R.id.button_mn_north_5:
                regionSelector.gotoNextActivity(false, "mn_north_5", android.R.color.transparent, R.string.mn_north_5, R.string.menu_help_usa_mn_north_5, R.string.result_usa_mn_north_5, 7,
                        new int[][] {{5,1,31,1, R.drawable.lotto_ball_yellow,R.drawable.lotto_star_gold}});
                break;
            case R.id.button_mn_pick_3:
                regionSelector.gotoNextActivity(false, "mn_pick_3", android.R.color.transparent, R.string.mn_pick_3, R.string.menu_help_usa_mn_pick_3, R.string.result_usa_mn_pick_3, 7,
                        new int[][] {{3,0,9,0, R.drawable.lotto_ball_blue,R.drawable.lotto_star_gold}});
                break;
        }
    }
}
