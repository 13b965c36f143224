package com.bravavo.toprankapps.picart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravavo.toprankapps.picart.model.CropRatio;
import com.toprankapps.picartandroid.R;

import java.util.ArrayList;

public class CropRatioAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<CropRatio> mRatios;

	public CropRatioAdapter(Context mContext) {
		this.mContext = mContext;
		// The list is built before the first getView, and "Original" starts out selected.
		mRatios = createRatios();
	}

	/**
	 * Order is the display order. "Original" and "Free" never set a width or height, so whatever
	 * defaults CropRatio gives are kept. Portrait ratios put the smaller number first, so 3:4 has
	 * width 3 and height 4.
	 */
	public ArrayList<CropRatio> createRatios() {
		ArrayList<CropRatio> list = new ArrayList<>();
		CropRatio original = new CropRatio();
		original.setName(mContext.getString(R.string.ratio_adapter_original));
		original.setIconRes(R.drawable.none);
		original.setSelected(true);
		CropRatio free = new CropRatio();
		free.setName(mContext.getString(R.string.ratio_adapter_free));
		free.setIconRes(R.drawable.none);
		CropRatio ratio3x4 = new CropRatio();
		ratio3x4.setName("3:4");
		ratio3x4.setWidth(3);
		ratio3x4.setHeight(4);
		ratio3x4.setIconRes(R.drawable.ic_photocut_3_4);
		CropRatio ratio1x1 = new CropRatio();
		ratio1x1.setName("1:1");
		ratio1x1.setWidth(1);
		ratio1x1.setHeight(1);
		ratio1x1.setIconRes(R.drawable.ic_photocut_1_1);
		CropRatio ratio16x9 = new CropRatio();
		ratio16x9.setName("16:9");
		ratio16x9.setWidth(16);
		ratio16x9.setHeight(9);
		ratio16x9.setIconRes(R.drawable.ic_photocut_16_9);
		CropRatio ratio4x3 = new CropRatio();
		ratio4x3.setName("4:3");
		ratio4x3.setWidth(4);
		ratio4x3.setHeight(3);
		ratio4x3.setIconRes(R.drawable.ic_photocut_4_3);
		CropRatio ratio4x6 = new CropRatio();
		ratio4x6.setName("4:6");
		ratio4x6.setWidth(4);
		ratio4x6.setHeight(6);
		ratio4x6.setIconRes(R.drawable.ic_photocut_4_6);
		CropRatio ratio6x4 = new CropRatio();
		ratio6x4.setName("6:4");
		ratio6x4.setWidth(6);
		ratio6x4.setHeight(4);
		ratio6x4.setIconRes(R.drawable.ic_photocut_6_4);
		CropRatio ratio8x10 = new CropRatio();
		ratio8x10.setName("8:10");
		ratio8x10.setWidth(8);
		ratio8x10.setHeight(10);
		ratio8x10.setIconRes(R.drawable.ic_photocut_8_10);
		CropRatio ratio9x16 = new CropRatio();
		ratio9x16.setName("9:16");
		ratio9x16.setWidth(9);
		ratio9x16.setHeight(16);
		ratio9x16.setIconRes(R.drawable.ic_photocut_9_16);
		CropRatio ratio10x8 = new CropRatio();
		ratio10x8.setName("10:8");
		ratio10x8.setWidth(10);
		ratio10x8.setHeight(8);
		ratio10x8.setIconRes(R.drawable.ic_photocut_10_8);
		// Items are added only after all are built, so display order follows these add calls, not
		// the order of building.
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
	 * Clears all items, then marks one, so exactly one stays selected. An invalid position throws
	 * after the clearing.
	 */
	public void select(int position) {
		for (CropRatio ratio : mRatios) {
			ratio.setSelected(false);
		}
		mRatios.get(position).setSelected(true);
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
		CropRatio ratio = mRatios.get(position);
		holder.image.setImageResource(ratio.getIconRes());
		holder.name.setText(ratio.getName());
		// The selected state goes to the image, the name and the container alike, so that
		// state-dependent drawables on all three agree.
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
