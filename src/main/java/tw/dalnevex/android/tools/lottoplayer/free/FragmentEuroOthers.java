/*
 * Shows a menu of lottery games from the fragment_euro_others layout and, on a tap, opens the next
 * screen through the hosting RegionSelector with that game's key, drawable, title, help and result
 * ids and a sector table of one or two rows. findViews binds eight game buttons and builds two
 * rows of numbered tabs, five for hotpicks and nine for keno, each row with its own SparseArray
 * and listener. Those listeners only store the chosen amount in euromillions_hotpicks_amount or
 * keno_amount, and onClick reads the stored amount when the matching game opens. Taps are ignored
 * while the activity's handler still holds a pending checkerLoad.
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

public class FragmentEuroOthers extends Fragment implements View.OnClickListener {

    /**
     * Root inflated in onCreateView; findViews needs it set first.
     */
    private View view;
    private TabCategory 
        button_eur_euromillions,
        button_eur_eurojackpot,
        button_eur_eurodreams,
        button_eur_euromillions_hotpicks,
        button_iri_irish_lotto,
        button_iri_daily_million,
        button_fr_loto,
        button_fr_keno
    ;
    /**
     * Hotpicks amount, 1 to 5, set from the last tapped hotpicks tab's id; starts at 5, the tab
     * marked in findViews.
     */
    private int euromillions_hotpicks_amount = 5;
    private LinearLayout linear_euromillions_hotpicks_container;
    /**
     * Separate maps per row because both rows reuse ids 2 to 5, so one map keyed by id would mix
     * the two rows.
     */
    private SparseArray<TabCategory> arrayButtonsHotpicks;
    private SparseArray<TabCategory> arrayButtonsKeno;
    private LinearLayout linear_keno_container_1;
    private RegionSelector regionSelector;
    /**
     * Keno amount, 2 to 10, since the keno row has no tab 1; starts at 10.
     */
    private int keno_amount = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_euro_others, container, false);
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_eur_euromillions = view.findViewById(R.id.button_eur_euromillions);
        button_eur_eurojackpot = view.findViewById(R.id.button_eur_eurojackpot);
        button_eur_eurodreams = view.findViewById(R.id.button_eur_eurodreams);
        button_eur_euromillions_hotpicks = view.findViewById(R.id.button_eur_euromillions_hotpicks);
        button_iri_irish_lotto = view.findViewById(R.id.button_iri_irish_lotto);
        button_iri_daily_million = view.findViewById(R.id.button_iri_daily_million);
        button_fr_loto = view.findViewById(R.id.button_fr_loto);
        button_fr_keno = view.findViewById(R.id.button_fr_keno);

        // Throws ClassCastException if the host activity is not a RegionSelector; it is needed
        // below to construct the tabs.
        regionSelector = (RegionSelector) getActivity();

        arrayButtonsHotpicks = new SparseArray<>();
        arrayButtonsKeno = new SparseArray<>();

        linear_euromillions_hotpicks_container = view.findViewById(R.id.linear_euromillions_hotpicks_container);

        // One params object for both rows: zero size with weight 1 shares each container's space
        // equally, e.g. a fifth per hotpicks tab and a ninth per keno tab.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        // One tab per hotpicks amount, the tab id being the amount itself
        for (int i=1; i<= 5; i++) {
            TabCategory button_idx = new TabCategory(regionSelector, null);
            // The id is the amount itself, which listener_hotpicks_click reads back.
            button_idx.setId(i);
            button_idx.setBackgroundResource(R.drawable.tab_bottom);
            button_idx.setText(Integer.toString(i));
            // Tabs use their own listener, not onClick, so a tap only changes the amount.
            button_idx.setOnClickListener(listener_hotpicks_click);
            button_idx.setLayoutParams(layoutParams);
            linear_euromillions_hotpicks_container.addView(button_idx);

            arrayButtonsHotpicks.put(i, button_idx);
        }
        // Marks tab 5, matching euromillions_hotpicks_amount's starting value.
        Utilities.switchTab(arrayButtonsHotpicks, 5);

        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);

        // Starts at 2, so keno amounts run from 2 to 10 and 1 can never be chosen.
        for (int i=2; i<= 10; i++) {
            TabCategory button_idx = new TabCategory(regionSelector, null);
            button_idx.setId(i);
            button_idx.setBackgroundResource(R.drawable.tab_bottom);
            button_idx.setText(Integer.toString(i));
            // Keno tabs get listener_keno_click, keeping their ids away from the hotpicks map.
            button_idx.setOnClickListener(listener_keno_click);
            button_idx.setLayoutParams(layoutParams);
            linear_keno_container_1.addView(button_idx);

            arrayButtonsKeno.put(i, button_idx);
        }
        // Marks tab 10, matching keno_amount's starting value.
        Utilities.switchTab(arrayButtonsKeno, 10);
    }

    private void setListeners() {
        button_eur_euromillions.setOnClickListener(this);
        button_eur_eurojackpot.setOnClickListener(this);
        button_eur_eurodreams.setOnClickListener(this);
        button_eur_euromillions_hotpicks.setOnClickListener(this);
        button_iri_irish_lotto.setOnClickListener(this);
        button_iri_daily_million.setOnClickListener(this);
        button_fr_loto.setOnClickListener(this);
        button_fr_keno.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // While the activity's handler still has checkerLoad queued, the tap is dropped, so no
        // second launch starts before it runs.
        if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;
        int[][] sectors = null;
        // The parameter view hides the root field here; ids matched by no case fall to default and
        // do nothing.
        switch (view.getId()) {
            default:
                break;
            case R.id.button_eur_euromillions:
                // Two rows, one for each set of balls; the one-row games further down pass a
                // single row.
                sectors = new int[][] {
                        {5, 1, 50, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
                        {2, 1, 12, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}
                };
                // Every game here passes true and a drawable of its own, where the other fragments
                // pass android.R.color.transparent.
                regionSelector.gotoNextActivity(
                        true,
                        "eur_euromillions",
                        R.drawable.eur_euromillions,
                        R.string.eur_euromillions,
                        R.string.menu_help_euro_euromillions,
                        R.string.result_euro_euromillions,
                        7,
                        sectors
                );
                break;
            case R.id.button_eur_eurojackpot:
                sectors = new int[][] {
                        {5, 1, 50, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold},
                        {2, 1, 10, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}
                };
                regionSelector.gotoNextActivity(
                        true,
                        "eur_eurojackpot",
                        R.drawable.eur_eurojackpot,
                        R.string.eur_eurojackpot,
                        R.string.menu_help_euro_eurojackpot,
                        R.string.result_euro_eurojackpot,
                        7,
                        sectors
                );
                break;
            case R.id.button_eur_eurodreams:
                sectors = new int[][] {
                        {6, 1, 40, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold},
                        {1, 1, 5, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
                };
                regionSelector.gotoNextActivity(
                        true,
                        "eur_eurodreams",
                        R.drawable.eur_eurodreams,
                        R.string.eur_eurodreams,
                        R.string.menu_help_euro_eurodreams,
                        R.string.result_euro_eurodreams,
                        7,
                        sectors
                );
                break;
            case R.id.button_eur_euromillions_hotpicks:
                // First value is the chosen hotpicks amount, e.g. 3 after tapping tab "3", or 5 if
                // none was tapped.
                sectors = new int[][] {
                        {euromillions_hotpicks_amount, 1, 50, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
                };
                // Reuses the eur_euromillions drawable and passes 5 where the other non-keno games
                // pass 7.
                regionSelector.gotoNextActivity(
                        true,
                        "eur_euromillions_hotpicks",
                        R.drawable.eur_euromillions,
                        R.string.eur_euromillions_hotpicks,
                        R.string.menu_help_euro_euromillions_hotpicks,
                        R.string.result_euro_euromillions_hotpicks,
                        5,
                        sectors
                );
                break;
            case R.id.button_iri_irish_lotto:
                sectors = new int[][] {
                        {6, 1, 47, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}
                };
                regionSelector.gotoNextActivity(
                        true,
                        "iri_irish_lotto",
                        R.drawable.iri_irish_lotto,
                        R.string.iri_irish_lotto,
                        R.string.menu_help_euro_iri_irish_lotto,
                        R.string.result_euro_iri_irish_lotto,
                        7,
                        sectors
                );
                break;
            case R.id.button_iri_daily_million:
                sectors = new int[][] {
                        {6, 1, 39, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}
                };
                // Uses the iri_irish_lotto drawable, shared with the Irish Lotto case above.
                regionSelector.gotoNextActivity(
                        true,
                        "iri_daily_million",
                        R.drawable.iri_irish_lotto,
                        R.string.iri_daily_million,
                        R.string.menu_help_euro_iri_daily_million,
                        R.string.result_euro_iri_daily_million,
                        7,
                        sectors
                );
                break;
            case R.id.button_fr_loto:
                sectors = new int[][] {
                        {5, 1, 49, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
                        {1, 1, 10, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
                };
                regionSelector.gotoNextActivity(
                        true,
                        "fr_loto",
                        R.drawable.fr_loto,
                        R.string.fr_loto,
                        R.string.menu_help_euro_fr_loto,
                        R.string.result_euro_fr_loto,
                        7,
                        sectors
                );
                break;
            case R.id.button_fr_keno:
                // First value is keno_amount, e.g. 10 if no keno tab was tapped or 6 after tab
                // "6".
                sectors = new int[][] {
                        {keno_amount, 1, 70, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}
                };
                regionSelector.gotoNextActivity(
                        true,
                        "fr_keno",
                        R.drawable.fr_keno,
                        R.string.fr_keno,
                        R.string.menu_help_euro_fr_keno,
                        R.string.result_euro_fr_keno,
                        5,
                        sectors
                );
                break;
        }
    }

    /**
     * Stores the tapped hotpicks id as the amount and gives the same id to Utilities.switchTab on
     * the hotpicks map.
     */
    View.OnClickListener listener_hotpicks_click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int button_id = view.getId();
            euromillions_hotpicks_amount = button_id;
            Utilities.switchTab(arrayButtonsHotpicks, button_id);
        }
    };

    /**
     * Same steps as the hotpicks listener, but for the keno map and keno_amount, so each row keeps
     * its own selection.
     */
    View.OnClickListener listener_keno_click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int button_id = view.getId();
            keno_amount = button_id;
            Utilities.switchTab(arrayButtonsKeno, button_id);
        }
    };
}
