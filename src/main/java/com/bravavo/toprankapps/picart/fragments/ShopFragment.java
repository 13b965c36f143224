/*
 * Shows one shop catalogue in a grid, chosen by the integer "type" argument, and opens a purchase
 * screen for items not yet owned. getItems builds a fresh list on every call and asks the static
 * PurchaseManager whether each item is bought, so onCreateView must set the manager before any
 * list is built. The click handler rebuilds the list and indexes it by grid position. It relies on
 * the grid's adapter list having come from the same builder in the same order.
 */
package com.bravavo.toprankapps.picart.fragments;

import app.filter.BlurFilter;
import app.filter.BrightnessContrastFilter;
import app.filter.GammaFilter;
import app.filter.GrayscaleFilter;
import app.filter.SaturationFilter;
import app.filter.ScreenBlendFilter;
import app.filter.SketchFilter;
import app.filter.SobelFilter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bravavo.toprankapps.picart.adapter.ShopAdapter;
import com.bravavo.toprankapps.picart.activities.FrameShopActivity;
import com.bravavo.toprankapps.picart.activities.FxShopActivity;
import com.bravavo.toprankapps.picart.activities.TextShopActivity;
import com.bravavo.toprankapps.picart.model.EffectItem;
import com.bravavo.toprankapps.picart.model.FrameItem;
import com.bravavo.toprankapps.picart.model.FrameType;
import com.bravavo.toprankapps.picart.model.ShopItem;
import com.bravavo.toprankapps.picart.model.TextItem;
import com.bravavo.toprankapps.picart.model.TextStyleType;
import com.bravavo.toprankapps.picart.util.PurchaseManager;
import com.toprankapps.picartandroid.R;

import java.util.ArrayList;

public class ShopFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Static, so all fragment instances share the manager most recently assigned in onCreateView.
     * getItems dereferences it for types 0, 1 and 2, so it must be set first.
     */
    private static PurchaseManager billing;
    /**
     * Stays 0, the effects catalogue, when no arguments are supplied.
     */
    private int shopType;

    // 0 = effects, 1 = frames, 2 = text styles
    public static ArrayList<? extends ShopItem> getItems(int type) {
        // A raw list lets the three item subclasses share one variable. Any type other than 0, 1
        // or 2 returns null.
        ArrayList list = null;
        if(type == 0) {
            list = new ArrayList();
            list.add(new EffectItem(R.drawable.bg_shop_fx_defaultimg, "BlackWhite", "$ 0.99", billing.isPurchased("sku_cancel"), new GrayscaleFilter()));
            list.add(new EffectItem(R.drawable.bg_shop_fx_defaultimg, "Edge", "$ 0.99", billing.isPurchased("sku_cancel"), new SobelFilter()));
            list.add(new EffectItem(R.drawable.bg_shop_fx_defaultimg, "BrightContrast", "$ 0.99", billing.isPurchased("sku_cancel"), new BrightnessContrastFilter()));
            list.add(new EffectItem(R.drawable.bg_shop_fx_defaultimg, "Neon", "$ 0.99", billing.isPurchased("sku_cancel"), new SketchFilter()));
            list.add(new EffectItem(R.drawable.bg_shop_fx_defaultimg, "Saturation", "$ 0.99", billing.isPurchased("sku_cancel"), new SaturationFilter()));
            list.add(new EffectItem(R.drawable.bg_shop_fx_defaultimg, "GaussianBlur", "$ 0.99", billing.isPurchased("sku_cancel"), new BlurFilter()));
            list.add(new EffectItem(R.drawable.bg_shop_fx_defaultimg, "SoftGlow", "$ 0.99", billing.isPurchased("sku_cancel"), new ScreenBlendFilter(10, 0.1F, 0.1F)));
            list.add(new EffectItem(R.drawable.bg_shop_fx_defaultimg, "Gamma", "$ 0.99", billing.isPurchased("sku_cancel"), new GammaFilter(50)));
        } else if(type == 1) {
            list = new ArrayList();
            // The first frame and the first text style are marked purchased outright. Every other
            // item's flag comes from the manager.
            list.add(new FrameItem(R.drawable.shop_frame_classic, "Classic", "$ 0.99", true, R.drawable.shop_frame_classic_bigbg, FrameType.CLASSIC));
            list.add(new FrameItem(R.drawable.shop_frame_retro, "Retro", "$ 0.99", billing.isPurchased("sku_cancel"), R.drawable.shop_frame_retro_bigbg, FrameType.RETRO));
            list.add(new FrameItem(R.drawable.shop_frame_lovely, "Lovely", "$ 0.99", billing.isPurchased("sku_cancel"), R.drawable.shop_frame_lovely_bigbg, FrameType.LOVELY));
            list.add(new FrameItem(R.drawable.shop_frame_festival, "Festival", "$ 0.99", billing.isPurchased("sku_cancel"), R.drawable.shop_frame_festival_bigbg, FrameType.FESTIVAL));
        } else if(type == 2) {
            list = new ArrayList();
            list.add(new TextItem(R.drawable.shop_text_art, "Art", "$ 0.99", true, TextStyleType.ART));
            list.add(new TextItem(R.drawable.shop_text_cartoon, "Cartoon", "$ 0.99", billing.isPurchased("sku_cancel"), TextStyleType.CARTOON));
            list.add(new TextItem(R.drawable.shop_text_gothic, "Gothic", "$ 0.99", billing.isPurchased("sku_cancel"), TextStyleType.GOTHIC));
            list.add(new TextItem(R.drawable.shop_text_handwriting, "Handwriting", "$ 0.99", billing.isPurchased("sku_cancel"), TextStyleType.HANDWRITING));
            list.add(new TextItem(R.drawable.shop_text_ja, "Japanese", "$ 0.99", billing.isPurchased("sku_cancel"), TextStyleType.JAPANESE));
            list.add(new TextItem(R.drawable.shop_text_love, "Love", "$ 0.99", billing.isPurchased("sku_cancel"), TextStyleType.ROMANTIC));
            list.add(new TextItem(R.drawable.shop_text_pixel, "Pixel", "$ 0.99", billing.isPurchased("sku_cancel"), TextStyleType.PIXEL));
        }

        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the shop type before calling super.onCreate. Without arguments, shopType keeps its
        // default.
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            this.shopType = arguments.getInt("type");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before getItems below, which reads this static field.
        billing = PurchaseManager.getInstance(this.getActivity());

        GridView gridView = (GridView)inflater.inflate(R.layout.frag_shop, container, false);
        gridView.setAdapter(new ShopAdapter(this.getActivity(), getItems(this.shopType)));
        gridView.setOnItemClickListener(this);
        return gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A new list is built here, so the purchase check reflects the manager's state at click
        // time. For types 1 and 2, position 0 is always owned, so tapping it does nothing.
        ShopItem item = getItems(this.shopType).get(position);
        // Owned items fall through with no action. An unowned item opens the shop screen for its
        // type and passes the grid position as the "position" extra.
        if(!item.isPurchased()) {
            if(this.shopType == 0) {
                Intent intent = new Intent(this.getActivity(), FxShopActivity.class);
                intent.putExtra("position", position);
                this.startActivity(intent);
            } else if(this.shopType == 1) {
                Intent intent = new Intent(this.getActivity(), FrameShopActivity.class);
                intent.putExtra("position", position);
                this.startActivity(intent);
            } else if(this.shopType == 2) {
                Intent intent = new Intent(this.getActivity(), TextShopActivity.class);
                intent.putExtra("position", position);
                this.startActivity(intent);
            }
        }

    }
}
