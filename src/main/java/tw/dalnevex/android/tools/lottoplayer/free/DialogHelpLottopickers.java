package tw.dalnevex.android.tools.lottoplayer.free;

import android.app.Activity;

/** TODO placeholder until the help dialog is written. */
public class DialogHelpLottopickers extends Activity {
}
