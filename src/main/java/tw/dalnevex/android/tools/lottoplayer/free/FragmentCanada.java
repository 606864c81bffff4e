/*
 * Shows two region tabs for Canada, each backed by a child fragment that sits in one frame and is
 * swapped by hiding and showing rather than by replacing. onAttach sets up the child fragment
 * manager and the tab map. onCreateView finds and wires the tabs, and onActivityCreated reads the
 * parent color and picks a starting tab from the locale language. Every tab change goes through
 * onClick, which records tabIdNow, switches the visible child and asks the hosting RegionSelector
 * to recolor. onConfigurationChanged reapplies a per-orientation constraint set and tab
 * backgrounds, then recolors the current tab.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentCanada extends Fragment implements View.OnClickListener {
    private View view;
    private DisplayMetrics metrics;

    /**
     * A child manager, so the province fragments live inside this fragment and are managed with
     * it.
     */
    private FragmentManager fragmentManager; // ontario, quebec
    /**
     * fragmentNow is the child currently shown; the others stay added but hidden, so their state
     * survives tab switches.
     */
    private Fragment fragmentOntario, fragmentQuebec, fragmentNow;
    private ConstraintLayout constraint_container_region_selector_canada;

    private ConstraintSet set_landscape;
    private ConstraintSet set_portrait;

    private TabCategory tab_ontario, tab_quebec;
    /**
     * Keyed by view id, so tabIdNow can look up the tab to color.
     */
    private SparseArray<TabCategory> arrayTabs;

    private RegionSelector regionSelector;
    private int colorParent;

    /**
     * Stays 0 until a tab is clicked or chosen by language.
     */
    private int tabIdNow;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        fragmentManager = getChildFragmentManager();

        metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        arrayTabs = new SparseArray<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_canada, container, false);
        findViews();
        setListeners();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Read here rather than in onAttach because regionSelector is only set by findViews during
        // onCreateView.
        colorParent = regionSelector.colorSwitchedNow;

        // select tab by default language
        String language = getResources().getConfiguration().locale.getLanguage().toLowerCase();
        // Only English and French choose a tab; for any other language no child is shown and
        // tabIdNow stays 0 until the user taps a tab.
        if (language.equals("en"))
            this.onClick(tab_ontario);
        else if (language.equals("fr"))
            this.onClick(tab_quebec);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: // value = 1
                // Each orientation's set is cloned from the layout once, on the first rotation
                // into it, and reused afterwards.
                if (set_portrait == null) {
                    set_portrait = new ConstraintSet();
                    set_portrait.clone(regionSelector, R.layout.fragment_canada);
                }
                set_portrait.applyTo(constraint_container_region_selector_canada);

                // Tab drawables follow the tab position: top tabs in portrait, left tabs in
                // landscape.
                tab_ontario.setBackgroundResource(R.drawable.tab_top);
                tab_quebec.setBackgroundResource(R.drawable.tab_top);
                break;
            case Configuration.ORIENTATION_LANDSCAPE: // value = 2
                if (set_landscape == null) {
                    set_landscape = new ConstraintSet();
                    set_landscape.clone(regionSelector, R.layout.fragment_canada);
                }
                set_landscape.applyTo(constraint_container_region_selector_canada);

                tab_ontario.setBackgroundResource(R.drawable.tab_left);
                tab_quebec.setBackgroundResource(R.drawable.tab_left);
                break;
            default:
                break;
        }

        // The backgrounds were just reset, so the current tab's color is applied again; while
        // tabIdNow is 0 the SparseArray lookup gives null.
        regionSelector.changeColor(arrayTabs.get(tabIdNow), colorParent);
    }

    private void findViews() {
        // The host activity is cast to RegionSelector, so this fragment must be attached to one.
        regionSelector = (RegionSelector) getActivity();

        constraint_container_region_selector_canada = view.findViewById(R.id.constraint_container_region_selector_canada);

        tab_ontario = view.findViewById(R.id.tab_ontario);
        // Registering each tab under its own id lets onClick map v.getId() back to the tab.
        arrayTabs.put(R.id.tab_ontario, tab_ontario);

        tab_quebec = view.findViewById(R.id.tab_quebec);
        arrayTabs.put(R.id.tab_quebec, tab_quebec);
    }

    private void setListeners() {
        tab_ontario.setOnClickListener(this);
        tab_quebec.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        tabIdNow = v.getId();
        Utilities.switchTab(arrayTabs, tabIdNow);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding before showing keeps only one child visible in frame_canada_content.
        if (fragmentNow != null) // hide fragment first
            transaction.hide(fragmentNow);
        switch (tabIdNow) {
            case R.id.tab_ontario:
                // Created and added on first selection only; later clicks on the same tab just
                // show the existing instance.
                if (fragmentOntario == null) { // add fragment if there's no
                    fragmentOntario = new FragmentOntario();
                    transaction.add(R.id.frame_canada_content, fragmentOntario);
                }
                fragmentNow = fragmentOntario;
                break;
            case R.id.tab_quebec:
                if (fragmentQuebec == null) {
                    fragmentQuebec = new FragmentQuebec();
                    transaction.add(R.id.frame_canada_content, fragmentQuebec);
                }
                fragmentNow = fragmentQuebec;
                break;
        }
        // The hide, add and show go into one transaction, so the swap commits as a unit.
        transaction.show(fragmentNow).commit(); // final, show fragment

        // change color
        regionSelector.changeColor(arrayTabs.get(tabIdNow), colorParent);
    }
}
