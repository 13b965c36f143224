/*
 * Text style families held by TextItem and FontOption; ShopFragment lists every value except
 * CLASSIC.
 */
package com.bravavo.toprankapps.picart.model;

public enum TextStyleType {
    CLASSIC,
    GOTHIC,
    ART,
    CARTOON,
    HANDWRITING,
    JAPANESE,
    PIXEL,
    ROMANTIC
}
