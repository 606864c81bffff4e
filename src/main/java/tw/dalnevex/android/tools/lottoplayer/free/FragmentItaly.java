/*
 * Shows five Italian games as tabs and, on a tap, passes that game's fixed settings to the host
 * RegionSelector's gotoNextActivity. onCreateView inflates the layout, findViews looks up the tabs
 * and the host activity, and setListeners routes every tab to onClick. No draw-time pickers exist
 * here, so every value passed is a constant resource id or literal; unlike the US fragments, each
 * call passes true and a game-specific drawable. Taps are dropped while the activity's load
 * checker is still queued.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentItaly extends Fragment implements View.OnClickListener {

    private View view;
    private TabCategory button_ita_superenalotto, button_ita_sivincetutto, button_ita_vincicasa,
            button_ita_classico, button_ita_grattacieli;
    /**
     * Set in findViews, which runs during onCreateView, before any tab can deliver a click to
     * onClick.
     */
    private RegionSelector regionSelector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_italy, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews(){
        button_ita_superenalotto = view.findViewById(R.id.button_ita_superenalotto);
        button_ita_sivincetutto = view.findViewById(R.id.button_ita_sivincetutto);
        button_ita_vincicasa = view.findViewById(R.id.button_ita_vincicasa);
        button_ita_classico = view.findViewById(R.id.button_ita_classico);
        button_ita_grattacieli = view.findViewById(R.id.button_ita_grattacieli);

        // Throws ClassCastException if the host activity is not a RegionSelector.
        regionSelector = (RegionSelector) getActivity();
    }

    private void setListeners(){
        button_ita_superenalotto.setOnClickListener(this);
        button_ita_sivincetutto.setOnClickListener(this);
        button_ita_vincicasa.setOnClickListener(this);
        button_ita_classico.setOnClickListener(this);
        button_ita_grattacieli.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // ignore clicks while a load is still pending
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;

        // Only the five listed ids act; clicks from any other view do nothing.
        switch (v.getId()) {
            // Each game's title, help text, result address and drawable are resource ids named
            // after the same key string passed first.
            case R.id.button_ita_superenalotto:
                    int[][] superenalotto_setting =
                            {{6, 1, 90, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
                    regionSelector.gotoNextActivity(
                            true, "ita_superenalotto", R.drawable.ita_superenalotto,
                            R.string.ita_superenalotto,
                            R.string.menu_help_euro_ita_superenalotto,
                            R.string.result_euro_ita_superenalotto,
                            7, superenalotto_setting);
                break;

            case R.id.button_ita_sivincetutto:
                    // Its row starts with 12, and it is the only Italian game passing 6 rather
                    // than 5 or 7.
                    int[][] sivincetutto_setting =
                            {{12, 1, 90, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                    regionSelector.gotoNextActivity(
                            true, "ita_sivincetutto", R.drawable.ita_sivincetutto,
                            R.string.ita_sivincetutto,
                            R.string.menu_help_euro_ita_sivincetutto,
                            R.string.result_euro_ita_sivincetutto,
                            6, sivincetutto_setting);
                break;

            case R.id.button_ita_vincicasa:
                    int[][] vincicasa_setting =
                            {{5, 1, 40, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    regionSelector.gotoNextActivity(
                            true, "ita_vincicasa", R.drawable.ita_vincicasa,
                            R.string.ita_vincicasa,
                            R.string.menu_help_euro_ita_vincicasa,
                            R.string.result_euro_ita_vincicasa,
                            7, vincicasa_setting);
                break;
            case R.id.button_ita_classico:
                    // Classico passes two rows instead of one; the second starts with 1 and uses a
                    // red ball where the first uses silver, while both share the same second to
                    // fourth values.
                    int[][] ita_classico_setting =
                            {{10, 1, 20, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold},
                            {1, 1, 20, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                    regionSelector.gotoNextActivity(
                            true, "ita_classico",R.drawable.ita_classico,
                            R.string.ita_classico,
                            R.string.menu_help_euro_ita_classico,
                            R.string.result_euro_ita_classico,
                            5, ita_classico_setting);
                break;
            case R.id.button_ita_grattacieli:
                    // Six rows each starting with 1; their second and third values join up, each
                    // row's second value being one more than the previous row's third, from 1 up
                    // to 90.
                    int[][] ita_grattacieli_setting =
                            {{1, 1, 3, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                                    {1, 4, 13, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                                    {1, 14, 25, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                                    {1, 26, 40, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                                    {1, 41, 60, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                                    {1, 61, 90, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
                    // Passes 7 like Superenalotto and Vincicasa, with the same six-row array built
                    // above.
                    regionSelector.gotoNextActivity(
                            true, "ita_grattacieli", R.drawable.ita_grattacieli,
                            R.string.ita_grattacieli,
                            R.string.menu_help_euro_ita_grattacieli,
                            R.string.result_euro_ita_grattacieli,
                            7, ita_grattacieli_setting);
                break;
        }
    }
}
