/*
 * When a row of the font-category list is tapped, marks that category in its adapter and builds a
 * FontAdapter for the category's style type. It stores the new adapter on the activity and
 * installs it on the given ListView.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bravavo.toprankapps.picart.adapter.FontAdapter;
import com.bravavo.toprankapps.picart.adapter.FontOptionAdapter;
import com.bravavo.toprankapps.picart.model.FontOption;

class FontSelectListener implements AdapterView.OnItemClickListener {
    final EditActivity activity;
    final FontOptionAdapter adapter;
    final ListView listView;

    FontSelectListener(EditActivity activity, FontOptionAdapter adapter, ListView listView) {
        this.activity = activity;
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selection is updated before loadFonts is read, and the same position indexes both calls,
        // so the option list order must match the rows.
        this.adapter.selectFont(position);
        this.activity.fontListAdapter = new FontAdapter(this.activity, ((FontOption)this.adapter.loadFonts().get(position)).getFontsType());
        this.listView.setAdapter(this.activity.fontListAdapter);
    }
}
