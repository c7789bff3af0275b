/*
 * Preloads images for a list of GambleInfo entries, then calls the callback's onCancel once the
 * loop has finished. An entry with a reward preloads that reward's icon. An entry without one
 * looks up an ItemDrop by the entry's level in CacheMgr.propWeightTable and preloads that drop's
 * text as the image path.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.GambleInfo;
import com.branelia.kingdoms.BD.model.ItemDrop;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.ImageLoader;

import java.util.List;

public class BatchNotifyInvoker extends BackgroundTask {

    private List<GambleInfo> items;
    private Callback callback;

    public BatchNotifyInvoker(List<GambleInfo> items, Callback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    protected void execute() throws GameException {
        for (GambleInfo info : items) {
            // A reward takes precedence, and continue skips the level lookup for that entry.
            if (null != info.getReward()) {
                ImageLoader.getInstance().preload(info.getReward().getIcon(),
                        GameContext.imageUrlPrefix);
                continue;
            }
            // The table entry for this level must be an ItemDrop, or the cast throws
            // ClassCastException.
            ItemDrop drop = (ItemDrop) CacheMgr.propWeightTable.getEntry(info.getLevel());
            ImageLoader.getInstance().preload(drop.getText(),
                    GameContext.imageUrlPrefix);
        }
    }

    @Override
    protected void onSuccess() {
        if (null != callback) {
            callback.onCancel();
        }
    }

    @Override
    protected String getFailMsg() {
        return "请稍候重试...";
    }

    @Override
    protected String getLoadingMsg() {
        return "请稍后...";
    }

}
