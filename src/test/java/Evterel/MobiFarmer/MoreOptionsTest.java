/*
 * Checks that each More Options entry leaves the screen through the right intent: a share sent
 * through a system chooser, a web page screen carrying its address in "URL", or the Customer
 * Service form, which in turn mails its fields. sentThroughChooser unwraps the chooser so tests
 * can read the inner ACTION_SEND intent, and the Request Demo tests reuse it.
 */
package Evterel.MobiFarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** More Options: tell a friend, the three web pages, Customer Service. */
@RunWith(RobolectricTestRunner.class)
public class MoreOptionsTest {

	/**
	 * Resets the shared static flag so an earlier test's value cannot carry over.
	 */
	@Before
	public void noScreenOpen() {
		FarmerGlobal.Exit = false;
	}

	/**
	 * Pops the next started intent, requires it to be a chooser, and returns the send intent
	 * wrapped in its EXTRA_INTENT; failing either check stops the test.
	 */
	static Intent sentThroughChooser(Activity screen) {
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	@Test
	public void optionsShareOpenWebPagesAndCustomerService() {
		MoreOptionsScreen more = Robolectric.setupActivity(MoreOptionsScreen.class);

		more.findViewById(R.id.TellFriend).performClick();
		Intent send = sentThroughChooser(more);
		assertEquals("Try the Mobile Farmer APP!", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body only has to begin with the subject line, so any text after it is free.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Try the Mobile Farmer APP!"));

		// pages and sites are parallel: the icon at index i must open a URL containing the site at
		// the same index.
		int[] pages = {R.id.FaceBook, R.id.Twitter, R.id.LinkedIn};
		String[] sites = {"facebook.com", "twitter.com", "linkedin.com"};
		for (int i = 0; i < pages.length; i++) {
			more.findViewById(pages[i]).performClick();
			Intent page = shadowOf(more).getNextStartedActivity();
			assertEquals(ViewWebPage.class.getName(), page.getComponent().getClassName());
			assertTrue(page.getStringExtra("URL").contains(sites[i]));
		}

		more.findViewById(R.id.CustomerService).performClick();
		assertEquals(CustomerService.class.getName(),
				shadowOf(more).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void webPageLoadsItsUrlWithJavaScriptOrNothingWithoutOne() {
		ViewWebPage page = Robolectric.buildActivity(ViewWebPage.class,
				new Intent().putExtra("URL", "http://localhost/farm")).setup().get();
		// The address passes unchanged from the extra to the WebView, and JavaScript is switched
		// on for it.
		assertEquals("http://localhost/farm", shadowOf(page.mView).getLastLoadedUrl());
		assertTrue(page.mView.getSettings().getJavaScriptEnabled());

		ViewWebPage blank = Robolectric.setupActivity(ViewWebPage.class);
		// With no "URL" extra nothing is loaded at all, so the shadow reports null.
		assertNull(shadowOf(blank.mView).getLastLoadedUrl());
	}

	/**
	 * Same order as the values in the test below and as the labels in the empty-form message.
	 */
	static final int[] FIELDS = {R.id.companyentry, R.id.NameEntry, R.id.LoginEntry, R.id.PhoneEntry, R.id.CommentEntry};

	@Test
	public void customerServiceSendsEveryFieldByEmail() {
		CustomerService service = Robolectric.setupActivity(CustomerService.class);
		String[] values = {"Green Acres", "Ann Lee", "ann01", "555-0100", "The app stops on upload"};
		for (int i = 0; i < FIELDS.length; i++)
			((EditText) service.findViewById(FIELDS[i])).setText(values[i]);

		service.findViewById(R.id.customersubmit).performClick();
		Intent send = sentThroughChooser(service);
		// Only the first recipient is checked.
		assertEquals("support@farmapp.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Customer service", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// Each value must appear somewhere in the body; how it is labelled is left to the
		// empty-form test.
		for (String v : values)
			assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(v));
	}

	@Test
	public void customerServiceSendsEmptyFieldsAsEmptyValues() {
		CustomerService service = Robolectric.setupActivity(CustomerService.class);
		service.findViewById(R.id.customersubmit).performClick();
		String text = sentThroughChooser(service).getStringExtra(Intent.EXTRA_TEXT);
		// Each label is followed directly by its value and a newline, so an empty form gives label
		// after label with nothing between; the whole text is the failure message.
		assertTrue(text, text.contains("Company:\nName:\nLogin:\nPhone:\nComment/Question:\n"));
	}
}
