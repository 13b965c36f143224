package com.edmodo.cropper.cropwindow.b;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.a.a_2;
import com.edmodo.cropper.cropwindow.a.c_2;

/**
 * Handler for a drag that moves one horizontal and one vertical edge at once while holding a fixed
 * aspect ratio.
 */
class b_2 extends d {
    b_2(a_2 horizontalEdge, a_2 verticalEdge) {
        super(horizontalEdge, verticalEdge);
    }

    @Override
    void a(float x, float y, float targetAspectRatio, Rect imageRect, float snapRadius) {
        // The pair's first edge follows the pointer and the second is resized from it to keep the
        // ratio.
        c_2 pair = a(x, y, targetAspectRatio);
        a_2 primaryEdge = pair.a;
        a_2 secondaryEdge = pair.b;
        primaryEdge.a(x, y, imageRect, snapRadius, targetAspectRatio);
        secondaryEdge.c(targetAspectRatio);
        // If the derived edge runs past the image or snap bounds, it is pinned there and the
        // primary edge is recomputed from it instead.
        if (secondaryEdge.a(imageRect, snapRadius)) {
            secondaryEdge.a(imageRect);
            primaryEdge.c(targetAspectRatio);
        }
    }
}
