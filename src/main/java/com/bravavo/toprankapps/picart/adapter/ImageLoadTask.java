/*
 * Builds one shop item's preview image. The task decodes the item's drawable resource, wraps it in
 * a PixelImage, applies the item's filter and processes it. The resulting bitmap is posted to the
 * target view through BitmapSetTask, so the view is only touched from its UI thread.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.filter.PixelImage;
import com.bravavo.toprankapps.picart.model.EffectItem;

class ImageLoadTask implements Runnable {
    final ShopAdapter adapter;
    final EffectItem item;
    final ImageView imageView;

    @Override
    public void run()
    {
        PixelImage pixelImage = null;
        try
        {
            pixelImage = new PixelImage(BitmapFactory.decodeResource(adapter.mContext.getResources(), item.getImageResId()));
            pixelImage = item.getImageFilter().apply(pixelImage);
            pixelImage.process();
            Bitmap bitmap = pixelImage.getBitmap();
            imageView.post(new BitmapSetTask(this, bitmap));
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // pixelImage is still null if decoding or the constructor threw. Otherwise its bitmap
            // is recycled and the reference dropped, so a failed render frees the decoded pixels.
            if (pixelImage != null && !pixelImage.bitmap.isRecycled())
            {
                pixelImage.bitmap.recycle();
                pixelImage.bitmap = null;
            }
        }
    }

    ImageLoadTask(ShopAdapter shopAdapter, EffectItem effectItem, ImageView imageView)
    {
        adapter = shopAdapter;
        item = effectItem;
        this.imageView = imageView;
    }
}
