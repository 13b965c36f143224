/*
 * Pairs a drawable resource id with a FrameType. Neither can change after construction; the empty
 * constructor leaves the id 0 and the type null.
 */
package com.bravavo.toprankapps.picart.model;

public class FrameOption {
    private int resId;
    private FrameType type;

    public FrameOption() {
    }

    public FrameOption(int resId, FrameType type) {
        this.resId = resId;
        this.type = type;
    }

    public int getResId() {
        return this.resId;
    }

    public FrameType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "Frames{resId=" + this.resId + ", type=" + this.type + '}';
    }
}
