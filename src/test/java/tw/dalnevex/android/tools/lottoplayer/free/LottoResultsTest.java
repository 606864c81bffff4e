/*
 * Tests the LottoResults activity, which loads a results page into a WebView from a string
 * resource id passed as an extra. start builds it with the same extras the region selector uses.
 * One test follows a link inside the WebView, checks the back and forward buttons against the
 * shadow's history, and checks that the ad-removing script is loaded after a page finishes. The
 * other checks the help dialog and the result code each menu item finishes with.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class LottoResultsTest {
	private ActivityController<LottoResults> start() {
		// The extras RegionSelector.gotoNextActivity gives for "Latest results".
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LottoResults.class)
				.putExtra("result_address", R.string.result_usa_dc_dc_2_midday)
				.putExtra("lotto_logo", R.drawable.usa_powerball)
				.putExtra("lotto_name", "DC 2")
				.putExtra("lotto_rule", "Pick 2 repeatable numbers from 0 to 9.");
		return Robolectric.buildActivity(LottoResults.class, intent).setup();
	}

	@Test
	public void loadsResultPageAndNavigates() {
		LottoResults activity = start().get();
		WebView web = activity.findViewById(R.id.web_lotto_results);
		ShadowWebView shadow = shadowOf(web);
		String first = activity.getString(R.string.result_usa_dc_dc_2_midday);
		// The first page is the string stored under the resource id passed as "result_address".
		assertEquals(first, shadow.getLastLoadedUrl());

		// A followed link stays in this WebView.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/2"));
		assertEquals("https://example.org/2", shadow.getLastLoadedUrl());
		shadow.pushEntryToHistory(first);
		shadow.pushEntryToHistory("https://example.org/2");
		// The history ends at the current page, so forward has nowhere to go and goForward is
		// never invoked.
		activity.findViewById(R.id.button_web_forward).performClick();
		assertEquals(0, shadow.getGoForwardInvocations());
		// Back moves to the first entry, and forward then returns to the second, invoking
		// goForward once.
		activity.findViewById(R.id.button_web_back).performClick();
		assertEquals(first, web.getOriginalUrl());
		activity.findViewById(R.id.button_web_forward).performClick();
		assertEquals("https://example.org/2", web.getOriginalUrl());
		assertEquals(1, shadow.getGoForwardInvocations());

		// After each page the ad-removing script runs in it.
		shadow.getWebViewClient().onPageFinished(web, "https://example.org/2");
		// The script is loaded as a javascript: URL, so it becomes the last loaded URL.
		String script = shadow.getLastLoadedUrl();
		assertTrue(script.startsWith("javascript:function removeAdsByClass"));
		assertTrue(script.contains("removeAdsByClass('signin-box','hf'"));
		assertTrue(script.contains("removeAdsByIdPrefix('andBan'"));
		// The empty suffix list adds no call.
		assertTrue(script.endsWith("'homepage-news');"));
	}

	@Test
	public void menuHelpAndResultCodes() {
		LottoResults activity = start().get();
		shadowOf(activity).clickMenuItem(R.id.menu_item_help);
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		assertEquals("Pick 2 repeatable numbers from 0 to 9.", shadowOf(help).getMessage().toString());

		int[] items = {R.id.menu_item_back, R.id.menu_item_home, R.id.menu_item_quit};
		for (int i = 0; i < items.length; i++) {
			activity = start().get();
			shadowOf(activity).clickMenuItem(items[i]);
			// Back, home and quit finish with 7, 8 and 9 in that order, and each gets a fresh
			// activity.
			assertEquals(7 + i, shadowOf(activity).getResultCode());
			assertTrue(activity.isFinishing());
		}
	}
}
