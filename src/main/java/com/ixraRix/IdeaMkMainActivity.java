/*
 * Sets up the main layout and its timer text. displayInterstitial loads an interstitial and shows
 * it over this activity unless ShowInterestial is false.
 */
package com.ixraRix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class IdeaMkMainActivity extends Activity {
	protected TextView timerValue;
	protected boolean shouldNotify = true;
	protected boolean ShowInterestial = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		timerValue = findViewById(R.id.timerValue);
	}

	public void displayInterstitial() {
		if (!ShowInterestial)
			return;
		InterstitialAd.load(this, new AdRequest.Builder().build(), new AdLoadCallback<InterstitialAd>() {
			@Override
			public void onAdLoaded(InterstitialAd ad) {
				// The ad is shown as soon as it loads; a failed load does nothing, since only
				// onAdLoaded is overridden.
				ad.show(IdeaMkMainActivity.this);
			}
		});
	}
}
