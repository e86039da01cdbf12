/*
 * Checks that the web screen loads the story URL and opens the loading screen, and that the
 * loading screen shows the reader's interstitial after a delay before closing itself.
 */
package in.co.brabevan.hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FlipWebViewActivityTest {

	@Test
	public void loadsTheRequestedUrlOpensTheLoadingScreenAndGoesBack() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlipWebViewActivity.class)
				.putExtra("request_url", "http://127.0.0.1/news/7");
		FlipWebViewActivity web = Robolectric.buildActivity(FlipWebViewActivity.class, intent)
				.setup().get();
		assertEquals("http://127.0.0.1/news/7",
				shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
		assertEquals(LoadingActivity.class.getName(),
				TestHost.nextStarted(web).getComponent().getClassName());

		web.findViewById(R.id.back).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void theLoadingScreenShowsTheReadersInterstitialThenCloses() throws Exception {
		// A reader is built first because its onCreate creates the static interstitial that the
		// loading screen shows.
		Robolectric.buildActivity(FlipAsyncContentActivity.class).setup();
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// No dialog at 2800 ms but one at 2900 ms, so the ad appears within that window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
		assertNull(ShadowDialog.getLatestDialog());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertFalse(loading.isFinishing());

		// Waits until the loading screen finishes on its own.
		TestHost.await(() -> loading.isFinishing() ? loading : null);
	}
}
