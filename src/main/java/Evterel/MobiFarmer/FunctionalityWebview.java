/*
 * Displays one section of a bundled HTML page in a WebView, chosen by the SECTION extra.
 * SetInterface rebuilds the whole layout and navigation each time. A new intent reaching an
 * existing instance therefore reloads it with the new section.
 */
package Evterel.MobiFarmer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class FunctionalityWebview extends Activity {

	WebView mweb=null;
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		SetInterface(intent);
	}

	void SetInterface(Intent intent)
	{
		setContentView(R.layout.funcationalityscreen);
		mweb=(WebView)this.findViewById(R.id.FunContent);
		LinearLayout bl=(LinearLayout)this.findViewById(R.id.ButtonList);
		Drawable dr=this.getResources().getDrawable(R.drawable.mobilefarmer_icon_fileupload_lrg);
		int h=dr.getIntrinsicHeight();
		bl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,h/2));
		FarmerGlobal.SetAllFunction(this);
		
		String section = intent.getStringExtra("SECTION");
		Log.d("MobiFarmer", "section name:"+section);
		// null, or "All" in any letter case, gives an empty anchor, so the URL ends in
		// "functionalities.html#".
		if(section==null || section.equalsIgnoreCase("All"))
			section="";
		
		mweb.loadUrl("file:///android_asset/functionalities.html#"+section);
		mweb.setBackgroundColor(Color.TRANSPARENT);
		mweb.getSettings().setJavaScriptEnabled(true);
	}
	/* (non-Javadoc)
	 * @see android.app.Activity#onNewIntent(android.content.Intent)
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d("MobiFarmer", "OnNewIntent");
		SetInterface(intent);
		
	}
	
}
