/*
 * Lists other apps from the App_Detail table. When online, onCreate clears any stored rows and
 * downloads a fresh list. GetBlogPostsTask's onPostExecute puts the reply in mBlogData, and
 * handleBlogResponse inserts each entry before calling setAppList. When offline, setAppList shows
 * whatever rows are already stored. setAppList refills the static list Travels3.IMG_DESCRIPTIONS
 * and only then builds the adapters.
 */
package in.co.brabevan.hindi;

import android.app.ListActivity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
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

public class MoreAppActivity extends ListActivity {
    public static final String TAG = MoreAppActivity.class.getSimpleName();
    /**
     * Reply from the last download. It is null when the request or the JSON parsing failed.
     */
    protected JSONObject mBlogData;
    // Scheme and host come from the news.server setting, read when the activity is created.
    private String blog_post_url = System.getProperty("news.server", "http://203.0.113.10") + "/mysite/app_data/get_latest_ad";
    private AppListAdapter mAppListAdapter;
    DatabaseHelper dbHelper;
    /**
     * These five names serve both as JSON keys in the reply and as App_Detail column names.
     */
    private final String KEY_GUID = "guid";
    private final String KEY_TITLE = "title";
    private final String KEY_PAKAGE = "pakage";
    private final String IMG_URL = "imgurl";
    private final String AD_TEXT = "ad_text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applist);
        dbHelper = new DatabaseHelper(getApplicationContext());

        if (isNetworkAvailable()) {
            // Both branches start the same download; the only difference is that existing rows are
            // handled by deleteAppDetailData first.
            Cursor stored = dbHelper.getAppDetailTableData();
            int storedCount = stored.getCount();
            stored.close();
            if (storedCount > 0) {
                // Old rows are removed before the download, so after it only the server's new
                // entries are listed.
                dbHelper.deleteAppDetailData();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GetBlogPostsTask art = new GetBlogPostsTask();
                        art.execute();
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GetBlogPostsTask art = new GetBlogPostsTask();
                        art.execute();
                    }
                });
            }
        } else {
            setAppList();
        }
    }

    /**
     * POSTs a form with limit set to 30 and parses the reply as a JSON object. Any network or
     * parse failure makes the result null.
     */
    public class GetBlogPostsTask extends AsyncTask<Object, Void, JSONObject> {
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
                    nameValuePairs
                            .add(new BasicNameValuePair("limit", String.valueOf(30)));
                    UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
                            nameValuePairs);
                    httppost.setEntity(entity);
                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity entity1 = response.getEntity();
                    String return_value = EntityUtils.toString(entity1);

                    Log.d("response is", return_value);
                    jo = new JSONObject(return_value);
                    return jo;
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                Log.e("log_tag", "Error in http connection " + e.toString());
            }
            return jo;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            mBlogData = result;
            handleBlogResponse();
        }
    }

    /**
     * Runs on the UI thread after the download. It stores the reply in App_Detail and then shows
     * the table.
     */
    public void handleBlogResponse() {
        // A null result leaves the list unset.
        if (mBlogData != null) {
            try {
                JSONArray jsonPosts = mBlogData.getJSONArray("posts");

                // One App_Detail row per entry, with each text field turned into plain text by
                // Html.fromHtml. A missing key throws and ends the loop early.
                for (int index = 0; index < jsonPosts.length(); index++) {
                    JSONObject jsonPost = jsonPosts.getJSONObject(index);
                    int guid = jsonPost.getInt(KEY_GUID);
                    String title = jsonPost.getString(KEY_TITLE);
                    title = Html.fromHtml(title).toString();
                    // Every field is stored as received: ContentValues needs no quote escaping.

                    String pakage = jsonPost.getString(KEY_PAKAGE);
                    pakage = Html.fromHtml(pakage).toString();

                    String imgurl = jsonPost.getString(IMG_URL);
                    imgurl = Html.fromHtml(imgurl).toString();

                    String ad_text = jsonPost.getString(AD_TEXT);
                    ad_text = Html.fromHtml(ad_text).toString();

                    ContentValues reg = new ContentValues();
                    reg.put(KEY_GUID, guid);
                    reg.put(KEY_TITLE, title);
                    reg.put(KEY_PAKAGE, pakage);
                    reg.put(AD_TEXT, ad_text);
                    reg.put(IMG_URL, imgurl);
                    dbHelper.InsertData("App_Detail", reg, null);
                }
                dbHelper.close();
                setAppList();
            } catch (JSONException e) {
                Log.e(TAG, "Exception caught!", e);
                // The rows stored before the bad post are still shown.
                setAppList();
            }
        }
    }

    /**
     * Clears the static list first, so repeated calls never leave duplicate entries, then refills
     * it from the table.
     */
    private void setAppList() {

        Travels3.IMG_DESCRIPTIONS.clear();

        Cursor c = dbHelper.getAppDetailTableData();
        while (c.moveToNext()) {
            // Rows whose package column equals this app's own package are skipped, so the app
            // never lists itself.
            if (!c.getString(2).equals("in.co.brabevan.hindi")) {
                // The image name comes from the guid in column 0. For example, guid 12 gives
                // "12.jpg".
                Travels3.Data d = new Travels3.Data(c.getShort(0), c.getShort(0) + ".jpg",
                        c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4)); // 0:GUID, 1: title,2: pakage name
                Travels3.IMG_DESCRIPTIONS.add(d);
            }
        }
        c.close();

        // The adapters are built only after the list is refilled.
        mAppListAdapter = new AppListAdapter(this);
        int spacing = (int) getResources().getDimension(R.dimen.spacing);
        int itemsPerRow = getResources().getInteger(R.integer.apps_per_row);
        // MultiItemRowListAdapter receives the items-per-row count and the spacing, both read from
        // resources.
        MultiItemRowListAdapter wrapperAdapter = new MultiItemRowListAdapter(
                this, mAppListAdapter, itemsPerRow, spacing);
        this.setListAdapter(wrapperAdapter);
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then returns
     * null, or when the network is not connected.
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
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
