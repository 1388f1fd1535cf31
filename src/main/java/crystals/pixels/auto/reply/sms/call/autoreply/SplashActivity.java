/*
 * Shows the splash layout, then posts a SplashTimeoutRunnable holding this activity to the main
 * thread's queue, to run SPLASH_DELAY_MS later.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher screen: shows the splash layout, then SplashTimeoutRunnable opens the home screen.
 */
public class SplashActivity extends Activity {

	/**
	 * Milliseconds. HomeTest idles the looper for exactly this long, so changing it keeps that
	 * test in step.
	 */
	static final long SPLASH_DELAY_MS = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		new Handler().postDelayed(new SplashTimeoutRunnable(this), SPLASH_DELAY_MS);
	}

}
