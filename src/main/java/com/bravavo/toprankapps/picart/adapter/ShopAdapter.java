/*
 * Shows shop items with an image, title and price. Each row switches between a buy area and a
 * bought overlay according to the item's purchase flag. An EffectItem first shows its bundled
 * image resource, then starts an ImageLoadTask on a new thread, passing the adapter, the item and
 * the image view.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravavo.toprankapps.picart.model.EffectItem;
import com.bravavo.toprankapps.picart.model.ShopItem;
import com.toprankapps.picartandroid.R;

import java.util.ArrayList;

public class ShopAdapter extends BaseAdapter {
	/**
	 * Package-private rather than private, so other code in this package can reach it.
	 */
	Context mContext;
	/**
	 * The wildcard type accepts a list of any ShopItem subtype; the adapter only reads from it.
	 */
	private ArrayList<? extends ShopItem> mItems;

	public ShopAdapter(Context mContext, ArrayList<? extends ShopItem> mItems) {
		this.mContext = mContext;
		this.mItems = mItems;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		ItemViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(this.mContext).inflate(R.layout.item_shop, group, false);
			holder = new ItemViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.shop_item_image);
			holder.cover = view.findViewById(R.id.shop_item_cover);
			holder.bought = (ImageView) view.findViewById(R.id.shop_item_bought);
			holder.bottom = (RelativeLayout) view.findViewById(R.id.shop_item_bottom);
			holder.title = (TextView) view.findViewById(R.id.shop_item_title);
			holder.price = (TextView) view.findViewById(R.id.shop_item_price);
			view.setTag(holder);
		} else {
			holder = (ItemViewHolder) view.getTag();
		}
		ShopItem item = mItems.get(position);
		if (item instanceof EffectItem) {
			EffectItem onlineItem = (EffectItem) item;
			// Set before the task starts, so a reused row at once drops the previous item's
			// picture.
			holder.image.setImageResource(item.getImageResId());
			ImageView imageView = holder.image;
			// The item's image is loaded on a background thread
			new Thread(new ImageLoadTask(this, onlineItem, imageView)).start();
		} else {
			holder.image.setImageResource(item.getImageResId());
		}
		holder.title.setText(item.getName());
		holder.price.setText(item.getPrice());
		// Visibility 8 is View.GONE, so a purchased item's price area takes no space while its
		// cover and bought mark show; an unpurchased item gets the reverse.
		if (item.isPurchased()) {
			holder.bottom.setVisibility(8);
			holder.cover.setVisibility(0);
			holder.bought.setVisibility(0);
		} else {
			holder.bottom.setVisibility(0);
			holder.cover.setVisibility(8);
			holder.bought.setVisibility(8);
		}
		return view;
	}
}
