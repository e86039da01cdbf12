/*
 * Checks DatabaseHelper's reads, writes and deletes on the stories table, bookmarks and the barrel
 * table through Robolectric's application context. Stories are stored through TestHost.storeStory.
 * Its final argument is what getHindiLanguageMaxPostTime reports the maximum of.
 */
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
		// A second row with guid 2 is refused with -1, so a guid is stored once.
		assertEquals(-1, db.InsertData("Table_Hindi", again, null));

		Cursor desh = db.getAllHindiNewsByCategory("देश");
		// Only the two देश stories match, and the newest ("new") comes first.
		assertEquals(2, desh.getCount());
		desh.moveToFirst();
		assertEquals("new", desh.getString(desh.getColumnIndex("title")));
		assertEquals(3, db.getAllHindiNewsByCategory("all").getCount());
		// The maximum of the stored post times 100, 300 and 200.
		assertEquals(300, db.getHindiLanguageMaxPostTime());
	}

	@Test
	public void updateDataChangesOnlyTheRowItsWhereArgsMatch() {
		TestHost.storeStory(1, "one", "देश", "2026-12-01 08:00:00", "null", 100);
		TestHost.storeStory(2, "two", "देश", "2026-12-02 08:00:00", "null", 200);
		ContentValues read = new ContentValues();
		read.put("readed", 1);
		// UpdateData returns the number of rows changed: only guid 2 matches.
		assertEquals(1, db.UpdateData("Table_Hindi", read, "guid = ?", new String[] { "2" }));

		Cursor c = db.getAllHindiNewsByCategory("all");
		StringBuilder readed = new StringBuilder();
		while (c.moveToNext()) {
			readed.append(c.getInt(c.getColumnIndex("guid"))).append(':')
					.append(c.getInt(c.getColumnIndex("readed"))).append(' ');
		}
		// Newest first, and only guid 2 is marked read.
		assertEquals("2:1 1:0 ", readed.toString());
	}

	@Test
	public void aBookmarkIsAddedFoundAndDeleted() {
		ContentValues mark = new ContentValues();
		mark.put("guid", 7);
		mark.put("title", "saved");
		db.InsertData("Bookmark_Image", mark, null);
		// isBookmark gives 1 for a stored guid and 0 otherwise.
		assertEquals(1, db.isBookmark(7));
		assertEquals(0, db.isBookmark(8));
		assertEquals(1, db.getAllDataBookmark().getCount());

		assertEquals(1, db.deleteBookmark(7));
		assertEquals(0, db.isBookmark(7));
		// A second delete of the same guid removes nothing and returns 0.
		assertEquals(0, db.deleteBookmark(7));
	}

	@Test
	public void hindiLookupsReadTheStoredColumns() {
		TestHost.storeStory(1, "old", "देश", "2026-12-01 08:00:00", "null", 100);
		TestHost.storeStory(2, "new", "खेल", "2026-12-03 08:00:00", "null", 300);
		Cursor desc = db.getAllHindiLanguageTableInfo_DESC();
		desc.moveToFirst();
		assertEquals("new", desc.getString(desc.getColumnIndex("title")));
		assertEquals("2", db.getHindiLanguageStoryId("2"));
		// Any guid that is not stored gives the text "no record found" instead of an id.
		assertEquals("no record found", db.getHindiLanguageStoryId("3"));
		assertEquals("0", db.getHindiUnreadStatus("1"));
		// The last publish date is the oldest postdate and the recent one the newest.
		assertEquals("2026-12-01 08:00:00", db.getHindiLastPublishDate());
		assertEquals("2026-12-03 08:00:00", db.getHindiRecentPublishDate());
	}

	@Test
	public void deletesReturnHowManyRowsTheyRemoved() {
		TestHost.storeStory(1, "one", "देश", "2026-12-01 08:00:00", "null", 100);
		TestHost.storeStory(2, "two", "देश", "2026-12-02 08:00:00", "null", 200);
		TestHost.storeStory(3, "three", "देश", "2026-12-03 08:00:00", "null", 300);
		// Each delete removes one of the three stories, leaving one.
		assertEquals(1, db.getHindiTable_300DeleteColumnData("2026-12-02"));
		assertEquals(1, db.getHindiLanguageDeleteColumnData(3));
		assertEquals(1, db.getAllHindiLanguageTableInfo().getCount());

		// The test creates Table_Barrel itself, with the id and publish-date columns the barrel
		// queries use.
		db.getWritableDatabase().execSQL(
				"CREATE TABLE Table_Barrel(id INTEGER PRIMARY KEY, recentstory_PublishDate VARCHAR)");
		db.getWritableDatabase().execSQL("INSERT INTO Table_Barrel VALUES (1, '2026-12-01'), "
				+ "(2, '2026-12-02'), (3, '2026-12-03')");
		assertEquals(1, db.getBarrel_300DeleteColumnData("2026-12-02"));
		assertEquals(1, db.getBarrelDeleteColumnData(3));
		// One row is left and its id is 1, so the two deletes took rows 2 and 3.
		assertEquals(1, db.getBarrelTableMaxRowId());
	}
}
