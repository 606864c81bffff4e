// Stand-in for Google Mobile Ads, which no registry here serves: it never loads an ad and never
// calls back. Only the members the app calls are here.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
	/** Never delivers an ad: neither callback is called. */
	public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
	}

	public abstract void setImmersiveMode(boolean immersiveMode);

	public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

	public abstract void show(Activity activity);
}
