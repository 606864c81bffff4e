/*
 * Drives the USA page of RegionSelector in Robolectric: it opens the multi-state panel, walks the
 * lettered state list to open every state page, and taps games on those pages. Each game test taps
 * a button, picks an item in the AlertDialog the tap raises, then advances the main looper far
 * enough for the delayed checker to start the next screen, which the test reads from the shadow
 * activity. In the tests here, item 0 leads to LottoPickers and item 1 leads to LottoResults.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PagesUsa1Test {
	private RegionSelector activity;
	private ExpandableListView list;

	@Before
	public void setUp() {
		// Robolectric's default locale is en-US, so start-up lands on the USA page, which the
		// assertion below needs before the list is looked up.
		activity = Robolectric.buildActivity(RegionSelector.class).setup().get();
		idle();
		assertTrue(activity.fragmentNow instanceof FragmentUSA);
		list = activity.findViewById(R.id.expand_states);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Opens the state at child of group in the lettered list and returns the page shown once
	 * pending transactions have run.
	 */
	private Fragment openState(int group, int child) {
		// A child has a flat list position only while its group is expanded, so the group is
		// expanded first.
		list.expandGroup(group);
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
		idle();
		return activity.fragmentNow;
	}

	/** Taps the page's button, chooses the item in the dialog, runs the checker's polls. */
	private Intent open(View button, int choice) {
		button.performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(choice);
		// Sixteen seconds of looper time covers the checker's delayed polls; RegionSelectorTest
		// shows that nothing has started yet at 14 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void panelOpensAndClosesAndListOpensEveryState() {
		View button = activity.findViewById(R.id.button_multi_state_lottos);
		View panel = activity.findViewById(R.id.constraint_multi_state_lottos);
		// The multi-state panel starts hidden, and each tap of its button toggles it.
		assertEquals(View.GONE, panel.getVisibility());
		button.performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		button.performClick();
		assertEquals(View.GONE, panel.getVisibility());

		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		Set<Class<?>> pages = new HashSet<>();
		Fragment usa = activity.fragmentNow;
		// Every child of every group is opened in turn, and each must take the USA page's place in
		// frame_content.
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			for (int c = 0; c < adapter.getChildrenCount(g); c++) {
				Fragment page = openState(g, c);
				assertTrue(page + " shown", page.isVisible());
				assertSame(activity.findViewById(R.id.frame_content), page.getView().getParent());
				assertFalse(usa.isVisible());
				pages.add(page.getClass());
			}
		}
		// 48 distinct page classes means no two list entries open the same kind of page.
		assertEquals(48, pages.size());
		assertTrue(pages.contains(FragmentArizona.class));
	}

	@Test
	public void multiStateGameOpensPickers() {
		activity.findViewById(R.id.button_multi_state_lottos).performClick();
		Intent intent = open(activity.findViewById(R.id.button_usa_powerball), 0);
		assertEquals(LottoPickers.class.getName(), intent.getComponent().getClassName());
		assertEquals("usa_powerball", intent.getStringExtra("lotto_type"));
		assertEquals("Powerball", intent.getStringExtra("lotto_name"));
		// Powerball carries two ball kinds with one int array each; the first entries, 5 and 1,
		// are the pick counts of the two kinds, the value the count-row tests read back.
		assertEquals(2, intent.getIntExtra("ball_kinds", 0));
		assertArrayEquals(new int[]{5, 1, 69, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}, intent.getIntArrayExtra("balls0"));
		assertArrayEquals(new int[]{1, 1, 26, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}, intent.getIntArrayExtra("balls1"));
		assertEquals(activity.getString(R.string.menu_help_usa_powerball), intent.getStringExtra("lotto_rule"));
	}

	@Test
	public void arizonaGameOpensResults() {
		View page = openState(0, 0).getView();
		Intent intent = open(page.findViewById(R.id.button_az_the_pick), 1);
		assertEquals(LottoResults.class.getName(), intent.getComponent().getClassName());
		assertEquals("The Pick", intent.getStringExtra("lotto_name"));
		assertEquals(R.string.result_usa_az_the_pick, intent.getIntExtra("result_address", 0));
	}

	@Test
	public void drawTimeAndKenoRowChooseTitleAddressAndCount() {
		View page = openState(1, 2).getView();
		// Selects night in the Play3 row, the view found under the row by the id
		// R.string.usa_time_night, so the title and result address switch to the night ones.
		page.findViewById(R.id.linear_ct_play_3).findViewById(R.string.usa_time_night).performClick();
		Intent intent = open(page.findViewById(R.id.button_ct_play_3), 1);
		assertEquals("Night Play3", intent.getStringExtra("lotto_name"));
		assertEquals(R.string.result_usa_ct_play_3_night, intent.getIntExtra("result_address", 0));

		// Tapping the view with id 3 in the first keno container sets the keno pick count, read
		// back below as balls0[0].
		page.findViewById(R.id.linear_keno_container_1).findViewById(3).performClick();
		View keno = page.findViewById(R.id.button_ct_keno);
		keno.performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		// a tap while the checker is pending opens no dialog
		Dialog loading = ShadowDialog.getLatestDialog();
		page.findViewById(R.id.button_ct_lotto).performClick();
		assertSame(loading, ShadowDialog.getLatestDialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("ct_keno", intent.getStringExtra("lotto_type"));
		assertEquals(3, intent.getIntArrayExtra("balls0")[0]);
	}
}
