/*
 * Empty marker event that WithdrawConfirmFragment posts on the EventBus after a successful
 * withdrawal.
 */
package com.vallevo.livestreaming.ui.withdraw;

public class WithdrawSuccessEvent {

    public WithdrawSuccessEvent() {
        super();
    }
}
