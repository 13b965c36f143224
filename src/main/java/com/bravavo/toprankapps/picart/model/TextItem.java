/*
 * Shop entry for a text style, adding a TextStyleType to the shared ShopItem fields; ShopFragment
 * builds seven of them for shop type 2.
 */
package com.bravavo.toprankapps.picart.model;

public class TextItem extends ShopItem {
    private TextStyleType style;

    public TextItem() {
    }

    public TextItem(int iconResId, String name, String price, boolean purchased, TextStyleType style) {
        super(iconResId, name, price, purchased);
        this.style = style;
    }

    public TextStyleType getStyle() {
        return this.style;
    }
}
