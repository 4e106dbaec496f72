package com.ixraRix;

import android.content.Context;
import android.media.MediaPlayer;

import com.ixraRix.SortableList.Song;
import com.ixraRix.SortableList.SongListAdapter;
import com.ixraRix.SortableList.WhiteSoundsSongListAdapter;

import java.util.List;
import java.util.Random;

public class MyPlayer {
	// Lullabies when true, white noise when false.
	public static boolean MusicMode = true;
	public static boolean RepeatMode;
	static boolean ShuffleMode;
	// Index of the current song in the current list.
	public static int currentSongIndex;
	private static int loadedSound;
	private static final Random rand = new Random();

	private static List<Song> getSongList() {
		return MusicMode ? SongListAdapter.GetSongList() : WhiteSoundsSongListAdapter.GetSongList();
	}

	/**
	 * Plays the song at currentSongIndex, or the next one that is on where that one is off, and resumes it
	 * where it is loaded. With moveOn it first moves to the song that follows in play order: a random
	 * one while shuffle is on.
	 */
	public static void StartMusic(Context context, boolean moveOn) {
		int start = currentSongIndex;
		if (moveOn)
			start = ShuffleMode ? rand.nextInt(getSongList().size()) : currentSongIndex + 1;
		play(context, enabledSongFrom(start, 1));
	}

	public static void SkipForward(Context context) {
		play(context, enabledSongFrom(currentSongIndex + 1, 1));
	}

	public static void SkipBack(Context context) {
		play(context, enabledSongFrom(currentSongIndex - 1, -1));
	}

	// The first song that is on, looking from start in steps of step and wrapping round; -1 when all are off.
	private static int enabledSongFrom(int start, int step) {
		List<Song> songs = getSongList();
		for (int i = 0; i < songs.size(); i++) {
			int index = Math.floorMod(start + i * step, songs.size());
			if (songs.get(index).isEnabled())
				return index;
		}
		return -1;
	}

	private static void play(final Context context, int index) {
		if (index < 0)
			return;
		currentSongIndex = index;
		Song song = getSongList().get(index);
		MainActivity.currentSongTitle = song.getTitle();
		if (Constants.mMediaPlayer == null || loadedSound != song.getSoundId()) {
			EndMusic();
			loadedSound = song.getSoundId();
			Constants.mMediaPlayer = MediaPlayer.create(context, loadedSound);
			// When a song ends the next one plays, or the same one again while repeat is on.
			Constants.mMediaPlayer.setOnCompletionListener(mp -> StartMusic(context, !RepeatMode));
		}
		Constants.mMediaPlayer.start();
	}

	public static void EndMusic() {
		if (Constants.mMediaPlayer == null)
			return;
		Constants.mMediaPlayer.stop();
		Constants.mMediaPlayer.release();
		Constants.mMediaPlayer = null;
	}

	// Turns repeat on or off, and shuffle off.
	public static void Repeat() {
		RepeatMode = !RepeatMode;
		ShuffleMode = false;
	}

	public static void Shuffle() {
		ShuffleMode = true;
	}

	public static void MusicSound() {
		MusicMode = true;
	}

	public static void WhiteNoise() {
		MusicMode = false;
	}
}
