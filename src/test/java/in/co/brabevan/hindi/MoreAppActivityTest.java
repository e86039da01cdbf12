/*
 * Checks the app list through Robolectric. Online, the served apps replace the stored ones, while
 * offline the stored apps are shown. Both cases lay apps out two per row and leave out this app's
 * own package, and a tap opens the app's market page.
 */
package in.co.brabevan.hindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {
	private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

	/**
	 * Stores one App_Detail row with an empty image URL.
	 */
	private void storeApp(int guid, String title, String pakage) {
		ContentValues reg = new ContentValues();
		reg.put("guid", guid);
		reg.put("title", title);
		reg.put("pakage", pakage);
		reg.put("ad_text", "try " + title);
		reg.put("imgurl", "");
		db.InsertData("App_Detail", reg, null);
	}

	private static String title(ViewGroup row, int place) {
		return ((TextView) row.getChildAt(place).findViewById(R.id.app_title)).getText().toString();
	}

	@Test
	public void onlineTheServedAppsReplaceTheStoredOnesAppsPerRowWithoutThisApp() throws Exception {
		storeApp(99, "old", "in.co.example.old");
		NewsServer server = NewsServer.start();
		System.setProperty("news.server", server.url());
		try {
			MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
			// The adapter is set only after the download, so the test waits for it.
			ListAdapter rows = TestHost.await(() -> more.getListAdapter());
			assertEquals(4, db.getAppDetailTableData().getCount());
			assertEquals(2, more.getResources().getInteger(R.integer.apps_per_row));
			// Four stored apps minus this one leave three, and at two per row that makes (3 + 1) /
			// 2 = 2 rows.
			assertEquals(2, rows.getCount());

			ViewGroup first = (ViewGroup) rows.getView(0, null, more.getListView());
			ViewGroup last = (ViewGroup) rows.getView(1, null, more.getListView());
			assertEquals("क्रिकेट लाइव स्कोर", title(first, 0));
			assertEquals("Grandma's रसोई", title(first, 1));
			assertEquals("मौसम अपडेट", title(last, 0));
			assertEquals(2, last.getChildCount());
			// The last row's second place is a blank filler without an app title.
			assertEquals(null, last.getChildAt(1).findViewById(R.id.app_title));
		} finally {
			server.stop();
			System.clearProperty("news.server");
		}
	}

	@Test
	public void offlineTheStoredAppsAreShownAndATapOpensTheStorePage() throws Exception {
		storeApp(1, "this app", "in.co.brabevan.hindi");
		storeApp(2, "other", "in.co.example.other");
		TestHost.setNetwork(null);
		MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
		ListAdapter rows = more.getListAdapter();
		// Of two stored apps this one's package is left out, so one app fills one row.
		assertEquals(1, rows.getCount());

		ViewGroup row = (ViewGroup) rows.getView(0, null, more.getListView());
		assertEquals("other", title(row, 0));
		View item = row.getChildAt(0).findViewById(R.id.app_item_container);
		item.performClick();
		Intent store = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The tap opens the market URI of the tapped app's package.
		assertEquals("market://details?id=in.co.example.other", store.getDataString());
	}
}
