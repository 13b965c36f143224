/*
 * Supplies the thumbnails for one frame category. The constructor takes a FrameType, and
 * loadFrames builds that category's fixed list of Frame objects, each made from a preview drawable
 * and, in most cases, eight further resource ids. getView shows only the preview, loaded by
 * Picasso into a recycled item_sticker row, while callers get the whole Frame through getItem. The
 * list is built once, so positions and counts stay fixed for the adapter's life.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.toprankapps.picartandroid.R;
import com.bravavo.toprankapps.picart.model.Frame;
import com.bravavo.toprankapps.picart.model.FrameType;

import java.util.ArrayList;

public class FrameAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Built once in the constructor; getItem and getView index it directly, so a position past
	 * getCount() - 1 throws IndexOutOfBoundsException.
	 */
	private ArrayList<Frame> frames;

	public FrameAdapter(Context context, FrameType frameType) {
		this.context = context;
		frames = loadFrames(frameType);
	}

	/**
	 * Returns a new list on each call without replacing the frames field. The FrameType is
	 * compared with ==, so only the four listed categories produce entries, and any other value or
	 * null yields an empty list and a getCount() of 0. CLASSIC gives 13 entries, and RETRO, LOVELY
	 * and FESTIVAL give 5 each.
	 */
	public ArrayList<Frame> loadFrames(FrameType frameType) {
		ArrayList<Frame> frames = new ArrayList<Frame>();
		
		
		if (frameType == FrameType.CLASSIC) {
			
			// The only entry built with the one-argument Frame constructor. Because it takes
			// position 0, each numbered classic frame sits at the position matching its number, so
			// frame_original_09 is at position 9 and frame_original_12 at 12.
			frames.add(new Frame(R.drawable.btn_frame_classic_original_normal));
			// Nine-argument form: the preview first, then resources named for the left, top, right
			// and bottom edges, then the left-top, left-bottom, right-top and right-bottom
			// corners. Most entries below pass their resources in this same order.
			frames.add(new Frame(R.drawable.frame_original_01_preview,
					R.drawable.frame_original_01_left_y,
					R.drawable.frame_original_01_top_x,
					R.drawable.frame_original_01_right_y,
					R.drawable.frame_original_01_bottom_x,
					R.drawable.frame_original_01_left_top,
					R.drawable.frame_original_01_left_bottom,
					R.drawable.frame_original_01_right_top,
					R.drawable.frame_original_01_right_bottom));
			frames.add(new Frame(R.drawable.frame_original_02_preview,
					R.drawable.frame_original_02_left_y,
					R.drawable.frame_original_02_top_x,
					R.drawable.frame_original_02_right_y,
					R.drawable.frame_original_02_bottom_x,
					R.drawable.frame_original_02_left_top,
					R.drawable.frame_original_02_left_bottom,
					R.drawable.frame_original_02_right_top,
					R.drawable.frame_original_02_right_bottom));
			// Only the preview and the second argument are resources here; the other seven are 0,
			// which Android never assigns as a resource id, and setLeftRight(true) is set before
			// the frame is added.
			Frame frame3 = new Frame(R.drawable.frame_original_03_preview,
					R.drawable.frame_original_03, 0, 0, 0, 0, 0, 0, 0);
			frame3.setLeftRight(true);
			frames.add(frame3);
			frames.add(new Frame(R.drawable.frame_original_04_preview,
					R.drawable.frame_original_04_left_y,
					R.drawable.frame_original_04_top_x,
					R.drawable.frame_original_04_right_y,
					R.drawable.frame_original_04_bottom_x,
					R.drawable.frame_original_04_left_top,
					R.drawable.frame_original_04_left_bottom,
					R.drawable.frame_original_04_right_top,
					R.drawable.frame_original_04_right_bottom));
			frames.add(new Frame(R.drawable.frame_original_05_preview,
					R.drawable.frame_original_05_left_y,
					R.drawable.frame_original_05_top_x,
					R.drawable.frame_original_05_right_y,
					R.drawable.frame_original_05_bottom_x,
					R.drawable.frame_original_05_left_top,
					R.drawable.frame_original_05_left_bottom,
					R.drawable.frame_original_05_right_top,
					R.drawable.frame_original_05_right_bottom));
			frames.add(new Frame(R.drawable.frame_original_06_preview,
					R.drawable.frame_original_06_left_y,
					R.drawable.frame_original_06_top_x,
					R.drawable.frame_original_06_right_y,
					R.drawable.frame_original_06_bottom_x,
					R.drawable.frame_original_06_left_top,
					R.drawable.frame_original_06_left_bottom,
					R.drawable.frame_original_06_right_top,
					R.drawable.frame_original_06_right_bottom));
			frames.add(new Frame(R.drawable.frame_original_07_preview,
					R.drawable.frame_original_07_left_y,
					R.drawable.frame_original_07_top_x,
					R.drawable.frame_original_07_right_y,
					R.drawable.frame_original_07_bottom_x,
					R.drawable.frame_original_07_left_top,
					R.drawable.frame_original_07_left_bottom,
					R.drawable.frame_original_07_right_top,
					R.drawable.frame_original_07_right_bottom));
			frames.add(new Frame(R.drawable.frame_original_08_preview,
					R.drawable.frame_original_08_left_y,
					R.drawable.frame_original_08_top_x,
					R.drawable.frame_original_08_right_y,
					R.drawable.frame_original_08_bottom_x,
					R.drawable.frame_original_08_left_top,
					R.drawable.frame_original_08_left_bottom,
					R.drawable.frame_original_08_right_top,
					R.drawable.frame_original_08_right_bottom));
			// Same shape as frame3, but the single resource goes in the third slot and
			// setTopDown(true) is set instead of setLeftRight.
			Frame frame9 = new Frame(R.drawable.frame_original_09_preview, 0,
					R.drawable.frame_original_09, 0, 0, 0, 0, 0, 0);
			frame9.setTopDown(true);
			frames.add(frame9);
			// Same shape as frame3: a resource in the second slot only, plus setLeftRight(true).
			Frame frame10 = new Frame(R.drawable.frame_original_10_preview,
					R.drawable.frame_original_10, 0, 0, 0, 0, 0, 0, 0);
			frame10.setLeftRight(true);
			frames.add(frame10);
			frames.add(new Frame(R.drawable.frame_original_11_preview,
					R.drawable.frame_original_11_left,
					R.drawable.frame_original_11_top,
					R.drawable.frame_original_11_right,
					R.drawable.frame_original_11_bottom,
					R.drawable.frame_original_11_left_top,
					R.drawable.frame_original_11_left_bottom,
					R.drawable.frame_original_11_right_top,
					R.drawable.frame_original_11_right_bottom));
			Frame frame12 = new Frame(R.drawable.frame_original_12_preview,
					R.drawable.frame_original_12_left,
					R.drawable.frame_original_12_top,
					R.drawable.frame_original_12_right,
					R.drawable.frame_original_12_bottom,
					R.drawable.frame_original_12_left_top,
					R.drawable.frame_original_12_left_bottom,
					R.drawable.frame_original_12_right_top,
					R.drawable.frame_original_12_right_bottom);
			// frame12 gets two resources beyond its nine constructor arguments, through
			// setRightMargin and setBottomMargin.
			frame12.setRightMargin(R.drawable.frame_original_12_material);
			frame12.setBottomMargin(R.drawable.frame_original_12_material02);
			frames.add(frame12);

		} else if (frameType == FrameType.RETRO) {
			// Five entries at positions 0 to 4, all in the nine-argument form with no setters
			// called afterwards.
			frames.add(new Frame(R.drawable.frame_retro_01_preview,
					R.drawable.frame_retro_01_left_y,
					R.drawable.frame_retro_01_top_x,
					R.drawable.frame_retro_01_right_y,
					R.drawable.frame_retro_01_bottom_x,
					R.drawable.frame_retro_01_left_top,
					R.drawable.frame_retro_01_left_bottom,
					R.drawable.frame_retro_01_right_top,
					R.drawable.frame_retro_01_right_bottom));
			frames.add(new Frame(R.drawable.frame_retro_02_preview,
					R.drawable.frame_retro_02_left_y,
					R.drawable.frame_retro_02_top_x,
					R.drawable.frame_retro_02_right_y,
					R.drawable.frame_retro_02_bottom_x,
					R.drawable.frame_retro_02_left_top,
					R.drawable.frame_retro_02_left_bottom,
					R.drawable.frame_retro_02_right_top,
					R.drawable.frame_retro_02_right_bottom));
			frames.add(new Frame(R.drawable.frame_retro_03_preview,
					R.drawable.frame_retro_03_left_y,
					R.drawable.frame_retro_03_top_x,
					R.drawable.frame_retro_03_left_y,
					R.drawable.frame_retro_03_top_x,
					R.drawable.frame_retro_03_left_top,
					R.drawable.frame_retro_03_left_bottom,
					R.drawable.frame_retro_03_right_top,
					R.drawable.frame_retro_03_right_bottom));
			frames.add(new Frame(R.drawable.frame_retro_04_preview,
					R.drawable.frame_retro_04_left_y,
					R.drawable.frame_retro_04_top_x,
					R.drawable.frame_retro_04_right_y,
					R.drawable.frame_retro_04_bottom_x,
					R.drawable.frame_retro_04_left_top,
					R.drawable.frame_retro_04_left_bottom,
					R.drawable.frame_retro_04_right_top,
					R.drawable.frame_retro_04_right_bottom));
			frames.add(new Frame(R.drawable.frame_retro_05_preview,
					R.drawable.frame_retro_05_left_y,
					R.drawable.frame_retro_05_top_x,
					R.drawable.frame_retro_05_right_y,
					R.drawable.frame_retro_05_bottom_x,
					R.drawable.frame_retro_05_left_top,
					R.drawable.frame_retro_05_left_bottom,
					R.drawable.frame_retro_05_right_top,
					R.drawable.frame_retro_05_right_bottom));
		} else if (frameType == FrameType.LOVELY) {
			// Five entries at positions 0 to 4, each passing its resources in the standard edge
			// and corner order.
			frames.add(new Frame(R.drawable.frame_lovely_01_preview,
					R.drawable.frame_lovely_01_left_y,
					R.drawable.frame_lovely_01_top_x,
					R.drawable.frame_lovely_01_right_y,
					R.drawable.frame_lovely_01_bottom_x,
					R.drawable.frame_lovely_01_left_top,
					R.drawable.frame_lovely_01_left_bottom,
					R.drawable.frame_lovely_01_right_top,
					R.drawable.frame_lovely_01_right_bottom));
			frames.add(new Frame(R.drawable.frame_lovely_02_preview,
					R.drawable.frame_lovely_02_left_y,
					R.drawable.frame_lovely_02_top_x,
					R.drawable.frame_lovely_02_right_y,
					R.drawable.frame_lovely_02_bottom_x,
					R.drawable.frame_lovely_02_left_top,
					R.drawable.frame_lovely_02_left_bottom,
					R.drawable.frame_lovely_02_right_top,
					R.drawable.frame_lovely_02_right_bottom));
			frames.add(new Frame(R.drawable.frame_lovely_03_preview,
					R.drawable.frame_lovely_03_left_y,
					R.drawable.frame_lovely_03_top_x,
					R.drawable.frame_lovely_03_right_y,
					R.drawable.frame_lovely_03_bottom_x,
					R.drawable.frame_lovely_03_left_top,
					R.drawable.frame_lovely_03_left_bottom,
					R.drawable.frame_lovely_03_right_top,
					R.drawable.frame_lovely_03_right_bottom));
			frames.add(new Frame(R.drawable.frame_lovely_04_preview,
					R.drawable.frame_lovely_04_left_y,
					R.drawable.frame_lovely_04_top_x,
					R.drawable.frame_lovely_04_right_y,
					R.drawable.frame_lovely_04_bottom_x,
					R.drawable.frame_lovely_04_left_top,
					R.drawable.frame_lovely_04_left_bottom,
					R.drawable.frame_lovely_04_right_top,
					R.drawable.frame_lovely_04_right_bottom));
			frames.add(new Frame(R.drawable.frame_lovely_05_preview,
					R.drawable.frame_lovely_05_left_y,
					R.drawable.frame_lovely_05_top_x,
					R.drawable.frame_lovely_05_right_y,
					R.drawable.frame_lovely_05_bottom_x,
					R.drawable.frame_lovely_05_left_top,
					R.drawable.frame_lovely_05_left_bottom,
					R.drawable.frame_lovely_05_right_top,
					R.drawable.frame_lovely_05_right_bottom));
		} else if (frameType == FrameType.FESTIVAL) {
			frames.add(new Frame(R.drawable.frame_festival_01_preview,
					R.drawable.frame_festival_01_left_y,
					R.drawable.frame_festival_01_top_x,
					R.drawable.frame_festival_01_right_y,
					R.drawable.frame_festival_01_bottom_x,
					R.drawable.frame_festival_01_left_top,
					R.drawable.frame_festival_01_left_bottom,
					R.drawable.frame_festival_01_right_top,
					R.drawable.frame_festival_01_right_bottom));
			frames.add(new Frame(R.drawable.frame_festival_02_preview,
					R.drawable.fream_festival_02_left_y,
					R.drawable.fream_festival_02_top_x,
					R.drawable.fream_festival_02_right_y,
					R.drawable.fream_festival_02_bottom_x,
					R.drawable.fream_festival_02_left_top,
					R.drawable.fream_festival_02_left_bottom,
					R.drawable.fream_festival_02_right_top,
					R.drawable.fream_festival_02_right_bottom));
			Frame frame3 = new Frame(R.drawable.frame_festival_03_preview,
					R.drawable.fream_festival_03_left_y,
					R.drawable.fream_festival_03_top_x,
					R.drawable.fream_festival_03_left_y,
					R.drawable.fream_festival_03_top_x,
					R.drawable.fream_festival_03_left_top,
					R.drawable.fream_festival_03_left_bottom,
					R.drawable.fream_festival_03_right_top,
					R.drawable.fream_festival_03_right_bottom);
			// frame3 and frame4 each get two label resources through setLeftMargin and
			// setTopMargin and are marked shadowed, which no other entry in these lists is.
			frame3.setLeftMargin(R.drawable.fream_festival_03_top_label);
			frame3.setShadowed(true);
			frame3.setTopMargin(R.drawable.fream_festival_03_bottom_label);
			frames.add(frame3);
			Frame frame4 = new Frame(R.drawable.frame_festival_04_preview,
					R.drawable.fream_festival_04_left_y,
					R.drawable.fream_festival_04_top_x,
					R.drawable.fream_festival_04_right_y,
					R.drawable.fream_festival_04_bottom_x,
					R.drawable.fream_festival_04_left_top,
					R.drawable.fream_festival_04_left_bottom,
					R.drawable.fream_festival_04_right_top,
					R.drawable.fream_festival_04_right_bottom);
			frame4.setLeftMargin(R.drawable.fream_festival_04_top_label);
			frame4.setTopMargin(R.drawable.fream_festival_04_bottom_label);
			frame4.setShadowed(true);
			frames.add(frame4);
			frames.add(new Frame(R.drawable.frame_festival_05_preview,
					R.drawable.fream_festival_05_right_y,
					R.drawable.fream_festival_05_top_x,
					R.drawable.fream_festival_05_left_y,
					R.drawable.fream_festival_05_bottom_x,
					R.drawable.fream_festival_05_left_top,
					R.drawable.fream_festival_05_left_bottom,
					R.drawable.fream_festival_05_right_top,
					R.drawable.fream_festival_05_right_bottom));
		}
		return frames;
	}

	@Override
	public int getCount() {
		return frames.size();
	}

	@Override
	public Object getItem(int position) {
		return frames.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, which stays consistent because the list never changes
		// after construction.
		return position;
	}

	/**
	 * Shares the item_sticker layout and StickerViewHolder with sticker lists; the preview is
	 * loaded through Picasso with a width and height of R.dimen.sticker_size.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StickerViewHolder holder;
		// A null convertView means no row is available for reuse, so the layout is inflated and
		// its image view is looked up once and stored in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_sticker, parent, false);
			holder = new StickerViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.item_sticker_image);
			convertView.setTag(holder);
		} else {
			holder = (StickerViewHolder) convertView.getTag();
		}
		Frame frame = frames.get(position);
		// centerCrop needs the resize before it, since Picasso rejects centerCrop without a target
		// size. Calling into on a recycled ImageView cancels any earlier request for that view, so
		// a slow load for a previous position does not overwrite this preview.
		Picasso.with(context)
				.load(frame.getResId())
				.resizeDimen(R.dimen.sticker_size, R.dimen.sticker_size).centerCrop()
				.into(holder.image);
		return convertView;
	}
}
