/*
 * Previews an effect when its list item is tapped: the adapter highlights the item, the filter at
 * the same position in the list from createFxs is looked up, and the activity applies it. The list
 * order must match the adapter's item order for the position to pick the right filter.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;
import android.widget.AdapterView;

import com.bravavo.toprankapps.picart.adapter.FxAdapter;
import com.bravavo.toprankapps.picart.model.Effect;

import java.util.List;

import app.filter.ImageFilter;

class EffectItemSelectListener implements AdapterView.OnItemClickListener {
    final EditActivity activity;
    final FxAdapter adapter;

    EffectItemSelectListener(EditActivity editActivity, FxAdapter adp) {
        this.activity = editActivity;
        this.adapter = adp;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is stored as the pending choice. ApplyImageClickListener later copies it
        // into selectedEffectIndex when the user confirms.
        this.activity.pendingEffectIndex = position;
        this.adapter.select(position);

        List<Effect> effects = this.adapter.createFxs();
        ImageFilter filter = effects.get(position).getImageFilter();
        activity.applyEffect(filter);
    }
}
