/*
 * Describes one font category entry: the TextStyleType it stands for, a resource id, and selected
 * and preNew flags. FontSelectListener reads getFontsType to build the font list for a tapped
 * entry.
 */
package com.bravavo.toprankapps.picart.model;

public class FontOption {
    private TextStyleType fontsType;
    private boolean preNew;
    private int resId;
    private boolean selected;

    public TextStyleType getFontsType() {
        return this.fontsType;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setFontsType(TextStyleType fontsType) {
        this.fontsType = fontsType;
    }

    /**
     * Set by callers; this type does not clear the flag on other options.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getResId() {
        return this.resId;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isPreNew() {
        return this.preNew;
    }

    @Override
    public String toString() {
        return "Fonts{resId=" + this.resId + ", selected=" + this.selected + ", preNew=" + this.preNew + ", fontsType=" + this.fontsType + '}';
    }
}
