/*
 * After the interstitial closes, requests a fresh ad and then opens the intent the main activity
 * stored before showing it.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity mainactivity) {
        this.activity = mainactivity;
    }

    public void onAdClosed() {
        this.activity.loadInterstitial();
        this.activity.startActivity(this.activity.intent);
    }
}
