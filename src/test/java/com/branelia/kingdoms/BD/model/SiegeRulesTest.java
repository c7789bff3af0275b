/*
 * Checks troop-counting rules. SiegeInfo splits armies by status, and CityState and StorageInfo
 * merge gained ARM rows into garrison units by type. StorageInfo finds heroes by the placed
 * entry's start time, and Campaign maps award kinds 1 to 3 to icons. The army helper builds each
 * case's input.
 */
package com.branelia.kingdoms.BD.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.protocol.ResDataType;
import com.branelia.kingdoms.BD.protocol.TimedLevelCountMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Troop counts of a siege and of a manor, and the campaign award icons. Units are built with type
 * -1, which needs no troop table.
 */
@RunWith(RobolectricTestRunner.class)
public class SiegeRulesTest {

	/**
	 * Builds an Army with the given status and one type -1 GarrisonUnit for each count.
	 */
	private static Army army(int status, int... counts) {
		Army a = new Army();
		a.setStatus(status);
		List<GarrisonUnit> units = new ArrayList<GarrisonUnit>();
		for (int c : counts)
			units.add(new GarrisonUnit(-1, c));
		a.setItems(units);
		return a;
	}

	@Test
	public void siegeCountsOutboundAndReturningArmiesApart() {
		SiegeInfo siege = new SiegeInfo();
		// status 1/3 outbound (home/abroad), 2/4 returning
		List<Army> armies = Arrays.asList(army(1, 10, 5), army(3, 7), army(2, 100), army(4, 1), army(0, 50));
		// Statuses 1 and 3 give 10 + 5 + 7 = 22; statuses 2 and 4 give 100 + 1 = 101; the status-0
		// army of 50 is in neither total.
		assertEquals(22, siege.countActiveUnits(armies));
		assertEquals(101, siege.countNormalUnits(armies));
		// Null and empty army lists both count as 0.
		assertEquals(0, siege.countActiveUnits(null));
		assertEquals(0, siege.countNormalUnits(new ArrayList<Army>()));
	}

	@Test
	public void manorTroopsMergeAndEmptyUnitsDrop() {
		CityState manor = new CityState();
		// setArmies receives a unit of 5 and a unit of 0.
		manor.setArmies(new ArrayList<GarrisonUnit>(Arrays.asList(
				new GarrisonUnit(-1, 5), new GarrisonUnit(-1, 0))));
		assertEquals(5, manor.getTotalTroops());
		assertEquals(1, manor.getArmies().size()); // the empty unit is removed

		Item2 gained = new Item2();
		gained.add(ResDataType.RES_DATA_TYPE_ARM.getCode(), -1, 3);
		// The gained row has the same type -1, so 5 + 3 = 8 on the one unit.
		manor.mergeTroops(gained);
		assertEquals(1, manor.getArmies().size()); // same type adds onto the unit
		assertEquals(8, manor.getTotalTroops());
	}

	@Test
	public void arenaLineupMergesTroopsByTypeAndFindsHeroesById() {
		StorageInfo lineup = new StorageInfo();
		GarrisonUnit home = new GarrisonUnit(-1, 4);
		// Changing the type to 200 means the gained type -1 row matches no existing unit.
		home.setTypeId(200);
		lineup.getItems().add(home);
		Item2 gained = new Item2();
		gained.add(ResDataType.RES_DATA_TYPE_ARM.getCode(), -1, 3);
		lineup.mergeTroops(gained); // a new type is appended
		lineup.mergeTroops(gained); // then adds onto it
		assertEquals(2, lineup.getItems().size());
		// Each merge added 3 to the appended unit at index 1, so 3 + 3 = 6, while the type-200
		// unit keeps its 4.
		assertEquals(6, lineup.getItems().get(1).getCount());

		PlacedEntry placed = new PlacedEntry();
		// The hero id is taken from the start time 5001; the level 7 is the template index checked
		// below.
		placed.setSource(new TimedLevelCountMessage().setStartTime(Long.valueOf(5001L)).setLevel(Integer.valueOf(7)));
		lineup.getHeroList().add(placed);
		assertTrue(lineup.containsHero(5001L));
		assertFalse(lineup.containsHero(7L)); // the template index is no hero id
	}

	@Test
	public void campaignAwardsHaveIconsOneToThree() {
		assertEquals(R.drawable.pass_award, Campaign.getAwardIcon(1));
		assertEquals(R.drawable.record_award, Campaign.getAwardIcon(2));
		assertEquals(R.drawable.extra_award, Campaign.getAwardIcon(3));
		// Any kind outside 1 to 3 gets 0, meaning no icon.
		assertEquals(0, Campaign.getAwardIcon(4));
	}
}
