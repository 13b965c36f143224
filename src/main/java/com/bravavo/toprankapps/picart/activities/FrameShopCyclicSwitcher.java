/*
 * Steps the frame shop's selectedIndex forward or back through count frames with wrap-around, then
 * has the activity apply the frame at the new index.
 */
package com.bravavo.toprankapps.picart.activities;

import android.content.Context;

import com.bravavo.toprankapps.picart.util.CyclicSwitcher;

class FrameShopCyclicSwitcher extends CyclicSwitcher {

    final FrameShopActivity activity;
    final int count;

    FrameShopCyclicSwitcher(FrameShopActivity frameShopActivity, Context context, int frameCount) {
        super(context);
        this.activity = frameShopActivity;
        this.count = frameCount;
    }

    @Override
    public void next() {
        // Example with count 5: index 4 is incremented to 5, and 5 % 5 gives 0.
        this.activity.selectedIndex = ++this.activity.selectedIndex % this.count;
        this.activity.applyFrame(this.activity.selectedIndex);
    }

    @Override
    public void previous() {
        // Java's remainder keeps the sign, so from 0 the result is -1 % 5 = -1, which the check
        // below maps to 4.
        this.activity.selectedIndex = --this.activity.selectedIndex % this.count;
        // wrap around to the last frame
        if (this.activity.selectedIndex == -1) {
            this.activity.selectedIndex = this.count - 1;
        }

        this.activity.applyFrame(this.activity.selectedIndex);
    }
}
