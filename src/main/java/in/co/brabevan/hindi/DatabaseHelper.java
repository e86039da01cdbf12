package in.co.brabevan.hindi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

/**
 * SQLite helper for the news database at schema version 25; every query method reopens the
 * writable database and stores it in the shared static db field.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	
      private static DatabaseHelper mInstance = null;

      /** This is the name of our database. */
	private static final String DATABASE_NAME = "newsohindi.db";

      static SQLiteDatabase db;
	
      private static final String HINDI_TABLE_NAME = "Table_Hindi";
      /** These are the column names of our table. */
      private static final String Hindi_KEY_ID = "id";
      private static final String Hindi_KEY_GUID = "guid";

      private static final String Hindi_KEY_TITLE = "title";
      private static final String Hindi_KEY_CATEGORY = "category";
      private static final String Hindi_KEY_DESCRIPTION = "description";
      
      private static final String Hindi_KEY_AUTHOR = "author";
      private static final String Hindi_KEY_POSTDATE = "postdate";
      private static final String Hindi_KEY_IMGURL = "imgurl";
      private static final String Hindi_KEY_READED = "readed";
      private static final String Hindi_KEY_SOURCETITLE = "source_title";
      private static final String Hindi_KEY_SOURCELINK = "source_link"; 
      private static final String Hindi_KEY_VIDEOID = "video_id";
      private static final String Hindi_KEY_POSTTIME = "posttime";
  

    //creating another table for default change category
	static final String DEFAULT_CHANGE_CATEGORY_TABLE = "Table_ChangeCategory";
    /** These are the column names of our table. */
	static final String CHANGE_KEY_ID = "id";
	static final String CHANGE_KEY_CATEGORY= "category";
	
	
	//creating another table for rate us
	static final String RATE_US_TABLE = "Rate_Us";
    /** These are the column names of our table. */
	static final String RATE_US_KEY_ID = "id";
	static final String RATE_US_KEY_RATED= "rated";
	
	//creating another table for bookmark image table
		private static final String BOOKMARK_TABLE = "Bookmark_Image";
	    /** These are the column names of our table. */
		private static final String BOOKMARK_KEY_GUID = "guid";
		
		private static final String APP_DETAIL_TABLE = "App_Detail";
   
      
      public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, 25);
      }
      /**
       * Lazily creates one shared helper from the application context, so an Activity passed in is
       * never kept; the null check is not synchronized.
       */
      public static DatabaseHelper getInstance(Context ctx) {
			// Use the application context, which will ensure that you
			// dont accidentally leak an Activity's context
			if (mInstance == null) {
				mInstance = new DatabaseHelper(ctx.getApplicationContext());
			}
			return mInstance;
		}
      
      //insert data in table
  	public long InsertData(String tablename, ContentValues values,
  			String nullcolname) {
  		// Returns the new row id from SQLiteDatabase.insert, or -1 when the insert fails, for
  		// example when a guid breaks the UNIQUE constraint.
  		db = this.getWritableDatabase();
  		return db.insert(tablename, nullcolname, values);
  	}
  	public long UpdateData(String tablename, ContentValues values,
  			String whereClause,String[] whereArgs) {
  		db = this.getWritableDatabase();
  		return db.update(tablename, values, whereClause, whereArgs);
  	}


  	
  	public void open() {
		db = this.getWritableDatabase();
	}
  	
  	
	@Override
	public void close() {
		// Closes only the last database opened through this helper; it does not call
		// super.close().
		if (db != null) {
			db.close();
		}
	}

	
    //getAllHindiNewsByCategory
    public Cursor getAllHindiNewsByCategory(String category) {
          db = this.getWritableDatabase();
          String strQuery = "SELECT * FROM "+HINDI_TABLE_NAME;
          String[] selectionArgs = null;
          
          // The literal "all" skips the category filter; a null category throws
          // NullPointerException here.
          if(!category.equals("all")) {
			strQuery+=" where category = ?";
			selectionArgs = new String[] { category };
		}
          // date() turns postdate text into YYYY-MM-DD, so rows from the same day keep no set
          // order, and unparseable postdate values give NULL, which sorts last in DESC.
          strQuery+=" ORDER BY date("+Hindi_KEY_POSTDATE + ") DESC";

          Cursor mCursor = db.rawQuery(strQuery, selectionArgs);
        return mCursor;
    }
    

    //get all bookmarked news
    public Cursor getAllDataBookmark() {
          db = this.getWritableDatabase();
          String strQuery = "SELECT * FROM "+BOOKMARK_TABLE;
          Cursor mCursor = db.rawQuery(strQuery, null);
          return mCursor;
    }
	
    //to check bookmark
    public int isBookmark(int guid) {
        db = this.getWritableDatabase();
        // guid is an int, so concatenating it into the SQL cannot inject text; the count is 0 or 1
        // because guid is UNIQUE in Bookmark_Image.
        String strQuery = "SELECT * FROM "+BOOKMARK_TABLE+" WHERE "+BOOKMARK_KEY_GUID+" = "+guid;

        Cursor mCursor = db.rawQuery(strQuery, null);
        int count=mCursor.getCount();
        mCursor.close();
        return count;
    }
	public int deleteBookmark(int guid)
	{
		db = this.getWritableDatabase();
		// Returns the number of rows deleted, which is 0 when the guid is not bookmarked.
		return db.delete(BOOKMARK_TABLE,BOOKMARK_KEY_GUID + " = "+guid,
			null);
	}
    
	
	
  	//get the datas of Default Hindi table
  	public Cursor getAllHindiTableInfo() {
  		db = this.getWritableDatabase();
  		Cursor mCursor = db.rawQuery("select * from "+HINDI_TABLE_NAME, null);
  		return mCursor;
  	}
  	
  	//get the table data of default change category
  	public Cursor getDefaultCategoryInfo(){
		db = this.getWritableDatabase();
		Cursor mCursor = db.rawQuery("select * from "+DEFAULT_CHANGE_CATEGORY_TABLE,null);
		return mCursor;
	}
	
	public Cursor getAllHindiLanguageTableInfo() {
		db = this.getWritableDatabase();
		Cursor mCursor = db.rawQuery("select * from "+HINDI_TABLE_NAME, null);
		return mCursor;
	}
	//Descending  order news
	public Cursor getAllHindiLanguageTableInfo_DESC() {
		db = this.getWritableDatabase();
		Cursor mCursor = db.rawQuery("select * from "+HINDI_TABLE_NAME+ " ORDER BY postdate DESC", null);
		return mCursor;
	}
    
	//--------------------------- Barrel Table ---------------------------------------//
	//to get all data of barrel table having like
	public Cursor getBarrelData_Having_Like(){
		db = this.getWritableDatabase();
		// Table_Barrel is not created by onCreate; every Barrel query here assumes that table
		// already exists.
		String strQuery = "select * from Table_Barrel where recentstory_LikeStatus =1";
		Cursor mCursor = db.rawQuery(strQuery,null);
		return mCursor;
		
	}
	//to delete old data from barrel
	public int getBarrelDeleteColumnData(int RowId){
  		db = this.getWritableDatabase();
  		// executeUpdateDelete returns the number of rows deleted.
  		return db.compileStatement("DELETE FROM Table_Barrel where id < "+RowId).executeUpdateDelete();
	}
  	//to get the max value of barrel table
  	public int getBarrelMaxColumnData() {
  		db = this.getWritableDatabase();
  		// MAX over an empty table gives NULL, which simpleQueryForLong reads as 0.
  		return (int) db.compileStatement("SELECT MAX(id) FROM Table_Barrel").simpleQueryForLong();
  	}
  //to get the min value of barrel table 
 	public int getBarrelMinColumnData() {
 		db = this.getWritableDatabase();
 		return (int) db.compileStatement("SELECT MIN(id) FROM Table_Barrel").simpleQueryForLong();
 	}
 	//to count the barrel rows having story id 
	public int getBarrelMinColumnData(String StoryId) {
 		db = this.getWritableDatabase();
 		// Overload of getBarrelMinColumnData that counts rows for a story id; COUNT skips rows
 		// whose recentstory_UnreadStatus is NULL.
 		SQLiteStatement statement = db.compileStatement("SELECT COUNT(recentstory_UnreadStatus) FROM Table_Barrel where recentstory_StoryId= ?");
 		statement.bindString(1, String.valueOf(StoryId));
 		return (int) statement.simpleQueryForLong();
 	}
  //get all data of barrel table
  public Cursor getBarrelTableCountInfo() {
      db = this.getWritableDatabase();
      Cursor mCursor = db.rawQuery("select * from Table_Barrel" ,null);
      return mCursor;
    }
    //to get the data of barrel table with the given id
	public Cursor getBarrelTableInfo(int id) {
		db = this.getWritableDatabase();
		String strQuery = "select * from Table_Barrel where id="+id;
		Cursor mCursor = db.rawQuery(strQuery,null);
		return mCursor;
	}
	//to get the max records count in barrel table
	  public int getBarrelTableMaxRowId() {
	  		db = this.getWritableDatabase();
	  		return (int) db.compileStatement("SELECT count(*) FROM Table_Barrel").simpleQueryForLong();
	  	}
	  //to delete content from barrel
	  public int getBarrel_300DeleteColumnData(String RowId){
  		db = this.getWritableDatabase();
  		// The cutoff is compared as text, so dates only order correctly when stored in a sortable
  		// form such as ISO 8601.
  		SQLiteStatement statement = db.compileStatement("DELETE FROM Table_Barrel where recentstory_PublishDate < ?");
  		statement.bindString(1, String.valueOf(RowId));
  		return statement.executeUpdateDelete();
	}
	  
  //to get the 1st story id in barrel table
	public String getEng_1stStoryId(){
		db = this.getWritableDatabase();
		String strQuery = "select * from Table_Barrel ORDER BY recentstory_PublishDate DESC";
		Cursor mCursor = db.rawQuery(strQuery,null);
		
		// Returns null rather than the sentinel when the table is empty.
		String s1 = null;

		if(mCursor.moveToFirst()){
			s1 = mCursor.getString(mCursor.getColumnIndex("recentstory_StoryId"));
		}
		mCursor.close();
		return s1;
		
	}
	//oldest publish date in barrel table
	public String getEnglishLastPublishDate(){
		db = this.getWritableDatabase();
		String strQuery = "select recentstory_PublishDate from Table_Barrel  ORDER BY recentstory_PublishDate ASC";
		Cursor mCursor = db.rawQuery(strQuery,null);
		// "no record found" is the sentinel returned for an empty table, so callers must compare
		// against it and not against null.
		String s1 = "no record found";
		
		if(mCursor.moveToFirst()){
			s1 = mCursor.getString(mCursor.getColumnIndex("recentstory_PublishDate"));
			}
		mCursor.close();
		return s1;
		}
	//to check the story is already readed
    public String getEnglishUnreadStatus(String stroyID){
    	db=this.getWritableDatabase();
    	
    	
		String strQuery = "select recentstory_UnreadStatus from Table_Barrel where recentstory_StoryId= ?";
		Cursor mCursor = db.rawQuery(strQuery,new String[] { String.valueOf(stroyID) });
    	String s1  = "no record found";
        if(mCursor.moveToFirst())
        	{
                          s1 = mCursor.getString(mCursor.getColumnIndex("recentstory_UnreadStatus"));
            }
		mCursor.close();
		return s1;
		}
    public Cursor getEnglishUnreadStatusCount() {
    	db = this.getWritableDatabase();
    	String strQuery = "select * from Table_Barrel where recentstory_UnreadStatus = 0";
		Cursor mCursor = db.rawQuery(strQuery, null);
		return mCursor;
    }

	public String getEnglishRecentPublishDate(){
		db = this.getWritableDatabase();
		String strQuery = "select recentstory_PublishDate from Table_Barrel ORDER BY recentstory_PublishDate DESC";
		Cursor mCursor = db.rawQuery(strQuery,null);
		String s1 = "no record found";
		
		if(mCursor.moveToFirst()){
			s1 = mCursor.getString(mCursor.getColumnIndex("recentstory_PublishDate"));
			}
		mCursor.close();
		return s1;
		}
	
	//publish date of the 301st most recent story in barrel table
	public String getEnglish_300story_PublishDate(){
		db = this.getWritableDatabase();
		// LIMIT 300,1 skips 300 rows; with 300 rows or fewer this returns the sentinel.
		String strQuery = "select recentstory_PublishDate from Table_Barrel  ORDER BY recentstory_PublishDate DESC limit 300,1";
		Cursor mCursor = db.rawQuery(strQuery,null);
		String s1 = "no record found";
		
		if(mCursor.moveToFirst()){
			s1 = mCursor.getString(mCursor.getColumnIndex("recentstory_PublishDate"));
			}
		mCursor.close();
		return s1;
		}
	
	//to get the new story status of the english story
   	public String getEnglish_newStoryStatus(String stroyID){
    	db=this.getWritableDatabase();
    	
    	
		String strQuery = "select recentstory_NewStoryStatus from Table_Barrel where recentstory_StoryId= ?";
		Cursor mCursor = db.rawQuery(strQuery,new String[] { String.valueOf(stroyID) });
    	String s1  = "no record found";
        if(mCursor.moveToFirst())
        	{
                          s1 = mCursor.getString(mCursor.getColumnIndex("recentstory_NewStoryStatus"));
            }
		mCursor.close();
		return s1;
		}
   	//to get the english stories that are not new anymore
   	public Cursor getEnglish_newStoryStatusCount() {
    	db = this.getWritableDatabase();
    	String strQuery = "select * from Table_Barrel where recentstory_NewStoryStatus = 0";
		Cursor mCursor = db.rawQuery(strQuery, null);
		return mCursor;
    }
   	//to get the story like details
   	public String getEnglish_storyLike(String stroyID){
    	db=this.getWritableDatabase();
    	
    	
		String strQuery = "select recentstory_LikeStatus from Table_Barrel where recentstory_StoryId= ?";
		Cursor mCursor = db.rawQuery(strQuery,new String[] { String.valueOf(stroyID) });
    	String s1  = "no record found";
        if(mCursor.moveToFirst())
        	{
                          s1 = mCursor.getString(mCursor.getColumnIndex("recentstory_LikeStatus"));
            }
		mCursor.close();
		return s1;
		}

  	
  	//get the datas of Table_FirstLogin table
  	public Cursor getFirstLoginInfo() {
  		db = this.getWritableDatabase();
  		Cursor mCursor = db.rawQuery("select * from Table_FirstLogin", null);
  		return mCursor;
  	}

	//get the last details
	public Cursor getFirstLoginInfoLastDetails(int id) {
		db = this.getWritableDatabase();
		String strQuery = "select * from Table_FirstLogin where id="+id;
		Cursor mCursor = db.rawQuery(strQuery,null);
		return mCursor;
	}
	
	
	
  	//------------------------------ Hindi Table ----------------------------------------// 
  	//delete older hindi news
  	public int getHindiLanguageDeleteColumnData(int hindi_RowId) {
  		db = this.getWritableDatabase();
  		return db.compileStatement("DELETE FROM Table_Hindi where id<"+hindi_RowId).executeUpdateDelete();
  	}
  	//get max from posttime column from hindi table
 public int getHindiLanguageMaxPostTime() {
 		db = this.getWritableDatabase();
 		// posttime is INTEGER; casting MAX to int truncates values above Integer.MAX_VALUE, and an
 		// empty table gives 0.
 		return (int) db.compileStatement("SELECT MAX(posttime) FROM Table_Hindi").simpleQueryForLong();
 	}
 //get min from posttime column from hindi table
 public int getHindiLanguageMinColumnData() {
 		db = this.getWritableDatabase();
 		return (int) db.compileStatement("SELECT MIN(posttime) FROM Table_Hindi").simpleQueryForLong();
 	}
 //to find the storyid from hindi news table
 public String getHindiLanguageStoryId(String storyId){
	db=this.getWritableDatabase();
	
	
	String strQuery = "select guid  from  Table_Hindi where guid= ?";
	Cursor mCursor = db.rawQuery(strQuery,new String[] { String.valueOf(storyId) });
	String s1  = "no record found";
    if(mCursor.moveToFirst())
    	{
                      s1 = mCursor.getString(mCursor.getColumnIndex("guid"));
        }
	mCursor.close();
	return s1;
	}
 public int getHindiLanguageStoryPosition(int storyId){
	  db = this.getWritableDatabase();
	  // Returns the SQLite rowid of the matching story; simpleQueryForLong throws
	  // SQLiteDoneException when no row matches.
	  return (int) db.compileStatement("SELECT ROWID FROM Table_Hindi where guid = '" + storyId + "'").simpleQueryForLong();
 }
 //get the hindi language table information
 public Cursor getHindiLanguageTableCountInfo() {
     db = this.getWritableDatabase();
     Cursor mCursor = db.rawQuery("select * from Table_Hindi" ,null);
     return mCursor;
   }
 //get and return the data from hindi_table with selected where condition
 public Cursor getHindiLanguageTableInfo(int id) {
	db = this.getWritableDatabase();
	String strQuery = "select * from Table_Hindi where id="+id;
	Cursor mCursor = db.rawQuery(strQuery,null);
	return mCursor;
}
	//to get the max records count in hindi table
