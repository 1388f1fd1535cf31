/*
 * Shows the global settings screen and wires its "status" checkbox to ComponentToggleListener,
 * which turns the SMS and call receivers on or off.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.view.WindowManager;

public class SettingActivity extends PreferenceActivity {

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is made fullscreen before the preference layout is added.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        addPreferencesFromResource(R.xml.setting_preference);

        CheckBoxPreference cBox = (CheckBoxPreference) getPreferenceManager()
                .findPreference("status");
        cBox.setOnPreferenceChangeListener(new ComponentToggleListener(this));
    }

}
