/*
 * Supplies album rows to a list or grid view. Each row shows the album's name and a square,
 * center-cropped cover that Picasso loads from the album's file path. An inflated row is reused
 * through an AlbumViewHolder kept in the view's tag.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bravavo.toprankapps.picart.model.Album;
import com.toprankapps.picartandroid.R;

import java.io.File;
import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Held by reference, not copied, so a caller that changes this list must call
	 * notifyDataSetChanged.
	 */
	private ArrayList<Album> mAlbums;

	public AlbumAdapter(Context mContext, ArrayList<Album> mAlbums) {
		this.mContext = mContext;
		this.mAlbums = mAlbums;
	}

	@Override
	public int getCount() {
		return mAlbums.size();
	}

	@Override
	public Object getItem(int position) {
		return mAlbums.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		AlbumViewHolder holder;
		// A null view means there is no row to recycle, so the layout is inflated once and its
		// child views are looked up and cached in the tag; later calls only read the tag.
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_album, group, false);
			holder = new AlbumViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.item_album_image);
			holder.name = (TextView) view.findViewById(R.id.item_album_name);
			view.setTag(holder);
		} else {
			holder = (AlbumViewHolder) view.getTag();
		}
		Album album = mAlbums.get(position);
		// With no cover path a recycled row drops the previous album's picture and shows the
		// default image.
		if (album.getData() != null) {
			Picasso.with(mContext).load(new File(album.getData())).resizeDimen(R.dimen.head_photo_size, R.dimen.head_photo_size).placeholder(R.drawable.ic_default).centerCrop()
					.into(holder.image);
		} else {
			Picasso.with(mContext).cancelRequest(holder.image);
			holder.image.setImageResource(R.drawable.ic_default);
		}
		holder.name.setText(album.getName());
		return view;
	}
}
