/*
 * Drives the Request Demo form through its two result-returning screens: InputCrop adds one typed
 * crop under request code 100 and DeleteCropScreen removes tapped ones under request code 1000.
 * Robolectric does not hand a finished screen's result to the screen that started it, so
 * openForResult builds the child from the started intent and returnFrom delivers the child's
 * result back by hand, in that order. The form keeps crops in a comma-separated text field, with a
 * count and a delete icon that are hidden while it is empty. A last test mails the form through
 * the chooser helper from MoreOptionsTest.
 */
package Evterel.MobiFarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Request Demo: adding crops through InputCrop, deleting them in DeleteCropScreen, sending the form. */
@RunWith(RobolectricTestRunner.class)
public class RequestDemoTest {
	/**
	 * Rebuilt before each test, so crops from one test never reach another.
	 */
	RequestDemoScreen demo;

	@Before
	public void openForm() {
		FarmerGlobal.Exit = false;
		demo = Robolectric.setupActivity(RequestDemoScreen.class);
	}

	String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Opens the screen that the icon starts for a result, lets the user act there, hands the result back. */
	<T extends Activity> T openForResult(int icon, Class<T> screen, int requestCode) {
		demo.findViewById(icon).performClick();
		// Pops the most recent start-for-result; its request code is what tells the form which
		// child is replying.
		IntentForResult started = shadowOf(demo).getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		assertEquals(screen.getName(), started.intent.getComponent().getClassName());
		// Built from the started intent itself, so the child sees whatever extras the form put in
		// it.
		return Robolectric.buildActivity(screen, started.intent).setup().get();
	}

	void handBack(Activity child) {
		// The screen's own Back button is the path that sets a result before finishing.
		child.findViewById(R.id.Back).performClick();
		returnFrom(child);
	}

