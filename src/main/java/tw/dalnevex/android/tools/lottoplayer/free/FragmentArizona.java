package tw.dalnevex.android.tools.lottoplayer.free;

import androidx.fragment.app.Fragment;

/** TODO placeholder until Arizona's page is written. */
public class FragmentArizona extends Fragment {
}
