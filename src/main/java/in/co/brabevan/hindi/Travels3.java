/*
 * Keeps advertisement records in a static, shared, mutable list. Each record is an immutable Data
 * built from six constructor arguments.
 */
package in.co.brabevan.hindi;

import java.util.ArrayList;
import java.util.List;

public class Travels3 {
	
	/** Loaded ad entries: guid, filename, title, pakage, adText, imgurl */
	
	public static List<Data> IMG_DESCRIPTIONS=new ArrayList<Data>();
	
	/**
	 * The fields are final, so a Data stays fixed once it is constructed.
	 */
	public static final class Data{
		
		public final int guid;
		public final String imageFilename;
		public final String title;
		public final String pakage;
		public final String adText;
		public final String imgurl;
		
		public Data(int guid,String imageFilename,String title,String pakage,String adText,String imgurl){
			this.guid=guid;
			this.imageFilename=imageFilename;
			this.title=title;			
			this.pakage=pakage;
			this.adText=adText;
			this.imgurl=imgurl;
		}
		}
	
}
