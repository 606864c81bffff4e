/*
 * Opens state pages further down the USA page's lettered list and checks the intents their games
 * build. Each test first calls open, which expands a group and clicks a child. It then calls
 * launch, which taps the game, takes a dialog item and idles 16 seconds of looper time so the
 * checker's delayed start fires.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** State pages Nebraska to Wyoming: games open LottoPickers/LottoResults with their rows and options. */
@RunWith(RobolectricTestRunner.class)
public class PagesUsa2Test {
	private RegionSelector rs;

	@Before
	public void setUp() {
		rs = Robolectric.buildActivity(RegionSelector.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens a state page from the USA page's lettered list (en-US starts there), as a user does. */
	private View open(int group, int child, Class<?> page) {
		ExpandableListView list = rs.findViewById(R.id.expand_states);
		list.expandGroup(group);
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
		shadowOf(Looper.getMainLooper()).idle();
		// Fails early when group and child point at a state other than the one expected, which
		// catches a change in the list's order.
		assertEquals(page, rs.fragmentNow.getClass());
		return rs.fragmentNow.getView();
	}

	/** Taps the game, picks the dialog item and runs the interstitial checker's polls. */
	private Intent launch(View game, int item) {
		game.performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
		return shadowOf(rs).getNextStartedActivity();
	}

	@Test
	public void plainGameOpensPickersWithItsRows() {
		// In the list as it stands, group 9, child 0 is Nebraska.
		View page = open(9, 0, FragmentNebraska.class);
		Intent i = launch(page.findViewById(R.id.button_ne_2by2), 0);
		assertEquals(LottoPickers.class.getName(), i.getComponent().getClassName());
		assertEquals("ne_2by2", i.getStringExtra("lotto_type"));
		assertEquals("2by2", i.getStringExtra("lotto_name"));
		// The rule text matches the first three entries of each array below: 2 numbers from 1 to
		// 26 for each kind. Only the ball drawable differs, red and then silver.
		assertEquals("Pick 2 different numbers from 1 to 26, then 2 different numbers from 1 to 26.", i.getStringExtra("lotto_rule"));
		assertEquals(2, i.getIntExtra("ball_kinds", 0));
		assertArrayEquals(new int[] {2, 1, 26, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}, i.getIntArrayExtra("balls0"));
		assertArrayEquals(new int[] {2, 1, 26, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}, i.getIntArrayExtra("balls1"));
	}

	@Test
	public void drawTimeSwitchSetsTitleAndResultAddress() {
		View page = open(14, 1, FragmentTexas.class);
		// With the time row left untouched, Pick 3 is built with the morning title and address.
		Intent i = launch(page.findViewById(R.id.button_tx_pick_3), 1);
		assertEquals("Morning Pick 3", i.getStringExtra("lotto_name"));
		assertEquals(R.string.result_usa_tx_pick_3_morning, i.getIntExtra("result_address", 0));
		// Selecting night in the row changes both values on the next launch of the same button.
		page.findViewById(R.id.linear_tx_pick_3).findViewById(R.string.usa_time_night).performClick();
		i = launch(page.findViewById(R.id.button_tx_pick_3), 1);
		assertEquals(LottoResults.class.getName(), i.getComponent().getClassName());
		assertEquals("Night Pick 3", i.getStringExtra("lotto_name"));
		assertEquals(R.string.result_usa_tx_pick_3_night, i.getIntExtra("result_address", 0));
	}

	@Test
	public void countRowsSetThePickCountOfTheirGame() {
		View page = open(15, 2, FragmentVirginIslands.class);
		((ViewGroup) page.findViewById(R.id.linear_keno_container_1)).getChildAt(1).performClick();
		((ViewGroup) page.findViewById(R.id.linear_keno_container_2)).getChildAt(4).performClick();
		// Each count row sets only its own game: the choice in row 1 gives Express Cash 5, and the
		// choice in row 2 gives Caribbean Numbers 2.
		assertEquals(5, launch(page.findViewById(R.id.button_vi_express_cash), 0).getIntArrayExtra("balls0")[0]);
		assertEquals(2, launch(page.findViewById(R.id.button_vi_caribbean_numbers), 0).getIntArrayExtra("balls0")[0]);
	}

	@Test
	public void tapsAreIgnoredWhileALoadIsPending() {
		// The New York Lotto tap below starts the load, and the Take 5 tap comes while its loading
		// dialog is still up.
		View page = open(9, 4, FragmentNewYork.class);
		page.findViewById(R.id.button_ny_lotto).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		Object loading = ShadowDialog.getLatestDialog();
		page.findViewById(R.id.button_ny_take_5).performClick();
		// The latest dialog is still the loading one, so the second tap raised no choice dialog.
		assertEquals(loading, ShadowDialog.getLatestDialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
		assertEquals("ny_lotto", shadowOf(rs).getNextStartedActivity().getStringExtra("lotto_type"));
		// A second null read shows the ignored tap was dropped, not queued to start later.
		assertNull(shadowOf(rs).getNextStartedActivity());
	}
}
