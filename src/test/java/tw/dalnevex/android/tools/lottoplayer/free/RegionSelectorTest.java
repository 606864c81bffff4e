/*
 * Tests RegionSelector: the tab and page that start-up picks from the locale, and how tabs and
 * country buttons swap pages. It checks that a recreated screen holds one page of each kind. It
 * also follows a game tap through the choice dialog and the delayed checker until LottoPickers or
 * LottoResults starts. The helpers run the main looper after each tap, so fragment transactions
 * and posted work finish before any assertion.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RegionSelectorTest {

	private static RegionSelector start() {
		RegionSelector activity = Robolectric.buildActivity(RegionSelector.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Idles the looper after the click so any fragment transaction the tap commits is applied.
	 */
	private static void click(RegionSelector activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a game, takes the given choice and runs the interstitial checker's polls. */
	private static Intent open(RegionSelector activity, int gameId, int choice) {
		click(activity, gameId);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(choice);
		// Nothing has started at 14 seconds and the intent is there by 16, so the checker must
		// start the screen between those marks; a change to its timing fails here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startSelectsTheDeviceCountrysPage() {
		RegionSelector activity = start();
		// Robolectric's default en-US locale gives the country code US.
		assertEquals("US", activity.codeCountry);
		assertTrue(activity.findViewById(R.id.tab_north_america).isSelected());
		assertTrue(activity.fragmentNow instanceof FragmentUSA);
		assertTrue(activity.fragmentNow.isVisible());
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void startSelectsAsiaForJapan() {
		RegionSelector activity = start();
		assertTrue(activity.findViewById(R.id.tab_asia).isSelected());
		assertTrue(activity.fragmentNow instanceof FragmentJapan);
	}

	@Test
	@Config(qualifiers = "de-rAT")
	public void startFallsBackToNorthAmericaWithNoPage() {
		RegionSelector activity = start();
		assertTrue(activity.findViewById(R.id.tab_north_america).isSelected());
		assertNull(activity.fragmentNow);
	}

	/** Adds each page that manager and the managers below it hold to kinds; a kind held twice fails. */
	private static void assertOnePageOfEachKind(FragmentManager manager, Set<Class<?>> kinds) {
		for (Fragment page : manager.getFragments()) {
			assertTrue(page.getClass().getName(), kinds.add(page.getClass()));
			assertOnePageOfEachKind(page.getChildFragmentManager(), kinds);
		}
	}

	@Test
	@Config(qualifiers = "en-rGB")
	public void recreatedScreenAddsNoSecondPage() {
		ActivityController<RegionSelector> controller = Robolectric.buildActivity(RegionSelector.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		click(controller.get(), R.id.tab_asia);
		click(controller.get(), R.id.button_japan);
		click(controller.get(), R.id.tab_europe);
		// recreate rebuilds the activity from its saved state. A second copy of any page kind
		// fails the check below, and the Europe tab must come back selected.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		RegionSelector activity = controller.get();
		assertOnePageOfEachKind(activity.getSupportFragmentManager(), new HashSet<Class<?>>());
		assertTrue(activity.findViewById(R.id.tab_europe).isSelected());
	}

	@Test
	public void regionTabsShowTheirPagesAndHideThePrevious() {
		RegionSelector activity = start();
		View usaPage = activity.fragmentNow.getView();
		click(activity, R.id.tab_north_america);
		assertTrue(usaPage.isShown());
		click(activity, R.id.tab_oceania);
		assertFalse(usaPage.isShown());
		// Only the selected tab has a color filter on its current background drawable.
		assertNull(activity.findViewById(R.id.tab_north_america).getBackground().getCurrent().getColorFilter());
		assertNotNull(activity.findViewById(R.id.tab_oceania).getBackground().getCurrent().getColorFilter());
		click(activity, R.id.button_new_zealand);
		assertTrue(activity.fragmentNow instanceof FragmentNewZealand);
		click(activity, R.id.tab_africa);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_africa).getVisibility());
		click(activity, R.id.button_nigeria);
		assertTrue(activity.fragmentNow instanceof FragmentNigeria);
		// Tapping the Africa tab again keeps the Nigeria page on screen; moving on to Europe hides
		// both the Africa row and the page.
		click(activity, R.id.tab_africa);
		assertTrue(activity.fragmentNow.isVisible());
		click(activity, R.id.tab_europe);
		assertEquals(View.GONE, activity.findViewById(R.id.linear_africa).getVisibility());
		assertFalse(activity.fragmentNow.isVisible());
	}

	@Test
	public void gameOpensPickersAfterTheCheckerAndIgnoresTapsMeanwhile() {
		RegionSelector activity = start();
		click(activity, R.id.button_multi_state_lottos);
		click(activity, R.id.button_usa_powerball);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// Three seconds into the wait, the Mega Millions tap must leave the loading dialog as the
		// latest one, so no second choice dialog opened.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		click(activity, R.id.button_usa_mega_millions);
		assertEquals(loading, ShadowDialog.getLatestDialog());
		// 3 plus 13 gives the 16 seconds after which the Powerball screen has started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(LottoPickers.class.getName(), intent.getComponent().getClassName());
		assertEquals("usa_powerball", intent.getStringExtra("lotto_type"));
		assertEquals(activity.getString(R.string.usa_powerball), intent.getStringExtra("lotto_name"));
		assertEquals(activity.getString(R.string.menu_help_usa_powerball), intent.getStringExtra("lotto_rule"));
		assertEquals(2, intent.getIntExtra("ball_kinds", 0));
		assertArrayEquals(new int[] { 1, 1, 26, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold },
				intent.getIntArrayExtra("balls1"));
		// Only one screen starts, so the Mega Millions tap was not queued.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aShownAdIsNotShownAgain() throws Exception {
		RegionSelector activity = start();
		// The test reads shows and callback from CountingAd to count how often the ad was shown
		// and to dismiss it by hand.
		ActivityCustomTest.CountingAd ad = new ActivityCustomTest.CountingAd().loadInto(activity);
		click(activity, R.id.button_multi_state_lottos);
		click(activity, R.id.button_usa_powerball);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ad.shows);
		// Dismissing the ad starts the chosen game with no looper idling in between.
		ad.callback.onAdDismissedFullScreenContent();
		assertNotNull(shadowOf(activity).getNextStartedActivity());
		// Once the ad has been shown, a second pick does not show it again, so shows stays at 1.
		click(activity, R.id.button_usa_powerball);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ad.shows);
	}

	@Test
	public void gameOpensResultsWithItsAddress() {
		RegionSelector activity = start();
		click(activity, R.id.button_multi_state_lottos);
		Intent intent = open(activity, R.id.button_usa_powerball, 1);
		assertEquals(LottoResults.class.getName(), intent.getComponent().getClassName());
		assertEquals(R.string.result_usa_powerball, intent.getIntExtra("result_address", 0));
	}

	@Test
	public void menuOpensTheOtherScreensAndQuitResultFinishes() {
		RegionSelector activity = start();
		shadowOf(activity).clickMenuItem(R.id.menu_item_custom);
		assertEquals(ActivityCustom.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		shadowOf(activity).clickMenuItem(R.id.menu_item_individual);
		assertEquals(RegionIndividual.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		shadowOf(activity).clickMenuItem(R.id.menu_item_help);
		Intent help = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActivityHelpLottopickers.class.getName(), help.getComponent().getClassName());
		// help_file holds a format pattern, and filling it with en_rUS must give the asset page's
		// URL.
		assertEquals("file:///android_asset/help_en_rUS.html", String.format(help.getStringExtra("help_file"), "en_rUS"));
		// Result code 8 leaves the screen running; 9 finishes it.
		activity.onActivityResult(0, 8, null);
		assertFalse(activity.isFinishing());
		activity.onActivityResult(0, 9, null);
		assertTrue(activity.isFinishing());
	}
}
