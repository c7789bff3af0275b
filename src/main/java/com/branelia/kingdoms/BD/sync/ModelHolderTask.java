package com.branelia.kingdoms.BD.sync;

import com.branelia.kingdoms.BD.model.OwnerInfo;

public class ModelHolderTask implements Runnable {
	OwnerInfo model;

	ModelHolderTask(OwnerInfo model) {
		this.model = model;
	}

	@Override
	public void run() {
		// nothing to do; the task only keeps a reference to the model
	}
}
