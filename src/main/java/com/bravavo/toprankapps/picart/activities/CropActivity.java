/*
 * Crops and rotates a photo whose file path arrives under "path". The image is decoded scaled to
 * fit the screen minus margins and shown in a CropImageView. Below it, a horizontal ratio list
 * chooses between the original image (position 0), free crop (1) and fixed aspect ratios (above
 * 1). Two flags carry the UI state: cropDone picks Done or Next for the menu action, and
 * cropDisabled disables the rotate button. Done replaces the shown bitmap with the cropped one and
 * switches the action back to Next. Next saves on a new thread behind a progress dialog.
 */
package com.bravavo.toprankapps.picart.activities;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.edmodo.cropper.CropImageView;
import com.bravavo.toprankapps.picart.adapter.CropRatioAdapter;
import com.bravavo.toprankapps.picart.model.AspectRatio;
import com.bravavo.toprankapps.picart.util.ImageFileUtils;
import com.toprankapps.picartandroid.R;

import org.lucasr.twowayview.TwoWayView;

public class CropActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private CropRatioAdapter ratioAdapter;
    private String imagePath;
    /**
     * cropView, the two flags and bitmap are package-private, so the helper listener and task
     * classes that receive this activity can reach them.
     */
    CropImageView cropView;
    boolean cropDone; //Does the menu show the Done action?
    boolean cropDisabled = true; //Is the rotate button disabled?
    Bitmap bitmap;
    private View rotateButton;

    private void setupViews() {
        setupToolbar();
        cropView = (CropImageView) findViewById(R.id.photo);
        // The second child of the crop view starts hidden, the same state onItemClick sets for
        // position 0.
        cropView.getChildAt(1).setVisibility(View.INVISIBLE);
        imagePath = getIntent().getStringExtra("path");
        // imagePath must be read first because loadScaledBitmap decodes from it.
        bitmap = loadScaledBitmap();
        cropView.setImageBitmap(bitmap);
        cropView.getChildAt(1).setOnTouchListener(new CropTouchListener(this));
        setupRatioList();
        rotateButton = findViewById(R.id.rotate);
        rotateButton.setOnClickListener(new CropRotateListener(this));
        // cropDisabled starts true, so on first display the rotate button is disabled until a crop
        // ratio is picked.
        if (cropDisabled) {
            rotateButton.setEnabled(false);
        } else {
            rotateButton.setEnabled(true);
        }
    }

    private Bitmap loadScaledBitmap() {
        Resources res = getResources();
        // The target box is the screen size minus 32 dp across and 112 dp down. For example, if
        // dpToPx gives 96 px for 32 dp on a 1080 px wide screen, the width limit is 984 px.
        int resizeWidth = res.getDisplayMetrics().widthPixels - (int) ImageFileUtils.dpToPx(res, 32);
        int resizeHeight = res.getDisplayMetrics().heightPixels - (int) ImageFileUtils.dpToPx(res, 112);
        return ImageFileUtils.decodeScaledBitmap(imagePath, resizeWidth, resizeHeight);
    }

    private void setupRatioList() {
        TwoWayView ratioList = (TwoWayView) findViewById(R.id.two_way_view);
        ratioAdapter = new CropRatioAdapter(this);
        ratioList.setAdapter(ratioAdapter);
        ratioList.setOnItemClickListener(this);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.title_activity_crop);
        toolbar.setNavigationOnClickListener(new CropCloseListener(this));
    }

    private void saveCroppedImage() {
        final ProgressDialog savingDialog = new ProgressDialog(this);
        savingDialog.setMessage("Working...");
        savingDialog.show();
        // Saving runs off the UI thread. The dialog is passed along so the task can dismiss it
        // when it finishes.
        new Thread(new CropSaveTask(this, savingDialog)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crop, menu);
        MenuItem next = menu.findItem(R.id.action_next);
        if(next.getTitle().equals(getString(R.string.action_done))) {
            next.setTitle(R.string.action_next);
            next.setIcon(R.drawable.btn_appbar_next);
        }
        // The title set here is what onOptionsItemSelected compares against to decide between
        // applying the crop and saving.
        if (cropDone) {
            next.setTitle(R.string.action_done);
            next.setIcon(R.drawable.btn_appbar_done);
        } else {
            next.setTitle(R.string.action_next);
            next.setIcon(R.drawable.btn_appbar_next);
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ratioAdapter.select(position);
        cropDone = true; //show the Done action
        cropDisabled = false;
        // The fixed ratio is cleared first so that free crop stays unconstrained. Only the branch
        // for positions above 1 turns it back on.
        cropView.setFixedAspectRatio(false);
        if(position == 0) {
            cropView.getChildAt(1).setVisibility(View.INVISIBLE);
            cropDisabled = true;
            cropDone = false;
            // Choosing the original reloads from the file, which discards any crop already applied
            // to bitmap.
            bitmap = loadScaledBitmap();
            cropView.setImageBitmap(bitmap); //reload the original image
        } else if(position > 1) { //fixed aspect ratios
            cropView.getChildAt(1).setVisibility(View.VISIBLE);
            cropView.setFixedAspectRatio(true);
            // The ratio is looked up by the same position in the list createRatios returns, so
            // that list's order must match the rows shown.
            AspectRatio ratio = ratioAdapter.createRatios().get(position);
            cropView.setAspectRatio(ratio.getAspectRatioX(),ratio.getAspectRatioY());
        } else if(position == 1) { //free crop
            cropView.getChildAt(1).setVisibility(View.VISIBLE);
        }
        if (cropDisabled) {
            rotateButton.setEnabled(false);
        } else {
            rotateButton.setEnabled(true);
        }
        //Change the ActionBarMenu state once the ratio is selected
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_next) {
            // Done applies the crop: the cropped bitmap becomes the shown image, so a later crop
            // or save starts from it, and the menu reverts to Next.
            if(item.getTitle().equals(getString(R.string.action_done))) {
                cropDone = false;
                invalidateOptionsMenu();
                bitmap = cropView.getCroppedImage();
                cropView.setImageBitmap(bitmap);
            } else {
                saveCroppedImage();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
