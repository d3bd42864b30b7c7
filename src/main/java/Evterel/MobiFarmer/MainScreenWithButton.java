/*
 * Shows the button home screen: shared navigation from FarmerGlobal, plus four images. They open
 * AboutMobiFarmer, the full functionality page, RequestDemoScreen and MoreOptionsScreen. Unlike
 * the other screens, it never touches FarmerGlobal.Exit, so whether opening a section closes it
 * depends on the flag's current value.
 */
package Evterel.MobiFarmer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

public class MainScreenWithButton extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This works after super.onCreate because the window feature only has to be requested
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mainscreenwithbutton);
		FarmerGlobal.SetAllFunction(this);
		
		ImageView imgv;
		
		imgv = (ImageView) findViewById(R.id.AboutMobiFarmer);
		imgv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("MobiFarmer", "Select AboutMobiFarmer image!");
				Intent intent = new Intent(MainScreenWithButton.this,
						AboutMobiFarmer.class);
				startActivity(intent);
			}
		});

		ImageView functionalityView = (ImageView) findViewById(R.id.Functionality);
		functionalityView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("MobiFarmer", "Select Functionality image!");
				// "All" makes the detail view load the page with an empty anchor.
				FarmerGlobal.StartViewDetail(MainScreenWithButton.this, "All");
			}
		});
		
		ImageView requestDemoView = (ImageView) findViewById(R.id.RequestDemo);
		requestDemoView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("MobiFarmer", "Select RequestDemo image!");
				Intent intent = new Intent(MainScreenWithButton.this,
						RequestDemoScreen.class);
				startActivity(intent);
			}
		});

		ImageView moreOptionsView = (ImageView) findViewById(R.id.MoreOptions);
		moreOptionsView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("MobiFarmer", "Select MoreOptions image!");
				Intent intent = new Intent(MainScreenWithButton.this,
						MoreOptionsScreen.class);
				startActivity(intent);
			}
		});
		
		
	}
}
