/*
 * A transparent overlay View holding a stack of EditableOverlay items, drawn first to last so
 * later items appear on top. Hit tests scan from the end, so the topmost item under a point wins.
 * onTouchEvent first does its own tap handling: double-tap removal, focus, and the edit and select
 * callbacks. Unless a double tap removed an item, it then passes the event to a GestureHandler
 * that works with items through the ItemHandler methods. Each touch snapshot handed back is copied
 * into touchState, which onDraw uses to draw circles and a line at the fingers.
 */
package com.bravavo.toprankapps.picart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bravavo.toprankapps.picart.util.GestureHandler;
import com.bravavo.toprankapps.picart.util.ImageFileUtils;
import com.bravavo.toprankapps.picart.util.ItemHandler;
import com.bravavo.toprankapps.picart.util.Transform;
import com.bravavo.toprankapps.picart.util.TouchState;

import java.util.ArrayList;
import java.util.Iterator;

public class StickersView extends View implements ItemHandler {
	private ArrayList<EditableOverlay> items = new ArrayList<>();
	private GestureHandler<EditableOverlay> touchHandler;
	private TouchState touchState;
	private boolean showTouchFeedback;
	/**
	 * Bit value 1 enables rotation and bit value 2 independent X/Y scaling in the Transform
	 * packing. The constructor sets only 1, so items rotate and scale uniformly.
	 */
	int flags;
	Paint borderPaint;
	private ItemChangeListener editListener;
	private PanelListener selectListener;
	/**
	 * Time of the last down on an item, or 0 after a double tap used it up; it is compared against
	 * both the tap and double-tap timeouts.
	 */
	private long lastTapTime;

	public StickersView(Context context) {
		this(context, null);
	}

	public StickersView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StickersView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchHandler = new GestureHandler(this);
		touchState = new TouchState();

		showTouchFeedback = true;
		flags = 1;
		borderPaint = new Paint();

