/*
 * Edits one photo read from app-private storage, named by the "photo" intent extra, and shows it
 * in an image container layered with a sticker view and a frame view. Each show method inflates an
 * editing panel into the shared panelContainer, some adding a cancel/ok bar, and wires listener
 * objects built with this activity, which reach back into its package-visible fields and methods.
 * Text styling lives in fields (color, alignment, shadow, opacity, typeface). It is applied both
 * to the caption dialog's EditText and to the bitmap drawn for the selected text sticker. Saving
 * snapshots the container, writes the result through ImageFileUtils and opens ShareActivity with
 * its path.
 */
package com.bravavo.toprankapps.picart.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravavo.toprankapps.picart.adapter.EditMenuAdapter;
import com.bravavo.toprankapps.picart.adapter.FontAdapter;
import com.bravavo.toprankapps.picart.adapter.FontOptionAdapter;
import com.bravavo.toprankapps.picart.adapter.FrameAdapter;
import com.bravavo.toprankapps.picart.adapter.FrameStyleAdapter;
import com.bravavo.toprankapps.picart.adapter.FxAdapter;
import com.bravavo.toprankapps.picart.adapter.StickerAdapter;
import com.bravavo.toprankapps.picart.model.FrameType;
import com.bravavo.toprankapps.picart.util.ImageFileUtils;
import com.bravavo.toprankapps.picart.util.PurchaseManager;
import com.bravavo.toprankapps.picart.widget.EditableOverlay;
import com.bravavo.toprankapps.picart.widget.NumberSeekBar;
import com.bravavo.toprankapps.picart.widget.StickersView;
import com.toprankapps.picartandroid.R;
import app.filter.ImageFilter;

import java.io.FileInputStream;

import org.lucasr.twowayview.TwoWayView;

public class EditActivity extends BaseActivity {
    private Toolbar toolbar;
    private FrameLayout imageContainer;
    ImageView photoView;
    StickersView stickersView;
    ImageView frameView;
    NumberSeekBar seekBar;
    ImageButton deleteButton;
    LinearLayout panelContainer;
    /**
     * Decoded from the file in loadPhoto; baseBitmap is set to the same object there, and
     * applyEffect shows this bitmap again when given no filter.
     */
    Bitmap originalBitmap;
    Bitmap currentBitmap;
    /**
     * Only its width and height are read in the save path, where they decide how the container
     * snapshot is cropped.
     */
    Bitmap baseBitmap;
    Bitmap previewBitmap;
    /**
     * Reset to false in initViews; onBackPressed asks for confirmation through the exit dialog
     * only while this is true.
     */
    boolean hasChanges;
    FontAdapter fontListAdapter;
    Typeface typeface;
    Bitmap frameBitmap;
    View colorIndicator;
    PopupWindow popupWindow;
    View colorView;
    /**
     * Each style value comes in a current/backup pair; showTextStyleOptions copies alignment,
     * shadow and opacity into their backups when the style panel opens.
     */
    int textColorBackup = Color.WHITE;
    int textColor = Color.WHITE;
    /**
     * Alignment code: 0 start, 1 center, 2 end; applyTextStyle, showTextStyleOptions and
     * renderSelectedText each map these three codes.
     */
    int alignmentBackup = 0;
    int alignment = 0;
    boolean shadowBackup = false;
    boolean shadowEnabled = false;
    /**
     * Opacity is a percentage from 0 to 100, turned into an alpha of 0 to 255 where it is applied.
     */
    int opacityBackup = 100;
    int opacity = 100;
    /**
     * Passed to the effect adapter in showEffectList so that the list opens with this entry
     * selected.
     */
    int selectedEffectIndex = 0;
    int pendingEffectIndex = 0;

    /**
     * A null filter restores the original bitmap at once on the calling thread; any other filter
     * runs in ApplyEffectTask on a new thread, with the progress dialog handed to the task.
     * currentBitmap is only changed here in the null branch.
     */
    void applyEffect(ImageFilter imageFilter) {
        if (imageFilter == null) {
            photoView.setImageBitmap(originalBitmap);
            currentBitmap = originalBitmap;
        } else {
            ProgressDialog pd = new ProgressDialog(EditActivity.this);
            pd.setMessage("Working...");
            pd.show();
            new Thread(new ApplyEffectTask(this, imageFilter, pd)).start();
        }
    }

