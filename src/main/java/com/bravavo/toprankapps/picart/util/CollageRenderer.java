/*
 * Builds a border overlay for a photo: drawFrame makes a blank ARGB bitmap the size of the input
 * and paints frame pieces decoded from drawable resources onto it, using the photo only for its
 * size. The Frame picks one of three layouts: one tile repeated down both sides, one tile repeated
 * across top and bottom, or four corners, four edge tiles and up to four extra pieces. Every piece
 * is decoded through loadResourceBitmap, which shares one static sample size, so the first piece
 * loaded after a reset fixes the downscale for the rest of that frame.
 */
package com.bravavo.toprankapps.picart.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bravavo.toprankapps.picart.model.Frame;

public class CollageRenderer {

    // shared so all pieces of one frame decode at the same scale
    private static int sampleSize = 0;

    /**
     * Returns null for resource id 0, so optional pieces can be skipped; a piece aims for about a
     * fifteenth of the photo's shorter side.
     */
    private static Bitmap loadResourceBitmap(Context ctx, int resId, int bgSize){
        Bitmap res = null;
        if (resId == 0)
            return res;
        int maxSize = bgSize / 15;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only width and height, so the scale is chosen before any pixels
        // are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(ctx.getResources(), resId, options);

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;

        // With bgSize 900, maxSize is 60, and a 240x180 piece gives min(4, 3) = 3, which the
        // decoder rounds down to 2. A result of 0 decodes at full size and leaves the field at 0,
        // so the next piece computes its own.
        if (sampleSize == 0) {
            sampleSize = Math.min(imageWidth / maxSize, imageHeight / maxSize);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPurgeable = true;
        res = BitmapFactory.decodeResource(ctx.getResources(), resId, options);
        return res;
    }

    public static Bitmap drawFrame(Context ctx, Bitmap b, Frame frame){
        int mWidth = b.getWidth();
        int mHeight = b.getHeight();

        // bgSize is the shorter side: a 1200x900 photo gives 900.
        int bgSize;
        if (mWidth > mHeight) {
            bgSize = mHeight;
        } else {
            bgSize = mWidth;
        }
        Bitmap result = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint press = new Paint();
        // Reset so the first piece loaded below sets the scale for this photo.
        sampleSize = 0;
        // Side layout: the left tile fills a strip its own width down the full height at the left
        // edge and again at the right.
        if(frame.isLeftRight()){
            Bitmap grid = null;
            grid = CollageRenderer.loadResourceBitmap(ctx, frame.getLeft(), bgSize);
            press.setShader(new BitmapShader(grid, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.drawRect(0, 0, grid.getWidth(), mHeight, press);

            canvas.save();
            // Translating first also moves the shader origin, so the right strip's tiles start at
            // its own edge; its width, mWidth - (mWidth - w), is just the tile width w.
            canvas.translate(mWidth - grid.getWidth(), 0);
            canvas.drawRect(0, 0, (mWidth - (mWidth - grid.getWidth())), mHeight, press);
            canvas.restore();
        } else if(frame.isTopDown()){
            Bitmap grid = null;
            // Top-down layout: the top tile fills a band its own height across the top and,
            // translated the same way, across the bottom.
            grid = CollageRenderer.loadResourceBitmap(ctx, frame.getTop(), bgSize);
            press.setShader(new BitmapShader(grid, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.drawRect(0, 0, mWidth, grid.getHeight(), press);

            canvas.save();
            canvas.translate(0, mHeight - grid.getHeight());
            canvas.drawRect(0, 0, mWidth, (mHeight - (mHeight - grid.getHeight())), press);
            canvas.restore();
        } else {

            sampleSize = 0;

            Bitmap rightTop = null;
            Bitmap leftBottom = null;

            // Whichever of rightTop and leftBottom loads first sets the shared sample size, so a
            // shadowed frame is scaled from its right-top corner and any other from its
            // left-bottom corner.
            if(frame.isShadowed()){
                rightTop = CollageRenderer.loadResourceBitmap(ctx, frame.getRightTop(), bgSize);
                leftBottom = CollageRenderer.loadResourceBitmap(ctx, frame.getLeftBottom(), bgSize);
            } else {
                leftBottom = CollageRenderer.loadResourceBitmap(ctx, frame.getLeftBottom(), bgSize);
                rightTop = CollageRenderer.loadResourceBitmap(ctx, frame.getRightTop(), bgSize);
            }

            Bitmap leftTop = CollageRenderer.loadResourceBitmap(ctx, frame.getLeftTop(), bgSize);
            Bitmap rightBottom = CollageRenderer.loadResourceBitmap(ctx, frame.getRightBottom(), bgSize);
            Bitmap left = CollageRenderer.loadResourceBitmap(ctx, frame.getLeft(), bgSize);
            Bitmap top = CollageRenderer.loadResourceBitmap(ctx, frame.getTop(), bgSize);
            Bitmap right = CollageRenderer.loadResourceBitmap(ctx, frame.getRight(), bgSize);
            Bitmap bottom = CollageRenderer.loadResourceBitmap(ctx, frame.getBottom(), bgSize);
            // Margin pieces with resource id 0 come back null and are drawn below only if present.
            Bitmap marginLeft = CollageRenderer.loadResourceBitmap(ctx, frame.getLeftMargin(), bgSize);
            Bitmap marginTop = CollageRenderer.loadResourceBitmap(ctx, frame.getTopMargin(), bgSize);
            Bitmap marginRight = CollageRenderer.loadResourceBitmap(ctx, frame.getRightMargin(), bgSize);
            Bitmap marginBottom = CollageRenderer.loadResourceBitmap(ctx, frame.getBottomMargin(), bgSize);

            // Cleared once every piece is decoded, so the scale does not carry over to a later
            // loadResourceBitmap call.
            sampleSize = 0;

            canvas.drawBitmap(leftTop, 0, 0, press);
            canvas.drawBitmap(rightTop, mWidth - rightTop.getWidth(), 0, press);
            canvas.drawBitmap(rightBottom, mWidth - rightBottom.getWidth(), mHeight - rightBottom.getHeight(), press);
            canvas.drawBitmap(leftBottom, 0, mHeight - leftBottom.getHeight(), press);

            // marginLeft is centred horizontally 10 px below the top strip, and marginTop centred
            // 10 px above the bottom strip; both are drawn before the edge strips.
            if (marginLeft != null)
                canvas.drawBitmap(marginLeft, (mWidth - marginLeft.getWidth()) / 2, top.getHeight() + 10, press);

            if (marginTop != null)
                canvas.drawBitmap(marginTop, (mWidth - marginTop.getWidth()) / 2, mHeight - bottom.getHeight() - marginTop.getHeight() - 10, press);

            // The top strip spans between the two top corners, with tiles starting at the canvas
            // origin.
            press.setShader(new BitmapShader(top, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.drawRect(leftTop.getWidth(), 0, mWidth - rightTop.getWidth(), top.getHeight(), press);

            press.setShader(new BitmapShader(left, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.drawRect(0, leftTop.getHeight(), left.getWidth(), (mHeight - leftBottom.getHeight()), press);

            press.setShader(new BitmapShader(right, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.save();
            // Right and bottom strips are translated into place so their tiles start at each
            // strip's own corner; each runs between its two corners.
            canvas.translate(mWidth - right.getWidth(), rightTop.getHeight());
            canvas.drawRect(0, 0, (mWidth - (mWidth - right.getWidth())), mHeight - rightBottom.getHeight() - rightTop.getHeight(), press);
            canvas.restore();

            press.setShader(new BitmapShader(bottom, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.save();
            canvas.translate(leftBottom.getWidth(), mHeight - bottom.getHeight());
            canvas.drawRect(0, 0, (mWidth - rightBottom.getWidth() - leftBottom.getWidth()), mHeight - (mHeight - bottom.getHeight()), press);
            canvas.restore();

            // marginRight sits 18 px in from the top-left and marginBottom 18 px in from the
            // bottom-right, both drawn over the strips.
            if (marginRight != null)
                canvas.drawBitmap(marginRight, 18, 18, press);

            if (marginBottom != null)
                canvas.drawBitmap(marginBottom, mWidth - marginBottom.getWidth() - 18, mHeight - marginBottom.getHeight() - 18, press);
        }
        return result;
    }


}
