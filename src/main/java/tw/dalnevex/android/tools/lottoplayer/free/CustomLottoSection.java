/*
 * A settings card for one lotto number section that keeps its values in a six-slot int array: ball
 * count, lowest and highest number, repeat flag, ball drawable and star drawable. The plus and
 * minus buttons only move the seek bars. The seek listener then clamps the value, writes it into
 * the array and updates the labels, and for unrepeatable sections it also caps the count by the
 * range. Tapping a ball image picks the color and tints the title bar and number labels.
 * setBallSector adopts a caller's array, so later edits write straight into it, and getBallSector
 * returns that same array.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CustomLottoSection extends FrameLayout {
	
	private FrameLayout frame_section_title_bar;
	private TextView text_section_title;
	private Button button_delete_section;
	private ConstraintLayout constraint_balls;
	private RadioGroup group_repeat;
	private SeekBar seek_min;
	private ReversedSeekBar seek_max;
	private SeekBar seek_balls;
	private ImageButton button_min_minus;
	private ImageButton button_min_plus;
	private ImageButton button_max_minus;
	private ImageButton button_max_plus;

	private ImageButton button_balls_minus;
	private ImageButton button_balls_plus;
	private TextView text_min;
	private TextView text_max;
	private TextView text_balls_amount;

	private Drawable section_title_bar_background;
	
	/**
	 * Ball color images keyed by view id; filled in setListeners and used by switchImage to move
	 * the selection.
	 */
	private SparseArray<ImageView> arrayBalls;
	
	private int[] ballSector;
	/**
	 * Top of the max bar's scale; that bar runs reversed, so a raw progress p stands for the value
	 * max_max - p.
	 */
	private int max_max;
	
	private Resources resources;
	
	public CustomLottoSection(Context context){
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.template_custom_lotto_section,this);
		
		// Order matters: init creates ballSector before findViews reads the bar positions into it,
		// and the listeners are attached last, so setting up the bars fires none of them.
		init();
		findViews();
		setListeners();
	}
	
	private void init(){
		resources = getResources();
		arrayBalls = new SparseArray<ImageView>();
		// 0-balls_amount,1-min,2-max,3-unrepeatable,4-ball_color,5-star_color
		ballSector = new int[6];
		// These defaults are unrepeatable, red balls and gold stars; nothing in this view writes
		// index 5 afterwards.
		ballSector[3] = LottoPickers.FLAG_SECTION_UNREPEATABLE;
		ballSector[4] = R.drawable.lotto_ball_red;
		ballSector[5] = R.drawable.lotto_star_gold;
	}

	private void findViews(){
		setBackgroundResource(R.drawable.custom_lotto_section_background);
		this.frame_section_title_bar = findViewById(R.id.frame_section_title_bar);
		section_title_bar_background = this.frame_section_title_bar.getBackground();
		this.text_section_title = findViewById(R.id.text_section_title);
		this.button_delete_section = findViewById(R.id.button_delete_section);
		this.constraint_balls = findViewById(R.id.constraint_balls);
		
		group_repeat = findViewById(R.id.group_repeat);
		seek_min = findViewById(R.id.seek_min);
		ballSector[1] = seek_min.getProgress();
		seek_max = findViewById(R.id.seek_max);
		this.max_max = seek_max.getMax();
		ballSector[2] = seek_max.getProgress();
		seek_max.setRealProgress(ballSector[2]);
		
		this.button_min_minus = findViewById(R.id.button_min_minus);
		this.button_min_plus = findViewById(R.id.button_min_plus);
		this.button_max_minus = findViewById(R.id.button_max_minus);
		this.button_max_plus = findViewById(R.id.button_max_plus);
		this.text_min = findViewById(R.id.text_min);
		text_min.setText(Integer.toString(ballSector[1]));
		this.text_max = findViewById(R.id.text_max);
		text_max.setText(Integer.toString(ballSector[2]));

		// The min and max labels are forced into square boxes twice their text size, e.g. 20 px
		// text gives 40×40 px.
		int min_width = (int)text_min.getTextSize() * 2;
		int min_height = (int)text_min.getTextSize() * 2;
		
		ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) text_min.getLayoutParams();
		layoutParams.width = min_width;
		layoutParams.height = min_height;
		text_min.setLayoutParams(layoutParams);
		layoutParams = (ConstraintLayout.LayoutParams)text_max.getLayoutParams();
		layoutParams.width = min_width;
		layoutParams.height = min_height;
		text_max.setLayoutParams(layoutParams);
		
		seek_balls = findViewById(R.id.seek_balls);
		// Progress p means p+1 balls and the max is |max-min|-1, so the count runs from 1 to
		// max-min; e.g. min 1 and max 49 allow 1 to 48.
		seek_balls.setMax(Math.abs(ballSector[2]-ballSector[1]) - 1);
		ballSector[0] = seek_balls.getProgress()+1;
		this.button_balls_minus = findViewById(R.id.button_balls_minus);
		this.button_balls_plus = findViewById(R.id.button_balls_plus);
		this.text_balls_amount = findViewById(R.id.text_balls_amount);
		text_balls_amount.setText(Integer.toString(ballSector[0]));
	}

	private void setListeners(){
		ImageView v = null;
		int count = constraint_balls.getChildCount();
		for(int i = 0; i < count; i++){
			// Every child of constraint_balls is cast to ImageView and registered by id, so only
			// ball images may sit there.
			v = (ImageView)constraint_balls.getChildAt(i);
			v.setOnClickListener(listener_image_click);
			arrayBalls.put(v.getId(),v);
		}
		// default
		constraint_balls.getChildAt(0).setSelected(true);

		constraint_balls.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
			// Runs after each layout pass and sizes every ball image to a square cell one seventh
			// of the width less 10 px, e.g. a 710 px row gives 100 px cells.
			@Override
			public void onGlobalLayout(){
				// 10 for horizontal spacing
				int col_length = (constraint_balls.getWidth() - 10)/7;
				int count = constraint_balls.getChildCount();
				ImageView v = null;
				ConstraintLayout.LayoutParams param = null;
				for(int i = 0; i < count; i++){
					v = (ImageView)constraint_balls.getChildAt(i);
					param = (ConstraintLayout.LayoutParams)v.getLayoutParams();
					// setLayoutParams asks for another layout, which calls this again, so a size
					// already set is left alone to end the loop.
					if(param.width == col_length && param.height == col_length)
						continue;
					param.width = col_length;
					param.height = col_length;
					v.setLayoutParams(param);
				}
			}
		});

		group_repeat.setOnCheckedChangeListener(listener_checked_change);
		seek_min.setOnSeekBarChangeListener(listener_seek_change);
		seek_max.setOnSeekBarChangeListener(listener_seek_change);
		button_min_minus.setOnClickListener(listener_click);
		button_min_plus.setOnClickListener(listener_click);
		button_max_minus.setOnClickListener(listener_click);
		button_max_plus.setOnClickListener(listener_click);

		seek_balls.setOnSeekBarChangeListener(listener_seek_change);
		button_balls_minus.setOnClickListener(listener_click);
		button_balls_plus.setOnClickListener(listener_click);
	}
	
	RadioGroup.OnCheckedChangeListener listener_checked_change = new RadioGroup.OnCheckedChangeListener(){

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch(checkedId){
				case R.id.radio_repeatable:
					// A repeatable section is not bound by the range, so the count limit goes back
					// to a fixed 1 to 10.
					ballSector[3] = LottoPickers.FLAG_SECTION_REPEATABLE;
					// reset max for balls
					seek_balls.setMax(9); // default value
					break;
				case R.id.radio_unrepeatable:
					ballSector[3] = LottoPickers.FLAG_SECTION_UNREPEATABLE;
					seek_balls.setMax(Math.abs(ballSector[2]-ballSector[1]) - 1);
					break;
			}
		}
	};
	
	private SeekBar.OnSeekBarChangeListener listener_seek_change = new SeekBar.OnSeekBarChangeListener(){

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			switch(seekBar.getId()){
				case R.id.seek_min:
					// Min must stay below max: e.g. with max 10, a drag to 12 gives 9. setProgress
					// then moves the bar back, which fires this case once more with a value that
					// already fits.
					ballSector[1] = progress >= ballSector[2] ? ballSector[2]-1 : progress;
					seek_min.setProgress(ballSector[1]); // for the case:(progress >= ballSector[2])
					text_min.setText(Integer.toString(ballSector[1]));
					if(ballSector[3] == LottoPickers.FLAG_SECTION_UNREPEATABLE)
						seek_balls.setMax(Math.abs(ballSector[2]-ballSector[1]) - 1);
					break;
				case R.id.seek_max:
					// Raw progress is turned back into the real max, which must stay above min:
					// e.g. with max_max 49 and min 5, raw 46 would mean 3, so max becomes 6.
					ballSector[2] = max_max-progress <= ballSector[1] ? ballSector[1]+1 : max_max-progress;
					seek_max.setRealProgress(ballSector[2]);
					text_max.setText(Integer.toString(ballSector[2]));
					if(ballSector[3] == LottoPickers.FLAG_SECTION_UNREPEATABLE)
						seek_balls.setMax(Math.abs(ballSector[2]-ballSector[1]) - 1);
					break;
				case R.id.seek_balls:
					ballSector[0] = progress + 1;
					text_balls_amount.setText(Integer.toString(ballSector[0]));
					break;
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {}
	};
	
	private OnClickListener listener_click = new OnClickListener(){

		@Override
		public void onClick(View v) {
			// Each button only moves its bar one step; the bar's listener does the clamping and
			// bookkeeping. A SeekBar keeps progress between 0 and its max, so a step past either
			// end is dropped.
			switch(v.getId()){
				case R.id.button_min_minus:
					seek_min.setProgress(ballSector[1]-1); // call seek_min listener
					break;
				case R.id.button_min_plus:
					seek_min.setProgress(ballSector[1]+1); // call seek_min listener
					break;
				case R.id.button_max_minus:
					seek_max.setRealProgress(ballSector[2]-1); // call seek_max listener
					break;
				case R.id.button_max_plus:
					seek_max.setRealProgress(ballSector[2]+1); // call seek_max listener
					break;
				case R.id.button_balls_minus:
					// Progress is count-1, so count-2 is one step down and count is one step up.
					seek_balls.setProgress(ballSector[0]-2); // call seek_balls listener
					break;
				case R.id.button_balls_plus:
					seek_balls.setProgress(ballSector[0]); // call seek_balls listener
					break;
			}
		}
	};
	
	private OnClickListener listener_image_click = new OnClickListener(){

		@Override
		public void onClick(View v) {
			performImageClick(v.getId());
		}
	};
	
	// to update sector
	public void setBallSector(int[] ballSector){
		this.ballSector = ballSector;
		
		// ball_color
		int view_id = R.id.image_ball_red;
		// Turns the stored drawable back into its ball image; an unknown drawable falls back to
		// the red one.
		switch(this.ballSector[4]){
			case R.drawable.lotto_ball_red:
				view_id = R.id.image_ball_red;
				break;
			case R.drawable.lotto_ball_orange:
				view_id = R.id.image_ball_orange;
				break;
			case R.drawable.lotto_ball_yellow:
				view_id = R.id.image_ball_yellow;
				break;
			case R.drawable.lotto_ball_green:
				view_id = R.id.image_ball_green;
				break;
			case R.drawable.lotto_ball_blue:
				view_id = R.id.image_ball_blue;
				break;
			case R.drawable.lotto_ball_purple:
				view_id = R.id.image_ball_purple;
				break;
			case R.drawable.lotto_ball_silver:
				view_id = R.id.image_ball_silver;
				break;
		}
		// performImageClick writes ballSector[4] again and repaints the title bar and labels in
		// that color.
		performImageClick(view_id);

		// The count is kept aside and set last: until min, max and repeat are set, seek_balls
		// still has the limit of the sector this view showed before, and the listeners would cut
		// the count down to it.
		int amount = this.ballSector[0];
		
		// re-check
		if(this.ballSector[3] != LottoPickers.FLAG_SECTION_REPEATABLE)
			group_repeat.check(R.id.radio_unrepeatable);
		else
			group_repeat.check(R.id.radio_repeatable);
		
		// min, max, balls_amount
		seek_min.setProgress(this.ballSector[1]);
		// By now the radio check has set the flag and the count's limit, though check fires its
		// listener only when the checked button changes. The min listener, clamping against
		// this.ballSector[2], already the new max, has also set min. The max bar moves next and
		// clamps against that min.
		seek_max.setRealProgress(this.ballSector[2]);
		seek_balls.setProgress(amount-1); // call seek_balls listener
	}

	// to retrieve sector
	public int[] getBallSector(){
		// Returns the live array, not a copy, so changes made by either side show in the other.
		return this.ballSector;
	}
	
	public TextView getSectionTitleTextView(){
		// Only hands out the view; this class never sets its text.
		return text_section_title;
	}
	
	public Button getSectionDeleteButton(){
		return button_delete_section;
	}
	
	private void repaintSeekBalls(){
		// Moves the bar one step down and back to the same count. The listener runs twice and the
		// bar redraws, while ballSector[0] ends where it was.
		int amount = ballSector[0]; // get current value, don't adjust it.
		seek_balls.setProgress(amount-2); // minus 2 for rendering other color
		seek_balls.setProgress(amount-1);
	}
	
	private void performImageClick(int view_id){
		int color_filter = 0xFF0000;
		switch(view_id){
			case R.id.image_ball_red:
				this.ballSector[4] = R.drawable.lotto_ball_red;
				color_filter = resources.getColor(R.color.red);
				break;
			case R.id.image_ball_orange:
				this.ballSector[4] = R.drawable.lotto_ball_orange;
				color_filter = resources.getColor(R.color.orange);
				break;
			case R.id.image_ball_yellow:
				this.ballSector[4] = R.drawable.lotto_ball_yellow;
				color_filter = resources.getColor(R.color.yellow);
				break;
			case R.id.image_ball_green:
				this.ballSector[4] = R.drawable.lotto_ball_green;
				color_filter = resources.getColor(R.color.green);
				break;
			case R.id.image_ball_blue:
				this.ballSector[4] = R.drawable.lotto_ball_blue;
				color_filter = resources.getColor(R.color.blue);
				break;
			case R.id.image_ball_purple:
				this.ballSector[4] = R.drawable.lotto_ball_purple;
				color_filter = resources.getColor(R.color.purple);
				break;
			case R.id.image_ball_silver:
				this.ballSector[4] = R.drawable.lotto_ball_silver;
				color_filter = resources.getColor(R.color.silver);
				break;
		}
		// SRC_IN keeps the bar's shape but replaces its colors with the chosen one; invalidateSelf
		// makes the drawable redraw with the new filter.
		section_title_bar_background.setColorFilter(color_filter,PorterDuff.Mode.SRC_IN);
		section_title_bar_background.invalidateSelf();
		text_min.setBackgroundResource(this.ballSector[4]);
		text_max.setBackgroundResource(this.ballSector[4]);
		
		switchImage(view_id);
	}
	
	private void switchImage(int view_id){
		// Clears every image's selected state, then sets it on the chosen one, so only that ball
		// stays marked.
		int count = arrayBalls.size();
		for(int i = 0; i < count; i++)
			arrayBalls.valueAt(i).setSelected(false);
		arrayBalls.get(view_id).setSelected(true);
	}

}
