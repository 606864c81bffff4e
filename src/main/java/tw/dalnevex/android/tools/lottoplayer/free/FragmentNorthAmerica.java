/*
 * Hosts the North America region as two tabs that swap USA and Canada game fragments in the
 * content frame. findViews takes the host RegionSelector and this fragment's FragmentManager, and
 * once the activity exists onActivityCreated preselects the tab matching the activity's country
 * code. onClick hides whichever fragment the activity records as current, creates each country
 * fragment only on its first selection, then shows it and stores it back as the activity's current
 * fragment.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentNorthAmerica extends Fragment implements View.OnClickListener {

	private View view;

	private TabCategory
			button_usa,
			button_canada;

	private Fragment fragmentUSA, fragmentCanada;
	private FragmentManager fragmentManager;

	private RegionSelector regionSelector;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_north_america, container, false);

		findViews();
		setListeners();

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the buttons and regionSelector are already set; a code other
		// than US or CA makes no selection.
		if (regionSelector.codeCountry.equals("US")) {
			onClick(button_usa);
		} else if (regionSelector.codeCountry.equals("CA")) {
			onClick(button_canada);
		}
	}

	private void findViews() {
		regionSelector = (RegionSelector) getActivity();
		fragmentManager = getFragmentManager();

		button_usa = view.findViewById(R.id.button_usa);
		button_canada = view.findViewById(R.id.button_canada);
	}

	private void setListeners() {
		button_usa.setOnClickListener(this);
		button_canada.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// fragmentNow is held on the activity rather than here, so the fragment hidden may be one
		// this class did not add.
		if (regionSelector.fragmentNow != null)
			fragmentTransaction.hide(regionSelector.fragmentNow);

		switch (v.getId()) {
			case R.id.button_usa:
				// Created and added only once; later taps reuse the same instance, so its state
				// survives switching.
				if (fragmentUSA == null) {
					fragmentUSA = new FragmentUSA();
					fragmentTransaction.add(R.id.frame_content, fragmentUSA);
				}
				regionSelector.fragmentNow = fragmentUSA;
				break;
			case R.id.button_canada:
				if (fragmentCanada == null) {
					fragmentCanada = new FragmentCanada();
					fragmentTransaction.add(R.id.frame_content, fragmentCanada);
				}
				regionSelector.fragmentNow = fragmentCanada;
				break;
		}
		// Hiding and showing go in one commit, so the old and new fragments swap together.
		fragmentTransaction.show(regionSelector.fragmentNow).commit();
	}
}
