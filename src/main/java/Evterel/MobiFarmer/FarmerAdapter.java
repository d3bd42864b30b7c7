/*
 * Adapts an array of ListItemContent to list rows, filling each row's ficon image and ftitle text
 * from the item at that position. The array is stored, not copied. A caller that swaps in a
 * different array must therefore build a new adapter for it.
 */
package Evterel.MobiFarmer;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class FarmerAdapter extends BaseAdapter
{	
	private ListItemContent[] mItem=null;
	private LayoutInflater mInflater;
	private int mLayoutid=0;

	public FarmerAdapter(Context context,int layoutid,ListItemContent... item)
	{
		
	     mInflater=LayoutInflater.from(context);
	     mLayoutid=layoutid;
	     mItem=item;
	}
	
	
	@Override
	public int getCount()
	{
		return mItem.length;			
	}
	
	@Override
	public Object getItem(int position)
	{
		return mItem[position];		
	}
	
	@Override
	public long getItemId(int position)
	{	
		// Row ids are just the positions.
		return position;		
	}
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{	
		// A row is inflated once and then reused; text and icon are set for this position each time.
		if (convertView == null)
		{
			convertView = mInflater.inflate(mLayoutid, null);
		}
		ImageView tmpimg=(ImageView) convertView.findViewById(R.id.ficon);
		TextView tt=(TextView) convertView.findViewById(R.id.ftitle);
		
		tt.setText(mItem[position].titlev);
		
		tmpimg.setImageResource(mItem[position].iconid);

		Log.d("MobiFarmer", "Item position:"+position);
		// The row view's tag carries its item, so code holding the view can read its
		// ListItemContent.
		convertView.setTag(mItem[position]);
		return convertView;	
	}
	
}
