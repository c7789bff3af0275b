/*
 * Fills each <tile> placeholder in a template string, in order, with the style-2 name of the
 * matching location and shows the result in a View. Cached names are shown at once; if any is
 * missing, an AddressResolveTask fetches all of them and rewrites the view, provided the view's
 * tag still holds this request time.
 */
package com.branelia.kingdoms.BD.sync;

import android.location.Address;
import android.view.View;

import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;

public class AddressTemplate {
	private long[] locations; 
	private View view;
	private long requestTime;
	private String template;
	public AddressTemplate(long[] locations, View view, String template) {
		// A null array leaves the object unset and touches no view.
		if(locations == null)
			return;
		this.locations = locations;
		this.view = view;
		this.template = template;
		this.requestTime = System.currentTimeMillis();
		this.view.setTag(requestTime);
		if(fillTemplate(""))
			new AddressResolveTask().start();
	}
	
	/**
	 * Stops at the first uncached location, filling its placeholder with stub and leaving later
	 * ones as literal <tile>. For example, 'From <tile> to <tile>' with the first name cached as
	 * Oak Hill and the second missing becomes 'From Oak Hill to '. Returns true when a fetch is
	 * needed.
	 */
	private boolean fillTemplate(String stub) {
		boolean process = false;
		StringBuilder temp = new StringBuilder(template);
		for(int i = 0; i < locations.length; i++) {
			Address address = CacheMgr.addressCache.getAddress(locations[i]);
			if(address == null) {
				replacePlaceholder(temp, stub);
				process = true;
				break;
			} else {
				replacePlaceholder(temp, AddressLoader.formatAddress(address, (byte) 2));
			}
		}
		ViewUtil.setText(view, temp.toString());
		return process;
	}
	
	/**
	 * Replaces only the first occurrence; locations beyond the number of placeholders change
	 * nothing.
	 */
	private void replacePlaceholder(StringBuilder temp, String replace) {
		int idx = temp.indexOf("<tile>");
		if(idx != -1) {
			temp.delete(idx, idx + "<tile>".length());
			temp.insert(idx, replace);
		}
	}

	private class AddressResolveTask extends BackgroundTask {
		String[] names = new String[locations.length];

		@Override
		protected void execute() throws GameException {
			// formatAddress turns a failed fetch (null) into the prompt string.
			for(int i = 0; i < locations.length; i++) {
				Address address = CacheMgr.addressCache.fetchAddress(locations[i]);
				names[i] = AddressLoader.formatAddress(address, (byte) 2);
			}
		}

		@Override
		protected void onError(GameException exception) {
			
		}

		@Override
		protected void onSuccess() {
			// Rebuilds from the original template, so every name comes from this one fetch pass.
			if(((Long) view.getTag()).longValue() == requestTime) {
				StringBuilder temp = new StringBuilder(template);
				for(int i = 0; i < locations.length; i++) {
					replacePlaceholder(temp, names[i]);
				}
				ViewUtil.setText(view, temp.toString());
			}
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
}
