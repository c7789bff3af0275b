package com.branelia.kingdoms.BD.ui.hero;

/**
 * A web page under a title, for events and entries that point at a URL.
 */
public class WebViewPage extends WebPage {

	private String url;
	private String pageTitle;

	public void open(String url, String title) {
		// Both are read by prepare and getUrl, so they are set before opening.
		this.url = url;
		this.pageTitle = title;
		open();
	}

	@Override
	protected void prepare() {
		super.onInit(pageTitle);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
