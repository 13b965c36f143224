/*
 * Mutable option describing a crop ratio as two integer terms, with a display name, a resource id
 * and a selected flag. All fields stay at zero, null or false until set.
 */
package com.bravavo.toprankapps.picart.model;

public class AspectRatio {
    /**
     * Horizontal and vertical terms of the ratio, such as 16 and 9. Nothing here checks that they
     * are positive.
     */
    private int aspectRatioX;
    private int aspectRatioY;
    private String name;
    /**
     * A plain UI flag; nothing in this type keeps it unique across options.
     */
    private boolean selected;
    private int resId;

    public String getName() {
        return this.name;
    }

    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getAspectRatioX() {
        return this.aspectRatioX;
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
    }

    public int getAspectRatioY() {
        return this.aspectRatioY;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return this.resId;
    }

    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public String toString() {
        return "Ratio{name=\'" + this.name + '\'' + ", resId=" + this.resId + ", aspectRatioX=" + this.aspectRatioX + ", aspectRatioY=" + this.aspectRatioY + ", selected=" + this.selected + '}';
    }
}
