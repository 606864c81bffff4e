/*
 * Shows a help page in an embedded WebView. onCreate turns the device locale into a region name,
 * puts it into a path pattern passed in the starting intent, and loads that path. While a page
 * loads, a progress dialog is shown and fed the load percentage, and it is cancelled when the page
 * finishes. The back button closes the screen, and onDestroy takes the WebView out of its parent
 * and destroys it.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import java.util.Locale;

public class ActivityHelpLottopickers extends Activity implements View.OnClickListener{
	private WebView web_help;
	private WebSettings web_settings;
	private Button button_back;
	private Intent intent;
	private String region = "",path = "";
	
	private ProgressDialog dialog_loading;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_help_lotto_pickers);
		
		// init must run first: it builds path and dialog_loading, which findViews loads and the
		// web clients use as soon as loading starts.
		init();
		findViews();
		setListeners();
	}
	
	@Override
	protected void onDestroy(){
		// A page still loading leaves its dialog up, which must go with this window.
		dialog_loading.dismiss();
		web_help.setVisibility(View.GONE);
		if(web_help != null){
			// The WebView leaves its parent before destroy(), so no view tree still holds the
			// destroyed view.
			ViewGroup parentView = (ViewGroup) web_help.getParent();
			if(parentView != null){
				parentView.removeView(web_help);
			}
			web_help.removeAllViews();
			web_help.destroy();
		}
		super.onDestroy();
	}
	
	private void init(){
		// zh with CN or SG gives zh_rCN, any other zh gives zh_rTW, ja gives ja, and every other
		// language falls back to en_rUS; e.g. zh-HK yields zh_rTW.
		Locale locale = getResources().getConfiguration().locale;
		String language = locale.getLanguage().toLowerCase();
		String country = locale.getCountry().toUpperCase();
		if( language.equals("zh") ){
			if( country.equals("CN") || country.equals("SG") ){
				region = "zh_rCN";
			}else{
				region = "zh_rTW";
			}
		}else if(language.equals("ja")){
			region = "ja";
		}else{
			region = "en_rUS";
		}

		// received intent and its file name(s).
		intent = getIntent();
		path = intent.getStringExtra("help_file");
		// The extra is a format pattern whose placeholder receives the region, so the same request
		// opens the page for the device's language.
		path = String.format(path, region);
		
		// loading dialog showing the page loading progress
		dialog_loading = new ProgressDialog(this);
		dialog_loading.setTitle(R.string.dialog_progress_loading_title);
		dialog_loading.setMessage(getString(R.string.dialog_progress_loading_message));
		dialog_loading.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog_loading.setMax(100);
		// The listener is empty because a dialog button already closes the dialog; OK only hides
		// it while the page keeps loading.
		dialog_loading.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.dialog_button_ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which){}
				} );
	}
	
	private void findViews(){
		button_back = findViewById(R.id.button_back);
		
		web_help = findViewById(R.id.web_help);
		web_settings = web_help.getSettings();
		web_settings.setJavaScriptEnabled(true);
		web_settings.setBuiltInZoomControls(true);
		web_help.setWebViewClient(new EmbeddedClient());
		web_help.setWebChromeClient(new EmbeddedChrome());
		web_help.loadUrl(path);
	}
	
	private void setListeners(){
		button_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.button_back:
				finish();
		}
	}
	
	class EmbeddedClient extends WebViewClient{
		
		/**
		 * Keeps navigation inside this WebView: each requested URL is loaded here and true is
		 * returned, so no other app is asked to open it.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url){
			view.loadUrl(url);
			return true;
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon){
			// No dialog is shown once the activity is finishing, since its window is going away.
			if(!isFinishing())
				dialog_loading.show();
		}
		
		@Override
		public void onPageFinished(WebView view, String url){
			dialog_loading.cancel();
		}
	}
	
	class EmbeddedChrome extends WebChromeClient{
		
		@Override
		public void onProgressChanged(WebView view, int newProgress){
			super.onProgressChanged(view, newProgress);
			// The reported percentage fits the dialog's max of 100 set in init.
			dialog_loading.setProgress(newProgress);
		}
	}
}
