/*
 * Stateless Func1 shared as a single instance, mapping a TransferState to a Boolean.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import com.vallevo.livestreaming.ui.room.live.event.TransferState;

import rx.functions.Func1;

final class LivePublishMappingFunc implements Func1 {
    private static final LivePublishMappingFunc instance = new LivePublishMappingFunc();

    private LivePublishMappingFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Yields TRUE only when getState() equals 103, and FALSE for any other state. The result
        // is autoboxed because Func1 is raw.
        return ((TransferState) obj).getState() == 103;
    }
}
