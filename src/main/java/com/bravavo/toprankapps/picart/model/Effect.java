/*
 * Pairs an ImageFilter with a display name and a selected flag. It can also hold a Bitmap already
 * produced by that filter, so a result can be kept beside the filter that made it.
 */
package com.bravavo.toprankapps.picart.model;

import app.filter.ImageFilter;

import android.graphics.Bitmap;

public class Effect {
    /**
     * Starts null and is filled only by setFilteredBitmap; this class never runs the filter
     * itself.
     */
    private Bitmap filteredBitmap;
    private ImageFilter imageFilter;
    private String name;
    private boolean selected;

    /**
     * Leaves the filter and name null and selected false.
     */
    public Effect() {
    }

    public Effect(ImageFilter imageFilter, String name, boolean selected) {
        this.imageFilter = imageFilter;
        this.name = name;
        this.selected = selected;
    }

    public ImageFilter getImageFilter() {
        return this.imageFilter;
    }

    public void setFilteredBitmap(Bitmap filteredBitmap) {
        this.filteredBitmap = filteredBitmap;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return this.name;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public Bitmap getFilteredBitmap() {
        return this.filteredBitmap;
    }

    @Override
    public String toString() {
        return "Fx{name=\'" + this.name + '\'' + ", imageFilter=" + this.imageFilter + ", selected=" + this.selected + ", filteredBm=" + this.filteredBitmap + '}';
    }
}