public int getHindiLanguageTableRowCount() {
		db = this.getWritableDatabase();
		return (int) db.compileStatement("SELECT count(*) FROM Table_Hindi").simpleQueryForLong();
	}
	//oldest hindi publish date
public String getHindiLastPublishDate(){
	db = this.getWritableDatabase();
	String strQuery = "select postdate from Table_Hindi ORDER BY postdate ASC";
	Cursor mCursor = db.rawQuery(strQuery,null);
	String s1 = "no record found";
	
	if(mCursor.moveToFirst()){
		s1 = mCursor.getString(mCursor.getColumnIndex("postdate"));
		}
	mCursor.close();
	return s1;
	}
	//most recent hindi publish date
public String getHindiRecentPublishDate(){
	db = this.getWritableDatabase();
	String strQuery = "select postdate from Table_Hindi ORDER BY postdate DESC";
	Cursor mCursor = db.rawQuery(strQuery,null);
	String s1 = "no record found";
	
	if(mCursor.moveToFirst()){
		s1 = mCursor.getString(mCursor.getColumnIndex("postdate"));
		}
	mCursor.close();
	return s1;
	}
	//to delete content from hindi table
public int getHindiTable_300DeleteColumnData(String RowId){
  		db = this.getWritableDatabase();
  		SQLiteStatement statement = db.compileStatement("DELETE FROM Table_Hindi where postdate < ?");
  		statement.bindString(1, String.valueOf(RowId));
  		return statement.executeUpdateDelete();
	}
