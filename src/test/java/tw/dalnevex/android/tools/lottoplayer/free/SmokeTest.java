package tw.dalnevex.android.tools.lottoplayer.free;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Test
	public void tabs() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		SwitchableButtons b = new SwitchableButtons(a, null);
		b.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening}, new int[]{R.string.menu_help, R.string.menu_home}, R.string.usa_time_evening);
		assertEquals(R.string.menu_home, b.getResultAddress());
		b.findViewById(R.string.usa_time_midday).performClick();
		assertEquals(R.string.menu_help, b.getResultAddress());
	}
}
