/*
 * Adapter for a sticker picker. The constructor chooses one of two fixed sets, 12 original or 13
 * emoji DrawableItems, each built from a pair of drawable ids. getView reuses row views through a
 * StickerViewHolder stored in the view's tag and loads each preview image through Picasso. Item
 * ids equal positions, since the list never changes after construction.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.bravavo.toprankapps.picart.model.DrawableItem;
import com.toprankapps.picartandroid.R;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<DrawableItem> stickers;

    /**
     * isOriginal picks the set once here, so getCount returns 12 for the original stickers and 13
     * for the emoji set.
     */
    public StickerAdapter(Context context, boolean isOriginal) {
        this.context = context;
        this.stickers = buildStickers(isOriginal);
    }

    /**
     * Each call returns a new list and leaves the adapter's own list untouched. The order of the
     * adds fixes the positions, so the _01 item is position 0.
     */
    public ArrayList<DrawableItem> buildStickers(boolean isOriginal) {
        ArrayList<DrawableItem> sticker = new ArrayList<DrawableItem>();
        if(isOriginal) {
            ///OriginalStickers//
            sticker.add(new DrawableItem(R.drawable.ic_sticker_original_big_01, R.drawable.ic_sticker_original_preview_01));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_original_big_02, R.drawable.ic_sticker_original_preview_02));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_original_big_03, R.drawable.ic_sticker_original_preview_03));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_original_big_04, R.drawable.ic_sticker_original_preview_04));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_original_big_05, R.drawable.ic_sticker_original_preview_05));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_original_big_06, R.drawable.ic_sticker_original_preview_06));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_original_big_07, R.drawable.ic_sticker_original_preview_07));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_original_big_08, R.drawable.ic_sticker_original_preview_08));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_original_big_09, R.drawable.ic_sticker_original_preview_09));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_original_big_10, R.drawable.ic_sticker_original_preview_10));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_original_big_11, R.drawable.ic_sticker_original_preview_11));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_original_big_12, R.drawable.ic_sticker_original_preview_12));
        }else{
            ///EmojiStickers///
            sticker.add(new DrawableItem(R.drawable.ic_sticker_emoji_big_01, R.drawable.ic_sticker_emoji_preview_01));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_emoji_big_02, R.drawable.ic_sticker_emoji_preview_02));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_emoji_big_03, R.drawable.ic_sticker_emoji_preview_03));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_emoji_big_04, R.drawable.ic_sticker_emoji_preview_04));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_emoji_big_05, R.drawable.ic_sticker_emoji_preview_05));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_emoji_big_06, R.drawable.ic_sticker_emoji_preview_06));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_emoji_big_07, R.drawable.ic_sticker_emoji_preview_07));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_emoji_big_08, R.drawable.ic_sticker_emoji_preview_08));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_emoji_big_09, R.drawable.ic_sticker_emoji_preview_09));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_emoji_big_10, R.drawable.ic_sticker_emoji_preview_10));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_emoji_big_11, R.drawable.ic_sticker_emoji_preview_11));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_emoji_big_12, R.drawable.ic_sticker_emoji_preview_12));
            sticker.add(new DrawableItem(R.drawable.ic_sticker_emoji_big_13, R.drawable.ic_sticker_emoji_preview_13));
        }
        return sticker;
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public Object getItem(int i) {
        // An index outside 0 to getCount()-1 throws IndexOutOfBoundsException from ArrayList.
        // Callers get a DrawableItem typed as Object and must cast it.
        return stickers.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position works as the id because the list is fixed for the adapter's lifetime.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        StickerViewHolder holder;

        if(view == null) {
            // The parent is passed only so its layout params apply. attachToRoot is false because
            // the AdapterView adds the returned view itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_sticker, viewGroup, false);
            holder = new StickerViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.item_sticker_image);
            view.setTag(holder);
        } else {
            // A recycled view carries the holder set when it was inflated, so findViewById runs
            // only once per row view.
            holder = (StickerViewHolder) view.getTag();
        }

        DrawableItem item = stickers.get(i);
        // The preview is loaded through Picasso rather than decoded here, so getView does no bitmap
        // decoding on the UI thread; the dimension resource is passed for both sides so each cell
        // is square.
        Picasso.with(context).load(item.getPreviewId()).resizeDimen(R.dimen.sticker_size, R.dimen.sticker_size).centerCrop().into(holder.image);

        return view;
    }
}
