package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.RecordInfo;

/**
 * Keyed by the chapter id (rank), as TaskManager and ChapterProgress read it.
 */
public class PropActTable extends CsvCache {
	public static String FILE_NAME = "prop_act.csv"; 
	@Override
	public Object toKey(Object record) {
		return ((RecordInfo)record).getRank();
	}

	@Override
	public Object parseLine(String record) {
		return RecordInfo.parse(record);
	}

	@Override
	public String getFileName() {
		return FILE_NAME;
	}
	

}
