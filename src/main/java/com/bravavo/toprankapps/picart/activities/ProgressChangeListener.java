/*
 * Seek bar listener that copies each progress value into the activity's opacityBackup field and
 * logs it through AppConfig. The value is stored on every change, whether it came from the user or
 * from code; start and stop of tracking do nothing.
 */
package com.bravavo.toprankapps.picart.activities;

import android.widget.SeekBar;

import com.bravavo.toprankapps.picart.util.AppConfig;

class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    final EditActivity activity;

    ProgressChangeListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            activity.opacityBackup = progress;
            AppConfig.log("progress: " + progress);
        }
    }
