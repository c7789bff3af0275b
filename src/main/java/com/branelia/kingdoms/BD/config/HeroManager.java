/*
 * Holds the player's list of Officer heroes in memory and keeps it in step with the server:
 * patches and updates fold into the list, and city rewards move heroes between cities. Each hero
 * is found by getCityId(), which serves as its id for adding, merging, finding and removing.
 * Writes run inside a lock on the list. Reading methods build new lists: the heroes in one city
 * (getTimestamp()) sorted for display, the heroes free to act, and the heroes within the decompose
 * limits of CacheMgr.heroCommonConfigTable.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BuildingDetail;
import com.branelia.kingdoms.BD.model.ListPatch;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.OwnedTerritory;
import com.branelia.kingdoms.BD.model.RewardBundle;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.model.Territory;
import com.branelia.kingdoms.BD.protocol.RoleInfo;
import com.branelia.kingdoms.BD.api.GameServerApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class HeroManager {
    /**
     * Starts empty and is the object every synchronized block locks on.
     */
    private List<Officer> heroes = new ArrayList();

    /**
     * Does nothing when no hero has that id.
     */
    private void setHeroCity(long heroId, long cityId) {
        Officer hero = findHero(heroId);
        if(hero != null) {
            hero.setCityId(cityId);
        }
    }

    /**
     * Linear scan that returns the first hero whose getCityId() equals heroId, or null when there
     * is none.
     */
    public Officer findHero(long heroId) {
        if(this.heroes != null) {
            Iterator it = this.heroes.iterator();

            while(it.hasNext()) {
                Officer h = (Officer)it.next();
                if(h.getCityId() == heroId) {
                    return h;
                }
            }
        }

        return null;
    }

    /**
     * A null hero gives null. When a hero with the same getCityId() is already there, the new one
     * is not added; the old entry is merged with mergeFrom and that call's result is returned.
     * Otherwise the given object itself joins the list and is returned.
     */
    public Officer addHero(Officer hero) {
        if(hero == null) {
            return null;
        } else {
            synchronized(this.heroes) {
                if(this.heroes != null) {
                    Iterator it = this.heroes.iterator();

                    while(it.hasNext()) {
                        Officer h = (Officer)it.next();
                        if(h.getCityId() == hero.getCityId()) {
                            return h.mergeFrom(hero);
                        }
                    }
                }

                this.heroes.add(hero);
                return hero;
            }
        }
    }

    /**
     * The live list, not a copy: a caller that changes it changes the manager's state.
     */
    public List<Officer> getHeroes() {
        return this.heroes;
    }

    /**
     * Every item in the town's reward is looked up by its getCityId(), and the matching hero is
     * given the town's getCityId(); a town with no reward changes nothing.
     */
    public void syncHeroCities(BuildingDetail town) {
        RewardBundle reward = town.getReward();
        if(reward != null) {
            List cityHeroes = reward.getAllItems();
            Iterator it = cityHeroes.iterator();

            while(it.hasNext()) {
                OwnedTerritory hero = (OwnedTerritory)it.next();
                this.setHeroCity(hero.getCityId(), town.getCityId());
            }

        }
    }

    /**
     * An empty or null list of updates returns at once. Otherwise each hero is checked against
     * every update, and each match adds to the hero's totals rather than replacing them.
     */
    public void applyHeroUpdates(List<RoleInfo> updates) throws GameException {
        if(!ListUtil.isEmpty(updates)) {
            synchronized(this.heroes) {
                if(this.heroes != null && updates != null) {
                    Iterator heroIt = this.heroes.iterator();

                    while(heroIt.hasNext()) {
                        Officer hero = (Officer)heroIt.next();
                        Iterator updateIt = updates.iterator();

                        while(updateIt.hasNext()) {
                            RoleInfo server = (RoleInfo)updateIt.next();
                            // A hero matches when its getCityId() equals the update's
                            // getServerTime(). With bonus 10 and an update bonus of 5 the hero
                            // ends at 15; two matching updates in one call add twice.
                            if(hero.getCityId() == server.getServerTime().longValue()) {
                                Territory heroTerritory = Territory.fromResponse(server);
                                hero.setBonus(hero.getBonus() + heroTerritory.getBonus());
                                hero.setCapacity(hero.getCapacity() + heroTerritory.getCapacity());
                                hero.applyUpdates(heroTerritory.getItems());
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Patches are applied to the shared list one by one in array order under the list's lock, so a
     * later patch sees the result of the earlier ones.
     */
    public void applyListPatches(ListPatch<Officer>[] patches) {
        synchronized(this.heroes) {
            for(int i = 0; i < patches.length; ++i) {
                ListPatch patch = patches[i];
                patch.applyTo(this.heroes);
            }
        }

    }

    /**
     * Removes only the first hero with that id through the iterator, which avoids a
     * ConcurrentModificationException, and returns it; null when none matches.
     */
    public Officer removeHero(long heroId) {
        synchronized(this.heroes) {
            if(this.heroes != null) {
                Iterator it = this.heroes.iterator();

                while(it.hasNext()) {
                    Officer h = (Officer)it.next();
                    if(h.getCityId() == heroId) {
                        it.remove();
                        return h;
                    }
                }
            }

            return null;
        }
    }

    /**
     * A hero counts as available only when isWithinLimit() holds, it is not busy, and
     * CityState.cityInfo does not already hold its id.
     */
    public List<Officer> getAvailableHeroes() {
        ArrayList result = new ArrayList();
        if(this.heroes != null) {
            Iterator it = this.heroes.iterator();

            while(it.hasNext()) {
                Officer hero = (Officer)it.next();
                if(hero.isWithinLimit() && !hero.isBusy() && !CityState.cityInfo.containsHero(hero.getCityId())) {
                    result.add(hero);
                }
            }

            return result;
        } else {
            return result;
        }
    }

    /**
     * Unlike removeHero, this drops every hero whose id is in ids, not just the first one.
     */
    public void removeHeroes(List<Long> ids) {
        synchronized(this.heroes) {
            if(this.heroes != null) {
                Iterator it = this.heroes.iterator();

                while(it.hasNext()) {
                    Officer info = (Officer)it.next();
                    // ids holds Long objects, so the primitive id is boxed before the contains
                    // check.
                    if(ids.contains(Long.valueOf(info.getCityId()))) {
                        it.remove();
                    }
                }

            }
        }
    }

    /**
     * Returns a new list of the heroes that stand in the city cityId (Officer.getTimestamp()).
     */
    public List<Officer> getHeroesByOwner(long cityId) {
        ArrayList result = new ArrayList();
        Iterator it = this.heroes.iterator();
        while(it.hasNext()){
            Officer o = (Officer) it.next();
            if(cityId == o.getTimestamp()){
                result.add(o);
            }
        }
        // Sorts by promotion first, then level, then capacity, each highest first: of two heroes
        // with equal promotion and level, the one with capacity 900 comes before the one with 700.
        Collections.sort(result, new Comparator<Officer>() {
            @Override
            public int compare(Officer hero1, Officer hero2) {
                if(hero1.getPromotion() == hero2.getPromotion()){
                    if(hero1.getLevel() == hero2.getLevel())//综合战斗力
                        return hero2.getCapacity()-hero1.getCapacity();
                    else//等级
                        return hero2.getLevel()-hero1.getLevel();
                }else//阶数
                    return hero2.getPromotion()-hero1.getPromotion();
            }
        });
        return result;
    }

    public void syncFromServer() throws GameException {
        // Asks the server for the span 0 to Integer.MAX_VALUE and applies any resourceSlots
        // patches it returns; when there are none the list stays as it is.
        ServerSnapshot snapshot = GameServerApi.getInstance().requestResourceCount(0, Integer.MAX_VALUE);
        if(snapshot.resourceSlots != null) {
            this.applyListPatches(snapshot.resourceSlots);
        }

    }

    /**
     * A new list of the heroes that may be decomposed in a batch: quality, star and level no
     * higher than the decompose limits of the common hero config.
     */
    public List<Officer> getDecomposableHeroes() {
        List<Officer> result = new ArrayList<Officer>();
        HeroCommonConfigTable limits = CacheMgr.heroCommonConfigTable;
        for (Officer hero : heroes) {
            if (hero.getQuality() <= limits.getDecomposeQuality() && hero.getCount() <= limits.getDecomposeStar()
                    && hero.getLevel() <= limits.getDecomposeLevel()) {
                result.add(hero);
            }
        }
        return result;
    }

    /**
     * The hero a campaign sets out with unless another is picked: a copy of the strongest hero
     * stationed at the main city (the first of getSortedHeroes), or an empty officer when none is
     * there. A copy, because the page's hero card picks into and clears the officer it is given.
     */
    public Officer getLeadHero() {
        List<Officer> heroes = getSortedHeroes();
        return heroes.isEmpty() ? Officer.newEmpty() : heroes.get(0).copy();
    }

    public int getHeroCount() {
        // Gives 0 rather than throwing when the list is null.
        return this.heroes == null?0:this.heroes.size();
    }

    /**
     * 对武将排序
     */
    public List<Officer> getSortedHeroes(){
        // Starts from the heroes of the city that CityState.bonusData.getId() names, which come
        // already ordered by promotion, level and capacity.
        List<Officer> heroes = getHeroesByOwner(CityState.bonusData.getId());

        // Collections.sort is stable, so heroes with equal capacity keep the promotion and level
        // order that getHeroesByOwner gave them.
        Collections.sort(heroes, new Comparator<Officer>() {
            @Override
            public int compare(Officer o1, Officer o2) {
                return o2.getCapacity() - o1.getCapacity();
            }
        });
        return heroes;
    }

}
