/*
 * Links the delete button to sticker selection: selecting shows it with a push-down animation, but
 * only when it is not already shown, so the animation does not replay; deselecting removes it from
 * the layout with GONE.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.bravavo.toprankapps.picart.widget.PanelListener;
import com.toprankapps.picartandroid.R;

class PanelVisibilityListener implements PanelListener {
    final EditActivity activity;

    PanelVisibilityListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void onSelect() {
        if (!activity.deleteButton.isShown()) {
            activity.deleteButton.setVisibility(View.VISIBLE);
            activity.deleteButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_down_in));
        }
    }

    @Override
    public void onDeselect() {
        activity.deleteButton.setVisibility(View.GONE);
    }
}
