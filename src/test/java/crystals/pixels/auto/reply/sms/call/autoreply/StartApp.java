/*
 * Builds the launcher activity from the package manager's launch intent, then advances the main
 * looper so that the splash's delayed task runs. It then builds whichever activity that task
 * started. Buttons are found by walking the front activity's decor view tree.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, `mvn test -Dtest=StartApp`: runs the app in Robolectric from the
 * manifest's launcher activity, lets the splash delay pass, and prints the activity now in front
 * with its buttons' labels. Its name keeps it out of the test suite; it fails when the home screen
 * is not reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity launcher = open(launch);
		System.out.println("Launcher: " + launcher.getClass().getSimpleName());
		// Five seconds covers the two-second splash delay with room to spare; the posted runnable
		// runs during this idle.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

		// If the launcher started nothing, this gets null and open throws before any assertion
		// runs.
		Activity front = open(shadowOf(launcher).getNextStartedActivity());
		System.out.println("In front: " + front.getClass().getSimpleName() + " (" + front.getTitle() + ")");
		printButtons(front.getWindow().getDecorView());
		assertTrue(launcher.isFinishing());
		assertEquals(MainActivity.class, front.getClass());
	}

	private static Activity open(Intent intent) throws ClassNotFoundException {
		// The class is looked up by name from the intent, so whatever activity the manifest or the
		// splash names is the one built.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Depth-first walk. Buttons print their text; leaf views that are not buttons are skipped.
	 */
	private static void printButtons(View view) {
		if (view instanceof Button) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
