/*
 * Lists the frame categories as images, one row per FrameOption, each pairing a drawable with a
 * FrameType. The list is built once in the constructor from purchase checks, and getView only sets
 * each row's image.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.toprankapps.picartandroid.R;
import com.bravavo.toprankapps.picart.model.FrameOption;
import com.bravavo.toprankapps.picart.model.FrameType;
import com.bravavo.toprankapps.picart.util.PurchaseManager;

import java.util.ArrayList;

public class FrameStyleAdapter extends BaseAdapter {
	
	private Context context;
	private PurchaseManager purchases;
	private ArrayList<FrameOption> frameStyles;
	
	public FrameStyleAdapter(Context context) {
		this.context = context;
		// purchases must be set before loadStyles runs on the next line, because loadStyles calls
		// isPurchased on it.
		purchases = PurchaseManager.getInstance(this.context);
		frameStyles = loadStyles();
	}
	
	/**
	 * Classic is always added first, so position 0 is always FrameType.CLASSIC. Retro, Lovely and
	 * Festival each follow only if isPurchased returns true for the same SKU string, giving four
	 * entries when every check passes and one when none does.
	 */
	public ArrayList<FrameOption> loadStyles() {
		ArrayList<FrameOption> styles = new ArrayList<FrameOption>();
		styles.add(new FrameOption(R.drawable.frame_classic, FrameType.CLASSIC));
		if (purchases.isPurchased("sku_cancel")) {
			styles.add(new FrameOption(R.drawable.frame_retro, FrameType.RETRO));
		}
		if (purchases.isPurchased("sku_cancel")) {
			styles.add(new FrameOption(R.drawable.frame_lovely, FrameType.LOVELY));
		}
		if (purchases.isPurchased("sku_cancel")) {
			styles.add(new FrameOption(R.drawable.frame_festival, FrameType.FESTIVAL));
		}
		return styles;
	}
	
	@Override
	public int getCount() {
		return frameStyles.size();
	}

	@Override
	public Object getItem(int position) {
		return frameStyles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FrameViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_frames, parent, false);
			holder = new FrameViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.item_frames_image);
			convertView.setTag(holder);
		} else {
			holder = (FrameViewHolder) convertView.getTag();
		}
		
		FrameOption option = frameStyles.get(position);
		holder.image.setImageResource(option.getResId());
		
		return convertView;
	}

}
