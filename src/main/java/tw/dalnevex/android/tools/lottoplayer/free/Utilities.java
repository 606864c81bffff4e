package tw.dalnevex.android.tools.lottoplayer.free;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.regex.Pattern;

public class Utilities {
	/** Field delimiter. */
	public static final String DELIMITER = ",";

	/**
	 * Color codes for mapIdBallColor. STAR_GOLD has the same value as BALL_RED, so a code is only
	 * meaningful together with the mapping that reads it.
	 */
	public static final int BALL_RED = 1;
	public static final int BALL_GREEN = 2;
	public static final int BALL_BLUE = 3;
	public static final int BALL_YELLOW = 4;
	public static final int BALL_PURPLE = 5;
	public static final int BALL_ORANGE = 6;
	public static final int BALL_SILVER = 7;
	public static final int STAR_GOLD = 1;

	/**
	 * Generates a random number from 1 to rate for chance of hit.
	 * @param rate Range of the random number.
	 * @param percentage Threshold to be hit.
	 * @return True if the random number is less than or equals to percentage.
	 */
	public static boolean isHit(int rate, int percentage) {
		// Math.random() is in [0, 1), so the drawn value is 1..rate. For rate 100 and percentage
		// 30, the chance of true is 30 in 100. A percentage of rate or more always hits, and 0 or
		// less never does.
		return (int) (Math.random() * rate) + 1 <= percentage;
	}

	/**
	 * Selection sort on a copy, so the input is never changed. An empty array gives an empty
	 * array. [3, 1, 2] ascending gives [1, 2, 3].
	 */
	public static final int[] copySort(int[] array, boolean descending) {
		final int len = array.length;
		final int[] sorted = new int[len];
		System.arraycopy(array, 0, sorted, 0, array.length);
		for (int i = 0; i < len - 1; i++) {
			int j = i + 1;
			int k = i;
			while (j < len) {
				// Only a strictly better value moves k, so the first of several equal candidates
				// is the one swapped.
				if (descending ? sorted[k] < sorted[j] : sorted[k] > sorted[j])
					k = j;
				j++;
			}
			if (k != i) {
				int temp = sorted[i];
				sorted[i] = sorted[k];
				sorted[k] = temp;
			}
		}
		return sorted;
	}
	
    /**
     * Connects array elements to an String.
     * Each argument in an array is inserted into the resulting String between
     * delimiters and each array element is separated by the specified delimiter.
     * @param delimiter The CharSequence to be used as separators between array elements in the resulting String
     * @param elements An array of values
     * @return The joined String
     * @throws IllegalArgumentException If the elements are not provided
     */
	public static final String join(CharSequence delimiter, int...elements) throws IllegalArgumentException {
		// For example, join(",", 1, 2, 3) gives "1,2,3", and a single element gives just that
		// element.
		if (elements == null || elements.length <= 0) {
			throw new IllegalArgumentException("NULL or empty array argument is not allowed.");
		}
        final StringBuilder builder = new StringBuilder();
        builder.append(elements[0]);
        for (int i = 1; i < elements.length; i++) {
            builder.append(delimiter).append(elements[i]);
        }
        return builder.toString();
	}

	/**
	 * Splits String into an array of digits in the form of int.
	 * @param string The String to be split
	 * @param delimiter A CharSequence that de-limits string
	 * @return An array of digits split at occurrences of delimiter
	 */
	public static final int[] split(String string, CharSequence delimiter) {
		if (string == null || string.length() <= 0) {
			throw new IllegalArgumentException("NULL or empty String argument is not allowed.");
		}
		// Quoting makes delimiters such as "." or "|" match literally rather than as regex syntax.
		final String quote = Pattern.quote(delimiter.toString());
		// A leading run of delimiters is stripped; otherwise split would yield an empty first
		// token that parseInt rejects. For example, ",1, 2 ,3" gives [1, 2, 3].
		final String[] strs = string.replaceAll(String.format("^(\\s*%1$s\\s*)+|(\\s*%1$s\\s)+$", quote), "")
				.split(String.format("\\s*%1$s\\s*", quote));
		final int[] array = new int[strs.length];
		for (int i = 0; i < strs.length; i++) {
			// Trailing empty tokens are dropped by String.split, but an empty inner field such as
			// "1,,2" or a non-numeric token throws NumberFormatException.
			array[i] = Integer.parseInt(strs[i]);
		}
		return array;
	}

