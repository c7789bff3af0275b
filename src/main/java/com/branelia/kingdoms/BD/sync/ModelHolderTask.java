package com.branelia.kingdoms.BD.sync;

import com.branelia.kingdoms.BD.model.ModelData;

public class ModelHolderTask implements Runnable {
	ModelData model;

	ModelHolderTask(ModelData model) {
		this.model = model;
	}

	@Override
	public void run() {
		// nothing to do; the task only keeps a reference to the model
	}
}
