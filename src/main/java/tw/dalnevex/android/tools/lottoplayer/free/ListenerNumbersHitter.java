package tw.dalnevex.android.tools.lottoplayer.free;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One sector of the hitters tab. The range balls hold the sector's numbers face down in a shuffled
 * order; each hit takes the ball's number into the next of count result slots. Included numbers
 * are taken at once and excluded balls cannot be hit.
 */
public class ListenerNumbersHitter implements View.OnClickListener {
	private LottoPickers activity;
	private ListenerHittersIntegrator listener_integrator;
	private int
			count,
			rangeMin,
			countNow = 0,
			color_unselected = 0xffffffff,
			color_selected = 0xff000000;
	/** numbersRange[j] is the number behind ballsRange[j]. */
	private int[] numbersRange;
	private int[] numbersResult;
	private boolean[] flagsTaken, flagsExcluded;
	private View[] ballsRange, ballsResult;

	public ListenerNumbersHitter(LottoPickers activity, int count, int min, int max, int ballBackground) {
		this.activity = activity;
		this.count = count;
		// Reversed bounds are swapped, as in ListenerNumbersCollection.
		rangeMin = Math.min(min, max);
		int amount = Math.abs(max - min) + 1;
		numbersRange = new int[amount];
		for (int i = 0; i < amount; i++) {
			numbersRange[i] = rangeMin + i;
		}
		numbersResult = new int[count];
		flagsTaken = new boolean[amount];
		flagsExcluded = new boolean[amount];
		ballsRange = Utilities.createListViews(activity, R.layout.template_numbers,
				amount, new int[]{R.drawable.number}, activity.ballWidth);
		for (int i = 0; i < amount; i++) {
			ballsRange[i].setOnClickListener(this);
		}
		ballsResult = Utilities.createListViews(activity, R.layout.template_rotators,
				count, new int[]{ballBackground}, activity.ballWidth);
		resetNumbers();
	}

	public void setListenerIntegrator(ListenerHittersIntegrator integrator) {
		listener_integrator = integrator;
	}

	public View[] getBallsRange() {
		return ballsRange;
	}

	public View[] getBallsResult() {
		return ballsResult;
	}

	/** Filled in place, so the integrator's reference stays current. */
	public int[] getNumbersResult() {
		return numbersResult;
	}

	/** Shuffles the numbers behind the range balls and empties the section. */
	public void resetNumbers() {
		for (int i = numbersRange.length - 1; i > 0; i--) {
			int j = (int) (Math.random() * (i + 1));
			int temp = numbersRange[i];
			numbersRange[i] = numbersRange[j];
			numbersRange[j] = temp;
		}
		clearNumbers();
	}

	/**
	 * Starts from an empty section (no hit has been made when this is called), then shuts the
	 * excluded balls and takes the included numbers. Either array may be null.
	 */
	public void applyInclusionExclusion(int[] includes, int[] excludes) {
		clearNumbers();
		if (excludes != null) {
			for (int number : excludes) {
				int index = indexOf(number);
				if (index < 0) continue;
				flagsExcluded[index] = true;
				ballsRange[index].setEnabled(false);
				ballsRange[index].setVisibility(View.INVISIBLE);
			}
		}
		if (includes != null) {
			for (int number : includes) {
				int index = indexOf(number);
				if (index < 0 || flagsTaken[index] || isSectionFinished()) continue;
				take(index);
			}
		}
	}

	public boolean isSectionFinished() {
		return countNow >= count;
	}

	@Override
	public void onClick(View view) {
		int index = -1;
		for (int i = 0; i < ballsRange.length; i++) {
			if (ballsRange[i] == view) {
				index = i;
				break;
			}
		}
		if (index < 0 || flagsTaken[index] || flagsExcluded[index] || isSectionFinished()) return;
		take(index);
		if (listener_integrator == null) return;
		listener_integrator.setFlagAnySectionStarted(true);
		if (listener_integrator.isAllSectionsFinished()) {
			int[][] numbers = listener_integrator.getNumbersResults();
			activity.recordNumbers(numbers);
			activity.countNumbers(numbers);
		}
	}

	private int indexOf(int number) {
		for (int i = 0; i < numbersRange.length; i++) {
			if (numbersRange[i] == number) return i;
		}
		return -1;
	}

	private void take(int index) {
		flagsTaken[index] = true;
		numbersResult[countNow] = numbersRange[index];
		TextView text_range = (TextView) ((LinearLayout) ballsRange[index]).getChildAt(0);
		text_range.setSelected(true);
		text_range.setTextColor(color_selected);
		text_range.setText(Integer.toString(numbersRange[index]));
		((TextView) ((LinearLayout) ballsResult[countNow]).getChildAt(0))
				.setText(Integer.toString(numbersRange[index]));
		countNow++;
	}

	private void clearNumbers() {
		countNow = 0;
		for (int i = 0; i < numbersResult.length; i++) {
			numbersResult[i] = 0;
			((TextView) ((LinearLayout) ballsResult[i]).getChildAt(0)).setText("");
		}
		for (int i = 0; i < ballsRange.length; i++) {
			flagsTaken[i] = false;
			flagsExcluded[i] = false;
			ballsRange[i].setEnabled(true);
			ballsRange[i].setVisibility(View.VISIBLE);
			TextView text_range = (TextView) ((LinearLayout) ballsRange[i]).getChildAt(0);
			text_range.setSelected(false);
			text_range.setTextColor(color_unselected);
			text_range.setText("");
		}
	}
}
