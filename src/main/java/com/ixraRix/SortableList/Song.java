/*
 * Describes one playable sound: an id that saved preferences refer to, a title, a raw resource id,
 * and an on/off flag that is on by default and is the only field that can change.
 */
package com.ixraRix.SortableList;

public class Song {
	private final int id;
	private final String title;
	// The song's sound in res/raw.
	private final int soundId;
	private boolean enabled = true;

	public Song(int id, String title, int soundId) {
		this.id = id;
		this.title = title;
		this.soundId = soundId;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getSoundId() {
		return soundId;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
