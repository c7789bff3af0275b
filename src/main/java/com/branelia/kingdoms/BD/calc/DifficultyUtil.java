package com.branelia.kingdoms.BD.calc;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.ActivityHost;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.protocol.CampaignMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks of views and images: the difficulty icons, the grey of what cannot be used, the tint of
 * a pressed image, mirrored and rotated copies of images (kept by key), fades.
 */
public class DifficultyUtil {

	/** Darkens an image while it is pressed. */
	public static final ColorFilter pressedFilter = new PorterDuffColorFilter(0x66000000,
			PorterDuff.Mode.SRC_ATOP);

	private static final ColorFilter GRAY;
	static {
		ColorMatrix m = new ColorMatrix();
		m.setSaturation(0f);
		GRAY = new ColorMatrixColorFilter(m);
	}

	private static final int FADE_MS = 300;
	private static final Map<String, Bitmap> transformed = new HashMap<String, Bitmap>();
	private static final Map<String, Drawable> mirrored = new HashMap<String, Drawable>();

	/** The icon of a difficulty: normal, nightmare, hell. */
	public static int getIconRes(CampaignMode mode) {
		switch (mode) {
		case CAMPAIGN_MODE_NORMAL:
			return R.drawable.act_nightmare_sel;
		case CAMPAIGN_MODE_HARD:
			return R.drawable.act_hell_sel;
		default:
			return R.drawable.act_normal_sel;
		}
	}

	/** Grey: the view's image and background lose their colour. */
	public static void grayOut(View v) {
		applyFilter(v, GRAY);
	}

	/** Back to the normal colours. */
	public static void clearState(View v) {
		applyFilter(v, null);
	}

	private static void applyFilter(View v, ColorFilter filter) {
		if (v == null)
			return;
		if (v instanceof ImageView)
			((ImageView) v).setColorFilter(filter);
		Drawable bg = v.getBackground();
		if (bg != null) {
			// Its own copy: a filter on the shared image would grey every view drawn from it.
			bg.mutate();
			if (filter == null)
				bg.clearColorFilter();
			else
				bg.setColorFilter(filter);
		}
		v.invalidate();
	}

	/** A copy of the bitmap turned by the degrees, made once per key. */
	public static Bitmap rotate(Bitmap source, String key, float degrees) {
		Bitmap b = transformed.get(key);
		if (b == null) {
			Matrix m = new Matrix();
			m.postRotate(degrees);
			b = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
			transformed.put(key, b);
		}
		return b;
	}

	/**
	 * The image of that name mirrored left to right (units of the left side face right); null
	 * when there is no such image.
	 */
	public static Drawable getDrawable(String name) {
		Drawable d = mirrored.get(name);
		if (d != null)
			return d;
		ActivityHost host = GameContext.getInstance();
		Bitmap source = host == null ? null : host.loadBitmapByName(name);
		if (source == null)
			return null;
		Matrix m = new Matrix();
		m.preScale(-1f, 1f);
		Bitmap b = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m,
				false);
		d = new BitmapDrawable(GameContext.getContext().getResources(), b);
		mirrored.put(name, d);
		return d;
	}

	/** A number followed by its unit: "30" and "万" give "30万". */
	public static String joinWithUnit(String count, String unit) {
		return TextUtil.nullToEmpty(count) + TextUtil.nullToEmpty(unit);
	}

	public static void fadeInView(View v) {
		AlphaAnimation a = new AlphaAnimation(0f, 1f);
		a.setDuration(FADE_MS);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(a);
	}

	public static void fadeOutView(View v) {
		AlphaAnimation a = new AlphaAnimation(1f, 0f);
		a.setDuration(FADE_MS);
		a.setFillAfter(true);
		v.startAnimation(a);
	}
}
