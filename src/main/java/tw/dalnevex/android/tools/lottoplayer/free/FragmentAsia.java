/*
 * Acts as a country picker inside the Asia section: six buttons each show one country's child
 * fragment in the frame_content container. Child fragments are created on first selection, added
 * once, and afterwards only hidden and shown. The currently visible fragment is tracked in the
 * host activity's fragmentNow, which this class reads and overwrites. Once the activity exists,
 * the country whose code matches the host's codeCountry is selected automatically.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentAsia extends Fragment implements View.OnClickListener
{
	private View view;

	/**
	 * These stay null until their button is first chosen; keeping them lets a later click show the
	 * same instance instead of adding a duplicate.
	 */
	private Fragment fragmentRussia;
	private Fragment fragmentJapan;
	private Fragment fragmentChina;
	private Fragment fragmentTaiwan;
	private Fragment fragmentIndia;
	private Fragment fragmentPhilippine;

	private TabCategory button_russia;
	private TabCategory button_japan;
	private TabCategory button_china;
	private TabCategory button_taiwan;
	private TabCategory button_india;
	private TabCategory button_philippine;

	private RegionSelector regionSelector;

	private FragmentManager fragmentManager;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.fragment_asia, container, false);

		findViews();
		setListeners();

		return view;
	}
	
	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// The matching button is passed straight to onClick as if tapped; if the code matches none
		// of the six, nothing is added here and the container keeps whatever fragmentNow already
		// showed.
		if (regionSelector.codeCountry.equals("RU"))
			onClick(button_russia);
		else if (regionSelector.codeCountry.equals("JP"))
			onClick(button_japan);
		else if (regionSelector.codeCountry.equals("CN"))
			onClick(button_china);
		else if (regionSelector.codeCountry.equals("TW"))
			onClick(button_taiwan);
		else if (regionSelector.codeCountry.equals("IN"))
			onClick(button_india);
		else if (regionSelector.codeCountry.equals("PH"))
			onClick(button_philippine);
	}

	private void findViews()
	{
		regionSelector = (RegionSelector) getActivity();
		// The manager that holds this fragment; children are added to it in the frame_content
		// container.
		fragmentManager = getFragmentManager();

		button_russia = view.findViewById(R.id.button_russia);
		button_japan = view.findViewById(R.id.button_japan);
		button_china = view.findViewById(R.id.button_china);
		button_taiwan = view.findViewById(R.id.button_taiwan);
		button_india = view.findViewById(R.id.button_india);
		button_philippine = view.findViewById(R.id.button_philippine);
	}

	private void setListeners()
	{
		button_russia.setOnClickListener(this);
		button_japan.setOnClickListener(this);
		button_china.setOnClickListener(this);
		button_taiwan.setOnClickListener(this);
		button_india.setOnClickListener(this);
		button_philippine.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v)
	{
		// One transaction carries the hide, the optional add and the show, so the swap is
		// committed together.
		final FragmentTransaction transaction = fragmentManager.beginTransaction();

		// fragmentNow is shared through the activity, so the one hidden here may have been shown
		// by another fragment, not just by this class.
		if (regionSelector.fragmentNow != null)
			transaction.hide(regionSelector.fragmentNow);

		switch (v.getId())
		{
			case R.id.button_russia:
				// The assignment inside the add call both caches the new instance and adds it, so
				// this branch runs only on the first Russia selection.
				if (fragmentRussia == null)
					transaction.add(R.id.frame_content, fragmentRussia = new FragmentRussia());

				regionSelector.fragmentNow = fragmentRussia;
				break;

			case R.id.button_japan:
				if (fragmentJapan == null)
					transaction.add(R.id.frame_content, fragmentJapan = new FragmentJapan());

				regionSelector.fragmentNow = fragmentJapan;
				break;

			case R.id.button_china:
				if (fragmentChina == null)
					transaction.add(R.id.frame_content, fragmentChina = new FragmentChina());
				
				regionSelector.fragmentNow = fragmentChina;
				break;

			case R.id.button_taiwan:
				if (fragmentTaiwan == null)
					transaction.add(R.id.frame_content, fragmentTaiwan = new FragmentTaiwan());

				regionSelector.fragmentNow = fragmentTaiwan;
				break;

			case R.id.button_india:
				if (fragmentIndia == null)
					transaction.add(R.id.frame_content, fragmentIndia = new FragmentIndia());

				regionSelector.fragmentNow = fragmentIndia;
				break;

			case R.id.button_philippine:
				if (fragmentPhilippine == null)
					transaction.add(R.id.frame_content, fragmentPhilippine = new FragmentPhilippine());

				regionSelector.fragmentNow = fragmentPhilippine;
				break;
		}

		// Shows whatever fragmentNow now holds; picking the same country twice hides and then
		// shows the same fragment.
		transaction.show(regionSelector.fragmentNow)
			.commit();
	}
}
