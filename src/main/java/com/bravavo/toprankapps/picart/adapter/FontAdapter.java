/*
 * Supplies a list widget with font rows for one text style category. The constructor loads a fixed
 * set of typefaces from the app's assets for the chosen category, and getView draws each row in
 * its own typeface. The list is built once and never changes afterwards; only the per-font
 * selected flag changes, through selectFont, which marks one entry, refreshes the list and hands
 * the chosen typeface back to the caller. Whether rows also show the font's name is a separate
 * switch set through setShowName.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravavo.toprankapps.picart.model.Font;
import com.bravavo.toprankapps.picart.model.TextStyleType;
import com.toprankapps.picartandroid.R;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {

    /**
     * Used only to get a LayoutInflater when a new row view has to be inflated.
     */
    private Context context;
    /**
     * Built once in the constructor and never replaced, so positions stay fixed for the adapter's
     * lifetime.
     */
    private ArrayList<Font> items;
    /**
     * Starts as false, so names are hidden until setShowName(true) is called.
     */
    private boolean showName;
    private AssetManager assets;

    public FontAdapter(Context context, TextStyleType textStyleType) {
        this.context = context;

        // Must be assigned before loadFonts runs, because loadFonts reads this field rather than
        // taking the AssetManager as a parameter.
        this.assets = context.getAssets();

        // All typefaces for the category are created here, on the calling thread, before the
        // adapter can be used; a missing or unreadable asset file makes Typeface.createFromAsset
        // throw, so construction fails.
        items = loadFonts(textStyleType);

    }

    /**
     * Picks one branch by comparing the category against each known value and creates a Font for
     * every asset path in that branch, in listing order, which becomes the row order. A category
     * matched by no branch, including null, yields an empty list, so getCount returns 0. Only
     * CLASSIC starts with the platform default typeface, so in that category position 0 is
     * "default" and the 21 asset fonts follow at positions 1 to 21.
     */
    private ArrayList<Font> loadFonts(TextStyleType textStyleType) {
        ArrayList<Font> fonts = new ArrayList<>();

        if (textStyleType == TextStyleType.CLASSIC) {
            fonts.add(new Font(Typeface.DEFAULT, "default"));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/Blackout-Sunrise.ttf"),"Blackout-Sunrise")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/Blackout-TwoAM.ttf"),"Blackout-TwoAM")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/Brush Script MT.ttf"),"Brush Script MT")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/CabinSketch.otf"),"CabinSketch")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/Carrington.ttf"),"Carrington")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/ChingoloPro.ttf"),"ChingoloPro")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/Fanwood Text.otf"),"Fanwood Text")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/FoglihtenNo04.otf"),"FoglihtenNo04")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/GrutchShaded.ttf"),"GrutchShaded")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/Homestead.ttf"),"Homestead")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/Impact.ttf"),"Impact")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/JandaSafeandSound.ttf"),"JandaSafeandSound")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/KG Somebody That I Used to Know.ttf"),"KG Somebody")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/KGMullally.ttf"),"KGMullally")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/KGSweetNSassy.ttf"),"KGSweetNSassy")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/Kingthings Gothique.ttf"),"Kingthings Gothique")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/Pacifico.ttf"),"Pacifico")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/Ralph Walker.ttf"),"Ralph Walker")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/Riesling.ttf"),"Riesling")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/Wachinanga.ttf"),"Wachinanga")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Classic/Wisdom Script AI.otf"),"Wisdom Script AI")));

        } else if (textStyleType == TextStyleType.GOTHIC) {

            fonts.add((new Font(Typeface.createFromAsset(assets,"Gothic/br______.ttf"),"br")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Gothic/Chappel-Text.ttf"),"Chappel-Text")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Gothic/gt.TTF"),"gt")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Gothic/minster1.ttf"),"minster1")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Gothic/minster4.ttf"),"minster4")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Gothic/minster5.ttf"),"minster5")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Gothic/otto_bismarck.ttf"),"otto_bismarck")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Gothic/PaleHorse.ttf"),"PaleHorse")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Gothic/TRIBAL__.ttf"),"TRIBAL")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Gothic/TROPICAN.TTF"),"TROPICAN")));

        } else if (textStyleType == TextStyleType.ART) {

            fonts.add((new Font(Typeface.createFromAsset(assets,"Art/BARBATRI.TTF"),"BARBATRI")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Art/CIRCUIT_.TTF"),"CIRCUIT")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Art/EasterFunbyTom.ttf"),"EasterFunbyTom")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Art/encapsul.ttf"),"encapsul")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Art/FleurCornerCaps.ttf"),"FleurCornerCaps")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Art/HANGTHEDJ.ttf"),"HANGTHEDJ")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Art/KREDIT1.TTF"),"KREDIT1")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Art/land.ttf"),"land")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Art/SF Technodelight Italic.ttf"),"SF Technodelight Italic")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Art/VINYLREPAIRKIT.TTF"),"VINYLREPAIRKIT")));

        } else if (textStyleType == TextStyleType.CARTOON) {

            fonts.add((new Font(Typeface.createFromAsset(assets,"Cartoon/BATMAN.TTF"),"BATMAN")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Cartoon/BUMBAZO.TTF"),"BUMBAZO")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Cartoon/CANDYRAN.TTF"),"CANDYRAN")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Cartoon/GLIMSTIC.TTF"),"GLIMSTIC")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Cartoon/KABLOOIE.TTF"),"KABLOOIE")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Cartoon/MIDNSBRG.TTF"),"MIDNSBRG")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Cartoon/sirkhular.TTF"),"sirkhular")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Cartoon/STONB___.TTF"),"STONB")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Cartoon/Swirled2.ttf"),"Swirled2")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Cartoon/Tenbitesch.ttf"),"Tenbitesch")));

        } else if (textStyleType == TextStyleType.HANDWRITING) {

            fonts.add((new Font(Typeface.createFromAsset(assets,"HandWriting/ALLEGRO.TTF"),"ALLEGRO")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"HandWriting/Almanac of the Apprentice.ttf"),"Almanac of the Apprentice")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"HandWriting/F-STEIN_.TTF"),"F-STEIN")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"HandWriting/MLSJN.TTF"),"MLSJN")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"HandWriting/Mr Sheppards.ttf"),"Mr Sheppards")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"HandWriting/MrBlaketon.ttf"),"MrBlaketon")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"HandWriting/OVERWORK.TTF"),"OVERWORK")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"HandWriting/SCRAWL__.TTF"),"SCRAWL")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"HandWriting/sketchy.ttf"),"sketchy")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"HandWriting/TIBEBA__.TTF"),"TIBEBA")));

        } else if (textStyleType == TextStyleType.JAPANESE) {

            fonts.add((new Font(Typeface.createFromAsset(assets,"Japanese/a-otf-harucraftstd-heavy.otf"),"harucraftstd")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Japanese/bokutachi.otf"),"bokutachi")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Japanese/cinecaption227.TTF"),"cinecaption227")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Japanese/FC--------.ttf"),"FC")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Japanese/jackeyfont.ttf"),"jackeyfont")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Japanese/love.ttf"),"love")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Japanese/RiiPopkkR.otf"),"RiiPopkkR")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Japanese/RiiT_F.otf"),"RiiT_F")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Japanese/sdhjkshd.ttf"),"sdhjkshd")));

        } else if (textStyleType == TextStyleType.PIXEL) {

            fonts.add((new Font(Typeface.createFromAsset(assets,"Pixel/Basicdots.TTF"),"Basicdots")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Pixel/DOTMBold.TTF"),"DOTMBold")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Pixel/DottyShadow.ttf"),"DottyShadow")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Pixel/HNrumine.ttf"),"HNrumine")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Pixel/KOMON___.TTF"),"KOMON")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Pixel/opticbot.ttf"),"opticbot")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Pixel/origa___.ttf"),"origa")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Pixel/origap__.ttf"),"origap")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Pixel/progbot.ttf"),"progbot")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Pixel/ROBOTICA.TTF"),"ROBOTICA")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Pixel/SUPERAIR.TTF"),"SUPERAIR")));

        } else if (textStyleType == TextStyleType.ROMANTIC) {

            fonts.add((new Font(Typeface.createFromAsset(assets,"Romantic/4 my lover.TTF"),"4 my lover")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Romantic/Churli_cute5.ttf"),"Churli_cute5")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Romantic/country.ttf"),"country")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Romantic/HeartBlack Becker.ttf"),"HeartBlack Becker")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Romantic/HeartWhiteBecker.ttf"),"HeartWhiteBecker")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Romantic/JLRSH___.TTF"),"JLRSH")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Romantic/KINKEE__.TTF"),"KINKEE")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Romantic/KRISHART.TTF"),"KRISHART")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Romantic/LOVERBOY.TTF"),"LOVERBOY")));
            fonts.add((new Font(Typeface.createFromAsset(assets,"Romantic/Times-New-Romance.ttf"),"Times-New-Romance")));
        }
        return fonts;
    }

    /**
     * Clears the flag on every font first so that at most one stays selected, then marks the one
     * at index and asks the list to redraw so the old and new rows update. For example, calling
     * selectFont(3) after selectFont(1) leaves only position 3 flagged. An index outside 0..size-1
     * throws from ArrayList.get after the clearing loop has already run, which leaves no font
     * flagged.
     */
    public Typeface selectFont(int index) {
        for (Font font : items) {
            font.setSelected(false);
        }
        items.get(index).setSelected(true);
        notifyDataSetChanged();

        return items.get(index).getTypeface();
    }

    /**
     * Triggers no redraw here, so the new value shows only when rows are next bound by getView.
     */
    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    /**
     * Returns the position itself; this works as an id because the list is never reordered or
     * resized after construction.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reuses a recycled row when the list supplies one and keeps the TextView lookup in the row's
     * tag, so findViewById runs only when a new row is inflated.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        FontViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the parent's layout params
            // without adding the row to it; the list adds the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_font, viewGroup, false);

            holder = new FontViewHolder();

            holder.textView = (TextView) convertView.findViewById(R.id.font);

            convertView.setTag(holder);
        } else {
            // Recycled rows always come from this method, so their tag is the FontViewHolder set
            // in the branch above.
            holder = (FontViewHolder) convertView.getTag();
        }

        Font font = items.get(i);

        // When names are hidden, the text is left as it is, so the row keeps whatever text the
        // inflated layout or an earlier binding put there.
        if (showName) {
            holder.textView.setText(font.getName());
        }

        // The typeface is set on every bind, because a recycled row still carries the typeface of
        // the font it showed before.
        holder.textView.setTypeface(font.getTypeface());

        // Both branches set the state explicitly, since a recycled row may still be marked
        // selected from its earlier position.
        if (font.isSelected()) {
            holder.textView.setSelected(true);
        } else {
            holder.textView.setSelected(false);
        }

        return convertView;
    }
}
