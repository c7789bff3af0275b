/*
 * A recharge screen built on FramePage. prepare sets the title, inflates the top info and button
 * layouts, wires the two charge buttons to this page's onClick, and fills in the VIP text and
 * progress bar. It then appends a web view whose address depends on the city level and charge
 * state. The web view's loading progress switches the loading and scroll views inside rootView.
 * The left and right header buttons open the bonus page and the VIP dialog. refreshVipInfo reads
 * views from rootView, so it only works once prepare has inflated the layouts.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.VipLevel;
import com.branelia.kingdoms.BD.ui.ProgressBar;
import com.branelia.kingdoms.BD.ui.hero.BonusPage;
import com.branelia.kingdoms.BD.widget.FramePage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

public class RechargePage extends FramePage implements OnClickListener {

    private View chargeMeButton, chargeOtherButton;

    @Override
    protected View createRightView() {
        return new SunkenButton("VIP", new OnClickListener() {
            @Override
            public void onClick(View v) {
                new VipDialog().showDialog();
            }
        }).getView();
    }

    protected WebView createWebView() {
        WebView webView = ViewUtil.createWebView(game.getContext());
        // Fills the width; the height is 360 times GameContext.scale, so a scale of 1.5 gives 540
        // pixels.
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (360 * GameContext.scale)));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading (WebView view, String url) {
                // Loads every link inside this same view, and returns true so the link is not
                // handed to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view,
                    int newProgress) {
                // Progress callbacks that come while rootView is null change nothing.
                if (rootView != null) {
                    // Only 100 counts as finished: it hides the loading view and shows the scroll
                    // view, and any lower value shows the loading view again.
                    if (newProgress == 100) {
                        ViewUtil.hide(rootView, R.id.loading);
                        ViewUtil.show(rootView, R.id.scroll);
                    } else {
                        ViewUtil.show(rootView, R.id.loading);
                        ViewUtil.hide(rootView, R.id.scroll);
                    }
                }
            }
        });
        String url;
        // Level 0 uses dictionary entry 36 and level 1 uses 37. Level 2 uses 38 only when the
        // charge state is 0; every other case uses 39.
        if (CityState.getCityStats().getLevel() == 0)
            url = CacheMgr.dict.getText(1001, 36);
        else if (1 == CityState.getCityStats().getLevel())
            url = CacheMgr.dict.getText(1001, 37);
        else if (2 == CityState.getCityStats().getLevel() && 0 == CityState.player.getChargeState())
            url = CacheMgr.dict.getText(1001, 38);
        else
            url = CacheMgr.dict.getText(1001, 39);
        // The session id is sent as the sid query parameter, giving url?sid=<sessionId>.
        webView.loadUrl(url + "?" + "sid=" + GameContext.sessionId);
        return webView;
    }

    public void showFirstChargePopup() {
        // The page opens first, so the first-charge dialog, when the player needs it, shows on top
        // of it.
        super.open();
        if (CityState.player.needFirstChargeTip()) {
            new FirstChargeDialog().showDialog();
        }
    }

    @Override
    protected View createLeftView() {
        return new SunkenButton("奖励", new OnClickListener() {
            @Override
            public void onClick(View v) {
                new BonusPage().open();
            }
        }).getView();
    }

    public void refreshVipInfo() {
        int payAmount = CityState.player.getTotalCharge();
        ViewUtil.setText(rootView, R.id.total, (Object) ("您总共充值元宝:" + payAmount));
        ProgressBar pbar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        VipLevel vipLevel = CityState.getCityStats();
        StringBuilder sb = new StringBuilder("您现在是VIP").append(vipLevel.getLevel());
        if (vipLevel.getLevel() < CacheMgr.vipTable.getMaxLevel()) {//当前不是顶级VIP， 显示下个等级，充值数量还差多少
            VipLevel next = CacheMgr.vipTable.getByLevel(vipLevel.getLevel() + 1);
            // The amount still needed is the next threshold minus the total paid. For example,
            // with thresholds 100 and 500 and 300 paid, the text says 200 more and the bar is set
            // to 200 of 400.
            sb.append(",再充值").append(next.getThreshold() - payAmount)
                    .append("元宝可升级为VIP").append(next.getLevel());
            pbar.set(payAmount - vipLevel.getThreshold(), next.getThreshold() - vipLevel.getThreshold());
        } else {
            sb.append(",恭喜您已成为顶级VIP!");
            // At the top level the bar is shown full, 100 of 100.
            pbar.set(100, 100);
        }
        ViewUtil.setText(rootView, R.id.upgrade, sb.toString());
        ViewUtil.setText(rootView, R.id.lvl, TextUtil.numberImage("vip_", vipLevel.getLevel()), true);

    }

    @Override
    protected void prepare() {
        super.onInit("充值元宝");
        setUpInfo(R.layout.recharge_top_info);
        setContentLayout(R.layout.recharge_btn_content);
        
        // Both buttons are looked up after the layouts are set, so rootView already holds them.
        chargeMeButton = rootView.findViewById(R.id.charge_me);
        chargeOtherButton = rootView.findViewById(R.id.charge_other);
        chargeMeButton.setOnClickListener(this);
        chargeOtherButton.setOnClickListener(this);
        refreshVipInfo();
        ((ViewGroup) findView(R.id.body)).addView(createWebView());
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view identity against the two stored buttons.
        if (v == chargeMeButton) {
            // A false result from the payment start shows a message that no payment was made and
            // no gold was added.
            if (!new com.branelia.pay.Payment().start(CityState.player.getCityId()))
                game.showMessage("充值未完成：未支付，元宝未到账");
        } else if (v == chargeOtherButton) {
            new ChargeDialog().showDialog();
        }
    }

}
