/*
 * Presents an AllianceDetail message under different accessor names, each reading or writing one
 * field of the wrapped object, and adds family, title and time values that callers set locally.
 * Several paired names map to different underlying fields: setCount writes width, which
 * getStartTime reads, while getWidth reads cost, which setFlags writes. Records sort by the speed
 * field through getHeight and are equal when their kind fields, exposed as getId, are equal.
 */
package com.branelia.kingdoms.BD.model;

import android.text.TextUtils;

import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.protocol.AllianceDetail;

import java.io.Serializable;
import java.util.Date;

public class RecordWrapper implements Serializable, Comparable {
	private AllianceDetail data;
	/** The player's family (guild) id; null while unknown. The message carries none: callers set it. */
	private Integer familyId;
	/** The id of the player's title (extraTable row); null while unknown. */
	private Integer extraId;
	/** When this record was last touched (seconds); callers set it. */
	private Integer time;

	public RecordWrapper(AllianceDetail data) {
		this.data = data;
	}

	/**
	 * Starts with an empty AllianceDetail so the accessors have an object to work on.
	 */
	public RecordWrapper() {
		data = new AllianceDetail();
	}

	public static RecordWrapper of(AllianceDetail data) {
		return new RecordWrapper(data);
	}

	public static boolean isNpc(int r) {
		return CacheMgr.npcClientPropTable.contains(r);
	}

	/**
	 * Subtracts the speed values read through getHeight; both records need a non-null speed or
	 * unboxing throws NullPointerException.
	 */
	public int compareByOrder(RecordWrapper o) {
		return getHeight().intValue() - o.getHeight().intValue();
	}

	/**
	 * Writes the id into the wrapped kind field and returns whatever that setter returns; nothing
	 * is searched.
	 */
	public AllianceDetail findById(Integer id) {
		return data.setKind(id);
	}

	public AllianceDetail findByName(String name) {
		return data.setName(name);
	}

	public Integer getId() {
		return data.getKind();
	}

	public AllianceDetail setRank(Integer _rank) {
		return data.setLevel(_rank);
	}

	public Integer getRank() {
		return data.getLevel();
	}

	public String getTitle() {
		return data.getName();
	}

	public AllianceDetail setCount(Integer count) {
		return data.setWidth(count);
	}

	@Override
	public int compareTo(Object another) {
		return compareByOrder((RecordWrapper) another);
	}

	public AllianceDetail setPower(Integer power) {
		return data.setHeight(power);
	}

	public String getEscapedTitle() {
		return TextUtils.htmlEncode(data.getName());
	}

	public AllianceDetail setState(Integer state) {
		return data.setDepth(state);
	}

	public Integer getStartTime() {
		return data.getWidth();
	}

	@Override
	public boolean equals(Object o) {
		// Two wrappers are equal when their kind values are equal; anything that is not a
		// RecordWrapper, null included, is unequal.
		return o instanceof RecordWrapper ? getId().equals(((RecordWrapper) o).getId()) : false;
	}

	@Override
	public int hashCode() {
		Integer id = getId();
		return id == null ? 0 : id.hashCode();
	}

	public AllianceDetail setRegion(Integer region) {
		return data.setRadius(region);
	}

	public Integer getCreatedAt() {
		return data.getHeight();
	}

	public AllianceDetail setSize(Integer size) {
		return data.setSpeed(size);
	}

	public Integer getMaxSize() {
		return data.getDepth();
	}

	public AllianceDetail setFlags(Integer flags) {
		return data.setCost(flags);
	}

	public Integer getFlags() {
		return data.getRadius();
	}

	public Integer getHeight() {
		return data.getSpeed();
	}

	public Integer getWidth() {
		return data.getCost();
	}

	public Integer getTier() {
		return data.getPower();
	}

	/**
	 * Treats the height field as seconds and multiplies by 1000L for milliseconds, so 86400
	 * becomes 86,400,000; any exception, such as a null height, leaves the text empty.
	 */
	public String getDateText() {
		String dateText = "";
		try {
			dateText = DateUtil.SLASH_DATE_FORMAT.format(new Date(
					getCreatedAt().intValue() * 1000L));
		} catch (Exception e) {
			// nothing
		}
		return dateText;
	}

	public int getDateKey() {
		return DateUtil.getAge(getDateText());
	}

	public Integer getCategory() {
		return data.getDuration();
	}

	/**
	 * Negative capacity is clamped to 0, so -5 gives 0, and that value picks the VipLevel in
	 * getLocation.
	 */
	public Integer getSafeValue() {
		return data.getCapacity().intValue() < 0 ? 0 : data.getCapacity().intValue();
	}

	public boolean isPopular() {
		return getRank().intValue() > 1000;
	}

	public boolean hasCost() {
		return getWidth() > 0;
	}

	public boolean hasReward() {
		return getCategory().intValue() > 0;
	}

	/**
	 * True only for ids that are neither in the NPC table nor equal to the player's own city id.
	 */
	public boolean isAvailable() {
		return !isNpc(getId().intValue())
				&& !(CityState.player.getCityId() == getId().intValue());
	}

	public boolean isNoble() {
		return CacheMgr.npcClientPropTable.contains(data.getKind());
	}

	/**
	 * Returns an empty string rather than null when the country lookup or its label is missing.
	 */
	public String getOwnerName() {
		TitledCount t = CacheMgr.country.getByCountry(getCategory().intValue());
		if (t == null || t.getLabel() == null)
			return "";

		return t.getLabel();
	}

	public VipLevel getLocation() {
		return CacheMgr.vipTable.getVipLevel(getSafeValue().intValue());
	}

	public int getMinValue() {
		return data.getRange();
	}

	public int getMaxValue() {
		return data.getMorale();
	}

	public boolean hasFamily() {
		return familyId != null && familyId.intValue() > 0;
	}

	/**
	 * Maps an unset family id to 0, whereas getExtraId passes null through.
	 */
	public Integer getFamilyId() {
		return familyId == null ? Integer.valueOf(0) : familyId;
	}

	public void setFamilyId(Integer familyId) {
		this.familyId = familyId;
	}

	public boolean hasExtra() {
		return extraId != null && extraId.intValue() > 0;
	}

	public Integer getExtraId() {
		return extraId;
	}

	public void setExtraId(Integer extraId) {
		this.extraId = extraId;
	}

	public Integer getTime() {
		return time == null ? Integer.valueOf(0) : time;
	}

	public void setTime(Integer time) {
		this.time = time;
	}
}
