package tw.dalnevex.android.tools.lottoplayer.free;

import androidx.fragment.app.Fragment;

/** TODO placeholder until the rotators tab is written. */
public class LottoPickersFragmentRotators extends Fragment {
	void resetAllBallWidth() {
	}
}
