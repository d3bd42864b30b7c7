/*
 * Collects demo-request details in a form and sends them as an email through a share chooser. The
 * crops field cannot be typed into. The add icon opens InputCrop (request 100), and the delete
 * icon opens DeleteCropScreen with the current list (request 1000). onActivityResult writes the
 * returned text into the comma-separated field, then sets the count badge and shows or hides the
 * count and delete icons. SetInterface caches these views in the fields, and the handlers and
 * onCreate read them after it runs.
 */
package Evterel.MobiFarmer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RequestDemoScreen extends Activity {

	private EditText mCrop = null;
	private TextView mNumTxt = null;
	private ImageView mNumIcon = null;
	private ImageView mDelIcon = null;
	
	@Override
	protected void onDestroy()
	{
		FarmerGlobal.Exit = false;
		super.onDestroy();
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	requestWindowFeature(Window.FEATURE_NO_TITLE); 
        super.onCreate(savedInstanceState);
        
        SetInterface();
        
        // Only the empty-text check keeps the badge hidden on an empty field, because
        // "".split(",") returns one empty element and the count would otherwise read 1. For
        // "Corn,Wheat" the split gives 2 parts and shows "2".
        if(mCrop != null)
        {
	        String oldtxt = mCrop.getText().toString();
	        
	        Log.d("AppDebug", "Check crop text is :" + oldtxt + ", length:" + oldtxt.length());
	        
	        String[] ret = oldtxt.split(",");
	        
	        if(oldtxt.length() > 0 && ret != null && ret.length > 0)
	        {
	        	mNumTxt.setText(Integer.toString(ret.length));
	        	mNumTxt.setVisibility(View.VISIBLE);
	        	mNumIcon.setVisibility(View.VISIBLE);
	        	mDelIcon.setVisibility(View.VISIBLE);
	        }
	        else
	        {
	        	mCrop.setText("");
	        	mNumTxt.setVisibility(View.GONE);
	        	mNumIcon.setVisibility(View.GONE);
	        	mDelIcon.setVisibility(View.GONE);
	        }
        }
    }
    
    void SetInterface()
    {
    	setContentView(R.layout.requestdemo);
    	LinearLayout bl = (LinearLayout)findViewById(R.id.ButtonList);
    	Drawable dr = getResources().getDrawable(R.drawable.mobilefarmer_icon_fileupload_lrg);
    	int h = dr.getIntrinsicHeight();
    	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, h / 2); 
    	bl.setLayoutParams(lp);
    	FarmerGlobal.SetAllFunction(this);
    	FarmerGlobal.Exit = true;

    	EditText et = (EditText)findViewById(R.id.companyentry);
    	et.setHint("Company");
    	
    	et = (EditText)findViewById(R.id.NameEntry);
    	et.setHint("Name");
    	
    	et = (EditText)findViewById(R.id.EmailEntry);
    	et.setHint("Email");
    	
    	et = (EditText)findViewById(R.id.PhoneEntry);
    	et.setHint("Phone");
    	
    	et = (EditText)findViewById(R.id.CropsFarmed);
    	et.setHint("Crops Farmed");
    	// Without focus or clicks the keyboard cannot edit the field, so crops change only through
    	// the add and delete screens.
    	et.setFocusable(false);
    	et.setClickable(false);
    	ImageView imgv = (ImageView)findViewById(R.id.addicon);
    	et.setHeight(imgv.getHeight());
    	
        imgv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.d("AppDebug", "Add icon selected!");
				Intent intent = new Intent(RequestDemoScreen.this, InputCrop.class);
				// Request code 100 selects the add branch in onActivityResult.
				startActivityForResult(intent, 100);
			}
		});
        
        imgv = (ImageView)findViewById(R.id.delicon);
        imgv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.d("AppDebug", "Delete icon selected!");
				Intent intent = new Intent(RequestDemoScreen.this, DeleteCropScreen.class);
				// The delete screen receives the whole comma-separated list under "CROPS" and
				// returns the remaining list under "RETURN" for request 1000.
				intent.putExtra("CROPS", mCrop.getText().toString());
				startActivityForResult(intent, 1000);
			}
        });
        
        imgv = (ImageView)findViewById(R.id.cropsubmit);
        imgv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.d("AppDebug", "cropsubmit image selected!");
				SubmitToEmail();
			}
        });
        
        //numicon and delicon
        
        mCrop = (EditText)findViewById(R.id.CropsFarmed);
        mNumTxt = (TextView)findViewById(R.id.numtxt);
        mNumIcon = (ImageView)findViewById(R.id.numicon);
        mDelIcon = (ImageView)findViewById(R.id.delicon);
    }
    
    @Override
    protected void onResume()
    {
    	Log.d("AppDebug", "onResume function!");
    	super.onResume();
    	
    	// Unlike the other screens, this does not rebuild the layout, so the crop list entered so
    	// far survives a return from the add or delete screen.
    	FarmerGlobal.SetAllFunction(this);
    }
    
    void SubmitToEmail()
    {
    	EditText et = (EditText)findViewById(R.id.companyentry);
    	String company = et.getText().toString();
    	
    	et = (EditText)findViewById(R.id.NameEntry);
    	String Name = et.getText().toString();
    	
    	et = (EditText)findViewById(R.id.EmailEntry);
    	String Email = et.getText().toString();
    	
    	et = (EditText)findViewById(R.id.PhoneEntry);
    	String Phone = et.getText().toString();
    	
    	et = (EditText)findViewById(R.id.CropsFarmed);
    	String Crops = et.getText().toString();
    	
    	// Values are inserted as typed, so an empty field leaves only its label, such as "Phone:".
    	String Message = String.format("Hi,\n\nRequest a demo.\n\nMy info:\n\nCompany:%s\nName:%s\nEmail:%s\nPhone:%s\nCrops Farmed:%s\n\n", company, Name, Email, Phone, Crops);
    	
		Intent intent = new Intent(Intent.ACTION_SEND); 
		intent.setType("text/plain");  
		 
		String[] strEmailReciver = new String[1]; 
		strEmailReciver[0] = "support@farmapp.example";  
		// EXTRA_EMAIL takes an array of recipient addresses, here one.
		intent.putExtra(Intent.EXTRA_EMAIL, strEmailReciver);

		intent.putExtra(Intent.EXTRA_TEXT, Message); 
		intent.putExtra(Intent.EXTRA_SUBJECT, "Request Demo"); 
		
		startActivity(Intent.createChooser(intent, "Choose Tool")); 
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	String croptxt;
    	String oldtxt;
    	String newtxt;
    	
    	Log.d("AppDebug", "requestCode:" + requestCode + ",resultCode:" + resultCode);
    	
    	// resultCode is not checked here; whether data is present decides the path.
    	if(requestCode == 100){
    		if(mCrop != null && data != null) {
	    		croptxt = data.getStringExtra("RETURN");
	    		oldtxt = mCrop.getText().toString();
	    		
	    		Log.d("AppDebug", "Get return crop txt:" + croptxt);
	    		
	    		// Appends with a comma separator. With "Corn" in the field and "Wheat" returned,
	    		// the field becomes "Corn,Wheat" and the badge shows 2. An empty return leaves the
	    		// field as it was.
	    		if(oldtxt.length() > 0 && croptxt.length() > 0)
	    		{
	    			newtxt = oldtxt + "," + croptxt;
	    			mCrop.setText(newtxt);
	    		}
	    		else if(oldtxt.length() == 0 && croptxt.length() > 0)
	    		{
	    			mCrop.setText(croptxt);
	    		}
	    		
	    		oldtxt = mCrop.getText().toString();
	    		Log.d("AppDebug", "New crop field is:" + oldtxt);
	    		
	    		String[] ret = oldtxt.split(",");
	    		
	    		if(oldtxt.length() > 0 && ret != null && ret.length > 0)
	    		{
	    			mNumTxt.setText(Integer.toString(ret.length));
	    			mNumTxt.setVisibility(View.VISIBLE);
	    			mNumIcon.setVisibility(View.VISIBLE);
	    			mDelIcon.setVisibility(View.VISIBLE);
	    		}
	    		else
	    		{
	    			mCrop.setText("");
	    			mNumTxt.setVisibility(View.GONE);
	    			mNumIcon.setVisibility(View.GONE);
	    			mDelIcon.setVisibility(View.GONE);
	    		}
	    		
    		}
    		else if(mCrop != null && mCrop.getText().length() == 0)
    		{
    			// No data, e.g. from the Back key, leaves the crops as they are; an empty field keeps
    			// its count and icons hidden.
    			mCrop.setText("");
    			mNumTxt.setVisibility(View.GONE);
    			mNumIcon.setVisibility(View.GONE);
    			mDelIcon.setVisibility(View.GONE);
    		}
    	}
    	else if(requestCode == 1000) // If request to delete crop
    	{
    		if(mCrop != null && data != null) {
	    		croptxt = data.getStringExtra("RETURN");
	    		Log.d("AppDebug", "After delete:" + croptxt);
	    		// The returned list replaces the field entirely. Deleting "Wheat" from
	    		// "Corn,Wheat,Rice" returns "Corn,Rice", and the badge shows 2.
	    		mCrop.setText(croptxt);
	    		
	    		String[] ret = croptxt.split(",");
	    		
	    		if(croptxt.length() > 0 && ret != null && ret.length > 0)
	    		{
	    			mNumTxt.setText(Integer.toString(ret.length));
	    			mNumTxt.setVisibility(View.VISIBLE);
	    			mNumIcon.setVisibility(View.VISIBLE);
	    			mDelIcon.setVisibility(View.VISIBLE);
	    		}
	    		else // User delete all crops
	    		{
	    			mCrop.setText("");
	    			mNumTxt.setVisibility(View.GONE);
	    			mNumIcon.setVisibility(View.GONE);
	    			mDelIcon.setVisibility(View.GONE);
	    		}
    		}
    		else if(mCrop != null && mCrop.getText().length() == 0)
    		{
    			// As with adding, returning without data leaves the list as it is.
    			mCrop.setText("");
    			mNumTxt.setVisibility(View.GONE);
    			mNumIcon.setVisibility(View.GONE);
    			mDelIcon.setVisibility(View.GONE);
    		}
    	}
    	
        // The base handler runs only after the crop field has been updated.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
