/*
 * Shows one lottery's results page in an embedded WebView, under a banner with the game's logo and
 * name, with back and forward buttons and an options menu. The launching Intent supplies the game
 * name, logo, rules text and a string resource id for the page address. EmbeddedClient keeps every
 * navigation inside the WebView, shows a progress dialog when a page starts, and when it finishes
 * injects a script that defines three element-removal functions and calls them with this class's
 * selector lists. EmbeddedChrome feeds load progress into that same dialog. Menu items finish the
 * activity with result codes 7, 8 or 9 for the caller to act on.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

public class LottoResults extends Activity {
	/**
	 * Selector kinds accepted by combineNames; each one picks which of the three injected
	 * JavaScript removal functions gets called.
	 */
	public static final int SELECTOR_TYPE_CLASS = 1 ;
	public static final int SELECTOR_TYPE_ID_PREFIX = 2 ;
	public static final int SELECTOR_TYPE_ID_SUFFIX = 3 ;
	/** Text field on the banner - show game picture and title */
	private TextView text_banner ;
	/** Button to go backward on embedded web browser navigation */
	private Button button_web_back ;
	/** Button to go forward on embedded web browser navigation */
	private Button button_web_forward ;
	
	private WebView web_lotto_results ;
	private WebSettings settings ;
	
	/** Dialog to show download progress */
	private ProgressDialog dialog_download ;
	/** Dialog to show how to play the game */
	private AlertDialog.Builder dialog_help ;
	
	/**
	 * Filled from the default display in init, then used to size the banner icon and to convert dp
	 * in dpToPx.
	 */
	private DisplayMetrics metrics ;
	
	/** Intent that launch this activity */
	private Intent intent ;
	
	/** Basic web frame work to clear elements */
	private String functions = "javascript:function removeAdsByClass(className){  for(var i=0;i<arguments.length;i++)  {    var adsByClass=document.querySelectorAll(\"[class~=\"+arguments[i]+\"]\");    for(var j=0;j<adsByClass.length;j++)    { adsByClass[j].parentNode.removeChild(adsByClass[j]); }  }}function removeAdsByIdPrefix(idPrefix){  for(var i=0;i<arguments.length;i++)  {    var adsByIdPrefix=document.querySelectorAll(\"[id^=\"+arguments[i]+\"]\");    for(var j=0;j<adsByIdPrefix.length;j++)    { adsByIdPrefix[j].parentNode.removeChild(adsByIdPrefix[j]); }  }}function removeAdsByIdSuffix(idSuffix){  for(var i=0;i<arguments.length;i++)  {    var adsByIdSuffix=document.querySelectorAll(\"[id$=\"+arguments[i]+\"]\");    for(var j=0;j<adsByIdSuffix.length;j++)    { adsByIdSuffix[j].parentNode.removeChild(adsByIdSuffix[j]); }  }};" ;
	/** List of class names containing ads to clear */
	private String[] adsByClass = { "signin-box", "hf", "breadcrumb", "centred", "topBar", "inner", "navBox", "playBox", "sideBarRight", "innerBox", "adsbygoogle", "c-global-header__container", "c-ad-wrapper", "c-global-overlay-footer", "featured-lottery-banner", "img_ad", "c-user-promo-card", "nextJackpot", "play", "lotto_ad", "at-custom-side-wrapper", "logo_link", "userbox", "tp", "lotto_carousel", "footer_box", "social", "web-navbar", "footer", "isolate", "z-10", "container-fluid", "btn-nav-wrapper", "nav-tabs", "gli-certificate-box", "mobile", "page-footer" } ;
	/** List of id prefixes containing ads to clear */
	private String[] adsByIdPrefix = { "andBan", "sidebarLeft", "breadcrumb", "autoAds", "header", "footer", "jackpotPromo", "l_nav", "comments", "AdThrive_Video_StickyOutstream_1_phone", "AdThrive_Footer_1_phone", "primis_playerSekindoSPlayer", "homepage-news" } ;
	/** List of id suffices containing ads to clear */
	private String[] adsByIdSuffix = {} ;
	
	
	/**
	 * init must run before findViews, because findViews reads intent and metrics, and the page
	 * load it starts shows dialog_download, which init creates.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState) ;
        setContentView(R.layout.lottoresults) ;
        
        init() ;
        findViews() ;
        setListeners() ;
	} // onCreate()

	
	private void init() {
		intent = getIntent() ;
		
		metrics = new DisplayMetrics() ;
					
		getWindowManager().getDefaultDisplay().getMetrics(metrics) ;
		
		// One dialog is created here and reused for every page load. Its maximum of 100 matches
		// the 0 to 100 range that onProgressChanged reports.
		dialog_download = new ProgressDialog(this) ;
		
		dialog_download.setTitle(intent.getStringExtra("lotto_name")) ;
		dialog_download.setMessage(getString(R.string.progress_msg)) ;
		// A missing lotto_logo extra falls back to flag_custom, the same default used for the
		// banner and the help dialog.
		dialog_download.setIcon(intent.getIntExtra("lotto_logo", R.drawable.flag_custom)) ;
		dialog_download.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog_download.setMax(100);
		// dialog_click has an empty body, so OK only closes the dialog.
		dialog_download.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.dialog_button_ok),
				dialog_click) ;
		
	}
	
	
	private void findViews() {
		text_banner = findViewById(R.id.text_banner) ;
		
		Utilities.setTextViewContent(this, metrics, text_banner, 
				intent.getIntExtra("lotto_logo", R.drawable.flag_custom), 48, intent.getStringExtra("lotto_name")) ;
		
		button_web_back = findViewById(R.id.button_web_back) ;
		button_web_forward = findViewById(R.id.button_web_forward) ;
		
		web_lotto_results = findViewById(R.id.web_lotto_results) ;
		
		settings = web_lotto_results.getSettings() ;
		// JavaScript must be on, or the removal script injected in onPageFinished would not run.
		settings.setJavaScriptEnabled(true) ;
		settings.setBuiltInZoomControls(true) ;
		settings.setDomStorageEnabled(true) ;
		
		// Both clients are set before loadUrl, so the first page's start, progress and finish
		// callbacks already reach them.
		web_lotto_results.setWebViewClient(new EmbeddedClient()) ;
		web_lotto_results.setWebChromeClient(new EmbeddedChrome()) ;
		
		// The result_address extra is a string resource id, not an address, so the address comes
		// from getString.
		web_lotto_results.loadUrl(getString(intent.getIntExtra("result_address", 0))) ;
		
		web_lotto_results.scrollTo(100, 100) ;
		
	}
	
	
	private void setListeners() {
		button_web_back.setOnClickListener(listener_clicked) ;
		button_web_forward.setOnClickListener(listener_clicked) ;
	}

	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_lotto_pickers, menu) ;
		
		return super.onCreateOptionsMenu(menu) ;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each navigation item sets its result code and then finishes. Help and any other item
		// leave the activity open, and every case returns the superclass result.
		switch ( item.getItemId() ) {
			
		case R.id.menu_item_back:
			setResult(7) ;  // back to previous list
			finish() ; 
		
			break ;
		case R.id.menu_item_home:
			setResult(8) ;  // back to home screen
			finish() ;
		
			break ;
		case R.id.menu_item_quit:
			setResult(9) ;  // quit Lotto Pickers
			finish() ;
		
			break ;
		case R.id.menu_item_help:
			// The help builder is made on the first tap and kept, and each later tap shows a new
			// dialog from the same builder.
			if ( dialog_help == null )
				dialog_help = new AlertDialog.Builder(this)
					.setTitle(intent.getStringExtra("lotto_name"))
					.setMessage(intent.getStringExtra("lotto_rule"))
					.setIcon(intent.getIntExtra("lotto_logo", R.drawable.flag_custom))
					.setPositiveButton(R.string.dialog_button_ok, dialog_click) ;
			
			dialog_help.show() ;

			break ;
		} // switch()
		
		return super.onOptionsItemSelected(item) ;
	} // onOptionsItemSelected()
	
	
	
	
	@Override
	protected void onDestroy() {
		
		// A page still loading leaves its dialog up, which must go with this window.
		dialog_download.dismiss() ;
		web_lotto_results.setVisibility(View.GONE) ;
		
		// The WebView is taken out of its parent before destroy, and its child views are cleared,
		// so that destroy runs on a detached view.
		if ( web_lotto_results != null ) {
			
			ViewGroup parent = (ViewGroup) web_lotto_results.getParent() ;
			
			if ( parent != null ) 
				parent.removeView(web_lotto_results) ;
			
			web_lotto_results.removeAllViews() ;
			web_lotto_results.destroy() ;
			
		} // if..
		
		super.onDestroy();
	} // onDestroy()
	
	
	
	
	/**
	 * Scales by screen density and rounds to the nearest pixel, e.g. 24 dp at density 2.0 gives 48
	 * px, and at 1.5 gives 36 px.
	 */
	int dpToPx(float dp) {
		return Math.round(dp * metrics.density) ;
	}
	
	
	
	
	DialogInterface.OnClickListener dialog_click = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			
		}
	} ;
	
	
	
	/**
	 * Back and forward act only when the WebView history allows it; otherwise the tap does
	 * nothing.
	 */
	View.OnClickListener listener_clicked = new View.OnClickListener() {
		public void onClick(View view) {
			
			switch ( view.getId() ) {
			case R.id.button_web_back:
				if ( web_lotto_results.canGoBack() ) {
					web_lotto_results.goBack() ;
				} // if..
				
				break ;
			case R.id.button_web_forward:
				if ( web_lotto_results.canGoForward() ) {
					web_lotto_results.goForward() ;
				} // if..
				
				break ;
			} // switch()
		} // onClick()
	} ; // new OnClickListener
	
	
	
	
	/**
	 * Quotes each name and joins them with commas into one call, e.g. SELECTOR_TYPE_CLASS with
	 * "hf" and "tp" gives removeAdsByClass('hf','tp'); An empty list, such as adsByIdSuffix, or an
	 * unknown type returns "", so that call is left out of the script.
	 */
	private String combineNames(int selectorType, String... names) {
		String func = "" ;
		
		if (names.length <= 0)
			return func ;
		
		StringBuilder builder = new StringBuilder() ;
		
		for (int i = 0; i < names.length; i++) {
			if (i > 0)
				builder.append(",") ;
			
			builder.append("'" + names[i] + "'") ;
		} // for..
		
		switch (selectorType) {
		case SELECTOR_TYPE_CLASS:
			func = String.format("removeAdsByClass(%1$s);", builder.toString()) ;
			break ;
		case SELECTOR_TYPE_ID_PREFIX:
			func = String.format("removeAdsByIdPrefix(%1$s);", builder.toString()) ;
			break ;
		case SELECTOR_TYPE_ID_SUFFIX:
			func = String.format("removeAdsByIdSuffix(%1$s);", builder.toString()) ;
			break ;
		} // switch();
		
		return func ;
	}
	
	
	
	/**
	 * Loads each requested address itself and returns true, so link taps stay in this WebView
	 * instead of opening another app.
	 */
	class EmbeddedClient extends WebViewClient {
		@Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        view.loadUrl(url) ;
	        
	        return true ;
	    } // shouldOverrideUrlLoading()
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Skipped while the activity is finishing, so the dialog is not shown on a window that
			// is closing.
			if ( !isFinishing() )
				dialog_download.show() ;
		} // onPageStarted()
	    
	    @Override
	    public void onPageFinished(WebView view, String url) {
	    	dialog_download.cancel() ;
	    	
	    	// Runs after every finished page, including later navigations. The javascript: prefix
	    	// on functions makes the whole string run in the page: it first defines the three
	    	// functions, then calls them. Matching uses [class~=name] for a whole class word,
	    	// [id^=name] for an id prefix and [id$=name] for an id suffix, and each match is
	    	// removed through its parent node.
	    	view.loadUrl(functions + 
	    			combineNames(SELECTOR_TYPE_CLASS, adsByClass) + 
	    			combineNames(SELECTOR_TYPE_ID_PREFIX, adsByIdPrefix) + 
	    			combineNames(SELECTOR_TYPE_ID_SUFFIX, adsByIdSuffix)) ; 
	    } // onPageFinished()   
	} // class EmbeddedClient
	
	
	
	
	
	/**
	 * WebView progress runs from 0 to 100 and is passed straight to the dialog, whose maximum init
	 * set to 100.
	 */
	class EmbeddedChrome extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress) ;
				
			dialog_download.setProgress(newProgress) ;
		} // onProgressChanged()
		
		
	} // class EmbeddedChrome

	
	
} // class LottoResults
