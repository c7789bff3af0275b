/*
 * Performs BuyTask's purchase but overrides onError, onStart and onFinish with empty bodies, so
 * those steps do nothing here.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Item;

public class BuyQuietTask extends BuyTask {

    public BuyQuietTask(Item request) {
        super(request);
    }

    @Override
    protected void onError(GameException error) {}

    @Override
    protected void onStart() {}

    @Override
    protected void onFinish() {}
}
