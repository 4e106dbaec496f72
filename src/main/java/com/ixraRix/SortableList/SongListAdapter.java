/*
 * Shows a song list as RecyclerView rows. Each row's checkbox is tagged with the song id, and its
 * play button with the id and the list's mode, so click handlers can find the song. The static
 * list given to the constructor is the one MyPlayer reads, and setSongList clears and refills it
 * in place rather than replacing it, so the player sees the new contents. Touching a row's handle
 * starts an ItemTouchHelper drag; each drag step calls moveSong, which reorders the list and saves
 * it to the preferences passed to setSongList.
 */
package com.ixraRix.SortableList;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraRix.R;

import java.util.ArrayList;
import java.util.List;

// The lullaby list. WhiteSoundsSongListAdapter serves the white-noise list with the same code.
public class SongListAdapter extends RecyclerView.Adapter<SongViewHolder> {
	private static final List<Song> songList = new ArrayList<>();
	private final List<Song> songs;
	private final boolean musicMode;
	private final String prefKey;
	private SharedPreferences sharedPreferences;
	private ItemTouchHelper touchHelper;

	public SongListAdapter() {
		this(songList, true, SongsData.SONGS_KEY);
	}

	SongListAdapter(List<Song> songs, boolean musicMode, String prefKey) {
		this.songs = songs;
		this.musicMode = musicMode;
		this.prefKey = prefKey;
	}

	public static List<Song> GetSongList() {
		return songList;
	}

	public static void setSongEnabled(int songID, boolean enabled) {
		setSongEnabled(songList, songID, enabled);
	}

	static void setSongEnabled(List<Song> songs, int songID, boolean enabled) {
		// Every song with the matching id is changed; an id that matches no song changes nothing.
		for (Song song : songs)
			if (song.getId() == songID)
				song.setEnabled(enabled);
	}

	public void setSongList(List<Song> songList, SharedPreferences sharedPreferences) {
		songs.clear();
		songs.addAll(songList);
		this.sharedPreferences = sharedPreferences;
		notifyDataSetChanged();
	}

	public void setTouchHelper(ItemTouchHelper touchHelper) {
		this.touchHelper = touchHelper;
	}

	public void SetSongsToUserPref(SharedPreferences sharedPreferences) {
		SongsData.SetSongsToUserPref(sharedPreferences, prefKey, songs);
	}

	// Moves a dragged song and saves the new order.
	void moveSong(int from, int to) {
		// remove shifts later songs down before add inserts, so moving 0 to 2 in Rain, Ocean
		// Waves, Fan gives Ocean Waves, Fan, Rain.
		songs.add(to, songs.remove(from));
		notifyItemMoved(from, to);
		SetSongsToUserPref(sharedPreferences);
	}

	@Override
	public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new SongViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.song_list_item, parent, false));
	}

	@Override
	public void onBindViewHolder(final SongViewHolder holder, int position) {
		Song song = songs.get(position);
		holder.name.setText(song.getTitle());
		holder.switchEnable.setChecked(song.isEnabled());
		holder.switchEnable.setTag(song.getId());
		holder.playBtn.setTag(R.id.musicMode, musicMode);
		holder.playBtn.setTag(R.id.songID, song.getId());
		// Touching the reorder handle starts dragging its row.
		holder.reorderImage.setOnTouchListener((v, event) -> {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
				touchHelper.startDrag(holder);
			return false;
		});
	}

	@Override
	public int getItemCount() {
		return songs.size();
	}
}
