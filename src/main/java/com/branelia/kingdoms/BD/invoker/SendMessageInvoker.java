/*
 * Sends a Mail's content and kind, with the sender's id, through requestHeroRecruit, and keeps the
 * reply for onSuccess. No loading message is given and onStart is empty. On failure the message
 * title becomes a failed marker and the list is refreshed before the base handling runs. On
 * success the reply is shown and the title cleared.
 */
package com.branelia.kingdoms.BD.invoker;

import android.widget.ListView;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Mail;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;

public class SendMessageInvoker extends BackgroundTask {

    private Mail message;
    private RecordWrapper sender;

    private Item2 reply;
    private BaseListAdapter adapter;
    private ListView listView;

    public SendMessageInvoker(Mail message, RecordWrapper sender,
            BaseListAdapter adapter, ListView listView) {
        this.message = message;
        this.sender = sender;
        this.adapter = adapter;
        this.listView = listView;
    }

    private void refreshList() {
        if (null != adapter && null != listView) {
            adapter.notifyDataSetChanged();
            // Scrolls to the last row so the updated message is visible; with an empty adapter
            // this passes -1.
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    @Override
    protected void execute() throws GameException {
        reply = GameServerApi.getInstance().requestHeroRecruit(1,
                sender.getId(), message.getContent(), message.getKind());
    }

    @Override
    protected void onError(GameException ge) {
        message.setTitle("(发送失败)");
        refreshList();
        super.onError(ge);
    }

    @Override
    protected void onSuccess() {
        activity.showResult(reply, true);
        message.setTitle(null);
    }

    @Override
    protected String getFailMsg() {
        // Uses the short message when the message is null or its content is empty. For example,
        // content "hi" gives the form with hi inside the brackets.
        if (null == message || TextUtil.isEmpty(message.getContent())) {
            return "发送消息失败";
        }
        return "发送消息(" + message.getContent() + ")失败";
    }

    @Override
    protected String getLoadingMsg() {
        return null;
    }

    @Override
    protected void onStart() {
    }

}