//to check the story is already readed
public String getHindiUnreadStatus(String stroyID){
	db=this.getWritableDatabase();
	
	
	String strQuery = "select readed  from  Table_Hindi where guid= ?";
	Cursor mCursor = db.rawQuery(strQuery,new String[] { String.valueOf(stroyID) });
	String s1  = "no record found";
    if(mCursor.moveToFirst())
    	{
                      s1 = mCursor.getString(mCursor.getColumnIndex("readed"));
        }
	mCursor.close();
	return s1;
	}
public Cursor getHindiUnreadStatusCount() {
	db = this.getWritableDatabase();
	String strQuery = "select * from Table_Hindi where readed = 0";
	Cursor mCursor = db.rawQuery(strQuery, null);
	return mCursor;
}
  	
  	//to find the max id
    public Cursor getMaxIdHindiLanguageTableCountInfo(){
		db = this.getWritableDatabase();
		// Returns one row whose single column is NULL when the table is empty.
		Cursor mCursor = db.rawQuery("SELECT MAX(id) FROM Table_Hindi",null);
		return mCursor;
		}
    
    //date wise to get hindi data cursor
    public Cursor getHindiDataToDelete(String deletedate){
		db = this.getWritableDatabase();
		// Both sides go through date(), so comparison is by calendar day; rows whose postdate does
		// not parse give NULL and are never selected.
		Cursor mCursor = db.rawQuery("SELECT guid, postdate FROM Table_Hindi WHERE date(postdate) < date(?) ORDER BY guid DESC",new String[] { String.valueOf(deletedate) });
		return mCursor;
		}
    //delete older news with guid
    public void deleteHindiData(int guid) {
		db = this.getWritableDatabase();
		// guid is an int, so quoting it as text still matches the INTEGER column through SQLite
		// type affinity.
		db.execSQL("DELETE FROM Table_Hindi where guid = '" + guid + "'");
	}
    //get 1st story
    public String getHindi_1stDataDate(){
		db = this.getWritableDatabase();
		String strQuery = "select * from Table_Hindi ORDER BY guid ASC";
		Cursor mCursor = db.rawQuery(strQuery,null);
		String s1 = null;
		if(mCursor.moveToFirst()){
			s1 = mCursor.getString(mCursor.getColumnIndex("postdate"));
			}
		mCursor.close();
		return s1;
		}
    //get first guid of recharge history
