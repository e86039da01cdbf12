// Stand-in for the YouTube player API's YouTubePlayer, so the app builds and runs without that
// library: only the types and calls the app uses. YouTubePlayerView implements it.
package com.google.android.youtube.player;

public interface YouTubePlayer {

	interface Provider {
		void initialize(String developerKey, OnInitializedListener listener);
	}

	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
	}

	interface OnFullscreenListener {
		void onFullscreen(boolean fullscreen);
	}

	/**
	 * Only DEFAULT here; the library also has MINIMAL and CHROMELESS.
	 */
	enum PlayerStyle {
		DEFAULT
	}

	void setPlayerStyle(PlayerStyle style);

	void setShowFullscreenButton(boolean show);

	void setOnFullscreenListener(OnFullscreenListener listener);

	void loadVideo(String videoId);

	void play();

	boolean isPlaying();
}
