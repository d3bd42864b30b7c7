/*
 * Drives the About screen, the help page and the tabbed main screen through Robolectric and checks
 * which screens they start or finish. Each test builds its screens fresh, clicks views by id and
 * reads the started intents from the activity shadow, which hands back one intent per call. The
 * help page tests compare the URL its WebView last loaded with PAGE plus the section sent in the
 * "SECTION" extra.
 */
package Evterel.MobiFarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The shared header and section strip, the About screen, the help page and the tabbed main screen. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndStripTest {
	/**
	 * Ends with '#', so a section is appended straight after it: "Calendar" gives a URL ending
	 * "#Calendar", while "All" or no section leaves the bare PAGE.
	 */
	static final String PAGE = "file:///android_asset/functionalities.html#";
	/**
	 * The six section icons, in the same order as the tab tags checked in
	 * tabbedMainScreenHasSixTabs.
	 */
	static final int[] SECTIONS = {R.id.FuelLube, R.id.Calendar, R.id.Employees, R.id.AllFields, R.id.Vehicles, R.id.Upload};

	/**
	 * Resets a static flag the screens share, so a value left by an earlier test cannot change how
	 * these screens behave.
	 */
	@Before
	public void noScreenOpen() {
		FarmerGlobal.Exit = false;
	}

	@Test
	public void homeOpensMainMenuAndClosesTheScreen() {
		AboutMobiFarmer about = Robolectric.setupActivity(AboutMobiFarmer.class);
		about.findViewById(R.id.Home).performClick();
		assertEquals(MainScreenWithButton.class.getName(),
				shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		// Home both starts the menu and finishes About, so About is not left open behind it.
		assertTrue(about.isFinishing());
	}

	@Test
	public void backClosesTheScreenItIsOn() {
		AboutMobiFarmer about = Robolectric.setupActivity(AboutMobiFarmer.class);
		// The help page, opened over About and left again with its own Back.
		FunctionalityWebview help = Robolectric.setupActivity(FunctionalityWebview.class);
		help.findViewById(R.id.Back).performClick();
		assertTrue(help.isFinishing());
		assertFalse(about.isFinishing());
		about.findViewById(R.id.Back).performClick();
		assertTrue(about.isFinishing());
		// Back only finishes; nothing is started.
		assertNull(shadowOf(about).getNextStartedActivity());
	}

	@Test
	public void sectionIconsOpenTheHelpPageAtAnchorsItHolds() throws Exception {
		AboutMobiFarmer about = Robolectric.setupActivity(AboutMobiFarmer.class);
		ShadowActivity shadow = shadowOf(about);
		String page;
		// The asset is read so each section name the icons send can be checked against an id the
		// page really holds, e.g. "Calendar" must appear as id="Calendar".
		try (InputStream in = about.getAssets().open("functionalities.html")) {
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		for (int icon : SECTIONS) {
			// Each click consumes one intent from the queue; About stays in place after the first
			// click finishes it, so the same instance serves all six icons.
			about.findViewById(icon).performClick();
			Intent help = shadow.getNextStartedActivity();
			assertEquals(FunctionalityWebview.class.getName(), help.getComponent().getClassName());
			assertTrue(help.getStringExtra("SECTION"), page.contains("id=\"" + help.getStringExtra("SECTION") + "\""));
			assertTrue(about.isFinishing());
		}
	}

	/**
	 * Returns the URL most recently passed to the help page's WebView, as recorded by its
	 * Robolectric shadow.
	 */
	static String loaded(FunctionalityWebview help) {
		return shadowOf(help.mweb).getLastLoadedUrl();
	}

	@Test
	public void helpPageLoadsSectionAnchorOrTopAndANewSectionReplacesIt() {
		ActivityController<FunctionalityWebview> ctl = Robolectric.buildActivity(FunctionalityWebview.class,
				new Intent().putExtra("SECTION", "Calendar")).setup();
		FunctionalityWebview help = ctl.get();
		assertEquals(PAGE + "Calendar", loaded(help));
		Object first = help.mweb;

		// A new intent on the open page must change what is shown: "All" loads the top of the
		// page, and the WebView object itself is replaced.
		ctl.newIntent(new Intent().putExtra("SECTION", "All"));
		assertEquals(PAGE, loaded(help));
		assertNotSame(first, help.mweb);

		// An icon on the help page starts a new help intent without finishing the page; passing
		// that intent to newIntent stands for it arriving at the open instance.
		help.findViewById(R.id.Vehicles).performClick();
		Intent again = shadowOf(help).getNextStartedActivity();
		assertEquals("Vehicles", again.getStringExtra("SECTION"));
		assertFalse(help.isFinishing());
		ctl.newIntent(again);
		assertEquals(PAGE + "Vehicles", loaded(help));

		// With no extra at all the page opens at its top, the same as "All".
		FunctionalityWebview plain = Robolectric.setupActivity(FunctionalityWebview.class);
		assertEquals(PAGE, loaded(plain));
	}

	@Test
	public void tabbedMainScreenHasSixTabs() {
		MainScreen main = Robolectric.setupActivity(MainScreen.class);
		for (String tag : new String[] {"FuelLube", "Calendar", "Employees", "AllFields", "Vehicles", "Upload"}) {
			// getSpecByTag gives null for a missing tag, and the tag is used as the failure
			// message.
			assertNotNull(tag, shadowOf(main.mHost).getSpecByTag(tag));
		}
		assertEquals("FuelLube", main.mHost.getCurrentTabTag());
		main.mHost.setCurrentTabByTag("Vehicles");
		assertEquals("Vehicles", main.mHost.getCurrentTabTag());
	}
}
