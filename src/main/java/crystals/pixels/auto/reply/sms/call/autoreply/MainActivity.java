/*
 * Home screen with three buttons that open the profile list, the reply log and the help screen,
 * plus an options menu of three external links. Each button click first stores its target intent
 * in the intent field. If the interstitial is loaded, the ad is shown instead of starting the
 * activity; otherwise the activity starts at once. The window is fullscreen and the support action
 * bar gets a drawable background. One interstitial, with MainAdListener, is shared by all three
 * buttons.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends ActionBarActivity implements OnClickListener {

	Button autoReplyListButton, autoReplyLogButton, aboutAppButton;
	InterstitialAd interstitialAd;
	/**
	 * Holds the last chosen target. Button clicks store it even when an ad is shown instead, so
	 * the target stays reachable through this activity.
	 */
	Intent intent;
	ActionBar actionBar;

	private void setUpInterstitial() {
		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialunitid));
		// Begin loading your interstitial.
		loadInterstitial();
		// Set the AdListener.
		interstitialAd.setAdListener(new MainAdListener(this));
	}

	/**
	 * Package-visible so another ad can be requested after one has been shown, since each load can
	 * be shown only once.
	 */
	final void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id. The three cases are the buttons registered in
		// onCreate, and each follows the same rule: show the ad if one is ready, otherwise start
		// the activity.
		switch (v.getId()) {
		case R.id.btnAutoReplyList:
			intent = new Intent(this, AutoReplyListActivity.class);
			if (interstitialAd.isLoaded())
				interstitialAd.show();
			else
				startActivity(intent);
			break;

		case R.id.btnAutoReplyLog:
			intent = new Intent(this, AutoReplyLogActivity.class);
			if (interstitialAd.isLoaded())
				interstitialAd.show();
			else
				startActivity(intent);
			break;

		case R.id.btnAboutApp:
			intent = new Intent(this, AboutAppActivity.class);
			if (interstitialAd.isLoaded())
				interstitialAd.show();
			else
				startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the status bar for this window.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				   WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.activity_main);

		AdRequest adRequest = new AdRequest.Builder().build();
		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(adRequest);

		setUpInterstitial();

		actionBar = getSupportActionBar();
		// The top_strip drawable replaces the action bar's default background.
		Drawable background = getResources().getDrawable(
				R.drawable.top_strip);
        actionBar.setBackgroundDrawable(background);
		autoReplyListButton = (Button) findViewById(R.id.btnAutoReplyList);
		autoReplyListButton.setOnClickListener(this);

		autoReplyLogButton = (Button) findViewById(R.id.btnAutoReplyLog);
		autoReplyLogButton.setOnClickListener(this);

		aboutAppButton = (Button) findViewById(R.id.btnAboutApp);
		aboutAppButton.setOnClickListener(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		// The three link items differ only in the string resource they read. Privacy policy and
		// More apps add the browsable category, while Rate us sends a plain view intent.
		case R.id.PrivacyPolicy:
			intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setData(Uri.parse(getResources().getString(R.string.privacypolicylink)));
			startActivity(intent);
			return true;
			
		case R.id.RateUs:
			intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(getResources().getString(R.string.rateuslink)));
			startActivity(intent);
			return true;
			
		case R.id.MoreApps:
			intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setData(Uri.parse(getResources().getString(R.string.moreappslink)));
			startActivity(intent);
			return true;
			
		default:
			// Items not handled here go to the superclass.
			return super.onOptionsItemSelected(item);
		}
		
	}

}
