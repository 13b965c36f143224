/*
 * Describes a picture frame by its drawable resource id plus integer geometry: four edge values,
 * four corner values and four margins, with flags for shadow and for left-right and top-down
 * modes. The full constructor fills the id, edges and corners. Margins and flags are set only
 * through setters and otherwise stay zero or false.
 */
package com.bravavo.toprankapps.picart.model;

public class Frame {
    private int bottom;
    private int bottomMargin;
    private boolean leftRight;
    private int leftTop;
    private int leftBottom;
    private int leftMargin;
    private boolean shadowed;
    private int resId;
    private int right;
    private int top;
    private int topMargin;
    private int rightTop;
    private int rightBottom;
    private int rightMargin;
    private boolean topDown;
    private int left;

    /**
     * Leaves every field at zero or false, including resId.
     */
    public Frame() {
    }

    /**
     * Sets only the resource id; all geometry stays zero.
     */
    public Frame(int resId) {
        this.resId = resId;
    }

    /**
     * Arguments run as edges left, top, right, bottom, then corners leftTop, leftBottom, rightTop,
     * rightBottom. Swapping two ints still compiles, so call sites must follow this order.
     */
    public Frame(int resId, int left, int top, int right, int bottom, int leftTop, int leftBottom, int rightTop, int rightBottom) {
        this.resId = resId;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.leftTop = leftTop;
        this.leftBottom = leftBottom;
        this.rightTop = rightTop;
        this.rightBottom = rightBottom;
    }

    /**
     * All four margins have a getter and setter, but no constructor sets them.
     */
    public int getRightMargin() {
        return this.rightMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    /**
     * The three flags have only setters and is-getters, and no constructor sets them.
     */
    public void setLeftRight(boolean leftRight) {
        this.leftRight = leftRight;
    }

    public int getBottomMargin() {
        return this.bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setTopDown(boolean topDown) {
        this.topDown = topDown;
    }

    public int getResId() {
        return this.resId;
    }

    public void setShadowed(boolean shadowed) {
        this.shadowed = shadowed;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public int getLeftTop() {
        return this.leftTop;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public int getLeftBottom() {
        return this.leftBottom;
    }

    public int getLeft() {
        return this.left;
    }

    public int getRightTop() {
        return this.rightTop;
    }

    public int getRightBottom() {
        return this.rightBottom;
    }

    public int getRight() {
        return this.right;
    }

    public int getTop() {
        return this.top;
    }

    public int getBottom() {
        return this.bottom;
    }

    public boolean isLeftRight() {
        return this.leftRight;
    }

    public boolean isTopDown() {
        return this.topDown;
    }

    public int getLeftMargin() {
        return this.leftMargin;
    }

    public int getTopMargin() {
        return this.topMargin;
    }

    public boolean isShadowed() {
        return this.shadowed;
    }

    @Override
    public String toString() {
        // Omits the four margins and the shadowed flag, so two frames that differ only there print
        // the same.
        return "Frame{resId=" + this.resId + ", left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ", leftTop=" + this.leftTop + ", leftBottom=" + this.leftBottom + ", rightTop=" + this.rightTop + ", rightBottom=" + this.rightBottom + ", leftRight=" + this.leftRight + ", topDown=" + this.topDown + '}';
    }
}
