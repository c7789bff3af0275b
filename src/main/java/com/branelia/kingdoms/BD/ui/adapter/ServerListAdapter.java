/*
 * Lists selectable servers. Each row shows a state icon, a title colored with the entry's state
 * color, and a new-server mark when the entry is enabled. It also shows an account mark when the
 * file store holds an account for the entry's sort key with a level above 0, and a choose mark
 * when the entry's progress equals GameContext.serverId. A tap clears CityState.player, selects
 * the entry through GameContext, and then calls the callback's onCancel.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.RankedEntry2;
import com.branelia.kingdoms.BD.sync.Callback;

public class ServerListAdapter extends BaseListAdapter {

    private static class ServerHolder {

        ImageView serverIcon;
        ImageView newServerIcon;
        ImageView stateIcon;
        TextView serverNameText;
        TextView serverIdText;
        ImageView chooseIcon;
    }

    private class ServerClickListener implements OnClickListener {

        /**
         * The entry this row showed when the listener was created; a new listener is made on every
         * bind, so this never goes stale.
         */
        private RankedEntry2 hero;

        public ServerClickListener(RankedEntry2 hero) {
            this.hero = hero;
        }

        @Override
        public void onClick(View v) {
            // The player is replaced with an empty CityInfo2 before the server changes, so nothing
            // from the previous selection carries over into the new one.
            CityState.player = new CityInfo2(0, "");
            GameContext.selectServer(hero);
            // The callback may be null; then the click only resets the player and selects the
            // server.
            if (listener != null) listener.onCancel();
        }
    }

    /**
     * Supplied at construction and only used for its onCancel after a server is picked; null is
     * allowed.
     */
    private Callback listener;

    public ServerListAdapter(Callback listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.server_config_item;
    }

    @Override
    public void bindView(View view, Object obj, int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServerHolder sh;
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(getLayoutId());
            sh = new ServerHolder();
            sh.serverIcon = (ImageView) convertView.findViewById(R.id.icon);
            sh.newServerIcon = (ImageView) convertView
                    .findViewById(R.id.newServer);
            sh.stateIcon = (ImageView) convertView.findViewById(R.id.state);
            sh.serverNameText = (TextView) convertView
                    .findViewById(R.id.serverName);
            sh.serverIdText = (TextView) convertView
                    .findViewById(R.id.serverId);
            sh.chooseIcon = (ImageView) convertView.findViewById(R.id.choose);
            convertView.setTag(sh);
        }
        else {
            // A recycled row already carries its holder, so no lookups are repeated.
            sh = (ServerHolder) convertView.getTag();
        }

        RankedEntry2 info = (RankedEntry2) getItem(position);
        String color = info.getStateColor();
        if (info.isEnabled()) {
            ViewUtil.show(sh.newServerIcon);
        }
        else {
            ViewUtil.hide(sh.newServerIcon);
        }

        ViewUtil.setImage(sh.stateIcon, Integer.valueOf(info.getStateIcon()));
        ViewUtil.setText(sh.serverNameText,
                TextUtil.colorText(info.getTitle(), color));

        // Read from the file store on each bind, keyed by the entry's sort key; a null result or a
        // level of 0 hides the account mark.
        CityInfo2 cityInfo = GameContext.getInstance().getFileStore()
                .loadServerAccount(info.getSortKey());

        if (cityInfo != null && cityInfo.getLevel() > 0) {
            ViewUtil.show(sh.serverIcon);
        }
        else {
            ViewUtil.hide(sh.serverIcon);
        }
        // The choose mark compares the global selected server id with the entry's progress value,
        // so exactly the rows whose progress matches show it.
        if (GameContext.serverId == info.getProgress()) {
            ViewUtil.show(sh.chooseIcon);
        }
        else {
            ViewUtil.hide(sh.chooseIcon);
        }
        // A fresh listener binds the click to this position's entry, so recycled rows never select
        // the server they showed earlier.
        convertView.setOnClickListener(new ServerClickListener(info));
        return convertView;
    }
}
