/*
 * A SeekBar that draws a popover bitmap above the thumb, with the progress as a percentage written
 * inside it. Padding grows by the bitmap's height on top and half its width on each side, which
 * leaves room for the popover at both ends of the track. The overridden setPadding lets padding
 * through only while updatePadding holds the gate open. Swapping the bitmap recomputes that
 * padding.
 */
package com.bravavo.toprankapps.picart.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.bravavo.toprankapps.picart.util.ImageFileUtils;
import com.toprankapps.picartandroid.R;

public class NumberSeekBar  extends SeekBar{
	private Resources resources;
	/**
	 * When true, setPadding passes through to SeekBar. It holds its default false during the
	 * superclass constructor and is false again after init, so padding requests from outside this
	 * class are dropped.
	 */
	private boolean suppressPadding;
	private int imagePaddingLeft;
	private int imagePaddingTop;
	private int textPaddingLeft;
	private int textPaddingTop;
	private Paint textPaint;
	private Bitmap bitmap;
	private float bitmapWidth;
	private float bitmapHeight;
	private String progressText;
	private float textWidth;
	private int baseLeft;
	private int baseTop;
	private int baseRight;
	private int paddingBottom;
	private int textSize=48;
	
	public NumberSeekBar(Context context,AttributeSet attrs,int defStyle){
		super(context, attrs, defStyle);
		init();
	}
	public NumberSeekBar(Context context,AttributeSet attrs){
		super(context, attrs);
		init();
	}
	public NumberSeekBar(Context context){
		super(context);
		init();
	}
	
	private void init(){
		suppressPadding=true;
		resources=getResources();
		loadBitmap();
		initPaint();
		updatePadding();
		
	}
	
	private void initPaint(){
		textPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTypeface(Typeface.DEFAULT);
		textPaint.setTextSize(textSize);
		textPaint.setColor(0xFF1B1C1F);
	}
	
	/**
	 * A missing or undecodable resource leaves the bitmap null with zero size, so the padding adds
	 * nothing for it.
	 */
	private void loadBitmap(){
		bitmap=BitmapFactory.decodeResource(resources, R.drawable.slider_opacity_bar_popover);
		if(bitmap!=null){
			bitmapWidth=bitmap.getWidth();
			bitmapHeight=bitmap.getHeight();
		}else{
			bitmapHeight=0;
			bitmapWidth=0;
		}
	}
	
	/**
	 * Opens the gate only around its own call. Example: a 120×80 bitmap gives left 60, top 80,
	 * right 60 and bottom 0.
	 */
	private void updatePadding(){
		int t=getBitmapHeigh()+baseTop;
		int l=getBitmapWidth()/2+baseLeft;
		int r=getBitmapWidth()/2+baseRight;
		int b=paddingBottom;
		suppressPadding=true;
		setPadding(l, t, r, b);
		suppressPadding=false;
	}
	
	private int getBitmapHeigh(){
		return (int)Math.ceil(bitmapHeight)+0;
	}
	
	private int getBitmapWidth(){
		return (int)Math.ceil(bitmapWidth);
	}
	
	/**
	 * Full line height from top to descent, rounded up, plus 2 px; onDraw adds a quarter of it to
	 * lower the baseline toward the bitmap's middle.
	 */
	private float getTextHei(){
		Paint.FontMetrics fm=textPaint.getFontMetrics();
		return (float) Math.ceil(fm.descent - fm.top) + 2;
	}
	 public int getImagepaddingleft() {
	        return imagePaddingLeft;
	    }

	    public int getImagepaddingtop() {
	        return imagePaddingTop;
	    }

	    public int getTextpaddingleft() {
	        return textPaddingLeft;
	    }

	    public int getTextpaddingtop() {
	        return textPaddingTop;
	    }

	    public int getTextsize() {
	        return textSize;
	    }
	    
	    
	    
	    @Override
	    protected synchronized void onDraw(Canvas canvas) {
	    	try {
	    		super.onDraw(canvas);
				// Integer math: progress 37 of max 200 gives 37*100/200 = 18. A max of 0 throws
				// inside the try, and the catch only prints the trace.
				progressText=""+(this.getProgress()*100/this.getMax());
				textWidth=textPaint.measureText(progressText);
				Drawable drawable = getProgressDrawable();
				Rect rect = drawable.getBounds();
		        // The track starts at the left padding, which is half the bitmap width. So the
		        // fraction of the track width reached, used as the bitmap's left edge, centers the
		        // bitmap over the thumb. Example: width 800 at 50 of 100 gives x = 400.
		        float x = rect.width() * getProgress() / getMax() + imagePaddingLeft + baseLeft;
		        float y = imagePaddingTop + baseTop;
		        // Centers the text in the bitmap: the bitmap's left edge, plus half its width,
		        // minus half the text width.
		        float textX = rect.width() * getProgress() / getMax() + bitmapWidth/2 - textWidth/2 + textPaddingLeft + baseLeft;
		        // The baseline sits at the bitmap's vertical middle, plus a quarter of the line
		        // height, less 2dp.
		        float textY = textPaddingTop + y + bitmapHeight / 2 + getTextHei() / 4
		                - ImageFileUtils.dpToPx(getResources(), 2);
		        canvas.drawBitmap(bitmap, x, y, textPaint);
		        canvas.drawText(progressText, textX, textY, textPaint);
			} catch (Exception e) {
				e.printStackTrace();
			}
	    }
	    
	    @Override
	    public boolean onTouchEvent(MotionEvent event) {
	        return super.onTouchEvent(event);
	    }
	    
	    /**
	     * Decodes the same way as loadBitmap, then recomputes the padding so the new bitmap fits
	     * above the track.
	     */
	    public void setBitmap(int resource) {
	        this.bitmap = BitmapFactory.decodeResource(resources, resource);
	        if (bitmap != null) {
				this.bitmapWidth = bitmap.getWidth();
				this.bitmapHeight = bitmap.getHeight();
			} else {
				this.bitmapWidth = 0;
				this.bitmapHeight = 0;
			}
	        updatePadding();
	    }
	    
	    @Override
	    public void setPadding(int left, int top, int right, int bottom) {
	        if (suppressPadding) {
	            super.setPadding(left, top, right, bottom);
	        }
	    }
	    
	    public void setTextColor(int color){
	    	textPaint.setColor(color);
	    }
	    
	    /**
	     * Padding is not recomputed, because the text is drawn inside the bitmap and does not
	     * affect layout.
	     */
	    public void setTextSize(int textSize){
	    	this.textSize=textSize;
	    	textPaint.setTextSize(textSize);
	    }
	    

}
