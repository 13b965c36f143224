/*
 * Previews one effect from the shop: the item is chosen by the "position" extra from
 * ShopFragment.getItems(0) and its name becomes the toolbar title. Effect work runs in FxLoadTask
 * on a new thread while a progress dialog is shown, and a touch listener is attached to the same
 * image view.
 */
package com.bravavo.toprankapps.picart.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.bravavo.toprankapps.picart.fragments.ShopFragment;
import com.bravavo.toprankapps.picart.model.EffectItem;
import com.toprankapps.picartandroid.R;

public class FxShopActivity extends BaseActivity {
    EffectItem fxItem;
    Bitmap previewBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fx_shop);
        initData();
    }

    private void initData() {
        int position = getIntent().getIntExtra("position", 0);
        fxItem = (EffectItem) ShopFragment.getItems(0).get(position);

        initToolbar();

        applyFx();
    }

    /**
     * The touch listener is attached right after the thread starts, so touches can arrive before
     * the task has finished.
     */
    private void applyFx() {
        final ImageView imageView = (ImageView) findViewById(R.id.image);
        ProgressDialog pd = new ProgressDialog(FxShopActivity.this);
        pd.setMessage("Working...");
        pd.show();
        new Thread(new FxLoadTask(this, imageView, pd)).start();
        imageView.setOnTouchListener(new FxTouchPreviewListener(this, imageView));
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(fxItem.getName());
        toolbar.setNavigationOnClickListener(new FxCloseListener(this));
    }
}
