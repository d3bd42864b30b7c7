/*
 * Follows the app from launch: the manifest must name exactly one launcher activity, a splash that
 * starts the main menu and finishes after its delay on mThr, and that start must not happen if the
 * splash is closed first. The menu's four images are then checked against the screens they start,
 * with the menu staying open.
 */
package Evterel.MobiFarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedSystemClock;

/** The start: the launcher's splash opens the main menu; the main menu opens its four screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherSplashOpensMainMenuAndCloses() throws Exception {
		// Resolves the launcher entry through the package manager, as the home screen would,
		// instead of naming the class directly.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("Evterel.MobiFarmer");
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0);
		// Exactly one activity may answer the launcher intent.
		assertEquals(1, found.size());
		Class<? extends Activity> launcher =
				Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
		MobiFarmer splash = (MobiFarmer) Robolectric.buildActivity(launcher, launch).setup().get();

		// The started intent is only read after mThr has ended, so the splash's delay has fully
		// run.
		splash.mThr.join();

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainScreenWithButton.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The menu must also come up from the very intent the splash sent.
		Robolectric.buildActivity(MainScreenWithButton.class, next).setup();
	}

	@Test
	public void leavingTheSplashBeforeItsDelayOpensNothing() throws Exception {
		ActivityController<MobiFarmer> ctl = Robolectric.buildActivity(MobiFarmer.class);
		// The splash's sleep runs on Robolectric's clock, which waits for this lock: holding it keeps
		// the three seconds from running out while the user backs out.
		synchronized (ShadowPausedSystemClock.class) {
			ctl.setup();
			// The splash is finished and torn down while its delay is held back, so by the time
			// the delay ends it is already gone.
			ctl.get().finish();
			ctl.pause().stop().destroy();
		}
		// Once the lock is released the delay runs out; joining the thread makes sure it has ended
		// before checking that no menu was started.
		ctl.get().mThr.join();
		assertNull(shadowOf(ctl.get()).getNextStartedActivity());
	}

	@Test
	public void mainMenuImagesOpenTheirScreens() {
		MainScreenWithButton menu = Robolectric.setupActivity(MainScreenWithButton.class);
		ShadowActivity shadow = shadowOf(menu);

		menu.findViewById(R.id.AboutMobiFarmer).performClick();
		assertEquals(AboutMobiFarmer.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		menu.findViewById(R.id.Functionality).performClick();
		Intent help = shadow.getNextStartedActivity();
		assertEquals(FunctionalityWebview.class.getName(), help.getComponent().getClassName());
		// The help page opened from the menu asks for "All", which loads it at its top.
		assertEquals("All", help.getStringExtra("SECTION"));

		menu.findViewById(R.id.RequestDemo).performClick();
		assertEquals(RequestDemoScreen.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		menu.findViewById(R.id.MoreOptions).performClick();
		assertEquals(MoreOptionsScreen.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		// The menu only starts screens; it stays open under them.
		assertFalse(menu.isFinishing());
	}
}
