// Stand-in for the ad SDK's InterstitialAd, so the app runs without the SDK or an ad network:
// only the members the app calls. loadAd makes it loaded at once; show() shows a plain
// full-screen dialog, marked as an advertisement, that the user closes.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Loaded at once here; the SDK loads over the network, and isLoaded stays false until the ad
	 * arrives.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad once; a new loadAd is needed before it shows again. */
	public void show() {
		loaded = false;
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView label = new TextView(context);
		label.setText("Advertisement (" + adUnitId + ")");
		layout.addView(label);
		Button close = new Button(context);
		close.setText("Close");
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		layout.addView(close);
		dialog.setContentView(layout);
		dialog.show();
	}
}
