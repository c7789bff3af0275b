/*
 * Fills a text view with prefix, inline icon and suffix once the named icon is loaded. The
 * constructor stamps the view with its creation time before bind, and onDrawableLoaded only writes
 * when that stamp is still the view's, so a newer loader on the same view wins. Without a drawable
 * the text is the prefix and suffix alone.
 */
package com.branelia.kingdoms.BD.sync;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;

/**
 * Fills a text view with a label, the named item icon inline and a text after it (for example
 * "单价:" [icon] "120"); the placeholder image stands in until the icon is loaded.
 */
public class ItemImageLoader extends ImageTask {
	private String prefix;
	private String suffix;
	private TextView textView;
	private int width;
	private int height;
	private long createdTime = System.currentTimeMillis();

	public ItemImageLoader(String icon, String placeholder, String prefix, String suffix,
			View textView, int width, int height) {
		this.placeholderName = placeholder;
		this.prefix = prefix;
		this.suffix = suffix;
		this.textView = (TextView) textView;
		this.width = width;
		this.height = height;
		textView.setTag(R.id.icon, Long.valueOf(createdTime));
		bind(icon);
	}

	@Override
	public void onDrawableLoaded(Drawable d) {
		if (createdTime != (Long) textView.getTag(R.id.icon))
			return;
		SpannableStringBuilder text = new SpannableStringBuilder(prefix);
		if (d != null) {
			// A new drawable from the shared state, so the bounds set here leave the cached
			// drawable as it was.
			Drawable icon = d.getConstantState() != null ? d.getConstantState().newDrawable() : d;
			// Sizes are in dp: width 20 at density 1.5 gives 30 px.
			icon.setBounds(0, 0, (int) (width * GameContext.density),
					(int) (height * GameContext.density));
			int start = text.length();
			// The space is the one character the image span covers, from start to start + 1.
			text.append(' ');
			text.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), start, start + 1,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		text.append(suffix);
		textView.setText(text);
	}
}
