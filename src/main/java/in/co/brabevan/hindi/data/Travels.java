/*
 * Stores post entries in one static list shared by all callers. Each entry is an immutable Data
 * holding twelve values that are passed positionally to its constructor.
 */
package in.co.brabevan.hindi.data;

import java.util.ArrayList;
import java.util.List;

public class Travels {

	/** Loaded post entries */
	public static List<Data> IMG_DESCRIPTIONS = new ArrayList<Data>();
	
	/**
	 * Every field is final and assigned once in the constructor, so an entry cannot change after
	 * creation. The static list can still change.
	 */
	public static final class Data {
		public final int guid;
		public final int readed;
		public final String imageFilename;
		public final String title;
		public final String description;
		public final String author;
		public final String postdate;
		public final String imgurl;
		public final String infoPage;
		public final String source_title;
		public final String source_link;
		public final String video_id;

		/**
		 * Most arguments are Strings, so callers must pass them in exactly this order. A swapped
		 * pair compiles silently and fills the wrong fields.
		 */
		public Data(int guid,int readed, String imageFilename, String title, String description, String author, 
				String postdate,String imgurl,String infoPage,String source_title,String source_link,String video_id) {
			this.guid 		 	     = guid;
			this.readed				 = readed;
			this.imageFilename 	     = imageFilename;
			this.title			 = title;
			this.description	 = description;
			this.author	 		 = author;
			this.postdate 		 = postdate;
			this.imgurl 		 = imgurl;
			this.infoPage 		 = infoPage;
			this.source_title	 = source_title;
			this.source_link 	 = source_link;
			this.video_id 		 = video_id;
		}
	}
}
