/*
 * Shows a web page in a WebView. The URL comes in as the "request_url" intent extra, is kept in a
 * static field and is loaded with JavaScript, zoom and wide-viewport settings and no cache. The
 * back button acts as the system back key, and the end of onCreate starts LoadingActivity on a
 * separate thread so it covers the page.
 */
package in.co.brabevan.hindi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

public class FlipWebViewActivity extends Activity {
	private WebView mWebView;
	private static String request_url;
	Intent intent;


	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.activity_title);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		// getting the url to show from previous activity
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// request_url is static, so when the intent has no extras, the URL from an earlier
			// launch is loaded again.
			request_url = extras.getString("request_url");
		}

		setContentView(R.layout.webdisplay);
		mWebView = findViewById(R.id.webview);
		// A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
		// an external browser.
		mWebView.setWebViewClient(new WebViewClient());

		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setLoadWithOverviewMode(true);

		// loading the url in webview
		mWebView.loadUrl(request_url);
		ImageButton back_button = findViewById(R.id.back);
		back_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		
		// LoadingActivity finishes itself after about three seconds, and the loaded page is
		// visible once it is gone.
		final Intent loadingIntent = new Intent(getApplicationContext(), LoadingActivity.class);
			// showing the loading screen
			Thread t = new Thread() {
			
				@Override
				public void run() {
					startActivity(loadingIntent);	
				}
			};

			t.start();
		
	}
	
		@Override
		protected void onResume() {
			super.onResume();
		}
		@Override
		protected void onPause() {
			super.onPause();
		}
}
