/*
 * Supplies the four edit-menu entries (fx, sticker, text and frame) to an adapter view. Labels and
 * icons are parallel arrays, so index i of each describes the same entry. getView inflates
 * item_edit only when no recycled row is given, and it keeps the row's views in a ViewHolder
 * stored as the tag.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.toprankapps.picartandroid.R;

public class EditMenuAdapter extends BaseAdapter {

    private Context context;
    private int[] labels;
    private int[] icons;

    public EditMenuAdapter(Context context) {
        this.context = context;

        // Keep both arrays the same length and order, since getCount uses labels and getView
        // indexes icons by the same position.
        labels = new int[]{R.string.edit_activity_fx, R.string.edit_activity_sticker, R.string.edit_activity_text, R.string.edit_activity_frame};
        icons = new int[]{R.drawable.btn_edit_fx, R.drawable.btn_edit_sticker, R.drawable.btn_edit_text, R.drawable.btn_edit_frame};
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the label's string resource id boxed as an Integer, not the text itself.
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder attached; otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_edit, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.item_edit_image);
            holder.label = (TextView) convertView.findViewById(R.id.item_edit_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.icon.setImageResource(icons[position]);
        holder.label.setText(labels[position]);

        return convertView;
    }

}
