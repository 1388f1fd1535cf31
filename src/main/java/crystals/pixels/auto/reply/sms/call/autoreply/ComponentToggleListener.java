/*
 * Turns the SMS and phone-state receivers on or off together when the global status checkbox
 * changes, so the app starts or stops reacting to texts and calls, and shows a short toast.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.preference.Preference;
import android.widget.Toast;

class ComponentToggleListener implements Preference.OnPreferenceChangeListener {

    final SettingActivity activity;

	ComponentToggleListener(SettingActivity activity) {
        this.activity = activity;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object val) {

		// The new value is cast to boolean, which holds for a CheckBoxPreference; a non-Boolean
		// value would throw ClassCastException.
		if((boolean)val){
			// DONT_KILL_APP changes the component state without stopping the app's running
			// process.
			activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, SMSStateReceiver.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
		            PackageManager.DONT_KILL_APP);
            activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, PhoneStateReceiver.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
            Toast.makeText(activity.getApplicationContext(), "Enable", Toast.LENGTH_SHORT).show();
		}else{
			activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, SMSStateReceiver.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
		            PackageManager.DONT_KILL_APP);
            activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, PhoneStateReceiver.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            Toast.makeText(activity.getApplicationContext(), "Disable", Toast.LENGTH_SHORT).show();
		}
		// Returning true lets the checkbox store its new value.
		return true;
	}

}
