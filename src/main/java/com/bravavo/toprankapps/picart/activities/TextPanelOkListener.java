package com.bravavo.toprankapps.picart.activities;

import android.view.View;

/**
 * Text panel OK: keeps the stickers added in the panel and returns to the toolbar.
 */
class TextPanelOkListener implements View.OnClickListener{
    final EditActivity activity;

    TextPanelOkListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.panelContainer.removeAllViews();
        // Same steps as the sticker OK path: the stickers stay and only their selection is
        // cleared.
        this.activity.stickersView.deselectAll();
        this.activity.showToolbarMenu();
    }
}
