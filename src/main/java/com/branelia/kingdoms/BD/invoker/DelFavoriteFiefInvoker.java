/*
 * Deletes one favorite fief on the server by its id. On success it shows a toast, removes the fief
 * through CityState.removePinned and notifies the optional callback through onCancel.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;

public class DelFavoriteFiefInvoker extends BackgroundTask{

	private long fiefId;
	private Callback callback;
	
	public DelFavoriteFiefInvoker(long fiefId,Callback callback){
		this.fiefId=fiefId;
		this.callback=callback;
	}
	
	@Override
	protected void execute() throws GameException {
		GameServerApi.getInstance().requestFavoriteFiefDel(fiefId);
	}
	
	@Override
	protected void onError(GameException e) {
		super.onError(e);
		// A failed delete leaves the local pinned entry untouched and, after the inherited error
		// handling, only raises CityState.reloadPending.
		CityState.reloadPending=true;
	}

	@Override
	protected void onSuccess() {
		GameContext.getInstance().showToast(activity.getString(R.string.DelFavorateFief_onOK));
		CityState.removePinned(fiefId);
		// The callback is optional; when it is null the caller gets no notice.
		if(callback!=null){
			callback.onCancel();
		}
	}

	@Override
	protected String getFailMsg() {
		return activity.getString(R.string.DelFavorateFief_failMsg);
	}

	@Override
	protected String getLoadingMsg() {
		return activity.getString(R.string.please_wait);
	}

}
