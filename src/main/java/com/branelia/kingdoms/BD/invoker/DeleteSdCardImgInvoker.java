/*
 * Clears the FileStore cache, then deletes saved battle-log files, and shows a toast on success.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.storage.FileStore;
import com.branelia.kingdoms.BD.error.GameException;

//删除SD卡中缓存的图片
public class DeleteSdCardImgInvoker extends BackgroundTask{
	
	@Override
	protected void execute() throws GameException {
		activity.getFileStore().clearCache();
		// Reached only if clearCache returned without throwing. The tag string is passed to
		// deleteFiles as it stands to choose files inside BATTLE_LOG_DIR.
		activity.getFileStore().deleteFiles(FileStore.BATTLE_LOG_DIR, "_battlelog_v1_");
	}
	
	@Override
	protected void onSuccess() {
		activity.showToast(activity.getString(R.string.DeleteSDCardImgInvoker_onOK));
	}

	@Override
	protected String getFailMsg() {
		return activity.getString(R.string.DeleteSDCardImgInvoker_failMsg);
	}

	@Override
	protected String getLoadingMsg() {
		return activity.getString(R.string.DeleteSDCardImgInvoker_loadingMsg);
	}
	
}
