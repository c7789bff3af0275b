/*
 * An SMS verification dialog. The constructor registers an SMS broadcast receiver, and showDialog
 * starts a countdown that ticks once per second on the content view. Each tick reads the code left
 * in GameContext.smsCode. Once a code is there, the receiver is unregistered and the code either
 * goes into the supplied input field, which also closes the dialog, or is verified for the stored
 * temporary user. A successful verification clears the stored preferences, and both outcomes lead
 * to a restart or a return home.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.VerifyInvoker;
import com.branelia.kingdoms.BD.service.SMSReceiver;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.HomeScreen;
import com.branelia.kingdoms.BD.ui.ProgressBar;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * 短信验证窗口
 * 
 */
public class SmsVerifyDialog extends CustomDialog {

    private ProgressBar progressBar;
    /**
     * A single runnable instance is reused, so every tick reposts the same task.
     */
    private Runnable countdownTask = new CountdownTask();
    private int secondsLeft;
    private int totalSeconds = 60;
    private int smsCode;
    /**
     * Zero makes the first tick run at once; later ticks set this to 1000 for a one-second
     * spacing.
     */
    private int delayMillis = 0;
    private SMSReceiver smsReceiver;
    private IntentFilter smsFilter;
    /**
     * This is true while the receiver is registered. It guards against a second unregister and
     * also stops scheduleCountdown from posting further ticks.
     */
    private boolean receiverActive = true;
    private String defaultMsg;
    private SharedPreferences prefs;
    private EditText codeInput;
    private boolean finishOnVerify = false;

    public SmsVerifyDialog(String t, String msg, EditText codeInput,
            boolean finishOnVerify) {
        super(0);
        this.defaultMsg = msg;
        this.codeInput = codeInput;
        this.finishOnVerify = finishOnVerify;
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
        setTitle(t);
        smsReceiver = new SMSReceiver();
        smsFilter = new IntentFilter();
        // A high priority lets this receiver get the SMS broadcast ahead of lower-priority
        // receivers.
        smsFilter.setPriority(1000);
        smsFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        game.getActivity().registerReceiver(smsReceiver, smsFilter);
        bindCloseButton();
    }

    private Callback buildNavCallback() {
        return new Callback() {
            @Override
            public void onCancel() {
                // With finishOnVerify set, the game restarts; otherwise it goes home and refreshes
                // the home screen.
                if (finishOnVerify)
                    game.restart();
                else {
                    game.goHome();
                    GameContext.getInstance().getHomeScreen().refresh();
                }
            }
        };
    }

    @Override
    protected View createContentView() {
        return game.inflate(R.layout.alert_auto_retrieve);
    }
    
    @Override
    protected void onDismissed() {
        // If the dialog goes away without a code and there is no input field to fill, a retrieve
        // dialog is offered instead.
        if (smsCode == 0 && codeInput == null)
            new RetrieveDialog(0, finishOnVerify).showDialog();
    }

    @Override
    public void close() {
        // unregisterReceiver throws on a receiver that is not registered, so the flag keeps
        // repeated close calls from unregistering twice.
        super.close();
        if (receiverActive)
            game.getActivity().unregisterReceiver(smsReceiver);
        receiverActive = false;
    }

    @Override
    public void showDialog() {
        super.showDialog();
        // Every show restarts the countdown from the full 60 seconds.
        secondsLeft = totalSeconds;
        prefs = GameContext.getInstance().getActivity()
                .getSharedPreferences("com.branelia.sanguo.restore", Context.MODE_PRIVATE);
        scheduleCountdown();
    }

    public void scheduleCountdown() {
        if (receiverActive)
            contentView.postDelayed(countdownTask, delayMillis);
    }

    private class CountdownTask implements Runnable {
        @Override
        public void run() {
            ViewUtil.show(contentView, R.id.bar);
            // Post-decrement makes the bar show the value before the tick while the text shows the
            // value after it; for example, the first tick draws 60/60 with "(59s)", and the
            // countdown stops after 60 ticks.
            progressBar.set(secondsLeft--, totalSeconds);
            ViewUtil.setText(contentView, R.id.msg, ((Object)(game.getResources()
                    .getString(R.string.verifi_msg) + "(" + secondsLeft + "s)")));

            // code stored by the SMS receiver once a message arrives
            smsCode = GameContext.smsCode;
            // Once a code arrives, receiverActive becomes false in both branches, so the
            // scheduleCountdown call below posts nothing and the countdown ends.
            if (smsCode != 0) {
                if (receiverActive)
                    game.getActivity().unregisterReceiver(smsReceiver);
                receiverActive = false;
                if (codeInput != null) {
                    close();
                    codeInput.setText(String.valueOf(smsCode));
                } else {
                    new VerifyResultTask(prefs.getInt("TEMPUSERID", 0), smsCode).start();
                }
                // The shared code is reset so a later tick or dialog does not pick up the same
                // code again.
                GameContext.smsCode = 0;
            }
            if (secondsLeft == 0) {
                ViewUtil.hide(contentView, R.id.bar);
                ViewUtil.setText(contentView, R.id.msg, defaultMsg);
            } else {
                delayMillis = 1000;
                scheduleCountdown();
            }
        }
    }

    private class VerifyResultTask extends VerifyInvoker {
        public VerifyResultTask(int userId, int smsCode) {
            super(userId, smsCode);
        }

        @Override
        protected void onSuccess() {
            // Both branches close this dialog first. Only a single result counts as success; in
            // that case all stored preferences, including the temporary user id, are cleared
            // before the success alert.
            if (hasSingleResult()) {
                prefs.edit().clear().commit();
                SmsVerifyDialog.this.close();
                GameContext.getInstance().alert("验证成功", buildNavCallback());
            } else {
                SmsVerifyDialog.this.close();
                new VerifyFailDialog(result.getMessage(), buildNavCallback()).showDialog();
            }
        }
    }
}
