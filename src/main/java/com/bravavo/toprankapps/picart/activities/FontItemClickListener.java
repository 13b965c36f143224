/*
 * Font list click: passes the tapped position to the activity's font adapter and stores what
 * selectFont returns in the activity's typeface field, so later rendering can read it.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final EditActivity activity;

    FontItemClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            activity.typeface = activity.fontListAdapter.selectFont(position);
        }
    }
