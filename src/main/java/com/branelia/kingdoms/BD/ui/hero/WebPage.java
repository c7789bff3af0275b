package com.branelia.kingdoms.BD.ui.hero;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.http.HttpHelper;
import com.branelia.kingdoms.BD.widget.FramePage;

/**
 * Page that shows getUrl() in a WebView inside the recharge_direct layout.
 */
public abstract class WebPage extends FramePage {
    protected TextView title;
    protected ViewGroup body;

    protected WebView createWebView() {
    	WebView content = ViewUtil.createWebView(game.getActivity());
    	content.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
    	// shows the loading view until the page is fully loaded
    	content.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Progress may be reported while no root view is set.
				if(rootView != null) {
					// Only 100 counts as fully loaded, so the scroll view stays hidden until then.
					if(newProgress == 100) {
						ViewUtil.hide(rootView, R.id.loading);
						ViewUtil.show(rootView, R.id.scroll);
					}else{
						ViewUtil.show(rootView, R.id.loading);
						ViewUtil.hide(rootView, R.id.scroll);
					}
				}
			}
		});
    	// getUrl is read here, so subclass fields it uses must be set before onInit. The page comes
    	// from the game server the client talks to, whatever host the url names.
    	content.loadUrl(HttpHelper.toLocal(getUrl()));
    	content.setDownloadListener(new DownloadHandler());
    	return content;
    }
    
    @Override
    protected void onInit(String t) {
    	super.onInit(t);
    	setContentLayout(R.layout.recharge_direct);
    	title = (TextView) rootView.findViewById(R.id.title);
        body = (ViewGroup) rootView.findViewById(R.id.body);
    	body.addView(createWebView());
    }
    
    public abstract String getUrl();
    
    // hands downloads over to an external viewer
    private class DownloadHandler implements DownloadListener{
    	@Override
    	public void onDownloadStart(final String url,
    								final String userAgent,
    								final String contentDisposition,
    								final String mimetype,
    								final long contentLength) {
			Uri uri = Uri.parse(url); 
    		// ACTION_VIEW lets the system pick an app for the URL.
    		Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
    		game.getActivity().startActivity(intent); 
    	}
    }
}
