/*
 * Shows a help page whose title and button label come from the text dictionary, with a WebView
 * that loads a dictionary URL carrying the session id. While the page loads, a loading view
 * replaces the scroll area, and the button opens a ServerWebPage.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.http.HttpHelper;
import com.branelia.kingdoms.BD.widget.FramePage;

public class GuildFaqFragment extends FramePage implements View.OnClickListener
{
	public Button submitButton;
	private String faqKey;

	protected WebView createWebView()
	{
		WebView webView = ViewUtil.createWebView(game.getContext());
		webView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Links open in this same WebView; returning true marks the URL as handled here.
				view.loadUrl(url);
				return true;
			}
		});
		webView.setWebChromeClient(new WebChromeClient()
		{
			@Override
			public void onProgressChanged(WebView view, int newProgress)
			{
				// Progress callbacks that arrive while there is no root view are ignored.
				if (rootView != null)
				{
					// Only 100 shows the content; any lower value, such as 40, keeps the loading
					// view up.
					if (newProgress == 100)
					{
						ViewUtil.hide((View) rootView, R.id.loading);
						ViewUtil.show((View) rootView, R.id.scroll);
					}
					else
					{
						ViewUtil.show((View) rootView, R.id.loading);
						ViewUtil.hide((View) rootView, R.id.scroll);
					}
				}
			}
		});
		String url = CacheMgr.dict.getText(1517, 2);
		// The session id is appended as the sid query parameter of the cached URL, which goes to
		// the game server of the settings (HttpHelper.toLocal).
		webView.loadUrl(HttpHelper.toLocal(url) + "?sid=" + GameContext.sessionId);
		return webView;
	}

	@Override
	protected void prepare()
	{
		String s = CacheMgr.dict.getText(1517, 1);
		// faqKey is used twice: as the button label and as the first argument to ServerWebPage.open
		// in onClick.
		faqKey = CacheMgr.dict.getText(1517, 4);
		// onInit must run before setContentLayout and the findViewById calls that depend on the
		// root view.
		super.onInit(s);
		setContentLayout(R.layout.gm_faq_content);

		submitButton = (Button) rootView.findViewById(R.id.submit);
		submitButton.setOnClickListener(this);

		ViewUtil.setText(submitButton, faqKey);
		ViewGroup body = (ViewGroup) findView(R.id.body);
		// The WebView starts loading as soon as the page is prepared.
		body.addView(createWebView());
	}

	@Override
	public void onClick(View v)
	{
		if (v == submitButton)
		{
			new ServerWebPage().open(faqKey, CacheMgr.dict.getText(1517, 5));
		}
	}

}
