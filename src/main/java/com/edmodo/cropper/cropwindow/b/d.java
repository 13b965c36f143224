package com.edmodo.cropper.cropwindow.b;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.a.a_2;
import com.edmodo.cropper.cropwindow.a.c_2;

/**
 * Base for drag handlers; holds the horizontal edge in a, the vertical edge in b, and one reused
 * pair object.
 */
abstract class d {
    private a_2 a;
    private c_2 c;
    private a_2 b;

    d(a_2 horizontalEdge, a_2 verticalEdge) {
        this.a = horizontalEdge;
        this.b = verticalEdge;
        this.c = new c_2(this.a, this.b);
    }

    // Aspect ratio the crop window would have with the dragged edges at (x, y).
    private float a(float x, float y) {
        float left;
        float top;
        float right;
        float bottom;
        // Only the edges this handler owns take the pointer position; the other two keep their
        // current coordinates.
        if (this.b == a_2.LEFT) {
            left = x;
        } else {
            left = a_2.LEFT.a();
        }
        if (this.a == a_2.TOP) {
            top = y;
        } else {
            top = a_2.TOP.a();
        }
        if (this.b == a_2.RIGHT) {
            right = x;
        } else {
            right = a_2.RIGHT.a();
        }
        if (this.a == a_2.BOTTOM) {
            bottom = y;
        } else {
            bottom = a_2.BOTTOM.a();
        }
        return com.edmodo.cropper.a.a_2.a(left, top, right, bottom);
    }

    c_2 a() {
        return this.c;
    }

    /**
     * When the pointer would make the window wider than the target ratio, the vertical edge leads;
     * otherwise the horizontal edge leads. The same pair object is returned and mutated on every
     * call, so callers must not hold it across calls.
     */
    c_2 a(float x, float y, float targetAspectRatio) {
        if (a(x, y) > targetAspectRatio) {
            this.c.a = this.b;
            this.c.b = this.a;
        } else {
            this.c.a = this.a;
            this.c.b = this.b;
        }
        return this.c;
    }

    abstract void a(float x, float y, float targetAspectRatio, Rect imageRect, float snapRadius);

    /**
     * Free drag with no ratio: both edges follow the pointer, and either may be null for a
     * single-edge handle.
     */
    void a(float x, float y, Rect imageRect, float snapRadius) {
        c_2 pair = a();
        a_2 primaryEdge = pair.a;
        a_2 secondaryEdge = pair.b;
        if (primaryEdge != null) {
            primaryEdge.a(x, y, imageRect, snapRadius, 1.0f);
        }
        if (secondaryEdge != null) {
            secondaryEdge.a(x, y, imageRect, snapRadius, 1.0f);
        }
    }
}