	/**
	 * Sorts the specified array of numbers into ascending or descending order.
	 * <pre>
	 * Utilities.sort(array, true);
	 * </pre>
	 * <pre>
	 * private int[] sorted(int[] array, boolean ascending) {
	 * 	int[] a = (int[]) array.clone();
	 * 	Utilities.sort(a, ascending);
	 * 	return a;
	 * }
	 * </pre>
	 * @param array The specified array of numbers to be sorted
	 * @param ascending True if the specified array should be sorted into ascending order
	 */
	public static final void sort(int[] array, boolean ascending) {
		// Sorts in place by comparing every pair, O(n²). [3, 1, 2] with ascending false becomes
		// [3, 2, 1].
		if (ascending) {
			for (int i = 0; i < array.length - 1; i++) {
				for (int j = i + 1; j < array.length; j++) {
					int a = array[i];
					int b = array[j];
					if (a > b) {
						array[i] = b;
						array[j] = a;
					}
				}
			}
		} else {
			for (int i = 0; i < array.length - 1; i++) {
				for (int j = i + 1; j < array.length; j++) {
					int a = array[i];
					int b = array[j];
					if (a < b) {
						array[i] = b;
						array[j] = a;
					}
				}
			}
		}
	}

	/**
	 * Sorts the specified two-dimensional array of numbers into ascending or descending order.
	 * @param array The specified two-dimensional array to be sorted.
	 * @param keyRow Index of the first-dimensional array.
	 * @param ascending True if the specified array of numbers should be sorted into ascending order.
	 * @throws ArrayIndexOutOfBoundsException When lengths of second-dimensional arrays are varied.
	 * 或 keyRow 超出長度範圍；
	 */
	public static final void sortHorizontal(int[][] array, int keyRow, boolean ascending) throws ArrayIndexOutOfBoundsException {
		// Row keyRow is the key. Whole columns, element i of every row, are swapped together
		// so the rows stay aligned. For example, {{3,1,2},{30,10,20}} with key row 0 ascending
		// becomes {{1,2,3},{10,20,30}}. An empty outer array always fails this check.
		if (keyRow >= array.length || keyRow < 0) {
			throw new ArrayIndexOutOfBoundsException("keyRow (first-dimensional index) can not be less than 0 or greater than or equals to the length of the first-dimensional array.");
		}
		// Lengths are checked before any swap, so a mismatch throws with the array unchanged.
		for (int i = 1; i < array.length; i++) {
			if (array[i].length != array[0].length) {
				throw new ArrayIndexOutOfBoundsException("Length of each second-dimensional array must be the same.");
			}
		}
		int i, j, k;
		if (ascending) {
			for (i = 0; i < array[keyRow].length - 1; i++) {
				for (j = i + 1; j < array[keyRow].length; j++) {
					if (array[keyRow][i] > array[keyRow][j]) {
						for (k = 0; k < array.length; k++) {
							int a = array[k][i];
							array[k][i] = array[k][j];
							array[k][j] = a;
						}
					}
				}
			}
		} else {
			for (i = 0; i < array[keyRow].length - 1; i++) {
				for (j = i + 1; j < array[keyRow].length; j++) {
					if (array[keyRow][i] < array[keyRow][j]) {
						for (k = 0; k < array.length; k++) {
							int a = array[k][i];
							array[k][i] = array[k][j];
							array[k][j] = a;
						}
					}
				}
			}
		}
	}

