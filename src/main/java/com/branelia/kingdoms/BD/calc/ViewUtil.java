package com.branelia.kingdoms.BD.calc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.ActivityHost;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.IntPair2;
import com.branelia.kingdoms.BD.model.ItemConfig;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.model.OwnedTerritory;
import com.branelia.kingdoms.BD.model.TextEntry;
import com.branelia.kingdoms.BD.model.Village;
import com.branelia.kingdoms.BD.sync.ImageTask;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * View helpers. Null views and missing children are skipped, so a layout without an optional
 * child still binds. Rich text is HTML (font colours, bold, line breaks) in which "#name#" stands
 * for the drawable of that name drawn inline.
 */
public class ViewUtil {

	/** Item images in a row, design pixels. */
	private static final int ITEM_IMAGE_SIZE = 40;

	/** "#name#": a name of letters, digits and underscores (an id such as "#1#" too). */
	private static final Pattern IMAGE_TAG = Pattern.compile("#(\\w+)#");

	// ---- visibility ----

	public static void show(View v) {
		if (v != null)
			v.setVisibility(View.VISIBLE);
	}

	public static void show(View parent, int id) {
		show(child(parent, id));
	}

	/** Hides and frees the space (GONE). */
	public static void hide(View v) {
		if (v != null)
			v.setVisibility(View.GONE);
	}

	public static void hide(View parent, int id) {
		hide(child(parent, id));
	}

	/** Hides and keeps the space (INVISIBLE). */
	public static void setInvisible(View v) {
		if (v != null)
			v.setVisibility(View.INVISIBLE);
	}

	public static void setInvisible(View parent, int id) {
		setInvisible(child(parent, id));
	}

	public static boolean isVisible(View v) {
		return v != null && v.getVisibility() == View.VISIBLE;
	}

	public static boolean isGone(View v) {
		return v != null && v.getVisibility() == View.GONE;
	}

	public static boolean exists(View v) {
		return v != null;
	}

	public static void enable(View v) {
		if (v != null)
			v.setEnabled(true);
	}

	public static void disable(View v) {
		if (v != null)
			v.setEnabled(false);
	}

	// ---- text ----

	/** Plain text (a styled CharSequence keeps its spans); null shows as empty. Views that are not TextViews are skipped. */
	public static void setText(View v, Object text) {
		setText(v, text, false);
	}

	public static void setText(View parent, int id, Object text) {
		setText(child(parent, id), text, false);
	}

	/** With rich true the text is read as rich text (see the class comment). */
	public static void setText(View v, Object text, boolean rich) {
		if (!(v instanceof TextView))
			return;
		TextView tv = (TextView) v;
		if (rich || text instanceof String && isMarkup((String) text)) {
			// Rich text, or a plain text given with markup: a coloured part (TextUtil.colorText),
			// line breaks or inline images.
			int size = (int) (tv.getTextSize() + 0.5f);
			setRichText(tv, text == null ? "" : String.valueOf(text), size, size);
		} else if (text instanceof CharSequence) {
			tv.setText((CharSequence) text); // keeps the spans of a styled text
		} else {
			tv.setText(text == null ? "" : String.valueOf(text));
		}
	}

	private static boolean isMarkup(String s) {
		return s.contains("<font") || s.contains("<br") || IMAGE_TAG.matcher(s).find();
	}

	public static void setText(View parent, int id, Object text, boolean rich) {
		setText(child(parent, id), text, rich);
	}

	/** Rich text whose inline images are drawn width by height (design pixels, scaled). */
	public static void setText(View v, Object text, boolean rich, int width, int height) {
		if (!(v instanceof TextView))
			return;
		String s = text == null ? "" : String.valueOf(text);
		if (rich)
			setRichText((TextView) v, s, (int) (width * GameContext.scale), (int) (height * GameContext.scale));
		else
			((TextView) v).setText(s);
	}

	public static String getChildText(View parent, int id) {
		View v = child(parent, id);
		return v instanceof TextView ? ((TextView) v).getText().toString() : "";
	}

