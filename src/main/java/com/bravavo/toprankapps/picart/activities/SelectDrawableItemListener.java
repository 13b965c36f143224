/*
 * Sticker grid click: looks up the tapped position in the list the adapter builds for the flagged
 * page, loads that item's drawable resource and adds it as a new sticker, then lets the activity
 * show its delete tip. The list is rebuilt from isFirstPage on every click, so the flag must match
 * the page the grid's own items came from, or a position would pick another sticker.
 */
package com.bravavo.toprankapps.picart.activities;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import com.bravavo.toprankapps.picart.adapter.StickerAdapter;
import com.bravavo.toprankapps.picart.model.DrawableItem;

class SelectDrawableItemListener implements AdapterView.OnItemClickListener {
    final EditActivity activity;
    final StickerAdapter adapter;
    final boolean isFirstPage;

    SelectDrawableItemListener(EditActivity editActivity, StickerAdapter stickerAdapter, boolean isFirstPage) {
        this.activity = editActivity;
        this.adapter = stickerAdapter;
        this.isFirstPage = isFirstPage;
    }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Drawable drawable = activity.getResources().getDrawable(((DrawableItem) adapter.buildStickers(isFirstPage).get(position)).getResourceId());
            activity.stickersView.addSticker(activity, drawable);
            activity.showDeleteTipOnce();
        }
    }
