/*
 * Tests the region selector's Asia, Oceania and Africa pages, each chosen through a locale
 * qualifier on the test. open taps a game button and picks an item in the dialog that appears:
 * item 0 leads to LottoPickers and item 1 to LottoResults. It then advances the main looper 16
 * seconds so that the checker's polls finish, and reads the intent that was started. Count rows
 * and day or variant switches are tapped first, so each test checks that those choices reach the
 * extras of the right game.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PagesAsiaOceaniaAfricaTest {

	private RegionSelector start() {
		RegionSelector activity = Robolectric.buildActivity(RegionSelector.class).setup().get();
		// Idling lets the posted layout work finish so the region page's views can be found.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private void click(RegionSelector activity, View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a game, chooses the dialog item, runs the checker's polls and returns the next screen. */
	private Intent open(RegionSelector activity, int buttonId, int item) {
		click(activity, activity.findViewById(buttonId));
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
		// Without this delay the next screen has not yet been started, and getNextStartedActivity
		// would have nothing to return.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
		return shadowOf(activity).getNextStartedActivity();
	}

	private View tab(RegionSelector activity, int rowId, int index) {
		// Returns a child of a row by index, such as one choice in a count row.
		return ((ViewGroup) activity.findViewById(rowId)).getChildAt(index);
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void japanTakaraKujiOpensPickersWithTheChosenGroup() {
		RegionSelector activity = start();
		// The second entry of the digits group row is chosen before opening. The extras then
		// describe four sectors: one distinct digit, and further sectors such as balls3 with four
		// repeatable digits.
		click(activity, tab(activity, R.id.linear_group_digits, 1));
		Intent intent = open(activity, R.id.button_jp_takara_kuji, 0);
		assertEquals(LottoPickers.class.getName(), intent.getComponent().getClassName());
		assertEquals("jp_takara_kuji", intent.getStringExtra("lotto_type"));
		assertEquals("Takarakuji", intent.getStringExtra("lotto_name"));
		assertEquals(activity.getString(R.string.menu_help_jp_takara_kuji), intent.getStringExtra("lotto_rule"));
		assertEquals(4, intent.getIntExtra("ball_kinds", 0));
		assertArrayEquals(new int[]{1, 0, 9, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}, intent.getIntArrayExtra("balls0"));
		assertArrayEquals(new int[]{4, 0, 9, 0, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}, intent.getIntArrayExtra("balls3"));
	}

	@Test
	@Config(qualifiers = "zh-rTW")
	public void taiwanCountRowsSetTheirOwnGame() {
		RegionSelector activity = start();
		// Each count row drives its own game: the 49 lotto gets 3 and bingo gets 7, while the 39
		// lotto, whose row is untouched, gets 4.
		click(activity, tab(activity, R.id.linear_keno_container_tw_49, 1));
		click(activity, tab(activity, R.id.linear_keno_container_1, 6));
		assertEquals(3, open(activity, R.id.button_tw_49_lotto, 0).getIntArrayExtra("balls0")[0]);
		assertEquals(4, open(activity, R.id.button_tw_39_lotto, 0).getIntArrayExtra("balls0")[0]);
		Intent bingo = open(activity, R.id.button_tw_bingo, 0);
		assertArrayEquals(new int[]{7, 1, 80, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}, bingo.getIntArrayExtra("balls0"));
		// Bingo also sets its own balls per row for the pickers.
		assertEquals(5, bingo.getIntExtra("count_in_row", 0));
	}

	@Test
	@Config(qualifiers = "en-rAU")
	public void australiaLottoDaySwitchChoosesTitleAndResults() {
		RegionSelector activity = start();
		// Item 1 opens the results, and with no switch touched they are the Saturday Lotto ones.
		Intent saturday = open(activity, R.id.button_au_lotto, 1);
		assertEquals(LottoResults.class.getName(), saturday.getComponent().getClassName());
		assertEquals(R.string.result_au_lotto, saturday.getIntExtra("result_address", 0));
		// The day switch is a view whose id is the string resource id. Tapping Monday changes the
		// name and results address, but the logo stays the same.
		click(activity, activity.findViewById(R.string.au_lotto_monday));
		Intent monday = open(activity, R.id.button_au_lotto, 1);
		assertEquals("Monday Lotto", monday.getStringExtra("lotto_name"));
		assertEquals(R.string.result_au_lotto_monday, monday.getIntExtra("result_address", 0));
		assertEquals(R.drawable.au_lotto, monday.getIntExtra("lotto_logo", 0));
	}

	@Test
	@Config(qualifiers = "en-rZA")
	public void ghanaThroughAfricaTabReadsEachGameItsCountRow() {
		RegionSelector activity = start();
		click(activity, activity.findViewById(R.id.tab_africa));
		click(activity, activity.findViewById(R.id.button_ghana));
		// Index 2 of this row gives Daywa 5/39 three balls, and index 0 of the other row gives NLA
		// 5/90 one ball. Super 6 takes 6 without any row being touched.
		click(activity, tab(activity, R.id.linear_keno_container_4, 2));
		click(activity, tab(activity, R.id.linear_keno_container_1, 0));
		Intent daywa = open(activity, R.id.button_gh_daywa_539, 0);
		assertArrayEquals(new int[]{3, 1, 39, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}, daywa.getIntArrayExtra("balls0"));
		// NLA 5/90 opens from a layout view rather than a button, so that is what gets tapped.
		Intent nla = open(activity, R.id.constraint_gh_nla_590, 0);
		assertEquals("NLA 5/90", nla.getStringExtra("lotto_name"));
		assertEquals(1, nla.getIntArrayExtra("balls0")[0]);
		assertEquals(6, open(activity, R.id.button_gh_super_6, 0).getIntArrayExtra("balls0")[0]);
	}

	@Test
	@Config(qualifiers = "en-rZA")
	public void southAfricaPreselectedPowerballPlusResults() {
		RegionSelector activity = start();
		// Choosing Powerball Plus before opening sends the Plus results address instead of the
		// plain Powerball one.
		click(activity, activity.findViewById(R.string.sa_powerball_plus));
		Intent intent = open(activity, R.id.button_sa_powerball, 1);
		assertEquals(R.string.result_sa_powerball_plus, intent.getIntExtra("result_address", 0));
	}
}
