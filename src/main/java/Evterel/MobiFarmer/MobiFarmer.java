package Evterel.MobiFarmer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;

public class MobiFarmer extends Activity 
{
	// Shows the splash screen for three seconds, then opens the main screen
	Thread mThr=new Thread(new Runnable()
	{
		public void run()
		{
			SystemClock.sleep(3000);
			// Leaving the splash (Back or rotation) interrupts the wait, and the main screen is then
			// not opened.
			if(Thread.currentThread().isInterrupted())
				return;
			Intent it=new Intent(MobiFarmer.this,MainScreenWithButton.class);
			MobiFarmer.this.startActivity(it);
			MobiFarmer.this.finish();
		}
	});
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobifarmer);
        mThr.start();
    }

    @Override
    protected void onDestroy()
    {
        mThr.interrupt();
        super.onDestroy();
    }
}
