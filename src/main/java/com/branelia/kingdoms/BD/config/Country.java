/*
 * Country table from prop_country.csv, keyed by each TitledCount's count. Lookups fall back to an
 * empty TitledCount instead of failing, whether by key through getEntry or by index through a scan
 * of all entries.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.TitledCount;

import java.util.ArrayList;
import java.util.Iterator;

public class Country extends CsvCache{

	@Override
	public Object toKey(Object value) {
		return ((TitledCount)value).getCount();
	}

	@Override
	public Object parseLine(String line) {
		return TitledCount.parse(line);
	}

	@Override
	public String getFileName() {
		return "prop_country.csv";
	}
	
	public TitledCount getByCountry(int countryIndex){
		TitledCount country;
		// Any exception from getEntry, including a failed cast, yields a fresh empty TitledCount.
		try{
			country = (TitledCount)getEntry(Integer.valueOf(countryIndex));
		}catch(Exception e){
			country = new TitledCount();
		}
		return country;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<TitledCount> getAllCountries(){
		return new ArrayList<TitledCount>(entries.values());
	}
	/**
	 * Linear scan returning the first entry whose index matches, in the map's iteration order; no
	 * match gives a new empty TitledCount.
	 */
	public TitledCount getByBranch(int index){
		Iterator iterator = entries.values().iterator();
		TitledCount countredCount;
		while(iterator.hasNext()) {
			countredCount = (TitledCount) iterator.next();
			if (countredCount.getIndex()==index) {
				return countredCount;
			}
		}
		return new TitledCount();
	}
}