	/**
	 * Sorts the specified two-dimensional array of numbers into ascending or descending order.
	 * <pre>
	 * A[i][0]=11;   A[i][1]=10;  A[i][2]=22;
	 * A[i][0]=33;   A[i][1]=20;  A[i][2]=22;
	 * A[i][0]=11;   A[i][1]=0;   A[i][2]=22;
	 * </pre>
	 * 以上方例子來說，以 ascending = true 進行排序，指定直方的 index 從 0 開始（key 值從左往右），這時資料會是：
	 * <pre>
	 * A[i][0]=11;   A[i][1]=10;  A[i][2]=22;
	 * A[i][0]=11;   A[i][1]=0;   A[i][2]=22;
	 * A[i][0]=33;   A[i][1]=20;  A[i][2]=22;
	 * </pre>
	 * @param array The specified two-dimensional array to be sorted.
	 * @param keyColumn Index of the second-dimensional array.
	 * @param ascending True if the specified array of numbers should be sorted into ascending order.
	 * @throws ArrayIndexOutOfBoundsException If keyColumn is greater than or equals to the length of a row of array or less than 0.
	 */
	public static final void sortVertical(int[][] array, int keyColumn, boolean ascending) throws ArrayIndexOutOfBoundsException {
		// Every row must have an element at index keyColumn, because that element is the key.
		if (keyColumn >= array[0].length || keyColumn < 0) {
			throw new ArrayIndexOutOfBoundsException("keyColumn (second-dimensional index) can not be less than 0 or greater than or equals to the length of the second-dimensional array.");
		}
		int i, j, k;
		if (ascending) {
			for (i = 0; i < array.length - 1; i++) {
				for (j = i + 1; j < array.length; j++) {
					if (array[i][keyColumn] > array[j][keyColumn]) {
						// Row contents are swapped element by element, so the row array objects
						// stay in place and only their values move.
						for (k = 0; k < array[i].length; k++) {
							int a = array[i][k];
							array[i][k] = array[j][k];
							array[j][k] = a;
						}
					}
				}
			}
		} else {
			for (i = 0; i < array.length - 1; i++) {
				for (j = i + 1; j < array.length; j++) {
					if (array[i][keyColumn] < array[j][keyColumn]) {
						for (k = 0; k < array[i].length; k++) {
							int a = array[i][k];
							array[i][k] = array[j][k];
							array[j][k] = a;
						}
					}
				}
			}
		}
	}

	/**
	 * Controls the availability of arrays of views.
	 * @param oldViews Array of views to be switched off.
	 * @param newViews Array of views to be switched on.
	 * @param isReversed Whether to have newViews enabled.
	 * 依陣列索引值順序切換檢視項目的可用性。
	 */
	public static final void switchActiveViews(boolean isReversed, View[] oldViews, View[] newViews) {
		// false enables oldViews and disables newViews, and true does the reverse.
		if (!isReversed) {
			for (int i = 0; i < oldViews.length; i++) {
				oldViews[i].setEnabled(true);
			}
			for (int i = 0; i < newViews.length; i++) {
				newViews[i].setEnabled(false);
			}
		} else {
			for (int i = 0; i < oldViews.length; i++) {
				oldViews[i].setEnabled(false);
			}
			for (int i = 0; i < newViews.length; i++) {
				newViews[i].setEnabled(true);
			}
		}
	}

	/**
	 * Each view must be a LinearLayout whose children are all TextViews, or the casts throw
	 * ClassCastException. The text size is in pixels.
	 */
	public static final void resetBallWidth(View[] views, int width, int defaultTextSize) {
		for (int i = 0; i < views.length; i++) {
			LinearLayout linear = (LinearLayout) views[i];
			int count = linear.getChildCount();
			for (int j = 0; j < count; j++) {
				TextView text = (TextView) linear.getChildAt(j);
				text.setLayoutParams(new LinearLayout.LayoutParams(width, width));
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
			}
		}
	}