	void returnFrom(Activity child) {
		assertTrue(child.isFinishing());
		// The request intent is made for the child's class so Robolectric can match it, ignoring
		// extras, to the intent the child was started with and recover that request code.
		shadowOf(demo).receiveResult(new Intent(demo, child.getClass()), shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
	}

	void add(String crop) {
		InputCrop input = openForResult(R.id.addicon, InputCrop.class, 100);
		((EditText) input.findViewById(R.id.CropTxt)).setText(crop);
		handBack(input);
	}

	void assertCount(String count) {
		// null means the form shows no crops, so both icons must be GONE and numtxt is not read;
		// otherwise both are VISIBLE and numtxt holds the count.
		int shown = count == null ? View.GONE : View.VISIBLE;
		assertEquals(shown, demo.findViewById(R.id.numicon).getVisibility());
		assertEquals(shown, demo.findViewById(R.id.delicon).getVisibility());
		if (count != null)
			assertEquals(count, text(demo, R.id.numtxt));
	}

	@Test
	public void typedCropsAreAppendedAndAnEmptyOneChangesNothing() {
		assertCount(null);
		add("corn");
		add("wheat");
		assertEquals("corn,wheat", text(demo, R.id.CropsFarmed));
		assertCount("2");
		// An empty entry must add neither a crop nor a stray comma: the field stays "corn,wheat"
		// and the count stays 2.
		add("");
		assertEquals("corn,wheat", text(demo, R.id.CropsFarmed));
		assertCount("2");
	}

	/**
	 * Joins every adapter item's titlev with a trailing ';', e.g. "corn;wheat;" for two items, so
	 * order and count are checked at once.
	 */
	static String titles(ListView list) {
		String all = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			all += ((ListItemContent) list.getAdapter().getItem(i)).titlev + ";";
		return all;
	}

	@Test
	public void tappedCropsAreRemovedAndTheRestReplaceTheField() {
		add("corn");
		add("wheat");
		add("rice");
		DeleteCropScreen delete = openForResult(R.id.delicon, DeleteCropScreen.class, 1000);
		ListView list = (ListView) delete.findViewById(R.id.CropList);
		assertEquals("corn;wheat;rice;", titles(list));

		// Runs pending main-thread work so the list lays out its rows; before that getChildAt has
		// no row to return.
		shadowOf(Looper.getMainLooper()).idle();
		View wheat = list.getChildAt(1);
		assertEquals("wheat", ((TextView) wheat.findViewById(R.id.ftitle)).getText().toString());
		// Tapping position 1 removes "wheat", leaving corn and rice in their order.
		list.performItemClick(wheat, 1, list.getItemIdAtPosition(1));
		// Looked up again so the check reads whatever list the screen shows now.
		list = (ListView) delete.findViewById(R.id.CropList);
		assertEquals("corn;rice;", titles(list));
		handBack(delete);
		// The remaining titles come back joined by commas and replace the whole field.
		assertEquals("corn,rice", text(demo, R.id.CropsFarmed));
		assertCount("2");
	}

	@Test
	public void removingEveryCropClearsTheField() {
		add("corn");
		DeleteCropScreen delete = openForResult(R.id.delicon, DeleteCropScreen.class, 1000);
		((ListView) delete.findViewById(R.id.CropList)).performItemClick(null, 0, 0);
		assertEquals(0, ((ListView) delete.findViewById(R.id.CropList)).getAdapter().getCount());
		handBack(delete);
		// With no crops left the "RETURN" extra is the empty string, which empties the field and
		// hides both icons.
		assertEquals("", shadowOf(delete).getResultIntent().getStringExtra("RETURN"));
		assertEquals("", text(demo, R.id.CropsFarmed));
		assertCount(null);
	}

	@Test
	public void leavingTheCropScreensWithTheBackKeyKeepsTheCrops() {
		add("corn");
		// The Back key finishes a screen without setting a result.
		InputCrop input = openForResult(R.id.addicon, InputCrop.class, 100);
		// finish() without a result, as the Back key does, hands back a cancelled result, which
		// must leave the field and count unchanged.
		input.finish();
		returnFrom(input);
		assertEquals("corn", text(demo, R.id.CropsFarmed));
		assertCount("1");
		DeleteCropScreen delete = openForResult(R.id.delicon, DeleteCropScreen.class, 1000);
		delete.finish();
		returnFrom(delete);
		assertEquals("corn", text(demo, R.id.CropsFarmed));
		assertCount("1");
	}

	@Test
	public void aReusedRowShowsTheCropOfItsOwnPosition() {
		ListItemContent corn = new ListItemContent();
		corn.titlev = "corn";
		corn.iconid = R.drawable.deleteicon;
		ListItemContent wheat = new ListItemContent();
		wheat.titlev = "wheat";
		wheat.iconid = R.drawable.deleteicon;
		// The row made for position 0 is handed back below as the recycled view for position 1.
		FarmerAdapter adapter = new FarmerAdapter(demo, R.layout.listitem, corn, wheat);
		FrameLayout parent = new FrameLayout(demo);
		View row = adapter.getView(0, null, parent);
		// The recycled row must be reused rather than replaced, refilled with position 1's title
		// and tagged with that item.
		assertEquals(row, adapter.getView(1, row, parent));
		assertEquals("wheat", ((TextView) row.findViewById(R.id.ftitle)).getText().toString());
		assertEquals(wheat, row.getTag());
	}

	@Test
	public void submitSendsEveryFieldByEmailThroughAChooser() {
		int[] fields = {R.id.companyentry, R.id.NameEntry, R.id.EmailEntry, R.id.PhoneEntry};
		String[] values = {"Green Acres", "Ann Lee", "ann@example.org", "555-0100"};
		for (int i = 0; i < fields.length; i++)
			((EditText) demo.findViewById(fields[i])).setText(values[i]);
		// Added after the typed fields so the crop list goes into the same message.
		add("corn");

		demo.findViewById(R.id.cropsubmit).performClick();
		Intent send = MoreOptionsTest.sentThroughChooser(demo);
		assertEquals("support@farmapp.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Request Demo", send.getStringExtra(Intent.EXTRA_SUBJECT));
		String message = send.getStringExtra(Intent.EXTRA_TEXT);
		for (String v : values)
			assertTrue(message, message.contains(v));
		// The crops follow their label with no space between.
		assertTrue(message, message.contains("Crops Farmed:corn"));
	}
}
