/*
 * Shows the crops passed as a comma-separated CROPS extra and removes a crop each time its row is
 * tapped. Pressing Back returns the remaining crops as RETURN. cropcontent holds the current rows.
 * Each removal shrinks it and reruns SetInterface through onNewIntent, which rebuilds the adapter
 * from it while croplist keeps the original split.
 */
package Evterel.MobiFarmer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

public class DeleteCropScreen extends Activity {

	private String[] croplist=null;
	private String paraCrop="";
	private ListItemContent[] cropcontent=null;
	private ListView mLV=null;
	private FarmerAdapter mDa=null;
	
	@Override
	protected void onDestroy() {
		FarmerGlobal.Exit=false;
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deletecroplist);
		FarmerGlobal.SetAllFunction(this);

		FarmerGlobal.Exit=true;
		
		// This listener replaces the plain finish that SetAllFunction attached to Back, so it must
		// be set after that call.
		ImageView imgv=(ImageView)this.findViewById(R.id.Back);
		imgv.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The remaining crops go back as a comma-joined string, e.g. "corn,wheat", or as ""
				// when every crop was removed.
				if(cropcontent!=null)
				{
					String ret="";
					for(int i=0;i<cropcontent.length;i++)
					{
						ret+=cropcontent[i].titlev;
						if(i+1<cropcontent.length)
							ret+=",";
					}
					Intent intent=new Intent();
					intent.putExtra("RETURN", ret);
					// The caller gets RESULT_CANCELED together with the RETURN data. If no crops
					// were ever loaded, no result intent is set.
					DeleteCropScreen.this.setResult(RESULT_CANCELED, intent);

					Log.d("MobiFarmer", "delete crop :"+ret);
				}
				DeleteCropScreen.this.finish();
			}	
		});
		
		Intent intent=this.getIntent();
		SetInterface(intent);
	}

	void SetInterface(Intent intent)
	{
		// Example: "corn,wheat,rice" splits into three rows, while an empty string splits into one
		// blank row.
		String croptxt=intent.getStringExtra("CROPS");
		if(croptxt!=null)
		{
			paraCrop=croptxt;
			croplist=croptxt.split(",");
		}
		SetListData();
	}
	void SetListData()
	{
		// Without a CROPS extra, the list stays empty and cropcontent stays null.
		if(croplist==null || croplist.length<=0)
			return;
		
		// Rows are built only on the first load; later calls keep the already shrunk cropcontent.
		if(cropcontent==null)
		{
			int i;
			cropcontent=new ListItemContent[croplist.length];
			for(i=0;i<croplist.length;i++)
			{
				cropcontent[i]=new ListItemContent();
				cropcontent[i].iconid=R.drawable.deleteicon;
				cropcontent[i].titlev=croplist[i];
			}			
		}
		mLV=(ListView)this.findViewById(R.id.CropList);
		mLV.setDivider(this.getResources().getDrawable(R.drawable.mobilefarmer_element_dividerline));
		
		mDa = new FarmerAdapter(DeleteCropScreen.this, R.layout.listitem,cropcontent);
				
		mLV.setAdapter(mDa);
		
		mLV.setOnItemClickListener(new ListView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id)
			{
				if(position<0 || position>=cropcontent.length)
					return;
				// Remove the tapped crop and rebuild the list
				ListItemContent[] tmp=new ListItemContent[cropcontent.length-1];
				int i,j=0;
				for(i=0;i<cropcontent.length;i++)
				{
					if(i==position)
						continue;
					tmp[j++]=cropcontent[i];
				}
				cropcontent=tmp;
				// The new intent has no CROPS extra, so SetInterface keeps croplist and only binds
				// a fresh adapter to the shrunk array.
				Intent in=new Intent(DeleteCropScreen.this,DeleteCropScreen.class);
				onNewIntent(in);
			}	
		});
	}
	/* (non-Javadoc)
	 * @see android.app.Activity#onNewIntent(android.content.Intent)
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SetInterface(intent);
	}

	

}
