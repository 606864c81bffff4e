/*
 * Checks that the pickers screen's help menu passes its game's name, logo and rule on to the help
 * dialog activity. The intent the menu click starts is captured and used to build
 * DialogHelpLottopickers. Its title, icon and WebView content are then compared with the values
 * from LottoPickersTest.game(), and the confirm button must finish the dialog.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogHelpLottopickersTest {
	@Test
	public void pickersHelpShowsGameNameAndRuleAndCloses() {
		LottoPickers pickers = Robolectric.buildActivity(LottoPickers.class, LottoPickersTest.game()).setup().get();
		shadowOf(pickers).clickMenuItem(R.id.menu_item_help);
		// Robolectric only records the started intent and does not launch it, so the dialog is
		// built by hand from that intent.
		Intent help = shadowOf(pickers).getNextStartedActivity();
		Activity dialog = Robolectric.buildActivity(DialogHelpLottopickers.class, help).setup().get();

		assertEquals("Test Ball", ((TextView) dialog.findViewById(R.id.text_dialog_help_title_label)).getText().toString());
		assertEquals(R.drawable.flag_custom, shadowOf(((ImageView) dialog.findViewById(
				R.id.image_dialog_help_title_icon)).getDrawable()).getCreatedFromResId());
		WebView web = dialog.findViewById(R.id.web_message);
		// The rule HTML is loaded as data rather than as a URL, so it is read from
		// getLastLoadDataWithBaseURL.
		assertEquals("<p>5 of 1-69 and 1 of 1-26</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
		dialog.findViewById(R.id.button_confirm).performClick();
		assertTrue(dialog.isFinishing());
	}
}