    private void applyTextStyle(EditText editText) {
        // The plain color is set first so the next line can take its color state list and replace
        // only the alpha.
        editText.setTextColor(textColor);
        // Percentage to alpha with integer division: opacity 100 gives 255, 50 gives 12750 / 100 =
        // 127, 0 gives 0; any alpha in textColor itself is overwritten.
        editText.setTextColor(editText.getTextColors().withAlpha(opacity * 255 / 100));
        // Codes outside 0 to 2 leave the EditText's gravity as it was.
        if (alignment == 0)
            editText.setGravity(Gravity.START);
        else if (alignment == 1) {
            editText.setGravity(Gravity.CENTER);
        } else if (alignment == 2)
            editText.setGravity(Gravity.END);

        if (typeface != null) {
            editText.setTypeface(typeface);
        }
        // Shadow uses radius 5, offset 5 by 5 pixels and the text's own color; when disabled no
        // shadow call is made at all.
        if(shadowEnabled){
            editText.setShadowLayer(5, 5, 5, textColor);
        }
    }

    /**
     * Shared by the frame list and background list bars; showEffectList uses its own local
     * listeners of the same names instead.
     */
    private View.OnClickListener cancelListener = new EditRestoreImageListener(this);
    private View.OnClickListener confirmListener = new EditCommitImageListener(this);

    /**
     * Appends the frame list and a cancel/ok bar after whatever panelContainer already holds, and
     * unlike the other panels it leaves the toolbar's visibility alone.
     */
    void showFrameList(FrameType frameType) {
        LinearLayout listView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_frame_list, panelContainer, false);

