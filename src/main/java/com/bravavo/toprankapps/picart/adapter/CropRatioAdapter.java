/*
 * Lists crop aspect-ratio choices with one of them shown as selected. The constructor builds a
 * fixed list of eleven AspectRatio entries, with "Original" first and already selected.
 * select(position) clears every flag, sets one and calls notifyDataSetChanged. getView then pushes
 * each entry's selected state onto the row's image, label and container.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravavo.toprankapps.picart.model.AspectRatio;
import com.toprankapps.picartandroid.R;

import java.util.ArrayList;

public class CropRatioAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<AspectRatio> mRatios;

	public CropRatioAdapter(Context mContext) {
		this.mContext = mContext;
		// createRatios reads strings through mContext, so the context has to be assigned before
		// this call.
		mRatios = createRatios();
	}

	/**
	 * Order is the display order. "Original" and "Free" never set a width or height, so whatever
	 * defaults AspectRatio gives are kept. Portrait ratios put the smaller number first, so 3:4 has
	 * width 3 and height 4.
	 */
	public ArrayList<AspectRatio> createRatios() {
		ArrayList<AspectRatio> list = new ArrayList<>();
		AspectRatio original = new AspectRatio();
		original.setName(mContext.getString(R.string.ratio_adapter_original));
		original.setResId(R.drawable.none);
		original.setSelected(true);
		AspectRatio free = new AspectRatio();
		free.setName(mContext.getString(R.string.ratio_adapter_free));
		free.setResId(R.drawable.none);
		AspectRatio ratio3x4 = new AspectRatio();
		ratio3x4.setName("3:4");
		ratio3x4.setAspectRatioX(3);
		ratio3x4.setAspectRatioY(4);
		ratio3x4.setResId(R.drawable.ic_photocut_3_4);
		AspectRatio ratio1x1 = new AspectRatio();
		ratio1x1.setName("1:1");
		ratio1x1.setAspectRatioX(1);
		ratio1x1.setAspectRatioY(1);
		ratio1x1.setResId(R.drawable.ic_photocut_1_1);
		AspectRatio ratio16x9 = new AspectRatio();
		ratio16x9.setName("16:9");
		ratio16x9.setAspectRatioX(16);
		ratio16x9.setAspectRatioY(9);
		ratio16x9.setResId(R.drawable.ic_photocut_16_9);
		AspectRatio ratio4x3 = new AspectRatio();
		ratio4x3.setName("4:3");
		ratio4x3.setAspectRatioX(4);
		ratio4x3.setAspectRatioY(3);
		ratio4x3.setResId(R.drawable.ic_photocut_4_3);
		AspectRatio ratio4x6 = new AspectRatio();
		ratio4x6.setName("4:6");
		ratio4x6.setAspectRatioX(4);
		ratio4x6.setAspectRatioY(6);
		ratio4x6.setResId(R.drawable.ic_photocut_4_6);
		AspectRatio ratio6x4 = new AspectRatio();
		ratio6x4.setName("6:4");
		ratio6x4.setAspectRatioX(6);
		ratio6x4.setAspectRatioY(4);
		ratio6x4.setResId(R.drawable.ic_photocut_6_4);
		AspectRatio ratio8x10 = new AspectRatio();
		ratio8x10.setName("8:10");
		ratio8x10.setAspectRatioX(8);
		ratio8x10.setAspectRatioY(10);
		ratio8x10.setResId(R.drawable.ic_photocut_8_10);
		AspectRatio ratio9x16 = new AspectRatio();
		ratio9x16.setName("9:16");
		ratio9x16.setAspectRatioX(9);
		ratio9x16.setAspectRatioY(16);
		ratio9x16.setResId(R.drawable.ic_photocut_9_16);
		AspectRatio ratio10x8 = new AspectRatio();
		ratio10x8.setName("10:8");
		ratio10x8.setAspectRatioX(10);
		ratio10x8.setAspectRatioY(8);
		ratio10x8.setResId(R.drawable.ic_photocut_10_8);
		// The index in this list is the position passed to select and getView: for example, 1:1
		// sits at 3 and 10:8 at 10.
		list.add(original);
		list.add(free);
		list.add(ratio3x4);
		list.add(ratio1x1);
		list.add(ratio16x9);
		list.add(ratio4x3);
		list.add(ratio4x6);
		list.add(ratio6x4);
		list.add(ratio8x10);
		list.add(ratio9x16);
		list.add(ratio10x8);
		return list;
	}

	/**
	 * After this call exactly one entry is selected. A position outside 0 to getCount()-1 throws
	 * IndexOutOfBoundsException after the flags are already cleared, which leaves none selected.
	 */
	public void select(int position) {
		for (AspectRatio ratio : mRatios) {
			ratio.setSelected(false);
		}
		mRatios.get(position).setSelected(true);
		// Makes the visible rows rebind, so the old highlight goes away and the new one appears.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mRatios.size();
	}

	@Override
	public Object getItem(int position) {
		return mRatios.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id; this is stable because the list is fixed at
		// construction.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		CropRatioViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_crop_ratio, group, false);
			holder = new CropRatioViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.item_crop_image);
			holder.name = (TextView) view.findViewById(R.id.item_crop_name);
			holder.container = (LinearLayout) view.findViewById(R.id.item_crop_container);
			view.setTag(holder);
		} else {
			holder = (CropRatioViewHolder) view.getTag();
		}
		AspectRatio ratio = mRatios.get(position);
		// Every bound field is set on each call, including the selected state, so a recycled row
		// never keeps the previous entry's icon, text or highlight.
		holder.image.setImageResource(ratio.getResId());
		holder.name.setText(ratio.getName());
		// The same flag goes to all three views. For example, after select(2) the 3:4 row has its
		// image, label and container selected, and every other row has none selected.
		if (ratio.isSelected()) {
			holder.image.setSelected(true);
			holder.name.setSelected(true);
			holder.container.setSelected(true);
		} else {
			holder.image.setSelected(false);
			holder.name.setSelected(false);
			holder.container.setSelected(false);
		}
		return view;
	}
}
