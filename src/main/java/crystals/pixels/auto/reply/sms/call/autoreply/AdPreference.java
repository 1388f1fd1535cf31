/*
 * A preference row that shows a banner ad instead of the usual title and summary. Whenever the
 * framework asks for the row's view, it inflates the banner layout and starts an ad load in it.
 * The three constructors only pass their arguments on, so the entry can be built from code or from
 * preference XML.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.annotation.SuppressLint;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdPreference extends Preference {
	
	public AdPreference(Context context) {
		super(context);
	}

	public AdPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdPreference(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@SuppressLint("InflateParams")
	@Override
	protected View onCreateView(ViewGroup parent)
	{
			LayoutInflater mInflater = (LayoutInflater)getContext().getSystemService
	            (Context.LAYOUT_INFLATER_SERVICE);
	        // Inflated without a parent, so the root's layout parameters from the XML are not
	        // applied here; the matching lint warning is suppressed above.
	        View prefView = mInflater.inflate(R.layout.banner_layout, null);
	        
	        // Create an ad.
	        AdView adView = (AdView) prefView.findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
	        
	        return prefView;
	 }

}
