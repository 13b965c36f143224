/*
 * Click handler that finishes the album detail activity it was built with, so it can serve as a
 * close or back action.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final AlbumDetailActivity activity;

    FinishClickListener(AlbumDetailActivity albumDetailActivity) {
        this.activity = albumDetailActivity;
    }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
