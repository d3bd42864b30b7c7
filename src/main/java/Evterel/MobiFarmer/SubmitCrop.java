/*
 * Activity that runs only the base onCreate, with no layout or behavior.
 */
package Evterel.MobiFarmer;

import android.app.Activity;
import android.os.Bundle;

public class SubmitCrop extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
