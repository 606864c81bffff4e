/*
 * Checks Utilities on plain data and on views. It builds ball views, lays them into table rows and
 * moves them to another table, then refreshes their numbers and sizes. It also sorts rows on a
 * column and checks the text and color-id round trips that records are stored with.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Utilities rules the pickers' tabs rest on: ball tables and the records' stored form. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesBallsTest {
	/**
	 * Returns how many cells each row of the table holds, one entry per row.
	 */
	static int[] rowSizes(TableLayout table) {
		int[] sizes = new int[table.getChildCount()];
		for (int i = 0; i < sizes.length; i++)
			sizes[i] = ((ViewGroup) table.getChildAt(i)).getChildCount();
		return sizes;
	}

	@Test
	public void ballTablesBreakRowsAndTakeViewsAgain() {
		Context context = RuntimeEnvironment.getApplication();
		View[][] balls = Utilities.createListViews(context, R.layout.template_rotators,
				new int[]{5, 2}, new int[][]{{R.drawable.lotto_ball_blue}, {R.drawable.lotto_ball_red}}, 40);
		TextView first = (TextView) ((LinearLayout) balls[0][0]).getChildAt(0);
		// The text size comes out at half of the 40 passed as the ball width, which is 20.
		assertEquals(40, first.getLayoutParams().width);
		assertEquals(20, (int) first.getTextSize());

		TableLayout apart = new TableLayout(context);
		Utilities.displayBallsTable(context, apart, balls, 3);
		// 7 balls in two kinds at 3 per row: the 5 of the first kind fill rows of 3 and 2, and the
		// 2 of the second kind start a row of their own.
		assertArrayEquals(new int[]{3, 2, 2}, rowSizes(apart));
		// The same views move to a new table, as a recycled record row does.
		TableLayout together = new TableLayout(context);
		Utilities.displayBallsTableTogether(context, together, balls, 7);
		assertArrayEquals(new int[]{7}, rowSizes(together));
		// A view has only one parent at a time, so the old rows end empty once the views have
		// moved.
		assertArrayEquals(new int[]{0, 0, 0}, rowSizes(apart));

		// Values are indexed by kind, then by ball, then hold a single number, so ball 1 of kind 1
		// gets 7.
		Utilities.updateListViews(new int[][][]{{{1}, {2}, {3}, {4}, {5}}, {{6}, {7}}}, balls);
		assertEquals("7", ((TextView) ((LinearLayout) balls[1][1]).getChildAt(0)).getText().toString());
		// Passing 60 also makes the ball 60 high; the 30 is not checked here.
		Utilities.resetBallWidth(balls, 60, 30);
		assertEquals(60, first.getLayoutParams().height);
	}

	@Test
	public void sortVerticalKeysOnAColumnOfEachRow() {
		int[][] rows = {{5, 9, 2, 7, 4, 1}, {3, 8, 6, 1, 0, 2}};
		// Sorting on column 4 in ascending order puts the row with 0 there ahead of the row with
		// 4, which swaps the two rows.
		Utilities.sortVertical(rows, 4, true);
		assertArrayEquals(new int[]{3, 8, 6, 1, 0, 2}, rows[0]);
		try {
			// Column 6 is past the end of the six-element rows, so the call throws and leaves the
			// rows as they were.
			Utilities.sortVertical(rows, 6, false);
			fail();
		} catch (ArrayIndexOutOfBoundsException e) {
			assertArrayEquals(new int[]{3, 8, 6, 1, 0, 2}, rows[0]);
		}
	}

	@Test
	public void recordsStoredFormRoundTrips() {
		assertEquals("4,17,9", Utilities.join(",", 4, 17, 9));
		// The leading empty piece and the spaces around the numbers leave no trace in the result.
		assertArrayEquals(new int[]{4, 17, 9}, Utilities.split(", 4 ,17,9", ","));
		int[] balls = {R.drawable.lotto_ball_blue, R.drawable.lotto_ball_green, R.drawable.lotto_ball_yellow,
				R.drawable.lotto_ball_purple, R.drawable.lotto_ball_orange, R.drawable.lotto_ball_silver,
				R.drawable.lotto_ball_red};
		for (int ball : balls)
			assertEquals(ball, Utilities.mapIdBallColor(Utilities.mapIdBallColor(ball, true), false));
		// The gold star has no stored form of its own and comes back as the red ball.
		assertEquals(R.drawable.lotto_ball_red, Utilities.mapIdBallColor(
				Utilities.mapIdBallColor(R.drawable.lotto_star_gold, true), false));
	}
}
