/*
 * Lets the user generate numbers for each sector described by activity.ballsSectors, with every
 * sector's picks shown together in one combined results table. Each sector gets a panel with its
 * full number range, driven by ListenerNumbersHitter controllers that are all registered with one
 * ListenerHittersIntegrator. An unrepeatable sector has one controller picking ballsSectors[i][0]
 * numbers. A repeatable sector has one single-number controller per pick, each with its own range
 * table. The integrator applies the activity's included/excluded numbers once at setup and again
 * each time the fragment is shown, unless it reports a started section; the rearrange button
 * clears that flag, resets and reapplies.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class LottoPickersFragmentHitters extends Fragment implements View.OnClickListener{

	private View view;
	private LottoPickers activity;

	private TableLayout table_balls_hit;
	private Button button_rearrange_numbers;

	private boolean isChanged;

	/** 每一區號碼的總控制器的集合 */
	private ListenerHittersIntegrator listener_integrator;
	/** 每一區號碼的控制器的集合 */
	private ListenerNumbersHitter[] listener_hitters_unrepeatable;
	/**
	 * Indexed [sector][pick]. The inner array is created only for repeatable sectors, so entries
	 * for other sectors stay null.
	 */
	private ListenerNumbersHitter[][] listener_hitters_repeatable;

	/**
	 * Indexed [sector][pick][ball]. Each pick has its own full-range set of ball views.
	 */
	private View[][][] balls_repeatable;
	private View[][] balls_unrepeatable;
	/**
	 * One row per sector. For an unrepeatable sector it is the controller's whole result array;
	 * for a repeatable one it holds slot 0 of each single-pick controller, so its length equals
	 * the sector's count.
	 */
	private View[][] balls_result;

	private LinearLayout linear_balls_all;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.lotto_pickers_fragment_hitters, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Order matters: init sets activity, which findViews reads for ballsSectors, and
		// setListeners needs the button that findViews looks up.
		init();
		findViews();
		setListeners();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		if(hidden) return;

		// Once the integrator reports a started section, showing the fragment again does not
		// reapply inclusion/exclusion; only the rearrange button clears that flag.
		if(listener_integrator.isAnySectionStarted()) return;

		listener_integrator.applyAllSectionsInclusionExclusion(
				activity.numbersIncluded, activity.numbersExcluded);

	}

	private void init(){
		activity = (LottoPickers)getActivity();
	}

	private void findViews(){
		table_balls_hit = view.findViewById(R.id.table_balls_hit);
		button_rearrange_numbers = view.findViewById(R.id.button_rearrange_numbers);
		linear_balls_all = view.findViewById(R.id.linear_balls_all);

		listener_integrator = new ListenerHittersIntegrator(activity.ballsSectors.length);
		listener_hitters_unrepeatable = new ListenerNumbersHitter[activity.ballsSectors.length];
		listener_hitters_repeatable = new ListenerNumbersHitter[activity.ballsSectors.length][];

		balls_unrepeatable = new View[activity.ballsSectors.length][];
		balls_repeatable = new View[activity.ballsSectors.length][][];
		balls_result = new View[activity.ballsSectors.length][];

		// 根據區塊數量配置各區塊的排除號碼視圖
		// ballsSectors[i]：[0] 數量、[1] 最小號碼、[2] 最大號碼、[3] 類型（0 可重複，1 不可重複）、[4] 背景
		for(int i = 0; i < activity.ballsSectors.length; i++){

			LinearLayout linear_template = (LinearLayout)LayoutInflater.from(activity)
					.inflate(R.layout.template_excluded_numbers, null);

			ImageView image_icon = linear_template.findViewById(R.id.image_icon);
			// The icon is a fixed 30dp wide, converted by activity.dpToPx, and fills the panel's
			// height.
			LinearLayout.LayoutParams params_icon = new LinearLayout.LayoutParams(activity.dpToPx(30), ViewGroup.LayoutParams.MATCH_PARENT);
			image_icon.setLayoutParams(params_icon);
			image_icon.setImageResource(activity.ballsSectors[i][4]);

			TextView text_title = linear_template.findViewById(R.id.text_title);
			// Sector titles are numbered from 1, so sector index 0 is shown as 1.
			text_title.setText(String.format(getString(R.string.title_numbers_hitters), (i + 1)));

			TableLayout table_excluded_numbers = linear_template.findViewById(R.id.table_excluded_numbers);

			// 根據不同的配置不同的視圖與事件
			switch(activity.ballsSectors[i][3]){
			case LottoPickers.FLAG_SECTION_UNREPEATABLE:

				listener_hitters_unrepeatable[i] = new ListenerNumbersHitter(
						activity,
						activity.ballsSectors[i][0],
						activity.ballsSectors[i][1],
						activity.ballsSectors[i][2],
						activity.ballsSectors[i][4]);
				listener_hitters_unrepeatable[i].setListenerIntegrator(listener_integrator);
				listener_integrator.setListenerUnrepeatable(i, listener_hitters_unrepeatable[i]);

				// 製作號碼表格
				balls_unrepeatable[i] = listener_hitters_unrepeatable[i].getBallsRange();
				Utilities.displayBallsTable(activity,
						table_excluded_numbers, balls_unrepeatable[i], activity.width_division);

				balls_result[i] = listener_hitters_unrepeatable[i].getBallsResult();

				break;
			case LottoPickers.FLAG_SECTION_REPEATABLE:
				// One controller per pick. For example, a count of 3 over range 1–10 gives three
				// 10-ball tables that each choose one number.
				listener_hitters_repeatable[i] = new ListenerNumbersHitter[activity.ballsSectors[i][0]];
				balls_repeatable[i] = new View[activity.ballsSectors[i][0]][];
				View[] balls_result_group = new View[activity.ballsSectors[i][0]];

				// 若此區塊允許重複，則需根據號碼數量來重複配置
				for(int j = 0; j < activity.ballsSectors[i][0]; j++){

					// A 5px white divider goes between consecutive pick tables, never above the
					// first one.
					if(j > 0){
						ImageView image = new ImageView(activity);
						image.setImageResource(android.R.color.white);
						image.setLayoutParams(new TableLayout.LayoutParams(
								TableLayout.LayoutParams.MATCH_PARENT,
								5));
						table_excluded_numbers.addView(image);
					}

					// The count is fixed at 1, so each controller yields a single result view.
					listener_hitters_repeatable[i][j] = new ListenerNumbersHitter(
							activity,
							1,
							activity.ballsSectors[i][1],
							activity.ballsSectors[i][2],
							activity.ballsSectors[i][4]);
					listener_hitters_repeatable[i][j].setListenerIntegrator(listener_integrator);

					// 製作號碼表格
					balls_repeatable[i][j] = listener_hitters_repeatable[i][j].getBallsRange();
					Utilities.displayBallsTable(activity,
							table_excluded_numbers, balls_repeatable[i][j], activity.width_division);

					balls_result_group[j] = listener_hitters_repeatable[i][j].getBallsResult()[0];
				}

				// Registered after the loop so the integrator receives the fully filled array for
				// this sector.
				listener_integrator.setListenerRepeatable(i, listener_hitters_repeatable[i]);
				balls_result[i] = balls_result_group;

				break;
			}

			linear_balls_all.addView(linear_template);

		}

		// 所有區塊的結果都出爐了，就開始安排表格吧

		Utilities.displayBallsTableTogether(activity, table_balls_hit, 
				balls_result, activity.count_in_row, Gravity.CENTER);

		// Runs the same show-time logic once the views exist, so the activity's included/excluded
		// numbers are applied at setup.
		onHiddenChanged(false);

	}

	private void setListeners(){
		button_rearrange_numbers.setOnClickListener(this);
	}
	
	void resetAllBallWidth(){
		// Results and each sector's range balls are resized from activity.ballWidth, with half of
		// it as the last argument (for example, width 80 and 40).
		Utilities.resetBallWidth(balls_result, activity.ballWidth, activity.ballWidth / 2);
		for(int i = 0; i < activity.ballsSectors.length; i++){
			switch(activity.ballsSectors[i][3]){
			case LottoPickers.FLAG_SECTION_REPEATABLE:
				for(int j = 0; j < balls_repeatable[i].length; j++){
					Utilities.resetBallWidth(balls_repeatable[i][j], activity.ballWidth, activity.ballWidth / 2);
				}
				break;
			case LottoPickers.FLAG_SECTION_UNREPEATABLE:
				Utilities.resetBallWidth(balls_unrepeatable[i], activity.ballWidth, activity.ballWidth / 2);
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.button_rearrange_numbers:
			// Clears the started flag first, so later showings reapply inclusion/exclusion as
			// well; the numbers are then reset before the rules are applied.
			listener_integrator.setFlagAnySectionStarted(false);
			listener_integrator.resetAllSectionsNumbers();
			listener_integrator.applyAllSectionsInclusionExclusion(
					activity.numbersIncluded, activity.numbersExcluded);
			break;
		}
	}

}
