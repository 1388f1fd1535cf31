/*
 * Shows a static help screen. On creation it loads a banner ad into the layout's ad view and puts
 * a fixed block of usage instructions into a text view.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AboutAppActivity extends Activity {
	
	TextView howToUseText;
	String helpText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_app);
		
		// A default request with no targeting; the banner is asked for an ad once each time the
		// activity is created.
		AdRequest adRequest = new AdRequest.Builder().build();
		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(adRequest);
		
		howToUseText = (TextView) findViewById(R.id.howtouse);
		
		// Paragraphs are separated by the doubled newline that ends every part except the last.
		// The text is a literal, so it is not translated through string resources.
		helpText = "--> This Application is used to automatically respond to receiving sms or missed calls when you are busy and cannot recieve calls or replay to sms.\n\n"
				+ "--> First of all create a Profile and then navigate to setting to select different settings for your profile.\n\n"
				+ "--> In setting Activity there are two options one is respond to sms and the other one is respond to missed calls.\n\n"
				+ "--> You have to entered a response message which will send automatically to the person who text you or call you.\n\n"
				+ "--> You may also select different options to whom you want to respond. all numbers, contacts only or you may select manually.";
		
		howToUseText.setText(helpText);
		
	}

}
