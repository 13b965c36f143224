package com.bravavo.toprankapps.picart.activities;

import android.view.View;

/**
 * Text panel cancel: removes the stickers added in the panel, then updates the delete control,
 * then returns to the toolbar.
 */
class TextPanelCancelListener implements View.OnClickListener {
    final EditActivity activity;

    TextPanelCancelListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.panelContainer.removeAllViews();
        this.activity.stickersView.removeSelected();
        // Must follow removeSelected, because whether the delete control hides depends on the
        // selection left after the removal.
        this.activity.hideDeleteIfNoSelection();
        this.activity.showToolbarMenu();
    }
}
