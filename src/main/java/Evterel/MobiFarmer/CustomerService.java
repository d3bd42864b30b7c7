/*
 * Collects contact details and a question in five text fields and passes them to an email app.
 * onCreate sizes the button bar, wires shared navigation, sets the field hints and binds the
 * submit image. Tapping submit reads the fields, builds an ACTION_SEND intent and shows it through
 * a chooser, where the user picks the app that sends it.
 */
package Evterel.MobiFarmer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CustomerService extends Activity {

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		FarmerGlobal.Exit=false;
		super.onDestroy();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customerservice);
		LinearLayout bl=(LinearLayout)this.findViewById(R.id.ButtonList);
		Drawable dr=this.getResources().getDrawable(R.drawable.mobilefarmer_icon_fileupload_lrg);
		int h=dr.getIntrinsicHeight();
		// Same bar sizing as the about screen: half the upload icon's intrinsic height, truncated.
		bl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,h/2));
		// Wires Home, Back and the section icons against this activity.
		FarmerGlobal.SetAllFunction(this);
		// While this is true, tapping a section icon here opens the detail view and finishes this
		// screen; onDestroy sets it back to false.
		FarmerGlobal.Exit=true;
		((EditText)this.findViewById(R.id.companyentry)).setHint("Company");
		((EditText)this.findViewById(R.id.NameEntry)).setHint("Name");
		((EditText)this.findViewById(R.id.LoginEntry)).setHint("Login");
		((EditText)this.findViewById(R.id.PhoneEntry)).setHint("Phone");
		((EditText)this.findViewById(R.id.CommentEntry)).setHint("Comment/Question");
		
		ImageView imgv=(ImageView)this.findViewById(R.id.customersubmit);
		imgv.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Log.d("MobiFarmer", "customersubmit image selected!");
				SubmitToEmail();
			}	
		});
	}
	
	
	void SubmitToEmail()
	{
		EditText company=(EditText)this.findViewById(R.id.companyentry);
		String comp=company.getText().toString();
		
		EditText Namev=(EditText)this.findViewById(R.id.NameEntry);
		String Name=Namev.getText().toString();
		
		EditText Loginv=(EditText)this.findViewById(R.id.LoginEntry);
		String Login=Loginv.getText().toString();
		
		EditText Phonev=(EditText)this.findViewById(R.id.PhoneEntry);
		String Phone=Phonev.getText().toString();
		
		EditText Commentv=(EditText)this.findViewById(R.id.CommentEntry);
		String comment=Commentv.getText().toString();
		
		// Fields go in as typed, so an empty field leaves "Name:" with nothing after it. A % typed
		// into a field is inserted literally, since only the template is parsed as a format.
		String Message=String.format("Hi,\n\n" +
				"Customer service.\n\n" +
				"My info:\n\n" +
				"Company:%s\n" +
				"Name:%s\n" +
				"Login:%s\n" +
				"Phone:%s\n" +
				"Comment/Question:%s\n\n", comp,Name,Login,Phone,comment);
		
		
		Intent intent= new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
        
		// EXTRA_EMAIL takes a String array of recipients, not a single string.
		String[] strEmailReciver = new String[]{"support@farmapp.example"}; 

		intent.putExtra(android.content.Intent.EXTRA_EMAIL, strEmailReciver);

		intent.putExtra(android.content.Intent.EXTRA_TEXT,Message);
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Customer service");
		
		// The chooser lets the user pick among apps that handle text/plain ACTION_SEND; nothing is
		// sent from this screen itself.
		startActivity(Intent.createChooser(intent, "Choose Tool")); 
	}
}
