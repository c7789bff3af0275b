/*
 * Decodes the skill study reply as a HeaderOnlyMessage2 and keeps only its header, converted to
 * the Item2 that getHero returns; no Officer is produced or registered.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.HeaderOnlyMessage2;

public class HeroSkillStudyResponse extends BaseResponse {

	private Item2 hero;

	public Item2 getHero() {
		return hero;
	}

	@Override
	protected void parseResponse(byte[] data, int len) throws Exception {
		HeaderOnlyMessage2 response = new HeaderOnlyMessage2();
		ProtobufIOUtil.mergeFrom(data, response, response);
		hero = Item2.fromMessage(response.getHeader());
	}

}
