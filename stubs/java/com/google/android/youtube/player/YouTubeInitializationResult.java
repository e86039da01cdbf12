// Stand-in for the YouTube player API's YouTubeInitializationResult: the reason a player could
// not be initialized.
package com.google.android.youtube.player;

/**
 * The library has more results, plus methods such as getErrorDialog.
 */
public enum YouTubeInitializationResult {
	SERVICE_MISSING, NETWORK_ERROR, INTERNAL_ERROR
}
