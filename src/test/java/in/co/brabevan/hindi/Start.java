package in.co.brabevan.hindi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: runs the app on the news server stand-in as a user would, from the
 * launcher to the reader, and prints the text on the reader's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		NewsServer server = NewsServer.start();
		// Set before the first activity is built; the server picks a free port on each start, so
		// the address differs from run to run.
		System.setProperty("news.server", server.url());
		try {
			Activity current = Robolectric.buildActivity(MainActivity.class).setup().get();
			// Start each activity that the current one asks for, as the host would.
			while (!(current instanceof FlipAsyncContentActivity)) {
				// Waits about 10 s and then throws if the current activity starts nothing, so a
				// chain that never reaches the reader fails rather than hangs.
				Intent next = TestHost.nextStarted(current);
				System.out.println("started " + next.getComponent().getShortClassName());
				current = Robolectric.buildActivity(
						Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
						next).setup().get();
			}
			print(current.findViewById(android.R.id.content));
		} finally {
			// Stopped in finally so the port is freed even when a step throws.
			server.stop();
		}
	}

	/**
	 * Prints visible text depth first in child order. A hidden group hides its whole subtree, and
	 * views that are neither TextView nor ViewGroup print nothing.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