	public static final void resetBallWidth(View[][] views, int width, int defaultTextSize) {
		for (int i = 0; i < views.length; i++) {
			resetBallWidth(views[i], width, defaultTextSize);
		}
	}

	/**
	 * Adds an array of ball views to a table, starting a new row after every ballsPerRow views.
	 * @param context A handle to the underlying context.
	 * @param vertical A TableLayout that stacks multiple rows of balls.
	 * @param views Array of ball views.
	 * @param ballsPerRow Number of views in each row.
	 * @param gravity Gravity of each row.
	 */
	public static final void displayBallsTable(Context context, TableLayout vertical, View[] views, int ballsPerRow, int gravity) {
		if (vertical == null || views == null || views.length == 0 || ballsPerRow <= 0) {
			return;
		}

		TableRow horizontal = new TableRow(context);
		horizontal.setGravity(gravity);
		for (int i = 0; i < views.length; i++) {
			// A view can have only one parent, and addView throws IllegalStateException otherwise.
			// Detaching it first lets the same ball views be laid out again.
			ViewGroup oldHorizontal = (ViewGroup) views[i].getParent();
			if (oldHorizontal != null) {
				oldHorizontal.removeView(views[i]);
			}
			horizontal.addView(views[i]);
			// A new row starts only when another view follows, so there is never an empty trailing
			// row. For example, 7 views at 3 per row give rows of 3, 3 and 1, and 6 views give 3
			// and 3.
			if (i % ballsPerRow == ballsPerRow - 1 && i + 1 < views.length) {
				vertical.addView(horizontal);
				horizontal = new TableRow(context);
				horizontal.setGravity(gravity);
			}
		}
		// The last row, possibly partly filled, is always added.
		vertical.addView(horizontal);
	}

	/**
	 * Adds an array of ball views to a table with left-aligned rows.
	 * @param context A handle to the underlying context.
	 * @param vertical A TableLayout that stacks multiple rows of balls.
	 * @param views Array of ball views.
	 */
	public static final void displayBallsTable(Context context, TableLayout vertical, View[] views, int ballsPerRow) {
		displayBallsTable(context, vertical, views, ballsPerRow, Gravity.LEFT);
	}

	/**
	 * Adds each array of ball views to a table separately.
	 * @param context A handle to the underlying context.
	 * @param vertical A TableLayout that stacks multiple rows of balls.
	 * @param ballViews Two-dimensional array of ball views.
	 */
	public static final void displayBallsTable(Context context, TableLayout vertical, View[][] ballViews, int ballsPerRow, int gravity) {
		// Each inner array starts its own rows. With inner lengths 2 and 2 at 3 per row, this
		// gives rows 2 and 2, whereas displayBallsTableTogether gives 3 and 1.
		for (View[] views : ballViews)
			displayBallsTable(context, vertical, views, ballsPerRow, gravity);
	}

	/**
	 * Adds each array of ball views to a table separately with left-aligned rows.
	 * @param context A handle to the underlying context.
	 * @param vertical A TableLayout that stacks multiple rows of balls.
	 * @param ballViews Two-dimensional array of ball views.
	 */
	public static final void displayBallsTable(Context context, TableLayout vertical, View[][] ballViews, int ballsPerRow) {
		for (View[] views : ballViews)
			displayBallsTable(context, vertical, views, ballsPerRow, Gravity.LEFT);
	}

