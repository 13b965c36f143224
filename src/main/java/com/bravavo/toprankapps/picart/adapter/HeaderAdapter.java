/*
 * Supplies a strip of photo thumbnails, each row being a single image that Picasso loads from the
 * photo's file path. The image is resized to a square and center-cropped, with a default image
 * shown while it loads. Rows are reused through a HeaderViewHolder kept in the view's tag.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.bravavo.toprankapps.picart.model.Photo;
import com.toprankapps.picartandroid.R;

import java.io.File;
import java.util.ArrayList;

public class HeaderAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Kept by reference, so a caller that changes this list must call notifyDataSetChanged.
	 */
	private ArrayList<Photo> mPhotos;

	public HeaderAdapter(Context mContext, ArrayList<Photo> mPhotos) {
		this.mContext = mContext;
		this.mPhotos = mPhotos;
	}

	@Override
	public int getCount() {
		return mPhotos.size();
	}

	@Override
	public Object getItem(int position) {
		return mPhotos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		HeaderViewHolder holder;
		// Inflates and caches only when no row is offered for reuse; otherwise the holder comes
		// from the tag.
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_header, group, false);
			holder = new HeaderViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.item_head);
			view.setTag(holder);
		} else {
			holder = (HeaderViewHolder) view.getTag();
		}
		Photo photo = mPhotos.get(position);
		// With a null path a recycled row drops its earlier photo and shows the default image.
		if (photo.getData() != null) {
			Picasso.with(mContext).load(new File(photo.getData())).resizeDimen(R.dimen.head_photo_size, R.dimen.head_photo_size).placeholder(R.drawable.ic_default).centerCrop()
					.into(holder.image);
		} else {
			Picasso.with(mContext).cancelRequest(holder.image);
			holder.image.setImageResource(R.drawable.ic_default);
		}
		return view;
	}
}
