/*
 * Drives the reader through Robolectric over three stored stories. It checks that the launch extra
 * or the stored choice picks the category, that synthetic flings turn pages, and that the buttons
 * start the source, video, launcher and app-list screens with the expected extras.
 */
package in.co.brabevan.hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FlipAsyncContentActivityTest {
	private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

	/**
	 * Two देश stories, newest first, and one खेल. Their video ids "null", a real id and "" cover
	 * hidden and shown video links.
	 */
	@Before
	public void storeNews() {
		TestHost.storeStory(1, "पहली", "देश", "2025-12-03 08:00:00", "null", 3);
		TestHost.storeStory(2, "दूसरी", "देश", "2025-12-02 08:00:00", "Xk3vB8pQ2mA", 2);
		TestHost.storeStory(3, "खेल की", "खेल", "2025-12-01 08:00:00", "", 1);
	}

	/**
	 * A null category leaves the extra out entirely; setup runs the activity through create, start
	 * and resume.
	 */
	private static FlipAsyncContentActivity reader(String category) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlipAsyncContentActivity.class);
		if (category != null) {
			intent.putExtra("change_category", category);
		}
		return Robolectric.buildActivity(FlipAsyncContentActivity.class, intent).setup().get();
	}

	private static View page(FlipAsyncContentActivity reader) {
		return ((AdapterViewFlipper) reader.findViewById(R.id.flipView)).getCurrentView();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Synthesizes a drag at y = 300: a down, four moves 10 ms apart and an up at 40 ms. With no
	 * vertical motion the horizontal velocity decides, so 400 to 50 is leftward and flips to the
	 * next page.
	 */
	private static void fling(FlipAsyncContentActivity reader, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		reader.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		for (int i = 1; i <= 4; i++) {
			reader.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * i / 4, 300, 0));
		}
		reader.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	@Test
	public void showsTheCategorysStoriesOneAPageAndFlipsOnAFling() {
		FlipAsyncContentActivity reader = reader("देश");
		assertEquals("देश", text(reader.getWindow().getDecorView(), R.id.my_list_title));
		// Only the two देश stories are loaded.
		assertEquals(2, ((AdapterViewFlipper) reader.findViewById(R.id.flipView)).getCount());
		View first = page(reader);
		assertEquals("पहली", text(first, R.id.title));
		assertEquals("author 1", text(first, R.id.barrel_writtenByActual));
		assertEquals("2025-12-03 08:00:00", text(first, R.id.barrel_postedTime));

		// A leftward fling shows the second story, and the rightward one returns to the first.
		fling(reader, 400, 50);
		assertEquals("दूसरी", text(page(reader), R.id.title));
		fling(reader, 50, 400);
		assertEquals("पहली", text(page(reader), R.id.title));
	}

	@Test
	public void withoutTheExtraTheStoredDefaultCategoryOrAllIsShown() {
		// "no" counts as no choice, and with no stored choice all three stories are shown.
		assertEquals(3, ((AdapterViewFlipper) reader("no").findViewById(R.id.flipView)).getCount());

		ContentValues choice = new ContentValues();
		choice.put("category", "खेल");
		// With no extra, this stored pick decides the category.
		db.InsertData("Table_ChangeCategory", choice, null);
		FlipAsyncContentActivity reader = reader(null);
		assertEquals("खेल", text(reader.getWindow().getDecorView(), R.id.my_list_title));
		assertEquals("खेल की", text(page(reader), R.id.title));
	}

	@Test
	public void aStoryOpensItsSourceAndItsVideoWhenItHasOne() throws Exception {
		FlipAsyncContentActivity reader = reader("देश");
		// The first story's video id is "null", so its link is hidden.
		assertEquals(View.GONE, page(reader).findViewById(R.id.video_link).getVisibility());
		page(reader).findViewById(R.id.view_more).performClick();
		Intent web = TestHost.nextStarted(reader);
		assertEquals(FlipWebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://127.0.0.1/news/1", web.getStringExtra("request_url"));

		((AdapterViewFlipper) reader.findViewById(R.id.flipView)).showNext();
		View video = page(reader).findViewById(R.id.video_link);
		assertEquals(View.VISIBLE, video.getVisibility());
		video.performClick();
		Intent player = TestHost.nextStarted(reader);
		assertEquals(Youtube_view_Activity.class.getName(), player.getComponent().getClassName());
		assertEquals("Xk3vB8pQ2mA", player.getStringExtra("video_url"));
	}

	@Test
	public void aPickedCategoryIsStoredAndTheLauncherReloadsIt() throws Exception {
		FlipAsyncContentActivity reader = reader("देश");
		reader.findViewById(R.id.language_change).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// "all" comes first, then categories in query order, so item 2 is खेल.
		assertEquals("all", dialog.getListView().getAdapter().getItem(0));
		shadowOf(dialog).clickOnItem(2);

		Cursor c = db.getDefaultCategoryInfo();
		c.moveToLast();
		// The pick is the last row of the stored choices.
		assertEquals("खेल", c.getString(c.getColumnIndex("category")));
		Intent main = TestHost.nextStarted(reader);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals("खेल", main.getStringExtra("change_category"));
		// The reader finishes after handing the choice to MainActivity.
		assertTrue(reader.isFinishing());
	}

	@Test
	public void moreAppsOpensTheAppList() throws Exception {
		FlipAsyncContentActivity reader = reader(null);
		reader.findViewById(R.id.more_apps).performClick();
		assertEquals(MoreAppActivity.class.getName(),
				TestHost.nextStarted(reader).getComponent().getClassName());
	}
}
