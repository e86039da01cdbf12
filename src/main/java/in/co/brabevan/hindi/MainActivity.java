/*
 * Splash screen that fills the local Hindi news table from a server and then opens
 * FlipAsyncContentActivity. onCreate picks a path from the stored row count and the connection
 * state: an empty table starts a full download, a non-empty one an incremental download of newer
 * posts, and with no network it waits and opens the reader on the stored posts. Each download runs
 * in an AsyncTask whose onPostExecute puts the reply in mBlogData and calls the matching handler,
 * which inserts every post and then launches the reader. The change_category value is passed to
 * the reader on each launch.
 */
package in.co.brabevan.hindi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
	LinearLayout mainLayout;
	public static final String TAG = MainActivity.class.getSimpleName();
	/**
	 * Last server reply. Each task's onPostExecute writes it, and the handler called right after
	 * reads it. Null means the request failed or, for the full download, the server answered with
	 * an empty array.
	 */
	protected JSONObject mBlogData;
	// Scheme and host come from the news.server setting, read when the activity is created.
	private String blog_post_url = System.getProperty("news.server", "http://203.0.113.10") + "/mysite/blog_hindi/get_news";
	private String blog_post_url_new = System.getProperty("news.server", "http://203.0.113.10") + "/mysite/blog_hindi/get_new_news";
	/**
	 * Reused for every launch of the reader. It is always assigned before the thread that starts
	 * it is created.
	 */
	Intent intent;
	Typeface custom_font;
	ProgressBar prgBar;
	DatabaseHelper dbHelper;
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Today's date in yyyy-MM-dd form, set once in onCreate.
	 */
	String currdate;
	private final int NEWS_MAX_LIMIT = 50;
	private final int NEW_NEWS_MAX_LIMIT = 30;
	/**
	 * Forwarded to the reader on every launch, with "no" as the default.
	 */
	private String change_category = "no";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			change_category = extras.getString("change_category");
		}
		// getString yields null when the key is absent, so a missing extra and the literal text
		// "null" both end up as "no".
		if (change_category == null
				|| change_category.equals("null")) {
			change_category = "no";
		}
		dbHelper = new DatabaseHelper(getApplicationContext());
		Calendar d = Calendar.getInstance();
		currdate = df.format(d.getTime());
		custom_font = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "fonts/Helvetica-Condensed.otf");
		mainLayout = findViewById(R.id.mainActivity_linearLayout);
		TextView tv = findViewById(R.id.mainActivity_loadingText);
		tv.setTypeface(custom_font);
		prgBar = findViewById(R.id.mainActivity_ProgressBar);
		// The stored row count picks the path. A count of 0 needs the full download through
		// all_is_well. Any positive count tries the incremental download, or, when offline, goes
		// straight to the posts already stored.
		int storedCount = dbHelper.getHindiLanguageTableRowCount();
		System.out.println("debug Count - " + storedCount);
		if (storedCount > 0) {
			if (isNetworkAvailable()) {
				all_is_well_to_new();
			} else {
				intent = new Intent(getApplicationContext(),
						FlipAsyncContentActivity.class);
				intent.putExtra("change_category", change_category);
				// This thread only sleeps and launches, so the UI thread is never blocked during
				// the three-second wait.
				Thread welcomeThread = new Thread() {
					@Override
					public void run() {
						// Wait before opening the reader; an interrupted wait is started again
						while (true) {
							try {
								sleep(3000);
								startActivity(intent);
								finish();
								return;
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
				};
				welcomeThread.start();
			}
		} else {
			all_is_well();
		}
	}

	/**
	 * Returns false when getActiveNetworkInfo returns null because there is no active network, and
	 * also when a network exists but is not connected.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		boolean isAvailable = false;
		if (networkInfo != null && networkInfo.isConnected()) {
			isAvailable = true;
		}
		return isAvailable;
	}

	/**
	 * Holds the connection dialog shown most recently, so check_net_nxtstage can dismiss it.
	 */
	AlertDialog alertDialog;

	/**
	 * Called from the OK button of either connection dialog. With a connection it closes the
	 * dialog and restarts the full download. Without one it opens the home screen and finishes
	 * this activity, so the splash screen does not stay up with nothing to show.
	 */
	public void check_net_nxtstage() {
		ConnectivityManager check = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo checkobject = check.getActiveNetworkInfo();
		if ((checkobject != null) && checkobject.isConnected()) {
			alertDialog.dismiss();
			all_is_well();
		} else {
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.addCategory(Intent.CATEGORY_HOME);
			startActivity(home);
			finish();
		}
	}

	/**
	 * Starts the full download when online. Otherwise it shows a dialog that an outside touch
	 * cannot close, and its OK button rechecks through check_net_nxtstage. Both steps are posted
	 * with runOnUiThread because AsyncTask.execute and dialogs need the UI thread.
	 */
	public void all_is_well() {
		if (isNetworkAvailable()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					GetBlogPostsTaskMyblog art = new GetBlogPostsTaskMyblog();
					art.execute();
				}
			});

		} else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					alertDialog = new AlertDialog.Builder(MainActivity.this)
							.create();
					alertDialog.setTitle("Internet Connection Error");
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setMessage(getString(R.string.no_internet));
					alertDialog.setButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									check_net_nxtstage();
								}
							});
					alertDialog.show();
				}
			});
		}
	}

	@SuppressLint("SimpleDateFormat")
	public void handleBlogResponseMyblog() {

		// On failure, posts kept from an earlier run are still opened. Only an empty table leads
		// to the slow-connection dialog.
		if (mBlogData == null) {
			int c_count = dbHelper.getHindiLanguageTableRowCount();
			if (c_count > 0) {
				intent = new Intent(getApplicationContext(),
						FlipAsyncContentActivity.class);
				intent.putExtra("change_category", change_category);
				Thread welcomeThread = new Thread() {
					@Override
					public void run() {
						startActivity(intent);
						finish();
					}
				};
				welcomeThread.start();
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						alertDialog = new AlertDialog.Builder(MainActivity.this)
								.create();
						alertDialog.setTitle("Internet Connection Issue");
						alertDialog.setCanceledOnTouchOutside(false);
						alertDialog
								.setMessage("Your internet connection is slow please try again.");
						alertDialog.setButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										check_net_nxtstage();
									}
								});
						alertDialog.show();
					}
				});
			}
		} else {
			try {
				JSONArray jsonPosts = mBlogData.getJSONArray("posts");

				// Each post becomes one Table_Hindi row. Every text field passes through
				// Html.fromHtml, which turns entities and tags in the JSON into plain text. A
				// missing key throws JSONException and stops the loop, and the rows inserted
				// before it are kept.
				for (int index = 0; index < jsonPosts.length(); index++) {
					JSONObject jsonPost = jsonPosts.getJSONObject(index);

					int guid = jsonPost.getInt("guid");
					String title = Html.fromHtml(
							jsonPost.getString("title")).toString();
					// The text is stored as received: ContentValues needs no quote escaping.

					String category = Html.fromHtml(
							jsonPost.getString("category"))
							.toString();
					String description = Html.fromHtml(
							jsonPost.getString("description")).toString();

					String author = Html.fromHtml(
							jsonPost.getString("author")).toString();
					String postdate = Html.fromHtml(
							jsonPost.getString("postdate"))
							.toString();

					String imgurl = Html.fromHtml(
							jsonPost.getString("imgurl")).toString();

					// Every inserted post starts with readed set to 0.
					int readed = 0;

					String source_title = Html.fromHtml(
							jsonPost.getString("source_title"))
							.toString();
					String source_link = Html.fromHtml(
							jsonPost.getString("source_link"))
							.toString();
					String video_id = Html.fromHtml(
							jsonPost.getString("video_id"))
							.toString();

					int posttime = jsonPost.getInt("posttime");

					ContentValues reg = new ContentValues();
					reg.put("guid", guid);
					reg.put("title", title);
					reg.put("category", category);
					reg.put("description", description);
					reg.put("author", author);
					reg.put("postdate", postdate);
					reg.put("imgurl", imgurl);
					reg.put("readed", readed);
					reg.put("source_title", source_title);
					reg.put("source_link", source_link);
					reg.put("video_id", video_id);
					reg.put("posttime", posttime);
					dbHelper.InsertData("Table_Hindi", reg, null);
				}
				// The database is closed only after the last insert and before the reader is
				// started.
				dbHelper.close();
				intent = new Intent(getApplicationContext(),
						FlipAsyncContentActivity.class);
				intent.putExtra("change_category", change_category);
				Thread welcomeThread = new Thread() {
					@Override
					public void run() {
						startActivity(intent);
						finish();
					}
				};
				welcomeThread.start();
			} catch (JSONException e) {
				Log.e(TAG, "Exception caught!", e);
				// Clearing mBlogData makes the recursive call take the null branch, so it recurses
				// at most once. If any rows exist, including ones inserted from this reply, the
				// reader opens; otherwise the dialog appears.
				mBlogData = null;
				handleBlogResponseMyblog();
			}
		}
	}


	/**
	 * Posts the incremental task to the UI thread, in the same way all_is_well posts the full one.
	 */
	public void all_is_well_to_new() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GetBlogPostsTaskNewMyblog art_new = new GetBlogPostsTaskNewMyblog();
				art_new.execute();
			}
		});
	}

	/**
	 * Asks only for posts after the stored max post time. Unlike the full download, it sends no
	 * form body and checks for no empty reply. An "[]" body makes the JSONObject constructor
	 * throw, so the result stays null.
	 */
	private class GetBlogPostsTaskNewMyblog extends
			AsyncTask<Object, Void, JSONObject> {
		String url;

		@Override
		protected JSONObject doInBackground(Object... arg0) {
			// The value returned by getHindiLanguageMaxPostTime is sent as "lasttime", asking
			// the server only for posts after that point.
			int lasttime = dbHelper.getHindiLanguageMaxPostTime();
			// For example, a stored maximum of 1500 gives blog_post_url_new + "?lasttime=1500".
			url = blog_post_url_new + "?lasttime=" + lasttime;
			JSONObject jo = null;
			try {
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(url);
				try {
					HttpResponse response = httpclient.execute(httppost);
					HttpEntity entity = response.getEntity();
					String return_value = EntityUtils.toString(entity);

					Log.d("response is", return_value);
					jo = new JSONObject(return_value);
					return jo;
				}

				catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				// Any other failure, including a reply that is not a JSON object, is only logged,
				// and null is returned.
				Log.e("log_tag",
						"Error in http connection " + e.toString());
			}
			return jo;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			// Runs on the UI thread, so the handler below may show dialogs directly.
			mBlogData = result;
			handleBlogResponseNewMyblog();
		}
	}

	@SuppressLint("SimpleDateFormat")
	public void handleBlogResponseNewMyblog() {
		if (mBlogData == null) {
			intent = new Intent(getApplicationContext(),
					FlipAsyncContentActivity.class);
			intent.putExtra("change_category", change_category);
			Thread welcomeThread = new Thread() {
				@Override
				public void run() {
					startActivity(intent);
					finish();
				}
			};
			welcomeThread.start();
		} else {
			try {
				JSONArray jsonPosts = mBlogData.getJSONArray("posts");
				for (int index = 0; index < jsonPosts.length(); index++) {
					JSONObject jsonPost = jsonPosts.getJSONObject(index);

					int guid = jsonPost.getInt("guid");
					String title = Html.fromHtml(
							jsonPost.getString("title")).toString();
					String category = Html.fromHtml(
							jsonPost.getString("category"))
							.toString();
					String description = Html.fromHtml(
							jsonPost.getString("description")).toString();
					String author = Html.fromHtml(
							jsonPost.getString("author")).toString();
					String postdate = Html.fromHtml(
							jsonPost.getString("postdate"))
							.toString();

					String imgurl = Html.fromHtml(
							jsonPost.getString("imgurl")).toString();
					int readed = 0;

					String source_title = Html.fromHtml(
							jsonPost.getString("source_title"))
							.toString();
					String source_link = Html.fromHtml(
							jsonPost.getString("source_link"))
							.toString();
					String video_id = Html.fromHtml(
							jsonPost.getString("video_id"))
							.toString();

					int posttime = jsonPost.getInt("posttime");

					ContentValues reg = new ContentValues();
					reg.put("guid", guid);
					reg.put("title", title);
					reg.put("category", category);
					reg.put("description", description);
					reg.put("author", author);
					reg.put("postdate", postdate);
					reg.put("imgurl", imgurl);
					reg.put("readed", readed);
					reg.put("source_title", source_title);
					reg.put("source_link", source_link);
					reg.put("video_id", video_id);
					reg.put("posttime", posttime);
					dbHelper.InsertData("Table_Hindi", reg, null);

				}
				dbHelper.close();
				intent = new Intent(getApplicationContext(),
						FlipAsyncContentActivity.class);
				intent.putExtra("change_category", change_category);
				Thread welcomeThread = new Thread() {
					@Override
					public void run() {
						startActivity(intent);
						finish();
					}
				};
				welcomeThread.start();
			} catch (JSONException e) {
				Log.e(TAG, "Exception caught!", e);
				mBlogData = null;
				// The repeated call sees null and opens the reader with whatever rows are stored.
				handleBlogResponseNewMyblog();
			}
		}
	}

	/**
	 * Full download, used when the table is empty or after the connection dialog is confirmed.
	 */
	private class GetBlogPostsTaskMyblog extends
			AsyncTask<Object, Void, JSONObject> {
		String url;

		@Override
		protected JSONObject doInBackground(Object... arg0) {
			url = blog_post_url;
			JSONObject jo = null;
			try {
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(url);
				try {
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
							1);
					// The form body asks the server for 30 posts.
					nameValuePairs.add(new BasicNameValuePair("limit", "30"));
					UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
							nameValuePairs);
					httppost.setEntity(entity);
					HttpResponse response = httpclient.execute(httppost);
					HttpEntity entity1 = response.getEntity();
					String return_value = EntityUtils.toString(entity1);

					Log.d("response is", return_value);

					// The empty-array reply becomes null instead of being parsed, because a JSON
					// array is not an object. The handler then treats it like a failed request.
					if (!return_value.equals("[]")) {
						jo = new JSONObject(return_value);
					}
				}

				catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				Log.e("log_tag",
						"Error in http connection " + e.toString());
			}
			return jo;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			mBlogData = result;
			handleBlogResponseMyblog();
		}
	}
}
