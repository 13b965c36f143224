package com.bravavo.toprankapps.picart.model;

/**
 * A sticker: the full-size drawable added to the photo and the preview shown in the list.
 */
public class DrawableItem {
    private int resourceId;
    private int previewId;

    /**
     * Full-size id comes first, then preview. Both are ints, so swapping them still compiles.
     */
    public DrawableItem(int resourceId, int previewId) {
        this.resourceId = resourceId;
        this.previewId = previewId;
    }

    public int getResourceId() {
        return this.resourceId;
    }

    public int getPreviewId() {
        return this.previewId;
    }
}
