/*
 * Covers the launch path: the splash starts nothing until its delay has passed on the paused main
 * looper, then starts MainActivity and finishes. On the home screen the tests check the banner
 * view and the action bar background. They also check that each of three buttons starts its
 * screen, and that three menu items fire ACTION_VIEW intents carrying the app's link strings. The
 * last test checks the about screen's text.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;

import com.google.android.gms.ads.AdView;

/** Jobs 1, 2, 3 and 14: the splash, the home screen with its menu, and the about screen. */
public class HomeTest extends AppTestSupport {

	@Test
	public void splashOpensTheHomeScreenAfterItsDelayAndFinishes() {
		SplashActivity splash = open(SplashActivity.class, new Intent(app, SplashActivity.class));
		// Nothing has started yet, because the paused looper runs the delayed runnable only once
		// the clock is advanced.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void homeButtonsOpenTheirScreensThroughTheInterstitial() throws Exception {
		MainActivity home = open(MainActivity.class, new Intent(app, MainActivity.class));
		assertTrue(home.findViewById(R.id.adView) instanceof AdView);
		// The action bar draws the top_strip image instead of the theme's colour.
		View bar = home.findViewById(android.support.v7.appcompat.R.id.action_bar_container);
		// Reads the container's private mBackground field by reflection. If the support library
		// renames it, this throws NoSuchFieldException instead of failing the assertion.
		Field background = bar.getClass().getDeclaredField("mBackground");
		background.setAccessible(true);
		assertTrue(background.get(bar) instanceof BitmapDrawable);
		int[] buttons = {R.id.btnAutoReplyList, R.id.btnAutoReplyLog, R.id.btnAboutApp};
		Class<?>[] screens = {AutoReplyListActivity.class, AutoReplyLogActivity.class, AboutAppActivity.class};
		// Buttons and expected screens are paired by index. getNextStartedActivity removes the
		// intent it returns, so each turn of the loop sees only the screen its own click started.
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void menuItemsOpenTheirLinks() {
		MainActivity home = open(MainActivity.class, new Intent(app, MainActivity.class));
		int[] items = {R.id.PrivacyPolicy, R.id.RateUs, R.id.MoreApps};
		int[] links = {R.string.privacypolicylink, R.string.rateuslink, R.string.moreappslink};
		for (int i = 0; i < items.length; i++) {
			// clickMenuItem returns false when the options menu lacks the item, so a missing item
			// fails here before any intent is read.
			assertTrue(shadowOf(home).clickMenuItem(items[i]));
			Intent link = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, link.getAction());
			assertEquals(app.getString(links[i]), link.getDataString());
		}
	}

	@Test
	public void aboutScreenShowsTheUsageText() {
		AboutAppActivity about = open(AboutAppActivity.class, new Intent(app, AboutAppActivity.class));
		assertTrue(about.findViewById(R.id.adView) instanceof AdView);
		// Only the opening words are compared, so edits to the rest of the usage text leave this
		// test passing.
		assertTrue(((TextView) about.findViewById(R.id.howtouse)).getText().toString().startsWith("--> This Application is used to automatically respond"));
	}
}
