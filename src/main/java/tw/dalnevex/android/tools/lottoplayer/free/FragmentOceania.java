/*
 * Acts as a tab bar that swaps the Australia and New Zealand fragments in R.id.frame_content. Each
 * tap hides whatever fragment the host RegionSelector records in fragmentNow. It then creates and
 * adds the chosen country fragment, on first use only, records it as fragmentNow and shows it, all
 * in one committed transaction. Once the activity is created, its country code preselects the
 * matching tab.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentOceania extends Fragment implements View.OnClickListener {
	
	private View view;

	private RegionSelector regionSelector;
	private FragmentManager fragmentManager;
	private Fragment fragmentAustralia;
	private Fragment fragmentNewZealand;

	private TabCategory button_australia;
	private TabCategory button_new_zealand;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_oceania, container, false);

		findViews();
		setListeners();

		return view;
	}

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // Only "AU" and "NZ" trigger a selection; any other code leaves the content area as it is.
        if (regionSelector.codeCountry.equals("AU")){
            onClick(button_australia);
        } else if (regionSelector.codeCountry.equals("NZ")){
            onClick(button_new_zealand);
        }
    }

	private void findViews() {
		regionSelector = (RegionSelector) getActivity();
		// Country fragments are added through the FragmentManager this fragment belongs to, not
		// through a child manager.
		fragmentManager = getFragmentManager();

		button_australia = view.findViewById(R.id.button_australia);
		button_new_zealand = view.findViewById(R.id.button_new_zealand);
	}
	
	private void setListeners() {
		button_australia.setOnClickListener(this);
		button_new_zealand.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

		// fragmentNow lives on the activity, so this hides the current page no matter which
		// fragment put it there.
		if (regionSelector.fragmentNow != null) {
			fragmentTransaction.hide(regionSelector.fragmentNow);
		}

		switch (view.getId()) {
		case R.id.button_australia:
			// Each country fragment is created and added once; later taps reuse the hidden
			// instance, which keeps its state.
			if (fragmentAustralia == null) {
				fragmentAustralia = new FragmentAustralia();
				fragmentTransaction.add(R.id.frame_content, fragmentAustralia);
			}
			regionSelector.fragmentNow = fragmentAustralia;
			break;
		case R.id.button_new_zealand:
			if (fragmentNewZealand == null) {
				fragmentNewZealand = new FragmentNewZealand();
				fragmentTransaction.add(R.id.frame_content, fragmentNewZealand);
			}
			regionSelector.fragmentNow = fragmentNewZealand;
			break;
		}
		
		fragmentTransaction.show(regionSelector.fragmentNow).commit();
	}
}
