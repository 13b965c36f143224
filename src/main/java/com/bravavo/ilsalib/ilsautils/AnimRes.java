/*
 * Animation resource ids; RateDialog starts shake on its rate-now button.
 */
package com.bravavo.ilsalib.ilsautils;

public final class AnimRes {
    public static final int shake_cycle = 2130968588;
    public static final int shake = 2130968587;
}
