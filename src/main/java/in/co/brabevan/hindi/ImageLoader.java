package in.co.brabevan.hindi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image URL into an ImageView off the main thread; the view shows the loading
 * placeholder until the image comes, and keeps it when the image cannot be had.
 */
public class ImageLoader extends AsyncTask<Object, Void, Bitmap> {
	private final ImageView view;
	private final String url;

	private ImageLoader(ImageView view, String url) {
		this.view = view;
		this.url = url;
	}

	public static void load(ImageView view, String url) {
		// The placeholder goes in first, so a recycled view never shows the image of its previous
		// item while loading.
		view.setImageResource(R.drawable.loading);
		// A recycled view may be rebound before its old image arrives: the tag names the wanted one.
		view.setTag(url);
		// The thread pool lets several images load at once rather than one after another.
		new ImageLoader(view, url).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	protected Bitmap doInBackground(Object... arg0) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.e("ImageLoader", "Error loading " + url + " " + e.toString());
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// A null bitmap leaves the placeholder in place.
		if (bitmap != null && url.equals(view.getTag())) {
			view.setImageBitmap(bitmap);
		}
	}
}
