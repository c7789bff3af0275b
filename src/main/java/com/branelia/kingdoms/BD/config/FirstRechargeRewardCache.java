/*
 * Holds the first-recharge reward rows from first_recharge_reward.csv, keyed by each row's count.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.CostRecord;

public class FirstRechargeRewardCache extends CsvCache {
    @Override
    public Object toKey(Object o) {
        CostRecord gr = (CostRecord) o;
        return gr.getCount();
    }

    @Override
    public Object parseLine(String line) {
        return CostRecord.parse(line);
    }

    @Override
    public String getFileName() {
        return "first_recharge_reward.csv";
    }
}
