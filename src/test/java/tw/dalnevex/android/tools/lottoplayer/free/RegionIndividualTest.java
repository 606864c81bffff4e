/*
 * Checks that each download button of RegionIndividual starts a VIEW intent on the store link for
 * its region's package. It also checks that a tap with nothing to take the intent leaves the
 * screen running, and that the quit menu item finishes the screen with result 9.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegionIndividualTest {
	@Test
	public void eachButtonOpensItsStoreListing() {
		RegionIndividual activity = Robolectric.buildActivity(RegionIndividual.class).setup().get();
		int[] buttons = {R.id.button_download_usa, R.id.button_download_canada, R.id.button_download_europe,
				R.id.button_download_russia, R.id.button_download_japan, R.id.button_download_china,
				R.id.button_download_taiwan, R.id.button_download_india, R.id.button_download_philippine,
				R.id.button_download_ivory_coast, R.id.button_download_ghana, R.id.button_download_nigeria,
				R.id.button_download_south_africa, R.id.button_download_australia, R.id.button_download_new_zealand};
		// Package suffixes line up with the buttons by index; the China button leads to china_all.
		String[] packages = {"usa", "canada", "europe", "russia", "japan", "china_all", "taiwan", "india",
				"philippine", "ivory_coast", "ghana", "nigeria", "south_africa", "australia", "new_zealand"};
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			Intent market = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, market.getAction());
			assertEquals("market://details?id=tw.dalnevex.android.tools.lottoplayer.free." + packages[i],
					market.getDataString());
		}

		// With no store app to open the link, a tap leaves the screen as it is.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.findViewById(R.id.button_download_usa).performClick();
		assertFalse(activity.isFinishing());

		shadowOf(activity).clickMenuItem(R.id.menu_item_quit);
		// RegionSelector finishes on result 9, as RegionSelectorTest checks, so quitting here also
		// closes the screen below.
		assertEquals(9, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}
}
