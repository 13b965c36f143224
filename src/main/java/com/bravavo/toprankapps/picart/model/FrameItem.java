/*
 * Shop entry for a frame. Besides the shared ShopItem fields it holds a second drawable resource
 * id and the FrameType it sells; ShopFragment passes the large background image as resId.
 */
package com.bravavo.toprankapps.picart.model;

public class FrameItem extends ShopItem {
    private int resId;
    private FrameType type;

    public FrameItem() {
    }

    public FrameItem(int iconResId, String name, String price, boolean purchased, int resId, FrameType type) {
        super(iconResId, name, price, purchased);
        this.resId = resId;
        this.type = type;
    }

    public int getResId() {
        return this.resId;
    }

    public FrameType getType() {
        return this.type;
    }
}
