/*
 * Immutable holder for a bonus notice: a long id, a reason string and an integer amount, all set
 * once in the constructor.
 */
package com.vallevo.livestreaming.ws.messages;

public class BonusMessage {

    private final long id;

    private final String reason;

    private final int amount;


    public BonusMessage(long id, String reason, int amount) {
        this.id = id;
        this.reason = reason;
        this.amount = amount;
    }

    public long getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public int getAmount() {
        return amount;
    }
}
