package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Draws a set of numbers for every sector at the press of a button, shows it, and hands it to the
 * activity's records and statistics.
 */
public class LottoPickersFragmentRotators extends Fragment implements View.OnClickListener{

	private View view;
	private LottoPickers activity;

	private TableLayout table_balls_rotated;
	private Button button_rotate_numbers;

	/** The balls of every sector, one per number, as the hitters tab lays out its results. */
	private View[][] balls_rotated;
	/** numbers_rotated[i][j] is the j-th number of sector i. */
	private int[][] numbers_rotated;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.lotto_pickers_fragment_rotators, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
		findViews();
		setListeners();
	}

	private void init(){
		activity = (LottoPickers)getActivity();
	}

	private void findViews(){
		table_balls_rotated = view.findViewById(R.id.table_balls_rotated);
		button_rotate_numbers = view.findViewById(R.id.button_rotate_numbers);

		// ballsSectors[i]：[0] 數量、[1] 最小號碼、[2] 最大號碼、[3] 類型（0 可重複，1 不可重複）、[4] 背景
		int[] amount_balls = new int[activity.ballsSectors.length];
		int[][] list_backgrounds = new int[activity.ballsSectors.length][];
		numbers_rotated = new int[activity.ballsSectors.length][];
		for(int i = 0; i < activity.ballsSectors.length; i++){
			amount_balls[i] = activity.ballsSectors[i][0];
			list_backgrounds[i] = new int[]{activity.ballsSectors[i][4]};
			numbers_rotated[i] = new int[activity.ballsSectors[i][0]];
		}

		balls_rotated = Utilities.createListViews(activity, R.layout.template_rotators,
				amount_balls, list_backgrounds, activity.ballWidth);
		Utilities.displayBallsTableTogether(activity, table_balls_rotated,
				balls_rotated, activity.count_in_row, Gravity.CENTER);
	}

	private void setListeners(){
		button_rotate_numbers.setOnClickListener(this);
	}

	void resetAllBallWidth(){
		Utilities.resetBallWidth(balls_rotated, activity.ballWidth, activity.ballWidth / 2);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.button_rotate_numbers:
			for(int i = 0; i < activity.ballsSectors.length; i++){
				rotateSector(i);
			}
			// template_rotators holds one TextView, so each ball gets a single number.
			int[][][] numbers_views = new int[numbers_rotated.length][][];
			for(int i = 0; i < numbers_rotated.length; i++){
				numbers_views[i] = new int[numbers_rotated[i].length][];
				for(int j = 0; j < numbers_rotated[i].length; j++){
					numbers_views[i][j] = new int[]{numbers_rotated[i][j]};
				}
			}
			Utilities.updateListViews(numbers_views, balls_rotated);
			activity.recordNumbers(numbers_rotated);
			activity.countNumbers(numbers_rotated);
			break;
		}
	}

	/**
	 * An unrepeatable sector takes its included numbers first, then distinct numbers of its range
	 * that are neither taken nor excluded. A repeatable sector draws each position alone from the
	 * whole range.
	 */
	private void rotateSector(int i){
		int[] sector = activity.ballsSectors[i];
		int min = Math.min(sector[1], sector[2]);
		int amount = Math.abs(sector[2] - sector[1]) + 1;
		int[] numbers = numbers_rotated[i];

		if(sector[3] != LottoPickers.FLAG_SECTION_UNREPEATABLE){
			for(int j = 0; j < numbers.length; j++){
				numbers[j] = min + (int)(Math.random() * amount);
			}
			return;
		}

		ArrayList<Integer> taken = new ArrayList<Integer>();
		if(activity.numbersIncluded[i] != null){
			for(int number : activity.numbersIncluded[i]){
				if(taken.size() < numbers.length && !taken.contains(number)) taken.add(number);
			}
		}
		ArrayList<Integer> pool = new ArrayList<Integer>();
		for(int number = min; number < min + amount; number++){
			if(taken.contains(number) || contains(activity.numbersExcluded[i], number)) continue;
			pool.add(number);
		}
		Collections.shuffle(pool);
		for(int j = 0; j < numbers.length; j++){
			numbers[j] = j < taken.size() ? taken.get(j) : pool.get(j - taken.size());
		}
	}

	private static boolean contains(int[] numbers, int number){
		if(numbers == null) return false;
		for(int n : numbers){
			if(n == number) return true;
		}
		return false;
	}
}
