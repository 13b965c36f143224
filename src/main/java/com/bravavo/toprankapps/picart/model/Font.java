/*
 * Couples a Typeface with its display name and a mutable selected flag. Only selected can change
 * after construction, since name and typeface have getters but no setters.
 */
package com.bravavo.toprankapps.picart.model;

import android.graphics.Typeface;

public class Font {
    private String name;
    private boolean selected;
    private Typeface typeface;

    /**
     * Leaves the typeface and name null.
     */
    public Font() {
    }

    public Font(Typeface typeface, String name) {
        this.typeface = typeface;
        this.name = name;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "Font{selected=" + this.selected + ", typeface=" + this.typeface + ", name=\'" + this.name + '\'' + '}';
    }
}
