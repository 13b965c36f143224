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

import com.bravavo.toprankapps.picart.billing.BillingManager;
import com.bravavo.toprankapps.picart.model.Fx;
import com.toprankapps.picartandroid.R;

import java.util.ArrayList;

import image.filter.BlackWhiteFilter;
import image.filter.BrickFilter;
import image.filter.BrightContrastFilter;
import image.filter.CleanGlassFilter;
import image.filter.ColorToneFilter;
import image.filter.EdgeFilter;
import image.filter.FeatherFilter;
import image.filter.FilmFilter;
import image.filter.FilterImage;
import image.filter.FocusFilter;
import image.filter.GammaFilter;
import image.filter.GaussianBlurFilter;
import image.filter.Gradient;
import image.filter.IllusionFilter;
import app.filter.ImageFilter;
import app.filter.InvertFilter;
import image.filter.LightFilter;
import image.filter.LomoFilter;
import image.filter.MistFilter;
import image.filter.NeonFilter;
import image.filter.NightVisionFilter;
import app.filter.NoiseFilter;
import image.filter.OilPaintFilter;
import image.filter.OldPhotoFilter;
import image.filter.PaintBorderFilter;
import image.filter.PixelateFilter;
import app.filter.PosterizeFilter;
import image.filter.RadialDistortionFilter;
import image.filter.RainBowFilter;
import image.filter.RaiseFrameFilter;
import image.filter.ReflectionFilter;
import image.filter.ReliefFilter;
import image.filter.SaturationModifyFilter;
import image.filter.SceneFilter;
import image.filter.SepiaFilter;
import image.filter.ShiftFilter;
import app.filter.SoftGlowFilter;
import image.filter.ThreeDGridFilter;
import image.filter.TileReflectionFilter;
import app.filter.TintFilter;
import image.filter.VideoFilter;
import image.filter.VideoType;
import app.filter.VignetteFilter;
import image.filter.VintageFilter;
import image.filter.WaterWaveFilter;
import image.filter.XRadiationFilter;
import app.filter.ZoomBlurFilter;
import image.filter.distort.BulgeFilter;
import app.filter.RippleFilter;
import image.filter.distort.WaveFilter;

public class FxAdapter extends BaseAdapter {
	private Context mContext;
	private BillingManager mBillingManager;
	private Bitmap mDefaultBitmap;
	private ArrayList<Fx> mFxs;

