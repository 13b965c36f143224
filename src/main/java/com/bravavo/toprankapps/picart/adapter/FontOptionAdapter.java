/*
 * Supplies an AdapterView with font choices, each row showing a preview image, a "new" badge and a
 * selection cover. The constructor gets the PurchaseManager for the context and builds the font
 * list once through loadFonts, so the list's length and order stay fixed for the adapter's life.
 * selectFont moves the selected flag and asks the view to redraw, and getView then shows the cover
 * on the selected entry only.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.toprankapps.picartandroid.R;
import com.bravavo.toprankapps.picart.model.FontOption;
import com.bravavo.toprankapps.picart.model.TextStyleType;
import com.bravavo.toprankapps.picart.util.PurchaseManager;

import java.util.ArrayList;

public class FontOptionAdapter extends BaseAdapter {
	private Context context;
	private PurchaseManager purchases;
	private ArrayList<FontOption> fonts;

	public FontOptionAdapter(Context context) {
		this.context = context;
		// purchases must be assigned before the next line runs, because loadFonts calls
		// isPurchased on it and would throw a NullPointerException otherwise.
		purchases = PurchaseManager.getInstance(this.context);
		fonts = loadFonts();
	}

	/**
	 * Returns a new list on each call without touching the fonts field. Classic and Art are always
	 * added, at positions 0 and 1, with Classic starting selected; each of the other six is added
	 * only if isPurchased returns true for the same SKU string. When every check returns true the
	 * list holds eight fonts with Pixel at position 7; when none does it holds two.
	 */
	public ArrayList<FontOption> loadFonts() {
		ArrayList<FontOption> fonts = new ArrayList<FontOption>();
		
		FontOption classic = new FontOption();
		classic.setResId(R.drawable.font_classic);
		classic.setSelected(true);
		classic.setFontsType(TextStyleType.CLASSIC);
		FontOption art = new FontOption();
		art.setResId(R.drawable.font_art);
		art.setFontsType(TextStyleType.ART);
		FontOption gothic = new FontOption();
		gothic.setResId(R.drawable.font_gothic);
		gothic.setFontsType(TextStyleType.GOTHIC);
		FontOption cartoon = new FontOption();
		cartoon.setResId(R.drawable.font_cartoon);
		cartoon.setFontsType(TextStyleType.CARTOON);
		FontOption handwriting = new FontOption();
		handwriting.setResId(R.drawable.font_handwriting);
		handwriting.setFontsType(TextStyleType.HANDWRITING);
		FontOption japanese = new FontOption();
		japanese.setResId(R.drawable.font_ja);
		japanese.setFontsType(TextStyleType.JAPANESE);
		FontOption romantic = new FontOption();
		romantic.setResId(R.drawable.font_love);
		romantic.setFontsType(TextStyleType.ROMANTIC);
		FontOption pixel = new FontOption();
		pixel.setResId(R.drawable.font_pixel);
		pixel.setFontsType(TextStyleType.PIXEL);
		
		fonts.add(classic);
		fonts.add(art);
		if (purchases.isPurchased("sku_cancel")) {
			fonts.add(gothic);
		}
		if (purchases.isPurchased("sku_cancel")) {
			fonts.add(cartoon);
		}
		if (purchases.isPurchased("sku_cancel")) {
			fonts.add(handwriting);
		}
		if (purchases.isPurchased("sku_cancel")) {
			fonts.add(japanese);
		}
		if (purchases.isPurchased("sku_cancel")) {
			fonts.add(romantic);
		}
		if (purchases.isPurchased("sku_cancel")) {
			fonts.add(pixel);
		}
		return fonts;
	}

	/**
	 * Clears the flag on every font before setting it on one, so at most one entry is selected.
	 * For example, with two fonts selectFont(1) leaves Classic unselected and Art selected. An
	 * out-of-range position throws after the flags are cleared, leaving no font selected.
	 */
	public void selectFont(int position) {
		for (FontOption font : fonts) {
			font.setSelected(false);
		}
		fonts.get(position).setSelected(true);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return fonts.size();
	}

	@Override
	public Object getItem(int position) {
		return fonts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FontOptionViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_fonts,parent, false);
			holder = new FontOptionViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.preNew = (ImageView) convertView.findViewById(R.id.pre_new);
			holder.cover = (ImageButton) convertView.findViewById(R.id.cover);
			convertView.setTag(holder);
		} else {
			holder = (FontOptionViewHolder) convertView.getTag();
		}
		
		FontOption font = fonts.get(position);
		
		// Both branches below must set a visibility, because a recycled row keeps the badge and
		// cover state its previous font left; INVISIBLE keeps the view's space in the layout.
		holder.image.setImageResource(font.getResId());
		if (font.isPreNew()) {
			holder.preNew.setVisibility(View.VISIBLE);
		} else {
			holder.preNew.setVisibility(View.INVISIBLE);
		}
		
		if (font.isSelected()) {
			holder.cover.setVisibility(View.VISIBLE);
		} else {
			holder.cover.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
