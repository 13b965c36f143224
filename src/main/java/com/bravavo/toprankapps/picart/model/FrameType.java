/*
 * The four frame styles; FrameItem and FrameOption each carry one.
 */
package com.bravavo.toprankapps.picart.model;

public enum FrameType {
    CLASSIC,
    FESTIVAL,
    LOVELY,
    RETRO
}