        LinearLayout bottomOption = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bottom_confirm, panelContainer, false);

        panelContainer.addView(listView);
        panelContainer.addView(bottomOption);

        final TwoWayView mTwoWayView = (TwoWayView)listView.findViewById(R.id.two_way_view);
        FrameAdapter frameAdapter = new FrameAdapter(this, frameType);
        mTwoWayView.setAdapter(frameAdapter);

        listView.findViewById(R.id.frame_back).setOnClickListener(new FrameListBackListener(this));

        mTwoWayView.setOnItemClickListener(new FrameItemListener(this, frameType, frameAdapter));

        bottomOption.findViewById(R.id.bottom_cancel).setOnClickListener(cancelListener);
        bottomOption.findViewById(R.id.bottom_ok).setOnClickListener(confirmListener);
    }

    /**
     * A null editable means a new text sticker, so the field starts empty; otherwise its text is
     * loaded with the cursor at the end.
     */
    void showStickerEditor(final EditableOverlay editable) {
        final Dialog dialog = new Dialog(this);

        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_edit_sticker, null);
        ImageButton delete = (ImageButton) layout.findViewById(R.id.delete);
        Button ok = (Button) layout.findViewById(R.id.ok);
        EditText editText = (EditText) layout.findViewById(R.id.edit);
        // Styling is applied before any text is set, so the dialog shows the caption in the
        // current color, alignment, opacity, typeface and shadow.
        applyTextStyle(editText);

        if (editable != null) {
            editText.setText(editable.getText());
            editText.setSelection(editable.getText().length());
        }

        // Builds the EditText's drawing cache before the dialog is shown.
        editText.setDrawingCacheEnabled(true);
        editText.buildDrawingCache();

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);

        Window window = dialog.getWindow();

        // The dialog is pinned to the top of the screen at full width and content height; with the
        // transparent background set next, only the inflated layout is visible.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        // Listeners are attached after show; delete and ok are passed to the text-tap listener so
        // it can act on both controls.
        editText.setOnClickListener(new ShowControlsClickListener(this, delete, ok));

        delete.setOnClickListener(new ClearTextClickListener(this, editText));

        ok.setOnClickListener(new SaveTextClickListener(this, editText, editable, dialog));
    }

    /**
     * isOriginal is passed to both the adapter and the item listener, so the list shown and the
     * handling of a tap use the same sticker set.
     */
    void showStickerList(boolean isOriginal) {
        LinearLayout listView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_sticker_list, panelContainer, false);

        // Inserted at index 0, so the sticker list sits above any panel content already in the
        // container.
        panelContainer.addView(listView, 0);

        final TwoWayView mTwoWayView = (TwoWayView)listView.findViewById(R.id.two_way_view);
        StickerAdapter stickerAdapter = new StickerAdapter(this, isOriginal);
        mTwoWayView.setAdapter(stickerAdapter);

        listView.findViewById(R.id.sticker_back).setOnClickListener(new StickerListBackListener(this));
        mTwoWayView.setOnItemClickListener(new SelectDrawableItemListener(this, stickerAdapter,isOriginal));
    }

    /**
     * Order matters: setupToolbar must assign toolbar and all views must be looked up before
     * showToolbarMenu, which uses both toolbar and panelContainer.
     */
    private void initViews() {
        hasChanges = false;
        setupToolbar();
        loadPhoto();

        // The frame bitmap starts as the R.drawable.none resource before any frame is chosen.
        frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.none);

        panelContainer = (LinearLayout)findViewById(R.id.container);
        imageContainer = (FrameLayout)findViewById(R.id.image_container);

        frameView = (ImageView)findViewById(R.id.edit_frame);

        seekBar = (NumberSeekBar)findViewById(R.id.seek_bar);

        stickersView = (StickersView)findViewById(R.id.edit_stickers);

        deleteButton = (ImageButton)findViewById(R.id.edit_delete);

        deleteButton.setOnClickListener(new EditHideOptionsListener(this));

        stickersView.setOnEditListener(new StickerEditListener(this));

        stickersView.setOnSelectListener(new PanelVisibilityListener(this));

        seekBar.setOnSeekBarChangeListener(new ProgressChangeListener(this));

        showToolbarMenu();
    }

    /**
     * Hides the toolbar and appends the effect list with a cancel/ok bar; the adapter is told the
     * selected index before it is attached, so the highlight is right on first draw.
     */
    final void showEffectList() {
        toolbar.setVisibility(View.GONE);

        TwoWayView listView = (TwoWayView) LayoutInflater.from(this).inflate(R.layout.view_two_way_view, panelContainer, false);
        LinearLayout bottomOption = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bottom_confirm, panelContainer, false);

        panelContainer.addView(listView);
        panelContainer.addView(bottomOption);

        FxAdapter fxAdapter = new FxAdapter(this);
        fxAdapter.select(selectedEffectIndex);
        listView.setAdapter(fxAdapter);
        listView.setOnItemClickListener(new EffectItemSelectListener(this, fxAdapter));
        // These locals shadow the cancelListener and confirmListener fields, so the effect panel's
        // bar uses different listener classes from the frame and background panels.
        View.OnClickListener cancelListener = new ResetImageClickListener(this);
        bottomOption.findViewById(R.id.bottom_cancel).setOnClickListener(cancelListener);
        View.OnClickListener confirmListener = new ApplyImageClickListener(this);
        bottomOption.findViewById(R.id.bottom_ok).setOnClickListener(confirmListener);
    }

    /**
     * The main tool menu: it shows the toolbar again and appends a tool list with no cancel/ok
     * bar.
     */
    final void showToolbarMenu() {
        toolbar.setVisibility(View.VISIBLE);
        TwoWayView listView = (TwoWayView) LayoutInflater.from(this).inflate(R.layout.view_two_way_view, panelContainer, false);
        panelContainer.addView(listView);
        listView.setAdapter(new EditMenuAdapter(this));
        listView.setOnItemClickListener(new EditToolSelectListener(this));
    }

    /**
     * Same layout as the effect list, but it uses the shared field listeners for cancel and ok.
     */
    final void showBackgroundList() {
        toolbar.setVisibility(View.GONE);

        TwoWayView listView = (TwoWayView) LayoutInflater.from(this).inflate(R.layout.view_two_way_view, panelContainer, false);
        LinearLayout bottomOption = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bottom_confirm, panelContainer, false);

        panelContainer.addView(listView);
        panelContainer.addView(bottomOption);

        FrameStyleAdapter adapter = new FrameStyleAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FrameStyleItemListener(this, adapter));

        bottomOption.findViewById(R.id.bottom_cancel).setOnClickListener(cancelListener);
        bottomOption.findViewById(R.id.bottom_ok).setOnClickListener(confirmListener);
    }

    /**
     * True only when a sticker is selected, it is a text sticker and it reports itself as
     * selected.
     */
    final boolean hasSelectedEditableSticker() {
        EditableOverlay editable = stickersView.getSelectedImg();
        return editable != null
                && editable.isText()
                && editable.isSelected();
    }

    /**
     * Hides the toolbar and appends the caption, font and style entry points plus a cancel/ok bar,
     * each with its own listener.
     */
    final void showTextOptions() {
        toolbar.setVisibility(View.GONE);

        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_text, panelContainer, false);
        LinearLayout bottomOption = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bottom_confirm, panelContainer, false);
        panelContainer.addView(layout);
        panelContainer.addView(bottomOption);

        layout.findViewById(R.id.text_caption).setOnClickListener(new EditCaptionListener(this));
        layout.findViewById(R.id.text_font).setOnClickListener(new EditFontListener(this));
        layout.findViewById(R.id.text_style).setOnClickListener(new EditStyleListener(this));

        bottomOption.findViewById(R.id.bottom_cancel).setOnClickListener(new TextPanelCancelListener(this));
        bottomOption.findViewById(R.id.bottom_ok).setOnClickListener(new TextPanelOkListener(this));
    }

    final void showTextStyleOptions() {
        toolbar.setVisibility(View.GONE);

        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_text_style, panelContainer, false);
        LinearLayout bottomOption = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bottom_confirm, panelContainer, false);
        panelContainer.addView(layout);
        panelContainer.addView(bottomOption);

        // Kept in a field rather than a local so the indicator can still be reached after this
        // method returns.
        colorIndicator = layout.findViewById(R.id.text_style_color_indicator);
        colorIndicator.setBackgroundColor(textColor);

        TextView align = (TextView) layout.findViewById(R.id.text_style_align);
        // Backups are taken each time the panel opens, so they hold the values in force at that
        // moment.
        alignmentBackup = alignment;
        // The button icon mirrors the alignment code: left for 0, center for 1, right for 2.
        if (alignment == 0) {
            align.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_text_style_alignment_left, 0, 0);
        } else if (alignment == 1) {
            align.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_text_style_alignment_ceneter, 0, 0);

        } else if (alignment == 2) {
            align.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_text_style_alignment_right, 0, 0);
        }
        align.setOnClickListener(alignmentListener);

        TextView shadow = (TextView) layout.findViewById(R.id.text_style_shadow);
        shadowBackup = shadowEnabled;
        if(shadowEnabled){
            shadow.setSelected(true);
        }
        shadow.setOnClickListener(shadowListener);

        TextView opacityText = (TextView) layout.findViewById(R.id.text_style_opacity);
        // Opacity is backed up here but gets no visible indicator in this method.
        opacityBackup = opacity;
        opacityText.setOnClickListener(opacityListener);


        layout.findViewById(R.id.text_style_color).setOnTouchListener(colorTouchListener);

        // Cancel and ok on this panel use their own listener classes, not the shared fields.
        View.OnClickListener cancelListener = new EditHideSeekBarListener(this);
        bottomOption.findViewById(R.id.bottom_cancel).setOnClickListener(cancelListener);

        View.OnClickListener confirmListener = new EditConfirmListener(this);
        bottomOption.findViewById(R.id.bottom_ok).setOnClickListener(confirmListener);
    }

    private View.OnClickListener alignmentListener = new AlignToggleListener(this);
    private View.OnClickListener shadowListener = new ShadowToggleListener(this);
    private View.OnClickListener opacityListener = new OpacityToggleListener(this);
    private View.OnTouchListener colorTouchListener = new ColorPickerTouchListener(this);

    /**
     * Builds the font panel: the category strip on top and the font list below, which starts on
     * the first category, so loadFonts must return at least one entry or get(0) throws.
     */
    final void showFontOptions() {
        toolbar.setVisibility(View.GONE);

        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_text_font, panelContainer, false);
        panelContainer.addView(layout);

        final TwoWayView twoWayView = (TwoWayView) layout.findViewById(R.id.two_way_view);
        final ListView listView = (ListView) layout.findViewById(R.id.listview);

        FontOptionAdapter adapter = new FontOptionAdapter(this);
        twoWayView.setAdapter(adapter);

        fontListAdapter = new FontAdapter(this, adapter.loadFonts().get(0).getFontsType());
        listView.setAdapter(fontListAdapter);

        // The category listener is given the list view, so it can act on the font list when
        // another category is tapped.
        twoWayView.setOnItemClickListener(new FontSelectListener(this, adapter, listView));

        listView.setOnItemClickListener(new FontItemClickListener(this));

        // This panel has a done button instead of the cancel/ok bar used by the other text panels.
        layout.findViewById(R.id.done).setOnClickListener(new FontDoneListener(this));
    }

    /**
     * Redraws the selected sticker's bitmap from its text with the current style at 24sp; it does
     * nothing when no sticker is selected.
     */
    final void renderSelectedText() {
        EditableOverlay editable = stickersView.getSelectedImg();
        if (editable != null) {
            TextPaint tp = new TextPaint();
            tp.setTextSize(ImageFileUtils.spToPx(getResources(), 24));
            tp.setColor(textColor);
            // Same percentage to alpha mapping as applyTextStyle, e.g. 40 gives 10200 / 100 = 102.
            tp.setAlpha(opacity * 255 / 100);
            tp.setTypeface(typeface);
            if(shadowEnabled){
                tp.setShadowLayer(5, 5, 5, textColor);
            }
            // Finds the widest line in pixels, since the drawn text is laid out to the bitmap's
            // width.
            String[] txtArray = editable.getText().split("\n");

            float width = 0;

            for (String s: txtArray) {
                if (tp.measureText(s) > width){
                    width = tp.measureText(s);
                }
            }

            Drawable drawable = editable.getDrawable();

            // The bitmap keeps the old drawable's height but widens to fit the longest line: a 200
            // by 80 drawable with lines measuring 150 and 260 pixels becomes 260 by 80, so text
            // taller than 80 pixels is cut off.
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();

            if(w < width){
                w = (int) width;
            }

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);

            // ALIGN_OPPOSITE is the trailing edge, which is the right side for left-to-right text,
            // matching code 2.
            Layout.Alignment aligns = Layout.Alignment.ALIGN_NORMAL;

            if (alignment == 0) {
                aligns = Layout.Alignment.ALIGN_NORMAL;
            } else if (alignment == 1) {

                aligns = Layout.Alignment.ALIGN_CENTER;
            } else if (alignment == 2) {

                aligns = Layout.Alignment.ALIGN_OPPOSITE;
            }

            String text = editable.getText();
            // An empty caption is drawn as the placeholder string, while the sticker's own text
            // stays empty.
            if (text.isEmpty()) {
                text = getString(R.string.item_font_content);
            }

            // Layout width equals the bitmap width, with line spacing at 0.9 times the normal
            // height, no extra spacing and no font padding.
            StaticLayout layout = new StaticLayout(text, tp, canvas.getWidth(), aligns, 0.9f, 0, false);
            layout.draw(canvas);

            // The new drawable replaces the old one, and the sticker view is then told to update
            // this sticker.
            editable.setDrawable(new BitmapDrawable(getResources(), bitmap));

            stickersView.updateSticker(this, editable);
        }
    }

    /**
     * Hides the toolbar and appends the sticker set chooser with a cancel/ok bar.
     */
    final void showStickerOptions() {
        toolbar.setVisibility(View.GONE);

        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_sticker, panelContainer, false);
        LinearLayout bottomOption = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bottom_confirm, panelContainer, false);
        panelContainer.addView(layout);
        panelContainer.addView(bottomOption);

        layout.findViewById(R.id.sticker_original).setOnClickListener(new OriginalStickersListener(this));
        layout.findViewById(R.id.sticker_emoji).setOnClickListener(new EmojiStickersListener(this));

        bottomOption.findViewById(R.id.bottom_cancel).setOnClickListener(new StickerPanelCancelListener(this));
        bottomOption.findViewById(R.id.bottom_ok).setOnClickListener(new StickerPanelOkListener(this));
    }

    /**
     * Hides the delete button only when nothing is selected; it never shows the button.
     */
    final void hideDeleteIfNoSelection() {
        if (stickersView.getSelectedImg() == null) {
            deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the delete tip once; the flag is read and set through PurchaseManager, and it is set
     * only after the toast is shown.
     */
    final void showDeleteTipOnce() {
        if (!PurchaseManager.getInstance(EditActivity.this).isTipped()) {
            Toast toast = Toast.makeText(EditActivity.this, "", Toast.LENGTH_LONG);
            toast.setView(LayoutInflater.from(EditActivity.this).inflate(R.layout.toast_delete_tip, null));
            // Custom toast view placed at the top of the screen, 90dp down.
            toast.setGravity(Gravity.TOP, 0, (int) ImageFileUtils.dpToPx(getResources(), 90));
            toast.show();
            PurchaseManager.getInstance(EditActivity.this).setTipped(true);
        }
    }

    /**
     * Same chooser as showStickerOptions, but inserted at index 0 with no cancel/ok bar and no
     * change to the toolbar.
     */
    final void showEmojiOptions() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_sticker, panelContainer, false);
        panelContainer.addView(layout, 0);

        layout.findViewById(R.id.sticker_original).setOnClickListener(new OriginalStickersListener(this));
        layout.findViewById(R.id.sticker_emoji).setOnClickListener(new EmojiStickersListener(this));
    }

    /**
     * If the file cannot be read, the exception is logged and the editor closes, as it has no photo
     * to edit.
     */
    private void loadPhoto() {
        // openFileInput takes a file name in the app's private files directory, so the extra must
        // hold a name, not a full path.
        String uri = getIntent().getStringExtra("photo");
        try {
            FileInputStream fis = openFileInput(uri);
            originalBitmap = BitmapFactory.decodeStream(fis);
            // Base and original point to the same bitmap after loading.
            baseBitmap = originalBitmap;
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        photoView = (ImageView)findViewById(R.id.edit_photo);

        photoView.setImageBitmap(originalBitmap);
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar is non-null once the toolbar has been set as the action bar, which
        // is why this order is needed.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.title_activity_edit);
        toolbar.setNavigationOnClickListener( new BackPressClickListener(this));
    }

    /**
     * Asks before leaving with unsaved changes; each button gets a listener that holds the dialog.
     */
    final void showExitDialog() {
        Dialog dialog = new Dialog(this);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        Button cancel = (Button) layout.findViewById(R.id.cancel);
        Button ok = (Button) layout.findViewById(R.id.ok);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.show();

        cancel.setOnClickListener(new DismissDialogClickListener(this, dialog));

        ok.setOnClickListener(new DismissDialogFinishListener(this, dialog));
    }

    @Override
    public void onBackPressed() {
        // With no changes the activity closes at once without asking.
        if (hasChanges) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, which looks up every view by id.
        setContentView(R.layout.activity_edit);
        initViews();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_save) {
            // Sticker focus is cleared and the delete button hidden before the drawing cache is
            // built, so the snapshot is taken with these changes in place.
            stickersView.clearItemFocus();
            stickersView.invalidate();
            deleteButton.setVisibility(View.GONE);
            imageContainer.invalidate();
            imageContainer.setDrawingCacheEnabled(true);
            imageContainer.buildDrawingCache();

            int containerWidth = imageContainer.getWidth();
            int containerHeight = imageContainer.getHeight();
            int bitmapWidth = baseBitmap.getWidth();
            int bitmapHeight = baseBitmap.getHeight();

            // Crop the container snapshot to the area covered by the fitted photo
            float widthRatio = (float)bitmapWidth / (float)containerWidth;
            float heightRatio = (float)bitmapHeight / (float)containerHeight;
            int croppedWidth;
            int croppedHeight;

            if(widthRatio > heightRatio){
                croppedWidth = containerWidth;
                croppedHeight = (int)(bitmapHeight / widthRatio);
            } else {
                croppedWidth = (int)(bitmapWidth / heightRatio);
                croppedHeight = containerHeight;
            }

            // The photo is assumed centered in the container, so the crop offset is half the
            // leftover space on each axis.
            int x = (containerWidth - croppedWidth) / 2;
            int y = (containerHeight - croppedHeight) / 2;
            Bitmap bitmap = Bitmap.createBitmap(imageContainer.getDrawingCache(), x, y, croppedWidth, croppedHeight);
            // saveBitmap returns the saved location, or null on failure, which shows a toast
            // instead of opening the share screen.
            String uri = ImageFileUtils.saveBitmap(this, bitmap);
            if (uri != null) {
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra("image_path", uri);
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.edit_activity_save_fail_toast), Toast.LENGTH_LONG).show();
            }

            // The save event is logged whether or not saving worked.
            getAnalytics().logEvent("SaveCount");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
