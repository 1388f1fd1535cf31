/*
 * Opens SettingActivity through the ACTION_APPLICATION_PREFERENCES intent, which the manifest must
 * route to it. It then taps the status check box twice, expecting both receiver components to be
 * disabled and then re-enabled, with a toast each time.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.CheckBoxPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 15: the global switch turns both receivers off and on together. */
public class SettingTest extends AppTestSupport {

	void assertReceivers(int state) {
		PackageManager pm = app.getPackageManager();
		// Reads the per-component enabled state from the package manager, which reports DEFAULT
		// until the app sets a state, so the check is made only after a tap.
		assertEquals(state, pm.getComponentEnabledSetting(new ComponentName(app, SMSStateReceiver.class)));
		assertEquals(state, pm.getComponentEnabledSetting(new ComponentName(app, PhoneStateReceiver.class)));
	}

	@Test
	public void statusSwitchDisablesAndEnablesBothReceivers() {
		Intent settings = new Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(app.getPackageName());
		// resolveActivity gives null when no activity in the manifest handles the action, and the
		// test then fails here.
		ComponentName target = settings.resolveActivity(app.getPackageManager());
		assertEquals(SettingActivity.class.getName(), target.getClassName());
		SettingActivity setting = open(SettingActivity.class, settings.setComponent(target));
		// The check box starts checked, so the first tap turns both receivers off.
		assertTrue(((CheckBoxPreference) setting.findPreference("status")).isChecked());

		tapPreference(setting, "status");
		assertReceivers(PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
		assertEquals("Disable", ShadowToast.getTextOfLatestToast());

		tapPreference(setting, "status");
		assertReceivers(PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
		assertEquals("Enable", ShadowToast.getTextOfLatestToast());
	}
}
