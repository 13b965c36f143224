/*
 * Shop entry that adds an ImageFilter to the shared icon, name, price and purchased fields, which
 * go to the ShopItem constructor.
 */
package com.bravavo.toprankapps.picart.model;

import app.filter.ImageFilter;

public class EffectItem extends ShopItem {
    private ImageFilter imageFilter;

    public EffectItem() {
    }

    public EffectItem(int iconResId, String name, String price, boolean purchased, ImageFilter imageFilter) {
        super(iconResId, name, price, purchased);
        this.imageFilter = imageFilter;
    }

    public ImageFilter getImageFilter() {
        return this.imageFilter;
    }
}
