/*
 * Holds at most one loaded app-open ad and the activity most recently created or resumed, so the
 * ad can be shown over that activity. Registering in the constructor keeps that activity reference
 * current from then on. fetchAd loads only while no ad is held. showAdIfAvailable shows and drops
 * the held ad; when the ad or the activity is missing, it starts a fetch instead so a later call
 * can show one.
 */
package com.ixraRix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

// Loads an app-open ad and shows it over the activity in front, which the lifecycle callbacks keep.
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
	private final Application application;
	private AppOpenAd appOpenAd;
	private Activity currentActivity;

	public AppOpenManager(Application application) {
		this.application = application;
		application.registerActivityLifecycleCallbacks(this);
	}

	public void fetchAd() {
		if (appOpenAd != null)
			return;
		AppOpenAd.load(application, new AdRequest.Builder().build(), new AdLoadCallback<AppOpenAd>() {
			@Override
			public void onAdLoaded(AppOpenAd ad) {
				appOpenAd = ad;
			}

			@Override
			public void onAdFailedToLoad(LoadAdError error) {
				MyLog.LogMsg("AppOpenManager", error.getMessage());
			}
		});
	}

	public void showAdIfAvailable() {
		if (appOpenAd == null || currentActivity == null) {
			fetchAd();
			return;
		}
		appOpenAd.show(currentActivity);
		// Dropping the reference shows each ad once, and the next call fetches a new one.
		appOpenAd = null;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		currentActivity = activity;
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Only the tracked activity is cleared, so destroying another activity keeps the current
		// one.
		if (currentActivity == activity)
			currentActivity = null;
	}
}
