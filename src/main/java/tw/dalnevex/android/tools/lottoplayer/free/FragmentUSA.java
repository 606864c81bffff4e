/*
 * Builds the USA region screen: a collapsible panel of multi-state game buttons and an expandable
 * list of states and territories grouped by initial letter. Each game button hands a fixed set of
 * resources and a two-row int table to the host's gotoNextActivity. Each state row swaps the
 * shared content frame to that state's fragment, which is created on first use and then reused.
 * The group array and the per-initial map built in init are shared by the adapter and
 * onChildClick, so both read the same positions. onAttach must run first to set the host and
 * fragment manager, then onCreateView runs init, findViews and setListeners in that order.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as its own click listener for the game buttons and its own child-click listener for the
 * state list, so both kinds of input are dispatched by the two overrides below.
 */
public class FragmentUSA extends Fragment implements View.OnClickListener, ExpandableListView.OnChildClickListener {
	/**
	 * One slot per region, each null until that region is first picked in onChildClick; once set
	 * it is reused by hiding and showing rather than added again, so each region fragment is added
	 * to the manager at most once per instance of this class.
	 */
	private Fragment fragmentArizona, fragmentArkansas, fragmentCalifornia, fragmentColorado, fragmentConnecticut, fragmentDC, fragmentDelaware, fragmentFlorida, fragmentGeorgia, fragmentIdaho, fragmentIllinois, fragmentIndiana, fragmentIowa, fragmentKansas, fragmentKentucky, fragmentLouisiana, fragmentMaine, fragmentMaryland, fragmentMassachusetts, fragmentMichigan, fragmentMinnesota, fragmentMississippi, fragmentMissouri, fragmentMontana, fragmentNebraska, fragmentNewHampshire, fragmentNewJersey, fragmentNewMexico, fragmentNewYork, fragmentNorthCarolina, fragmentNorthDakota, fragmentOhio, fragmentOklahoma, fragmentOregon, fragmentPennsylvania, fragmentPuertoRico, fragmentRhodeIsland, fragmentSouthCarolina, fragmentSouthDakota, fragmentTennessee, fragmentTexas, fragmentVermont, fragmentVirginIslands, fragmentVirginia, fragmentWashington, fragmentWestVirginia, fragmentWisconsin, fragmentWyoming;
	
	/**
	 * The toggle button and the panel it opens; the panel holds the game buttons declared on the
	 * next line.
	 */
	private Button button_multi_state_lottos;
	private ConstraintLayout constraint_multi_state_lottos;
	/**
	 * Each game view triggers gotoNextActivity in onClick with that game's own key and resources.
	 */
	private TabCategory button_usa_powerball, button_usa_mega_millions, button_usa_lucky_for_life, button_usa_cash4life, button_usa_lotto_america;
	
	/**
	 * Group keys in display order; the HashMap below has no order of its own, so list order comes
	 * only from this array, and every entry must also be a key in childrenStates or the adapter's
	 * lookups get null.
	 */
	private String[] groupInitials;
	/**
	 * Maps each initial to its rows; every row holds a "flag" drawable id and a "name" string id,
	 * and the name id also selects the fragment in onChildClick.
	 */
	private HashMap<String, ArrayList<ContentValues>> childrenStates;
	/**
	 * Built in findViews from the two fields above, after init has filled them.
	 */
	private AdapterStates adapterStates;
	private ExpandableListView expand_states;
	
	private FragmentManager fragmentManager;
	/**
	 * The host activity cast to RegionSelector; it also serves as the adapter's Context and holds
	 * fragmentNow, the fragment currently shown in the content frame.
	 */
	private RegionSelector regionSelector;
	private View view;
	
	/**
	 * Starts false and is flipped on each toggle click; the toggle icon and the panel visibility
	 * are both derived from it, which keeps them in step.
	 */
	private boolean isExpanded = false;
	
