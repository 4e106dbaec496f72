/*
 * Drives the main screen through Robolectric by clicking real views, then checks the player, which
 * buttons show, the list popups, saved preferences and the sleep timer. MyPlayer, Constants and
 * MainActivity keep their state in static fields that outlive an activity and a test, so startApp
 * resets them before each test. Calling AppStart.start again inside a test checks what survives a
 * restart.
 */
package com.ixraRix;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.ixraRix.SortableList.SongListAdapter;
import com.ixraRix.SortableList.SwipeAndDragHelper;
import com.ixraRix.SortableList.WhiteSoundsSongListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void startApp() {
		// EndMusic comes first so that a player left by an earlier test is stopped and released,
		// not just dropped.
		MyPlayer.EndMusic();
		MyPlayer.MusicMode = true;
		MyPlayer.RepeatMode = false;
		MyPlayer.ShuffleMode = false;
		MyPlayer.currentSongIndex = 0;
		MainActivity.isPlaying = false;
		activity = AppStart.start();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private boolean shown(int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private RecyclerView openList(int buttonId) {
		click(buttonId);
		// Idling lets the popup show and its list lay out, so the rows exist for the lookups that
		// follow.
		shadowOf(getMainLooper()).idle();
		return popup().getContentView().findViewById(R.id.recyclerview_song_list);
	}

	private static View row(RecyclerView list, int position, int id) {
		return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
	}

	private static void playToEnd() {
		// Each sound lasts SOUND_MILLIS here, so one call lets the current sound finish and its
		// completion listener run.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(AppStart.SOUND_MILLIS));
	}

	@Test
	public void startShowsMainScreenWithBothSavedLists() {
		assertEquals("00:00:00", text(R.id.timerValue));
		assertTrue(shown(R.id.btnPlay));
		assertEquals(4, SongListAdapter.GetSongList().size());
		assertEquals(3, WhiteSoundsSongListAdapter.GetSongList().size());
	}

	@Test
	public void playPauseResumeAndStop() {
		click(R.id.btnPlay);
		MediaPlayer player = Constants.mMediaPlayer;
		assertTrue(player.isPlaying());
		assertEquals("Brahms' Lullaby", text(R.id.txtCurrentSongTitle));
		assertTrue(shown(R.id.btnPause) && !shown(R.id.btnPlay));
		click(R.id.btnPause);
		assertFalse(player.isPlaying());
		assertTrue(shown(R.id.btnPlay) && !shown(R.id.btnPause));
		click(R.id.btnPlay);
		// Resuming after pause keeps the same player object; play creates a new one only when none
		// exists or a different sound is loaded.
		assertSame(player, Constants.mMediaPlayer);
		assertTrue(player.isPlaying());
		click(R.id.btnStop);
		assertNull(Constants.mMediaPlayer);
	}

	@Test
	public void skipBackAndForwardWrapRound() {
		// From index 0, SkipBack looks at -1, which floorMod turns into 3, Hush, Little Baby;
		// forward from 3 wraps to 0.
		click(R.id.btnSkipBack);
		assertEquals("Hush, Little Baby", text(R.id.txtCurrentSongTitle));
		click(R.id.btnSkipForward);
		assertEquals("Brahms' Lullaby", text(R.id.txtCurrentSongTitle));
	}

	@Test
	public void songEndPlaysTheNextOrWithRepeatTheSameAgain() {
		click(R.id.btnPlay);
		playToEnd();
		// With repeat off, the end of index 0 makes the completion listener move on to index 1.
		assertEquals(1, MyPlayer.currentSongIndex);
		assertTrue(Constants.mMediaPlayer.isPlaying());
		click(R.id.btnRepeat);
		// The listener reads RepeatMode when the song ends, so with repeat now on, index 1 plays
		// again.
		playToEnd();
		assertEquals(1, MyPlayer.currentSongIndex);
	}

	@Test
	public void shufflePlaysOnlySongsThatAreOn() {
		// Turning off ids 1, 2 and 4 leaves only Rock-a-bye Baby on, so any index shuffle draws is
		// stepped forward to it.
		SongListAdapter.setSongEnabled(1, false);
		SongListAdapter.setSongEnabled(2, false);
		SongListAdapter.setSongEnabled(4, false);
		click(R.id.btnShuffle);
		click(R.id.btnPlay);
		for (int i = 0; i < 5; i++) {
			playToEnd();
			assertEquals("Rock-a-bye Baby", MainActivity.currentSongTitle);
		}
	}

	@Test
	public void repeatAndShuffleIconsShowThePlayMode() {
		View repeat = activity.findViewById(R.id.btnRepeat);
		View shuffle = activity.findViewById(R.id.btnShuffle);
		click(R.id.btnRepeat);
		assertTrue(MyPlayer.RepeatMode);
		assertEquals(R.drawable.repeat_1, resId(repeat.getBackground()));
		click(R.id.btnShuffle);
		// Shuffle and repeat exclude each other: turning one on turns the other off, and each icon
		// shows its state.
		assertFalse(MyPlayer.RepeatMode);
		assertEquals(R.drawable.repeat_2, resId(repeat.getBackground()));
		click(R.id.btnShuffle);
		assertTrue(MyPlayer.ShuffleMode);
		assertEquals(R.drawable.shuffle_1, resId(shuffle.getBackground()));
		click(R.id.btnRepeat);
		assertFalse(MyPlayer.ShuffleMode);
		assertEquals(R.drawable.shuffle_2, resId(shuffle.getBackground()));
	}

	@Test
	public void lullabyListShowsARowPerSong() {
		RecyclerView list = openList(R.id.btnMusicSound);
		assertEquals("Lullabies", ((TextView) popup().getContentView().findViewById(R.id.songListTitle)).getText());
		assertEquals(4, list.getChildCount());
		assertEquals(R.drawable.bg, resId(((ImageView) activity.findViewById(R.id.imageView1)).getDrawable()));
	}

	@Test
	public void whiteNoiseListHidesRepeatAndShuffleAndLoopsASound() {
		RecyclerView list = openList(R.id.btnWhiteNoise);
		assertEquals("White noise", ((TextView) popup().getContentView().findViewById(R.id.songListTitle)).getText());
		assertEquals(3, list.getChildCount());
		assertEquals(R.drawable.bg2, resId(((ImageView) activity.findViewById(R.id.imageView1)).getDrawable()));
		assertFalse(shown(R.id.btnRepeat) || shown(R.id.btnShuffle));
		// Row 1 of the built-in white-noise order is Ocean Waves; after it plays to its end, the
		// title is unchanged and a player still plays.
		row(list, 1, R.id.playBtn).performClick();
		playToEnd();
		assertEquals("Ocean Waves", text(R.id.txtCurrentSongTitle));
		assertTrue(Constants.mMediaPlayer.isPlaying());
	}

	@Test
	public void rowPlayButtonPlaysItsSongOrStopsItWhenPlaying() {
		RecyclerView list = openList(R.id.btnMusicSound);
		ImageButton play = (ImageButton) row(list, 2, R.id.playBtn);
		play.performClick();
		assertEquals("Rock-a-bye Baby", text(R.id.txtCurrentSongTitle));
		assertEquals(android.R.drawable.ic_media_pause, resId(play.getDrawable()));
		assertEquals(android.R.drawable.ic_media_play, resId(((ImageButton) row(list, 1, R.id.playBtn)).getDrawable()));
		// A second click on the playing row stops and releases the player.
		play.performClick();
		assertNull(Constants.mMediaPlayer);
		assertEquals(android.R.drawable.ic_media_play, resId(play.getDrawable()));
	}

	@Test
	public void songTurnedOffIsPassedOverAndStaysOffAfterRestart() {
		// Row 1 is Twinkle; its checkbox turns it off, and the restart reads the flag back only
		// because it was saved.
		row(openList(R.id.btnMusicSound), 1, R.id.switch_enable).performClick();
		activity = AppStart.start();
		assertFalse(SongListAdapter.GetSongList().get(1).isEnabled());
		// Forward from 0 passes over the off song at 1 to reach 2; back from 2 passes over it to
		// reach 0.
		click(R.id.btnSkipForward);
		assertEquals("Rock-a-bye Baby", text(R.id.txtCurrentSongTitle));
		click(R.id.btnSkipBack);
		assertEquals("Brahms' Lullaby", text(R.id.txtCurrentSongTitle));
	}

	@Test
	public void draggedOrderIsSavedAndPlayedAfterRestart() {
		RecyclerView list = openList(R.id.btnWhiteNoise);
		// Moving position 0 to 2 turns Rain, Ocean Waves, Fan into Ocean Waves, Fan, Rain and
		// saves that order.
		new SwipeAndDragHelper((SongListAdapter) list.getAdapter()).onMove(list,
				list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
		activity = AppStart.start();
		MyPlayer.WhiteNoise();
		// currentSongIndex is still 0, which after the restart holds Ocean Waves.
		click(R.id.btnPlay);
		assertEquals("Ocean Waves", text(R.id.txtCurrentSongTitle));
		assertEquals("Rain", WhiteSoundsSongListAdapter.GetSongList().get(2).getTitle());
	}

	@Test
	public void closeButtonClosesTheList() {
		openList(R.id.btnMusicSound);
		PopupWindow list = popup();
		list.getContentView().findViewById(R.id.btnCloseSongList).performClick();
		assertFalse(list.isShowing());
	}

	private void timer(int buttonId, int hours, int minutes) {
		click(R.id.show_popup);
		TimePicker picker = popup().getContentView().findViewById(R.id.timePicker1);
		picker.setCurrentHour(hours);
		picker.setCurrentMinute(minutes);
		popup().getContentView().findViewById(buttonId).performClick();
		runTimer();
	}

	// The timer posts itself again at once, so idle() would never end: the looper is stepped a few tasks
	// instead, the layout passes that come before the timer among them (drawn with no frame delay).
	private static void runTimer() {
		for (int i = 0; i < 5; i++)
			shadowOf(getMainLooper()).runOneTask();
	}

	@Test
	public void sleepTimerCountsDownPausesClearsAndStopsTheMusicAtZero() {
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
		// A 1:30 timer also starts the music; 65 seconds later, 1:30:00 minus 0:01:05 shows
		// 01:28:55.
		timer(R.id.btnStartTimer, 1, 30);
		assertTrue(Constants.mMediaPlayer.isPlaying());
		ShadowSystemClock.advanceBy(Duration.ofSeconds(65));
		runTimer();
		assertEquals("01:28:55", text(R.id.timerValue));
		// Pause keeps the remaining time, so the next start resumes from 01:28:55 rather than the
		// picker's 1:30.
		timer(R.id.btnPauseTimer, 0, 0);
		timer(R.id.btnStartTimer, 1, 30);
		assertEquals("01:28:55", text(R.id.timerValue));
		// Stop clears the remaining time, so the next start takes the picker's full 01:30:00.
		timer(R.id.btnStopTimer, 0, 0);
		timer(R.id.btnStartTimer, 1, 30);
		assertEquals("01:30:00", text(R.id.timerValue));
		// When the 90 minutes run out, the display reads zero and the player has been released.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(90));
		runTimer();
		assertEquals("00:00:00", text(R.id.timerValue));
		assertNull(Constants.mMediaPlayer);
	}

	@Test
	public void exitStopsTheMusicAndGoesHome() {
		click(R.id.btnPlay);
		click(R.id.btnExit);
		assertNull(Constants.mMediaPlayer);
		assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(activity.isFinishing());
		activity = AppStart.start();
		click(R.id.btnPause);
		assertTrue(shown(R.id.btnPlay));
	}

	@Test
	public void comingBackShowsThatMusicPlays() {
		click(R.id.btnPlay);
		activity = AppStart.start();
		// Music still plays across the restart, and the new screen shows Pause, not Play.
		assertTrue(shown(R.id.btnPause) && !shown(R.id.btnPlay));
	}

	@Test
	public void logIsSilentWhileDebugModeIsOff() {
		MyLog.LogMsg("MainActivityTest", "message");
		// MyLog.LogMsg is expected to write nothing under its tag while debug mode is off.
		assertTrue(ShadowLog.getLogsForTag("MainActivityTest").isEmpty());
	}
}
