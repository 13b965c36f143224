/*
 * Passes an overlay reported for editing to showStickerEditor, so that existing sticker is edited;
 * elsewhere a null argument starts a new caption instead.
 */
package com.bravavo.toprankapps.picart.activities;

import com.bravavo.toprankapps.picart.widget.EditableOverlay;
import com.bravavo.toprankapps.picart.widget.ItemChangeListener;

class StickerEditListener implements ItemChangeListener{
    final EditActivity activity;

    StickerEditListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEdit(EditableOverlay overlay) {
        this.activity.showStickerEditor(overlay);
    }
}
