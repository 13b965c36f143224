/*
 * Photo picker: a list of albums from MediaStoreQuery, topped by a header of the latest photos
 * split over two grids when any exist. Tapping an album opens AlbumDetailActivity with that Album
 * as the "album" extra; tapping a header photo opens CropActivity with the photo's data as the
 * "path" extra. setupHeader fills headPhotosLeft and headPhotosRight, and onItemClick reads them
 * back, so each grid position indexes straight into its own list. The toolbar closes the screen
 * and the menu offers a camera shortcut whose result goes to CameraHelper.
 */
package com.bravavo.toprankapps.picart.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.bravavo.toprankapps.picart.adapter.AlbumAdapter;
import com.bravavo.toprankapps.picart.adapter.HeaderAdapter;
import com.bravavo.toprankapps.picart.model.Album;
import com.bravavo.toprankapps.picart.model.Photo;
import com.bravavo.toprankapps.picart.util.CameraHelper;
import com.bravavo.toprankapps.picart.util.MediaStoreQuery;
import com.toprankapps.picartandroid.R;

import java.util.ArrayList;

/**
 * Choose Photo Activity
 */
public class PhotosActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	
	private ArrayList<Album> albums;
	private ArrayList<Photo> headPhotosLeft;
	private ArrayList<Photo> headPhotosRight;
	
	private void setupListView() {

		setupToolbar();
		
		ListView listView = (ListView) findViewById(R.id.listview);
		
		// setupHeader returns null when there are no recent photos; no header is then added and
		// getHeaderViewsCount stays 0.
		View headerView  = setupHeader();
		if(headerView != null) {
			listView.addHeaderView(headerView);
		}
		

		albums = MediaStoreQuery.queryAlbums(this);
		listView.setAdapter(new AlbumAdapter(this, albums));
		listView.setOnItemClickListener(this);
	}

	private View setupHeader() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View headerView = inflater.inflate(R.layout.photos_header, null, false);
		
		GridView headerGrid1 = (GridView) headerView.findViewById(R.id.photos_head_grid_1);
		GridView headerGrid2 = (GridView) headerView.findViewById(R.id.photos_head_grid_2);
		headerGrid1.setOnItemClickListener(this);
		headerGrid2.setOnItemClickListener(this);
		
		ArrayList<Photo> headPhotos = MediaStoreQuery.queryLatestPhotos(this);
		// No recent photos: the inflated header is discarded and neither list field is set.
		if (headPhotos.size() == 0) {
			headerView = null;
		}else if (headPhotos.size() < 4) {
			headPhotosLeft = headPhotos;
			headerGrid1.setAdapter(new HeaderAdapter(this, headPhotosLeft));
			headerGrid2.setVisibility(View.GONE);
		} else {
			headPhotosLeft = new ArrayList<>();
			headPhotosRight = new ArrayList<>();
			// The first three photos go to the left list and the rest to the right; with seven
			// photos, indexes 0 to 2 fill the first grid and 3 to 6 the second.
			for (int i = 0; i < headPhotos.size(); i++) {
				if(i<3) {
					headPhotosLeft.add(headPhotos.get(i));
				}else {
					headPhotosRight.add(headPhotos.get(i));
				}
			}
			
			HeaderAdapter headerAdapter1 = new HeaderAdapter(this, headPhotosLeft);
			HeaderAdapter headerAdapter2 = new HeaderAdapter(this, headPhotosRight);
			headerGrid1.setAdapter(headerAdapter1);
			headerGrid2.setAdapter(headerAdapter2);
		}
		return headerView;
	}

	private void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.title_activity_photos);
		toolbar.setNavigationOnClickListener(new PhotosCloseListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		CameraHelper.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photos);
		setupListView();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_photos, menu);
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch(parent.getId()) {
		case R.id.listview:
			// Example: with the header present, tapping list position 1 sends albums.get(0).
			Intent intent = new Intent(PhotosActivity.this, AlbumDetailActivity.class);
			// The list position is shifted by the header row, when there is one.
			intent.putExtra("album", albums.get(position - ((ListView) parent).getHeaderViewsCount()));
			startActivity(intent);
			break;
		case R.id.photos_head_grid_1:
			intent = new Intent(PhotosActivity.this, CropActivity.class);
			// The grid position indexes headPhotosLeft directly because this grid's adapter was
			// built from that list.
			intent.putExtra("path", headPhotosLeft.get(position).getData());
			startActivity(intent);
			break;
		case R.id.photos_head_grid_2:
			intent = new Intent(PhotosActivity.this, CropActivity.class);
			// Same mapping for the second grid, whose adapter holds headPhotosRight.
			intent.putExtra("path", headPhotosRight.get(position).getData());
			startActivity(intent);
			break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The camera shortcut also logs the TakePhoto event before returning true to mark the item
		// handled.
		if (item.getItemId() == R.id.action_camera) {
			CameraHelper.startCamera(this);
			getAnalytics().logEvent("TakePhoto");
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
