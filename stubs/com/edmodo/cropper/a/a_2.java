// Stand-in for the name under which cropwindow/b/d.java calls the cropper library's
// AspectRatioUtil.
package com.edmodo.cropper.a;

import com.edmodo.cropper.util.AspectRatioUtil;

public class a_2 {

    public static float a(float left, float top, float right, float bottom) {
        return AspectRatioUtil.calculateAspectRatio(left, top, right, bottom);
    }
}
