/*
 * One page of bonus transaction records: it extends BasePage and adds the list that Gson reads
 * from the bonuses key.
 */
package com.vallevo.livestreaming.model.broadcast.money;

import com.google.gson.annotations.Expose;
import com.vallevo.livestreaming.model.BasePage;
import com.vallevo.livestreaming.model.bc_info.types.money.TransactionRecord;

import java.util.List;

public class PagedBonusRecords extends BasePage {
    @Expose
    private List<TransactionRecord> bonuses;
    public List<TransactionRecord> getBonuses() {
        return bonuses;
    }
}
