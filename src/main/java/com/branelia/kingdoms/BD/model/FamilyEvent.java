/*
 * Wraps one HonorDetail event together with its user, family, item, target and status, and turns
 * it into display text. Its is-methods classify events whose title id is 18 by their second
 * sub-stage, from 1 to 8. The message methods each build one sentence from those fields. Each
 * sentence starts with a relative time taken from the event's stage and adds the formatted user
 * name. It adds the family name only when a family has been set. getRewardText handles title id 19
 * separately.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.HonorDetail;
import com.branelia.kingdoms.BD.protocol.NumericValues;

public class FamilyEvent {
	private HonorDetail event;
	private Item item;
	private RecordWrapper user;
	private BuildingLevel target;
	private int status;
	private BuildSlot family;

	public HonorDetail getEvent() {
		return event;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setFamily(BuildSlot family) {
		this.family = family;
	}

	public void setUser(RecordWrapper user) {
		this.user = user;
	}

	public void setTarget(BuildingLevel target) {
		this.target = target;
	}

	public void setItem(Item item) {
		this.item = item;
	}

	public void setEvent(HonorDetail event) {
		this.event = event;
	}

	public RecordWrapper getUser() {
		return user;
	}

	public BuildSlot getFamily() {
		return family;
	}

	public boolean isInvitation() {
		// Reads event without a null check, so this method and the other is-methods need setEvent
		// to have been called first. Each checks the same title id and a different sub-stage
		// value.
		return 18 == event.getTitleId().intValue()
				&& 1 == event.getSubStageTwo().intValue();
	}

	public boolean isApplication() {
		return 18 == event.getTitleId().intValue()
				&& 2 == event.getSubStageTwo().intValue();
	}

	public boolean isKickOut() {
		return 18 == event.getTitleId().intValue()
				&& 3 == event.getSubStageTwo().intValue();
	}

	public boolean isLeaderTransfer() {
		return 18 == event.getTitleId().intValue()
				&& 4 == event.getSubStageTwo().intValue();
	}

	public boolean isDemotion() {
		return 18 == event.getTitleId().intValue()
				&& 5 == event.getSubStageTwo().intValue();
	}

	public boolean isPromotion() {
		return 18 == event.getTitleId().intValue()
				&& 6 == event.getSubStageTwo().intValue();
	}

	public boolean isApproval() {
		return 18 == event.getTitleId().intValue()
				&& 7 == event.getSubStageTwo().intValue();
	}

	public boolean isRejection() {
		return 18 == event.getTitleId().intValue()
				&& 8 == event.getSubStageTwo().intValue();
	}

	public String getInviteMessage() {
		StringBuilder builder = new StringBuilder();
		// The time is computed from the event's stage value, followed by the "ago" suffix and a
		// comma.
		builder.append(DateUtil.formatTimeAgo(event.getStage().intValue()))
				.append("前，");
		builder.append(TextUtil.formatUserName(user)).append(" 邀请你加入");
		// When no family is set, the text falls back to a generic "his family" wording instead of
		// a name.
		if (family != null)
			builder.append(family.getName()).append("家族");
		else
			builder.append("他的家族");
		return builder.toString();
	}

	public String getKickMessage() {
		StringBuilder builder = new StringBuilder();
		builder.append(DateUtil.formatTimeAgo(event.getStage().intValue()))
				.append("前，");
		// Without a family, the prefix is empty, and the sentence begins directly with the leader
		// title.
		builder.append(
				family != null ? (TextUtil.colorText(family.getName(),
						R.color.k7_color8) + "家族").toString() : "")
				.append("族长")
				.append(TextUtil.formatUserName(user))
				.append("将你踢出了家族，你已成为自由之身");
		return builder.toString();
	}

	public String getLeaderTransferMessage() {
		StringBuilder builder = new StringBuilder();
		builder.append(DateUtil.formatTimeAgo(event.getStage().intValue()))
				.append("前，").append("原");
		// Computed once and appended twice, before the old leader and before "new leader". It
		// stays empty when there is no family, so both slots then collapse.
		String family_name = "";
		if (family != null) {
			family_name = TextUtil
					.colorText(family.getName(), R.color.k7_color8) + "家族";
		}
		builder.append(family_name).append("族长")
				.append(TextUtil.formatUserName(user)).append("将族长之位转让给了你。你成为了");
		builder.append(family_name).append("新一任族长!");
		return builder.toString();
	}

	public String getApplyMessage() {
		StringBuilder builder = new StringBuilder();
		builder.append(DateUtil.formatTimeAgo(event.getStage().intValue()))
				.append("前，").append(TextUtil.formatUserName(user))
				.append("申请加入家族");
		return builder.toString();
	}

	public String getApprovalMessage() {
		StringBuilder builder = new StringBuilder();
		builder.append(DateUtil.formatTimeAgo(event.getStage().intValue()))
				.append("前，你已经被").append(TextUtil.formatUserName(user))
				.append("批准加入");
		// The family name is coloured with the same colour resource used in the kick and transfer
		// messages. When there is no family, only the bare word "family" follows.
		if (family != null)
			builder.append(TextUtil.colorText(family.getName(),
					R.color.k7_color8));
		return builder.append("家族").toString();
	}

	public String getRejectMessage() {
		StringBuilder builder = new StringBuilder();
		builder.append(DateUtil.formatTimeAgo(event.getStage().intValue()))
				.append("前，").append(TextUtil.formatUserName(user))
				.append("拒绝了你加入");
		if (family != null)
			builder.append(TextUtil.colorText(family.getName(),
					R.color.k7_color8));
		return builder.append("家族的申请").toString();
	}

	public String getPromotionMessage() {
		StringBuilder builder = new StringBuilder();
		builder.append(DateUtil.formatTimeAgo(event.getStage().intValue()))
				.append("前，").append(TextUtil.formatUserName(user))
				.append("提升你为");
		if (family != null)
			builder.append(TextUtil.colorText(family.getName(),
					R.color.k7_color8));
		return builder.append("家族的长老").toString();
	}

	public String getDemotionMessage() {
		StringBuilder builder = new StringBuilder();
		builder.append(DateUtil.formatTimeAgo(event.getStage().intValue()))
				.append("前，").append(TextUtil.formatUserName(user))
				.append("将你贬为平民");
		return builder.toString();
	}

	public String getBeginTime() {
		// Stage is treated as seconds and multiplied by 1000L, so the product is a long. A value
		// near two billion seconds would overflow an int multiplication. getEndTime uses the same
		// instant and differs only in the format.
		return event != null ? DateUtil.formatTime(
				event.getStage().intValue() * 1000L,
				DateUtil.SLASH_DATE_FORMAT) : "";
	}

	public String getEndTime() {
		return event != null ? DateUtil.formatTime(
				event.getStage().intValue() * 1000L, DateUtil.DAY_PARSE_FORMAT)
				: "";
	}

	public String getRewardText() {
		StringBuilder builder = new StringBuilder();
		// Only title id 19 produces text. Any other event, or a null event, yields an empty
		// string, as do sub-stage values outside 1 to 6.
		if (event != null && event.getTitleId().intValue() == 19) {
			if (event.getSubStageTwo().intValue() == 1) {
				builder.append(CacheMgr.dict.getText(5002, 6));
			} else if (event.getSubStageTwo().intValue() == 2) {
				builder.append(CacheMgr.dict.getText(5002, 7));
			} else if (event.getSubStageTwo().intValue() == 3) {
				builder.append(CacheMgr.dict.getText(5002, 8));
			} else if (event.getSubStageTwo().intValue() == 4) {

				StringBuilder reson = new StringBuilder();
				// Each record contributes its total and the item name looked up by its count.
				// Records with a zero total or an empty name are skipped. For example, totals 3
				// and 0 give "3name," and then the trailing comma is stripped.
				for (NumericValues values : event.getRecords()) {
					String name = Item2.getItemName(values.getCount()
							.intValue());
					if (values.getTotal() > 0 && !TextUtil.isEmpty(name))
						reson.append(values.getTotal() + name + ",");

				}

				builder.append("收获了" + event.getMessage() + "块资源点，获得了"
						+ TextUtil.removeTrailing(reson.toString(), ","));
			} else if (event.getSubStageTwo().intValue() == 5) {
				StringBuilder reson = new StringBuilder();
				for (NumericValues values : event.getRecords()) {
					ItemTemplate item = null;
					try {
						// A failed table lookup is printed and leaves item null, so that record is
						// skipped instead of aborting the whole text.
						item = (ItemTemplate) CacheMgr.troopPropTable
								.getEntry(values.getCount());
					} catch (GameException e) {
						e.printStackTrace();
					}
					if (values.getTotal() > 0 && item != null)
						reson.append(values.getTotal() + item.getName() + ",");
				}

				// If every record was skipped, this still appends the prefix followed by an empty
				// list.
				builder.append("征得了"
						+ TextUtil.removeTrailing(reson.toString(), ","));
			} else if (event.getSubStageTwo().intValue() == 6) {
				builder.append(CacheMgr.dict.getText(5002, 9));
			}

		}
		return builder.toString();
	}
}
