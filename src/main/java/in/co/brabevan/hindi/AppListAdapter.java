/*
 * Serves the shared static list Travels3.IMG_DESCRIPTIONS as list items, so that list must be
 * filled before the adapter is shown. getView binds a recycled or new item to one entry's title,
 * ad text and icon, then sets a click that opens a market URI built from the entry's pakage.
 */
package in.co.brabevan.hindi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One item per app of Travels3.IMG_DESCRIPTIONS; a tap opens that app's store page.
 */
public class AppListAdapter extends BaseAdapter {
	private final Context context;

	public AppListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Reads the static list on each call, so a change to the list is seen at the next layout.
		return Travels3.IMG_DESCRIPTIONS.size();
	}

	@Override
	public Object getItem(int position) {
		return Travels3.IMG_DESCRIPTIONS.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View item = convertView;
		if (item == null) {
			// Inflates only when the list offers no recycled view; a recycled one is rebound
			// below.
			item = LayoutInflater.from(context).inflate(R.layout.app_list, parent, false);
		}
		// Final so the click listener captures this position's entry.
		final Travels3.Data d = Travels3.IMG_DESCRIPTIONS.get(position);
		((TextView) item.findViewById(R.id.app_title)).setText(d.title);
		((TextView) item.findViewById(R.id.app_ad_text)).setText(d.adText);
		ImageLoader.load(item.findViewById(R.id.app_icon), d.imgurl);
		// The listener is replaced on every bind, so a recycled item opens the app it now shows.
		item.findViewById(R.id.app_item_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + d.pakage)));
			}
		});
		return item;
	}
}
