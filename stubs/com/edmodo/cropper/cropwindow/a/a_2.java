// Stand-in for the name under which the kept files cropwindow/b/d.java and b_2.java call the
// cropper library's Edge enum: each constant and member hands on to the real Edge.
package com.edmodo.cropper.cropwindow.a;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.edge.Edge;

public enum a_2 {
    LEFT(Edge.LEFT), TOP(Edge.TOP), RIGHT(Edge.RIGHT), BOTTOM(Edge.BOTTOM);

    private final Edge edge;

    a_2(Edge edge) {
        this.edge = edge;
    }

    public float a() {
        return edge.getCoordinate();
    }

    public void a(float x, float y, Rect imageRect, float snapRadius, float aspectRatio) {
        edge.adjustCoordinate(x, y, imageRect, snapRadius, aspectRatio);
    }

    public void c(float aspectRatio) {
        edge.adjustCoordinate(aspectRatio);
    }

    public boolean a(Rect rect, float margin) {
        return edge.isOutsideMargin(rect, margin);
    }

    public float a(Rect rect) {
        return edge.snapToRect(rect);
    }
}
