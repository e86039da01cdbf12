package in.co.brabevan.hindi;

import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * Base of the video screen: tells the user why the player could not be initialized.
 */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements
		YouTubePlayer.OnInitializedListener {

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,
			YouTubeInitializationResult errorReason) {
		// The failure reason is shown as a long toast. Nothing is retried here.
		Toast.makeText(this, "Video player error: " + errorReason, Toast.LENGTH_LONG).show();
	}

	/**
	 * Subclasses name the provider that they initialize.
	 */
	protected abstract YouTubePlayer.Provider getYouTubePlayerProvider();
}
