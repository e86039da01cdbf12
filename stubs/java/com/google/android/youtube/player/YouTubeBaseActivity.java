// Stand-in for the YouTube player API's YouTubeBaseActivity, so the app builds and runs without
// that library: an Activity that hosts a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Empty here; the library's class also ties its player views to the activity lifecycle.
 */
public class YouTubeBaseActivity extends Activity {
}
