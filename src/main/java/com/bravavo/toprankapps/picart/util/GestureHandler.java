package com.bravavo.toprankapps.picart.util;

import android.view.MotionEvent;

/**
 * Turns touch events into TouchState snapshots and moves, scales and turns the item under them through
 * an ItemHandler. One pointer drags the item; two pointers scale it by their span and turn it by
 * their angle, as far as the transform flags that the handler fills in allow.
 */
public class GestureHandler<T> {
    /**
     * Matches the 20 slots in TouchState. Extra pointers are dropped by the Math.min in
     * onTouchEvent.
     */
    private static final int MAX_POINTERS = 20;
    // Closer pointers give unsteady spans and angles, so the spans are never taken below this.
    private static final float MIN_SPAN = 30f;
    // A larger jump of the pointer centre between two events is a sensor glitch, not a gesture.
    private static final float MAX_CENTER_JUMP = 30f;

    private static final int NOTHING = 0;
    private static final int DRAG = 1;
    private static final int PINCH = 2;

    private final ItemHandler<T> handler;
    private TouchState current = new TouchState();
    private TouchState previous = new TouchState();
    private final Transform transform = new Transform();
    private final float[] xs = new float[MAX_POINTERS];
    private final float[] ys = new float[MAX_POINTERS];
    private final float[] pressures = new float[MAX_POINTERS];
    private final int[] ids = new int[MAX_POINTERS];

    private int mode = NOTHING;
    private T item;
    // Item state relative to the pointers, taken when the gesture starts or changes.
    private float offsetX, offsetY;
    private float scaleOverDiagonal, scaleXOverSpanX, scaleYOverSpanY;
    private float angleOffset;

    public GestureHandler(ItemHandler<T> handler) {
        this.handler = handler;
    }

    /**
     * Feeds the event's historical samples first, then the event itself.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int count = Math.min(event.getPointerCount(), MAX_POINTERS);
        int history = event.getHistorySize();
        // The loop is inclusive: the pass with h == history reads the event's current sample.
        for (int h = 0; h <= history; h++) {
            boolean latest = h == history;
            for (int i = 0; i < count; i++) {
                xs[i] = latest ? event.getX(i) : event.getHistoricalX(i, h);
                ys[i] = latest ? event.getY(i) : event.getHistoricalY(i, h);
                pressures[i] = latest ? event.getPressure(i) : event.getHistoricalPressure(i, h);
                // Pointer ids have no history, so each sample stores the event's current ids.
                ids[i] = event.getPointerId(i);
            }
            // Historical samples always count as down. Only the latest sample of an up, pointer-up
            // or cancel is marked not down.
            boolean down = !latest || (action != MotionEvent.ACTION_UP
                    && action != MotionEvent.ACTION_POINTER_UP && action != MotionEvent.ACTION_CANCEL);
            long time = latest ? event.getEventTime() : event.getHistoricalEventTime(h);
            // The two objects are swapped rather than copied, so previous always holds the sample
            // just before current.
            TouchState swap = previous;
            previous = current;
            current = swap;
            current.set(count, xs, ys, pressures, ids, action, down, time);
            step(action);
        }
        // Always true, so the view keeps getting the rest of the gesture even when no item was
        // hit.
        return true;
    }

    private void step(int action) {
        switch (mode) {
            case NOTHING:
                if (current.isActive()) {
                    item = handler.getItemAt(current);
                    if (item != null) {
                        handler.selectItem(item, current);
                        mode = current.isTwoPointer() ? PINCH : DRAG;
                        anchor();
                    }
                }
                break;
            case DRAG:
                if (!current.isActive()) {
                    release();
                } else if (current.isTwoPointer()) {
                    mode = PINCH;
                    anchor();
                } else if (previous.isTwoPointer()) {
                    // The second finger has just been lifted: drag on from where the first one is.
                    anchor();
                } else {
                    move();
                }
                break;
            case PINCH:
                // Checked before isActive, because a pointer-up sample is not down and would
                // otherwise end the gesture. No anchor is taken here: the next DRAG step sees a
                // two-pointer previous sample and anchors then.
                if (action == MotionEvent.ACTION_POINTER_UP) {
                    mode = DRAG;
                } else if (!current.isActive()) {
                    release();
                } else if (Math.abs(current.getCenterX() - previous.getCenterX()) > MAX_CENTER_JUMP
                        || Math.abs(current.getCenterY() - previous.getCenterY()) > MAX_CENTER_JUMP) {
                    anchor();
                } else {
                    move();
                }
                break;
        }
    }

    private void release() {
        handler.selectItem(null, current);
        item = null;
        mode = NOTHING;
    }

    /**
     * Reads the item's transform and keeps it relative to the pointers, so that move() keeps the
     * item under the fingers.
     */
    private void anchor() {
        handler.getItemTransform(item, transform);
        // Never zero: Transform stores 0 as 1 and returns 1 while unset, so the divisions below
        // are defined.
        float scale = transform.getScaleX();
        offsetX = (current.getCenterX() - transform.getPosX()) / scale;
        offsetY = (current.getCenterY() - transform.getPosY()) / scale;
        // For example, scale 2 at diagonal 100 gives 0.02, and fingers 150 apart later give scale
        // 3 in move().
        scaleOverDiagonal = scale / Math.max(current.getDiagonal(), MIN_SPAN);
        scaleXOverSpanX = transform.getScaleY() / Math.max(current.getSpanX(), MIN_SPAN);
        // scaleXOverSpanX is built from getScaleY and scaleYOverSpanY from getSkewScale. move()
        // reads them back in that same pairing.
        scaleYOverSpanY = transform.getSkewScale() / Math.max(current.getSpanY(), MIN_SPAN);
        angleOffset = transform.getRotation() - current.getAngle();
    }

    private void move() {
        float scale = transform.getScaleX();
        float scaleX = transform.getScaleY();
        float scaleY = transform.getSkewScale();
        float rotation = transform.getRotation();
        // One pointer only moves the item. Scale and rotation keep the values last read into
        // transform.
        if (current.isTwoPointer()) {
            scale = scaleOverDiagonal * Math.max(current.getDiagonal(), MIN_SPAN);
            scaleX = scaleXOverSpanX * Math.max(current.getSpanX(), MIN_SPAN);
            scaleY = scaleYOverSpanY * Math.max(current.getSpanY(), MIN_SPAN);
            rotation = angleOffset + current.getAngle();
        }
        // Offsets are multiplied by the new scale, so the point under the fingers stays put while
        // the item grows or shrinks.
        transform.set(current.getCenterX() - offsetX * scale, current.getCenterY() - offsetY * scale,
                scale, scaleX, scaleY, rotation);
        handler.setItemTransform(item, transform, current);
    }
}
