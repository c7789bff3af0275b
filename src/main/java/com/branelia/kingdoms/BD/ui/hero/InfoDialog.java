/*
 * A web page dialog whose title and URL come from show(), which stores both before calling open()
 * so that prepare and getUrl can read them.
 */
package com.branelia.kingdoms.BD.ui.hero;

public class InfoDialog extends WebPage {

    private String title3;
    private String content;

    public void show(String title3, String content) {
        this.title3 = title3;
        this.content = content;
        open();
    }

    @Override
    public String getUrl() {
        return this.content;
    }

    @Override
    protected void prepare() {
        super.onInit(title3);
    }

}
