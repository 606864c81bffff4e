package tw.dalnevex.android.tools.lottoplayer.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class ActivityCustomTest {
	private ActivityController<ActivityCustom> controller;
	private ActivityCustom activity;
	private ListView list;

	/** Starts the screen as RegionSelector's menu does: no extras. */
	private void start() {
		controller = Robolectric.buildActivity(ActivityCustom.class).setup();
		activity = controller.get();
		list = activity.findViewById(R.id.list_sections);
		idle();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View row(int i) {
		return list.getChildAt(i - list.getFirstVisiblePosition());
	}

	private void click(int row, int id) {
		row(row).findViewById(id).performClick();
		idle();
	}

	private String text(int row, int id) {
		return ((TextView) row(row).findViewById(id)).getText().toString();
	}

	@Test
	public void sectionsUpToThreeAndDeleteBringsAddBack() {
		start();
		View add = activity.findViewById(R.id.button_section_add);
		assertEquals(1, list.getCount());
		add.performClick();
		idle();
		assertEquals(View.VISIBLE, add.getVisibility());
		add.performClick();
		idle();
		assertEquals(3, list.getCount());
		assertEquals(View.GONE, add.getVisibility());
		assertEquals("Section 3", text(2, R.id.text_section_title));
		assertEquals(View.GONE, ((CustomLottoSection) row(0)).getSectionDeleteButton().getVisibility());
		// The delete button of the second row carries its row index as its id.
		((CustomLottoSection) row(1)).getSectionDeleteButton().performClick();
		idle();
		assertEquals(2, list.getCount());
		assertEquals(View.VISIBLE, add.getVisibility());

		shadowOf(activity).clickMenuItem(R.id.menu_item_help);
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		String page = shadowOf((WebView) help.findViewById(R.id.web_message)).getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains("<b>Balls per row</b>") && page.contains("<b>Example</b>"));
		help.findViewById(R.id.button_confirm).performClick();
		assertTrue(!help.isShowing());
	}

	@Test
	public void controlsChangeTheRowKeptAcrossRestartAndGo() {
		start();
		click(0, R.id.image_ball_blue);
		click(0, R.id.radio_repeatable);
		click(0, R.id.button_min_minus);
		click(0, R.id.button_max_minus);
		click(0, R.id.button_max_minus);
		click(0, R.id.button_balls_plus);
		click(0, R.id.button_balls_plus);
		assertEquals("0", text(0, R.id.text_min));
		assertEquals("47", text(0, R.id.text_max));
		assertEquals("3", text(0, R.id.text_balls_amount));
		assertTrue(row(0).findViewById(R.id.image_ball_blue).isSelected());
		activity.findViewById(R.id.button_section_add).performClick();
		idle();
		activity.<RadioButton>findViewById(R.id.radio_5_balls).setChecked(true);

		// Paused, then a new start reads the sections back from the prefs.
		controller.pause();
		start();
		assertEquals(2, list.getCount());
		assertArrayEquals(new int[]{3, 0, 47, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
				(int[]) list.getAdapter().getItem(0));
		assertEquals("47", text(0, R.id.text_max));
		assertTrue(row(0).findViewById(R.id.image_ball_blue).isSelected());

		activity.findViewById(R.id.button_go_rotate).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent pickers = shadowOf(activity).getNextStartedActivity();
		assertEquals(LottoPickers.class.getName(), pickers.getComponent().getClassName());
		assertEquals("custom", pickers.getStringExtra("lotto_type"));
		assertEquals(5, pickers.getIntExtra("count_in_row", 0));
		assertEquals(2, pickers.getIntExtra("ball_kinds", 0));
		assertArrayEquals(new int[]{3, 0, 47, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
				pickers.getIntArrayExtra("balls0"));
		assertArrayEquals(new int[]{1, 1, 49, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
				pickers.getIntArrayExtra("balls1"));
		assertEquals("Pick 3 repeatable numbers from 0 to 47, then 1 unrepeatable numbers from 1 to 49.",
				pickers.getStringExtra("lotto_rule"));
		// Quit in the pickers closes this screen too.
		shadowOf(activity).receiveResult(pickers, 9, null);
		assertEquals(9, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	/** An ad that counts its shows, handed in through the screen's own load callback. */
	static class CountingAd extends InterstitialAd {
		int shows;
		FullScreenContentCallback callback;

		@Override
		public void setImmersiveMode(boolean immersiveMode) {
		}

		@Override
		public void setFullScreenContentCallback(FullScreenContentCallback callback) {
			this.callback = callback;
		}

		@Override
		public void show(Activity activity) {
			shows++;
		}

		/** Delivers this ad to the load callback that the screen keeps in its listenerPageLoad. */
		CountingAd loadInto(Activity screen) throws Exception {
			Field load = screen.getClass().getDeclaredField("listenerPageLoad");
			load.setAccessible(true);
			((InterstitialAdLoadCallback) load.get(screen)).onAdLoaded(this);
			return this;
		}
	}

	@Test
	public void aShownAdIsNotShownAgain() throws Exception {
		start();
		CountingAd ad = new CountingAd().loadInto(activity);
		View go = activity.findViewById(R.id.button_go_rotate);
		go.performClick();
		idle();
		assertEquals(1, ad.shows);
		ad.callback.onAdDismissedFullScreenContent();
		assertNotNull(shadowOf(activity).getNextStartedActivity());
		// No next ad has loaded yet: the tap polls for one instead of showing the old one again.
		go.performClick();
		idle();
		assertEquals(1, ad.shows);
	}

	@Test
	public void deletingAMiddleSectionKeepsTheNextOne() {
		start();
		View add = activity.findViewById(R.id.button_section_add);
		add.performClick();
		idle();
		add.performClick();
		idle();
		// Section 2: 1..5; section 3: count 6 of 1..49.
		((SeekBar) row(1).findViewById(R.id.seek_max)).setProgress(94);
		for (int i = 0; i < 5; i++)
			click(2, R.id.button_balls_plus);
		assertEquals("5", text(1, R.id.text_max));
		assertEquals("6", text(2, R.id.text_balls_amount));
		((CustomLottoSection) row(1)).getSectionDeleteButton().performClick();
		idle();
		assertArrayEquals(new int[]{6, 1, 49, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
				(int[]) list.getAdapter().getItem(1));
	}
}
