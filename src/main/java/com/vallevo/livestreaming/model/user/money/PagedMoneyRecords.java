/*
 * Carries one page of money records, adding the record list to the paging data that it inherits
 * from BasePage.
 */
package com.vallevo.livestreaming.model.user.money;

import com.google.gson.annotations.Expose;
import com.vallevo.livestreaming.model.BasePage;

import java.util.List;

/**
 * 包含分页信息的资金记录
 */
public class PagedMoneyRecords extends BasePage {
    @Expose
    private List<MoneyRecord> money_records;

    public List<MoneyRecord> getMoney_records() {
        return money_records;
    }
}
