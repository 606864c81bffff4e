// Stand-in for Google Mobile Ads, which no registry here serves: it never loads an ad and never
// calls back. Only the members the app calls are here.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdFailedToLoad(LoadAdError error) {
	}
}
