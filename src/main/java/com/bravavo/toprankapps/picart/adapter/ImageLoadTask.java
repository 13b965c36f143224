package com.bravavo.toprankapps.picart.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.filter.PixelImage;
import com.bravavo.toprankapps.picart.model.EffectItem;

/**
 * Runnable that decodes an effect's sample image, runs the item's filter on it and hands the
 * result to the view; run() touches no view itself and posts the bitmap instead.
 */
class ImageLoadTask implements Runnable {
    final ShopAdapter adapter;
    final EffectItem item;
    final ImageView imageView;

    @Override
    public void run()
    {
        PixelImage pixelimage = null;
        try
        {
            pixelimage = new PixelImage(BitmapFactory.decodeResource(adapter.mContext.getResources(), item.getImageResId()));
            pixelimage = item.getImageFilter().apply(pixelimage);
            pixelimage.process();
            Bitmap bitmap = pixelimage.getBitmap();
            // Views may only be changed on the UI thread, so the bitmap is posted through the
            // view.
            imageView.post(new BitmapSetTask(this, bitmap));
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // On failure the partly built image is recycled so its pixel memory is freed; the
            // isRecycled check keeps it from being recycled twice.
            if (pixelimage != null && !pixelimage.bitmap.isRecycled())
            {
                pixelimage.bitmap.recycle();
                pixelimage.bitmap = null;
            }
        }
    }

    ImageLoadTask(ShopAdapter shopadapter, EffectItem effectitem, ImageView imageview)
    {
        adapter = shopadapter;
        item = effectitem;
        imageView = imageview;
    }
}
