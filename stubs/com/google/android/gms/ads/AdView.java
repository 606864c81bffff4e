// Stand-in for Google Mobile Ads, which no registry here serves: it never loads an ad and never
// calls back. Only the members the app calls are here.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner view that takes its place in the layout and shows nothing. */
public class AdView extends FrameLayout {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/** No ad loads, so the listener is never called. */
	public void setAdListener(AdListener adListener) {
	}

	/** Loads nothing and calls no listener. */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
