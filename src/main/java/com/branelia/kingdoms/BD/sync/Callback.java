/*
 * Single-method hook invoked through onCancel; LevelGatedAction implements it.
 */
package com.branelia.kingdoms.BD.sync;

public interface Callback {
	public void onCancel();
}
