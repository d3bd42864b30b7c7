/*
 * Presents a strip of image buttons whose click handlers each call one Start method to share a
 * recommendation message, open a social profile page in the in-app ViewWebPage screen, or open the
 * CustomerService screen. SetInterface inflates the layout, sizes the button strip, registers the
 * handlers and sets FarmerGlobal.Exit to true. onDestroy sets the flag back to false. SetInterface
 * runs from onCreate and again from every onResume, so each return to this screen gets a newly
 * inflated view tree with fresh listeners.
 */
package Evterel.MobiFarmer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MoreOptionsScreen extends Activity {
	/**
	 * Sends plain text through ACTION_SEND wrapped in createChooser, so the user picks the sharing
	 * app each time instead of a saved default being used.
	 */
	void StartTellFriends()
	{
		String Message = "Try the Mobile Farmer APP! Visit www.farmapp.example.";

		Intent intent = new Intent(Intent.ACTION_SEND); 
		intent.setType("text/plain");  

		intent.putExtra(Intent.EXTRA_TEXT, Message); 
		intent.putExtra(Intent.EXTRA_SUBJECT, "Try the Mobile Farmer APP!"); 
		
		startActivity(Intent.createChooser(intent, "Choose Tool")); 
	}
	
	/**
	 * Each profile button opens the in-app ViewWebPage screen and passes the address under the
	 * "URL" extra, which that screen reads before loading; StartTwitter and StartLinkedIn follow
	 * the same pattern.
	 */
	void StartFaceBook()
	{
		Intent intent = new Intent(this, ViewWebPage.class);
	    intent.putExtra("URL", "http://www.facebook.com/profile.php?id=000000000000000");
		startActivity(intent);
	}
	
	void StartTwitter()
	{
		Intent intent = new Intent(this, ViewWebPage.class);
	    intent.putExtra("URL", "http://www.twitter.com/example_farm");
		startActivity(intent);
	}
	
	void StartLinkedIn()
	{
		Intent intent = new Intent(this, ViewWebPage.class);
	    intent.putExtra("URL", "http://www.linkedin.com/pub/example-farm/00/000/000");
		startActivity(intent);
	}
	
	void StartCustomerService()
	{
		// Customer service opens with no extras.
		Intent intent = new Intent(this, CustomerService.class);
		startActivity(intent);
	}
	
	@Override
	protected void onDestroy()
	{
		// Undoes the true value that SetInterface stores, so the flag is true only while this
		// screen exists.
		FarmerGlobal.Exit = false;
		super.onDestroy();
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// requestWindowFeature must run before any content view is set, so it comes ahead of
    	// SetInterface.
    	requestWindowFeature(Window.FEATURE_NO_TITLE); 
        super.onCreate(savedInstanceState);
        SetInterface();
    }
    
    void SetInterface()
    {
    	setContentView(R.layout.moreoptions);
    	LinearLayout bl = (LinearLayout)findViewById(R.id.ButtonList);
    	Drawable dr = getResources().getDrawable(R.drawable.mobilefarmer_icon_fileupload_lrg);
    	int h = dr.getIntrinsicHeight();
    	// The strip fills the width and is half as tall as the large upload icon. With integer
    	// division a 96 px icon gives 48 px, and 97 px also gives 48.
    	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, h / 2); 
    	bl.setLayoutParams(lp);
    	FarmerGlobal.SetAllFunction(this);
    	FarmerGlobal.Exit = true;
    	
    	// TellFriend
    	
        ImageView imgv = (ImageView)findViewById(R.id.TellFriend);
        imgv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.d("AppDebug", "Select TellFriend image!");
				StartTellFriends();
			}
		});
        
        // FaceBook
        
        imgv = (ImageView)findViewById(R.id.FaceBook);
        imgv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("AppDebug", "Select FaceBook image!");
				StartFaceBook();
			}
        });
        
        // Twitter
        
        imgv = (ImageView)findViewById(R.id.Twitter);
        imgv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("AppDebug", "Select Twitter image!");
				StartTwitter();
			}
        });
        
        // LinkedIn
        
        imgv = (ImageView)findViewById(R.id.LinkedIn);
        imgv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("AppDebug", "Select LinkedIn image!");
				StartLinkedIn();
			}
        });
        
        // Customer Service
        
        imgv = (ImageView)findViewById(R.id.CustomerService);
        imgv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("AppDebug", "Select CustomerService image!");
				StartCustomerService();
			}
        });
    }
    
    @Override
    protected void onResume()
    {
    	Log.d("AppDebug", "OnResume function!");
    	super.onResume();
    	// On first launch both onCreate and onResume run, so the layout is set twice; each call
    	// replaces the views and listeners.
    	SetInterface();
    }
}
