/*
 * Holds the navigation shared by the screens. SetAllFunction attaches click handlers to whichever
 * of Home, Back and the six section icons the current layout contains. StartViewDetail opens the
 * web detail view for a section. The static Exit flag is shared by all screens: several set it in
 * onCreate and clear it in onDestroy, and StartViewDetail reads it at click time to decide whether
 * the caller closes.
 */
package Evterel.MobiFarmer;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

public class FarmerGlobal {
	// When set, the current screen is closed after opening a detail view
	static public boolean Exit=false;
	/**
	 * Each lookup returns null when the current layout lacks that id, and that handler is then
	 * skipped, so one method serves every screen. Screens that need their own Back behaviour set
	 * it after this call, replacing the handler attached here.
	 */
	public static void SetAllFunction(final Activity activity)
	{
		Button btn;
		btn=(Button)activity.findViewById(R.id.Home);
		
		if(btn!=null)
		btn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// No intent flags are set, so screens further down the back stack remain.
				Intent intent=new Intent(activity,MainScreenWithButton.class);
				activity.startActivity(intent);
				activity.finish();
			}	
		});
		
		ImageView imgv;
		imgv=(ImageView)activity.findViewById(R.id.Back);
		if(imgv!=null)
		imgv.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Log.d("MobiFarmer", "Back to prior screen!");
				activity.finish();
			}	
		});
		ImageView fuelLubeView = (ImageView)activity.findViewById(R.id.FuelLube);
		if(fuelLubeView != null) {
			fuelLubeView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("MobiFarmer", "Select FuelLube image!");
					// The section name becomes the anchor in the detail page URL.
					StartViewDetail(activity, "Fuel-and-Lubricants");
				}
			});
		}
		
		ImageView calendarView = (ImageView)activity.findViewById(R.id.Calendar);
		if(calendarView != null) {
			calendarView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("MobiFarmer", "Select Calendar image!");
					StartViewDetail(activity, "Calendar");
				}
			});
		}
		
		ImageView employeesView = (ImageView)activity.findViewById(R.id.Employees);
		if(employeesView != null) {
			employeesView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("MobiFarmer", "Select Employees image!");
					StartViewDetail(activity, "Employees");
				}
			});
		}
		
		ImageView allFieldsView = (ImageView)activity.findViewById(R.id.AllFields);
		if(allFieldsView != null) {
			allFieldsView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("MobiFarmer", "Select AllFields image!");
					StartViewDetail(activity, "View-All-Fields");
				}
			});
		}
		
		ImageView vehiclesView = (ImageView)activity.findViewById(R.id.Vehicles);
		if(vehiclesView != null) {
			vehiclesView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("MobiFarmer", "Select Vehicles image!");
					StartViewDetail(activity, "Vehicles");
				}
			});
		}
		
		ImageView uploadView = (ImageView)activity.findViewById(R.id.Upload);
		if(uploadView != null) {
			uploadView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("MobiFarmer", "Select Upload image!");
					StartViewDetail(activity, "File-Upload");
				}
			});
		}
	}
	
	
	public static void StartViewDetail(Activity activity,String section)
	{
		Intent intent=new Intent(activity,FunctionalityWebview.class);
		intent.putExtra("SECTION", section);
		activity.startActivity(intent);
		// Example: from a screen that set Exit true, tapping Calendar opens the detail view and
		// closes that screen; with Exit false, the caller stays below it.
		if(Exit)
		{
			activity.finish();
		}
	}
	
	
}
