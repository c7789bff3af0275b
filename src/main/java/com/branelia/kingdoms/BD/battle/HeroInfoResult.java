/*
 * Decodes a hero-info reply carried in a HeaderBodyFooter message: the body becomes the lord, an
 * optional header replaces the shared CityState.cityInfo storage snapshot, and an optional footer
 * yields the hero.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Hero;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.StorageInfo;
import com.branelia.kingdoms.BD.protocol.HeaderBodyFooter;
import com.branelia.kingdoms.BD.protocol.PlayerStateMessage;

import java.util.ArrayList;
import java.util.List;

public class HeroInfoResult extends BaseResponse{
	
	private Item2 lord;
	private Hero hero;
	
	public Hero getHero() {
		return hero;
	}

	@Override
	protected void parseResponse(byte[] data, int offset) throws Exception {
		HeaderBodyFooter m = new HeaderBodyFooter();
		io.protostuff.ProtobufIOUtil.mergeFrom(data, m, m);
		this.lord = Item2.fromMessage(m.getBody());
		if(m.hasHeader()) {
			// This is a static field of the config CityState, so parsing overwrites state that
			// other code reads.
			CityState.cityInfo = StorageInfo.fromMessage(m.getHeader());
		}
		if(m.hasFooter()) {
			// Hero.fromMessages takes a list, so the single footer is wrapped in a one-element
			// list and only the first converted hero is kept.
			List<PlayerStateMessage> temp = new ArrayList<PlayerStateMessage>();
			temp.add(m.getFooter());
			List<Hero> list = Hero.fromMessages(temp);
			// If the conversion yields an empty list, hero stays null.
			if(!ListUtil.isEmpty(list))
				this.hero = list.get(0);
		}
	}

	public Item2 getLord() {
		return lord;
	}

}
