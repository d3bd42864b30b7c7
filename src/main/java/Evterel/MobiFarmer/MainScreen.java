/*
 * Builds a tabbed home screen with six tabs, each showing an icon and a label over a view from the
 * mainscreen layout. onCreate creates the tabs, then blanks the widget's strip drawables by
 * reflection, choosing the private field names by platform release. onTabChanged only logs the
 * selected tab id.
 */
package Evterel.MobiFarmer;

import android.app.TabActivity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;

import java.lang.reflect.Field;

public class MainScreen extends TabActivity implements OnTabChangeListener
{

	/**
	 * Both are assigned in onCreate before setmBottomStrip, which reads tabWidget.
	 */
	TabHost mHost=null;
	TabWidget tabWidget=null;
	Field mBottomLeftStrip=null;   // for Android 2.1
	Field mBottomRightStrip =null;  // for Android 2.1
	
	@Override
	public void onTabChanged(String tabId) 
	{
		Log.d("MobiFarmer", "Select "+tabId+" tab!");
	}
	
	// Replaces the tab widget's strip drawables with a transparent one via reflection
	void setmBottomStrip(String mBottomLeftStripkey,String mBottomRightStripkey)
	{
		// If either field is missing on this platform, the exception is printed and the widget
		// keeps its own strips.
		try 
		{
			mBottomLeftStrip=tabWidget.getClass().getDeclaredField(mBottomLeftStripkey);
			mBottomRightStrip=tabWidget.getClass().getDeclaredField(mBottomRightStripkey);
			if(!mBottomLeftStrip.isAccessible()){
				mBottomLeftStrip.setAccessible(true);
			}
			if(!mBottomRightStrip.isAccessible()){
				mBottomRightStrip.setAccessible(true);
			}
			// One drawable is shared by both fields; it reports UNKNOWN opacity and ignores alpha
			// and color filters.
			Drawable transparentDrawable = new Drawable() 
			{
				@Override
				public void setColorFilter(ColorFilter cf) 
				{             
				}            
				@Override
				public void setAlpha(int alpha)
				{	      
				}   
				@Override
				public int getOpacity() 
				{          
				return PixelFormat.UNKNOWN;            
				}             
				@Override
				public void draw(Canvas canvas)                  
				{                       
					// A transparent fill under the default source-over mode leaves the canvas
					// unchanged, so the strips draw nothing.
					Paint paint = new Paint();
					paint.setColor(Color.TRANSPARENT); 
					canvas.drawPaint(paint); 
				}	           
			};
			
			mBottomLeftStrip.set(tabWidget, transparentDrawable);
			mBottomRightStrip.set(tabWidget, transparentDrawable);
		} catch (Exception e) 
		{
			e.printStackTrace();
		} 
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selfmainscreen);

		mHost=getTabHost();
		tabWidget=mHost.getTabWidget();
		// Removes the dividers between tab indicators.
		tabWidget.setDividerDrawable(null);
		// Inflating into the tab content container with attachToRoot true must come before
		// setContent. setContent looks up the ids FuelLube, Calendar and the rest in that
		// container.
		LayoutInflater.from(this).inflate(R.layout.mainscreen, 
				   mHost.getTabContentView(), true);
		
		TabSpec spec;
		mHost.setBackgroundColor(Color.WHITE);
		// These tab ids are what onTabChanged logs, e.g. "Select Calendar tab!".
		spec=mHost.newTabSpec("FuelLube");
		spec.setIndicator("Fuel/Lube",this.getResources().getDrawable 
                (R.drawable.mobilefarmer_icon_fuel_lrg));
		spec.setContent(R.id.FuelLube);
		mHost.addTab(spec);
		
		spec=mHost.newTabSpec("Calendar");
		spec.setIndicator("Calendar",this.getResources().getDrawable 
                (R.drawable.mobilefarmer_icon_calendar_lrg));
		spec.setContent(R.id.Calendar);
		mHost.addTab(spec);
		
		spec=mHost.newTabSpec("Employees");
		spec.setIndicator("Employees",this.getResources().getDrawable 
                (R.drawable.mobilefarmer_icon_employees_lrg));
		spec.setContent(R.id.Employees);
		mHost.addTab(spec);
		
		spec=mHost.newTabSpec("AllFields");
		spec.setIndicator("All Fields",this.getResources().getDrawable 
                (R.drawable.mobilefarmer_icon_viewfields_lrg));
		spec.setContent(R.id.AllFields);
		mHost.addTab(spec);
		
		spec=mHost.newTabSpec("Vehicles");
		spec.setIndicator("Vehicles",this.getResources().getDrawable 
                (R.drawable.mobilefarmer_icon_vehicles_lrg));
		spec.setContent(R.id.Vehicles);
		mHost.addTab(spec);
		
		spec=mHost.newTabSpec("Upload");
		spec.setIndicator("Upload",this.getResources().getDrawable 
                (R.drawable.mobilefarmer_icon_fileupload_lrg));
		spec.setContent(R.id.Upload);
		mHost.addTab(spec);
		
		mHost.setOnTabChangedListener(this);	
		
		String release=android.os.Build.VERSION.RELEASE;
		// The first three characters are parsed. "2.1-update1" gives 2.1, which passes because
		// 2.1f widens to just under the double 2.1. "2.2" and "4.0.3" give 2.2 and 4.0 and take
		// the other field names.
		if(Float.valueOf(release.substring(0,Math.min(3,release.length())))<=2.1)
			setmBottomStrip("mBottomLeftStrip","mBottomRightStrip");
		else
			setmBottomStrip("mLeftStrip","mRightStrip");
	}
}
