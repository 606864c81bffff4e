/*
 * Hosts one lottery's picking screen, where five tab fragments share the ball sectors read from
 * the launching intent, a list of generated records and per-number draw counts held here. onCreate
 * runs init, findViews, setListeners and integrate in that order, since each step uses fields the
 * one before set, and integrate opens the first tab. recordNumbers and countNumbers take picked
 * rows, update the shared state, then refresh the records and statistics tabs if those exist.
 * Records survive in shared preferences from onPause until the next init or onRestart removes
 * them, and ball and banner widths are recomputed on each orientation change.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;

public class LottoPickers extends FragmentActivity implements View.OnClickListener {
	private TextView text_banner;
	private LottoPickersFragmentRotators fragmentRotators;
	private LottoPickersFragmentHitters fragmentHitters;
	private LottoPickersFragmentIncludeExclude fragmentIncludeExclude;
	private LottoPickersFragmentRecords fragmentRecords;
	private LottoPickersFragmentStatistics fragmentStatistics;
	private TabCategory tab_rotators;
	private TabCategory tab_hitters;
	private TabCategory tab_include_exclude;
	private TabCategory tab_records;
	private TabCategory tab_statistics;
	private DisplayMetrics metrics;
	private SparseArray<TabCategory> arrayTabs;
	private Configuration config;
	private FragmentManager fragmentManager;
	private Fragment fragmentNow;
	private Intent intent;
	private Intent intentDialogHelp;
	private Bundle extras;
	private FrameLayout frame_ads;
	private AdView adview_admob;
	private AlertDialog.Builder dialog_help;
	private SharedPreferences prefs_records;
	private SharedPreferences.Editor editor_records;
	private ConstraintLayout constraint_container_lottopickers;
	private ConstraintSet set_portrait, set_landscape;
	private AdRequest.Builder adRequestBuilder;
	private AdListener listenerBanner;
	/**
	 * Pixel width of the window, measured once per orientation; zero means not measured yet, which
	 * makes refreshBallWidth read the display metrics.
	 */
	int screen_width_portrait = 0;
	int screen_width_landscape = 0;
	// configurations to be integrated
	int assigned_screen_width;// assigned width for displaying the lotto grids
	int ballWidth;// width of a lotto ball
	/**
	 * Balls per row, from the intent extra with 7 as default; each new record stores the value
	 * current when it was made.
	 */
	int count_in_row;
	/**
	 * Divisor turning the usable width into a ball width, from the intent extra with 7 as default.
	 */
	int width_division;
	/**
	 * Widths in dp of the side tab columns; refreshBallWidth subtracts both, and only in
	 * landscape.
	 */
	private int width_v_tabs_left;
	private int width_v_tabs_right;
	private String lotto_type;
	/**
	 * Each record is a map with "backgrounds" (one resource id per row), "numbers" (one int array
	 * per row) and "count_in_row"; onPause writes the list out and init reads it back.
	 */
	ArrayListLimited<HashMap<String, Object>> array_list_records;
	public static final String PREFS_RECORDS_NAME = "draw_records_2_1_1";
	// for ordering records
	int records_order_time = LottoPickersFragmentRecords.RECORDS_ORDER_TIME_DESC;
	int records_order_numbers = LottoPickersFragmentRecords.RECORDS_ORDER_NUMBERS_GENERATED;
	// for count
	int[][][] statisticsNumbers;
	/**
	 * Number of countNumbers calls made so far.
	 */
	int currentCount = 0;
	/**
	 * ballsSectors[i] comes from the extra "balls" plus i; the shown code reads indexes 1 and 2 as
	 * the range ends in either order and index 4 as the row's background resource. The include and
	 * exclude arrays get one null slot per sector.
	 */
	int[][] ballsSectors, numbersIncluded, numbersExcluded;
	public static final int FLAG_SECTION_REPEATABLE = 0;
	public static final int FLAG_SECTION_UNREPEATABLE = FLAG_SECTION_REPEATABLE + 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The tab pages live in fields that a new instance starts without, so the manager restores
		// none: integrate opens the first tab afresh, with no copy beside it.
		super.onCreate(null);
		setContentView(R.layout.layout_lotto_pickers);

		init();
		findViews();
		setListeners();
		integrate();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_lotto_pickers, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Hides the banner while the action bar menu is open; onPanelClosed shows it again.
	 */
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (featureId == Window.FEATURE_ACTION_BAR && menu != null)
			if (adview_admob != null)
				adview_admob.setVisibility(AdView.GONE);
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		super.onPanelClosed(featureId, menu);
		if (featureId == Window.FEATURE_ACTION_BAR)
			if (adview_admob != null)
				adview_admob.setVisibility(AdView.VISIBLE);
	}

	/**
	 * Help builds its intent once, copying name, rule and logo from the launching intent, with the
	 * platform info icon as the logo fallback; each other item sets its own result code for the
	 * caller and finishes.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_item_help:
			if (intentDialogHelp == null) {
				intentDialogHelp = new Intent(this,
						DialogHelpLottopickers.class);
				intentDialogHelp.putExtra("lotto_name",
						intent.getStringExtra("lotto_name"));
				intentDialogHelp.putExtra("lotto_rule",
						intent.getStringExtra("lotto_rule"));
				intentDialogHelp.putExtra(
						"lotto_logo",
						intent.getIntExtra("lotto_logo",
								android.R.drawable.ic_menu_info_details));
			}
			startActivity(intentDialogHelp);
			break;
		case R.id.menu_item_home:
			setResult(8);
			finish();
			break;
		case R.id.menu_item_quit:
			setResult(9);
			finish();
			break;
		case R.id.menu_item_back:
			setResult(7);
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Swaps the constraint set and tab backgrounds for the new orientation, with side tabs on left
	 * and right in landscape and on top and bottom in portrait. Each set is cloned from the layout
	 * the first time its orientation is seen and reused after that.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		switch (newConfig.orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			if (set_landscape == null) {
				set_landscape = new ConstraintSet();
				set_landscape.clone(this, R.layout.layout_lotto_pickers);
			}
			set_landscape.applyTo(constraint_container_lottopickers);
			tab_rotators.setBackgroundResource(R.drawable.tab_left);
			tab_hitters.setBackgroundResource(R.drawable.tab_left);
			tab_include_exclude.setBackgroundResource(R.drawable.tab_right);
			tab_records.setBackgroundResource(R.drawable.tab_right);
			tab_statistics.setBackgroundResource(R.drawable.tab_right);
			break;
		case Configuration.ORIENTATION_PORTRAIT:
			if (set_portrait == null) {
				set_portrait = new ConstraintSet();
				set_portrait.clone(this, R.layout.layout_lotto_pickers);
			}
			set_portrait.applyTo(constraint_container_lottopickers);
			tab_rotators.setBackgroundResource(R.drawable.tab_top);
			tab_hitters.setBackgroundResource(R.drawable.tab_top);
			tab_include_exclude.setBackgroundResource(R.drawable.tab_bottom);
			tab_records.setBackgroundResource(R.drawable.tab_bottom);
			tab_statistics.setBackgroundResource(R.drawable.tab_bottom);
			break;
		}
		// always run after all the declarations concerning the screen width
		config = newConfig;
		// The banner is rebuilt only after this, because loadBanner sizes it from the
		// assigned_screen_width set here.
		refreshBallWidth();
		// destroy the existing banner and reload new banner
		destroyBanner();
		loadBanner();
		// trigger the ball widths of the same value for each fragment
		// if existed
		if (fragmentRotators != null)
			fragmentRotators.resetAllBallWidth();
		if (fragmentHitters != null)
			fragmentHitters.resetAllBallWidth();
		if (fragmentIncludeExclude != null)
			fragmentIncludeExclude.resetAllBallWidth();
		if (fragmentRecords != null)
			fragmentRecords.resetAllBallWidth();
		if (fragmentStatistics != null)
			fragmentStatistics.resetAllBallWidth();
	}

	/**
	 * After a stop the in-memory list still holds every record, so the keys the last pause wrote
	 * are removed and the next pause writes them afresh. Each record's background list is read
	 * before its removal to learn how many number-row keys it has. With no saved size only the
	 * size key is dropped.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		int size = prefs_records.getInt(lotto_type + "_size", 0);
		editor_records.remove(lotto_type + "_size");
		if (size <= 0) {
			editor_records.commit();
			return;
		}
		editor_records.remove(lotto_type + "_order_time");
		editor_records.remove(lotto_type + "_order_numbers");
		for (int i = 0; i < size; i++) {
			editor_records.remove(lotto_type + "_" + i + "_rowballs");
			int[] backgroundCodes = Utilities
					.split(
							prefs_records.getString(lotto_type + "_" + i
									+ "_backgrounds", ""), ",");
			editor_records.remove(lotto_type + "_" + i + "_backgrounds");
			for (int j = 0; j < backgroundCodes.length; j++)
				editor_records.remove(lotto_type + "_" + i + "_" + j);
		}
		editor_records.commit();
	}

	/**
	 * Keys per lotto type: _size, _order_time, _order_numbers, then _<i>_rowballs,
	 * _<i>_backgrounds (comma joined) and _<i>_<j> for number row j of record i. An empty list
	 * drops the size that an earlier pause (with no stop between) wrote, so cleared records stay
	 * cleared.
	 */
	@Override
	protected void onPause() {
		int size = array_list_records.size();
		if (size <= 0) {
			editor_records.remove(lotto_type + "_size").commit();
			super.onPause();
			return;
		}
		editor_records.putInt(lotto_type + "_size", size);
		editor_records.putInt(lotto_type + "_order_time", records_order_time);
		editor_records
				.putInt(lotto_type + "_order_numbers", records_order_numbers);
		for (int i = 0; i < size; i++) {
			HashMap<String, Object> item = array_list_records.get(i);
			editor_records.putInt(lotto_type + "_" + i + "_rowballs",
					(Integer) item.get("count_in_row"));
			// Background resource ids are stored through mapIdBallColor with true, and init
			// reverses this with false.
			int[] backgrounds = (int[]) item.get("backgrounds");
			int[] backgroundCodes = new int[backgrounds.length];
			for (int j = 0; j < backgrounds.length; j++)
				backgroundCodes[j] = Utilities.mapIdBallColor(backgrounds[j],
						true);
			editor_records.putString(lotto_type + "_" + i + "_backgrounds",
					Utilities.join(",", backgroundCodes));
			// One key per row; the row count itself is not stored.
			int[][] numbers = (int[][]) item.get("numbers");
			for (int j = 0; j < numbers.length; j++)
				editor_records.putString(lotto_type + "_" + i + "_" + j,
						Utilities.join(",", numbers[j]));
		}
		editor_records.commit();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		destroyBanner();
		super.onDestroy();
	}

	/**
	 * Must run first, because it sets the intent, metrics, config, arrayTabs and fragment manager
	 * that the later setup steps use. Saved order settings and records are read and their keys
	 * removed in the same pass, so preferences hold records only between a pause and the next
	 * creation or restart.
	 */
	private void init() {
		// initialize all variables
		intent = getIntent();
		ballsSectors = new int[intent.getIntExtra("ball_kinds", 0)][];
		for (int i = 0; i < intent.getIntExtra("ball_kinds", 0); i++)
			ballsSectors[i] = intent.getIntArrayExtra("balls" + i);
		numbersIncluded = new int[ballsSectors.length][];
		numbersExcluded = new int[ballsSectors.length][];
		width_division = intent.getIntExtra("width_division", 7);
		count_in_row = intent.getIntExtra("count_in_row", 7);
		lotto_type = intent.getStringExtra("lotto_type");
		array_list_records = new ArrayListLimited<HashMap<String, Object>>(20);
		prefs_records = getSharedPreferences(PREFS_RECORDS_NAME,
				MODE_PRIVATE);
		editor_records = prefs_records.edit();
		records_order_time = prefs_records.getInt(
				lotto_type + "_order_time", LottoPickersFragmentRecords.RECORDS_ORDER_TIME_DESC);
		editor_records.remove(lotto_type + "_order_time");
		records_order_numbers = prefs_records.getInt(lotto_type
				+ "_order_numbers", LottoPickersFragmentRecords.RECORDS_ORDER_NUMBERS_GENERATED);
		editor_records.remove(lotto_type + "_order_numbers");
		int size = prefs_records.getInt(lotto_type + "_size", 0);
		editor_records.remove(lotto_type + "_size");
		if (size > 0)
			// there are the last saved data
			for (int i = 0; i < size; i++) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				// information of each row
				item.put("count_in_row",
						prefs_records.getInt(lotto_type + "_" + i
								+ "_rowballs", 7));
				editor_records.remove(lotto_type + "_" + i + "_rowballs");
				int[] backgroundCodes = Utilities
						.split(
								prefs_records.getString(lotto_type + "_" + i
										+ "_backgrounds", ""), ",");
				editor_records.remove(lotto_type + "_" + i + "_backgrounds");
				int[] backgrounds = new int[backgroundCodes.length];
				for (int j = 0; j < backgroundCodes.length; j++)
					backgrounds[j] = Utilities.mapIdBallColor(
							backgroundCodes[j], false);
				item.put("backgrounds", backgrounds);
				// The number of rows is taken from the background list length, which matches
				// onPause writing one number key per background.
				int[][] numbers = new int[backgrounds.length][];
				for (int j = 0; j < numbers.length; j++) {
					numbers[j] = Utilities.split(
							prefs_records.getString(lotto_type + "_" + i
									+ "_" + j, ""), ",");
					editor_records.remove(lotto_type + "_" + i + "_" + j);
				}
				item.put("numbers", numbers);
				array_list_records.add(item);
			}
		editor_records.commit();
		int[] ballsCounts = new int[ballsSectors.length];
		statisticsNumbers = new int[ballsSectors.length][][];
		for (int i = 0; i < ballsSectors.length; i++) {
			// A sector's range may be given high to low: the count is the absolute difference plus
			// one and numbering starts at the smaller end, so ends 10 and 1 give the numbers 1 to
			// 10, each with a zero count.
			ballsCounts[i] = Math.abs(ballsSectors[i][2] - ballsSectors[i][1]) + 1;
			statisticsNumbers[i] = new int[ballsCounts[i]][];
			int startBall = ballsSectors[i][1];
			if (startBall > ballsSectors[i][2])
				startBall = ballsSectors[i][2];
			for (int j = 0; j < ballsCounts[i]; j++) {
				statisticsNumbers[i][j] = new int[2];
				statisticsNumbers[i][j][0] = startBall++;
				statisticsNumbers[i][j][1] = 0;
			}
		}

		metrics = new DisplayMetrics();
		config = getResources().getConfiguration();
		// Both side tab columns are taken as 100 dp.
		width_v_tabs_left = 100;
		width_v_tabs_right = 100;
		// Both cached widths are still zero here, so this first call fills metrics from the
		// display before dpToPx uses its density.
		refreshBallWidth();

		fragmentManager = getSupportFragmentManager();
		arrayTabs = new SparseArray<TabCategory>();
	}

	/**
	 * The banner is loaded before the tabs are found, using the width refreshBallWidth already set
	 * in init.
	 */
	private void findViews() {
		frame_ads = findViewById(R.id.frame_ads);
		adRequestBuilder = new AdRequest.Builder();
		extras = new Bundle();
		extras.putString("collapsible", "top");
		listenerBanner = new AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError error) {
				// A failed load sends the request again with the same extras.
				adview_admob.loadAd(adRequestBuilder.addNetworkExtrasBundle(
						AdMobAdapter.class, extras).build());
			}
		};
		loadBanner();

		constraint_container_lottopickers = findViewById(R.id.constraint_container_lottopickers);
		tab_rotators = findViewById(R.id.tab_rotators);
		arrayTabs.put(R.id.tab_rotators, tab_rotators);
		tab_hitters = findViewById(R.id.tab_hitters);
		arrayTabs.put(R.id.tab_hitters, tab_hitters);
		tab_include_exclude = findViewById(R.id.tab_include_exclude);
		arrayTabs.put(R.id.tab_include_exclude, tab_include_exclude);
		tab_records = findViewById(R.id.tab_records);
		arrayTabs.put(R.id.tab_records, tab_records);
		tab_statistics = findViewById(R.id.tab_statistics);
		arrayTabs.put(R.id.tab_statistics, tab_statistics);

		text_banner = findViewById(R.id.text_banner);
		// The title shows the lottery name with its logo, or the custom flag drawable when the
		// intent gives none.
		Utilities.setTextViewContent(this, metrics, text_banner,
				intent.getIntExtra("lotto_logo", R.drawable.flag_custom),
				48,
				intent.getStringExtra("lotto_name"));
	}

	private void setListeners() {
		tab_rotators.setOnClickListener(this);
		tab_hitters.setOnClickListener(this);
		tab_include_exclude.setOnClickListener(this);
		tab_records.setOnClickListener(this);
		tab_statistics.setOnClickListener(this);
	}

	/**
	 * Opens the first tab through the same path as a user click.
	 */
	private void integrate() {
		onClick(tab_rotators);
	}

	/**
	 * Rounds dp times density; 10 dp at density 3 gives 30 px.
	 */
	int dpToPx(float dp) {
		return Math.round(dp * metrics.density);
	}

	/**
	 * Landscape subtracts both side tab widths, portrait uses the full width, and 10 dp more is
	 * taken off before dividing. Portrait example: 1080 px at density 3 and division 7 gives (1080
	 * - 30) / 7 = 150 px. Landscape example: 2340 px gives 2340 - 600 = 1740, then (1740 - 30) / 7
	 * = 244 px after integer division.
	 */
	private void refreshBallWidth() {
		switch (config.orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			if (screen_width_landscape <= 0) {
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				screen_width_landscape = metrics.widthPixels;
			}
			assigned_screen_width = screen_width_landscape
					- dpToPx(width_v_tabs_left + width_v_tabs_right);
			break;
		case Configuration.ORIENTATION_PORTRAIT:
			if (screen_width_portrait <= 0) {
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				screen_width_portrait = metrics.widthPixels;
			}
			assigned_screen_width = screen_width_portrait;
			break;
		}
		ballWidth = (assigned_screen_width - dpToPx(10)) / width_division;
	}

	/**
	 * Detaches the banner from its container before destroying it, so loadBanner can add a fresh
	 * one; until then the field still points at the destroyed view.
	 */
	private void destroyBanner() {
		if (adview_admob != null) {
			((ViewGroup) adview_admob.getParent()).removeView(adview_admob);
			adview_admob.removeAllViews();
			adview_admob.destroy();
		}
	}

	/**
	 * Asks for an anchored adaptive banner as wide as assigned_screen_width in dp, so 1080 px at
	 * density 3 gives 360. The "collapsible" extra set in findViews goes to the AdMob adapter with
	 * each request.
	 */
	private void loadBanner() {
		adview_admob = new AdView(this);
		adview_admob.setAdSize(AdSize
				.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
						(int) (assigned_screen_width / metrics.density)));
		adview_admob.setAdUnitId(getString(R.string.ad_unit_id_banner));
		adview_admob.setAdListener(listenerBanner);
		frame_ads.addView(adview_admob);
		adview_admob.loadAd(adRequestBuilder.addNetworkExtrasBundle(
				AdMobAdapter.class, extras).build());
	}

	/**
	 * Row i of numbers belongs to sector i and gets that sector's background resource. Each row is
	 * copied so the record keeps its values if the caller reuses its arrays.
	 */
	void recordNumbers(int[][] numbers) {
		// set the background of each row of balls
		int[] backgrounds = new int[numbers.length];
		// initialize clean integer array to be assigned as the value of
		// the key "numbers" for saving lotto numbers
		int[][] filedNumbers = new int[numbers.length][];
		for (int i = 0; i < numbers.length; i++) {
			// gather the resource ids of each ball from ballsSectors
			backgrounds[i] = ballsSectors[i][4];
			filedNumbers[i] = new int[numbers[i].length];
			System.arraycopy(numbers[i], 0, filedNumbers[i], 0,
					numbers[i].length);
		}
		HashMap<String, Object> item = new HashMap<String, Object>();
		item.put("backgrounds", backgrounds);
		item.put("numbers", filedNumbers);
		item.put("count_in_row", count_in_row);
		// Ascending appends and descending prepends; any other value stores nothing.
		switch (records_order_time) {
		case LottoPickersFragmentRecords.RECORDS_ORDER_TIME_ASC:
			array_list_records.addToLast(item);
			break;
		case LottoPickersFragmentRecords.RECORDS_ORDER_TIME_DESC:
			array_list_records.addToFirst(item);
			break;
		}
		updateRecords();
	}

	/**
	 * For each row, every number is matched by linear search against that sector's pairs and its
	 * count raised once; a number outside the sector's range matches nothing and is skipped. Then
	 * the draw total grows and the statistics tab refreshes if it exists.
	 */
	void countNumbers(int[][] numbers) {
		for (int i = 0; i < numbers.length; i++) {
			for (int j = 0; j < numbers[i].length; j++)
				for (int k = 0; k < statisticsNumbers[i].length; k++)
					if (statisticsNumbers[i][k][0] == numbers[i][j]) {
						statisticsNumbers[i][k][1]++;
						break;
					}
		}
		currentCount++;
		updateStatistics();
	}

	/**
	 * Does nothing until the records tab has been opened once, since its fragment is created only
	 * on first selection.
	 */
	void updateRecords() {
		if (fragmentRecords == null)
			return;
		fragmentRecords.adapter_records.notifyDataSetChanged();
	}

	void updateStatistics() {
		if (fragmentStatistics == null)
			return;
		fragmentStatistics.updateStatistics();
	}

	/**
	 * Hides the shown fragment, adds the chosen tab's fragment the first time it is picked and
	 * shows it, all in one transaction. Fragments are only hidden here, never removed, so each
	 * keeps its views and state across tab switches.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		Utilities.switchTab(arrayTabs, id);
		FragmentTransaction transaction = fragmentManager
				.beginTransaction();
		if (fragmentNow != null)
			transaction.hide(fragmentNow);
		switch (id) {
		case R.id.tab_rotators:
			if (fragmentRotators == null) {
				fragmentRotators = new LottoPickersFragmentRotators();
				transaction.add(R.id.frame_content, fragmentRotators);
			}
			fragmentNow = fragmentRotators;
			break;
		case R.id.tab_hitters:
			if (fragmentHitters == null) {
				fragmentHitters = new LottoPickersFragmentHitters();
				transaction.add(R.id.frame_content, fragmentHitters);
			}
			fragmentNow = fragmentHitters;
			break;
		case R.id.tab_include_exclude:
			if (fragmentIncludeExclude == null) {
				fragmentIncludeExclude = new LottoPickersFragmentIncludeExclude();
				transaction.add(R.id.frame_content, fragmentIncludeExclude);
			}
			fragmentNow = fragmentIncludeExclude;
			break;
		case R.id.tab_records:
			if (fragmentRecords == null) {
				fragmentRecords = new LottoPickersFragmentRecords();
				transaction.add(R.id.frame_content, fragmentRecords);
			}
			fragmentNow = fragmentRecords;
			break;
		case R.id.tab_statistics:
			if (fragmentStatistics == null) {
				fragmentStatistics = new LottoPickersFragmentStatistics();
				transaction.add(R.id.frame_content, fragmentStatistics);
			}
			fragmentNow = fragmentStatistics;
			break;
		}
		transaction.show(fragmentNow).commit();
	}

	DialogInterface.OnClickListener dialog_click = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				break;
			case DialogInterface.BUTTON_NEUTRAL:
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				break;
			}
		}
	};
}
