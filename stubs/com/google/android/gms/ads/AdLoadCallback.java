// Stand-in for Google's mobile ads (an ad service, not rebuilt here): what a load answers.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
	public void onAdLoaded(AdT ad) {
	}

	public void onAdFailedToLoad(LoadAdError error) {
	}
}
