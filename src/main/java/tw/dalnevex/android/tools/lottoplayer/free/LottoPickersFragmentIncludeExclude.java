/*
 * Lets the user mark numbers to include or exclude for each unrepeatable sector in
 * activity.ballsSectors. Each such sector gets two panels covering its full range: an include pool
 * and an exclude pool. Clicks in each pool go to that pool's own ListenerNumbersCollection.
 * Repeatable sectors get no panels and leave null entries. When the fragment is hidden, the
 * selections are copied into activity.numbersIncluded and activity.numbersExcluded, which the
 * hitters fragment applies when it is shown.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class LottoPickersFragmentIncludeExclude extends Fragment{

	private View view;
	private LottoPickers activity;

	/** 每一區號碼的事件控制器的集合 */
	private ListenerNumbersCollection[] listeners_include_numbers, listeners_exclude_numbers;

	/** 每一區號碼的視圖集合 */
	private View[][] balls_included, balls_excluded;

	/** 每一區號碼的表格集合 */
	private LinearLayout linear_include_exclude;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.lotto_pickers_fragment_include_exclude, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
		findViews();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if(!hidden) return;
		// Runs only on hiding. The sector test matches the skip in findViews, so only sectors with
		// built listeners are read.
		for (int i = 0; i < activity.ballsSectors.length; i++) {
			// 只有不可重複的區塊才需要收集所選號碼
			if(activity.ballsSectors[i][3] != LottoPickers.FLAG_SECTION_REPEATABLE){

				// 將各區塊所選出來的號碼集合出來
				activity.numbersIncluded[i] = 
						listeners_include_numbers[i].getNumbers(true);
				activity.numbersExcluded[i] = 
						listeners_exclude_numbers[i].getNumbers(true);
			}
		}
		// The parent call comes after the selections have been copied into the activity.
		super.onHiddenChanged(hidden);
	}

	private void init(){
		activity = (LottoPickers)getActivity();
	}

	private void findViews(){

		linear_include_exclude = view.findViewById(R.id.linear_include_exclude);

		// 號碼池數量初始化
		listeners_include_numbers = new ListenerNumbersCollection[activity.ballsSectors.length];
		listeners_exclude_numbers = new ListenerNumbersCollection[activity.ballsSectors.length];
		balls_included = new View[activity.ballsSectors.length][];
		balls_excluded = new View[activity.ballsSectors.length][];

		// 根據區塊數量配置各區塊的排除號碼視圖
		for(int i = 0; i < activity.ballsSectors.length; i++){

			// Repeatable sectors get no pools, so their listener and view entries stay null; both
			// onHiddenChanged and resetAllBallWidth rely on that.
			if(activity.ballsSectors[i][3] == LottoPickers.FLAG_SECTION_REPEATABLE) continue;

			// included template
			LinearLayout linear_template_in = (LinearLayout)LayoutInflater.from(activity)
					.inflate(R.layout.template_excluded_numbers, null);

			// image_icon
			ImageView image_icon_in = linear_template_in.findViewById(R.id.image_icon);
			image_icon_in.setImageResource(R.drawable.circle);


			// text_title
			TextView text_title_in = linear_template_in.findViewById(R.id.text_title);
			text_title_in.setText(String.format(
					getString(R.string.title_numbers_included), (i + 1)));

			// included table
			TableLayout table_excluded_numbers_in = linear_template_in.findViewById(R.id.table_excluded_numbers);



			// excluded template
			LinearLayout linear_template_out = (LinearLayout)LayoutInflater.from(activity)
					.inflate(R.layout.template_excluded_numbers, null);

			// image_icon
			ImageView image_icon_out = linear_template_out.findViewById(R.id.image_icon);
			image_icon_out.setImageResource(R.drawable.cross);

			// text_title
			TextView text_title_out = linear_template_out.findViewById(R.id.text_title);
			text_title_out.setText(String.format(
					getString(R.string.title_numbers_excluded), (i + 1)));

			// excluded table
			TableLayout table_excluded_numbers_out = linear_template_out.findViewById(R.id.table_excluded_numbers);



			// bind listeners
			int amount_balls = Math.abs(activity.ballsSectors[i][2] 
					- activity.ballsSectors[i][1]) + 1;
			
			// 由 Utilities 幫我們生成好號碼表格
			int[] array_backgrounds = new int[]{R.drawable.number};
			
			// amount_balls is the inclusive range size whichever end is larger. For example,
			// bounds 1 and 49 or 49 and 1 both give 49 balls, and each pool gets its own set of
			// views.
			balls_included[i] = Utilities.createListViews(activity, R.layout.template_numbers,
					amount_balls, array_backgrounds, activity.ballWidth);
			balls_excluded[i] = Utilities.createListViews(activity, R.layout.template_numbers,
					amount_balls, array_backgrounds, activity.ballWidth);

			// 每一區塊各自控制每一個號碼的狀態
			listeners_include_numbers[i] = 
					new ListenerNumbersCollection(
							activity.ballsSectors[i][1],
							activity.ballsSectors[i][2],
							activity.ballsSectors[i][0]);
			// The include listener gets the sector's pick count and the exclude listener gets the
			// rest of the range. For example, 49 balls with 6 picks gives 6 and 43, which together
			// equal the pool size.
			listeners_exclude_numbers[i] = 
					new ListenerNumbersCollection(
							activity.ballsSectors[i][1],
							activity.ballsSectors[i][2],
							amount_balls - activity.ballsSectors[i][0]);

			// The lower end, as the listeners and LottoPickers take range ends in either order.
			int current_number = 
					Math.min(activity.ballsSectors[i][1], activity.ballsSectors[i][2]);
			// 根據區塊內號碼數量來產生出號碼池
			for(int j = 0; j < amount_balls; j++){
				// Each ball's view id is its own number, set the same way in both pools.
				balls_included[i][j].setId(current_number);
				balls_included[i][j].setOnClickListener(listeners_include_numbers[i]);

				balls_excluded[i][j].setId(current_number);
				balls_excluded[i][j].setOnClickListener(listeners_exclude_numbers[i]);

				((TextView)balls_included[i][j]
						.findViewById(R.id.text_number)).setText(Integer.toString(current_number));
				((TextView)balls_excluded[i][j]
						.findViewById(R.id.text_number)).setText(Integer.toString(current_number));

				// Counts up from the lower end, so j = 0 shows the smallest number. For example,
				// range 1–49 labels balls 1 through 49.
				current_number++;
			}

			Utilities.displayBallsTable(activity,
					table_excluded_numbers_in, balls_included[i], activity.width_division);
			Utilities.displayBallsTable(activity,
					table_excluded_numbers_out, balls_excluded[i], activity.width_division);

			// Each sector adds its include panel and then its exclude panel, in sector order.
			linear_include_exclude.addView(linear_template_in);
			linear_include_exclude.addView(linear_template_out);
		}
	}
	
	void resetAllBallWidth(){
		for(int i = 0; i < balls_included.length; i++){
			// A null entry marks a skipped repeatable sector. Its exclude entry is null too, so
			// one check covers both.
			if(balls_included[i] != null){
				Utilities.resetBallWidth(balls_included[i], activity.ballWidth, activity.ballWidth / 2);
				Utilities.resetBallWidth(balls_excluded[i], activity.ballWidth, activity.ballWidth / 2);
			}
		}
	}
	
}
