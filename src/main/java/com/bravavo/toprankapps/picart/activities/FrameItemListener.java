/*
 * Previews a frame when one is tapped: the result goes into frameView and previewBitmap, where
 * EditCommitImageListener keeps it and EditRestoreImageListener discards it.
 */
package com.bravavo.toprankapps.picart.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.bravavo.toprankapps.picart.adapter.FrameAdapter;
import com.bravavo.toprankapps.picart.model.Frame;
import com.bravavo.toprankapps.picart.model.FrameType;
import com.bravavo.toprankapps.picart.util.CollageRenderer;
import com.toprankapps.picartandroid.R;

class FrameItemListener implements AdapterView.OnItemClickListener {
    final EditActivity activity;
    final FrameType style;
    final FrameAdapter adapter;

    FrameItemListener(EditActivity activity, FrameType style, FrameAdapter adapter) {
        this.activity = activity;
        this.style = style;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Bitmap bitmap;
        // In the CLASSIC style the first item shows the none drawable instead of a rendered frame,
        // and that bitmap becomes the preview like any other.
        if (this.style == FrameType.CLASSIC && position == 0) {
            bitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.none);
            this.activity.frameView.setImageBitmap(bitmap);
        } else {
            // The frame is drawn over baseBitmap, so it includes an effect only after that effect
            // was confirmed through ApplyImageClickListener. The position indexes the list
            // loadFrames returns for this style.
            bitmap = CollageRenderer.drawFrame(this.activity, this.activity.baseBitmap, (Frame) this.adapter.loadFrames(this.style).get(position));
            this.activity.frameView.setImageBitmap(bitmap);
        }

        this.activity.previewBitmap = bitmap;
    }
}
