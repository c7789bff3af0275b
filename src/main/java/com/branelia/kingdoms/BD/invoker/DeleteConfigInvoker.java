/*
 * Deletes the stored configuration through the activity's FileStore and, on success, shows an
 * alert built from two getString texts.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.error.GameException;

//删除配置文件
public class DeleteConfigInvoker extends BackgroundTask{
	
	@Override
	protected void execute() throws GameException {
		// All of the task's work is in this one FileStore call.
		activity.getFileStore().deleteConfig();
	}
	
	@Override
	protected void onSuccess() {
		activity.alert(activity.getString(R.string.DeleteCfgInvoker_onOK_1),
				activity.getString(R.string.DeleteCfgInvoker_onOK_2), null, true);
	}

	@Override
	protected String getFailMsg() {
		return activity.getString(R.string.DeleteCfgInvoker_failMsg);
	}

	@Override
	protected String getLoadingMsg() {
		return activity.getString(R.string.DeleteCfgInvoker_loadingMsg);
	}
	
}
