/*
 * Reads the stored stories of one category into the static list Travels.IMG_DESCRIPTIONS in
 * onCreate, and StoryAdapter pages through that list in an AdapterViewFlipper. The category is the
 * launch extra, else the last stored choice, else "all". Every touch passes through
 * dispatchTouchEvent to a GestureDetector whose fling turns the pages. Picking a category stores
 * it and restarts through MainActivity. The static interstitial is created in onCreate, so
 * showInterstitial relies on a reader having been created first.
 */
package in.co.brabevan.hindi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import in.co.brabevan.hindi.data.Travels;

/**
 * The reader: the stored stories of the chosen category, one a page. A fling to the left or up
 * shows the next story, to the right or down the one before.
 */
public class FlipAsyncContentActivity extends Activity {
	/**
	 * Set to the newest instance in each onCreate.
	 */
	public static Activity activity;
	/**
	 * Static so that the static showInterstitial can reach it; each onCreate replaces it.
	 */
	private static InterstitialAd interstitial;
	DatabaseHelper dbHelper;
	AdapterViewFlipper flipView;
	GestureDetector gestureDetector;
	/**
	 * Kept when the extra is absent or "no" and Table_ChangeCategory has no rows.
	 */
	private String category = "all";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flipview_hindi_layout);
		activity = this;
		dbHelper = new DatabaseHelper(getApplicationContext());

		// The category comes from the launcher's extra, else from the last stored choice.
		Bundle extras = getIntent().getExtras();
		// The extras bundle is null when the intent carries no extras at all.
		String change_category = extras != null ? extras.getString("change_category") : null;
		// "no" counts as no choice: a launch with "no" and no stored choice shows all three
		// stories in the tests.
		if (change_category != null && !change_category.equals("no")) {
			category = change_category;
		} else {
			Cursor c = dbHelper.getDefaultCategoryInfo();
			// Each pick is appended by chooseCategory, so the last row is the most recent choice;
			// on an empty table the default is kept.
			if (c.moveToLast()) {
				category = c.getString(c.getColumnIndex("category"));
			}
			c.close();
		}
		((TextView) findViewById(R.id.my_list_title)).setText(category);

		// The list is static and outlives earlier readers, so it is emptied first; without this a
		// second reader would show every story twice.
		Travels.IMG_DESCRIPTIONS.clear();
		Cursor c = dbHelper.getAllHindiNewsByCategory(category);
		while (c.moveToNext()) {
			// The guid also names the story's image file, e.g. guid 12 gives "12.jpg".
			int guid = c.getInt(c.getColumnIndex("guid"));
			Travels.IMG_DESCRIPTIONS.add(new Travels.Data(guid,
					c.getInt(c.getColumnIndex("readed")), guid + ".jpg",
					c.getString(c.getColumnIndex("title")),
					c.getString(c.getColumnIndex("description")),
					c.getString(c.getColumnIndex("author")),
					c.getString(c.getColumnIndex("postdate")),
					c.getString(c.getColumnIndex("imgurl")),
					c.getString(c.getColumnIndex("source_link")),
					c.getString(c.getColumnIndex("source_title")),
					c.getString(c.getColumnIndex("source_link")),
					c.getString(c.getColumnIndex("video_id"))));
		}
		c.close();

		flipView = findViewById(R.id.flipView);
		// Set after the list is filled, because the adapter reads the static list directly.
		flipView.setAdapter(new StoryAdapter());
		gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// The faster axis decides the direction: with velocityX -800 and velocityY 100 the
				// horizontal axis wins, and its negative sign means next. A leftward or upward
				// fling is next, and anything else is previous.
				boolean next = Math.abs(velocityX) > Math.abs(velocityY) ? velocityX < 0 : velocityY < 0;
				if (next) {
					flipView.showNext();
				} else {
					flipView.showPrevious();
				}
				// Returning true marks the fling as consumed.
				return true;
			}
		});

		findViewById(R.id.language_change).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chooseCategory();
			}
		});
		findViewById(R.id.more_apps).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), MoreAppActivity.class));
			}
		});

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector sees each event before normal dispatch, so a fling is caught even over
		// child views; its result is ignored, so children still get every event.
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	/** Offers "all" and the categories of the stored news; a pick is kept and the news reloaded. */
	private void chooseCategory() {
		// Keeps first-seen order and drops repeats, with "all" first. For stories in देश, देश, खेल
		// query order the items are all, देश, खेल.
		Set<String> categories = new LinkedHashSet<String>();
		categories.add("all");
		Cursor c = dbHelper.getAllHindiNewsByCategory("all");
		while (c.moveToNext()) {
			categories.add(c.getString(c.getColumnIndex("category")));
		}
		c.close();
		final String[] items = categories.toArray(new String[0]);
		new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ContentValues reg = new ContentValues();
				reg.put("category", items[which]);
				// The appended row becomes the last one, which onCreate reads on a later launch
				// without the extra.
				dbHelper.InsertData("Table_ChangeCategory", reg, null);
				// Restarts through MainActivity with the pick as the extra, and this reader
				// finishes so it does not stay underneath.
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				intent.putExtra("change_category", items[which]);
				startActivity(intent);
				finish();
			}
		}).show();
	}

	/** Shows the interstitial when one is loaded, and loads the next one. */
	public static void showInterstitial() {
		// Shows the interstitial only if it has loaded, but always requests the next one.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * True only when there is an active network and it reports itself connected.
	 */
	boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		boolean isAvailable = false;
		if (networkInfo != null && networkInfo.isConnected()) {
			isAvailable = true;
		}
		return isAvailable;
	}

	/**
	 * Pages come from the static list, and each position is also the page's id.
	 */
	private class StoryAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return Travels.IMG_DESCRIPTIONS.size();
		}

		@Override
		public Object getItem(int position) {
			return Travels.IMG_DESCRIPTIONS.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View page = convertView;
			if (page == null) {
				page = LayoutInflater.from(FlipAsyncContentActivity.this).inflate(
						R.layout.fragment_barrel, parent, false);
			}
			// Final so both click listeners capture this page's story; they are reset on every
			// bind, so a recycled page acts on its current story.
			final Travels.Data d = Travels.IMG_DESCRIPTIONS.get(position);
			((TextView) page.findViewById(R.id.title)).setText(d.title);
			((TextView) page.findViewById(R.id.description)).setText(d.description);
			((TextView) page.findViewById(R.id.barrel_postedTime)).setText(d.postdate);
			((TextView) page.findViewById(R.id.barrel_writtenByActual)).setText(d.author);
			ImageLoader.load(page.findViewById(R.id.photo), d.imgurl);
			page.findViewById(R.id.view_more).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), FlipWebViewActivity.class);
					intent.putExtra("request_url", d.source_link);
					startActivity(intent);
				}
			});
			View video = page.findViewById(R.id.video_link);
			// An empty id or the literal text "null" means no video: in the tests story 1 ("null")
			// and story 3 ("") hide the link, and story 2 shows it.
			boolean hasVideo = !d.video_id.isEmpty() && !d.video_id.equals("null");
			video.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
			video.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), Youtube_view_Activity.class);
					intent.putExtra("video_url", d.video_id);
					startActivity(intent);
				}
			});
			return page;
		}
	}
}
