/*
 * Builds one ranking row from a ResourceUpdate2, the given RecordWrapper and BuildSlot, and cached
 * lookup tables. It also formats the row's value as display text that depends on a RankEntry type.
 * getDisplayName joins the name with the looked-up rule name.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.ByteUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.NumberUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.protocol.ResourceUpdate2;

public class RankEntry2 {
	private String name;
	private RecordWrapper cityState;
	private String extraA;
	private String extraB;
	private BuildSlot rankRule;
	private long value;

	public static RankEntry2 fromData(ResourceUpdate2 data,
			RecordWrapper cityState, BuildSlot rankRule) {
		RankEntry2 p = new RankEntry2();
		p.setCityState(cityState);
		p.setName(data.getName());
		// Joins the two icon ints into one long through ByteUtil and appends ".png" to make the
		// file name.
		p.setExtraA(ByteUtil.combineToLong(data.getIconHigh().intValue(), data.getIconLow().intValue()) + ".png");
		// Looks up the rule by ruleId in CacheMgr.rankRules and keeps its name for getDisplayName.
		p.setExtraB(CacheMgr.rankRules.find(data.getRuleId().intValue())
				.getName());
		p.setValue(data.getValue().longValue());
		p.setRankRule(rankRule);
		return p;
	}

	public BuildSlot getRankRule() {
		return rankRule;
	}

	public void setExtraB(String extraB) {
		this.extraB = extraB;
	}

	public void setRankRule(BuildSlot rankRule) {
		this.rankRule = rankRule;
	}

	public void setCityState(RecordWrapper cityState) {
		this.cityState = cityState;
	}

	/**
	 * Type 1 looks up value in the VIP table and shows that level as vip_ number images. Type 3
	 * formats value as a kill total. Type 4 shows value itself as the level. Any other type
	 * returns "".
	 */
	public String describe(RankEntry type) {
		String txt = "";
		switch (type.getType()) {
		case 1:
			txt = "VIP等级: #player_vip#"
					+ TextUtil.numberImage("vip_", CacheMgr.vipTable.find((int) value).getLevel());
			break;
		case 3:
			txt = "总杀数: #arm#" + TextUtil.formatNumber(value);
			break;
		case 4:
			txt = "等级: #lv#" + TextUtil.numberImage("vip_", (int) value);
			break;
		}
		return txt;
	}

	public void setValue(long value) {
		this.value = value;
	}

	public RecordWrapper getCityState() {
		return cityState;
	}

	public void setExtraA(String extraA) {
		this.extraA = extraA;
	}

	public String getDisplayName() {
		// When extraB is empty only the name is shown; for example, name "A" and extraB "B" give
		// "A(B)".
		return TextUtil.isEmpty(extraB) ? name : name + "(" + extraB + ")";
	}

	public void setName(String name) {
		this.name = name;
	}
}
