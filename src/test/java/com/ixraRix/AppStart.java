package com.ixraRix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

// Starts the app on its host, Robolectric, as the launcher does, and prints what the main screen shows.
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	static final int SOUND_MILLIS = 600_000;

	// The host's part: Robolectric has no decoder, so every sound is given a length; the started window gets focus.
	static MainActivity start() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(SOUND_MILLIS, 0));
		return Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
	}

	@Test
	public void printMainScreen() {
		MainActivity activity = start();
		System.out.println("title: " + activity.getTitle());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view.getId() > 0 && view.isShown())
			System.out.println(view.getResources().getResourceEntryName(view.getId())
					+ (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
