/*
 * A response whose parsing ignores the given bytes, so it decodes nothing.
 */
package com.branelia.kingdoms.BD.battle;

public class EmptyResponse extends BaseResponse {

	public EmptyResponse() {
	}
	
	@Override
	protected void parseResponse(byte[] response, int start) {
		
	}

}