	/**
	 * Flattens two-dimensional array of ball views and adds them to a table together.
	 * @param context A handle to the underlying context.
	 * @param vertical A TableLayout that stacks multiple rows of balls.
	 * @param ballViews Two-dimensional array of ball views.
	 */
	public static final void displayBallsTableTogether(Context context, TableLayout vertical, View[][] ballViews, int ballsPerRow, int gravity) {
		if (vertical == null || ballViews == null || ballViews.length == 0 || ballsPerRow <= 0) {
			return;
		}

		int totalViewCounts = 0;
		for (int i = 0; i < ballViews.length; i++) {
			totalViewCounts += ballViews[i].length;
		}
		// The views are flattened in row-major order, so the order of the balls is kept across
		// inner arrays.
		View[] flattened = new View[totalViewCounts];
		for (int i = 0, currentIndex = 0; i < ballViews.length; i++) {
			for (int j = 0; j < ballViews[i].length; j++) {
				flattened[currentIndex] = ballViews[i][j];
				currentIndex++;
			}
		}
		displayBallsTable(context, vertical, flattened, ballsPerRow, gravity);
	}

	/**
	 * Flattens two-dimensional array of ball views and adds them to a table together with left-aligned rows.
	 * @param context A handle to the underlying context.
	 * @param vertical A TableLayout that stacks multiple rows of balls.
	 * @param ballViews Two-dimensional array of ball views.
	 */
	public static final void displayBallsTableTogether(Context context, TableLayout vertical, View[][] ballViews, int ballsPerRow) {
		displayBallsTableTogether(context, vertical, ballViews, ballsPerRow, Gravity.LEFT);
	}
	
	/**
	 * Stacks two-dimensional array of ball views into a vertical linear container.
	 * @param vertical The parent of the views to be displayed.
	 * @param views Two-dimensional array of ball views.
	 */
	private void displayBallsLinear(LinearLayout vertical, View[][] views) {
		for (View[] row : views)
			for (View ballView : row)
				vertical.addView(ballView);
	}

