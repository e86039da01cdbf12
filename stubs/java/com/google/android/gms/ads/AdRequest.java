// Stand-in for the ad SDK's AdRequest, so the app builds and runs without the SDK: only the
// members the app calls. A request carries nothing; it only asks an ad to load.
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
