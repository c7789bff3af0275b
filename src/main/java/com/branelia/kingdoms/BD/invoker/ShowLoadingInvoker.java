/*
 * Saves city state and, when showDialog is true, shows the loading message, schedules a quit after
 * 2000 ms and logs out from the server. Success or error then quits at once if showDialog is true.
 * Without showDialog only the state is saved, and the base start and finish handling is skipped.
 */
package com.branelia.kingdoms.BD.invoker;

import android.util.Log;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;

public class ShowLoadingInvoker extends BackgroundTask {

    private boolean showDialog;

    public ShowLoadingInvoker(boolean showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    protected void execute() throws GameException {
        CityState.saveState();
        if (showDialog) {
            activity.showLoading(getLoadingMsg());
            // The delayed quit fires after 2 seconds even if logout has not returned, so the game
            // still exits when the server is slow.
            activity.getHandler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    activity.quitGame();
                }
            }, 2000);
            GameServerApi.getInstance().logout();
        }
    }

    @Override
    protected void onError(GameException ge) {
        Log.e("Invoker fail", Log.getStackTraceString(ge));
        if (showDialog) {
            activity.quitGame();
        }
    }

    @Override
    protected void onSuccess() {
        if (showDialog) {
            activity.quitGame();
        }
    }

    @Override
    protected String getFailMsg() {
        return null;
    }

    @Override
    protected String getLoadingMsg() {
        return activity.getString(R.string.RegisterInvoker_loadingMsg);
    }

    @Override
    protected void onStart() {
        if (showDialog) {
            super.onStart();
        }
    }

    @Override
    protected void onFinish() {
        if (showDialog) {
            super.onFinish();
        }
    }

}
