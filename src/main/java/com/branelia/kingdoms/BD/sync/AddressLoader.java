/*
 * Shows a formatted place name for a map position in a View. bind tags the view with a request
 * time and tries the address cache; on a miss it shows a loading text and fetches in an
 * AddressLookupTask. That result is shown only if the view's tag still matches, so a newer loader
 * bound to the same view wins. The static helpers format an Address in several styles and are also
 * used by AddressTemplate.
 */
package com.branelia.kingdoms.BD.sync;

import android.location.Address;
import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;

public class AddressLoader {
	private long locationKey;
	private String prefix = "";
	private String suffix = "";
	private byte style = 0;
	/**
	 * Both constructors set 0, which turns on the neighbour search in lookupAddress.
	 */
	private byte searchMode = 1;
	private View view;
	private long requestTime;

	public AddressLoader(View view, Long locationKey, String prefix,
			String suffix, byte style) {
		this.style = style;
		this.prefix = prefix;
		this.suffix = suffix;
		this.searchMode = 0;
		bind(view, locationKey);
	}

	public AddressLoader(View view, Long locationKey, byte style) {
		this.style = style;
		this.searchMode = 0;
		bind(view, locationKey);
	}

	/**
	 * For a blank area, or a name equal to its sublocality, it probes a 2x2 grid starting half a
	 * tile up and left: with tileSize 100 at (500,500) that is (450,450), (450,500), (500,450) and
	 * (500,500), skipping the position equal to locationKey. Any neighbour with an area replaces
	 * the result, and the inner loop stops at the first neighbour whose sublocality differs from
	 * its name.
	 */
	private Address lookupAddress(boolean isCacheOnly) {
		Address poi = null;
		if (isCacheOnly)
			poi = CacheMgr.addressCache.getAddress(locationKey);
		else
			poi = CacheMgr.addressCache.fetchAddress(locationKey);
		// search mode 0 looks for a better address in the surrounding tiles
		if (searchMode == 0) {
			if (AddressLoader.isAreaEmpty(poi)
					|| AddressLoader.isSubLocalitySameAsName(poi)) {
				int x = PositionUtil.getX(locationKey)
						- GameContext.tileSize / 2;
				int y = PositionUtil.getY(locationKey)
						- GameContext.tileSize / 2;
				for (int i = x; i < x + GameContext.tileSize; i += GameContext.tileSize / 2) {
					for (int j = y; j < y + GameContext.tileSize; j += GameContext.tileSize / 2) {
						long pos = PositionUtil.toPosition(i, j);
						if (pos == locationKey)
							continue;
						Address subPoi = null;
						if (isCacheOnly)
							subPoi = CacheMgr.addressCache.getAddress(pos);
						else
							subPoi = CacheMgr.addressCache.fetchAddress(pos);
						if (!AddressLoader.isAreaEmpty(subPoi))
							poi = subPoi;
						if (!AddressLoader.isSubLocalitySameAsName(subPoi))
							break;
					}
				}
			}
		}
		return poi;
	}

	/**
	 * Runs the full lookup in execute and applies it in onSuccess; onError does nothing, leaving
	 * the view's text as it is.
	 */
	private class AddressLookupTask extends BackgroundTask {
		Address address = null;

		@Override
		protected void execute() throws GameException {
			address = lookupAddress(false);
		}

		@Override
		protected void onError(GameException exception) {

		}

		@Override
		protected void onSuccess() {
			applyAddress(address, view);
		}

		@Override
		protected String getLoadingMsg() {
			return null;
		}

		@Override
		protected String getFailMsg() {
			return null;
		}

		@Override
		protected void onStart() {

		}

		@Override
		protected void onFinish() {

		}
	}

	private void startLoad() {
		if (locationKey == 0) {
			ViewUtil.setText(view, (Object) GameContext.getInstance().getString(
					R.string.AddrLoader_set));
			return;
		}
		Address addr = lookupAddress(true);
		if (addr != null)
			applyAddress(addr, view);
		else {
			ViewUtil.setText(view, (Object) GameContext.getInstance().getString(
					R.string.loading));
			new AddressLookupTask().start();
		}
	}

