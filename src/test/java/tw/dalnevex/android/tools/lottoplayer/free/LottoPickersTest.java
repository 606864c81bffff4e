/*
 * Robolectric tests for the LottoPickers screen and its tabs (rotators, hitters, include/exclude,
 * records and statistics), driven by the intent from game(). That intent describes two sectors: 5
 * distinct balls from 1-69 and 1 ball from 1-26. Tests set inputs and read results through the
 * activity's package-visible fields, such as numbersIncluded, numbersExcluded, array_list_records,
 * currentCount, statisticsNumbers and ballWidth, and drive everything else by clicking views. Tab
 * switches post work to the main looper, so tab() and idle() drain it before views are looked up.
 * The helpers balls() and record() turn tables and stored records into plain lists and arrays for
 * the assertions.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/** LottoPickers with 5 of 1-69 (distinct) plus 1 of 1-26. */
@RunWith(RobolectricTestRunner.class)
public class LottoPickersTest {
	/**
	 * Each "ballsN" array lists the count, first number, last number, a flag, the ball drawable
	 * and the star drawable. In this file's data the flag is 1 for sectors drawn without repeats
	 * and 0 for the repeatable digits in reversedAndRepeatable.
	 */
	static Intent game() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LottoPickers.class);
		intent.putExtra("lotto_type", "test_game");
		intent.putExtra("lotto_logo", R.drawable.flag_custom);
		intent.putExtra("lotto_name", "Test Ball");
		intent.putExtra("lotto_rule", "<p>5 of 1-69 and 1 of 1-26</p>");
		intent.putExtra("count_in_row", 6);
		intent.putExtra("width_division", 7);
		intent.putExtra("ball_kinds", 2);
		intent.putExtra("balls0", new int[]{5, 1, 69, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold});
		intent.putExtra("balls1", new int[]{1, 1, 26, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold});
		return intent;
	}

	/**
	 * Runs every task queued on the main looper, such as fragment transactions and posted view
	 * updates, so that their results are visible.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Idling after the click makes sure the tab's fragment is attached before the test searches
	 * for its views.
	 */
	static void tab(LottoPickers a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/** The first TextView of every ball in the table's rows, in order. */
	static List<TextView> balls(View table) {
		List<TextView> list = new ArrayList<>();
		ViewGroup t = (ViewGroup) table;
		// Every ball is expected to be a LinearLayout with its number TextView first, so a row
		// holding any other view would throw a ClassCastException here.
		for (int i = 0; i < t.getChildCount(); i++) {
			if (!(t.getChildAt(i) instanceof ViewGroup)) continue; // a divider
			ViewGroup row = (ViewGroup) t.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++)
				list.add((TextView) ((LinearLayout) row.getChildAt(j)).getChildAt(0));
		}
		return list;
	}

	/**
	 * A record is a map whose "numbers" entry holds one int array per sector, for example [0] with
	 * five numbers and [1] with one for game().
	 */
	static int[][] record(LottoPickers a, int i) {
		return (int[][]) a.array_list_records.get(i).get("numbers");
	}

	@Test
	public void rotatorsDrawValidSetRecordAndCountIt() {
		LottoPickers a = Robolectric.buildActivity(LottoPickers.class, game()).setup().get();
		idle();
		// excluded holds 1..63 without 7, which is 62 values. With 7 included, sector 0 is left
		// with 7 and 64..69, seven candidates for five slots. So every drawn number must be one of
		// those, and 7 must be among them.
		int[] excluded = new int[62];
		for (int n = 1, k = 0; n <= 63; n++)
			if (n != 7) excluded[k++] = n;
		// The include and exclude arrays are written straight into the fields, without going
		// through the include/exclude tab.
		a.numbersIncluded[0] = new int[]{7};
		a.numbersExcluded[0] = excluded;
		a.findViewById(R.id.button_rotate_numbers).performClick();

		assertEquals(1, a.array_list_records.size());
		assertEquals(1, a.currentCount);
		int[][] set = record(a, 0);
		HashSet<Integer> distinct = new HashSet<>();
		for (int n : set[0]) {
			assertTrue(n == 7 || (n >= 64 && n <= 69));
			distinct.add(n);
		}
		assertEquals(5, distinct.size());
		assertTrue(distinct.contains(7));
		assertEquals(1, set[1].length);
		assertTrue(set[1][0] >= 1 && set[1][0] <= 26);
		// statisticsNumbers is indexed by sector, then by number minus one, so [0][6] belongs to
		// number 7, and its [1] entry is the draw count, here 1 after a single rotation.
		assertEquals(1, a.statisticsNumbers[0][6][1]);
		// The rotated table shows sector 0's five numbers and then sector 1's one number, in the
		// same order as the stored record.
		List<TextView> shown = balls(a.findViewById(R.id.table_balls_rotated));
		assertEquals(6, shown.size());
		for (int i = 0; i < 5; i++)
			assertEquals(Integer.toString(set[0][i]), shown.get(i).getText().toString());
		assertEquals(Integer.toString(set[1][0]), shown.get(5).getText().toString());
	}

	@Test
	public void hittersRecordFullSetAndRearrangeStartsOver() {
		LottoPickers a = Robolectric.buildActivity(LottoPickers.class, game()).setup().get();
		tab(a, R.id.tab_hitters);
		ViewGroup sectors = a.findViewById(R.id.linear_balls_all);
		// Each sector view in linear_balls_all lists every ball in its range, so there are 69 for
		// sector 0 and 26 for sector 1. A ball's text stays empty until it is hit.
		List<TextView> range0 = balls(sectors.getChildAt(0).findViewById(R.id.table_excluded_numbers));
		List<TextView> range1 = balls(sectors.getChildAt(1).findViewById(R.id.table_excluded_numbers));
		assertEquals(69, range0.size());
		assertEquals(26, range1.size());
		// The results table has one slot per ball to pick: 5 plus 1.
		List<TextView> results = balls(a.findViewById(R.id.table_balls_hit));
		assertEquals(6, results.size());

		// Six balls are hit in sector 0, which takes only five. The sixth stays empty, as checked
		// further down. Hitting ball 0 again adds nothing, so no record exists yet.
		for (int i = 0; i < 6; i++)
			((View) range0.get(i).getParent()).performClick();
		((View) range0.get(0).getParent()).performClick();
		assertEquals(0, a.array_list_records.size());
		((View) range1.get(3).getParent()).performClick();
		assertEquals(1, a.array_list_records.size());
		assertEquals(1, a.currentCount);
		int[][] set = record(a, 0);
		for (int i = 0; i < 5; i++) {
			// The i-th ball hit reveals the i-th number of the record, and the same number fills
			// the i-th result slot.
			assertEquals(range0.get(i).getText().toString(), Integer.toString(set[0][i]));
			assertEquals(results.get(i).getText().toString(), Integer.toString(set[0][i]));
		}
		assertEquals("", range0.get(5).getText().toString());
		assertEquals(range1.get(3).getText().toString(), Integer.toString(set[1][0]));

		// Rearranging clears both the result slots and the revealed balls. A fresh five-plus-one
		// round of hits then adds a second record.
		a.findViewById(R.id.button_rearrange_numbers).performClick();
		assertEquals("", results.get(0).getText().toString());
		assertEquals("", range0.get(0).getText().toString());
		for (int i = 0; i < 5; i++)
			((View) range0.get(i).getParent()).performClick();
		((View) range1.get(0).getParent()).performClick();
		assertEquals(2, a.array_list_records.size());
	}

	@Test
	public void includeExcludeReachActivityWhenLeftAndSteerHitters() {
		LottoPickers a = Robolectric.buildActivity(LottoPickers.class, game()).setup().get();
		tab(a, R.id.tab_include_exclude);
		ViewGroup tables = a.findViewById(R.id.linear_include_exclude);
		// Sector 0 in, sector 0 out, sector 1 in, sector 1 out; each ball's id is its number.
		assertEquals(4, tables.getChildCount());
		// Ball views in these tables use their number as the view id, so findViewById(7) is ball
		// 7.
		tables.getChildAt(0).findViewById(7).performClick();
		tables.getChildAt(1).findViewById(8).performClick();
		tables.getChildAt(3).findViewById(2).performClick();
		// The choices reach the activity's arrays only when the tab is left, so they are still
		// null here.
		assertEquals(null, a.numbersIncluded[0]);

		tab(a, R.id.tab_hitters);
		assertArrayEquals(new int[]{7}, a.numbersIncluded[0]);
		assertArrayEquals(new int[]{8}, a.numbersExcluded[0]);
		// A sector with nothing included gets an empty array, not null, once the tab is left.
		assertArrayEquals(new int[0], a.numbersIncluded[1]);
		assertArrayEquals(new int[]{2}, a.numbersExcluded[1]);
		// Included number 7 is already placed in the first hit slot when the hitters tab opens.
		assertEquals("7", balls(a.findViewById(R.id.table_balls_hit)).get(0).getText().toString());
	}

	@Test
	public void recordsReorderDeleteClearAndSurviveRecreation() {
		ActivityController<LottoPickers> c = Robolectric.buildActivity(LottoPickers.class, game()).setup();
		LottoPickers a = c.get();
		idle();
		for (int i = 0; i < 3; i++)
			a.findViewById(R.id.button_rotate_numbers).performClick();
		// By default the newest record comes first, so index 2 is the oldest of the three
		// rotations.
		int[][] oldest = record(a, 2), newest = record(a, 0);
		tab(a, R.id.tab_records);
		ListView list = a.findViewById(R.id.list_records);
		assertEquals(3, list.getAdapter().getCount());

		a.findViewById(R.id.radio_order_time_asc).performClick();
		assertEquals(LottoPickersFragmentRecords.RECORDS_ORDER_TIME_ASC, a.records_order_time);
		// Identity is compared: ascending time order moves the same array object to the front, it
		// does not copy it.
		assertTrue(record(a, 0) == oldest);
		a.findViewById(R.id.radio_order_numbers_asc).performClick();
		View row = list.getAdapter().getView(0, null, list);
		List<TextView> shown = balls(row.findViewById(R.id.table_records));
		// Under numbers-ascending order, the row shows the record's numbers sorted. The test
		// builds the expected order with Utilities.copySort.
		int[] sorted = Utilities.copySort(oldest[0], false);
		for (int i = 0; i < 5; i++)
			assertEquals(Integer.toString(sorted[i]), shown.get(i).getText().toString());
		assertEquals("1", ((TextView) row.findViewById(R.id.text_no)).getText().toString());

		// The view with id 1 in the second row deletes that record. With the oldest first, the
		// middle record goes, and the newest moves to index 1.
		list.getAdapter().getView(1, null, list).findViewById(1).performClick();
		assertEquals(2, a.array_list_records.size());
		assertTrue(record(a, 1) == newest);

		// Destroying the activity and building a new one must restore the records, both order
		// choices and each record's per-sector ball backgrounds. Here [1] is sector 1's red ball.
		c.pause().stop().destroy();
		ActivityController<LottoPickers> cb = Robolectric.buildActivity(LottoPickers.class, game()).setup();
		LottoPickers b = cb.get();
		assertEquals(2, b.array_list_records.size());
		assertArrayEquals(newest[0], record(b, 1)[0]);
		assertEquals(LottoPickersFragmentRecords.RECORDS_ORDER_TIME_ASC, b.records_order_time);
		assertEquals(LottoPickersFragmentRecords.RECORDS_ORDER_NUMBERS_ASC, b.records_order_numbers);
		assertEquals(R.drawable.lotto_ball_red, ((int[]) b.array_list_records.get(0).get("backgrounds"))[1]);
		idle();
		tab(b, R.id.tab_records);
		// The help dialog pauses the pickers without stopping them.
		cb.pause().resume();
		// Clear empties the list, and a later fresh activity also starts with none, so the clear
		// is stored as well.
		b.findViewById(R.id.button_clear).performClick();
		assertEquals(0, ((ListView) b.findViewById(R.id.list_records)).getAdapter().getCount());
		cb.pause().stop().destroy();
		assertEquals(0, Robolectric.buildActivity(LottoPickers.class, game()).setup().get().array_list_records.size());
	}

	@Test
	public void statisticsCountSortAndReset() {
		LottoPickers a = Robolectric.buildActivity(LottoPickers.class, game()).setup().get();
		tab(a, R.id.tab_statistics);
		tab(a, R.id.tab_rotators);
		// Including five numbers fixes sector 0's draw completely, and 26 fixes sector 1. Over the
		// two rotations, 10 and 26 are drawn twice and the rest at most once.
		a.numbersIncluded[0] = new int[]{10, 20, 30, 40, 50};
		a.numbersIncluded[1] = new int[]{26};
		a.findViewById(R.id.button_rotate_numbers).performClick();
		a.numbersIncluded[0] = new int[]{10, 21, 31, 41, 51};
		a.findViewById(R.id.button_rotate_numbers).performClick();
		tab(a, R.id.tab_statistics);
		TextView count = a.findViewById(R.id.text_count_generated);
		assertEquals("2", count.getText().toString());
		ViewGroup table = a.findViewById(R.id.table_statistics);
		// 69 balls of sector 0 at 7 a row make 10 rows; sector 1 starts a new row.
		LinearLayout first = (LinearLayout) ((ViewGroup) table.getChildAt(0)).getChildAt(0);
		// Sector 0's 69 balls fill rows 0-9, with the last row holding 6. Sector 1's 26 balls take
		// rows 10-13, and 26 = 3*7 + 5 puts ball 26 at row 13, index 4.
		LinearLayout last = (LinearLayout) ((ViewGroup) table.getChildAt(13)).getChildAt(4);
		assertEquals("1", ((TextView) first.getChildAt(0)).getText().toString());
		assertEquals("26", ((TextView) last.getChildAt(0)).getText().toString());
		assertEquals("2", ((TextView) last.getChildAt(1)).getText().toString());

		// Sorting by count moves number 10, drawn twice, into the first cell. Sorting by number
		// puts 1, never drawn, back there.
		a.findViewById(R.id.radio_sort_count).performClick();
		assertEquals("10", ((TextView) first.getChildAt(0)).getText().toString());
		assertEquals("2", ((TextView) first.getChildAt(1)).getText().toString());
		a.findViewById(R.id.radio_sort_number).performClick();
		assertEquals("1", ((TextView) first.getChildAt(0)).getText().toString());
		assertEquals("0", ((TextView) first.getChildAt(1)).getText().toString());

		// Reset zeroes the shown total, each ball's shown count and the counts in
		// statisticsNumbers. For example, [0][9] is number 10.
		a.findViewById(R.id.button_count_reset).performClick();
		assertEquals("0", count.getText().toString());
		assertEquals("0", ((TextView) last.getChildAt(1)).getText().toString());
		assertEquals(0, a.statisticsNumbers[0][9][1]);
	}

	@Test
	public void menuItemsStartHelpOrFinishWithResultCodes() {
		LottoPickers a = Robolectric.buildActivity(LottoPickers.class, game()).setup().get();
		// Help starts DialogHelpLottopickers and leaves the pickers running.
		shadowOf(a).clickMenuItem(R.id.menu_item_help);
		Intent help = shadowOf(a).getNextStartedActivity();
		assertEquals(DialogHelpLottopickers.class.getName(), help.getComponent().getClassName());
		assertFalse(a.isFinishing());

		// Each pair is a menu item and the result code it must finish with: home gives 8, quit 9
		// and back 7. Each item gets a fresh activity because the first one finishes.
		int[][] codes = {{R.id.menu_item_home, 8}, {R.id.menu_item_quit, 9}, {R.id.menu_item_back, 7}};
		for (int[] code : codes) {
			LottoPickers b = Robolectric.buildActivity(LottoPickers.class, game()).setup().get();
			shadowOf(b).clickMenuItem(code[0]);
			assertEquals(code[1], shadowOf(b).getResultCode());
			assertTrue(b.isFinishing());
		}
	}

	@Test
	public void rotationRelaysScreenAndBallWidths() {
		ActivityController<LottoPickers> c = Robolectric.buildActivity(LottoPickers.class, game()).setup();
		LottoPickers a = c.get();
		// Every tab is visited so that each page exists before the configuration change, ending on
		// the rotators.
		tab(a, R.id.tab_hitters);
		tab(a, R.id.tab_include_exclude);
		tab(a, R.id.tab_records);
		tab(a, R.id.tab_statistics);
		tab(a, R.id.tab_rotators);
		int portraitWidth = a.ballWidth;
		View frame = a.findViewById(R.id.frame_content);

		RuntimeEnvironment.setQualifiers("+land");
		// configurationChange delivers the new configuration to the running activity. The ball
		// width is computed again and applied to the rotated balls.
		c.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
		idle();
		assertNotEquals(portraitWidth, a.ballWidth);
		assertEquals(a.ballWidth, balls(a.findViewById(R.id.table_balls_rotated)).get(0).getLayoutParams().width);
		// In landscape the content frame is placed after the tab column, and in portrait it is
		// placed below the tabs.
		assertEquals(R.id.tab_rotators, ((ConstraintLayout.LayoutParams) frame.getLayoutParams()).startToEnd);

		RuntimeEnvironment.setQualifiers("+port");
		c.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
		idle();
		assertEquals(portraitWidth, a.ballWidth);
		assertEquals(R.id.tab_rotators, ((ConstraintLayout.LayoutParams) frame.getLayoutParams()).topToBottom);

		// A change the manifest does not take recreates the screen: one tab page, the rotators.
		tab(a, R.id.tab_records);
		// Recreation keeps only the rotators page, even though the records tab was open.
		c.recreate();
		idle();
		List<Fragment> pages = c.get().getSupportFragmentManager().getFragments();
		assertEquals(1, pages.size());
		assertTrue(pages.get(0) instanceof LottoPickersFragmentRotators);
	}

	/** 3 distinct of 10..3 (ends reversed), then 3 digits 0-9 each drawn alone. */
	static Intent reversedAndRepeatable() {
		Intent intent = game();
		intent.putExtra("balls0", new int[]{3, 10, 3, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold});
		intent.putExtra("balls1", new int[]{3, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold});
		return intent;
	}

	@Test
	public void reversedRangeGivesTheSameBallsInEveryTab() {
		LottoPickers a = Robolectric.buildActivity(LottoPickers.class, reversedAndRepeatable()).setup().get();
		tab(a, R.id.tab_statistics);
		List<TextView> stats = balls(a.findViewById(R.id.table_statistics));
		// Sector 0 runs from 3 to 10 (8 balls) and sector 1 from 0 to 9 (10 balls). Both are
		// listed in rising order, even though sector 0's ends are given reversed.
		assertEquals(8 + 10, stats.size());
		assertEquals("3", stats.get(0).getText().toString());
		assertEquals("10", stats.get(7).getText().toString());
		tab(a, R.id.tab_include_exclude);
		ViewGroup tables = a.findViewById(R.id.linear_include_exclude);
		// There are only two tables here, against four for game(), and the first lists sector 0
		// from 3 to 10.
		assertEquals(2, tables.getChildCount());
		List<TextView> in = balls(tables.getChildAt(0).findViewById(R.id.table_excluded_numbers));
		assertEquals("3", in.get(0).getText().toString());
		assertEquals("10", in.get(7).getText().toString());
	}

	@Test
	public void repeatableSectorTakesOneHitPerPosition() {
		LottoPickers a = Robolectric.buildActivity(LottoPickers.class, reversedAndRepeatable()).setup().get();
		tab(a, R.id.tab_hitters);
		ViewGroup sectors = a.findViewById(R.id.linear_balls_all);
		List<TextView> range0 = balls(sectors.getChildAt(0).findViewById(R.id.table_excluded_numbers));
		List<TextView> range1 = balls(sectors.getChildAt(1).findViewById(R.id.table_excluded_numbers));
		// 30 balls are 3 digit positions of 10 digits each. The expected digits below show get(0),
		// get(10) and get(29) filling positions 0, 1 and 2.
		assertEquals(30, range1.size());
		for (int i = 0; i < 3; i++)
			((View) range0.get(i).getParent()).performClick();
		((View) range1.get(0).getParent()).performClick();
		((View) range1.get(1).getParent()).performClick(); // position 1 is already hit
		((View) range1.get(10).getParent()).performClick();
		// Only two positions are filled after the repeated hit, so the set is not yet recorded.
		assertEquals(0, a.array_list_records.size());
		((View) range1.get(29).getParent()).performClick();
		assertEquals(1, a.array_list_records.size());
		int[] digits = record(a, 0)[1];
		assertEquals(range1.get(0).getText().toString(), Integer.toString(digits[0]));
		assertEquals(range1.get(10).getText().toString(), Integer.toString(digits[1]));
		assertEquals(range1.get(29).getText().toString(), Integer.toString(digits[2]));
		for (int n : record(a, 0)[0])
			assertTrue(n >= 3 && n <= 10);
	}

	@Test
	public void hitterTakesIncludesShutsExcludesAndStartsAfreshOnReapply() {
		LottoPickers a = Robolectric.buildActivity(LottoPickers.class, game()).setup().get();
		// Judging from the assertions, this hitter fills two numbers chosen from 1 to 5.
		ListenerNumbersHitter hitter = new ListenerNumbersHitter(a, 2, 1, 5, R.drawable.lotto_ball_blue);
		int[] result = hitter.getNumbersResult();
		// Including 3 fills the first slot at once. Excluding 1 and 2 hides their balls, so the
		// last pick must be 4 or 5.
		hitter.applyInclusionExclusion(new int[]{3}, new int[]{1, 2});
		assertEquals(3, result[0]);
		assertFalse(hitter.isSectionFinished());
		View[] range = hitter.getBallsRange();
		for (View ball : range) {
			String text = ((TextView) ((LinearLayout) ball).getChildAt(0)).getText().toString();
			if (ball.getVisibility() != View.VISIBLE)
				ball.performClick(); // excluded: no effect
			else if (text.isEmpty())
				ball.performClick();
		}
		assertTrue(hitter.isSectionFinished());
		assertTrue(result[1] == 4 || result[1] == 5);
		// The hitter keeps filling the same array it returned earlier.
		assertTrue(result == hitter.getNumbersResult());

		// Applying null for both starts over: slots go back to 0, the section is open again and
		// every ball is shown.
		hitter.applyInclusionExclusion(null, null);
		assertFalse(hitter.isSectionFinished());
		assertArrayEquals(new int[]{0, 0}, result);
		for (View ball : range)
			assertEquals(View.VISIBLE, ball.getVisibility());
	}
}
