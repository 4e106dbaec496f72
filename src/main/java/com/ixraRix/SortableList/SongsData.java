/*
 * Builds each list from its built-in songs and the string saved under its key, and writes a list
 * back. The getters create new Song objects on every call, so an on/off flag outlives a restart
 * only if it was saved.
 */
package com.ixraRix.SortableList;

import android.content.SharedPreferences;

import com.ixraRix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The app's lullabies and white-noise sounds. The user's order and choices are saved as "id:on,id:on,...".
public class SongsData {
	static final String SONGS_KEY = "songs";
	static final String WHITE_SOUNDS_KEY = "whiteSounds";

	public List<Song> GetSongsFromUserPref(SharedPreferences sharedPreferences) {
		return fromUserPref(sharedPreferences, SONGS_KEY,
				new Song(1, "Brahms' Lullaby", R.raw.brahms),
				new Song(2, "Twinkle, Twinkle, Little Star", R.raw.twinkle),
				new Song(3, "Rock-a-bye Baby", R.raw.rockabye),
				new Song(4, "Hush, Little Baby", R.raw.hush));
	}

	public List<Song> GetWhiteSoundsSongsFromUserPref(SharedPreferences sharedPreferences) {
		return fromUserPref(sharedPreferences, WHITE_SOUNDS_KEY,
				new Song(101, "Rain", R.raw.rain),
				new Song(102, "Ocean Waves", R.raw.waves),
				new Song(103, "Fan", R.raw.fan));
	}

	// Saved songs come first in their saved order; songs never saved follow in the built-in order, all on.
	private static List<Song> fromUserPref(SharedPreferences sharedPreferences, String key, Song... builtIn) {
		List<Song> songs = new ArrayList<>();
		List<Song> unsaved = new ArrayList<>(Arrays.asList(builtIn));
		// With nothing saved, the split yields one empty entry that matches no song, and a
		// trailing comma adds no empty entry. So "3:1,1:0," gives Rock-a-bye Baby on, then Brahms'
		// Lullaby off, then Twinkle and Hush on.
		for (String entry : sharedPreferences.getString(key, "").split(",")) {
			String[] saved = entry.split(":");
			for (Song song : builtIn) {
				// remove fails the second time an id appears, so a repeated entry adds its song
				// only once; only "1" counts as on.
				if (saved.length == 2 && saved[0].equals(String.valueOf(song.getId())) && unsaved.remove(song)) {
					song.setEnabled(saved[1].equals("1"));
					songs.add(song);
				}
			}
		}
		songs.addAll(unsaved);
		return songs;
	}

	static void SetSongsToUserPref(SharedPreferences sharedPreferences, String key, List<Song> songs) {
		StringBuilder saved = new StringBuilder();
		for (Song song : songs)
			saved.append(song.getId()).append(':').append(song.isEnabled() ? 1 : 0).append(',');
		sharedPreferences.edit().putString(key, saved.toString()).apply();
	}
}