	private void applyAddress(Address address, View view) {
		// Drops results for a view that another loader has re-tagged since; the tag must be the
		// Long set in bind.
		if (((Long) view.getTag()).longValue() == requestTime)
			showText(formatAddress(address, style));
	}

	private void bind(View view, Long address) {
		this.view = view;
		locationKey = address.longValue();
		this.requestTime = System.currentTimeMillis();
		this.view.setTag(requestTime);
		startLoad();
	}

	/**
	 * Prefix and suffix wrap the text only when at least one of them is non-empty.
	 */
	private void showText(String text) {
		if (TextUtil.isEmpty(prefix) && TextUtil.isEmpty(suffix))
			ViewUtil.setText(view, (Object) text);
		else
			ViewUtil.setText(view, new StringBuilder(String.valueOf(prefix)).append(text)
					.append(suffix).toString());
	}

	public static String formatLocality(Address address) {
		String locality = TextUtil.nullToEmpty(address.getLocality());
		if (locality.endsWith(""))
			locality = locality.replace("", "");
		return locality;
	}

	private static String formatAdminArea(Address address) {
		String admin = TextUtil.nullToEmpty(address.getAdminArea());
		if (admin.endsWith(""))
			admin = admin.replace("", "");
		// An admin area equal to the locality is dropped, so the name is not printed twice.
		if(admin.equals(AddressLoader.formatLocality(address)))
			return "";
		return admin;
	}

	/**
	 * A null address gives an empty string for style 1 and the prompt string otherwise. Style 0
	 * joins area, locality and feature name; style 1 keeps area and locality, cut to 6 characters.
	 * Style 2 shows the feature name, the prompt when the name is empty, or the AddrLoader_toDesc
	 * text when the name equals the sublocality, cut to 7. Other styles use Address.toString.
	 */
	public static String formatAddress(Address address, byte style) {
		String text = "";
		if (address == null) {
			if (style == 1)
				text = "";
			else
				text = GameContext.getInstance().getString(
						R.string.AddrLoader_set);
		} else {
			switch (style) {
			case 0:
				text = new StringBuilder().append(
						AddressLoader.formatAdminArea(address)).append(
						AddressLoader.formatLocality(address)).append(
						address.getFeatureName()).toString();
				if (TextUtil.isEmpty("desc"))
					text = GameContext.getInstance().getString(
							R.string.AddrLoader_set);
				break;
			case 1:
				text = truncate(new StringBuilder().append(
						AddressLoader.formatAdminArea(address)).append(
						AddressLoader.formatLocality(address)).toString(), 6);
				break;
			case 2:
				String name;
				if (TextUtil.isEmpty(address.getFeatureName()))
					name = GameContext.getInstance().getString(R.string.AddrLoader_set);
				else if (AddressLoader.isSubLocalitySameAsName(address))
					name = TextUtil.format(GameContext.getInstance().getString(R.string.AddrLoader_toDesc), new String[]{address.getFeatureName()});
				else
					name = TextUtil.cleanName(address.getFeatureName());

				text = truncate(name, 7);
				break;
			default:
				text = address.toString();
				break;
			}
		}

		return text;
	}
	
	/**
	 * Longer values keep the first limit characters plus two dots, e.g. Riverside Park with limit
	 * 7 gives Riversi..; shorter values are unchanged.
	 */
	private static String truncate(String value, int limit){
		if (value.length() > limit) {
			value = value.substring(0, limit);
			value = new StringBuilder().append(value).append("..").toString();
		}
		return value;
	}
	
	/**
	 * Null counts as empty, as do a missing area and locality.
	 */
	public static boolean isAreaEmpty(Address address) {
		return address == null || ((TextUtil.isEmpty(address.getAdminArea())) && TextUtil.isEmpty(address.getLocality()));
	}
	
	/**
	 * Null counts as a match, and a missing sublocality and name compare equal as empty strings.
	 */
	public static boolean isSubLocalitySameAsName(Address address) {
		return address == null || TextUtil.nullToEmpty(address.getSubLocality()).equals(TextUtil.nullToEmpty(address.getFeatureName()));
	}
}
