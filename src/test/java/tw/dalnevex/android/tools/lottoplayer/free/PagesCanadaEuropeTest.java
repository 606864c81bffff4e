/*
 * Tests the region selector's Canada and Europe pages, each chosen through a locale qualifier.
 * start fills the shared controller and activity fields, so every test must call it first; open
 * and assertTinted rely on them. open taps a game, picks a dialog item and advances the main
 * looper 16 seconds for the checker's polls. The started intent then shows which screen the
 * selector chose and which game extras it sent.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PagesCanadaEuropeTest {
	/**
	 * Kept so that a test can send a configuration change to the running activity.
	 */
	private ActivityController<RegionSelector> controller;
	private RegionSelector activity;

	private void start() {
		controller = Robolectric.buildActivity(RegionSelector.class).setup();
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the game, chooses the dialog item and runs the interstitial checker's 15 polls. */
	private Intent open(int buttonId, int item) {
		activity.findViewById(buttonId).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(dialog).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertTinted(int tabId) {
		// The chosen tab's current background must carry a blue MULTIPLY filter. assertEquals
		// relies on the filter comparing equal by colour and mode.
		assertEquals(new PorterDuffColorFilter(activity.getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY),
				activity.findViewById(tabId).getBackground().getCurrent().getColorFilter());
	}

	@Test
	@Config(qualifiers = "en-rCA")
	public void canadaOpensOntarioWhoseKenoRowSetsTheCount() {
		start();
		// English Canada lays out Ontario's games. Quebec's button is not in this layout at all,
		// so findViewById returns null.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_ont_daily_keno).getVisibility());
		assertNull(activity.findViewById(R.id.button_que_banco));
		assertTinted(R.id.tab_ontario);
		// Only the chosen tab is tinted; the other tab has no filter.
		assertNull(activity.findViewById(R.id.tab_quebec).getBackground().getCurrent().getColorFilter());

		// Rotation swaps the tab backgrounds and tints the chosen tab again.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
		assertTinted(R.id.tab_ontario);

		ViewGroup row = activity.findViewById(R.id.linear_keno_container_1);
		// The ball in the count row whose id is 4 sets the keno count, which shows up as balls0's
		// first value.
		row.findViewById(4).performClick();
		Intent intent = open(R.id.button_ont_daily_keno, 0);
		assertEquals(LottoPickers.class.getName(), intent.getComponent().getClassName());
		assertEquals("ont_daily_keno", intent.getStringExtra("lotto_type"));
		assertEquals("Daily Keno", intent.getStringExtra("lotto_name"));
		assertEquals(activity.getString(R.string.menu_help_canada_ont_daily_keno), intent.getStringExtra("lotto_rule"));
		// Daily Keno has one sector: 4 balls from 1 to 70 without repeats.
		assertEquals(1, intent.getIntExtra("ball_kinds", 0));
		assertArrayEquals(new int[]{4, 1, 70, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold},
				intent.getIntArrayExtra("balls0"));
	}

	@Test
	@Config(qualifiers = "fr-rCA")
	public void frenchCanadaOpensQuebec() {
		start();
		// French Canada lays out Quebec instead, so Ontario's views are missing and the Quebec tab
		// is tinted.
		assertNull(activity.findViewById(R.id.button_ont_lotto_max));
		assertTinted(R.id.tab_quebec);
		Intent intent = open(R.id.button_que_grande_vie, 0);
		// The game has two sectors, and the second is one ball from 1 to 7.
		assertEquals(2, intent.getIntExtra("ball_kinds", 0));
		assertArrayEquals(new int[]{1, 1, 7, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold},
				intent.getIntArrayExtra("balls1"));
	}

	@Test
	@Config(qualifiers = "en-rGB")
	public void ukGameOpensItsResults() {
		start();
		// Item 1 opens the results for the UK game, passing its results address, name and logo.
		Intent intent = open(R.id.button_uk_thunderball, 1);
		assertEquals(LottoResults.class.getName(), intent.getComponent().getClassName());
		assertEquals(R.string.result_euro_uk_thunderball, intent.getIntExtra("result_address", 0));
		assertEquals("Thunderball", intent.getStringExtra("lotto_name"));
		assertEquals(R.drawable.uk_thunderball, intent.getIntExtra("lotto_logo", 0));
	}
}
