package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.http.HttpHelper;
import com.branelia.kingdoms.BD.config.PlayerState;

/**
 * Posts one comma-separated line: user id, device id, device name, source and session token,
 * ending in CRLF.
 */
public class LogActivityInvoker extends DefaultInvoker {

    private String source;

    public LogActivityInvoker(String source) {
        this.source = source;
    }

    @Override
    protected void execute() throws GameException {
        // The line is sent only when the player's city id is 0 and the channel type is 0.
        if (PlayerState.getCity().getCityId() == 0 && GameContext.channelType == 0) {
            StringBuffer text = new StringBuffer();
            text.append(GameContext.getUserId()).append(",").append(GameContext.getDeviceId()).append(",").append(GameContext.getDeviceName()).append(",")
                    .append(source).append(",").append(GameContext.getSessionToken()).append("\r\n");
            HttpHelper.getInstance().postText(text.toString(), "http://log.example:8080/common/CPSActiveLog");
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
