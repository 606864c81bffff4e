package tw.dalnevex.android.tools.lottoplayer.free;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * SeekBar that runs from right to left: progress p stands for the value getMax() - p. It is drawn
 * mirrored, so its thumb still moves right as the value grows.
 */
public class ReversedSeekBar extends SeekBar {
	
	public ReversedSeekBar(Context context, AttributeSet attrs){
		super(context, attrs);
		// Mirrors drawing and touch alike around the view's centre.
		setScaleX(-1f);
	}
	
	/** Sets the value itself. For example, with max 99 the value 49 is progress 50. */
	public void setRealProgress(int value){
		setProgress(getMax() - value);
	}
}
