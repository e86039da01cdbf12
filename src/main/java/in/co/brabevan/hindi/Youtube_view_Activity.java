/*
 * Shows a YouTube player for a video id passed in the launching intent's "video_url" extra.
 * onCreate checks the network, binds the layout views and starts player initialization. It also
 * saves the extra in vid_url. When initialization succeeds, onInitializationSuccess keeps the
 * player, sets its style and fullscreen handling, and loads vid_url unless it is missing or the
 * text "null". The provider hook returns playerView, which is bound only when the network is
 * available.
 */
package in.co.brabevan.hindi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class Youtube_view_Activity extends YouTubeFailureRecoveryActivity implements View.OnTouchListener{

	private YouTubePlayerView playerView;
	private YouTubePlayer player;
	private Button fullscreenButton;
	private CompoundButton checkbox;
	private View otherViews; 
	private boolean fullscreen;
	String vid_url = null;
	
	@Override
	protected YouTubePlayer.Provider getYouTubePlayerProvider() {
		// This is null when onCreate skipped binding because no network was reported.
		return playerView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullscreen_demo);
		// The cast throws unless FlipAsyncContentActivity.activity holds a
		// FlipAsyncContentActivity instance.
		boolean net = ((FlipAsyncContentActivity)FlipAsyncContentActivity.activity).isNetworkAvailable();
		if(net){
            playerView = findViewById(R.id.player);
            fullscreenButton = findViewById(R.id.fullscreen_button);
            checkbox = findViewById(R.id.landscape_fullscreen_checkbox);
            otherViews = findViewById(R.id.other_views);

            // The player calls back into this activity through onInitializationSuccess, which
            // reads vid_url.
            playerView.initialize("YOUR_YOUTUBE_API_KEY", this);
            
            Intent i = getIntent();
            vid_url = i.getStringExtra("video_url");
            if (vid_url == null){
            	Log.e("null video url", "null value in intent");
            }
            else if (vid_url.equals("null")){
            	Log.e("null video url", "null value in intent");
            }else if(vid_url == "null"){
            	Log.e("null video url", "null value in intent");
            }
            else {
            	// This return is reached only with a usable id. The no-network, null and "null"
            	// cases all reach the log below.
            	return;
            }
		}
		Log.e("null video url", "null value in intent");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer youTubePlayer, boolean wasRestored) {
		player = youTubePlayer;
		// When wasRestored is true the player kept its earlier state, so restyling and reloading
		// are skipped.
		if (!wasRestored) {                
			youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
			youTubePlayer.setShowFullscreenButton(false);            
			youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {

				@Override
				public void onFullscreen(boolean arg0) {
					// A fullscreen change in either direction resumes playback if the video is
					// paused.
					if (!youTubePlayer.isPlaying()) {
						youTubePlayer.play();
					}
				}});
			// The literal text "null" is treated the same as a missing extra, so nothing is
			// loaded.
			if (vid_url == null || vid_url.equals("null")){
            	Log.e("null video url", "null value in intent");
            }
            else if(vid_url == "null"){
            	Log.e("null video url", "null value in intent");
            }
			else {
				youTubePlayer.loadVideo(vid_url);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the touch unconsumed, so the view's normal handling still runs.
		return false;
	}


}
