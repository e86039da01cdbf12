package in.co.brabevan.hindi;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
	private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

	@Test
	public void newsIsReadByCategoryOrAllAndAGuidIsStoredOnce() {
		TestHost.storeStory(1, "old", "देश", "2026-12-01 08:00:00", "null", 100);
		TestHost.storeStory(2, "new", "देश", "2026-12-03 08:00:00", "null", 300);
		TestHost.storeStory(3, "game", "खेल", "2026-12-02 08:00:00", "null", 200);
		ContentValues again = new ContentValues();
		again.put("guid", 2);
		again.put("title", "copy");
		assertEquals(-1, db.InsertData("Table_Hindi", again, null));

		Cursor desh = db.getAllHindiNewsByCategory("देश");
		assertEquals(2, desh.getCount());
		desh.moveToFirst();
		assertEquals("new", desh.getString(desh.getColumnIndex("title")));
		assertEquals(3, db.getAllHindiNewsByCategory("all").getCount());
		assertEquals(300, db.getHindiLanguageMaxColumnData());
	}

	@Test
	public void updateDataChangesOnlyTheRowItsWhereArgsMatch() {
		TestHost.storeStory(1, "one", "देश", "2026-12-01 08:00:00", "null", 100);
		TestHost.storeStory(2, "two", "देश", "2026-12-02 08:00:00", "null", 200);
		ContentValues read = new ContentValues();
		read.put("readed", 1);
		assertEquals(1, db.UpdateData("Table_Hindi", read, "guid = ?", new String[] { "2" }));

		Cursor c = db.getAllHindiNewsByCategory("all");
		StringBuilder readed = new StringBuilder();
		while (c.moveToNext()) {
			readed.append(c.getInt(c.getColumnIndex("guid"))).append(':')
					.append(c.getInt(c.getColumnIndex("readed"))).append(' ');
		}
		assertEquals("2:1 1:0 ", readed.toString());
	}

	@Test
	public void aBookmarkIsAddedFoundAndDeleted() {
		ContentValues mark = new ContentValues();
		mark.put("guid", 7);
		mark.put("title", "saved");
		db.InsertData("Bookmark_Image", mark, null);
		assertEquals(1, db.isBookmark(7));
		assertEquals(0, db.isBookmark(8));
		assertEquals(1, db.getAllDataBookmark().getCount());

		assertEquals(1, db.deleteBookmark(7));
		assertEquals(0, db.isBookmark(7));
		assertEquals(0, db.deleteBookmark(7));
	}
}
