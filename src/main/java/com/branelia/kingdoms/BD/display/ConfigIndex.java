/*
 * Gives each configuration file name a fixed numeric id, its position in one read-only list
 * counted from 1, so ids are never stored but derived from list order each time they are asked
 * for. Lookups scan the list with List.indexOf, so a name's id depends only on where it sits. The
 * order of the list is the contract between the stored files and the tables that read them, while
 * groups is a separate, changeable map consulted by table index.
 */
package com.branelia.kingdoms.BD.display;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Numbers the configuration files. A table's file name maps to the id its file is stored under
 * (CsvCache.buildFileName): its place in entries, counted from 1. File 1 also carries the AES key
 * and IV for all the others, so it is dict.csv, the table every load reads first. A table spread
 * over several files would list their ids in groups under its own index; none is at present.
 */
public class ConfigIndex {

	/**
	 * Order is what fixes every id: inserting, removing or moving a name renumbers all the names
	 * after it, so files already stored under the old ids would then be read as other tables,
	 * whereas appending at the end leaves existing ids as they are. The unmodifiable wrapper makes
	 * add or set throw UnsupportedOperationException at run time. If a name appeared twice,
	 * indexOf would find only the first copy, so the later one could never be looked up.
	 */
	public static final List<String> entries = Collections.unmodifiableList(Arrays.asList(
			"dict.csv", "tips.csv", "errcode.csv", "prop_user.csv", "levelup_desc.csv", "prop_item.csv",
			"header.csv", "shop.csv", "book_prop.csv", "npc_client_prop.csv", "guild_prop.csv",
			"guild_level_up_material.csv", "guild_common_config.csv", "building_prop.csv", "building_type.csv",
			"building_buy_cost.csv", "building_requirement.csv", "building_effect.csv", "building_status.csv",
			"site_special.csv", "prop_fief.csv", "prop_troop.csv", "poker_price.csv", "poker_config.csv",
			"manor_draft.csv", "manor_draft_resource.csv", "prop_warrank.csv", "manor_scale.csv",
			"divining_config.csv", "event_info.csv", "prop_city.csv", "holy_prop.csv", "holy_fief.csv",
			"holy_troop.csv", "prop_troop_name.csv", "prop_troop_desc.csv", "plunder_resource.csv",
			"plunder.csv", "prop_player_protected.csv", "hero_levelup_exp.csv", "hero_quality.csv",
			"hero_refresh.csv", "prop_hero.csv", "hero_raise.csv", "hero_enhance_price_v2.csv",
			"reward.csv", "hero_skill_upgrade.csv", "stat.csv", "soldier_skill.csv", "hero_troop_name.csv",
			"hero_common_config.csv", "hero_abandon_item_by_heroid.csv", "hero_type.csv", "hero_devour_exp.csv",
			"hero_evolve_cost.csv", "level.csv", "model.csv", "hero_rune_embedded.csv", "hero_rune_slot_activate.csv",
			"hero_rune_slot_upgrade.csv", "hero_rune_bg_type.csv", "hero_rune_type.csv", "arena_reward.csv",
			"arena_troop.csv", "prop_act.csv", "prop_act_spoils.csv", "prop_act_type.csv", "prop_campaign.csv",
			"prop_campaign_boss.csv", "prop_campaign_cost.csv", "prop_campaign_hero.csv", "prop_campaign_mode.csv",
			"prop_campaign_spoils.csv", "prop_campaign_troop.csv", "prop_time_condition.csv", "prop_act_clear.csv",
			"prop_country.csv", "prop_zone_client.csv", "extra.csv", "prop_quest.csv", "quest_effect.csv",
			"quest_condition.csv", "prop_quest_type.csv", "building_store.csv", "arm_enhance_prop.csv",
			"arm_enhance_cost.csv", "checkin_rewards.csv", "prop_weight.csv", "user_vip.csv", "prop_soul.csv",
			"prop_bonus_client.csv", "first_recharge_reward.csv", "manor_location_v1.csv", "prop_campaign_spoils_append.csv",
			"status_info.csv", "hero_evolve_discount.csv", "shop_daily_discount.csv", "shop_time_discount.csv",
			"prop_time.csv", "event_entry.csv", "event_entry_msg.csv", "web_entry.csv", "web_entry_ex.csv",
			"prop_ui_text.csv", "honor_rank.csv", "prop_rank.csv", "recharge_state.csv", "poker_reinforce.csv",
			"holy_category.csv", "hero_inherit_item.csv", "hero_reborn_id.csv", "mm_channel_mapping.csv",
			"arena_npc.csv", "arena_reward_reset_time.csv", "manor_revive.csv", "prop_animation.csv",
			"monster_prop.csv", "monster_troop.csv", "buff_style.csv", "guild_action_effect.csv",
			"guild_quest.csv", "guild_quest_type.csv", "guild_quest_donate.csv", "guild_effect_type.csv",
			"guild_effect_levelup.csv", "guild_effect.csv", "guild_shop_box.csv", "guild_levelup_desc.csv",
			"guild_shop_discount.csv", "guild_army_type.csv", "guild_unit.csv", "arm_attr_effect.csv",
			"username_random.csv", "growth.csv", "battle_level.csv", "attr_factor.csv", "rate.csv",
			"option.csv", "guild_type.csv", "attr_level.csv", "rank_rule.csv", "default_prop_user.csv",
			"resource_weight.csv", "body_part.csv", "donate_config.csv", "territory_level.csv",
			"skill_type.csv"));

	/**
	 * Starts empty and, unlike entries, is a plain HashMap that any caller can change; it is not
	 * synchronized, so a write on one thread and a read on another need coordinating outside this
	 * class.
	 */
	public static final HashMap<Integer, Integer[]> groups = new HashMap<Integer, Integer[]>();

	/**
	 * 0 when the name is not a configuration file.
	 */
	public static int indexOf(String fileName) {
		// indexOf gives -1 for an absent name, which the +1 turns into 0, and turns the first
		// position into 1: "dict.csv" gives 1, "tips.csv" gives 2. Matching is exact and
		// case-sensitive, so "Dict.csv" or a name with a directory in front gives 0.
		return entries.indexOf(fileName) + 1;
	}
}
