/*
 * Downloads image bytes from GameContext.imageUrl, stores them in the activity's file store, and
 * then refreshes the given home screen and dismisses its loading state when a screen was passed.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.http.HttpHelper;
import com.branelia.kingdoms.BD.ui.HomeScreen;

import java.io.IOException;

public class DownloadImageTask extends DefaultInvoker {

    private HomeScreen page;
    byte[] imageBytes;

    public DownloadImageTask(HomeScreen page) {
        this.page = page;
    }

    @Override
    protected void execute() throws GameException {
        try {
            // The current time is appended as a query string so each request URL differs; an
            // IOException leaves imageBytes null, and onSuccess still stores that value.
            imageBytes = HttpHelper.getInstance().fetchBytes(
                    GameContext.imageUrl + "?" + System.currentTimeMillis());
        } catch (IOException e) {}
    }

    @Override
    protected void onSuccess() {
        activity.getFileStore().setImage(imageBytes);
        if (page != null) {
            page.refresh();
            page.dismissLoading();
        }
    }

}
