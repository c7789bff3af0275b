/*
 * Shows a web page in a dialog with a title bar and a confirm button that closes it. The
 * constructor adds the session id to the URL as an sid query parameter and inflates the layout.
 * The web view is created and loaded only when show is called. While the page loads, the title
 * shows a loading text until progress reaches 100. Links are loaded inside the same view, and
 * downloads are handed to the system as a view intent.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;

public class WebNoticeDialog extends BaseDialog {
	
	private View root;
	private TextView titleView;
	private ViewGroup bodyContainer;
	private Button confirmButton;
	
	private String url;
	private String title;

	public WebNoticeDialog(String url, String title) {
		// The parameter is appended with a leading question mark, so page.html becomes
		// page.html?sid= followed by the session id.
		this.url = url + "?sid="+GameContext.sessionId;
		this.title = title;
		
		root = game.inflate(R.layout.alert_web_notice);
		titleView = (TextView) root.findViewById(R.id.title);
		bodyContainer = (ViewGroup) root.findViewById(R.id.body);
		confirmButton = (Button) root.findViewById(R.id.confirmBtn);
		confirmButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				close();
			}
		});
	}
	
	private void attachWebView() {
		bodyContainer.addView(createWebView());
	}
	
	private WebView createWebView() {
		WebView webview = ViewUtil.createWebView(game.getActivity());
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link in the same view and returning true keeps navigation inside the
				// dialog.
				view.loadUrl(url);
				return true;
			}
		});
		webview.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if(newProgress == 100){
					titleView.setText(title);
				}else {
					titleView.setText("加载中...");
				}
			}
		});
		webview.loadUrl(url);
		webview.setDownloadListener(new DownloadHandler());
		return webview;
	}
	
	public void show() {
		// Each call attaches a new web view to the body container before the root is shown.
		attachWebView();
		super.show(root);
	}
	
	
	private class DownloadHandler implements DownloadListener{

		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			// The download URL is opened with an ACTION_VIEW intent, which leaves the download to
			// whichever app handles that URL.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			game.getActivity().startActivity(intent);
		}
	}
	

}
