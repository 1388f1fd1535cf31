/*
 * When run, opens MainActivity and finishes the splash so the back key cannot return to it.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.content.Intent;

class SplashTimeoutRunnable implements Runnable {

    final SplashActivity activity;

    SplashTimeoutRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
