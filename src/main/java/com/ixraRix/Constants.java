package com.ixraRix;

import android.media.MediaPlayer;

public class Constants {
	// The app's one player. MyPlayer creates it and EndMusic sets it back to null.
	public static MediaPlayer mMediaPlayer;
}
