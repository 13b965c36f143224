/*
 * Runnable posted to an ImageView by ImageLoadTask; it sets the filtered bitmap on that view's UI
 * thread.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.graphics.Bitmap;

class BitmapSetTask implements Runnable {
    final ImageLoadTask task;
    final Bitmap bitmap;

    @Override
    public void run()
    {
        task.imageView.setImageBitmap(bitmap);
    }

    BitmapSetTask(ImageLoadTask imageLoadTask, Bitmap bitmap)
    {
        task = imageLoadTask;
        this.bitmap = bitmap;
    }
}
