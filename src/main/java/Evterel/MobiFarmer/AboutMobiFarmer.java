/*
 * Shows the about screen with the shared button bar that FarmerGlobal wires up. It keeps
 * FarmerGlobal.Exit true while it is alive, so tapping a section icon closes this screen.
 */
package Evterel.MobiFarmer;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;

public class AboutMobiFarmer extends Activity {

	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutscreen);
		LinearLayout bl=(LinearLayout)this.findViewById(R.id.ButtonList);
		Drawable dr=this.getResources().getDrawable(R.drawable.mobilefarmer_icon_fileupload_lrg);
		int h=dr.getIntrinsicHeight();
		// The bar height is half the upload icon's intrinsic height, using integer division: a 75
		// px icon gives 37.
		bl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,h/2));
		FarmerGlobal.SetAllFunction(this);
		FarmerGlobal.Exit=true;
	}
	
	@Override
	protected void onDestroy() {
		FarmerGlobal.Exit=false;
		super.onDestroy();
	}

}
