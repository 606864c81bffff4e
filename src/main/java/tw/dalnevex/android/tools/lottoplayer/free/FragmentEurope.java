/*
 * Hosts a tabbed Europe screen where five tabs (UK, Germany, Spain, Italy, others) each bring up a
 * child fragment inside frame_europe_content. The host activity, cast to RegionSelector, supplies
 * the country code that picks the first tab and the color used to tint the selected tab. Tabs are
 * stored in arrayTabs by their view id, so onClick and onConfigurationChanged can find the
 * selected tab from tabIdNow alone. onAttach must run before onCreateView, because findViews fills
 * arrayTabs and onAttach is where that array is created.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentEurope extends Fragment implements View.OnClickListener {

    private View view;
    private RegionSelector regionSelector;
    private FragmentManager fragmentManager;
    /**
     * The child fragment shown now, hidden on the next switch; it stays null until the first tab
     * is chosen.
     */
    private Fragment fragmentNow;
    private Fragment fragmentUK;
    private Fragment fragmentGermany;
    private Fragment fragmentSpain;
    private Fragment fragmentItaly;
    private Fragment fragmentEuroOthers;
    private TabCategory tab_uk;
    private TabCategory tab_germany;
    private TabCategory tab_spain;
    private TabCategory tab_italy;
    private TabCategory tab_euro_others;
    /**
     * Tab view id to TabCategory, filled in findViews and read with tabIdNow.
     */
    private SparseArray<TabCategory> arrayTabs;

    /**
     * Each set is built the first time its orientation is seen and reused after that.
     */
    private ConstraintSet set_landscape;
    private ConstraintSet set_portrait;
    private ConstraintLayout constraint_container_region_selector_europe;
    /**
     * tabIdNow holds the view id of the selected tab and stays 0 until a tab is chosen;
     * colorParent is read once from the activity in onActivityCreated.
     */
    private int tabIdNow, colorParent;

    public FragmentEurope() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The country fragments go through this fragment's own child manager, so their
        // transactions apply to this fragment rather than to the activity.
        fragmentManager = getChildFragmentManager();
        arrayTabs = new SparseArray<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_europe, container, false);
        findViews();
        setListeners();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Chooses the starting tab from the country code; for example both "FR" and "IE" open the
        // others tab. Any other code selects no tab, leaving fragmentNow null and the content
        // frame empty.
        colorParent = regionSelector.colorSwitchedNow;
        if (regionSelector.codeCountry.equals("GB")) {
            onClick(tab_uk);
        } else if (regionSelector.codeCountry.equals("DE")) {
            onClick(tab_germany);
        } else if (regionSelector.codeCountry.equals("ES")) {
            onClick(tab_spain);
        } else if (regionSelector.codeCountry.equals("IT")) {
            onClick(tab_italy);
        } else if (regionSelector.codeCountry.equals("FR") || regionSelector.codeCountry.equals("IE")) {
            onClick(tab_euro_others);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                if (set_landscape == null) {
                    set_landscape = new ConstraintSet();
                    // Both sets clone the same layout id, but the layout is inflated with the
                    // activity's current resources. The set built while in landscape therefore
                    // captures the landscape variant, and the one built in portrait captures the
                    // portrait variant.
                    set_landscape.clone(regionSelector, R.layout.fragment_europe);
                }
                set_landscape.applyTo(constraint_container_region_selector_europe);
                // Landscape gives every tab the tab_left background, while portrait gives every
                // tab tab_top.
                tab_uk.setBackgroundResource(R.drawable.tab_left);
                tab_germany.setBackgroundResource(R.drawable.tab_left);
                tab_spain.setBackgroundResource(R.drawable.tab_left);
                tab_italy.setBackgroundResource(R.drawable.tab_left);
                tab_euro_others.setBackgroundResource(R.drawable.tab_left);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                if (set_portrait == null) {
                    set_portrait = new ConstraintSet();
                    set_portrait.clone(regionSelector, R.layout.fragment_europe);
                }
                set_portrait.applyTo(constraint_container_region_selector_europe);
                tab_uk.setBackgroundResource(R.drawable.tab_top);
                tab_germany.setBackgroundResource(R.drawable.tab_top);
                tab_spain.setBackgroundResource(R.drawable.tab_top);
                tab_italy.setBackgroundResource(R.drawable.tab_top);
                tab_euro_others.setBackgroundResource(R.drawable.tab_top);
                break;
        }
        // The backgrounds were just replaced, so the selected tab is handed to changeColor again
        // with the parent color.
        regionSelector.changeColor(arrayTabs.get(tabIdNow), colorParent);
    }

    private void findViews() {
        // The host must be a RegionSelector; any other activity makes this cast throw
        // ClassCastException.
        regionSelector = (RegionSelector) getActivity();
        constraint_container_region_selector_europe = view.findViewById(R.id.constraint_container_region_selector_europe);
        tab_uk = view.findViewById(R.id.tab_uk);
        arrayTabs.put(R.id.tab_uk, tab_uk);
        tab_germany = view.findViewById(R.id.tab_germany);
        arrayTabs.put(R.id.tab_germany, tab_germany);
        tab_spain = view.findViewById(R.id.tab_spain);
        arrayTabs.put(R.id.tab_spain, tab_spain);
        tab_italy = view.findViewById(R.id.tab_italy);
        arrayTabs.put(R.id.tab_italy, tab_italy);
        tab_euro_others = view.findViewById(R.id.tab_euro_others);
        arrayTabs.put(R.id.tab_euro_others, tab_euro_others);
    }

    private void setListeners() {
        tab_uk.setOnClickListener(this);
        tab_germany.setOnClickListener(this);
        tab_spain.setOnClickListener(this);
        tab_italy.setOnClickListener(this);
        tab_euro_others.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Runs both on real taps and directly from onActivityCreated with a tab view, and only the
        // view's id decides what happens.
        tabIdNow = view.getId();
        Utilities.switchTab(arrayTabs, tabIdNow);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (fragmentNow != null) {
            // Hiding rather than removing keeps the previous child fragment, which is still held
            // in its field, ready to be shown again.
            ft.hide(fragmentNow);
        }

        // Child fragments are created lazily and then only hidden/shown
        switch (tabIdNow) {
            case R.id.tab_uk:
                if (fragmentUK == null) {
                    fragmentUK = new FragmentUK();
                    ft.add(R.id.frame_europe_content, fragmentUK);
                }
                fragmentNow = fragmentUK;
                break;

            case R.id.tab_germany:
                if (fragmentGermany == null) {
                    fragmentGermany = new FragmentGermany();
                    ft.add(R.id.frame_europe_content, fragmentGermany);
                }
                fragmentNow = fragmentGermany;
                break;

            case R.id.tab_spain:
                if (fragmentSpain == null) {
                    fragmentSpain = new FragmentSpain();
                    ft.add(R.id.frame_europe_content, fragmentSpain);
                }
                fragmentNow = fragmentSpain;
                break;

            case R.id.tab_italy:
                if (fragmentItaly == null) {
                    fragmentItaly = new FragmentItaly();
                    ft.add(R.id.frame_europe_content, fragmentItaly);
                }
                fragmentNow = fragmentItaly;
                break;

            case R.id.tab_euro_others:
                if (fragmentEuroOthers == null) {
                    fragmentEuroOthers = new FragmentEuroOthers();
                    ft.add(R.id.frame_europe_content, fragmentEuroOthers);
                }
                fragmentNow = fragmentEuroOthers;
                break;
        }
        // Hide, the optional add and show all go into one transaction. Choosing the tab that is
        // already shown hides and shows the same fragment, so it stays visible.
        ft.show(fragmentNow).commit();
        regionSelector.changeColor(arrayTabs.get(tabIdNow), colorParent);
    }
}
