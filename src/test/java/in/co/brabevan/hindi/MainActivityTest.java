/*
 * Checks MainActivity's launch flow against a local NewsServer, whose address the tests hand to
 * the app through the "news.server" system property. It covers a first launch, later launches that
 * add only newer posts, offline launches with and without stored news, and failed or malformed
 * downloads. A first launch without news shows a dialog, while a later one opens the reader
 * anyway.
 */
package in.co.brabevan.hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private NewsServer server;
	/**
	 * Started only by tests that need one fixed body for every request.
	 */
	private HttpServer other;
	private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

	@Before
	public void startServer() throws Exception {
		server = NewsServer.start();
		System.setProperty("news.server", server.url());
	}

	@After
	public void stopServer() {
		server.stop();
		if (other != null) {
			other.stop(0);
		}
		// Cleared so that one test's address does not leak into the next.
		System.clearProperty("news.server");
	}

	private static void pointAtAClosedPort() throws Exception {
		// Port 0 takes a free port and closing it frees it again, so connections to it are
		// refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("news.server", "http://127.0.0.1:" + closed.getLocalPort());
	}

	private void answerEveryRequestWith(String body) throws Exception {
		other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		other.createContext("/", exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// The content length is the byte count in UTF-8, which differs from the character
			// count for Hindi text.
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		other.start();
		System.setProperty("news.server", "http://127.0.0.1:" + other.getAddress().getPort());
	}

	private static void assertReader(Intent intent) {
		assertEquals(FlipAsyncContentActivity.class.getName(), intent.getComponent().getClassName());
	}

	/** Launches with a category choice; the reader it opens carries that choice. */
	private static void assertTheReaderOpensWithTheCategory(String category) throws Exception {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("change_category", category);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
		Intent reader = TestHost.nextStarted(main);
		assertReader(reader);
		assertEquals(category, reader.getStringExtra("change_category"));
	}

	@Test
	public void firstLaunchStoresEveryPostAsSentAndOpensTheReader() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertReader(TestHost.nextStarted(main));

		Cursor c = db.getAllHindiNewsByCategory("all");
		// All six served posts are stored, and the newest is guid 106.
		assertEquals(6, c.getCount());
		c.moveToFirst();
		assertEquals(106, c.getInt(c.getColumnIndex("guid")));
		Cursor quoted = db.getReadableDatabase().rawQuery(
				"SELECT title FROM Table_Hindi WHERE guid = ?", new String[] { "104" });
		quoted.moveToFirst();
		// A title with single quotes is stored unchanged.
		assertEquals("भारत की 'जीत' से सीरीज़ में बढ़त", quoted.getString(0));
	}

	@Test
	public void laterLaunchAddsOnlyPostsNewerThanTheStoredOnes() throws Exception {
		// Only served posts newer than this stored one are added, giving two rows with guid 106
		// the newest.
		TestHost.storeStory(1, "stored", "देश", "2025-12-05 08:00:00", "null", 1764945600);
		assertTheReaderOpensWithTheCategory("खेल");

		Cursor c = db.getAllHindiNewsByCategory("all");
		assertEquals(2, c.getCount());
		c.moveToFirst();
		assertEquals(106, c.getInt(c.getColumnIndex("guid")));
	}

	@Test
	public void offlineLaunchWithStoredNewsOpensTheReaderWithTheCategory() throws Exception {
		TestHost.storeStory(1, "stored", "खेल", "2025-12-05 08:00:00", "null", 1);
		// No active network, so nothing is downloaded and the stored story stays alone.
		TestHost.setNetwork(null);
		assertTheReaderOpensWithTheCategory("खेल");
		assertEquals(1, db.getAllHindiNewsByCategory("all").getCount());
	}

	@Test
	public void offlineWithAnEmptyStoreAsksForTheNetworkThenGoesHome() throws Exception {
		TestHost.setNetwork(null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Internet Connection Error", shadowOf(dialog).getTitle().toString());
		assertEquals(main.getString(R.string.no_internet), shadowOf(dialog).getMessage().toString());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// OK leaves for the home screen and finishes the launcher.
		assertTrue(TestHost.nextStarted(main).hasCategory(Intent.CATEGORY_HOME));
		assertTrue(main.isFinishing());
	}

	@Test
	public void okDownloadsOnceTheNetworkIsBack() throws Exception {
		TestHost.setNetwork(null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The network is back before OK is pressed, so the press downloads all six posts.
		TestHost.setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertReader(TestHost.nextStarted(main));
		assertEquals(6, db.getAllHindiNewsByCategory("all").getCount());
	}

	@Test
	public void aFailedLaterDownloadStillOpensTheReader() throws Exception {
		TestHost.storeStory(1, "stored", "देश", "2025-12-05 08:00:00", "null", 1);
		// Refused connections: the stored news still opens the reader and the store is unchanged.
		pointAtAClosedPort();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertReader(TestHost.nextStarted(main));
		assertEquals(1, db.getAllHindiNewsByCategory("all").getCount());
	}

	@Test
	public void aFailedFirstDownloadShowsTheConnectionIssue() throws Exception {
		pointAtAClosedPort();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The failure is reported later, so the test waits for the dialog; the launcher stays
		// open.
		AlertDialog dialog = TestHost.await(() -> ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Internet Connection Issue", shadowOf(dialog).getTitle().toString());
		assertFalse(main.isFinishing());
		assertEquals(0, db.getAllHindiNewsByCategory("all").getCount());
	}

	@Test
	public void aMalformedFirstDownloadShowsTheConnectionIssue() throws Exception {
		// A post with only a guid is malformed, so a first launch shows the same issue dialog.
		answerEveryRequestWith("{\"posts\":[{\"guid\":1}]}");
		Robolectric.buildActivity(MainActivity.class).setup();
		AlertDialog dialog = TestHost.await(() -> ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Internet Connection Issue", shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void aMalformedLaterDownloadStillOpensTheReader() throws Exception {
		TestHost.storeStory(1, "stored", "देश", "2025-12-05 08:00:00", "null", 1);
		// With stored news a malformed reply still opens the reader and stores nothing.
		answerEveryRequestWith("{\"posts\":[{\"guid\":2}]}");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertReader(TestHost.nextStarted(main));
		assertEquals(1, db.getAllHindiNewsByCategory("all").getCount());
	}
}
