/*
 * Parses each recharge_state.csv line into an ItemInfo4 and keys it by kind, so lookups go by that
 * kind.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ItemInfo4;

/**
 * Rows of recharge_state.csv keyed by ItemInfo4 kind.
 */
public class RechargeStateTable extends CsvCache {

    @Override
    public Object toKey(Object rs) {
        // Rows with the same kind get the same key.
        return ((ItemInfo4) rs).getKind();
    }

    @Override
    public Object parseLine(String line) {
        return ItemInfo4.parse(line);
    }

    @Override
    public String getFileName() {
        return "recharge_state.csv";
    }

}
