/*
 * Shows one button for each of fifteen regional editions, and opens the app store listing for the
 * edition that is tapped. onCreate inflates the layout, findViews looks up each button, and
 * setListeners registers the activity itself as the click listener for all of them. onClick then
 * maps the tapped view's id to that edition's package id, builds a market: URI from it and starts
 * a view Intent. The options menu offers home and quit, which finish with result codes 8 and 9,
 * the same codes LottoResults uses.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

/** Link to corresponding regional version market site */

public class RegionIndividual extends Activity implements View.OnClickListener {
	// Buttons to jump to regional versions
	
	private Button button_download_usa ;
	/**
	 * Each button field is filled in findViews and given its listener in setListeners. Every id
	 * must exist in the regionindividual layout, or findViewById returns null and
	 * setOnClickListener throws.
	 */
	private Button button_download_canada ;
	private Button button_download_europe ;
	private Button button_download_russia ;
	private Button button_download_japan ; 
	private Button button_download_china ;
	private Button button_download_taiwan ;
	private Button button_download_india ; 
	private Button button_download_philippine ; 
	private Button button_download_ivory_coast ; 
	private Button button_download_ghana ; 
	private Button button_download_nigeria ; 
	private Button button_download_south_africa ; 
	private Button button_download_australia ; 
	private Button button_download_new_zealand ;
	
	
	/**
	 * findViews must come before setListeners, since the listeners are set on the buttons that
	 * findViews looks up.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState) ;
        setContentView(R.layout.regionindividual) ;
        
        findViews() ;
        setListeners() ;
	} // onCreate()
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_regionindividual, menu) ;
		
		return super.onCreateOptionsMenu(menu) ;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Only home and quit are handled here; any other item just goes to the superclass.
		switch ( item.getItemId() ) {
		
		case R.id.menu_item_home:			
			setResult(8) ;  // back to home screen
			finish() ;
		
			break ;
		case R.id.menu_item_quit:
			setResult(9) ;  // quit Lotto Pickers
			finish() ;
		
			break ;
		} // switch()
		
		return super.onOptionsItemSelected(item) ;
	} // onOptionsItemSelected()
	
	
	private void findViews() {
		button_download_usa = findViewById(R.id.button_download_usa) ;
		button_download_canada = findViewById(R.id.button_download_canada) ;
		button_download_europe = findViewById(R.id.button_download_europe) ;
		button_download_russia = findViewById(R.id.button_download_russia) ;
		button_download_japan = findViewById(R.id.button_download_japan) ; 
		button_download_china = findViewById(R.id.button_download_china) ;
		button_download_taiwan = findViewById(R.id.button_download_taiwan) ;
		button_download_india = findViewById(R.id.button_download_india) ; 
		button_download_philippine = findViewById(R.id.button_download_philippine) ; 
		button_download_ivory_coast = findViewById(R.id.button_download_ivory_coast) ; 
		button_download_ghana = findViewById(R.id.button_download_ghana) ; 
		button_download_nigeria = findViewById(R.id.button_download_nigeria) ; 
		button_download_south_africa = findViewById(R.id.button_download_south_africa) ; 
		button_download_australia = findViewById(R.id.button_download_australia) ; 
		button_download_new_zealand = findViewById(R.id.button_download_new_zealand) ;
	}
	
	
	
	
	/**
	 * All fifteen buttons share this activity as their listener, so onClick tells them apart by
	 * view id.
	 */
	private void setListeners() {
		button_download_usa.setOnClickListener(this) ;
		button_download_canada.setOnClickListener(this) ;
		button_download_europe.setOnClickListener(this) ;
		button_download_russia.setOnClickListener(this) ;
		button_download_japan.setOnClickListener(this) ; 
		button_download_china.setOnClickListener(this) ;
		button_download_taiwan.setOnClickListener(this) ;
		button_download_india.setOnClickListener(this) ; 
		button_download_philippine.setOnClickListener(this) ; 
		button_download_ivory_coast.setOnClickListener(this) ; 
		button_download_ghana.setOnClickListener(this) ; 
		button_download_nigeria.setOnClickListener(this) ; 
		button_download_south_africa.setOnClickListener(this) ; 
		button_download_australia.setOnClickListener(this) ; 
		button_download_new_zealand.setOnClickListener(this) ;
	}
	
	
	@Override
	public void onClick(View v) {
		Intent intent ;
		// Each case appends one package id to this prefix, e.g. the USA button yields the prefix
		// followed by the package name ending in .usa.
		StringBuilder url = new StringBuilder("market://details?id=") ;
		
		// Each of the fifteen registered buttons has its own case, so a click always appends a
		// package id before the Intent is built.
		switch ( v.getId() ) {
		
		case R.id.button_download_usa:
			url.append("tw.dalnevex.android.tools.lottoplayer.free.usa") ;
			
			break ;
		case R.id.button_download_canada:
			url.append("tw.dalnevex.android.tools.lottoplayer.free.canada") ;
			
			break ;
		case R.id.button_download_europe:
			url.append("tw.dalnevex.android.tools.lottoplayer.free.europe") ;
			
			break ;
		case R.id.button_download_japan:
			url.append("tw.dalnevex.android.tools.lottoplayer.free.japan") ;
			
			break ;
		case R.id.button_download_taiwan:
			url.append("tw.dalnevex.android.tools.lottoplayer.free.taiwan") ;
			
			break ;
		case R.id.button_download_australia:
			url.append("tw.dalnevex.android.tools.lottoplayer.free.australia") ;
			
			break ;
		case R.id.button_download_china:
			// The China button points to the package ending in china_all, not one ending in china.
			url.append("tw.dalnevex.android.tools.lottoplayer.free.china_all") ;
			
			break ;
		case R.id.button_download_new_zealand:
			url.append("tw.dalnevex.android.tools.lottoplayer.free.new_zealand") ;
			
			break ;
		case R.id.button_download_ghana:
			url.append("tw.dalnevex.android.tools.lottoplayer.free.ghana") ;
			
			break ;
		case R.id.button_download_india:
			url.append("tw.dalnevex.android.tools.lottoplayer.free.india") ;
			
			break ;
		case R.id.button_download_ivory_coast:
			url.append("tw.dalnevex.android.tools.lottoplayer.free.ivory_coast") ;
			
			break ;
		case R.id.button_download_nigeria:
			url.append("tw.dalnevex.android.tools.lottoplayer.free.nigeria") ;
			
			break ;
		case R.id.button_download_philippine:
			url.append("tw.dalnevex.android.tools.lottoplayer.free.philippine") ;
			
			break ;
		case R.id.button_download_russia:
			url.append("tw.dalnevex.android.tools.lottoplayer.free.russia") ;
			
			break ;
		case R.id.button_download_south_africa:
			url.append("tw.dalnevex.android.tools.lottoplayer.free.south_africa") ;
						
			break ;
		} // switch()
		
		// A market: URI opens the store listing for that package id. If no installed app handles
		// the scheme, the tap opens nothing.
		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())) ;
	
		// ActivityNotFoundException is caught and ignored, so the app does not crash and shows no
		// message when the Intent cannot be handled.
		try {
			startActivity(intent) ;
		} catch (ActivityNotFoundException e) {
		}
	}
} // RegionIndividual