	/**
	 * Creates an array of ball views from the specified layout.
	 * @param context A handle to the underlying context.
	 * @param layoutId Id of the layout.
	 * @param length Length of an array
	 * @param backgroundIds An array of background the inflations.
	 * @param ballSize The ball size.
	 * @return An array of ball inflations.
	 */
	public static final View[] createListViews(Context context, int layoutId, int length, int[] backgroundIds, int ballSize) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		final View[] views = new View[length];
		for (int j = 0; j < length; j++) {
			// With a null root, the template root's own layout_ attributes are ignored, and its
			// children get explicit params below.
			LinearLayout linear = (LinearLayout) inflater.inflate(layoutId, null);
			int count = linear.getChildCount();
			for (int k = 0; k < count; k++) {
				TextView text = (TextView) linear.getChildAt(k);
				// backgroundIds needs at least as many entries as the template has children. The
				// text size is half the ball size in pixels, using integer division, so 80 or 81
				// both give 40.
				text.setBackgroundResource(backgroundIds[k]);
				text.setLayoutParams(new LinearLayout.LayoutParams(ballSize, ballSize));
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ballSize / 2);
			}
			views[j] = linear;
		}
		return views;
	}

	/**
	 * Creates two-dimensional array of ball views from the specified layout.
	 * @param context A handle to the underlying context.
	 * @param layoutId Id of the layout.
	 * @param rowLengths Lengths of each array in the two-dimensional array of ball views.
	 * @param rowBackgroundIds Indices of color of each array in the two-dimensional array of ball views.
	 * 哪一顆球是什麼顏色。
	 * @param ballSize The ball size.
	 * @return Two-dimensional array of ball inflations.
	 * 
	 * array[row index][column index];
	 */
	public static final View[][] createListViews(Context context, int layoutId, int[] rowLengths,
			int[][] rowBackgroundIds, int ballSize) {
		View[][] ballViews = new View[rowLengths.length][];
		for (int i = 0; i < rowLengths.length; i++) {
			// rowBackgroundIds must be at least as long as rowLengths, with row i supplying the
			// colors for every view in row i.
			ballViews[i] = createListViews(context, layoutId, rowLengths[i], rowBackgroundIds[i], ballSize);
		}
		return ballViews;
	}

	/**
	 * numbers[i][j][k] is written to child k of view [i][j]. The number arrays drive the
	 * loops, so the views must cover every index they reach.
	 */
	public static final void updateListViews(int[][][] numbers, View[][] ballViews) {
		for (int i = 0; i < numbers.length; i++) {
			for (int j = 0; j < numbers[i].length; j++) {
				LinearLayout row = (LinearLayout) ballViews[i][j];
				for (int k = 0; k < numbers[i][j].length; k++) {
					TextView column = (TextView) row.getChildAt(k);
					column.setText(Integer.toString(numbers[i][j][k]));
				}
			}
		}
	}

	/**
	 * Every tab is turned off and then the selected one is turned on, so exactly one is on.
	 * selectedTitle must be a key in arrayButtons.
	 */
	public static void switchTab(SparseArray<TabCategory> arrayButtons, int selectedTitle) {
		final int arraySize = arrayButtons.size();
		for (int i = 0; i < arraySize; i++) {
			arrayButtons.valueAt(i).turnOnOff(false);
		}
		arrayButtons.get(selectedTitle).turnOnOff(true);
	}

	public static void setTextViewContent(Context context, DisplayMetrics displayMetrics, TextView textView, int iconId, int dpValue,
			String text) {
		Resources res = context.getResources();
		Drawable icon = res.getDrawable(iconId);
		// The height is fixed at px and the width keeps the icon's aspect ratio. For example, 24
		// dp at density 2.0 gives 48 px, so an icon of intrinsic height 32 and width 64 gets
		// bounds of 96 by 48.
		float px = Math.round(dpValue * displayMetrics.density);
		icon.setBounds(0, 0, (int) (px / icon.getIntrinsicHeight() * icon.getIntrinsicWidth()), (int) (px));
		// setCompoundDrawables uses the bounds already set on the drawable, which is why setBounds
		// comes first.
		textView.setCompoundDrawables(icon, null, null, null);
		textView.setSelected(true);
		textView.setText(text);
	}

	/**
	 * true maps a drawable Id to a BALL_ code, and false maps a code back to its drawable. Unknown
	 * values fall back to red either way.
	 */
	public static int mapIdBallColor(int oriId, boolean toCode) {
		if (toCode) {
			switch (oriId) {
			case R.drawable.lotto_ball_blue:
				return BALL_BLUE;
			case R.drawable.lotto_ball_green:
				return BALL_GREEN;
			case R.drawable.lotto_ball_yellow:
				return BALL_YELLOW;
			case R.drawable.lotto_ball_purple:
				return BALL_PURPLE;
			case R.drawable.lotto_ball_orange:
				return BALL_ORANGE;
			case R.drawable.lotto_ball_silver:
				return BALL_SILVER;
			case R.drawable.lotto_ball_red:
			default:
				return BALL_RED;
			}
		} else {
			switch (oriId) {
			case Utilities.BALL_BLUE:
				return R.drawable.lotto_ball_blue;
			case Utilities.BALL_GREEN:
				return R.drawable.lotto_ball_green;
			case Utilities.BALL_PURPLE:
				return R.drawable.lotto_ball_purple;
			case Utilities.BALL_ORANGE:
				return R.drawable.lotto_ball_orange;
			case Utilities.BALL_SILVER:
				return R.drawable.lotto_ball_silver;
			case Utilities.BALL_YELLOW:
				return R.drawable.lotto_ball_yellow;
			case Utilities.BALL_RED:
			default:
				return R.drawable.lotto_ball_red;
			}
		}
	}

	/**
	 * true always gives STAR_GOLD and false always gives the gold star drawable, whatever oriId
	 * is.
	 */
	public static int mapIdStarColor(int oriId, boolean toCode) {
		if (toCode) {
			return STAR_GOLD;
		} else {
			switch (oriId) {
			case Utilities.STAR_GOLD:
			default:
				return R.drawable.lotto_star_gold;
			}
		}
	}
}