		initPaint(context);
	}

	private EditableOverlay findItemAt(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		for (int i = this.items.size() - 1; i >= 0; --i) {
			EditableOverlay item = this.items.get(i);
			if (item.contains(x, y))
				return item;
		}
		return null;
	}

	/**
	 * One stroke paint serves the focus border, the touch circles and the two-finger line; the
	 * view background is set to fully transparent.
	 */
	private void initPaint(Context context) {
		borderPaint.setColor(0xFFE49C26); // 边框颜色
		borderPaint.setStrokeWidth(ImageFileUtils.dpToPx(context.getResources(),
				2));
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		setBackgroundColor(0);
	}

	private void drawTouchIndicators(Canvas canvas) {
		if (this.touchState.isActive()) {
			float[] xs = this.touchState.getXs();
			float[] ys = this.touchState.getYs();
			float[] ss = this.touchState.getScales();

			int count = Math.min(this.touchState.getPointCount(), 2);

			for (int i = 0; i < count; ++i) {
				float scale = ss[i];
				// Radius grows with the point's scale value: 50 px plus 80 per unit, so a scale of
				// 0.5 gives 90 px.
				float radius = 50f + scale * 80f;
				canvas.drawCircle(xs[i], ys[i], radius, this.borderPaint);
			}

			if (count == 2) {
				canvas.drawLine(xs[0], ys[0], xs[1], ys[1], this.borderPaint);
			}
		}

	}

	@Override
	public Object getItemAt(TouchState touchState) {
		return this.findItemAtState(touchState);
	}

	public void clearItemFocus() {
		Iterator<EditableOverlay> iterator = this.items.iterator();
		while (iterator.hasNext()) {
			EditableOverlay drawable = iterator.next();
			drawable.setFocused(false);
		}
	}

	/**
	 * A null name makes an image item, and any other value makes a text item that carries it. The
	 * new item goes on top and becomes selected and the only focused item. Earlier items keep
	 * their selected state until deselectAll.
	 */
	public void addSticker(Context context, Drawable drawable, String name) {
		EditableOverlay item;
		if (name == null) {
			item = new EditableOverlay(this, context, drawable);
		} else {
			item = new EditableOverlay(this, context, drawable, name);
		}
		item.setSelected(true);
		this.items.add(item);
		clearItemFocus();
		item.setFocused(true);
		if (selectListener != null) {
			selectListener.onSelect();
		}
		// Layout has to follow the add, because it computes the box that the first draw and hit
		// tests rely on.
		item.updateLayout(context.getResources());

		this.invalidate();
	}

	public void addSticker(Context context, Drawable drawable) {
		this.addSticker(context, drawable, null);
	}

	/**
	 * Re-reads the item's drawable size and the screen size, and keeps its transform if that still
	 * fits.
	 */
	public void updateSticker(Context cotext, EditableOverlay item) {
		item.updateLayout(cotext.getResources());
		this.invalidate();
	}

	/**
	 * Moving the item to the end of the list makes it draw on top and win later hit tests. A null
	 * item only updates the touch snapshot.
	 */
	public void applyTouchState(EditableOverlay item, TouchState touchState) {
		this.touchState.copyFrom(touchState);
		if (item != null) {
			this.items.remove(item);
			this.items.add(item);
		}

		this.invalidate();
	}

	/**
	 * The scaleX slot gets the mean of both scales, used when bit 2 is clear; scaleY and skewScale
	 * get the separate X and Y scales, used when bit 2 is set; rotation counts only with bit 1.
	 * Example: scales 0.4 and 0.6 under flags 1 come back through EditableOverlay.applyTransform
	 * as a uniform 0.5.
	 */
	public void fillTransformParams(EditableOverlay item, Transform result) {
		result.set(item.getCenterX(), item.getCenterY(),
				(this.flags & 2) == 0,
				(item.getScaleX() + item.getScaleY()) / 2f, (this.flags & 2) != 0, item.getScaleX(), item.getScaleY(),
				(this.flags & 1) != 0, item.getRotation());
	}

	@Override
	public void selectItem(Object item, TouchState tracker) {
		this.applyTouchState((EditableOverlay) item, tracker);
	}

	@Override
	public void getItemTransform(Object item, Transform params) {
		this.fillTransformParams((EditableOverlay) item, params);
	}

	/**
	 * Returns false when the item refused the transform for leaving too little on screen. The
	 * touch snapshot is updated either way, but the view redraws only on success.
	 */
	public boolean applyTransform(EditableOverlay item, Transform params,
			TouchState tracker) {
		this.touchState.copyFrom(tracker);
		boolean result = item.applyTransform(params);
		if (result) {
			this.invalidate();
		}

		return result;
	}

	@Override
	public boolean setItemTransform(Object item, Transform params, TouchState tracker) {
		return this.applyTransform((EditableOverlay) item, params, tracker);
	}

	/**
	 * Hit-tests at the snapshot's center, which is the midpoint of two fingers, so a pinch picks
	 * the item between them.
	 */
	public EditableOverlay findItemAtState(TouchState touchState) {
		float x = touchState.getCenterX();
		float y = touchState.getCenterY();

		for (int i = this.items.size() - 1; i >= 0; --i) {
			EditableOverlay item = this.items.get(i);
			if (item.contains(x, y))
				return item;
		}
		return null;
	}

	/**
	 * Returns true at the first text item, and false once the iterator runs out, which includes an
	 * empty list.
	 */
	public boolean hasTextItem() {
		Iterator<EditableOverlay> iterator = this.items.iterator();

		EditableOverlay item;
		do {
			if (!iterator.hasNext())
				return false;
			item = iterator.next();
		} while (!item.isText());

		return true;
	}

	/**
	 * Takes the last list entry, which is the top item and not necessarily the one tapped. On an
	 * empty list get throws IndexOutOfBoundsException; onTouchEvent calls this only after a hit.
	 */
	public void removeLast() {
		EditableOverlay item = this.items
				.get(this.items.size() - 1);
		item.releaseDrawable();
		this.items.remove(item);
		this.invalidate();
	}

	public void removeSelected() {
		// Iterating over a copy lets items shrink during the loop, and every selected item is
		// removed, not just the top one.
		ArrayList<EditableOverlay> rList = new ArrayList<>(items);
		for (int i = 0; i < rList.size(); i++) {
			EditableOverlay item = rList.get(i);
			if (item.isSelected()) {
				item.releaseDrawable();
				items.remove(item);
			}
		}
		this.invalidate();
	}

	public void deselectAll() {
		Iterator<EditableOverlay> iterator = this.items.iterator();
		while (iterator.hasNext()) {
			EditableOverlay e = iterator.next();
			e.setSelected(false);
		}
	}

	/**
	 * Only the top item is checked, and it counts only while focused; a focused item lower in the
	 * stack gives null.
	 */
	public EditableOverlay getSelectedImg() {
		if (items != null && items.size() > 0) {
			EditableOverlay item = items.get((items.size() - 1));
			if (item.isFocused()) {
				return item;
			}
		}
		return null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = this.items.size();

		for (int i = 0; i < count; ++i) {
			EditableOverlay item = this.items.get(i);
			item.draw(canvas);
		}

		if (this.showTouchFeedback) {
			this.drawTouchIndicators(canvas);
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		EditableOverlay item = this.findItemAt(event);
		if (item != null) {
			// Action 0 is down. A second down within the double-tap timeout removes the topmost
			// item and skips the gesture handler; the next down starts a new double tap.
			if (event.getAction() == 0) {
				if (System.currentTimeMillis() - lastTapTime < ViewConfiguration
						.getDoubleTapTimeout()) {
					lastTapTime = 0;
					removeLast();
					return true;
				} else {
					lastTapTime = System.currentTimeMillis();
				}
			} else if (event.getAction() == 1) {
				// 单击
				if (System.currentTimeMillis() - lastTapTime < ViewConfiguration
						.getTapTimeout()) {
					if (item.isText() && item.isFocused()) {
						if (editListener != null) {
							editListener.onEdit(item);
						}
					}
				}
				// Any up on an item, tap or not, makes it the only focused item and reports a
				// select.
				clearItemFocus();
				item.setFocused(true);
				if (selectListener != null) {
					selectListener.onSelect();
				}
			}
		} else {
			// Any event with no item under it, moves included, clears focus and reports a
			// deselect, so a drag across empty space sends onDeselect for each event.
			clearItemFocus();
			invalidate();
			if (selectListener != null) {
				selectListener.onDeselect();
			}
		}
		// The gesture handler's result becomes this method's result.
		return this.touchHandler.onTouchEvent(event);
	}

	public void setOnEditListener(ItemChangeListener editListener) {
		this.editListener = editListener;
	}

	public void setOnSelectListener(PanelListener selectListener) {
		this.selectListener = selectListener;
	}
}
