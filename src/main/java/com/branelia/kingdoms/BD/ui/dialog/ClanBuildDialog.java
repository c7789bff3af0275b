/*
 * A base dialog for clan buildings. Subclasses supply the layout id and bind their own extra
 * views. showDialog2 fills the title address, the icon scale state, the building and resource
 * cards and the resource heading, then shows the dialog.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.BuildSlot;
import com.branelia.kingdoms.BD.sync.AddressLoader;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public abstract class ClanBuildDialog extends CustomDialog implements
        View.OnClickListener {

    /**
     * Must be set before fillViews, which reads its battle id and binds its card.
     */
    protected BattleTarget2 building;
    protected BuildSlot resource;

    public ClanBuildDialog() {
        super(2);
    }

    @Override
    protected View createContentView() {
        return game.inflate(getLayoutId(), dialogView, false);
    }

    protected void showDialog2() {
        fillViews();
        super.showDialog();
    }

    protected void fillViews() {
        // The title shows the address of the tile derived from the building's battle id.
        new AddressLoader(getTitleView(), PositionUtil
                .getTileId(building.getBattleId()), (byte) 2);
        CardBinder.bindScaleState(findViewInContent(R.id.iconLayout), building);
        CardBinder.bindCard(dialogView, building, true);
        // The resource card gets the dismiss listener, and the building card gets true.
        CardBinder.bindCard(dialogView, resource, dismissListener);
        ViewUtil.setText(dialogView, R.id.resTitle, "家族建设资源");
        // The subclass hook runs last, so it can change anything bound above.
        bindExtraViews();
    }

    protected abstract int getLayoutId();

    protected abstract void bindExtraViews();

    /**
     * No click action is taken here; subclasses may override this.
     */
    public void onClick(View v) {
    }
}
