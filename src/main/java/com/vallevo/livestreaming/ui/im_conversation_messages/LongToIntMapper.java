/*
 * Stateless Rx mapper that narrows each Long to an int, shared through one instance.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import rx.functions.Func1;

final class LongToIntMapper implements Func1 {
    private static final LongToIntMapper instance = new LongToIntMapper();

    private LongToIntMapper() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // intValue keeps the low 32 bits, so 4294967297L becomes 1, and a null input throws
        // NullPointerException.
        return ((Long) obj).intValue();
    }
}
