/*
 * Holder for one shop row: icon resource, display name, price text and bought flag. With no
 * setters, the constructors are the only place these are set.
 */
package com.bravavo.toprankapps.picart.model;

/**
 * A shop entry: its icon, name and price, and whether it is bought.
 */
public class ShopItem {
    private int imageResId;
    private String name;
    private String price;
    private boolean purchased;

    /**
     * The empty constructor leaves name and price null, the icon 0 and purchased false.
     */
    public ShopItem() {
    }

    public ShopItem(int imageResId, String name, String price, boolean purchased) {
        this.imageResId = imageResId;
        this.name = name;
        this.price = price;
        this.purchased = purchased;
    }

    public int getImageResId() {
        return this.imageResId;
    }

    public String getName() {
        return this.name;
    }

    public String getPrice() {
        return this.price;
    }

    public boolean isPurchased() {
        return this.purchased;
    }
}
