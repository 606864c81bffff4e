/*
 * Lists the stored picks in activity.array_list_records through AdapterRecords, a ListView
 * adapter. Each record is a map holding "numbers" (one int array per sector), "backgrounds" (one
 * drawable per sector) and "count_in_row". Two radio groups choose the time order and the number
 * order, and both choices are stored on the activity so they survive rebuilding this fragment.
 * Time order is applied by reversing the shared list in place. Number order affects only display:
 * ascending sorts a per-row copy. Rows can be deleted one at a time or all cleared.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;

public class LottoPickersFragmentRecords extends Fragment {

	private View view;
	private LottoPickers activity;

	private ListView list_records;
	private RadioGroup group_order_time, group_order_numbers;
	private Button button_clear;

	AdapterRecords adapter_records;
	
	/**
	 * Values stored in activity.records_order_time and activity.records_order_numbers. Time uses
	 * the 100s and numbers the 200s, so the two settings never share a value.
	 */
	public static final int RECORDS_ORDER_TIME_ASC = 100;
	public static final int RECORDS_ORDER_TIME_DESC = 101;
	
	public static final int RECORDS_ORDER_NUMBERS_ASC = 200;
	public static final int RECORDS_ORDER_NUMBERS_GENERATED = 201;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.lotto_pickers_fragment_records, container, false);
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
		group_order_time = view.findViewById(R.id.group_order_time);
		group_order_numbers = view.findViewById(R.id.group_order_numbers);
		button_clear = view.findViewById(R.id.button_clear);
		
		// Restores the radios from the activity's saved choices; an unknown value leaves that
		// group unchecked. This runs before setListeners, so these checks do not fire the handler
		// that reverses the list.
		switch(activity.records_order_time){
		case RECORDS_ORDER_TIME_ASC:
			group_order_time.check(R.id.radio_order_time_asc);
			break;
		case RECORDS_ORDER_TIME_DESC:
			group_order_time.check(R.id.radio_order_time_desc);
			break;
		}
		switch(activity.records_order_numbers){
		case RECORDS_ORDER_NUMBERS_ASC:
			group_order_numbers.check(R.id.radio_order_numbers_asc);
			break;
		case RECORDS_ORDER_NUMBERS_GENERATED:
			group_order_numbers.check(R.id.radio_order_numbers_generated);
			break;
		}

		list_records = view.findViewById(R.id.list_records);
		adapter_records = new AdapterRecords(activity, activity.array_list_records);
		list_records.setAdapter(adapter_records);

	}

	private void setListeners(){
		button_clear.setOnClickListener(listener_clicked);
		group_order_time.setOnCheckedChangeListener(listener_radio_checked);
		group_order_numbers.setOnCheckedChangeListener(listener_radio_checked);
	}
	
	private View.OnClickListener listener_clicked = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.button_clear:
				// Empties the activity's own list, which the adapter also holds, so the records
				// are gone for the whole activity and not just this view.
				activity.array_list_records.clear();
				adapter_records.notifyDataSetChanged();
				break;
			}
		}
	};
	
	private RadioGroup.OnCheckedChangeListener listener_radio_checked = new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch(group.getId()){
			case R.id.group_order_time:
				switch(checkedId){
				case R.id.radio_order_time_asc:
					activity.records_order_time = RECORDS_ORDER_TIME_ASC;
					break;
				case R.id.radio_order_time_desc:
					activity.records_order_time = RECORDS_ORDER_TIME_DESC;
					break;
				}
				// Switching between ascending and descending reverses the stored list rather than
				// sorting it. This works because the handler fires only on a change, so every
				// reversal flips the list to match the new choice.
				Collections.reverse(activity.array_list_records);
				break;
			case R.id.group_order_numbers:
				switch(checkedId){
				case R.id.radio_order_numbers_asc:
					activity.records_order_numbers = RECORDS_ORDER_NUMBERS_ASC;
					break;
				case R.id.radio_order_numbers_generated:
					activity.records_order_numbers = RECORDS_ORDER_NUMBERS_GENERATED;
					break;
				}
			}
			
			// Number order is applied inside getView, so a redraw is enough for it to take effect.
			adapter_records.notifyDataSetChanged();
			
		}
	};
	
	void resetAllBallWidth(){
		// getView recomputes the ball width from the activity on every call, so redrawing picks up
		// the new size.
		adapter_records.notifyDataSetChanged();
	}
	
	class AdapterRecords extends BaseAdapter{

		private ArrayListLimited<HashMap<String, Object>> records;
		private LayoutInflater inflater;
		private Context context;

		private int records_ball_width;
		
		public AdapterRecords(
				Context context, ArrayListLimited<HashMap<String, Object>> records){
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			this.records = records;
		}

		@Override
		public Object getItem(int position) {
			return records.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getCount() {
			return records.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderRecord viewholder_records;
			// Width is the assigned screen width minus a 70dp margin, divided into width_division
			// columns. For example, 720px minus 140px over 8 columns gives 72px.
			records_ball_width = (activity.assigned_screen_width - activity.dpToPx(70))
					/ activity.width_division;
			
			HashMap<String, Object> map_current = records.get(position);
			int[] backgrounds = (int[])map_current.get("backgrounds");
			int[][] numbers = (int[][])map_current.get("numbers");
			// A deep copy, so sorting for display never reorders the numbers stored in the record.
			int[][] temp = new int[numbers.length][];
			for(int i = 0; i < numbers.length; i++){
				temp[i] = new int[numbers[i].length];
				System.arraycopy(numbers[i], 0, temp[i], 0, numbers[i].length);
			}
			
			if(activity.records_order_numbers == RECORDS_ORDER_NUMBERS_ASC){
				for(int i = 0; i < temp.length; i++){
					Utilities.sort(temp[i], true);
				}
			}
			
			// Wraps each sector's single background in a one-element array, one per sector row, as
			// createListViews takes it.
			int[][] list_backgrounds = new int[backgrounds.length][];

			for(int i = 0; i < backgrounds.length; i++){
				list_backgrounds[i] = new int[1];
				list_backgrounds[i][0] = backgrounds[i];
			}

			// 建立號碼表格時，必須傳入 行數 和 每行數量
			int[] amount_balls = new int[temp.length];

			// Counts balls per sector and in total. For example, sectors of 6 and 1 give [6, 1]
			// and a total of 7; the total decides whether a recycled row can be reused.
			int amount_total = 0;
			for(int i = 0; i < temp.length; i++){
				amount_balls[i] = temp[i].length;
				amount_total += temp[i].length;
			}


			if(convertView == null){
				convertView = inflater.inflate(R.layout.template_records, null);
				viewholder_records = new ViewHolderRecord();
				viewholder_records.text_no = convertView.findViewById(R.id.text_no);
				viewholder_records.table_records = convertView.findViewById(R.id.table_records);
				viewholder_records.button_delete = convertView.findViewById(R.id.button_delete);

				viewholder_records.view_balls = Utilities.createListViews(
						context, R.layout.template_rotators, amount_balls, list_backgrounds, records_ball_width);

				viewholder_records.setTextViews(viewholder_records.view_balls, amount_total);

				convertView.setTag(viewholder_records);
			}else{
				viewholder_records = (ViewHolderRecord)convertView.getTag();

				// 若現有號碼和要顯示的不符，就要重建視圖
				if(viewholder_records.text_balls.length != amount_total){

					viewholder_records.view_balls = Utilities.createListViews(
							context, R.layout.template_rotators, amount_balls, list_backgrounds, records_ball_width);

					viewholder_records.setTextViews(viewholder_records.view_balls, amount_total);
					
					viewholder_records.table_records.removeAllViews();

				}
			}
			

			// Resized on every bind, because the width is recomputed each time and recycled views
			// may carry an older size.
			Utilities.resetBallWidth(
					viewholder_records.view_balls, records_ball_width, records_ball_width / 2);


			viewholder_records.text_no.setText(Integer.toString(position + 1));

			int count = 0;
			for(int i = 0; i < temp.length; i++){
				for(int j = 0; j < temp[i].length; j++){
					// Background and text are set on every ball because a recycled row may still
					// show another record's sectors. The count runs through sectors in the same
					// order setTextViews flattened them.
					viewholder_records.text_balls[count].setBackgroundResource(backgrounds[i]);
					viewholder_records.text_balls[count].setText(Integer.toString(temp[i][j]));
					count++;
				}
			}

			Utilities.displayBallsTableTogether(context,
					viewholder_records.table_records, viewholder_records.view_balls, 
					(Integer)(map_current.get("count_in_row")), Gravity.CENTER);

			// The row position is stored in the delete button's id, and listener_delete reads it
			// back.
			viewholder_records.button_delete.setId(position);
			viewholder_records.button_delete.setOnClickListener(listener_delete);

			return convertView;
		}
		
		private View.OnClickListener listener_delete = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Removes by index, then refreshes so the row numbers shown by text_no are
				// recomputed.
				records.remove(v.getId());
				notifyDataSetChanged();
			}
		};

		class ViewHolderRecord{
			TextView text_no;
			View[][] view_balls;
			TextView[] text_balls;
			TableLayout table_records;
			Button button_delete;

			/**
			 * Flattens the ball views row by row, taking each ball layout's first child as its
			 * TextView. size must equal the total ball count, or the array is left short or
			 * overruns.
			 */
			void setTextViews(View[][] parents, int size){
				text_balls = new TextView[size];

				int count = 0;
				for(int i = 0; i < parents.length; i++){
					for(int j = 0; j < parents[i].length; j++){
						text_balls[count] = 
								(TextView)(((LinearLayout)parents[i][j]).getChildAt(0));
						count++;
					}
				}
			}
		}
	}

}
