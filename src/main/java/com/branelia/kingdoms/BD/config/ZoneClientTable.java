/*
 * Maps a map position to a zone id using rectangular zones loaded from CSV. Each parsed line
 * becomes a zone, which put appends to the zones list instead of a keyed map. getZoneValue scans
 * that list in load order and returns the first zone containing the position.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.display.GameContext;

import java.util.ArrayList;

public class ZoneClientTable extends LazyMapTable {

	protected ArrayList<ZoneEntry> zones = new ArrayList<ZoneEntry>();

    /**
     * Bounds are half-open: a zone with minX 10 and maxX 20 covers x from 10 to 19. Returns 0
     * before the table is loaded or when no zone contains the position.
     */
    public int getZoneValue(long position){
    	if(isLoaded()){
    		int x = PositionUtil.getX(position);
            int y = PositionUtil.getY(position);

            for (ZoneEntry zone : zones) {
                if(zone.minX <= x && zone.maxX > x && zone.minY <= y && zone.maxY > y){
                    return zone.zoneId;
                }
            }
    	}
        
        return 0;
    }
	
	@Override
	public Object toKey(Object r) {
		return null;
	}

	@Override
	public Object parseLine(String line) {
		ZoneEntry zone = new ZoneEntry();
        StringBuilder sb = new StringBuilder(line);
        // bounds are stored in map units and scaled down to tile coordinates
        zone.minX = TextUtil.readInt(sb)/GameContext.coordScale/4;
        // Each division truncates. With a scale of 2, a raw 803 gives 803 / 2 = 401, then 401 / 4
        // = 100.
        zone.maxX = TextUtil.readInt(sb)/GameContext.coordScale/4;
        zone.minY = TextUtil.readInt(sb)/GameContext.coordScale/4;
        zone.maxY = TextUtil.readInt(sb)/GameContext.coordScale/4;
        // The zone id is kept as read, without scaling.
        zone.zoneId = TextUtil.readInt(sb);
        return zone;
	}

	@Override
	public String getFileName() {
		return "prop_zone_client.csv";
	}

	/**
	 * Orders zones by minY, then by minX.
	 */
	private class ZoneEntry implements Comparable {
        int minX;
        int maxX;
        int minY;
        int maxY;
        int zoneId;

        public int compareByPos(ZoneEntry other) {
            return minY == other.minY ? minX - other.minX : minY - other.minY;
        }

		@Override
		public int compareTo(Object r) {
			return compareByPos((ZoneEntry)r);
		}
    }

	@Override
	protected void put(Object o) {
		zones.add((ZoneEntry) o);
	}
	

}
