/*
 * Lets the user build a custom lottery from up to three ball sections, each held as a six-int
 * array in arrayBallSectors and edited through rows of a ListView, then hands those sections and a
 * readable rule text to LottoPickers. A tap on the go button first tries to show an interstitial
 * ad. InterstitialAdLoadChecker polls on the handler until one has loaded, and the pickers start
 * either when that ad is dismissed or when polling gives up. Sections and the row-ball choice are
 * saved to shared preferences in onPause, then read back and erased when the views are built. An
 * adaptive banner sits in frame_ads and is rebuilt on each orientation change.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.os.HandlerCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class ActivityCustom extends Activity implements View.OnClickListener {
	/**
	 * Upper bound on sections: the add button is hidden once the list reaches this size and shown
	 * again after a delete drops it below.
	 */
	public static final int SECTION_MAX = 3;
	
	private FrameLayout frame_ads;
	private AdView adview_admob;
	private AdListener listenerBanner;
	private AdRequest.Builder adRequestBuilder;
	private AdRequest.Builder adRequestBuilderPage;
	private Bundle extras;
	private InterstitialAd pageAd;
	private FullScreenContentCallback listenerPage;
	private InterstitialAdLoadCallback listenerPageLoad;
	private Handler handler;
	private InterstitialAdLoadChecker checkerLoad;
	private ProgressDialog dialogLoading;
	
	private Button button_section_add;
	private Button button_go_rotate;
	private TextView text_row_balls;
	private RadioGroup group_row_balls;
	private AdapterSections adapterSections;
	/**
	 * One int array per section; index 3 is compared with LottoPickers.FLAG_SECTION_UNREPEATABLE,
	 * and indexes 4 and 5 hold ball and star drawable ids in memory but mapped values while
	 * stored.
	 */
	private ArrayList<int[]> arrayBallSectors;
	
	private Intent intentPickers;
	
	private SharedPreferences prefs_sections;
	private SharedPreferences.Editor editor_sections;
	
	private Dialog dialog_help;
	
	private ListView list_sections;
	
	private DisplayMetrics metrics;
    // To track the width of the Ad space
    int screen_width_portrait = 0;
    /**
     * Each width is measured once, the first time its orientation is seen; zero means not yet
     * measured.
     */
    int screen_width_landscape = 0;
    /**
     * Width in pixels for the current orientation, turned into dp when the banner size is
     * requested.
     */
    int assigned_screen_width;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom);
		
		// init must run before findViews, which reads the preferences, the section list and the
		// metrics that init sets up.
		init();
		findViews();
		setListeners();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// When a stopped activity comes back, its sections are still in memory, so the copy saved
		// by onPause is erased to keep it from being restored a second time.
		int sections = prefs_sections.getInt("custom_section_size", 0);
		editor_sections.remove("custom_section_size");
		if (sections > 0) {
			editor_sections.remove("custom_section_rowballs");
			for (int i = 0; i < sections; i++) {
				editor_sections.remove("custom_section_" + i);
			}
		}
		editor_sections.commit();
	}
	
	@Override
	public void onPause() {
		int sections = arrayBallSectors.size();
		if (sections > 0) {
			editor_sections.putInt("custom_section_size", sections);
			editor_sections.putInt("custom_section_rowballs", mapIdRowBalls(group_row_balls.getCheckedRadioButtonId(), true));
			int[] kind;
			for (int i = 0; i < sections; i++) {
				kind = arrayBallSectors.get(i);
				// The colour ids are mapped to their stored form only for the join and mapped back
				// at once, because these arrays are the live ones shown by the list and later sent
				// to the pickers.
				kind[4] = Utilities.mapIdBallColor(kind[4], true);
				kind[5] = Utilities.mapIdStarColor(kind[5], true);
				editor_sections.putString("custom_section_" + i, Utilities.join(",", kind));
				kind[4] = Utilities.mapIdBallColor(kind[4], false);
				kind[5] = Utilities.mapIdStarColor(kind[5], false);
			}
		}
		editor_sections.commit();
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// The loading dialog stays up while the ad or the pickers start, and it is cancelled here
		// once this activity is no longer visible.
		if (dialogLoading != null) {
			dialogLoading.cancel();
		}
	}
	
	@Override
	protected void onDestroy() {
		if (dialog_help != null) {
			dialog_help.cancel();
		}
		// Drops a queued ad check, so it cannot show an ad or start the pickers after the activity
		// is gone.
		handler.removeCallbacks(checkerLoad);
		this.destroyBanner();
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_lotto_pickers, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
    public boolean onMenuOpened(int featureId, Menu menu) {
	    // The banner is hidden while the action bar menu is open and shown again in onPanelClosed.
	    if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
	        if (adview_admob != null) {
	            adview_admob.setVisibility(View.GONE);
	        }
	    }
	    return super.onMenuOpened(featureId, menu);
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) {
	    super.onPanelClosed(featureId, menu);
	    if (featureId == Window.FEATURE_ACTION_BAR) {
	        if (adview_admob != null) {
	            adview_admob.setVisibility(View.VISIBLE);
	        }
	    }
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem mi) {
		switch (mi.getItemId()) {
			case R.id.menu_item_back:
				// The result code tells the calling activity which menu item closed this one; 8
				// and 9 are the same codes that onActivityResult forwards from the pickers.
				setResult(7);
				finish();
				break;
			case R.id.menu_item_help:
				// The help dialog is built on first use and reused after that; its HTML text is
				// filled in with the titles of the section fields.
				if (dialog_help == null) {
					dialog_help = new Dialog(this, R.style.dialog);
					dialog_help.setContentView(R.layout.template_dialog_help_webview);
					ImageView title_icon = dialog_help.findViewById(R.id.image_dialog_help_title_icon);
					title_icon.setImageResource(R.drawable.flag_custom_selected);
					TextView title_label = dialog_help.findViewById(R.id.text_dialog_help_title_label);
					title_label.setText(R.string.help_custom_title);
					title_label.setSelected(true);
					Button confirm = dialog_help.findViewById(R.id.button_confirm);
					confirm.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							dialog_help.cancel();
						}
					});
					WebView message = dialog_help.findViewById(R.id.web_message);
					message.loadDataWithBaseURL(null, String.format(getString(R.string.menu_help_activity_custom), 
																	getString(R.string.custom_title_row_balls),
																	getString(R.string.custom_section_title_ball_color),
																	getString(R.string.custom_section_title_repeatability),
																	getString(R.string.custom_section_title_range),
																	getString(R.string.custom_section_title_ball_amount),
																	getString(R.string.help_custom_title_example)), "text/html", "utf-8", null);
				}
				dialog_help.show();
				break;
			case R.id.menu_item_home:
				setResult(8);
				finish();
				break;
			case R.id.menu_item_quit:
				setResult(9);
				finish();
				break;
		}
		return super.onOptionsItemSelected(mi);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Results 8 and 9 from the pickers close this activity too and pass the same code on, so
		// the chain of activities unwinds; any other result leaves it open.
		switch (resultCode) {
			case 8:
				setResult(8);
				finish();
				break;
			case 9:
				setResult(9);
				finish();
				break;
		}
	}
	
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The banner's adaptive size depends on the width, so it is torn down and built again for
		// the new orientation.
		refreshScreenWidth(newConfig);
		this.destroyBanner();
		this.loadBanner();
	}
	
	private void init() {
		// The same preference file also holds the sections between onPause and the next build of
		// the views.
		prefs_sections = getSharedPreferences("draw_records_2_1_1", MODE_PRIVATE);
		editor_sections = prefs_sections.edit();
		arrayBallSectors = new ArrayList<int[]>();
		// Determine screen size
		this.metrics = new DisplayMetrics();
		refreshScreenWidth(getResources().getConfiguration());
	}
	
	private void findViews() {
		frame_ads = findViewById(R.id.frame_ads);
		
		adRequestBuilder = new AdRequest.Builder();
		extras = new Bundle();
		// Asks for a collapsible banner anchored at the top, through the AdMob network extras.
		extras.putString("collapsible", "top");
		listenerBanner = new AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError error) {
				// A failed banner load is retried at once with the same request.
				adview_admob.loadAd(adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
			}
		};
		loadBanner();
		
		adRequestBuilderPage = new AdRequest.Builder();
		listenerPage = new FullScreenContentCallback() {
			@Override
			public void onAdDismissedFullScreenContent() {
				// The next ad is requested before the pickers open, so one may be ready for the
				// next tap.
				loadPageAd();
				startActivityForResult(intentPickers, 0);
			}
		};
		listenerPageLoad = new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				pageAd = interstitialAd;
				pageAd.setImmersiveMode(true);
				pageAd.setFullScreenContentCallback(listenerPage);
			}
			@Override
			public void onAdFailedToLoad(LoadAdError error) {
				// A failed interstitial load is retried straight away; pageAd stays null
				// meanwhile, so the checker keeps polling.
				loadPageAd();
			}
		};
		loadPageAd();
		handler = new Handler();
		checkerLoad = new InterstitialAdLoadChecker();
		dialogLoading = new ProgressDialog(this);
		dialogLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialogLoading.setCancelable(false);
		dialogLoading.setMessage(getString(R.string.dialog_progress_loading_message));
		
		button_section_add = findViewById(R.id.button_section_add);
		button_go_rotate = findViewById(R.id.button_go_rotate);
		text_row_balls = findViewById(R.id.text_row_balls);
		text_row_balls.setSelected(true);
		group_row_balls = findViewById(R.id.group_row_balls);
		
		// Saved sections, if any, replace the single default one, and each key is removed once
		// read, so a stored copy is used only once.
		int sections = prefs_sections.getInt("custom_section_size", 0);
		editor_sections.remove("custom_section_size");
		if (sections < 1) {
			arrayBallSectors.add(createNewBallSector());
		} else {
			// When no row count was saved, 7 selects the seven-ball radio button.
			group_row_balls.check(mapIdRowBalls(prefs_sections.getInt("custom_section_rowballs", 7), false));
			editor_sections.remove("custom_section_rowballs");
			String section;
			int[] kind;
			for (int i = 0; i < sections; i++) {
				section = prefs_sections.getString("custom_section_" + i, "");
				// The stored string is split back into ints, and the colour values are mapped back
				// to drawable ids.
				kind = Utilities.split(section, ",");
				kind[4] = Utilities.mapIdBallColor(kind[4], false);
				kind[5] = Utilities.mapIdStarColor(kind[5], false);
				arrayBallSectors.add(kind);
				editor_sections.remove("custom_section_" + i);
			}
			// A restored list that already holds SECTION_MAX sections starts with the add button
			// hidden.
			if (sections >= SECTION_MAX) {
				button_section_add.setVisibility(View.GONE);
			}
		}
		editor_sections.commit();
		adapterSections = new AdapterSections();
		list_sections = findViewById(R.id.list_sections);
		list_sections.setAdapter(adapterSections);
	}
	
	private void setListeners() {
		button_section_add.setOnClickListener(this);
		button_go_rotate.setOnClickListener(this);
	}
	
	private int[] createNewBallSector() {
		// Default section; the last two values are the red ball and gold star drawables, which
		// onPause maps before storing.
		return new int[]{1, 1, 49, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold};
	}

	/* 
	 * If the screen mode does not change,
	 * we do not need to update.
	 */
	private void refreshScreenWidth(Configuration config) {
		switch (config.orientation) {
	    	case Configuration.ORIENTATION_LANDSCAPE:
	            // getMetrics runs only the first time each orientation is seen; later calls reuse
	            // the cached width.
	            if (screen_width_landscape <= 0) {
	                getWindowManager().getDefaultDisplay().getMetrics(metrics);
	                screen_width_landscape = metrics.widthPixels;
	            }
	            assigned_screen_width = screen_width_landscape;
	            break;
	    	case Configuration.ORIENTATION_PORTRAIT:
	            if (screen_width_portrait <= 0) {
	                getWindowManager().getDefaultDisplay().getMetrics(metrics);
	                screen_width_portrait = metrics.widthPixels;
	            }
	            assigned_screen_width = screen_width_portrait;
	            break;
		}
	}
	
	private void destroyBanner()
	{
	    if (adview_admob != null)
	    {
	        ((ViewGroup) adview_admob.getParent()).removeView(adview_admob);
	        adview_admob.removeAllViews();
	        adview_admob.destroy();
	    }
	}
	
	private void loadBanner()
	{
		adview_admob = new AdView(this);
		// Example: a portrait width of 1080 pixels at density 2.75 gives 392 dp after the int
		// cast.
		adview_admob.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (assigned_screen_width / metrics.density)));
		adview_admob.setAdUnitId(getString(R.string.ad_unit_id_banner));
		adview_admob.setAdListener(listenerBanner);
		frame_ads.addView(adview_admob);
		adview_admob.loadAd(adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
	}
	
	private void loadPageAd() {
		InterstitialAd.load(this, 
					getString(R.string.ad_unit_id_interstitial),
					adRequestBuilderPage.build(),
					listenerPageLoad);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_section_add:
				arrayBallSectors.add(createNewBallSector());
				adapterSections.notifyDataSetChanged();
				// Scrolls to the new last row so the added section is in view.
				list_sections.setSelection(arrayBallSectors.size() - 1);
				if (arrayBallSectors.size() >= SECTION_MAX) {
					button_section_add.setVisibility(View.GONE);
				}
				break;
			case R.id.button_go_rotate:
				int size = arrayBallSectors.size();
				int[][] copySections = new int[size][];
				// toArray copies only the references, so copySections holds the same arrays as the
				// list.
				arrayBallSectors.toArray(copySections);
				StringBuilder rules = new StringBuilder();
				// The first section uses the menu_help_rule format and later ones use
				// menu_help_rule_more, each with indexes 0 to 2 and a repeatable or unrepeatable
				// word chosen from index 3; for two sections the text is rule, one more line, then
				// the finish text.
				rules.append(String.format(getString(R.string.menu_help_rule), 
											copySections[0][0], 
											copySections[0][1], 
											copySections[0][2],
											copySections[0][3] == LottoPickers.FLAG_SECTION_UNREPEATABLE ? getString(R.string.menu_help_rule_unrepeatable) : getString(R.string.menu_help_rule_repeatable)));
				for (int i = 1; i < size; i++) {
					rules.append(String.format(getString(R.string.menu_help_rule_more), 
												copySections[i][0], 
												copySections[i][1], 
												copySections[i][2],
												copySections[i][3] == LottoPickers.FLAG_SECTION_UNREPEATABLE ? getString(R.string.menu_help_rule_unrepeatable) : getString(R.string.menu_help_rule_repeatable)));
				}
				rules.append(getString(R.string.menu_help_rule_finish));
				// The intent is built once and reused; each tap overwrites its extras, and
				// ball_kinds gives how many balls entries this tap set.
				if (intentPickers == null) {
					intentPickers = new Intent(ActivityCustom.this, LottoPickers.class);
				}
				intentPickers.putExtra("lotto_type", "custom");
				intentPickers.putExtra("lotto_logo", R.drawable.flag_custom_selected);
				intentPickers.putExtra("lotto_name", getString(R.string.button_custom));
				intentPickers.putExtra("lotto_rule", rules.toString());
				intentPickers.putExtra("count_in_row", mapIdRowBalls(group_row_balls.getCheckedRadioButtonId(), true));
				intentPickers.putExtra("width_division", 7);
				intentPickers.putExtra("ball_kinds", size);
				for (int i = 0; i < size; i++) {
					intentPickers.putExtra("balls" + i, copySections[i]);
				}
				// A checker already queued means a tap is still in progress, so a second tap
				// neither opens another dialog nor posts a second checker.
				if (HandlerCompat.hasCallbacks(handler, checkerLoad)) {
					return;
				}
				dialogLoading.show();
				handler.post(checkerLoad);
				break;
		}
	}
	
	/**
	 * Converts in both directions. With isValue true, a radio button id becomes a ball count;
	 * otherwise a count becomes its id. Anything unknown falls back to 7 or the seven-ball button,
	 * so a stored 5 selects radio_5_balls, and reading that button back gives 5.
	 */
	private int mapIdRowBalls(int idOrCount, boolean isValue) {
		if (isValue) {
			switch (idOrCount) {
				case R.id.radio_4_balls:
					return 4;
				case R.id.radio_5_balls:
					return 5;
				case R.id.radio_6_balls:
					return 6;
				default:
					return 7;
			}
		} else {
			switch (idOrCount) {
				case 4:
					return R.id.radio_4_balls;
				case 5:
					return R.id.radio_5_balls;
				case 6:
					return R.id.radio_6_balls;
				default:
					return R.id.radio_7_balls;
			}
		}
	}
	
	class InterstitialAdLoadChecker implements Runnable {
		/**
		 * checkCount counts retries since the last show or give-up; it is reset on both paths, so
		 * the next tap starts from zero.
		 */
		int checkCount, checkInterval, checkLimit;
		
		public InterstitialAdLoadChecker(int interval, int limit) {
			checkCount = 0;
			checkInterval = interval;
			checkLimit = limit;
		}
		
		public InterstitialAdLoadChecker() {
			// Polls every 1000 ms by default; with a limit of 15, the first run plus 15 delayed
			// ones take about 15 seconds before the pickers open without an ad.
			this(1000, 15);
		}
		
		@Override
		public void run() {
			if (pageAd != null) {
				checkCount = 0;
				// The pickers are opened from onAdDismissedFullScreenContent, after the ad is
				// closed. An ad shows only once, so the next tap waits for the one loaded then.
				pageAd.show(ActivityCustom.this);
				pageAd = null;
			} else {
				// Giving up starts the pickers directly, because no ad was shown whose dismissal
				// would start them.
				if (checkCount >= checkLimit) {
					checkCount = 0;
					startActivityForResult(intentPickers, 0);
				} else {
					checkCount++;
					handler.postDelayed(this, checkInterval);
				}
			}
		}
	}
	
	class AdapterSections extends BaseAdapter {

		@Override
		public int getCount() {
			return arrayBallSectors.size();
		}

		@Override
		public Object getItem(int position) {
			return arrayBallSectors.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CustomLottoSection section = null;
			if (convertView == null) {
				section = new CustomLottoSection(ActivityCustom.this);
			} else {
				section = (CustomLottoSection) convertView;
			}
			// Construct ball sectors
			section.setBallSector(arrayBallSectors.get(position));
			// Titles count from 1, so position 0 is shown as section 1.
			section.getSectionTitleTextView().setText(String.format(getString(R.string.custom_section_title), position + 1));
			
			Button sectionDeleteButton = section.getSectionDeleteButton();
			sectionDeleteButton.setId(position); // Mark the position index for removing.
			sectionDeleteButton.setOnClickListener(listener_section_delete);
			if (position == 0) {	// At least one section must exist.
				sectionDeleteButton.setVisibility(View.GONE);
			} else {
				sectionDeleteButton.setVisibility(View.VISIBLE);
			}
			
			return section;
		}
		
		@Override
		public boolean isEnabled(int position) {
			return false;
		}
	}
	
	private View.OnClickListener listener_section_delete = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// The view id set in getView is the section's position, so this removes that section;
			// the list then rebinds, which renumbers the titles and the delete ids.
			arrayBallSectors.remove(view.getId());
			adapterSections.notifyDataSetChanged();
			if (arrayBallSectors.size() < SECTION_MAX) {
				button_section_add.setVisibility(View.VISIBLE);
			}
		}
	};
}