	public FxAdapter(Context mContext) {
		super();
		this.mContext = mContext;
		mBillingManager = BillingManager.getInstance(this.mContext);
		// Decoded once here and shared: it is the "Original" thumbnail and the source image for
		// every filter preview.
		mDefaultBitmap = BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.bg_fx_defaultimg);
		mFxs = createFxs();
	}

	/**
	 * The list order is the display order; position 0 is always "Original", whose filter is null.
	 * Eight effects are added only when the "sku_cancel" purchase check passes, so later positions
	 * shift when it fails.
	 */
	public ArrayList<Fx> createFxs() {
		ArrayList<Fx> list = new ArrayList<>();
		// A null filter means the preview is the default image itself, so getView never filters
		// it.
		Fx original = new Fx(null, "Original", false);
		original.setBitmap(mDefaultBitmap);
		list.add(original);
		// These effects are only listed when the purchase check passes
		if (mBillingManager.isPurchased("sku_cancel")) {
			list.add(new Fx(new BlackWhiteFilter(), "BlackWhite", false));
		}
		if (mBillingManager.isPurchased("sku_cancel")) {
			list.add(new Fx(new EdgeFilter(), "Edge", false));
		}
		if (mBillingManager.isPurchased("sku_cancel")) {
			list.add(new Fx(new NeonFilter(), "Neon", false));
		}
		if (mBillingManager.isPurchased("sku_cancel")) {
			list.add(new Fx(new BrightContrastFilter(), "BrightContrast", false));
		}
		if (mBillingManager.isPurchased("sku_cancel")) {
			list.add(new Fx(new SaturationModifyFilter(), "SaturationModify", false));
		}
		if (mBillingManager.isPurchased("sku_cancel")) {
			list.add(new Fx(new GaussianBlurFilter(), "GaussianBlur", false));
		}
		if (mBillingManager.isPurchased("sku_cancel")) {
			list.add(new Fx(new SoftGlowFilter(10, 0.1F, 0.1F), "SoftGlowFilter", false));
		}
		if (mBillingManager.isPurchased("sku_cancel")) {
			list.add(new Fx(new GammaFilter(50), "GammaFilter", false));
		}
		list.add(new Fx(new InvertFilter(), "Invert", false));
		list.add(new Fx(new PixelateFilter(), "Pixelate", false));
		list.add(new Fx(new ReliefFilter(), "Relief", false));
		list.add(new Fx(new NoiseFilter(), "Noise", false));
		list.add(new Fx(new BrickFilter(), "Brick", false));
		list.add(new Fx(new LightFilter(), "Light", false));
		list.add(new Fx(new MistFilter(), "Mist", false));
		list.add(new Fx(new OilPaintFilter(), "OilPaint", false));
		list.add(new Fx(new RadialDistortionFilter(), "RadialDistortion", false));
		list.add(new Fx(new ReflectionFilter(true), "Reflection1", false));
		list.add(new Fx(new ReflectionFilter(false), "Reflection2", false));
		list.add(new Fx(new TintFilter(), "Tint", false));
		list.add(new Fx(new VignetteFilter(), "Vignetter", false));
		list.add(new Fx(new WaterWaveFilter(), "WaterWave", false));
		list.add(new Fx(new VintageFilter(), "Vintage", false));
		list.add(new Fx(new OldPhotoFilter(), "OldPhoto", false));
		list.add(new Fx(new SepiaFilter(), "Sepia", false));
		list.add(new Fx(new RainBowFilter(), "RainBow", false));
		list.add(new Fx(new FeatherFilter(), "Feather", false));
		list.add(new Fx(new XRadiationFilter(), "XRadiation", false));
		list.add(new Fx(new NightVisionFilter(), "NightVision", false));
		list.add(new Fx(new SceneFilter(5.0F, Gradient.scene()), "Scene", false));
		list.add(new Fx(new SceneFilter(5.0F, Gradient.scene1()), "Scene1", false));
		list.add(new Fx(new SceneFilter(5.0F, Gradient.scene2()), "Scene2", false));
		list.add(new Fx(new SceneFilter(5.0F, Gradient.scene3()), "Scene3", false));
		list.add(new Fx(new FilmFilter(80.0F), "Film", false));
		list.add(new Fx(new FocusFilter(), "Focus", false));
		list.add(new Fx(new CleanGlassFilter(), "CleanGlass", false));
		list.add(new Fx(new PaintBorderFilter(65280), "PaintBorder1", false));
		list.add(new Fx(new PaintBorderFilter(65535), "PaintBorder2", false));
		list.add(new Fx(new PaintBorderFilter(16711680), "PaintBorder3", false));
		list.add(new Fx(new LomoFilter(), "Lomo", false));
		list.add(new Fx(new ZoomBlurFilter(30), "ZoomBlur", false));
		list.add(new Fx(new ThreeDGridFilter(16, 100), "ThreeDGrid", false));
		// Four tone variants share the name "ColorTone" and differ only in colour, so the name
		// does not identify an entry.
		list.add(new Fx(new ColorToneFilter(Color.rgb(33, 168, 254), 192), "ColorTone", false));
		list.add(new Fx(new ColorToneFilter(65280, 192), "ColorTone", false));
		list.add(new Fx(new ColorToneFilter(16711680, 192), "ColorTone", false));
		list.add(new Fx(new ColorToneFilter(65535, 192), "ColorTone", false));
		list.add(new Fx(new TileReflectionFilter(20, 8), "TileReflection", false));
		list.add(new Fx(new RaiseFrameFilter(20), "RaiseFrame", false));
		list.add(new Fx(new ShiftFilter(10), "Shift", false));
		list.add(new Fx(new WaveFilter(25, 10), "Wave", false));
		list.add(new Fx(new BulgeFilter(-97), "Bulge", false));
		list.add(new Fx(new RippleFilter(38, 15, true), "Ripple", false));
		list.add(new Fx(new IllusionFilter(3), "Illusion", false));
		list.add(new Fx(new PosterizeFilter(2), "Posterize", false));
		list.add(new Fx(new VideoFilter(VideoType.PRESET), "Video", false));
		list.add(new Fx(new TileReflectionFilter(20, 8, 45, (byte) 1), "TileReflection1", false));
		list.add(new Fx(new TileReflectionFilter(20, 8, 45, (byte) 2), "TileReflection2", false));
		return list;
	}

	/**
	 * Clears every item before marking one, so at most one item is selected afterwards. An
	 * out-of-range position throws after the flags are cleared, which leaves nothing selected.
	 */
	public void select(int position) {
		for (Fx fx : mFxs) {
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
		return position;
	}

	/**
	 * Views are recycled, so every branch sets each visible property again rather than keeping
	 * what a recycled row last showed.
	 */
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
		holder.image.setBackgroundResource(R.drawable.transparent);
		// 0 is View.VISIBLE.
		holder.name.setVisibility(0);
		Fx fx = mFxs.get(position);
		Bitmap bitmap = fx.getBitmap();
		if (bitmap == null) {
			// Render the preview once by applying the filter to the default image, then cache it on the item
			FilterImage image = null;
			try {
				image = new FilterImage(mDefaultBitmap);
				ImageFilter filter = fx.getFilter();
				if (filter != null) {
					image = filter.process(image);
					image.applyChanges();
					bitmap = image.getResultBitmap();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// On failure the partly processed image's bitmap is recycled. Nothing is cached,
				// so the next getView for this row tries again.
				if (image != null && !image.bitmap.isRecycled()) {
					image.bitmap.recycle();
					image.bitmap = null;
				}
			}
			// Only a filter that produced a result is cached. With a null result a recycled row
			// keeps its previous picture.
			if (bitmap != null) {
				fx.setBitmap(bitmap);
				holder.image.setImageBitmap(bitmap);
			}
		} else {
			holder.image.setImageBitmap(bitmap);
		}
		holder.name.setText(fx.getName());
		if (fx.isSelected()) {
			holder.cover.setVisibility(0);
			holder.icon.setVisibility(0);
			holder.name.setSelected(true);
			holder.name.setBackgroundResource(R.drawable.transparent);
		} else {
			// 4 is View.INVISIBLE, which keeps the layout space, unlike GONE.
			holder.cover.setVisibility(4);
			holder.icon.setVisibility(4);
			holder.name.setSelected(false);
			// The negative int is an ARGB colour with a partly transparent alpha, drawn behind the
			// name of unselected items.
			holder.name.setBackgroundColor(-871625716);
		}
		return view;
	}
}
