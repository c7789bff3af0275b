/*
 * Carries a game failure either as a server error code, whose text is resolved through the
 * error-code cache, or as a local message tagged with code -100. getMessage always goes through
 * buildMessage, so callers see the resolved text rather than the message passed to the superclass.
 */
package com.branelia.kingdoms.BD.error;

import com.branelia.kingdoms.BD.battle.BaseResponse;
import com.branelia.kingdoms.BD.config.CacheMgr;

public class GameException extends Exception {
	
	private int serverId;
	private short errorCode;
	private BaseResponse detail;
	private String message;

	public GameException(int serverId, short errorCode, BaseResponse detail) {
		super();
		this.serverId = serverId;
		this.errorCode = errorCode;
		this.detail = detail;
	}

	public GameException(String message) {
		super(message);
		this.errorCode = -100;
		this.message = message;
	}

	public GameException(String message, Exception e) {
		super(message, e);
		this.errorCode = -100;
		this.message = message;
	}

	public short getErrorCode() {
		return errorCode;
	}
	
	// error code -100 marks a locally built message
	public String buildMessage() {
		if (errorCode == -100)
			return message;
		// Any other code, including one given to the server constructor, is looked up in the cache
		// each time the message is read, not when the exception is built.
		return CacheMgr.errorCodeCache.getErrorText(errorCode);
	}
	
	@Override
	public String getMessage() {
		return buildMessage();
	}
}
