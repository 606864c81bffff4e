package tw.dalnevex.android.tools.lottoplayer.free;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** TODO placeholder until the screens work writes it. */
public class ReversedSeekBar extends SeekBar {
	public ReversedSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRealProgress(int value) {
		setProgress(getMax() - value);
	}
}
