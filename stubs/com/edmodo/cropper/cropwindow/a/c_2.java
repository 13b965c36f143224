// Stand-in for the name under which cropwindow/b/d.java uses the cropper library's EdgePair: the
// same pair of a primary and a secondary edge, as public fields.
package com.edmodo.cropper.cropwindow.a;

public class c_2 {
    public a_2 a;
    public a_2 b;

    public c_2(a_2 primary, a_2 secondary) {
        this.a = primary;
        this.b = secondary;
    }
}
