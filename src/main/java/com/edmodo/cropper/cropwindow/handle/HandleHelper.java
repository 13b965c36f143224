/*
 * Base for crop-window drag handlers that move a horizontal and a vertical edge. getActiveEdges(x,
 * y, ratio) decides which of the two leads and writes that choice into one EdgePair made in the
 * constructor. The same pair object is returned on every call and is overwritten by the next one.
 */
package com.edmodo.cropper.cropwindow.handle;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.edge.Edge;
import com.edmodo.cropper.cropwindow.edge.EdgePair;
import com.edmodo.cropper.util.AspectRatioUtil;

/**
 * Base for drag handlers; holds the horizontal edge, the vertical edge and one reused pair object.
 */
abstract class HandleHelper {
    private Edge mHorizontalEdge;
    private EdgePair mActiveEdges;
    private Edge mVerticalEdge;

    HandleHelper(Edge horizontalEdge, Edge verticalEdge) {
        this.mHorizontalEdge = horizontalEdge;
        this.mVerticalEdge = verticalEdge;
        this.mActiveEdges = new EdgePair(this.mHorizontalEdge, this.mVerticalEdge);
    }

    // Aspect ratio the crop window would have with the dragged edges at (x, y).
    private float getAspectRatio(float x, float y) {
        float left;
        float top;
        float right;
        float bottom;
        // Each side takes the touch coordinate only if it is one of this handler's edges; the
        // other sides keep their current Edge coordinates.
        if (this.mVerticalEdge == Edge.LEFT) {
            left = x;
        } else {
            left = Edge.LEFT.getCoordinate();
        }
        if (this.mHorizontalEdge == Edge.TOP) {
            top = y;
        } else {
            top = Edge.TOP.getCoordinate();
        }
        if (this.mVerticalEdge == Edge.RIGHT) {
            right = x;
        } else {
            right = Edge.RIGHT.getCoordinate();
        }
        if (this.mHorizontalEdge == Edge.BOTTOM) {
            bottom = y;
        } else {
            bottom = Edge.BOTTOM.getCoordinate();
        }
        return AspectRatioUtil.calculateAspectRatio(left, top, right, bottom);
    }

    /**
     * Returns the pair as the last three-argument call left it, without looking at the touch.
     */
    EdgePair getActiveEdges() {
        return this.mActiveEdges;
    }

    EdgePair getActiveEdges(float x, float y, float targetAspectRatio) {
        // When the ratio at the touch exceeds the target, the vertical edge leads and the
        // horizontal one follows; otherwise the reverse. For example, with target 1.0 and a touch
        // giving 1.5, CornerHandleHelper moves the vertical edge to the finger and sets the
        // horizontal one from the ratio.
        if (getAspectRatio(x, y) > targetAspectRatio) {
            this.mActiveEdges.primary = this.mVerticalEdge;
            this.mActiveEdges.secondary = this.mHorizontalEdge;
        } else {
            this.mActiveEdges.primary = this.mHorizontalEdge;
            this.mActiveEdges.secondary = this.mVerticalEdge;
        }
        return this.mActiveEdges;
    }

    abstract void updateCropWindow(float x, float y, float targetAspectRatio, Rect imageRect, float snapRadius);

    /**
     * Free-form drag, where each non-null edge of the stored pair follows the touch with 1.0
     * passed as the ratio. The null checks let a pair with only one edge move just that edge.
     */
    void updateCropWindow(float x, float y, Rect imageRect, float snapRadius) {
        EdgePair pair = getActiveEdges();
        Edge primaryEdge = pair.primary;
        Edge secondaryEdge = pair.secondary;
        if (primaryEdge != null) {
            primaryEdge.adjustCoordinate(x, y, imageRect, snapRadius, 1.0f);
        }
        if (secondaryEdge != null) {
            secondaryEdge.adjustCoordinate(x, y, imageRect, snapRadius, 1.0f);
        }
    }
}
