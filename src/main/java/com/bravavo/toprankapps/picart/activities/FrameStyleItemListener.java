/*
 * Opens the frame list for the tapped frame style, reading the style's type from the adapter's
 * loadStyles list at the same position.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;
import android.widget.AdapterView;

import com.bravavo.toprankapps.picart.adapter.FrameStyleAdapter;
import com.bravavo.toprankapps.picart.model.FrameOption;

class FrameStyleItemListener implements AdapterView.OnItemClickListener {
    final EditActivity activity;
    final FrameStyleAdapter adapter;

    FrameStyleItemListener(EditActivity activity, FrameStyleAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Acts only while a panel is shown; with an empty container the tap is ignored, as in
        // EditToolSelectListener.
        if (this.activity.panelContainer.getChildCount() != 0) {
            this.activity.panelContainer.removeAllViews();
            this.activity.showFrameList(((FrameOption) this.adapter.loadStyles().get(position)).getType());
        }
    }
}
