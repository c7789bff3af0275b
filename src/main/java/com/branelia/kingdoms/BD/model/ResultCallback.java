package com.branelia.kingdoms.BD.model;

/**
 * The result arrives as a plain Object, so the implementation must cast it.
 */
public interface ResultCallback {

	/**
	 * Callback method being invoked upon a component producing a result.
	 * @param result Object containing the result
	 */
	void onResult(Object result);
}
