// Stand-in for the YouTube player API's YouTubePlayerView, so the app runs without that library
// or the YouTube service: a view that shows as plain text which video it plays. initialize()
// reports back later on the main looper, as the real one does, with a player that keeps the
// style, listener and video it is given.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Here the developer key is ignored and success is always reported; the library can report
	 * failure instead.
	 */
	@Override
	public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onInitializationSuccess(YouTubePlayerView.this, new Player(), false);
			}
		});
	}

	private class Player implements YouTubePlayer {
		PlayerStyle style;
		boolean showFullscreenButton = true;
		OnFullscreenListener fullscreenListener;
		String videoId;
		boolean playing;

		@Override
		public void setPlayerStyle(PlayerStyle style) {
			this.style = style;
		}

		@Override
		public void setShowFullscreenButton(boolean show) {
			showFullscreenButton = show;
		}

		@Override
		public void setOnFullscreenListener(OnFullscreenListener listener) {
			fullscreenListener = listener;
		}

		@Override
		public void loadVideo(String videoId) {
			this.videoId = videoId;
			play();
		}

		@Override
		public void play() {
			playing = videoId != null;
			setText(playing ? "Playing video " + videoId : "");
		}

		@Override
		public boolean isPlaying() {
			return playing;
		}
	}
}