public int getFirstDataGuid() {
		db = this.getWritableDatabase();
		// Table_Recharge is not created by onCreate.
		return (int) db.compileStatement("SELECT MIN(guid) FROM Table_Recharge").simpleQueryForLong();
}
//getting app detail data
public Cursor getAppDetailTableData() {
	db = this.getWritableDatabase();
	String strQuery = "SELECT * FROM App_Detail";
	Cursor mCursor = db.rawQuery(strQuery,
			null);
	return mCursor;
}
//delete data from app_detail
public void deleteAppDetailData() {
	db = this.getWritableDatabase();
	String strQuery = "DELETE FROM App_Detail";
	db.execSQL(strQuery);
}


      // Method is called during creation of the database
      @Override
      public void onCreate(SQLiteDatabase database) {
    	  
    	  // guid is UNIQUE, so re-inserting a story already saved fails instead of duplicating it.
    	  database.execSQL("CREATE TABLE " + HINDI_TABLE_NAME + "("
          		+ Hindi_KEY_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT, " 
          		+ Hindi_KEY_GUID + " INTEGER UNIQUE, "
          		+ Hindi_KEY_TITLE + " VARCHAR, "
          		+ Hindi_KEY_CATEGORY + " VARCHAR, "
          		+ Hindi_KEY_DESCRIPTION + " VARCHAR, "
          		+ Hindi_KEY_AUTHOR + " VARCHAR, "
          		+ Hindi_KEY_POSTDATE + " VARCHAR, "
          		+ Hindi_KEY_IMGURL + " VARCHAR, "
          		+ Hindi_KEY_READED + " INTEGER, "
          		+ Hindi_KEY_SOURCETITLE + " VARCHAR, "
          		+ Hindi_KEY_SOURCELINK + " VARCHAR, "
          		+ Hindi_KEY_VIDEOID + " VARCHAR, "
          		+ Hindi_KEY_POSTTIME + " INTEGER)");
    	  
    	  //table for default change category
          database.execSQL("CREATE TABLE Table_ChangeCategory("
        		    + CHANGE_KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                  + CHANGE_KEY_CATEGORY + " Text)");
          
          //table for default rate us
          database.execSQL("CREATE TABLE Rate_Us("
      		    + RATE_US_KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + RATE_US_KEY_RATED + " Text)");
          
          
          //creating another table for bookmark image table
    	  database.execSQL("CREATE TABLE Bookmark_Image(id INTEGER PRIMARY KEY  AUTOINCREMENT, guid INTEGER UNIQUE, title VARCHAR, category VARCHAR, description VARCHAR, author VARCHAR, postdate VARCHAR, imgurl VARCHAR, readed INTEGER, source_title VARCHAR, source_link VARCHAR, video_id VARCHAR, posttime INTEGER)");
    	  
      	// App_Detail has no primary key other than the implicit rowid.
      	database.execSQL("CREATE TABLE App_Detail(guid INTEGER UNIQUE, title VARCHAR, pakage VARCHAR, ad_text VARCHAR, imgurl VARCHAR)");
      }

      // Method is called during an upgrade of the database,
      // e.g. if you increase the database version
      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
          // Any version change drops all five tables, so stored news, bookmarks, category choice
          // and rate-us state are lost; Barrel, FirstLogin and Recharge tables are left untouched.
          db.execSQL("DROP TABLE IF EXISTS " + HINDI_TABLE_NAME);
          db.execSQL("DROP TABLE IF EXISTS " + DEFAULT_CHANGE_CATEGORY_TABLE);
          db.execSQL("DROP TABLE IF EXISTS " + RATE_US_TABLE);
          db.execSQL("DROP TABLE IF EXISTS " + BOOKMARK_TABLE);
          db.execSQL("DROP TABLE IF EXISTS " + APP_DETAIL_TABLE);
          onCreate(db);
          
      }

	//to get all data of rate us table
	public Cursor getDefaultRateUsInfo() {
		db = this.getWritableDatabase();
		Cursor mCursor = db.rawQuery("select * from Rate_Us",null);
		return mCursor;
	}

}
