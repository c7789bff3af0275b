/*
 * A city-owned record keyed by cityId that resolves its template, quality row and combat stats
 * from the cache tables when it is built. fromData and fromDataList turn TimedEvent messages into
 * instances, mapping timestamp, x and y to cityId, index and count. Equality rests on cityId
 * alone, and the display helpers format the template together with its quality row.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.TimedEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OwnedTerritory implements Serializable {

	protected long cityId;
	protected int index;
	protected int count;
	protected ItemInfo2 template;
	protected Notice2 type;
	protected CombatStats stats;

	protected OwnedTerritory() {
	}

	// stats are only looked up when count is positive
	public OwnedTerritory(long cityId, int index, int count) throws GameException {
		this.cityId = cityId;
		this.index = index;
		this.count = count;

		this.template = (ItemInfo2) CacheMgr.propHeroTable.getEntry(index);
		this.type = (Notice2) CacheMgr.heroQualityTable.getEntry(template.getQuality());
		if (count > 0)
			this.stats = CacheMgr.heroTypeTable.findByTypeAndIndex(template.getQuality(),
				count);
	}

	/**
	 * A null event, or a timestamp of 0 or less, gives null instead of an instance.
	 */
	public static OwnedTerritory fromData(TimedEvent data) throws GameException {

		if ((null == data) || (data.getTimestamp() <= 0)) {
			return null;
		}

		return new OwnedTerritory(data.getTimestamp(),
			data.getX(), data.getY());
	}

	/**
	 * Null or empty input gives a new empty list. Each event adds exactly one element, so events
	 * rejected by fromData stay as nulls and the output size equals the input size.
	 */
	public static List<OwnedTerritory> fromDataList(List<TimedEvent> events)
		throws GameException {

		List<OwnedTerritory> stats = new ArrayList<OwnedTerritory>();

		if ((null == events) || events.isEmpty()) {
			return stats;
		}

		for (TimedEvent event : events) {
			stats.add(fromData(event));
		}

		return stats;
	}

	public void setTemplate(ItemInfo2 template) {
		this.template = template;
	}

	public void setType(Notice2 type) {
		this.type = type;
	}

	public void setStats(CombatStats stats) {
		this.stats = stats;
	}

	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

	/**
	 * Two records for the same city are equal even if index or count differ.
	 */
	@Override
	public boolean equals(Object obj) {
		return (null != obj) && (obj instanceof OwnedTerritory)
			&& (cityId == ((OwnedTerritory) obj).getCityId());
	}

	@Override
	public int hashCode() {
		// Folds the high 32 bits into the low ones, the same mix as Long.hashCode, so equal
		// cityIds hash alike and this agrees with equals.
		return (int) (cityId ^ (cityId >>> 32));
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public long getCityId() {
		return cityId;
	}

	public int getIndex() {
		return index;
	}

	public int getCount() {
		return count;
	}

	public ItemInfo2 getTemplate() {
		return template;
	}

	public Notice2 getType() {
		return type;
	}

	public CombatStats getStats() {
		return stats;
	}

	public String getDisplayName() {
		return TextUtil.formatName(template, type);
	}
	
	public String getDescription(){
		return TextUtil.formatDescription(template, type);
	}

	public String getName() {
		return template.getName();
	}

	/** The quality row's id (the key heroQualityTable and the level-up table use). */
	public int getQuality() {
		return type.getId();
	}

	/** The quality's name in its colour (a quality row: title the colour, time the name). */
	public String getTypeName() {
		return TextUtil.typeName(template, type);
	}

	/** The colour of the quality, which the hero's name is written in. */
	public String getNameColor() {
		return type.getTitle();
	}
}
