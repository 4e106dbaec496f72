// Stand-in for Google's mobile ads (an ad service, not rebuilt here): loading always answers that no ad is available.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
	public static void load(Context context, AdRequest request, AdLoadCallback<InterstitialAd> callback) {
		callback.onAdFailedToLoad(new LoadAdError("No ad available"));
	}

	public abstract void show(Activity activity);
}
