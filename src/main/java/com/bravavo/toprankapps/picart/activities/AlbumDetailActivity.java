/*
 * Shows a grid of the photos in the album passed to this activity and opens the crop screen for a
 * tapped photo. onCreate sets the layout and then calls loadAlbumData. That method reads the Album
 * from the "album" intent extra before either setup method runs, because both setup methods read
 * it. The photo list is kept in a field, so onItemClick can turn a grid position back into a photo
 * and pass its data string to CropActivity under "path".
 */
package com.bravavo.toprankapps.picart.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bravavo.toprankapps.picart.adapter.HeaderAdapter;
import com.bravavo.toprankapps.picart.model.Album;
import com.bravavo.toprankapps.picart.model.Photo;
import com.bravavo.toprankapps.picart.util.MediaStoreQuery;
import com.toprankapps.picartandroid.R;

import java.util.ArrayList;

public class AlbumDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private Album album;
    private ArrayList<Photo> photos;

    /**
     * The launching intent must carry a serializable Album under "album". setupToolbar reads its
     * name and setupGrid reads its id, so both calls must come after this assignment.
     */
    private void loadAlbumData() {
        album = (Album) getIntent().getSerializableExtra("album");
        setupToolbar();
        setupGrid();
    }

    private void setupGrid() {
        GridView photosGrid = (GridView) findViewById(R.id.photos_grid);
        // The list is stored in the field and also given to the adapter, so onItemClick indexes
        // the same list the grid was built from.
        photos = MediaStoreQuery.queryPhotosInAlbum(this, album.getId());
        photosGrid.setAdapter(new HeaderAdapter(this, photos));
        photosGrid.setOnItemClickListener(this);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(album.getName());
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_detail);
        loadAlbumData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // CropActivity reads this value back with getStringExtra("path"), so the key and type must
        // match on both sides.
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("path", photos.get(position).getData());
        startActivity(intent);
    }
}
