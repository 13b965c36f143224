/*
 * One sticker or text item drawn from a Drawable inside StickersView. It keeps a center, per-axis
 * scale and a rotation in radians, and derives an axis-aligned box from the drawable's intrinsic
 * size. That box sets the drawing bounds and serves hit tests, so rotation does not change what
 * contains reports. Every placement goes through tryTransform, which refuses a change and keeps
 * the old state when too little of the box would stay on screen. The box starts at zero, so
 * updateLayout has to run before draw or contains give usable results.
 */
package com.bravavo.toprankapps.picart.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.bravavo.toprankapps.picart.util.ImageFileUtils;
import com.bravavo.toprankapps.picart.util.Transform;

public class EditableOverlay {
    final StickersView owner;
    private Drawable drawable;
    private float centerX;
    private float centerY;
    private float scaleX;
    private float scaleY;
    private float rotation;
    private int baseWidth;
    private int baseHeight;
    /**
     * Screen size as currently oriented: landscape puts the longer side in width.
     */
    private int screenWidth;
    private int screenHeight;
    private float left;
    private float right;
    private float top;
    private float bottom;
    /**
     * focused draws the border and gates text editing; selected marks the item for
     * StickersView.removeSelected. The two flags are set independently.
     */
    private boolean focused;
    private boolean selected;
    private boolean textItem;
    private String text;
    /**
     * True until the first updateLayout, which then places the item at a default spot instead of
     * reusing the stored center and scale.
     */
    private boolean needsInit;

    public EditableOverlay(StickersView panel, Context context, Drawable drawable, String text) {
        owner = panel;
        this.drawable = drawable;
        textItem = true;
        this.text = text;
        needsInit = true;
        computeScreenSize(context.getResources());
    }
    
    public EditableOverlay(StickersView panel,Context context,Drawable drawable){
    	owner=panel;
    	this.drawable=drawable;
    	textItem=false;
    	needsInit=true;
    	computeScreenSize(context.getResources());
    }

    /**
     * baseWidth / 2 is integer division, so an odd size loses half a pixel per side before
     * scaling. Example: base 400×300 at scale 0.3, centered at (540, 800), gives a box from 480 to
     * 600 across and from 755 to 845 down.
     */
    private boolean tryTransform(float centerX, float centerY, float scaleX, float scaleY, float rotation) {
    	float halfWidth = (float)(this.baseWidth / 2) * scaleX;
        float halfHeight = (float)(this.baseHeight / 2) * scaleY;
        float newLeft = centerX - halfWidth;
        float newTop = centerY - halfHeight;
        float newRight = halfWidth + centerX;
        float newBottom = halfHeight + centerY;
        boolean fits = true;
        // keep at least 100px of the item inside the screen
        if(newLeft > (float)(this.screenWidth - 100) || newRight < 100.0F || newTop > (float)(this.screenHeight - 100) || newBottom < 100.0F) {
            fits = false;
        }

        // On refusal nothing changes: the item stays at its last accepted transform, and the
        // caller gets false.
        if(fits) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.rotation = rotation;
            this.left = newLeft;
            this.bottom = newBottom;
            this.right = newRight;
            this.top = newTop;
        }

        return fits;
    }

    /**
     * Width and height follow the orientation, not the order in DisplayMetrics. For example,
     * metrics of 1080×1920 in landscape give width 1920 and height 1080.
     */
    private void computeScreenSize(Resources res) {
        DisplayMetrics metrics = res.getDisplayMetrics();
        this.screenWidth = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.max(metrics.widthPixels, metrics.heightPixels) : Math.min(metrics.widthPixels, metrics.heightPixels);
        this.screenHeight = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.min(metrics.widthPixels, metrics.heightPixels) : Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Re-reads the screen size and the drawable's intrinsic size, then re-applies the stored
     * transform. This picks up a rotation of the screen or a new drawable, and the current
     * rotation angle is kept.
     */
    public void updateLayout(Resources res) {
        this.computeScreenSize(res);
        this.baseWidth = drawable.getIntrinsicWidth();
        this.baseHeight = drawable.getIntrinsicHeight();
        float centerX;
        float centerY;
        float scaleX;
        float scaleY;
        if(needsInit) {
            // First placement: 10dp left of the horizontal center, and vertically centered in the
            // screen height less 168dp. Images start at 30% size and text at full size.
            centerX = (float)(screenWidth / 2) - ImageFileUtils.dpToPx(owner.getResources(), 10);
            centerY = (float)(screenHeight - ImageFileUtils.dpToPx(owner.getResources(), 168))/ 2;
            scaleX = 0.3F;
            scaleY = 0.3F;
            if(this.isText()) {
                scaleX = 1;
                scaleY = 1;
            }

            needsInit = false;
        } else {
            centerX = this.centerX;
            centerY = this.centerY;
            scaleX = this.scaleX;
            scaleY = this.scaleY;
        }

        this.tryTransform(centerX, centerY, scaleX, scaleY, getRotation());
    }

    /**
     * The canvas is rotated about the box center, with radians turned into degrees by ×180/π. The
     * focus border is drawn inside the same rotation, 4 px outside the box, with the owner's
     * paint.
     */
    public void draw(Canvas canvas) {
        canvas.save();
        float cx = (right+left)/2;
        float cy = (bottom+top)/2;
        drawable.setBounds((int) left, (int) top, (int) right,(int) bottom);
        canvas.translate(cx, cy);
        canvas.rotate(rotation * 180f / 3.14159274F);
        canvas.translate(-cx, -cy);
        if (isFocused()) {
            canvas.drawRect(left - 4f, top - 4f, right + 4f, bottom + 4f,
                    owner.borderPaint);
        }

        drawable.draw(canvas);
        // Restoring undoes the rotation, so later items and the touch indicators draw unrotated.
        canvas.restore();
    }
    
	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}
	
	public void setText(String text){
		this.text=text;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public boolean isSelected() {
		return this.selected;
	}
	
	/**
	 * Tests the unrotated box with inclusive edges. A rotated item's corners that stick out of the
	 * box do not hit, while box corners it no longer covers still do.
	 */
	public boolean contains(float x, float y) {
		return x >= this.left && x <= this.right && y >= this.top
				&& y <= this.bottom;
	}

	/**
	 * With flag bit 2 set, the Transform's scaleY and skewScale slots give independent X and Y
	 * scales. Otherwise getScaleX is applied to both axes, so the item scales uniformly. This
	 * matches how StickersView.fillTransformParams packs those slots.
	 */
	public boolean applyTransform(Transform result) {
		return this.tryTransform(result.getPosX(), result.getPosY(), (owner.flags & 2) != 0 ? result.getScaleY() : result.getScaleX(),
                (owner.flags & 2) != 0 ? result.getSkewScale() : result.getScaleX(), result.getRotation());
	}
	
	public String getText() {
		return text;
	}
	
	public void setFocused(boolean selected) {
		this.focused = selected;
	}

	public boolean isText() {
		return textItem;
	}
	
	public boolean isFocused() {
		return focused;
	}

	/**
	 * StickersView calls this just before dropping the item from its list. draw and updateLayout
	 * use the drawable, so a released item must not be drawn or laid out again.
	 */
	public void releaseDrawable() {
		this.drawable = null;
	}
	
	public Drawable getDrawable() {
		return drawable;
	}
	
	public float getCenterX() {
		return centerX;
	}
	
	public float getCenterY() {
		return centerY;
	}
	
	public float getScaleX() {
		return scaleX;
	}
	
	public float getScaleY() {
		return scaleY;
	}
	
	public float getRotation() {
		return rotation;
	}
}
