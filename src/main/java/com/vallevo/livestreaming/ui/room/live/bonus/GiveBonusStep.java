package com.vallevo.livestreaming.ui.room.live.bonus;

/**
 * What step 1 of giving lucky money chose: how many packs and the total amount, kept until step 2
 * picks the pay channel.
 */
public class GiveBonusStep {

    private final int count;
    private final int amount;

    /**
     * Count and amount are stored as given, with no range check, so zero or negative values pass
     * through.
     */
    public GiveBonusStep(int count, int amount) {
        this.count = count;
        this.amount = amount;
    }

    public int getCount() {
        return count;
    }

    public int getAmount() {
        return amount;
    }
}
