package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** 彩券選號 - 出現次數統計 */

public class LottoPickersFragmentStatistics extends Fragment {
	/**
	 * Hosts the occurrence table for the numbers held by the parent LottoPickers. The per-number
	 * rows live in the activity's statisticsNumbers; this fragment only displays, sorts and resets
	 * them.
	 */
	private View view ;
	
	private LottoPickers activity ;
	
	/** Current count of picked/generated numbers */
	private TextView text_count_generated ;
	/** Reset numbers occurrence count */
	private Button button_count_reset ;	
	/** Sort numbers on each sector by number */
	private RadioButton radio_sort_number ;	
	/** Sort numbers on each sector by amount */
	private RadioButton radio_sort_count ;
	/** TableLayout holding sectors of statistics */
	private TableLayout table_statistics ;
	
	/** Widgets holding statistics numbers ( index by sectors then by column/row ) */
	private View[][] statisticsBalls ;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.lotto_pickers_fragment_statistics, container, false) ;
		return view ;
	}	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// This runs after onCreateView, so view is already inflated. init must come before
		// findViews, which reads ballsSectors, ballWidth and width_division from the activity.
		super.onActivityCreated(savedInstanceState);
		
		init() ;
		findViews() ;
		setListeners() ;
	}
	
	
	
	private void init() {
		// The hosting activity must be a LottoPickers; any other host throws ClassCastException
		// here.
		activity = (LottoPickers) getActivity() ;
	}
	
	
	private void findViews() {
		text_count_generated = view.findViewById(R.id.text_count_generated) ;
		button_count_reset = view.findViewById(R.id.button_count_reset) ;
		
		radio_sort_number = view.findViewById(R.id.radio_sort_number) ;
		radio_sort_count = view.findViewById(R.id.radio_sort_count) ;
		
		table_statistics = view.findViewById(R.id.table_statistics) ;
		
		int[] ballsCounts = new int[activity.ballsSectors.length] ;
		int[][] backgrounds = new int[activity.ballsSectors.length][] ;
		
		for ( int sectorNum = 0; sectorNum < activity.ballsSectors.length; sectorNum++ ) {
			// The widget count per sector is taken inclusively from elements 1 and 2 of its row,
			// as LottoPickers counts statisticsNumbers: 1 and 49 give |49 - 1| + 1 = 49 widgets.
			ballsCounts[sectorNum] = Math.abs( activity.ballsSectors[sectorNum][2] - activity.ballsSectors[sectorNum][1] ) + 1 ;
			
			backgrounds[sectorNum] = new int[2] ;
			
			// Elements 4 and 5 of the sector row are the two backgrounds for that sector.
			System.arraycopy(activity.ballsSectors[sectorNum], 4, backgrounds[sectorNum], 0, 2) ;
		}
		
		statisticsBalls = Utilities.createListViews(activity, R.layout.template_statistics, ballsCounts, backgrounds, activity.ballWidth) ;
		
		// The texts are filled in before the widgets are placed into the table.
		updateStatistics() ;
		Utilities.displayBallsTable(activity, table_statistics, statisticsBalls, activity.width_division) ;
	}
	
	
	private void setListeners() {
		button_count_reset.setOnClickListener(listener_clicked) ;
		
		radio_sort_number.setOnClickListener(listener_radio_clicked) ;
		radio_sort_count.setOnClickListener(listener_radio_clicked) ;
	}
	
	
	/**
	 * Set layout width for all statistics numbers
	 */
	void resetAllBallWidth() {
		// The second width is half the first, using integer division: 61 gives 30.
		Utilities.resetBallWidth(statisticsBalls, activity.ballWidth, activity.ballWidth / 2) ;
	}
	
	
	/**
	 * Update ui display for statistics
	 */
	void updateStatistics() {		
		for ( int sector = 0; sector < activity.statisticsNumbers.length; sector++) {
			for ( int number = 0; number < activity.statisticsNumbers[sector].length; number++ ) {
				// Each widget must be a LinearLayout with at least as many TextView children as
				// the row has columns. Column 0 holds the number and column 1 its count.
				LinearLayout statisticsBall = (LinearLayout) statisticsBalls[sector][number] ;
				
				for ( int column = 0; column < activity.statisticsNumbers[sector][number].length; column++ ) {
					((TextView) statisticsBall.getChildAt(column)).setText(
							Integer.toString(activity.statisticsNumbers[sector][number][column])) ;
				}
			}
		}

		text_count_generated.setText(Integer.toString(activity.currentCount)) ;
	}
		
	
	/**
	 * Clear current number occurrence statistics
	 */
	private void resetStatistics() {
		// Only column 1, the count, is zeroed. Column 0 keeps the numbers, so the rows stay in
		// their current sort order.
		for ( int sector = 0; sector < activity.statisticsNumbers.length; sector++ )
			for ( int number = 0; number < activity.statisticsNumbers[sector].length; number++ )
				activity.statisticsNumbers[sector][number][1] = 0 ;

		activity.currentCount = 0 ;
		
		updateStatistics() ;
	}
	

	
	
	private View.OnClickListener listener_clicked = new View.OnClickListener() {
		public void onClick(View view) {
			if ( view.getId() == R.id.button_count_reset) {
				resetStatistics() ;
			} // if..
		} // onClick()	
	} ; // new OnClickListener
	
	
	
	private View.OnClickListener listener_radio_clicked = new View.OnClickListener() {
		
		public void onClick(View view) {
			switch ( view.getId() ) {
			// Count mode reorders each sector's rows by column 1 and number mode by column 0.
			// Nothing is returned, so the refresh that follows reads the activity's arrays.
			case R.id.radio_sort_count:
				for ( int i = 0; i < activity.statisticsNumbers.length; i++ )
					Utilities.sortVertical(activity.statisticsNumbers[i], 1, false) ;
				
				updateStatistics() ;
				
				break ;
			case R.id.radio_sort_number:
				for ( int i = 0; i < activity.statisticsNumbers.length; i++ )
					Utilities.sortVertical(activity.statisticsNumbers[i], 0, true) ;
				
				updateStatistics() ;
				
				break ;
			} // switch()
				
		} // onClick()
	} ; // new OnClickListener	
	
	
} // LottoPickersFragmentStatistics
