/*
 * Fixed-size cache with least recently used eviction, built on an access-ordered LinkedHashMap;
 * get, put and remove all synchronize on the cache instance.
 */
package com.branelia.kingdoms.BD.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> {
    private int capacity;
    private LinkedHashMap<K, V> map;

    public LruCache(int capacity) {
        this.capacity = capacity;
        //可以无阻塞的达到capacity
        int capacity1 = (int) Math.ceil(capacity / 0.75F) + 1;
        
        // The true flag orders entries by access, so get moves a key to the end. removeEldestEntry
        // then drops the least recently used key once size passes capacity; a fourth put into a
        // capacity-3 cache evicts the oldest untouched key.
        map = new LinkedHashMap<K, V>(capacity1, 0.75F, true){
        	@Override
        	protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        		return size()>capacity;
        	}
        	
        };

       
    }

    public synchronized V get(K k) {
        return map.get(k);
    }

    public synchronized void put(K k, V v) {
    	map.put(k, v);
    }

    public synchronized void remove(K k) {
    	map.remove(k);
    }


}
