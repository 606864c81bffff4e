package tw.dalnevex.android.tools.lottoplayer.free;

import android.view.View;

/** TODO placeholder until the hitter is written. */
public class ListenerNumbersHitter implements View.OnClickListener {
	public ListenerNumbersHitter(LottoPickers activity, int count, int min, int max, int ballBackground) {
	}

	public void setListenerIntegrator(ListenerHittersIntegrator integrator) {
	}

	public View[] getBallsRange() {
		return new View[0];
	}

	public View[] getBallsResult() {
		return new View[0];
	}

	public int[] getNumbersResult() {
		return new int[0];
	}

	public void resetNumbers() {
	}

	public void applyInclusionExclusion(int[] includes, int[] excludes) {
	}

	public boolean isSectionFinished() {
		return false;
	}

	@Override
	public void onClick(View v) {
	}
}
