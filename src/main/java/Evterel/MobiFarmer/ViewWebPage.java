/*
 * Shows the page whose address arrives in the "URL" extra in a WebView with JavaScript and zoom
 * enabled, and sets FarmerGlobal.Exit like the other screens.
 */
package Evterel.MobiFarmer;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ViewWebPage extends Activity {

	WebView mView = null;
	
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
        setContentView(R.layout.viewwebpage);
        
        mView = (WebView)findViewById(R.id.WebPage);
        FarmerGlobal.SetAllFunction(this);
    	FarmerGlobal.Exit = true;
    	
    	// Enable the javascript language support!
    	WebSettings ws = mView.getSettings();  
    	ws.setJavaScriptEnabled(true);  
    	ws.setSupportZoom(true);  
    	ws.setUseWideViewPort(true);
    	ws.setBuiltInZoomControls(true);
    	// Starts at 39 percent scale with a wide viewport, so wide pages open zoomed out.
    	mView.setInitialScale(39);
    	String url = getIntent().getStringExtra("URL");

    	// Without the extra, the WebView stays blank.
    	if(url != null)
    	{
    		mView.loadUrl(url);
    	}
    }
}
