/*
 * Builds a tab screen of Russian lottery games and turns a tap on a game tab into a call to the
 * host activity's gotoNextActivity. Each call carries that game's key, picture, title, help and
 * result strings, a number and a table of six-value mode rows. onCreateView inflates the layout;
 * findViews then looks up the game tabs, takes the host activity as the RegionSelector and adds
 * ten numbered keno tabs; setListeners wires the game tabs to onClick. The keno tabs share
 * keno_amount with onClick: tapping one stores its number, which later becomes the first value of
 * the keno mode row.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentRussia extends Fragment implements OnClickListener {

	
	/**
	 * Number chosen on the keno tabs, 1 to 10. It starts at 10 to match the tab selected at the
	 * end of findViews, and only the keno case of onClick reads it.
	 */
	private int keno_amount = 10;
	/**
	 * Root of the inflated layout; findViews searches it, so it must be set before findViews runs.
	 */
	private View view;
	/**
	 * Game tabs from the layout, each routed to onClick, which picks the game by the tab's view
	 * id.
	 */
	private TabCategory
		button_ru_sportloto_4x20,
		button_ru_hunt,
		button_ru_sportloto_5x36,
		button_ru_big_sportloto,
		button_ru_sportloto_6x45,
		button_ru_sportloto_7x49,
		button_ru_rapido,
		button_ru_rapido_2,
		button_ru_rapido_drive,
		button_ru_all_or_nothing,
		button_ru_fun_from_russian_lotto,
		button_ru_easier_than_twice_two,
		button_ru_top3,
		button_ru_keno;

	/**
	 * Row that receives the ten keno tabs built in code rather than in the layout.
	 */
	private LinearLayout linear_keno_container_1;
	
	
	/**
	 * Host activity seen as a RegionSelector; onClick uses its handler, its checkerLoad runnable
	 * and its gotoNextActivity.
	 */
	private RegionSelector regionSelector;

	/**
	 * Keno tabs keyed by their number, which is also their view id; Utilities.switchTab receives
	 * it to change which tab is shown as selected.
	 */
	private SparseArray<TabCategory> arrayButtons;
	
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		
		// Inflated with attachToRoot false, since the fragment manager adds a fragment's view to
		// the container.
		view = inflater.inflate(R.layout.fragment_russia, container, false);
		
		// findViews must come first: setListeners dereferences the tab fields it fills and would
		// throw a NullPointerException otherwise.
		findViews();
		
		setListeners();
		
		return view;
	}

	private void findViews() {

		button_ru_sportloto_4x20 = view.findViewById(R.id.button_ru_sportloto_4x20);
		button_ru_hunt = view.findViewById(R.id.button_ru_hunt);
		button_ru_sportloto_5x36 = view.findViewById(R.id.button_ru_sportloto_5x36);
		button_ru_big_sportloto = view.findViewById(R.id.button_ru_big_sportloto);
		button_ru_sportloto_6x45 = view.findViewById(R.id.button_ru_sportloto_6x45);
		button_ru_sportloto_7x49 = view.findViewById(R.id.button_ru_sportloto_7x49);
		button_ru_rapido = view.findViewById(R.id.button_ru_rapido);
		button_ru_rapido_2 = view.findViewById(R.id.button_ru_rapido_2);
		button_ru_rapido_drive = view.findViewById(R.id.button_ru_rapido_drive);
		button_ru_all_or_nothing = view.findViewById(R.id.button_ru_all_or_nothing);
		button_ru_fun_from_russian_lotto = view.findViewById(R.id.button_ru_fun_from_russian_lotto);
		button_ru_easier_than_twice_two = view.findViewById(R.id.button_ru_easier_than_twice_two);
		button_ru_top3 = view.findViewById(R.id.button_ru_top3);
		button_ru_keno = view.findViewById(R.id.button_ru_keno);
		
		// Throws ClassCastException if the host activity is not a RegionSelector. It is assigned
		// before the loop below, which passes it to each new tab's constructor.
		regionSelector = ((RegionSelector) getActivity());
		

		
		// keno amount tabs 1..10, the tab id is the amount
		arrayButtons = new SparseArray<>();
		linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
		// Zero width with weight 1 makes the ten tabs split the row's width equally; one params
		// object is shared by all of them.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		TabCategory tab;
		for(int i = 1; i <= 10; i++) {
			tab = new TabCategory(regionSelector, null);
			// The id doubles as the keno amount, which listener_click reads back from the tapped
			// view.
			tab.setId(i);
			tab.setBackgroundResource(R.drawable.tab_bottom);
			tab.setText(Integer.toString(i));
			// listener_click is a field initialised when the fragment is constructed, so it is
			// already set when this loop runs.
			tab.setOnClickListener(listener_click);
			tab.setLayoutParams(params);
			linear_keno_container_1.addView(tab);
			arrayButtons.put(i, tab);
		}
		// Marks tab 10 as selected so the display matches the initial keno_amount of 10.
		Utilities.switchTab(arrayButtons, 10);
		
	}
	private void setListeners() {

		button_ru_sportloto_4x20.setOnClickListener(this);
		button_ru_hunt.setOnClickListener(this);
		button_ru_sportloto_5x36.setOnClickListener(this);
		button_ru_big_sportloto.setOnClickListener(this);
		button_ru_sportloto_6x45.setOnClickListener(this);
		button_ru_sportloto_7x49.setOnClickListener(this);
		button_ru_rapido.setOnClickListener(this);
		button_ru_rapido_2.setOnClickListener(this);
		button_ru_rapido_drive.setOnClickListener(this);
		button_ru_all_or_nothing.setOnClickListener(this);
		button_ru_fun_from_russian_lotto.setOnClickListener(this);
		button_ru_easier_than_twice_two.setOnClickListener(this);
		button_ru_top3.setOnClickListener(this);
		button_ru_keno.setOnClickListener(this);
		
	}

	/**
	 * Listener for the keno number tabs only; it does not start a game, it just records the amount
	 * and moves the selection. Tapping tab 7, for example, sets keno_amount to 7 and selects tab 7
	 * in arrayButtons.
	 */
	OnClickListener listener_click = new OnClickListener() {
		
		@Override
		public void onClick(View view) {
			int id = view.getId();
			keno_amount = id;
			Utilities.switchTab(arrayButtons, id);
		}
	};
	
	@Override
	public void onClick(View view) {
		
		
		// hasCallbacks is true while checkerLoad is posted but not yet run on the activity's
		// handler. During that window the tap returns here and no game screen is opened.
		if(HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) return;
		// 正在loading
		// 防連點
		
		switch (view.getId()) {
		case R.id.button_ru_sportloto_4x20: {

			// Each mode row holds six ints, the last two being drawable ids for a ball and a star,
			// and gotoNextActivity receives the rows as given. This game passes two rows that
			// differ only in ball colour.
			int[][] modes = {
					{4, 1, 20, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
					{4, 1, 20, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(
					false, "ru_sportloto_4x20",
					R.drawable.ru_sportloto_4x20, R.string.ru_sportloto_4x20,
					R.string.menu_help_ru_sportloto_4x20, R.string.result_ru_sportloto_4x20,
					4, modes);

			break;
		}
		case R.id.button_ru_hunt: {

			int[][] modes = {
					{4, 1, 20, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
					{4, 1, 20, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(
					false, "ru_hunt",
					R.drawable.ru_hunt, R.string.ru_hunt,
					R.string.menu_help_ru_hunt, R.string.result_ru_hunt,
					4, modes);

			break;
		}
		case R.id.button_ru_sportloto_5x36: {

			// Unlike the rows above, these two rows differ in their numbers, not just in ball
			// colour.
			int[][] modes = {
					{5, 1, 36, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold},
					{1, 1, 4, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(
					false, "ru_sportloto_5x36",
					R.drawable.ru_sportloto_5x36, R.string.ru_sportloto_5x36,
					R.string.menu_help_ru_sportloto_5x36, R.string.result_ru_sportloto_5x36,
					7, modes);

			break;
		}
		case R.id.button_ru_big_sportloto: {

			int[][] modes = {
					{5, 1, 50, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold},
					{2, 1, 10, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(
					false, "ru_big_sportloto",
					R.drawable.ru_big_sportloto, R.string.ru_big_sportloto,
					R.string.menu_help_ru_big_sportloto, R.string.result_ru_big_sportloto,
					7, modes);

			break;
		}
		case R.id.button_ru_sportloto_6x45: {

			// A single-row table, where the games before it pass two rows.
			int[][] modes = {
					{6, 1, 45, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(
					false, "ru_sportloto_6x45",
					R.drawable.ru_sportloto_6x45, R.string.ru_sportloto_6x45,
					R.string.menu_help_ru_sportloto_6x45, R.string.result_ru_sportloto_6x45,
					7, modes);

			break;
		}
		case R.id.button_ru_sportloto_7x49: {

			int[][] modes = {
					{7, 1, 49, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
			};
			regionSelector.gotoNextActivity(
					false, "ru_sportloto_7x49",
					R.drawable.ru_sportloto_7x49, R.string.ru_sportloto_7x49,
					R.string.menu_help_ru_sportloto_7x49, R.string.result_ru_sportloto_7x49,
					7, modes);

			break;
		}
		case R.id.button_ru_rapido: {

			// The three Rapido variants pass the same numbers and differ only in key, resources
			// and first ball colour.
			int[][] modes = {
					{8, 1, 20, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold},
					{1, 1, 4, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(
					false, "ru_rapido",
					R.drawable.ru_rapido, R.string.ru_rapido,
					R.string.menu_help_ru_rapido, R.string.result_ru_rapido,
					4, modes);

			break;
		}
		case R.id.button_ru_rapido_2: {

			int[][] modes = {
					{8, 1, 20, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold},
					{1, 1, 4, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(
					false, "ru_rapido_2",
					R.drawable.ru_rapido_2, R.string.ru_rapido_2,
					R.string.menu_help_ru_rapido_2, R.string.result_ru_rapido_2,
					4, modes);

			break;
		}
		case R.id.button_ru_rapido_drive: {

			int[][] modes = {
					{8, 1, 20, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
					{1, 1, 4, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(
					false, "ru_rapido_drive",
					R.drawable.ru_rapido_drive, R.string.ru_rapido_drive,
					R.string.menu_help_ru_rapido_drive, R.string.result_ru_rapido_drive,
					4, modes);

			break;
		}
		case R.id.button_ru_all_or_nothing: {

			// This game and the next one pass identical numbers, differing only in ball colour and
			// resources.
			int[][] modes = {
					{12, 1, 24, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(
					false, "ru_all_or_nothing",
					R.drawable.ru_all_or_nothing, R.string.ru_all_or_nothing,
					R.string.menu_help_ru_all_or_nothing, R.string.result_ru_all_or_nothing,
					6, modes);

			break;
		}
		case R.id.button_ru_fun_from_russian_lotto: {

			int[][] modes = {
					{12, 1, 24, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(
					false, "ru_fun_from_russian_lotto",
					R.drawable.ru_fun_from_russian_lotto, R.string.ru_fun_from_russian_lotto,
					R.string.menu_help_ru_fun_from_russian_lotto, R.string.result_ru_fun_from_russian_lotto,
					6, modes);

			break;
		}
		case R.id.button_ru_easier_than_twice_two: {

			int[][] modes = {
					{2, 1, 26, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
					{2, 1, 26, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(
					false, "ru_easier_than_twice_two",
					R.drawable.ru_easier_than_twice_two, R.string.ru_easier_than_twice_two,
					R.string.menu_help_ru_easier_than_twice_two, R.string.result_ru_easier_than_twice_two,
					7, modes);

			break;
		}
		case R.id.button_ru_top3: {

			// Unlike the other rows here, the second and fourth values are 0 rather than 1.
			int[][] modes = {
					{3, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(
					false, "ru_top3",
					R.drawable.ru_top3, R.string.ru_top3,
					R.string.menu_help_ru_top3, R.string.result_ru_top3,
					7, modes);

			break;
		}
		case R.id.button_ru_keno: {

			// Built at tap time, so the first value is the number tab tapped last, or 10 if none
			// was. Choosing tab 3 and then tapping keno sends {3, 1, 80, 1, ...}.
			int[][] modes = {
					{keno_amount, 1, 80, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}
			};
			regionSelector.gotoNextActivity(
					false, "ru_keno",
					R.drawable.ru_keno, R.string.ru_keno,
					R.string.menu_help_ru_keno, R.string.result_ru_keno,
					5, modes);

			break;
		}
			
		// Any other view id is ignored.
		default:
			break;
		}
	}
}
