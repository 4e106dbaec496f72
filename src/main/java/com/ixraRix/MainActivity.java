/*
 * Drives the player's main screen. Playback buttons call MyPlayer, and setMainScreenPlayBtn keeps
 * the play/pause pair and the title in step with the static isPlaying flag. Two full-screen
 * popups, one for music and one for white noise, are built once in onCreate from lists stored in
 * SharedPreferences. Their rows' switches write enabled state back, and their play buttons pick
 * the current song by ID. A sleep timer popup reads hours and minutes from a TimePicker, and a
 * Handler runnable counts down from that total and stops playback at zero.
 */
package com.ixraRix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraRix.SortableList.Song;
import com.ixraRix.SortableList.SongListAdapter;
import com.ixraRix.SortableList.SongViewHolder;
import com.ixraRix.SortableList.SongsData;
import com.ixraRix.SortableList.SwipeAndDragHelper;
import com.ixraRix.SortableList.WhiteSoundsSongListAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class MainActivity extends IdeaMkMainActivity {
	/**
	 * Static so the title survives activity recreation; setMainScreenPlayBtn copies it into
	 * txtCurrentSongTitle each time the buttons are refreshed.
	 */
	public static String currentSongTitle = "";
	private Bundle bundle;
	private Button btnStartTimer;
	private Button btnPauseTimer;
	private TimePicker timePicker;
	private LinearLayout Mainlayout;
	private Intent intentEndCall;
	private SharedPreferences sharedPreferences;
	/**
	 * In this class it is written only by setMainScreenPlayBtn, and onResume reads it back to
	 * restore the play/pause buttons.
	 */
	public static boolean isPlaying;
	/**
	 * Set true when the white-noise list is shown and false when the music list is shown.
	 */
	public static boolean whiteNoiseMode;
	private Random rand;
	private int musicNum;
	private Animation shake;
	/**
	 * Screen position of the show_popup button, recorded in onWindowFocusChanged; until then
	 * btnShowPopupClickHandler does nothing.
	 */
	private Point p;
	/**
	 * Created only by showPopup, so the timer start, pause and stop handlers, which dismiss it,
	 * rely on the timer popup having been opened first.
	 */
	private PopupWindow popup;
	private PopupWindow musicPopup;
	private PopupWindow whiteNoiseSoundPopup;
	private SongsData songsData;
	private int TimerHour;
	private int TimerMinute;
	private int tempHour, tempMin;
	int finalHeight;
	int finalWidth;
	int trackLenght;


	private Timer waitTimer;
	private static final String CAMPAIGN_SOURCE_PARAM = "utm_source";
	private static final int WAIT_TIME = 5000;

	/**
	 * Bound to the main thread's looper, so updateTimerThread runs on the UI thread and may touch
	 * timerValue directly.
	 */
	private Handler customHandler = new Handler();

	private long startTime = 0L;
	long timeStopwatch = 0L;
	long timeInMilliseconds = 0L;
	/**
	 * Run time banked by earlier pauses; each tick adds the time since the last start to it.
	 */
	long timeSwapBuff = 0L;
	long updatedTime = 0L;
	long remainingTime = 0L;

	private boolean interstitialCanceled = false;

	/**
	 * Countdown length in milliseconds, taken from the picker on start.
	 */
	private long TimerTime = 0L;

	private AdRequest adRequest;

	ReviewManager manager;

	private WhiteSoundsSongListAdapter wsAdapter = new WhiteSoundsSongListAdapter();
	private SongListAdapter adapter = new SongListAdapter();
	AlertDialog alertDialogStores;

    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);

		// Must be loaded before the popups are built, because both read their song lists from
		// these preferences.
		sharedPreferences = getSharedPreferences("USER", Context.MODE_PRIVATE);
		// Must run before setWhiteNoiseSoundPopup, which reuses the songsData object created here.
		setMusicSoundPopup();
		setWhiteNoiseSoundPopup();



		MyApplication.appOpenManager.fetchAd();
		MyApplication.appOpenManager.showAdIfAvailable();
	

		manager = ReviewManagerFactory.create(this);
		AppRater.Review(manager, MainActivity.this);
	}



	private void startMainActivity() {
		Intent myIntent = new Intent(this, MainActivity.class);
		startActivity(myIntent);
		finish();
	}



	@Override
	public void onResume() {
		super.onResume();


		// Reapplies the last known playing state, since the buttons are not restored on their own
		// when the activity comes back.
		setMainScreenPlayBtn(isPlaying);

	}

	//region Timer_Clickers
	public void btnStartTimerClickHandler(View view) {
		// Resetting startTime means each run counts only from this press; earlier runs are carried
		// in timeSwapBuff.
		startTime = SystemClock.uptimeMillis();
		if(timePicker != null) {
			TimerHour = timePicker.getCurrentHour();
			TimerMinute = timePicker.getCurrentMinute();
			// Example: 1 h 30 min gives 3,600,000 + 1,800,000 = 5,400,000 ms. With the picker left
			// at 00:00 the total is 0, so the first tick finds remainingTime <= 0 and stops the
			// playback started below.
			TimerTime = TimeUnit.HOURS.toMillis(TimerHour) + TimeUnit.MINUTES.toMillis(TimerMinute);
		}
		// The first tick is queued on the looper, so it runs only after this handler, including
		// the play call below, has returned.
		customHandler.postDelayed(updateTimerThread, 0);
		popup.dismiss();
		btnPlayClickHandler(view);
	}

	private Runnable updateTimerThread = new Runnable() {
		public void run() {

			timeInMilliseconds = SystemClock.uptimeMillis() - startTime;


			updatedTime = timeSwapBuff + timeInMilliseconds;

			// Total minus banked plus current run time; reaching zero or below ends the countdown.
			remainingTime =(TimerTime-updatedTime);
			if(remainingTime <= 0)
			{
				// Stops playback and returns without reposting, which ends the tick loop.
				btnStopClickHandler(null);
				timerValue.setText("00:00:00");
				return;
			}
			// Hours, then minutes and seconds minus what the larger units already hold. Example:
			// 3,723,000 ms gives 1 h, 62 − 60 = 2 min and 3723 − 3720 = 3 s, shown as "01:02:03".
			String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(remainingTime),
					TimeUnit.MILLISECONDS.toMinutes(remainingTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remainingTime)),
					TimeUnit.MILLISECONDS.toSeconds(remainingTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingTime)));

			timerValue.setText(hms);

			// Reposting itself keeps the display refreshing until the time runs out or a pause or
			// stop removes the callback.
			customHandler.postDelayed(this, 0);
		}

	};

	public void btnPauseTimerClickHandler(View view) {

		// Banks the elapsed run time once. The next start resets startTime, so only new time is
		// added to this.
		timeSwapBuff += timeInMilliseconds;
		timeInMilliseconds = 0L;
		customHandler.removeCallbacks(updateTimerThread);
		popup.dismiss();

	}

	public void btnStopTimerClickHandler(View view) {

		// Clears the banked and running time so the next start counts from the full duration.
		// Playback is not stopped here.
		timeSwapBuff = 0L;
		timeInMilliseconds = 0L;
		timerValue.setText("00:00:00");
		customHandler.removeCallbacks(updateTimerThread);
		popup.dismiss();
	}

	public void btnShowPopupClickHandler(View view) {

		if (p != null) showPopup(MainActivity.this, p);
	}
	//endregion

	public void btnPlayClickHandler(View view) {
		// Playback is started first, then the buttons show pause whether or not the player
		// reported success.
		MyPlayer.StartMusic(MainActivity.this, false);
		setMainScreenPlayBtn(true);
	}

	public void btnSkipBackClickHandler(View view){
		MyPlayer.SkipBack(MainActivity.this);
		setMainScreenPlayBtn(true);
	}

	public void btnSkipForwardClickHandler(View view){
		MyPlayer.SkipForward(MainActivity.this);
		setMainScreenPlayBtn(true);
	}

	public void btnRepeatClickHandler(View view){

		ImageButton btnRepeat = findViewById(R.id.btnRepeat);
		ImageButton btnShuffle = findViewById(R.id.btnShuffle);


		// The branch follows RepeatMode as it was before Repeat() runs. If it was set, both icons
		// are dimmed; otherwise repeat is highlighted and shuffle dimmed.
		if(MyPlayer.RepeatMode){
			MyPlayer.Repeat();
			btnRepeat.setBackgroundResource(R.drawable.repeat_2);
			btnShuffle.setBackgroundResource(R.drawable.shuffle_2);
			btnShuffle.setAlpha(0.4f);
			btnRepeat.setAlpha(0.4f);
		}
		else
		{
			MyPlayer.Repeat();
			btnRepeat.setBackgroundResource(R.drawable.repeat_1);
			btnShuffle.setBackgroundResource(R.drawable.shuffle_2);
			btnShuffle.setAlpha(0.4f);
			btnRepeat.setAlpha(1f);

		}

	}
	public void btnShuffleClickHandler(View view){
		ImageButton btnRepeat = findViewById(R.id.btnRepeat);
		ImageButton btnShuffle = findViewById(R.id.btnShuffle);
		// With RepeatMode clear, shuffle is turned on and highlighted; with it set, Repeat() is
		// called instead and both icons are dimmed.
		if(!MyPlayer.RepeatMode)
		{
			MyPlayer.Shuffle();
			btnRepeat.setBackgroundResource(R.drawable.repeat_2);
			btnRepeat.setAlpha(0.4f);
			btnShuffle.setAlpha(1f);
			btnShuffle.setBackgroundResource(R.drawable.shuffle_1);
		}
		else
		{
			MyPlayer.Repeat();
			btnRepeat.setBackgroundResource(R.drawable.repeat_2);
			btnShuffle.setBackgroundResource(R.drawable.shuffle_2);
			btnShuffle.setAlpha(0.4f);
			btnRepeat.setAlpha(0.4f);
		}
	}

	public void btnStopClickHandler(View view){

		MyPlayer.EndMusic();
		setMainScreenPlayBtn(false);

	}

	public void btnPauseClickHandler(View view){
		// The shared player is paused only if it exists and is playing, but the screen always
		// switches to the play button.
		if(Constants.mMediaPlayer != null && Constants.mMediaPlayer.isPlaying())
			Constants.mMediaPlayer.pause();
		setMainScreenPlayBtn(false);

	}

	public void btnMusicSoundClickHandler(View view) {


		MyPlayer.MusicSound();
		showMusicSoundPopupMenu(view);
		displayInterstitial();


		// The music list uses bg as its background; the white-noise handler switches to bg2.
		ImageView ivBackGround = findViewById(R.id.imageView1);
		ivBackGround.setImageResource(R.drawable.bg);

	}

	public void btnWhiteNoiseClickHandler(View view){

		MyPlayer.WhiteNoise();
		showWhiteNoisePopUpMenu(view);
		displayInterstitial();

		ImageView ivBackGround = findViewById(R.id.imageView1);
		ivBackGround.setImageResource(R.drawable.bg2);

		ImageButton btnShuffle = findViewById(R.id.btnShuffle);
		ImageButton btnRepeat = findViewById(R.id.btnRepeat);
		// Shuffle and repeat are hidden in white-noise mode, and RepeatMode is forced on directly
		// rather than through Repeat().
		btnShuffle.setVisibility(View.GONE);
		btnRepeat.setVisibility(View.GONE);
		MyPlayer.RepeatMode =true;
	}


	private void setMainScreenPlayBtn(boolean isPlay){
		isPlaying = isPlay;
		ImageButton btnPlay = findViewById(R.id.btnPlay);
		ImageButton btnPause = findViewById(R.id.btnPause);
		((TextView)findViewById(R.id.txtCurrentSongTitle)).setText(currentSongTitle);
		if(isPlay)
		{
			btnPause.setVisibility(View.VISIBLE);
			btnPlay.setVisibility(View.GONE);
		}
		else
		{
			btnPause.setVisibility(View.GONE);
			btnPlay.setVisibility(View.VISIBLE);
		}
	}



	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// Runs on each focus change, so the stored point follows the button if its position moves.
		int[] location = new int[2];

		// Get the x, y location and store it in the location[] array
		// location[0] = x, location[1] = y.
		ImageButton button = findViewById(R.id.show_popup);
		button.getLocationOnScreen(location);

		//Initialize the Point with x, and y positions
		p = new Point();
		p.x = location[0];
		p.y = location[1];
	}

	private void showPopup(final Activity context, Point p) {

		LinearLayout viewGroup = context.findViewById(R.id.popup);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates into the activity's R.id.popup group, and the PopupWindow then shows that
		// layout.
		View layout = layoutInflater.inflate(R.layout.popup_layout, viewGroup);
		popup = new PopupWindow(context);
		popup.setContentView(layout);


		popup.setWidth(LayoutParams.WRAP_CONTENT);
		popup.setHeight(LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		timePicker = layout.findViewById(R.id.timePicker1);
		// The picker starts at 00:00 in 24-hour view each time the popup opens, so the previous
		// choice is not kept.
		if (timePicker != null) {
			timePicker.setIs24HourView(true);
			timePicker.setCurrentHour(0);
			timePicker.setCurrentMinute(0);
		}

		// Clear the default translucent background
		popup.setBackgroundDrawable(new BitmapDrawable());

		// Display the popup centered on the screen
		popup.showAtLocation(layout, Gravity.CENTER, 0, 0);


	}

	private void setMusicSoundPopup() {

		View layout = LayoutInflater.from(this).inflate(R.layout.activity_song_list, null);
		RecyclerView recyclerView = layout.findViewById(R.id.recyclerview_song_list);
		recyclerView.setHasFixedSize(true);
		// A vertical, non-reversed list; setHasFixedSize suits a list whose size changes do not
		// resize the view.
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));



		SwipeAndDragHelper swipeAndDragHelper = new SwipeAndDragHelper(adapter);
		ItemTouchHelper touchHelper = new ItemTouchHelper(swipeAndDragHelper);
		// The adapter holds the touch helper, and the helper is attached to the same RecyclerView,
		// so drags and swipes on rows go through SwipeAndDragHelper to this adapter.
		adapter.setTouchHelper(touchHelper);

		recyclerView.setAdapter(adapter);
		touchHelper.attachToRecyclerView(recyclerView);


		// Created here and reused by setWhiteNoiseSoundPopup, which fixes the order the two setup
		// methods must run in.
		songsData = new SongsData();
		List<Song> songList = songsData.GetSongsFromUserPref(sharedPreferences);
		adapter.setSongList(songList, sharedPreferences);

		musicPopup = new PopupWindow(this);
		musicPopup.setContentView(layout);
		musicPopup.setWidth(LayoutParams.MATCH_PARENT);
		musicPopup.setHeight(LayoutParams.MATCH_PARENT);
		musicPopup.setFocusable(true);


		//set header title by music mode
		((TextView) ((View) recyclerView.getParent()).findViewById(R.id.songListTitle)).setText(getString(R.string.lullabies_title));
	}

	public void btnCloseSongList(View view)
	{
		// Both list popups share the activity_song_list layout and its close button, so both are
		// dismissed whichever is open.
		musicPopup.dismiss();
		whiteNoiseSoundPopup.dismiss();
	}

	private void setWhiteNoiseSoundPopup() {

		View layout = LayoutInflater.from(this).inflate(R.layout.activity_song_list, null);


		RecyclerView recyclerView = layout.findViewById(R.id.recyclerview_song_list);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));




		SwipeAndDragHelper swipeAndDragHelper = new SwipeAndDragHelper(wsAdapter);
		ItemTouchHelper touchHelper = new ItemTouchHelper(swipeAndDragHelper);
		wsAdapter.setTouchHelper(touchHelper);

		recyclerView.setAdapter(wsAdapter);
		touchHelper.attachToRecyclerView(recyclerView);


		// Uses the same layout and setup as the music list, but with wsAdapter and the white-noise
		// songs stored in preferences.
		List<Song> songList = songsData.GetWhiteSoundsSongsFromUserPref(sharedPreferences);
		wsAdapter.setSongList(songList, sharedPreferences);

		whiteNoiseSoundPopup = new PopupWindow(this);
		whiteNoiseSoundPopup.setContentView(layout);
		whiteNoiseSoundPopup.setWidth(LayoutParams.MATCH_PARENT);
		whiteNoiseSoundPopup.setHeight(LayoutParams.MATCH_PARENT);
		whiteNoiseSoundPopup.setFocusable(true);

		//set header title by music mode
		((TextView) ((View) recyclerView.getParent()).findViewById(R.id.songListTitle)).setText(getString(R.string.whitenoise_title));
	}

	private void showMusicSoundPopupMenu(View v) {


		whiteNoiseMode = false;
		// Only one list popup is shown at a time; the other is closed before this one opens.
		if (whiteNoiseSoundPopup.isShowing())
			whiteNoiseSoundPopup.dismiss();


		musicPopup.showAsDropDown(v);
		// Row icons are refreshed after showing, so they match the current song and each row's
		// switch.
		setMusicSoundPopupItemButtons();
	}





    protected void postAndNotifyAdapter(final Handler handler, final RecyclerView recyclerView) {
        // Posting defers the pass until after the pending layout, when the rows exist. Rows not
        // laid out return null holders, and setSongListRowButtons skips those.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for(int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
                    setSongListRowButtons((SongViewHolder) recyclerView.findViewHolderForLayoutPosition(i));
                }
            }
        });
    }

	private void showWhiteNoisePopUpMenu(View v) {

		whiteNoiseMode = true;
		if (musicPopup.isShowing())
			musicPopup.dismiss();

		whiteNoiseSoundPopup.showAsDropDown(v);
		setwhiteNoisePopupItemButtons();
	}

	public void onSwitchClicked(View v) {
		CheckBox switchButton = (CheckBox)v;
		boolean checked = switchButton.isChecked();
		// The switch's tag holds the song ID, while the sibling play button's musicMode tag tells
		// which list the row belongs to.
		Integer songID = (Integer) switchButton.getTag();

		ImageButton playBtn = ((View)v.getParent()).findViewById(R.id.playBtn);
		TextView txt = ((View)v.getParent()).findViewById(R.id.textview_name);
		ImageView reorderImage = ((View)v.getParent()).findViewById(R.id.imageview_reorder);

		Boolean musicMode = (Boolean) playBtn.getTag(R.id.musicMode);

		if(checked)
		{
			playBtn.setVisibility(View.VISIBLE);
			txt.setAlpha(1f);
			// Enabled rows are shown at full strength with a visible play button; disabled rows
			// are dimmed (text 0.4, reorder icon 40) and their play button is hidden.
			reorderImage.setImageAlpha(100);

			if(musicMode) {
				SongListAdapter.setSongEnabled(songID, checked);
			}
			else {
				WhiteSoundsSongListAdapter.setSongEnabled(songID, checked);
			}
		}
		else{
			playBtn.setVisibility(View.GONE);
			txt.setAlpha(0.4f);
			reorderImage.setImageAlpha(40);

			if(musicMode) {
				SongListAdapter.setSongEnabled(songID, checked);
			}
			else {
				WhiteSoundsSongListAdapter.setSongEnabled(songID, checked);
			}
		}

		// After the flag changes, the whole list of the matching adapter is written back to
		// preferences.
		if(musicMode){
			adapter.SetSongsToUserPref(sharedPreferences);
		}
		else{
			wsAdapter.SetWhiteSoundSongsToUserPref(sharedPreferences);
		}
	}

	private List<Song> getSongList(){
		// Picks the list by MyPlayer.MusicMode, so callers must set that mode before looking up a
		// song.
		return MyPlayer.MusicMode ? SongListAdapter.GetSongList()  : WhiteSoundsSongListAdapter.GetSongList();
	}

	private int getSongIndexForID(int songID){
		// Linear search by ID. For IDs [7, 3, 9], ID 3 gives index 1; an ID not in the list gives
		// 3, the list size.
		int index = 0;
		for (Song s:getSongList()) {
			if(s.getId() == songID)
				break;
			index++;
		}
		return index;
	}

	public void onPlayItemClicked(View v) {

		ImageButton playBtn = (ImageButton)v;
		// The mode is taken from the pressed row before the index lookup, so getSongIndexForID
		// searches that row's list.
		MyPlayer.MusicMode = (Boolean)playBtn.getTag(R.id.musicMode);
		Integer songID = (Integer) playBtn.getTag(R.id.songID);

		// Pressing the row of the song playing at currentSongIndex stops playback. Any other song,
		// or a paused one, becomes current and starts.
		if(MyPlayer.currentSongIndex == getSongIndexForID(songID) && Constants.mMediaPlayer != null && Constants.mMediaPlayer.isPlaying()){
			MyPlayer.EndMusic();
			setMainScreenPlayBtn(false);
		}
		else {
			MyPlayer.currentSongIndex = getSongIndexForID(songID);
			MyPlayer.StartMusic(this, false);
			setMainScreenPlayBtn(true);
		}

		// Refreshes the row icons of the list the pressed row came from, so only the new current
		// row shows pause.
		if(MyPlayer.MusicMode)
			setMusicSoundPopupItemButtons();
		else
			setwhiteNoisePopupItemButtons();

	}

	public void setwhiteNoisePopupItemButtons(){

		RecyclerView recyclerView = whiteNoiseSoundPopup.getContentView().findViewById(R.id.recyclerview_song_list);
		// An empty child list means no rows are laid out yet, so the refresh is deferred through a
		// posted runnable.
		if(recyclerView.getChildCount()==0){

			Handler handler = new Handler();
			postAndNotifyAdapter(handler, recyclerView);
		}
		else {
			for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
				setSongListRowButtons((SongViewHolder) recyclerView.findViewHolderForAdapterPosition(i));
			}
		}
	}

	private void setSongListRowButtons(SongViewHolder songViewHolder){

		if(songViewHolder != null) {
			ImageButton playBtn = songViewHolder.itemView.findViewById(R.id.playBtn);
			// Reading a row overwrites the global MyPlayer.MusicMode with that row's list type,
			// which getSongListIndexForID below relies on to search the right list.
			MyPlayer.MusicMode = (Boolean) playBtn.getTag(R.id.musicMode);
			ImageView reorderImage = songViewHolder.itemView.findViewById(R.id.imageview_reorder);
			TextView txt = songViewHolder.itemView.findViewById(R.id.textview_name);
			CheckBox switchButton = songViewHolder.itemView.findViewById(R.id.switch_enable);
			boolean checked = switchButton.isChecked();
			// Same dimming as onSwitchClicked, driven here by the switch's current checked state.
			if (checked == false) {
				playBtn.setVisibility(View.GONE);
				txt.setAlpha(0.4f);
				reorderImage.setImageAlpha(40);
			} else {
				txt.setAlpha(1f);
				playBtn.setVisibility(View.VISIBLE);
				reorderImage.setImageAlpha(100);

			}

			Integer songID = (Integer) playBtn.getTag(R.id.songID);


			if (Constants.mMediaPlayer != null && Constants.mMediaPlayer.isPlaying()) {
				// Only the row at currentSongIndex shows a pause icon, and only while the player
				// is playing.
				if (getSongIndexForID(songID) == MyPlayer.currentSongIndex) {
					playBtn.setImageResource(android.R.drawable.ic_media_pause);
				} else {
					playBtn.setImageResource(android.R.drawable.ic_media_play);
				}
			} else {
				playBtn.setImageResource(android.R.drawable.ic_media_play);
			}
		}
	}

	//called in onPlayItemClicked and showMusicSoundPopupMenu
	public void setMusicSoundPopupItemButtons() {

		RecyclerView recyclerView = musicPopup.getContentView().findViewById(R.id.recyclerview_song_list);

		if(recyclerView.getChildCount()==0){

			Handler handler = new Handler();
			postAndNotifyAdapter(handler, recyclerView);
		}
		else
		{
			for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
				setSongListRowButtons((SongViewHolder) recyclerView.findViewHolderForLayoutPosition(i));
			}
		}

	}

	public void ExitBtnClickHandler(View view) {
		// These inherited flags are cleared before exiting; their effect lies in the base class.
		shouldNotify =false;
		ShowInterestial = false;
		AppExit();
	}


    public void AppExit() {
        MyPlayer.EndMusic();
        // Sends the user to the home screen after ending playback, then finishes this activity.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
        finish();
    }
}
