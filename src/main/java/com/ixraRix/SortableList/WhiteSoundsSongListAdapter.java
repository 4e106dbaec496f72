/*
 * Supplies its own static list, which MyPlayer reads when MusicMode is false, and saves under the
 * white-sounds key. Its static setSongEnabled hides the parent's, so each list is changed through
 * its own class.
 */
package com.ixraRix.SortableList;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

// The white-noise list: SongListAdapter with its own list, save key and musicMode tag.
public class WhiteSoundsSongListAdapter extends SongListAdapter {
	private static final List<Song> songList = new ArrayList<>();

	public WhiteSoundsSongListAdapter() {
		super(songList, false, SongsData.WHITE_SOUNDS_KEY);
	}

	public static List<Song> GetSongList() {
		return songList;
	}

	public static void setSongEnabled(int songID, boolean enabled) {
		setSongEnabled(songList, songID, enabled);
	}

	public void SetWhiteSoundSongsToUserPref(SharedPreferences sharedPreferences) {
		SetSongsToUserPref(sharedPreferences);
	}
}
