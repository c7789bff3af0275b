/*
 * Loads prop_time.csv as Action records and, on init, indexes them by id and then by level into
 * groupsByKey. Both queries read only that index: loadFile asks whether some level of an id has
 * every action active, and parseFile picks a kind from the active actions by a fixed flag
 * priority. init must finish before either query, since both see an empty map until then.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class PropTimeTable extends ConfigTable {
    
    /**
     * Action id, then level, then the actions sharing that id and level, kept in record order.
     */
    private Map<Integer, Map<Integer, List<Action>>> groupsByKey = new HashMap<Integer, Map<Integer,List<Action>>>();
    
    /**
     * Runs after super.init has filled records, and after init has cleared the map.
     */
    private void indexGroups() {
        Action action;
        for(int i = 0; i < ((ArrayList<Action>)records).size(); i++){
            action = ((ArrayList<Action>)records).get(i);
            // Creates the inner level map and list on first sight of an id or level, so every
            // stored list holds at least one action.
            if(groupsByKey.containsKey(action.getId())){
                Map<Integer, List<Action>> levelActionMap = groupsByKey.get(action.getId());
                if(levelActionMap.containsKey(action.getLevel())){
                    levelActionMap.get(action.getLevel()).add(action);
                }else{
                    List<Action> actions = new ArrayList<Action>();
                    actions.add(action);
                    levelActionMap.put(action.getLevel(), actions);
                }
            }else{
                List<Action> actions = new ArrayList<Action>();
                actions.add(action);
                Map<Integer, List<Action>> levelActionMap = new HashMap<Integer, List<Action>>();
                levelActionMap.put(action.getLevel(), actions);
                groupsByKey.put(action.getId(), levelActionMap);
            }
        }
    }
    
    @Override
    public Object parseLine(String str) {
        return Action.parse(str);
    }

    @Override
    public String getFileName() {
        return "prop_time.csv";
    }

    /**
     * True as soon as one level of groupId has all of its actions active; false when the id is
     * unknown or every level has an inactive action.
     */
    public boolean loadFile(int groupId) {
        Map<Integer, List<Action>> levelActions = groupsByKey.get(groupId);
        boolean allActive = true;
        if(levelActions != null && !levelActions.isEmpty()){
            Iterator<Entry<Integer, List<Action>>> it = levelActions.entrySet().iterator();
            List<Action> actions;
            while(it.hasNext()){
                actions = it.next().getValue();
                for(Action action : actions){
                    if(!action.isActive()){
                        allActive = false;
                        break;
                    }
                }
                if(allActive)
                    return true;
                else
                    allActive = true;
            }
            return false;
        }else
            return false;
    }
    
    /**
     * Returns 0 for ids of 0 or below and -1 for unknown ids or when no active action matches.
     */
    public int parseFile(int groupId) {
        if(groupId <= 0) return 0;
        Map<Integer, List<Action>> levelActions = groupsByKey.get(groupId);
        if(levelActions == null || levelActions.isEmpty())
            return -1;
        Iterator<Entry<Integer, List<Action>>> it = levelActions.entrySet().iterator();
        List<Action> actions;
        // Flag values that are accepted, listed from highest to lowest priority in the result
        // below.
        final int DAILY = 4;
        final int CHECKED = 1;
        final int CAMPAIGN = 3;
        int daily = -1;
        int checked = -1;
        int campaign = -1;
        while(it.hasNext()){
            actions = it.next().getValue();
            for(Action action : actions){
                if(DAILY == action.getFlags() && action.isActive()){
                    // Keeps the smallest kind seen for each flag across all levels; e.g. active
                    // kinds 5 and 2 with flag 4 leave daily at 2.
                    if(-1 == daily)
                        daily = action.getKind();
                    else if(action.getKind() < daily)
                        daily = action.getKind();
                }else if(CHECKED == action.getFlags() && action.isActive()){
                    if(-1 == checked)
                        checked = action.getKind();
                    else if(action.getKind() < checked)
                        checked = action.getKind();
                }else if(CAMPAIGN == action.getFlags() && action.isActive()){
                    if(-1 == campaign)
                        campaign = action.getKind();
                    else if(action.getKind() < campaign)
                        campaign = action.getKind();
                }
            }
        }
        // A daily match wins over a checked one, and both win over a campaign one, whatever their
        // kinds; e.g. daily 7 and checked 1 return 7.
        if(-1 != daily)
            return daily;
        else if(-1 != checked)
            return checked;
        else if(-1 != campaign)
            return campaign;
        else
            return -1;
    }

    @Override
    public long getGroupId(Object record) {
        return ((Action)record).getId();
    }

    @Override
    public long getSortValue(Object record) {
        return ((Action)record).getLevel();
    }
    
    @Override
    public synchronized void init() throws GameException {
        super.init();
        // Clearing before re-indexing stops a repeated init from adding every action to the lists
        // a second time.
        groupsByKey.clear();
        indexGroups();
    }

}
