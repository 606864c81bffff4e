/*
 * Shows one Ivory Coast game tab plus a row of five numbered tabs built in code, and on a game tap
 * passes settings to the host RegionSelector's gotoNextActivity. The numbered tabs set
 * keno_amount, which becomes the first value of the settings row, so the launched game reflects
 * the last tab picked. findViews must run before setListeners, and taps on the game tab are
 * dropped while the activity's load checker is queued.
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

public class FragmentIvoryCoast extends Fragment implements View.OnClickListener {

    private View view;
    private TabCategory button_ic_bonheur_5x90;
    private RegionSelector regionSelector;
    /**
     * Numbered tabs keyed by their view id, which equals the amount 1 to 5; switchTab uses it to
     * mark the selected one.
     */
    private SparseArray<TabCategory> arrayButtons;
    private LinearLayout linear_keno_container_1;
    /**
     * Starts at 5 to match the tab findViews highlights.
     */
    private int keno_amount = 5;
    // the id of each amount tab is the amount it selects
    View.OnClickListener listener_click = new View.OnClickListener(){
        @Override
        public void onClick(View v){
            int id = v.getId();
            // E.g. tapping the tab labelled 3 stores 3 and highlights that tab.
            keno_amount = id;
            Utilities.switchTab(arrayButtons, id);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ivory_coast, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews(){
        button_ic_bonheur_5x90 = view.findViewById(R.id.button_ic_bonheur_5x90);
        regionSelector = (RegionSelector) getActivity();

        this.arrayButtons = new SparseArray<>();

        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
        // One params object is shared by all five tabs; width 0 with weight 1 lets the weight set
        // each width, so they split a horizontal row equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, // width
                LinearLayout.LayoutParams.MATCH_PARENT, // height
                1); // weight
        for (int i = 1;i <= 5;i++){
            // The host activity serves as the Context for each tab.
            TabCategory cate = new TabCategory(regionSelector, null);
            cate.setId(i);
            cate.setBackgroundResource(R.drawable.tab_bottom);
            cate.setText(Integer.toString(i));
            cate.setOnClickListener(listener_click);
            cate.setLayoutParams(params);

            linear_keno_container_1.addView(cate);
            this.arrayButtons.put(i, cate);
        }
        // Highlights tab 5 so the display agrees with keno_amount's starting value.
        Utilities.switchTab(arrayButtons, 5);
    }

    private void setListeners(){
        button_ic_bonheur_5x90.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // ignore clicks while a load is still pending
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;

        switch (v.getId()) {
            case R.id.button_ic_bonheur_5x90:
                    // Built at tap time so it uses the current keno_amount, e.g. {3, 1, 90, 1, …}
                    // after tab 3 was picked.
                    int[][] sectors =
                            {{keno_amount, 1, 90, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
                    regionSelector.gotoNextActivity(
                            false, "ic_bonheur_5x90", R.drawable.ic_bonheur_5x90,
                            R.string.ic_bonheur_5x90,
                            R.string.menu_help_ic_bonheur_5x90,
                            R.string.result_ic_bonheur_5x90,
                            5, sectors);
                break;
        }
    }
}
