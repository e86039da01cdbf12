/*
 * Shows a loading text in a bundled condensed font and closes itself after about three seconds. A
 * handler posts a call to FlipAsyncContentActivity.showInterstitial for 2900 ms, so it fires just
 * before a background thread calls finish at 3000 ms.
 */
package in.co.brabevan.hindi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingActivity extends Activity {
    public static final String TAG = LoadingActivity.class.getSimpleName();
	LinearLayout mainLayout;
Intent intent;

Typeface custom_font;
	
/**
 * Static fields, so each onCreate replaces the previous handler and runnable.
 */
public static Handler handler = null;
public static Runnable myRunnable = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		 custom_font = Typeface.createFromAsset(getApplicationContext().getAssets(),
				  "fonts/Helvetica-Condensed.otf");	

		mainLayout = findViewById(R.id.LoadingActivity_linearLayout);
		TextView loadingText = findViewById(R.id.LoadingActivity_loadingText);
		loadingText.setTypeface(custom_font);
		
		handler = new Handler();
		myRunnable = new Runnable(){
		   @Override
		   public void run(){
			   // show the interstitial shortly before the loading screen closes
			   FlipAsyncContentActivity.showInterstitial();
		   }
		};

		// Fires about 100 ms before the 3000 ms sleep ends and the screen finishes.
		handler.postDelayed(myRunnable, 2900);

		// loading screen closes after 3 seconds
		new Thread() {
			@Override
			public void run() {
				// The loop repeats only when sleep is interrupted; each retry sleeps the full 3000
				// ms again.
				while (true) {
					try {
				        sleep(3000);
				        finish();
				        return;
				      }
				      catch (InterruptedException e) {
				            e.printStackTrace();
				        }
				}
				
			}
		}.start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// If the activity is destroyed before 2900 ms have passed, this drops the pending
		// interstitial call.
		handler.removeCallbacks(myRunnable);
	}
	
	
}