	/**
	 * Shows the rich text. A "#name#" picture that res lacks (a troop skill's, named by its id) is
	 * fetched from the image address as the buildings' pictures are (ImageLoader); once it has
	 * come, the text is drawn again if the view still shows it.
	 */
	private static void setRichText(final TextView tv, final String s, final int width, final int height) {
		Spanned rich = toRichText(s, width, height);
		final String shown = rich.toString();
		tv.setText(rich);
		Matcher m = IMAGE_TAG.matcher(s);
		while (m.find()) {
			final String name = m.group(1);
			if (GameContext.getInstance() != null && findDrawable(name) == null)
				new ImageTask() {
					{
						bind(name);
					}

					@Override
					public void onDrawableLoaded(Drawable d) {
						// The placeholder comes at once, the picture once it is downloaded.
						if (findDrawable(name) != null && shown.equals(tv.getText().toString()))
							tv.setText(toRichText(s, width, height));
					}
				};
		}
	}

	/** Rich text as a Spanned, each "#name#" image drawn width by height pixels. */
	public static Spanned toRichText(String s, final int width, final int height) {
		Matcher m = IMAGE_TAG.matcher(s.replace("\n", "<br>"));
		String html = m.replaceAll("<img src=\"$1\"/>");
		return Html.fromHtml(html, new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String name) {
				Drawable d = findDrawable(name);
				if (d == null)
					return null;
				d.setBounds(0, 0, width > 0 ? width : d.getIntrinsicWidth(),
						height > 0 ? height : d.getIntrinsicHeight());
				return d;
			}
		}, null);
	}

	public static void underline(TextView tv) {
		if (tv != null)
			tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
	}

	public static void removeUnderline(TextView tv) {
		if (tv != null)
			tv.setPaintFlags(tv.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
	}

	/** Puts a space between the characters: "ab" gives "a b". */
	public static String spaceChars(String s) {
		if (s == null)
			return "";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			if (i > 0)
				sb.append(' ');
			sb.append(s.charAt(i));
		}
		return sb.toString();
	}

	public static TextView createTextView() {
		TextView tv = new TextView(GameContext.getContext());
		tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return tv;
	}

	// ---- images and backgrounds ----

	/**
	 * The image of an ImageView (the background of other views): a drawable resource id, a
	 * drawable name, a Drawable or a Bitmap; null clears it.
	 */
	public static void setImage(View v, Object image) {
		if (v == null)
			return;
		Drawable d = toDrawable(image);
		if (v instanceof ImageView)
			((ImageView) v).setImageDrawable(d);
		else
			v.setBackground(d);
	}

	public static void setImage(View parent, int id, Object image) {
		setImage(child(parent, id), image);
	}

	/** The background, given as for setImage. */
	public static void setBackground(View v, Object image) {
		if (v != null)
			v.setBackground(toDrawable(image));
	}

	public static void setBackground(View parent, int id, Object image) {
		setBackground(child(parent, id), image);
	}

	public static void setViewBitmap(View v, Bitmap bitmap) {
		setImage(v, bitmap);
	}

	/** A drawable resource id (Integer), a drawable name, a Drawable or a Bitmap; else null. */
	public static Drawable toDrawable(Object image) {
		if (image == null)
			return null;
		if (image instanceof Drawable)
			return (Drawable) image;
		Context ctx = GameContext.getContext();
		if (image instanceof Bitmap)
			return new BitmapDrawable(ctx.getResources(), (Bitmap) image);
		if (image instanceof Integer) {
			int id = (Integer) image;
			return id == 0 ? null : ctx.getResources().getDrawable(id);
		}
		return findDrawable(String.valueOf(image));
	}

	/** A drawable by name: through the host (which also knows downloaded images), else res. */
	public static Drawable findDrawable(String name) {
		if (name == null || name.length() == 0)
			return null;
		ActivityHost host = GameContext.getInstance();
		if (host != null)
			return host.loadDrawable(name);
		Context ctx = GameContext.getContext();
		int id = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
		return id == 0 ? null : ctx.getResources().getDrawable(id);
	}

	// ---- size and layout ----

	public static void setSize(View v, int width, int height) {
		if (v == null)
			return;
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp == null) {
			v.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		} else {
			lp.width = width;
			lp.height = height;
			v.setLayoutParams(lp);
		}
	}

	public static void setLeftMargin(View v, int left) {
		if (v != null && v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) v.getLayoutParams()).leftMargin = left;
			v.requestLayout();
		}
	}

	public static void setRightMargin(View v, int right) {
		if (v != null && v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) v.getLayoutParams()).rightMargin = right;
			v.requestLayout();
		}
	}

	public static void setLeftPadding(View v, int left) {
		if (v != null)
			v.setPadding(left, v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
	}

	// ---- children ----

	public static void clearChildren(ViewGroup group) {
		if (group != null)
			group.removeAllViews();
	}

	/** Makes the view the group's only child. */
	public static void addSingleChild(ViewGroup group, View v) {
		if (group == null || v == null)
			return;
		group.removeAllViews();
		if (v.getParent() instanceof ViewGroup)
			((ViewGroup) v.getParent()).removeView(v);
		group.addView(v);
	}

	public static void removeById(View parent, int id) {
		View v = child(parent, id);
		if (v != null && v.getParent() instanceof ViewGroup)
			((ViewGroup) v.getParent()).removeView(v);
	}

	/** Position of v in the array, or -1. */
	public static int indexOf(View[] views, View v) {
		for (int i = 0; views != null && i < views.length; i++) {
			if (views[i] == v)
				return i;
		}
		return -1;
	}

	/**
	 * Tab buttons: each shows its title image; the selected one gets backgrounds[selected], the
	 * others backgrounds[unselected].
	 */
	public static void setTabState(ImageButton[] buttons, int[] titles, int[] backgrounds,
			int index, int selected, int unselected) {
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] == null)
				continue;
			if (titles != null && i < titles.length)
				buttons[i].setImageResource(titles[i]);
			buttons[i].setBackgroundResource(backgrounds[i == index ? selected : unselected]);
		}
	}

	/** Star images in the group: count lit stars. */
	public static void setStars(ViewGroup group, int count) {
		int size = (int) (24 * GameContext.scale);
		setStars(group, count, size, size);
	}

	public static void setStars(ViewGroup group, int count, int width, int height) {
		if (group == null)
			return;
		group.removeAllViews();
		for (int i = 0; i < count; i++) {
			ImageView star = new ImageView(group.getContext());
			star.setImageResource(R.drawable.star);
			star.setLayoutParams(new LinearLayout.LayoutParams(width, height));
			group.addView(star);
		}
	}

	/** A web view that opens links in itself and runs the pages' scripts. */
	public static WebView createWebView(Context context) {
		WebView web = new WebView(context);
		WebSettings settings = web.getSettings();
		settings.setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient());
		return web;
	}


	// ---- rows and bars built from game data ----

	/**
	 * A row for an item: its image (by name), name and count, in the colour given. With
	 * showTotal the count is "owned/required" (the owned part coloured when short), else
	 * "x required"; flipX puts the row at the right-hand side.
	 */
	public static View createItemView(ItemDisplay item, int colorRes, boolean flipX,
			boolean showTotal) {
		String count = showTotal ? item.formatOwnedRequired() : "x" + item.getRequired();
		TextView row = createTextView();
		if (flipX)
			row.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		setText(row, "#" + item.getExtra() + "# " + TextUtil.colorText(item.getName(), colorRes)
				+ " " + count, true, ITEM_IMAGE_SIZE, ITEM_IMAGE_SIZE);
		return row;
	}

	/** The same row from its parts: image name, name and count text. */
	public static View createItemView(String icon, String name, String count, int colorRes,
			ViewGroup parent) {
		TextView row = new TextView(parent.getContext());
		row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setText(row, "#" + icon + "# " + TextUtil.colorText(name + " " + count, colorRes), true,
				ITEM_IMAGE_SIZE, ITEM_IMAGE_SIZE);
		return row;
	}

	/**
	 * The info bar at the top of a page (R.id.topInfo, else the root itself): each pair puts its
	 * value (valueB) into the bar's text at position valueA (1 the first). With compact, large
	 * values are written in ten-thousands. Without a player the bar is hidden. words, where given,
	 * say what the figures are: words[0] goes before the figure at position 1, and so on (null for
	 * a position no pair fills).
	 */
	public static void fillCosts(ViewGroup root, List<IntPair2> items, boolean compact,
			CityInfo2 player, String... words) {
		if (root == null)
			return;
		View bar = root.findViewById(R.id.topInfo);
		ViewGroup container = bar instanceof ViewGroup ? (ViewGroup) bar : root;
		if (player == null) {
			hide(container);
			return;
		}
		show(container);
		for (IntPair2 pair : items) {
			int index = pair.getValueA() - 1;
			if (index < 0 || index >= container.getChildCount())
				continue;
			int value = pair.getValueB();
			setText(container.getChildAt(index), (index < words.length && words[index] != null ? words[index] + " " : "")
					+ (compact ? NumberUtil.formatWanShort(value) : String.valueOf(value)), true);
		}
	}

	/** Text of the configuration, whose line breaks are written "\\n", as shown. */
	public static String formatText(String s) {
		return s == null ? "" : s.replace("\\n", "\n");
	}

	/** Undoes what an animation or a drag left: position, scale, turn and transparency. */
	public static void reset(View v) {
		if (v == null)
			return;
		v.clearAnimation();
		v.setTranslationX(0f);
		v.setTranslationY(0f);
		v.setScaleX(1f);
		v.setScaleY(1f);
		v.setRotation(0f);
		v.setAlpha(1f);
	}

	/** Takes the guide's overlay off the screen: its views go and the window hides. */
	public static void removeOverlay(ViewGroup window) {
		if (window == null)
			return;
		window.removeAllViews();
		window.setVisibility(View.GONE);
	}


	/** The view of one skill: its icon and name (R.layout.static_skill). */
	public static View inflateView() {
		return GameContext.getInstance().inflate(R.layout.static_skill);
	}

	/**
	 * The unit of a camp as one more skill view (icon and name) at the end of the area; none adds
	 * nothing.
	 */
	public static void addGodSkill(ViewGroup area, ItemConfig skill) {
		if (skill == null)
			return;
		View v = inflateView();
		setText(v, R.id.name, skill.getName());
		setImage(v, R.id.icon, skill.getIcon());
		area.addView(v);
	}

	/** A tap on the view shows the tip. */
	public static void setTip(View v, final Object tip) {
		if (v == null)
			return;
		v.setContentDescription(tip == null ? null : String.valueOf(tip));
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (tip != null)
					GameContext.getInstance().showTip(String.valueOf(tip));
			}
		});
	}

	private static View child(View parent, int id) {
		return parent == null ? null : parent.findViewById(id);
	}

	/** Button look shared by the dialogs: enabled, visible, no leftover listener. */
	public static void resetButton(View button) {
		if (button == null)
			return;
		button.setEnabled(true);
		button.setVisibility(View.VISIBLE);
		if (button instanceof Button)
			((Button) button).setCompoundDrawables(null, null, null, null);
	}

	/** An inflated row takes the full width of the list it joins. */
	public static void adjustItemView(ViewGroup row) {
		row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** Adds the image of that name (as for setImage) at the end of the group. */
	public static void addView(ViewGroup group, String image) {
		ImageView v = new ImageView(group.getContext());
		setImage(v, image);
		group.addView(v);
	}

	/** The record frame shows the number as its one line. */
	public static void fillRecord(ViewGroup frame, int value) {
		frame.removeAllViews();
		TextView row = createTextView();
		setText(row, String.valueOf(value));
		frame.addView(row);
	}

	/**
	 * A side's hero in its frame when the side lists no troops: a line (R.id.name) with the
	 * name of the hero's stage in its quality's colour, or of the hero itself without a stage.
	 */
	public static void setHeroFrame(ViewGroup frame, CampaignStage city, Village hero) {
		OwnedTerritory shown = city != null ? city : hero;
		removeById(frame, R.id.name);
		TextView row = createTextView();
		row.setId(R.id.name);
		setText(row, shown.getDisplayName(), true);
		frame.addView(row, 0);
	}

	/** The background named by the row's text; flipX mirrors it left to right. */
	public static void setTextEntry(View v, TextEntry entry, boolean flipX) {
		setBackground(v, flipX ? DifficultyUtil.getDrawable(entry.getText()) : entry.getText());
	}

	/**
	 * A skill's icon background: the image its type's text names, at the level of its quality
	 * (the level picks the frame of a level-list image; other images ignore it).
	 */
	public static void setIconBg(View v, TextEntry type, int quality) {
		Drawable d = toDrawable(type.getText());
		if (d != null)
			d.setLevel(quality);
		setBackground(v, d);
	}
}
