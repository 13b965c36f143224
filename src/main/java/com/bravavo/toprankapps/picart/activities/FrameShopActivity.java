/*
 * Previews one frame pack from the shop on a sample photo: the pack is chosen by the "position"
 * extra from ShopFragment.getItems(1), and its resource supplies both the sample photo and the
 * frame type. A frame list and a touch handler on the preview both lead to applyFrame, which draws
 * the chosen frame over the photo through CollageRenderer. initData runs setup in order: toolbar,
 * then the frame list that creates frameAdapter, then the preview that uses frameAdapter and
 * applies selectedIndex.
 */
package com.bravavo.toprankapps.picart.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.bravavo.toprankapps.picart.adapter.FrameAdapter;
import com.bravavo.toprankapps.picart.fragments.ShopFragment;
import com.bravavo.toprankapps.picart.model.Frame;
import com.bravavo.toprankapps.picart.model.FrameItem;
import com.bravavo.toprankapps.picart.util.CollageRenderer;
import com.toprankapps.picartandroid.R;

import org.lucasr.twowayview.TwoWayView;

public class FrameShopActivity extends BaseActivity {
    private FrameItem frameItem;
    private ImageView frameView;
    private FrameAdapter frameAdapter;
    private Bitmap photoBitmap;
    int selectedIndex = 0;

    /**
     * Reloads the frame list on every call; position must be a valid index into it, which is 0 to
     * count - 1 as passed to the touch switcher.
     */
    final void applyFrame(int position) {
        Frame frame = frameAdapter.loadFrames(frameItem.getType()).get(position);
        Bitmap preview = CollageRenderer.drawFrame(this, photoBitmap, frame);
        frameView.setImageBitmap(preview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_shop);
        initData();
    }

    private void initData() {
        // A missing extra defaults to the first shop item.
        int position = getIntent().getIntExtra("position", 0);
        frameItem = (FrameItem) ShopFragment.getItems(1).get(position);
        photoBitmap = BitmapFactory.decodeResource(getResources(), frameItem.getResId());
        initToolbar();
        initFrameList();
        initPreview();
    }

    private void initFrameList() {
        TwoWayView twoWayView = (TwoWayView) findViewById(R.id.two_way_view);
        frameAdapter = new FrameAdapter(this, frameItem.getType());
        twoWayView.setAdapter(frameAdapter);

        twoWayView.setOnItemClickListener(new FrameShopItemClickListener(this));
    }

    private void initPreview() {
        ImageView preview = (ImageView) findViewById(R.id.image);
        frameView = (ImageView) findViewById(R.id.frame);

        preview.setImageResource(frameItem.getResId());
        int count = frameAdapter.loadFrames(frameItem.getType()).size();
        // The switcher gets the number of frames for this type, which is the range applyFrame
        // accepts.
        preview.setOnTouchListener(new FrameShopCyclicSwitcher(this, this, count));

        applyFrame(selectedIndex);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(frameItem.getName());
        toolbar.setNavigationOnClickListener(new FrameShopCloseListener(this));
    }
}
