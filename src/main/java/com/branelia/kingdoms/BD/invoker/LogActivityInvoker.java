/*
 * Builds one comma-separated activity line and posts it as text over HTTP. The line holds the user
 * id, device id, device name, source and account id, ending in CRLF.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.http.HttpHelper;
import com.branelia.kingdoms.BD.config.PlayerState;

public class LogActivityInvoker extends DefaultInvoker {

    private String source;

    public LogActivityInvoker(String source) {
        this.source = source;
    }

    @Override
    protected void execute() throws GameException {
        // Both conditions must hold, so a stored player with a city, or any channel type other
        // than 0, sends nothing.
        if (PlayerState.load().getCityId() == 0 && GameContext.channelType == 0) {
            StringBuffer text = new StringBuffer();
            text.append(GameContext.userId).append(",").append(GameContext.getDeviceId()).append(",").append(GameContext.getDeviceName()).append(",")
                    .append(source).append(",").append(AccountManager.getInstance().getAccountId()).append("\r\n");
            // The client setting activityLogUrl; HttpHelper sends it to the entry server of the settings.
            String url = GameContext.getConfig("activityLogUrl");
            // When the activityLogUrl setting is null, the built-in default address is used
            // instead.
            HttpHelper.getInstance().postText(text.toString(),
                    url != null ? url : "http://log.example:8080/common/CPSActiveLog");
        }
    }

    @Override
    protected void onSuccess() {

    }

    @Override
    public void start() {
        // Does not start the task, so nothing is sent.
    }

}
