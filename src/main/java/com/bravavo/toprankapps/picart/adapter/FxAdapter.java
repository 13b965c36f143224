/*
 * Builds the list of photo effects shown as preview thumbnails, and renders each preview lazily.
 * The constructor loads one default bitmap and a PurchaseManager. createFxs then wraps each filter
 * in an Effect, adding the first group only when the purchase check passes. The first time getView
 * shows an item, it applies the item's filter to the default bitmap and stores the result on the
 * Effect, so later scrolls reuse it. select(position) marks one effect, and getView shows that
 * effect with its cover and icon visible.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravavo.toprankapps.picart.util.PurchaseManager;
import com.bravavo.toprankapps.picart.model.Effect;
import com.toprankapps.picartandroid.R;

import java.util.ArrayList;

import app.filter.ArtisticFilter;
import app.filter.BlurFilter;
import app.filter.BrightnessContrastFilter;
import app.filter.ColorGradient;
import app.filter.ComposedFilter;
import app.filter.DiffuseFilter;
import app.filter.EmbossFilter;
import app.filter.FilterChain;
import app.filter.FocusFilter;
import app.filter.FrameFilter;
import app.filter.GammaFilter;
import app.filter.GlowFilter;
import app.filter.GrainFilter;
import app.filter.GrayscaleFilter;
import app.filter.GridFilter;
import app.filter.HazeFilter;
import app.filter.HslFilter;
import app.filter.IllusionFilter;
import app.filter.ImageFilter;
import app.filter.InvertFilter;
import app.filter.InvertLumaFilter;
import app.filter.JitterFilter;
import app.filter.MirrorFilter;
import app.filter.MosaicFilter;
import app.filter.MotionBlurFilter;
import app.filter.NoiseFilter;
import app.filter.PatternFilter;
import app.filter.PixelImage;
import app.filter.PosterizeFilter;
import app.filter.RippleFilter;
import app.filter.SaturationFilter;
import app.filter.ScatterFilter;
import app.filter.MistFilter;
import app.filter.ScreenBlendFilter;
import app.filter.SketchFilter;
import app.filter.SobelFilter;
import app.filter.SoftGlowFilter;
import app.filter.SwirlFilter;
import app.filter.ThresholdFilter;
import app.filter.TintFilter;
import app.filter.VignetteFilter;
import app.filter.DarkVignetteFilter;
import app.filter.LightFilter;
import app.filter.ZoomBlurFilter;
import app.filter.warp.BulgeWarp;
import app.filter.warp.RippleWarp;
import app.filter.warp.WaveWarp;

public class FxAdapter extends BaseAdapter {
	private Context mContext;
	private PurchaseManager mBillingManager;
	/**
	 * This is the shared source for every preview, and the "Original" entry uses it directly as
	 * its thumbnail.
	 */
	private Bitmap mDefaultBitmap;
	/**
	 * Built once in the constructor, so a purchase made later does not change the list until a new
	 * FxAdapter is created.
	 */
	private ArrayList<Effect> mFxs;

	public FxAdapter(Context mContext) {
		super();
		this.mContext = mContext;
		// The purchase manager and the default bitmap must both be ready before createFxs runs,
		// since it reads both.
		mBillingManager = PurchaseManager.getInstance(this.mContext);
		mDefaultBitmap = BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.bg_fx_defaultimg);
		mFxs = createFxs();
	}

	public ArrayList<Effect> createFxs() {
		ArrayList<Effect> list = new ArrayList<>();
		// "Original" has no filter but a preset thumbnail, so getView never tries to render it.
		Effect original = new Effect(null, "Original", false);
		original.setFilteredBitmap(mDefaultBitmap);
		list.add(original);
		// These effects are only listed when the purchase check passes
		if (mBillingManager.isPurchased("sku_cancel")) {
			list.add(new Effect(new GrayscaleFilter(), "BlackWhite", false));
		}
		if (mBillingManager.isPurchased("sku_cancel")) {
			list.add(new Effect(new SobelFilter(), "Edge", false));
		}
		if (mBillingManager.isPurchased("sku_cancel")) {
			list.add(new Effect(new SketchFilter(), "Neon", false));
		}
		if (mBillingManager.isPurchased("sku_cancel")) {
			list.add(new Effect(new BrightnessContrastFilter(), "BrightContrast", false));
		}
		if (mBillingManager.isPurchased("sku_cancel")) {
			list.add(new Effect(new SaturationFilter(), "SaturationModify", false));
		}
		if (mBillingManager.isPurchased("sku_cancel")) {
			list.add(new Effect(new BlurFilter(), "GaussianBlur", false));
		}
		if (mBillingManager.isPurchased("sku_cancel")) {
			list.add(new Effect(new ScreenBlendFilter(10, 0.1F, 0.1F), "SoftGlowFilter", false));
		}
		if (mBillingManager.isPurchased("sku_cancel")) {
			list.add(new Effect(new GammaFilter(50), "GammaFilter", false));
		}
		// From here on every entry is added unconditionally, so the list holds 50 effects without
		// the purchase and 58 with it.
		list.add(new Effect(new InvertFilter(), "Invert", false));
		list.add(new Effect(new MosaicFilter(), "Pixelate", false));
		list.add(new Effect(new EmbossFilter(), "Relief", false));
		list.add(new Effect(new NoiseFilter(), "Noise", false));
		list.add(new Effect(new ThresholdFilter(), "Brick", false));
		list.add(new Effect(new LightFilter(), "Light", false));
		list.add(new Effect(new MistFilter(), "Mist", false));
		list.add(new Effect(new ScatterFilter(), "OilPaint", false));
		list.add(new Effect(new SwirlFilter(), "RadialDistortion", false));
		list.add(new Effect(new MirrorFilter(true), "Reflection1", false));
		list.add(new Effect(new MirrorFilter(false), "Reflection2", false));
		list.add(new Effect(new TintFilter(), "Tint", false));
		list.add(new Effect(new DarkVignetteFilter(), "Vignetter", false));
		list.add(new Effect(new RippleFilter(), "WaterWave", false));
		list.add(new Effect(new ComposedFilter(), "Vintage", false));
		list.add(new Effect(new HazeFilter(), "OldPhoto", false));
		list.add(new Effect(new HslFilter(Color.rgb(112, 66, 20), 192), "Sepia", false));
		list.add(new Effect(new GlowFilter(), "RainBow", false));
		list.add(new Effect(new VignetteFilter(Color.WHITE), "Feather", false));
		list.add(new Effect(new InvertLumaFilter(), "XRadiation", false));
		list.add(new Effect(new ArtisticFilter(), "NightVision", false));
		list.add(new Effect(new SoftGlowFilter(5.0F, ColorGradient.scene()), "Scene", false));
		list.add(new Effect(new SoftGlowFilter(5.0F, ColorGradient.scene1()), "Scene1", false));
		list.add(new Effect(new SoftGlowFilter(5.0F, ColorGradient.scene2()), "Scene2", false));
		list.add(new Effect(new SoftGlowFilter(5.0F, ColorGradient.scene3()), "Scene3", false));
		list.add(new Effect(new GrainFilter(), "Film", false));
		list.add(new Effect(new FocusFilter(), "Focus", false));
		list.add(new Effect(new DiffuseFilter(), "CleanGlass", false));
		list.add(new Effect(new VignetteFilter(65280), "PaintBorder1", false));
		list.add(new Effect(new VignetteFilter(65535), "PaintBorder2", false));
		list.add(new Effect(new VignetteFilter(16711680), "PaintBorder3", false));
		list.add(new Effect(new FilterChain(), "Lomo", false));
		list.add(new Effect(new ZoomBlurFilter(30), "ZoomBlur", false));
		list.add(new Effect(new GridFilter(16, 100), "ThreeDGrid", false));
		// Several entries share the name "ColorTone" and differ only in their HslFilter color, so
		// a name does not identify an effect; use the position instead.
		list.add(new Effect(new HslFilter(Color.rgb(33, 168, 254), 192), "ColorTone", false));
		list.add(new Effect(new HslFilter(65280, 192), "ColorTone", false));
		list.add(new Effect(new HslFilter(16711680, 192), "ColorTone", false));
		list.add(new Effect(new HslFilter(65535, 192), "ColorTone", false));
		list.add(new Effect(new MotionBlurFilter(20, 8), "TileReflection", false));
		list.add(new Effect(new FrameFilter(20), "RaiseFrame", false));
		list.add(new Effect(new JitterFilter(10), "Shift", false));
		list.add(new Effect(new RippleWarp(25, 10), "Wave", false));
		list.add(new Effect(new BulgeWarp(-97), "Bulge", false));
		list.add(new Effect(new WaveWarp(38, 15, true), "Ripple", false));
		list.add(new Effect(new IllusionFilter(3), "Illusion", false));
		list.add(new Effect(new PosterizeFilter(2), "Posterize", false));
		list.add(new Effect(new PatternFilter(0), "Video", false));
		list.add(new Effect(new MotionBlurFilter(20, 8, 45, (byte) 1), "TileReflection1", false));
		list.add(new Effect(new MotionBlurFilter(20, 8, 45, (byte) 2), "TileReflection2", false));
		return list;
	}

	/**
	 * Clears every flag before setting one, so exactly one effect is highlighted.
	 * notifyDataSetChanged then re-runs getView for the visible rows.
	 */
	public void select(int position) {
		for (Effect fx : mFxs) {
			fx.setSelected(false);
		}
		mFxs.get(position).setSelected(true);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mFxs.size();
	}

	@Override
	public Object getItem(int position) {
		return mFxs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id; entries keep their positions because the list is built
		// once.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		FxViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_fx, group, false);
			holder = new FxViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.item_fx_image);
			holder.cover = (ImageView) view.findViewById(R.id.item_fx_cover);
			holder.icon = (ImageView) view.findViewById(R.id.item_fx_icon);
			holder.name = (TextView) view.findViewById(R.id.item_fx_name);
			view.setTag(holder);
		} else {
			holder = (FxViewHolder) view.getTag();
		}
		// Resets the image background and makes the label visible (0 is View.VISIBLE) on every
		// call, because a recycled row may carry another item's state.
		holder.image.setBackgroundResource(R.drawable.transparent);
		holder.name.setVisibility(0);
		Effect fx = mFxs.get(position);
		Bitmap bitmap = fx.getFilteredBitmap();
		// A null cached bitmap means the preview has not been rendered yet. Rendering runs on
		// whichever thread calls getView.
		if (bitmap == null) {
			// Render the preview once by applying the filter to the default image, then cache it on the item
			PixelImage image = null;
			try {
				image = new PixelImage(mDefaultBitmap);
				ImageFilter filter = fx.getImageFilter();
				// An effect with no filter and no cached bitmap keeps a null bitmap here.
				if (filter != null) {
					image = filter.apply(image);
					image.process();
					bitmap = image.getBitmap();
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (image != null && !image.bitmap.isRecycled()) {
					image.bitmap.recycle();
					image.bitmap = null;
				}
			}
			// Only a filter that produced a result is cached. With a null result the row shows no
			// picture rather than a recycled row's previous one.
			if (bitmap != null) {
				fx.setFilteredBitmap(bitmap);
			}
		}
		holder.image.setImageBitmap(bitmap);
		holder.name.setText(fx.getName());
		// Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, which hides the cover and icon but
		// keeps their layout space.
		if (fx.isSelected()) {
			holder.cover.setVisibility(0);
			holder.icon.setVisibility(0);
			holder.name.setSelected(true);
			holder.name.setBackgroundResource(R.drawable.transparent);
		} else {
			holder.cover.setVisibility(4);
			holder.icon.setVisibility(4);
			holder.name.setSelected(false);
			// An unselected label gets a fixed ARGB color as its background, instead of the
			// transparent drawable used for the selected one.
			holder.name.setBackgroundColor(-871625716);
		}
		return view;
	}
}
