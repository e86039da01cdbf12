/*
 * Groups a wrapped ListAdapter's items into rows of itemsPerRow. Each of its positions is one row,
 * and its getView asks the wrapped adapter for that row's views, laying them out side by side.
 */
package in.co.brabevan.hindi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Wraps a list adapter so that each list row holds itemsPerRow of its items side by side,
 * spacing apart; the last row's empty places stay empty.
 */
public class MultiItemRowListAdapter extends BaseAdapter {
	private final Context context;
	private final ListAdapter adapter;
	private final int itemsPerRow;
	private final int spacing;

	public MultiItemRowListAdapter(Context context, ListAdapter adapter, int itemsPerRow,
			int spacing) {
		this.context = context;
		this.adapter = adapter;
		this.itemsPerRow = itemsPerRow;
		this.spacing = spacing;
	}

	@Override
	public int getCount() {
		// Rounds up: 3 items at 2 per row give (3 + 1) / 2 = 2 rows. itemsPerRow must be above
		// zero.
		return (adapter.getCount() + itemsPerRow - 1) / itemsPerRow;
	}

	@Override
	public Object getItem(int position) {
		// A row is represented by its first item.
		return adapter.getItem(position * itemsPerRow);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is built on every call and convertView is ignored; item views are requested
		// with a null convertView, so nothing is recycled.
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		for (int i = 0; i < itemsPerRow; i++) {
			int index = position * itemsPerRow + i;
			// A blank View fills places past the end so every place keeps the same width.
			View item = index < adapter.getCount() ? adapter.getView(index, null, row)
					: new View(context);
			// Zero width with weight 1 gives each place an equal share of the row.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			// The spacing goes only between places, not before the first.
			params.leftMargin = i > 0 ? spacing : 0;
			row.addView(item, params);
		}
		return row;
	}
}
