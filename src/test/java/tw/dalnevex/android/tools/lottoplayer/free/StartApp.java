/*
 * Lets one start-up of RegionSelector under Robolectric be run as a program: main runs the Screen
 * test through JUnitCore, and the exit code tells whether it passed.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * Starts the app for a person: RegionSelector launched in Robolectric, its host here. Prints the
 * texts the screen shows; with -Dpng=FILE (and -Drobolectric.graphicsMode=NATIVE, where the
 * native graphics runtime loads) it also writes a picture of the screen.
 */
public class StartApp {
	public static void main(String[] args) {
		Result result = new JUnitCore().run(Screen.class);
		// Failures go to standard error as stack traces, so on success the only output is what
		// show prints.
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		// Robolectric leaves non-daemon threads behind.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Screen {
		@Test
		public void show() throws Exception {
			RegionSelector activity = Robolectric.buildActivity(RegionSelector.class).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			View root = activity.getWindow().getDecorView();
			System.out.println("== " + activity.getTitle() + " ==");
			print(root);
			// Set with -Dpng; without it, no layout pass or picture is made.
			String png = System.getProperty("png");
			if (png != null) {
				// Measures with EXACTLY specs and lays out at 1080 by 1920, so the views match the
				// bitmap's size before drawing.
				root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
				root.layout(0, 0, 1080, 1920);
				Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
				root.draw(new Canvas(bitmap));
				try (FileOutputStream out = new FileOutputStream(png)) {
					// PNG is lossless, so the quality argument of 100 makes no difference to the
					// file.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				System.out.println("picture: " + png);
			}
		}

		private static void print(View view) {
			// A view that is not shown hides its whole subtree, so returning here skips its
			// children as well; TextViews with empty text print nothing.
			if (!view.isShown())
				return;
			if (view instanceof TextView && ((TextView) view).getText().length() > 0)
				System.out.println(((TextView) view).getText());
			if (view instanceof ViewGroup)
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
					print(((ViewGroup) view).getChildAt(i));
		}
	}
}
