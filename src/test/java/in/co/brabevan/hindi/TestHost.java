package in.co.brabevan.hindi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.function.Supplier;

import org.robolectric.RuntimeEnvironment;

/** Test helper: waits, as the host would, for what the app does on its own threads. */
final class TestHost {

	/** Lets the main looper run until the value is there, for up to 10 s. */
	static <T> T await(Supplier<T> value) throws InterruptedException {
		// 200 tries with a 50 ms sleep each gives about 10 s, plus the time the idles take.
		for (int i = 0; i < 200; i++) {
			// Runs what was posted to the main thread before each check, so a result handed back
			// there counts.
			shadowOf(Looper.getMainLooper()).idle();
			T t = value.get();
			// Null means "not yet", so a value that is really null can never be awaited.
			if (t != null) {
				return t;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	/** The network the app sees; null is offline. */
	static void setNetwork(NetworkInfo network) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(network);
	}

	static Intent nextStarted(Activity activity) throws InterruptedException {
		// Each started intent is taken off the queue once; a second call waits for the next one.
		return await(() -> shadowOf(activity).getNextStartedActivity());
	}

	/**
	 * Columns the caller does not pass are derived from guid or title; imgurl is empty and readed
	 * is 0.
	 */
	static void storeStory(int guid, String title, String category, String postdate,
			String videoId, int posttime) {
		ContentValues reg = new ContentValues();
		reg.put("guid", guid);
		reg.put("title", title);
		reg.put("category", category);
		reg.put("description", "about " + title);
		reg.put("author", "author " + guid);
		reg.put("postdate", postdate);
		reg.put("imgurl", "");
		reg.put("readed", 0);
		reg.put("source_title", "source " + guid);
		reg.put("source_link", "http://127.0.0.1/news/" + guid);
		reg.put("video_id", videoId);
		reg.put("posttime", posttime);
		new DatabaseHelper(RuntimeEnvironment.getApplication()).InsertData("Table_Hindi", reg, null);
	}
}
