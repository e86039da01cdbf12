/*
 * Runs Youtube_view_Activity under Robolectric against the YouTube player stubs. Each test starts
 * the activity with a video id, or none, in the "video_url" extra. It then lets the main looper
 * run so any posted initialization reaches the activity. Finally it reads the private "player"
 * field by reflection and the text the stub view shows under R.id.player.
 */
package in.co.brabevan.hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Youtube_view_ActivityTest {

	@Before
	public void openTheReader() {
		Robolectric.buildActivity(FlipAsyncContentActivity.class).setup();
	}

	private static Youtube_view_Activity player(String video) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Youtube_view_Activity.class)
				.putExtra("video_url", video);
		Youtube_view_Activity activity = Robolectric.buildActivity(Youtube_view_Activity.class, intent)
				.setup().get();
		// The stub YouTubePlayerView reports initialize only through a post to the main looper, so
		// this idle is what runs onInitializationSuccess before a test inspects the activity.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void onlineThePlayerPlaysTheStorysVideo() {
		Youtube_view_Activity activity = player("Xk3vB8pQ2mA");
		YouTubePlayer player = ReflectionHelpers.getField(activity, "player");
		assertTrue(player.isPlaying());
		// The expected text is the format the stub player's play() writes, "Playing video " plus
		// the id it was loaded with.
		assertEquals("Playing video Xk3vB8pQ2mA",
				((TextView) activity.findViewById(R.id.player)).getText().toString());
	}

	@Test
	public void withoutAVideoNothingIsPlayed() {
		Youtube_view_Activity activity = player(null);
		YouTubePlayer player = ReflectionHelpers.getField(activity, "player");
		// The stub player counts as playing only when its video id is non-null, so a null extra
		// leaves it stopped with empty text.
		assertFalse(player.isPlaying());
		assertEquals("", ((TextView) activity.findViewById(R.id.player)).getText().toString());
	}

	@Test
	public void offlineNoPlayerIsInitialized() {
		// A null active network is how TestHost makes the app see itself as offline.
		TestHost.setNetwork(null);
		Youtube_view_Activity activity = player("Xk3vB8pQ2mA");
		assertNull(ReflectionHelpers.getField(activity, "player"));
		assertEquals("", ((TextView) activity.findViewById(R.id.player)).getText().toString());
	}

	@Test
	public void anInitializationFailureIsToldToTheUser() {
		Youtube_view_Activity activity = player("Xk3vB8pQ2mA");
		// Calls the listener method directly rather than through the stub, whose initialize always
		// reports success; the toast must then carry the result's name.
		activity.onInitializationFailure(activity.getYouTubePlayerProvider(),
				YouTubeInitializationResult.SERVICE_MISSING);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("SERVICE_MISSING"));
	}
}
