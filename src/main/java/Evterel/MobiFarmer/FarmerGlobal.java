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
	 * Each view is optional; only the ids present in the activity's layout receive handlers.
	 */
	public static void SetAllFunction(final Activity cnt)
	{
		Button btn;
		btn=(Button)cnt.findViewById(R.id.Home);
		
		if(btn!=null)
		btn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Intent intent=new Intent(cnt,MainScreenWithButton.class);
				cnt.startActivity(intent);
				// Finishes the current screen so Home does not stack a second copy on top of it.
				cnt.finish();
			}	
		});
		
		ImageView imgv;
		imgv=(ImageView)cnt.findViewById(R.id.Back);
		if(imgv!=null)
		imgv.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Log.d("MobiFarmer", "Back to prior screen!");
				cnt.finish();
			}	
		});
		ImageView fuelLubeView = (ImageView)cnt.findViewById(R.id.FuelLube);
		if(fuelLubeView != null) {
			fuelLubeView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("MobiFarmer", "Select FuelLube image!");
					StartViewDetail(cnt, "Fuel-and-Lubricants");
				}
			});
		}
		
		ImageView calendarView = (ImageView)cnt.findViewById(R.id.Calendar);
		if(calendarView != null) {
			calendarView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("MobiFarmer", "Select Calendar image!");
					StartViewDetail(cnt, "Calendar");
				}
			});
		}
		
		ImageView employeesView = (ImageView)cnt.findViewById(R.id.Employees);
		if(employeesView != null) {
			employeesView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("MobiFarmer", "Select Employees image!");
					StartViewDetail(cnt, "Employees");
				}
			});
		}
		
		ImageView allFieldsView = (ImageView)cnt.findViewById(R.id.AllFields);
		if(allFieldsView != null) {
			allFieldsView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("MobiFarmer", "Select AllFields image!");
					StartViewDetail(cnt, "View-All-Fields");
				}
			});
		}
		
		ImageView vehiclesView = (ImageView)cnt.findViewById(R.id.Vehicles);
		if(vehiclesView != null) {
			vehiclesView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("MobiFarmer", "Select Vehicles image!");
					StartViewDetail(cnt, "Vehicles");
				}
			});
		}
		
		ImageView uploadView = (ImageView)cnt.findViewById(R.id.Upload);
		if(uploadView != null) {
			uploadView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("MobiFarmer", "Select Upload image!");
					StartViewDetail(cnt, "File-Upload");
				}
			});
		}
	}
	
	
	/**
	 * The section string is matched against an anchor in the help page shown by
	 * FunctionalityWebview.
	 */
	public static void StartViewDetail(Activity cnt,String section)
	{
		Intent intent=new Intent(cnt,FunctionalityWebview.class);
		intent.putExtra("SECTION", section);
		cnt.startActivity(intent);
		// Exit is set by a screen's onCreate and cleared by its onDestroy, so the same call
		// finishes some screens but not others.
		if(Exit)
		{
			cnt.finish();
		}
	}
	
	
}
