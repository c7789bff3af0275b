/*
 * Web help page with a fixed title, whose URL is dictionary text 1001, 40 from CacheMgr.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.CacheMgr;

public class EffectDescPage extends WebPage {
    @Override
    protected void prepare() {
        super.onInit("效果说明");
    }

    @Override
    public String getUrl() {
        return CacheMgr.dict
                .getText(1001, 40);
    }
}
