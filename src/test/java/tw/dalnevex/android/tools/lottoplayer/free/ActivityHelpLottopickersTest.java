/*
 * Robolectric tests that start the lotto pickers help activity with a "help_%s.html" template
 * extra and check which asset page its WebView loads for the device locale. start builds the
 * activity from that intent, and loadedPage reads the last URL from the WebView's shadow. Each
 * expected page is also opened from the assets, so a missing file fails the test. The back button
 * must finish the activity.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ActivityHelpLottopickersTest {
	private static final String PREFIX = "file:///android_asset/";

	/** Starts the help as RegionSelector's menu does and returns the page it loads. */
	private String loadedPage(ActivityHelpLottopickers activity) {
		return shadowOf((WebView) activity.findViewById(R.id.web_help)).getLastLoadedUrl();
	}

	private ActivityHelpLottopickers start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityHelpLottopickers.class)
				.putExtra("help_file", "file:///android_asset/help_%s.html");
		return Robolectric.buildActivity(ActivityHelpLottopickers.class, intent).setup().get();
	}

	@Test
	@Config(qualifiers = "zh-rTW")
	public void loadsPageOfDeviceLanguageAndBackCloses() throws Exception {
		ActivityHelpLottopickers activity = start();
		assertEquals(PREFIX + "help_zh_rTW.html", loadedPage(activity));
		// Opening the asset throws if the page is not packaged, so the test checks the file exists
		// and not just the URL text.
		activity.getAssets().open("help_zh_rTW.html").close();
		activity.findViewById(R.id.button_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void otherLanguagesGetTheirPageOrEnglish() throws Exception {
		// Pairs of qualifier and expected page: Singapore Chinese shares the mainland page,
		// Japanese has no region suffix, and French has no page of its own, so it falls back to US
		// English.
		String[][] cases = {{"zh-rCN", "help_zh_rCN.html"}, {"zh-rSG", "help_zh_rCN.html"},
				{"ja-rJP", "help_ja.html"}, {"fr-rFR", "help_en_rUS.html"}};
		for (String[] c : cases) {
			// The qualifiers must be set before start so the new activity is built under that
			// locale.
			RuntimeEnvironment.setQualifiers(c[0]);
			ActivityHelpLottopickers activity = start();
			assertEquals(c[0], PREFIX + c[1], loadedPage(activity));
			activity.getAssets().open(c[1]).close();
		}
	}
}
