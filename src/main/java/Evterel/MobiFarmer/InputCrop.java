/*
 * Lets the user type crop text with the soft keyboard shown and returns that text as the RETURN
 * extra when Back is pressed. Exit is set while the screen lives, as on the other input screens.
 * The keyboard is hidden again on destroy.
 */
package Evterel.MobiFarmer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

public class InputCrop extends Activity {

	@Override
	protected void onDestroy() {
		FarmerGlobal.Exit=false;
		InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard that the always-visible input mode raised, using the decor view's
		// window token.
		imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		super.onDestroy();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		Log.d("MobiFarmer", "onStop function!");
		super.onStop();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inputcrop);
		FarmerGlobal.SetAllFunction(this);
		FarmerGlobal.Exit=true;
		
		// Replaces the finish-only Back handler that SetAllFunction attached just before.
		ImageView imgv=(ImageView)this.findViewById(R.id.Back);
		imgv.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				EditText et=(EditText)InputCrop.this.findViewById(R.id.CropTxt);
				String croptxt=et.getText().toString();
				Intent intent=new Intent();
				intent.putExtra("RETURN", croptxt);
				
				Log.d("MobiFarmer", "Return value:"+croptxt);
				// The text goes back exactly as typed, commas included, with RESULT_CANCELED as
				// the code.
				InputCrop.this.setResult(RESULT_CANCELED, intent);
				InputCrop.this.finish();
			}	
		});
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

}