	/**
	 * Casting the activity throws ClassCastException if the host does not implement
	 * RegionSelector, so only such hosts can attach this fragment.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// The manager that holds this fragment; the state fragments are added to the same manager
		// in onChildClick.
		fragmentManager = getFragmentManager();
		regionSelector = (RegionSelector) activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment machinery attaches the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.fragment_usa, container, false);
		
		// The order matters: findViews builds the adapter from the data made by init, and
		// setListeners needs the views found by findViews.
		init();
		findViews();
		setListeners();
		
		return view;
	}
	
	/**
	 * Fills groupInitials and childrenStates from scratch each time the view is created. For
	 * example, group "M" sits at index 8 of the array and holds eight rows, Maine through Montana,
	 * so the adapter reports 8 children for group 8.
	 */
	private void init() {
		/* create group initials */
		groupInitials = new String[]{"A", "C", "D", "F", "G", "I", "K", "L", "M", "N", "O", "P", "R", "S", "T", "V", "W"};
		/* create children data of every group */
		childrenStates = new HashMap<String, ArrayList<ContentValues>>();
		// These locals are reassigned to a new object before each use; the lists keep references,
		// so reusing one ContentValues or ArrayList would make every entry point to the same data.
		ArrayList<ContentValues> states;
		ContentValues fields;
		/* A */
		states = new ArrayList<ContentValues>();
			/* Arizona */
			fields = new ContentValues();
			// The int resource ids are boxed to Integer and stored; the adapter and onChildClick
			// read them back with getAsInteger.
			fields.put("flag", R.drawable.flag_arizona_selected);
			fields.put("name", R.string.label_arizona);
			states.add(fields);
			/* Arkansas */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_arkansas_selected);
			fields.put("name", R.string.label_arkansas);
			states.add(fields);
		// The key must match an entry in groupInitials, which is how the adapter finds this list
		// by group position.
		childrenStates.put("A", states);
		/* C */
		states = new ArrayList<ContentValues>();
			/* California */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_california_selected);
			fields.put("name", R.string.label_california);
			states.add(fields);
			/* Colorado */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_colorado_selected);
			fields.put("name", R.string.label_colorado);
			states.add(fields);
			/* Connecticut */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_connecticut_selected);
			fields.put("name", R.string.label_connecticut);
			states.add(fields);
		childrenStates.put("C", states);
		/* D */
		states = new ArrayList<ContentValues>();
			/* Washington DC */
			fields = new ContentValues();
			// The group a row lands in follows the key its list is stored under, not the spelling
			// of the region name, so this row shows under "D".
			fields.put("flag", R.drawable.flag_washington_dc_selected);
			fields.put("name", R.string.label_dc);
			states.add(fields);
			/* Delaware */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_delaware_selected);
			fields.put("name", R.string.label_delaware);
			states.add(fields);
		// Within a group, rows appear in the order they are added, so Washington DC comes before
		// Delaware here.
		childrenStates.put("D", states);
		/* F */
		states = new ArrayList<ContentValues>();
			/* Florida */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_florida_selected);
			fields.put("name", R.string.label_florida);
			states.add(fields);
		childrenStates.put("F", states);
		/* G */
		states = new ArrayList<ContentValues>();
			/* Georgia */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_georgia_selected);
			fields.put("name", R.string.label_georgia);
			states.add(fields);
		childrenStates.put("G", states);
		/* I */
		states = new ArrayList<ContentValues>();
			/* Idaho */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_idaho_selected);
			fields.put("name", R.string.label_idaho);
			states.add(fields);
			/* Illinois */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_illinois_selected);
			fields.put("name", R.string.label_illinois);
			states.add(fields);
			/* Indiana */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_indiana_selected);
			fields.put("name", R.string.label_indiana);
			states.add(fields);
			/* Iowa */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_iowa_selected);
			fields.put("name", R.string.label_iowa);
			states.add(fields);
		childrenStates.put("I", states);
		/* K */
		states = new ArrayList<ContentValues>();
			/* Kansas */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_kansas_selected);
			fields.put("name", R.string.label_kansas);
			states.add(fields);
			/* Kentucky */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_kentucky_selected);
			fields.put("name", R.string.label_kentucky);
			states.add(fields);
		childrenStates.put("K", states);
		/* L */
		states = new ArrayList<ContentValues>();
			/* Louisiana */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_louisiana_selected);
			fields.put("name", R.string.label_louisiana);
			states.add(fields);
		childrenStates.put("L", states);
		/* M */
		states = new ArrayList<ContentValues>();
			/* Maine */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_maine_selected);
			fields.put("name", R.string.label_maine);
			states.add(fields);
			/* Maryland */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_maryland_selected);
			fields.put("name", R.string.label_maryland);
			states.add(fields);
			/* Massachusetts */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_massachusetts_selected);
			fields.put("name", R.string.label_massachusetts);
			states.add(fields);
			/* Michigan */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_michigan_selected);
			fields.put("name", R.string.label_michigan);
			states.add(fields);
			/* Minnesota */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_minnesota_selected);
			fields.put("name", R.string.label_minnesota);
			states.add(fields);
			/* Mississippi */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_mississippi_selected);
			fields.put("name", R.string.label_mississippi);
			states.add(fields);
			/* Missouri */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_missouri_selected);
			fields.put("name", R.string.label_missouri);
			states.add(fields);
			/* Montana */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_montana_selected);
			fields.put("name", R.string.label_montana);
			states.add(fields);
		childrenStates.put("M", states);
		/* N */
		states = new ArrayList<ContentValues>();
			/* Nebraska */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_nebraska_selected);
			fields.put("name", R.string.label_nebraska);
			states.add(fields);
			/* New Hampshire */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_new_hampshire_selected);
			fields.put("name", R.string.label_new_hampshire);
			states.add(fields);
			/* New Jersey */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_new_jersey_selected);
			fields.put("name", R.string.label_new_jersey);
			states.add(fields);
			/* New Mexico */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_new_mexico_selected);
			fields.put("name", R.string.label_new_mexico);
			states.add(fields);
			/* New York */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_new_york_selected);
			fields.put("name", R.string.label_new_york);
			states.add(fields);
			/* North Carolina */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_north_carolina_selected);
			fields.put("name", R.string.label_north_carolina);
			states.add(fields);
			/* North Dakota */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_north_dakota_selected);
			fields.put("name", R.string.label_north_dakota);
			states.add(fields);
		childrenStates.put("N", states);
		/* O */
		states = new ArrayList<ContentValues>();
			/* Ohio */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_ohio_selected);
			fields.put("name", R.string.label_ohio);
			states.add(fields);
			/* Oklahoma */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_oklahoma_selected);
			fields.put("name", R.string.label_oklahoma);
			states.add(fields);
			/* Oregon */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_oregon_selected);
			fields.put("name", R.string.label_oregon);
			states.add(fields);
		childrenStates.put("O", states);
		/* P */
		states = new ArrayList<ContentValues>();
			/* Pennsylvania */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_pennsylvania_selected);
			fields.put("name", R.string.label_pennsylvania);
			states.add(fields);
			/* Puerto Rico */
			fields = new ContentValues();
			// Puerto Rico sits in group "P" after Pennsylvania, which makes it child position 1 of
			// that group.
			fields.put("flag", R.drawable.flag_puerto_rico_selected);
			fields.put("name", R.string.label_puerto_rico);
			states.add(fields);
		childrenStates.put("P", states);
		/* R */
		states = new ArrayList<ContentValues>();
			/* Rhode Island */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_rhode_island_selected);
			fields.put("name", R.string.label_rhode_island);
			states.add(fields);
		childrenStates.put("R", states);
		/* S */
		states = new ArrayList<ContentValues>();
			/* South Carolina */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_south_carolina_selected);
			fields.put("name", R.string.label_south_carolina);
			states.add(fields);
			/* South Dakota */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_south_dakota_selected);
			fields.put("name", R.string.label_south_dakota);
			states.add(fields);
		childrenStates.put("S", states);
		/* T */
		states = new ArrayList<ContentValues>();
			/* Tennessee */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_tennessee_selected);
			fields.put("name", R.string.label_tennessee);
			states.add(fields);
			/* Texas */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_texas_selected);
			fields.put("name", R.string.label_texas);
			states.add(fields);
		childrenStates.put("T", states);
		/* V */
		states = new ArrayList<ContentValues>();
			/* Vermont */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_vermont_selected);
			fields.put("name", R.string.label_vermont);
			states.add(fields);
			/* Virginia */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_virginia_selected);
			fields.put("name", R.string.label_virginia);
			states.add(fields);
			/* U.S. Virgin Islands */
			fields = new ContentValues();
			// Added after Virginia, so in group "V" the order is Vermont, Virginia, then U.S.
			// Virgin Islands at child position 2.
			fields.put("flag", R.drawable.flag_us_virgin_islands_selected);
			fields.put("name", R.string.label_us_virgin_islands);
			states.add(fields);
		childrenStates.put("V", states);
		/* W */
		states = new ArrayList<ContentValues>();
			/* Washington */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_washington_selected);
			fields.put("name", R.string.label_washington);
			states.add(fields);
			/* West Virginia */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_west_virginia_selected);
			fields.put("name", R.string.label_west_virginia);
			states.add(fields);
			/* Wisconsin */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_wisconsin_selected);
			fields.put("name", R.string.label_wisconsin);
			states.add(fields);
			/* Wyoming */
			fields = new ContentValues();
			fields.put("flag", R.drawable.flag_wyoming_selected);
			fields.put("name", R.string.label_wyoming);
			states.add(fields);
		// After this line every initial in groupInitials has a list, which getChildrenCount and
		// getChild depend on.
		childrenStates.put("W", states);
	}
	
	/**
	 * Resolves every view from the inflated layout and wires the state list to its adapter; it
	 * must run after init.
	 */
	private void findViews() {
		// multi-state
		button_multi_state_lottos = view.findViewById(R.id.button_multi_state_lottos);
		constraint_multi_state_lottos = view.findViewById(R.id.constraint_multi_state_lottos);
		button_usa_powerball = view.findViewById(R.id.button_usa_powerball);
		button_usa_mega_millions = view.findViewById(R.id.button_usa_mega_millions);
		button_usa_lucky_for_life = view.findViewById(R.id.button_usa_lucky_for_life);
		button_usa_cash4life = view.findViewById(R.id.button_usa_cash4life);
		button_usa_lotto_america = view.findViewById(R.id.button_usa_lotto_america);
		// states
		adapterStates = new AdapterStates(regionSelector, groupInitials, childrenStates);
		expand_states = view.findViewById(R.id.expand_states);
		expand_states.setAdapter(adapterStates);
	}
	
	/**
	 * Registers this fragment for all six buttons and for child clicks on the state list; the
	 * views must already be found.
	 */
	private void setListeners() {
		// multi-state
		button_multi_state_lottos.setOnClickListener(this);
		button_usa_powerball.setOnClickListener(this);
		button_usa_mega_millions.setOnClickListener(this);
		button_usa_lucky_for_life.setOnClickListener(this);
		button_usa_cash4life.setOnClickListener(this);
		button_usa_lotto_america.setOnClickListener(this);
		// states
		expand_states.setOnChildClickListener(this);
	}
	
	/**
	 * Handles the toggle and the five game buttons; any other view id matches no case and does
	 * nothing.
	 */
	@Override
	public void onClick(View v) {
		/* ignore clicks while a load is still pending */
		if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad)) {
			return;
		}
		else {
			// Each case compares against a layout id, so a button only reacts if it was registered
			// in setListeners.
			switch (v.getId()) {
				// multi-state
				case R.id.button_multi_state_lottos:
					// Example: the first click turns false into true, sets the maximized icon and
					// shows the panel; a second click turns it back to false, sets the minimized
					// icon and removes the panel with GONE.
					isExpanded = !isExpanded;
					// Arguments are left, top, right and bottom drawable resource ids; only the
					// left slot changes, and the other three get the transparent color resource.
					button_multi_state_lottos.setCompoundDrawablesWithIntrinsicBounds((isExpanded) ? R.drawable.expander_ic_maximized : R.drawable.expander_ic_minimized, android.R.color.transparent, android.R.color.transparent, android.R.color.transparent);
					// GONE rather than INVISIBLE, so the collapsed panel takes no space in the
					// layout.
					constraint_multi_state_lottos.setVisibility((isExpanded) ? View.VISIBLE : View.GONE);
					break;
				case R.id.button_usa_powerball:
					// Every game uses the same argument layout: false, a key string, a logo
					// drawable, title, help and result string ids, the value 7, and a two-row
					// table whose rows each hold four ints followed by a ball drawable and a star
					// drawable.
					regionSelector.gotoNextActivity(
							false,
							"usa_powerball",
							R.drawable.usa_powerball,
							R.string.usa_powerball,
							R.string.menu_help_usa_powerball,
							R.string.result_usa_powerball, 7,
							new int[][]{
								{5, 1, 69, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold},
								{1, 1, 26, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
							}
					);
					break;
				case R.id.button_usa_mega_millions:
					// Same layout as above; only the key, the resources and the values in the two
					// rows differ.
					regionSelector.gotoNextActivity(
							false,
							"usa_mega_millions",
							R.drawable.usa_mega_millions,
							R.string.usa_mega_millions,
							R.string.menu_help_usa_mega_millions,
							R.string.result_usa_mega_millions, 7,
							new int[][]{
								{5, 1, 70, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
								{1, 1, 25, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}
							}
					);
					break;
				case R.id.button_usa_lucky_for_life:
					// Same layout again; the second row's ball drawable is silver here while the
					// first row's is green.
					regionSelector.gotoNextActivity(
							false,
							"usa_lucky_for_life",
							R.drawable.usa_lucky_for_life,
							R.string.usa_lucky_for_life,
							R.string.menu_help_usa_lucky_for_life,
							R.string.result_usa_lucky_for_life, 7,
							new int[][]{
								{5, 1, 48, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold},
								{1, 1, 18, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}
							}
					);
					break;
				case R.id.button_usa_cash4life:
					// Same layout; the row values and ball colors are the only changes from the
					// case above.
					regionSelector.gotoNextActivity(
							false,
							"usa_cash4life",
							R.drawable.usa_cash4life,
							R.string.usa_cash4life,
							R.string.menu_help_usa_cash4life,
							R.string.result_usa_cash4life, 7,
							new int[][]{
								{5, 1, 60, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold},
								{1, 1, 4, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
							}
					);
					break;
				case R.id.button_usa_lotto_america:
					// Same layout; the key string is the only text value passed, and every other
					// argument is a resource id or an int.
					regionSelector.gotoNextActivity(
							false,
							"usa_lotto_america",
							R.drawable.usa_lotto_america,
							R.string.usa_lotto_america,
							R.string.menu_help_usa_lotto_america,
							R.string.result_usa_lotto_america, 7,
							new int[][]{
								{5, 1, 52, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
								{1, 1, 10, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}
							}
					);
					break;
			}
		}
	}
	
	/**
	 * Finds the clicked row's name id through the same group and child positions the adapter used.
	 * Example: group 1, child 2 gives key "C", third row, which is label_connecticut, so the
	 * Connecticut case runs.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		int name = childrenStates.get(groupInitials[groupPosition]).get(childPosition).getAsInteger("name");
		// A single transaction carries the hide, the optional add and the show, so they are
		// committed together.
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		
		// fragmentNow is null before any region has been shown, so there is nothing to hide on the
		// first pick.
		if (regionSelector.fragmentNow != null) {
			fragmentTransaction.hide(regionSelector.fragmentNow);
		}
		
		// Each case adds its fragment into frame_content only on the first pick and then stores it
		// as fragmentNow. If the clicked region is already the one shown, it is hidden and shown
		// again in the same transaction, so it stays visible.
		switch (name) {
			case R.string.label_arizona:
				// The assignment inside add both creates the fragment and keeps it in the field,
				// so the next pick of this region takes the reuse path.
				if (fragmentArizona == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentArizona = new FragmentArizona());
				}
				regionSelector.fragmentNow = fragmentArizona;
				break;
			case R.string.label_arkansas:
				if (fragmentArkansas == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentArkansas = new FragmentArkansas());
				}
				regionSelector.fragmentNow = fragmentArkansas;
				break;
			case R.string.label_california:
				if (fragmentCalifornia == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentCalifornia = new FragmentCalifornia());
				}
				regionSelector.fragmentNow = fragmentCalifornia;
				break;
			case R.string.label_colorado:
				if (fragmentColorado == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentColorado = new FragmentColorado());
				}
				regionSelector.fragmentNow = fragmentColorado;
				break;
			case R.string.label_connecticut:
				if (fragmentConnecticut == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentConnecticut = new FragmentConnecticut());
				}
				regionSelector.fragmentNow = fragmentConnecticut;
				break;
			// The name id decides the case, so DC is matched by label_dc even though its row sits
			// in group "D".
			case R.string.label_dc:
				if (fragmentDC == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentDC = new FragmentDC());
				}
				regionSelector.fragmentNow = fragmentDC;
				break;
			case R.string.label_delaware:
				if (fragmentDelaware == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentDelaware = new FragmentDelaware());
				}
				regionSelector.fragmentNow = fragmentDelaware;
				break;
			case R.string.label_florida:
				if (fragmentFlorida == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentFlorida = new FragmentFlorida());
				}
				regionSelector.fragmentNow = fragmentFlorida;
				break;
			case R.string.label_georgia:
				if (fragmentGeorgia == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentGeorgia = new FragmentGeorgia());
				}
				regionSelector.fragmentNow = fragmentGeorgia;
				break;
			case R.string.label_idaho:
				if (fragmentIdaho == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentIdaho = new FragmentIdaho());
				}
				regionSelector.fragmentNow = fragmentIdaho;
				break;
			case R.string.label_illinois:
				if (fragmentIllinois == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentIllinois = new FragmentIllinois());
				}
				regionSelector.fragmentNow = fragmentIllinois;
				break;
			case R.string.label_indiana:
				if (fragmentIndiana == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentIndiana = new FragmentIndiana());
				}
				regionSelector.fragmentNow = fragmentIndiana;
				break;
			case R.string.label_iowa:
				if (fragmentIowa == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentIowa = new FragmentIowa());
				}
				regionSelector.fragmentNow = fragmentIowa;
				break;
			case R.string.label_kansas:
				if (fragmentKansas == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentKansas = new FragmentKansas());
				}
				regionSelector.fragmentNow = fragmentKansas;
				break;
			case R.string.label_kentucky:
				if (fragmentKentucky == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentKentucky = new FragmentKentucky());
				}
				regionSelector.fragmentNow = fragmentKentucky;
				break;
			case R.string.label_louisiana:
				if (fragmentLouisiana == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentLouisiana = new FragmentLouisiana());
				}
				regionSelector.fragmentNow = fragmentLouisiana;
				break;
			case R.string.label_maine:
				if (fragmentMaine == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentMaine = new FragmentMaine());
				}
				regionSelector.fragmentNow = fragmentMaine;
				break;
			case R.string.label_maryland:
				if (fragmentMaryland == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentMaryland = new FragmentMaryland());
				}
				regionSelector.fragmentNow = fragmentMaryland;
				break;
			case R.string.label_massachusetts:
				if (fragmentMassachusetts == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentMassachusetts = new FragmentMassachusetts());
				}
				regionSelector.fragmentNow = fragmentMassachusetts;
				break;
			case R.string.label_michigan:
				if (fragmentMichigan == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentMichigan = new FragmentMichigan());
				}
				regionSelector.fragmentNow = fragmentMichigan;
				break;
			case R.string.label_minnesota:
				if (fragmentMinnesota == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentMinnesota = new FragmentMinnesota());
				}
				regionSelector.fragmentNow = fragmentMinnesota;
				break;
			case R.string.label_mississippi:
				if (fragmentMississippi == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentMississippi = new FragmentMississippi());
				}
				regionSelector.fragmentNow = fragmentMississippi;
				break;
			case R.string.label_missouri:
				if (fragmentMissouri == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentMissouri = new FragmentMissouri());
				}
				regionSelector.fragmentNow = fragmentMissouri;
				break;
			case R.string.label_montana:
				if (fragmentMontana == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentMontana = new FragmentMontana());
				}
				regionSelector.fragmentNow = fragmentMontana;
				break;
			case R.string.label_nebraska:
				if (fragmentNebraska == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentNebraska = new FragmentNebraska());
				}
				regionSelector.fragmentNow = fragmentNebraska;
				break;
			case R.string.label_new_hampshire:
				if (fragmentNewHampshire == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentNewHampshire = new FragmentNewHampshire());
				}
				regionSelector.fragmentNow = fragmentNewHampshire;
				break;
			case R.string.label_new_jersey:
				if (fragmentNewJersey == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentNewJersey = new FragmentNewJersey());
				}
				regionSelector.fragmentNow = fragmentNewJersey;
				break;
			case R.string.label_new_mexico:
				if (fragmentNewMexico == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentNewMexico = new FragmentNewMexico());
				}
				regionSelector.fragmentNow = fragmentNewMexico;
				break;
			case R.string.label_new_york:
				if (fragmentNewYork == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentNewYork = new FragmentNewYork());
				}
				regionSelector.fragmentNow = fragmentNewYork;
				break;
			case R.string.label_north_carolina:
				if (fragmentNorthCarolina == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentNorthCarolina = new FragmentNorthCarolina());
				}
				regionSelector.fragmentNow = fragmentNorthCarolina;
				break;
			case R.string.label_north_dakota:
				if (fragmentNorthDakota == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentNorthDakota = new FragmentNorthDakota());
				}
				regionSelector.fragmentNow = fragmentNorthDakota;
				break;
			case R.string.label_ohio:
				if (fragmentOhio == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentOhio = new FragmentOhio());
				}
				regionSelector.fragmentNow = fragmentOhio;
				break;
			case R.string.label_oklahoma:
				if (fragmentOklahoma == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentOklahoma = new FragmentOklahoma());
				}
				regionSelector.fragmentNow = fragmentOklahoma;
				break;
			case R.string.label_oregon:
				if (fragmentOregon == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentOregon = new FragmentOregon());
				}
				regionSelector.fragmentNow = fragmentOregon;
				break;
			case R.string.label_pennsylvania:
				if (fragmentPennsylvania == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentPennsylvania = new FragmentPennsylvania());
				}
				regionSelector.fragmentNow = fragmentPennsylvania;
				break;
			case R.string.label_puerto_rico:
				if (fragmentPuertoRico == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentPuertoRico = new FragmentPuertoRico());
				}
				regionSelector.fragmentNow = fragmentPuertoRico;
				break;
			case R.string.label_rhode_island:
				if (fragmentRhodeIsland == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentRhodeIsland = new FragmentRhodeIsland());
				}
				regionSelector.fragmentNow = fragmentRhodeIsland;
				break;
			case R.string.label_south_carolina:
				if (fragmentSouthCarolina == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentSouthCarolina = new FragmentSouthCarolina());
				}
				regionSelector.fragmentNow = fragmentSouthCarolina;
				break;
			case R.string.label_south_dakota:
				if (fragmentSouthDakota == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentSouthDakota = new FragmentSouthDakota());
				}
				regionSelector.fragmentNow = fragmentSouthDakota;
				break;
			case R.string.label_tennessee:
				if (fragmentTennessee == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentTennessee = new FragmentTennessee());
				}
				regionSelector.fragmentNow = fragmentTennessee;
				break;
			case R.string.label_texas:
				if (fragmentTexas == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentTexas = new FragmentTexas());
				}
				regionSelector.fragmentNow = fragmentTexas;
				break;
			case R.string.label_vermont:
				if (fragmentVermont == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentVermont = new FragmentVermont());
				}
				regionSelector.fragmentNow = fragmentVermont;
				break;
			// The U.S. Virgin Islands row is matched by its own label id, and its fragment is kept
			// in its own field.
			case R.string.label_us_virgin_islands:
				if (fragmentVirginIslands == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentVirginIslands = new FragmentVirginIslands());
				}
				regionSelector.fragmentNow = fragmentVirginIslands;
				break;
			case R.string.label_virginia:
				if (fragmentVirginia == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentVirginia = new FragmentVirginia());
				}
				regionSelector.fragmentNow = fragmentVirginia;
				break;
			case R.string.label_washington:
				if (fragmentWashington == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentWashington = new FragmentWashington());
				}
				regionSelector.fragmentNow = fragmentWashington;
				break;
			case R.string.label_west_virginia:
				if (fragmentWestVirginia == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentWestVirginia = new FragmentWestVirginia());
				}
				regionSelector.fragmentNow = fragmentWestVirginia;
				break;
			case R.string.label_wisconsin:
				if (fragmentWisconsin == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentWisconsin = new FragmentWisconsin());
				}
				regionSelector.fragmentNow = fragmentWisconsin;
				break;
			case R.string.label_wyoming:
				if (fragmentWyoming == null) {
					fragmentTransaction.add(R.id.frame_content, fragmentWyoming = new FragmentWyoming());
				}
				regionSelector.fragmentNow = fragmentWyoming;
				break;
		}
		
		// Shows whichever fragment is now current. commit schedules the transaction on the manager
		// rather than running it at once.
		fragmentTransaction.show(regionSelector.fragmentNow).commit();
		
		// Returning true tells the list the child click was handled.
		return true;
	}
	
	/**
	 * Inner adapter that turns the initials array and the per-initial map into group header rows
	 * and state rows; group and child ids are simply their positions.
	 */
	class AdapterStates extends BaseExpandableListAdapter {
		private Context context;
		private LayoutInflater inflater;
		private String[] groups;
		private HashMap<String, ArrayList<ContentValues>> children;
		
		/**
		 * The context is used both to get the inflater and to load the header format string.
		 */
		public AdapterStates(Context context, String[] groups, HashMap<String, ArrayList<ContentValues>> children) {
			this.context = context;
			inflater = LayoutInflater.from(context);
			this.groups = groups;
			this.children = children;
		}
		
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// Looks up in two steps, first the initial at groupPosition and then the row at
			// childPosition in that initial's list.
			return children.get(groups[groupPosition]).get(childPosition);
		}
		
		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// A child id is its position within its group, so ids repeat across groups.
			return childPosition;
		}
		
		/**
		 * Uses the view-holder pattern: a new row is inflated only when no view is offered for
		 * reuse, its subviews are cached in the tag, and reused rows skip findViewById.
		 */
		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			ViewHolderChild holder;
			
			if (convertView == null) {
				// With a null parent the template is inflated without being attached; the list
				// attaches the returned view itself.
				convertView = inflater.inflate(R.layout.template_child_state, null);
				holder = new ViewHolderChild();
				holder.image = convertView.findViewById(R.id.image_state_flag);
				holder.text = convertView.findViewById(R.id.text_state_name);
				// Set once when the row is created; a reused row keeps the selected state, so it
				// is not set again in the else branch.
				holder.text.setSelected(true);
				convertView.setTag(holder);
			}
			else {
				// The tag was set when the view was first inflated, so the cast holds for any view
				// this method returned before.
				holder = (ViewHolderChild) convertView.getTag();
			}
			
			// Both values are resource ids; a row without a "flag" or "name" key would yield null
			// and fail on unboxing, and every row made in init has both keys.
			holder.image.setImageResource(children.get(groups[groupPosition]).get(childPosition).getAsInteger("flag"));
			// setText with an int resolves it as a string resource, not as a number to print.
			holder.text.setText(children.get(groups[groupPosition]).get(childPosition).getAsInteger("name"));
			
			return convertView;
		}
		
		@Override
		public int getChildrenCount(int groupPosition) {
			// The count comes from the map entry for the initial, so a group whose initial has no
			// list would throw here.
			return children.get(groups[groupPosition]).size();
		}
		
		@Override
		public Object getGroup(int groupPosition) {
			// The group object is the initial string itself, such as "A".
			return groups[groupPosition];
		}
		
		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}
		
		/**
		 * One group per initial, 17 in all as built in init.
		 */
		@Override
		public int getGroupCount() {
			return groups.length;
		}
		
		/**
		 * Uses the same holder pattern as getChildView, with only a text view to cache.
		 */
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			ViewHolderGroup holder;
			
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.template_group_initial, null);
				holder = new ViewHolderGroup();
				holder.text = convertView.findViewById(R.id.text_initial);
				holder.text.setSelected(true);
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolderGroup) convertView.getTag();
			}
			
			// Fills the format string's placeholder with the initial; for group 8 that is "M".
			holder.text.setText(String.format(context.getString(R.string.label_usa_expand_title), groups[groupPosition]));
			
			return convertView;
		}
		
		/**
		 * Returning true lets every state row be clicked, which is what routes taps to
		 * onChildClick.
		 */
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
		
		@Override
		public boolean hasStableIds() {
			// Declares ids stable; the ids are the positions returned by getGroupId and
			// getChildId.
			return true;
		}

		/**
		 * Caches a row's flag image and name text so reused rows skip findViewById.
		 */
		class ViewHolderChild {
			ImageView image;
			TextView text;
		}
		
		/**
		 * Caches the header's text view in the same way.
		 */
		class ViewHolderGroup {
			TextView text;
		}
	}
}
