/*
 * Raw RxJava Func1 that maps each emitted ScanResultAction through the owner's resolveResult with
 * the choice fixed at creation; any other item type fails the cast.
 */
package com.vallevo.livestreaming.ui.group_join;

final class ChoiceMapper implements rx.functions.Func1 {
    private final QrScanHelper owner;
    private final int choice;

    private ChoiceMapper(QrScanHelper owner, int choice) {
        this.owner = owner;
        this.choice = choice;
    }

    public static rx.functions.Func1 create(QrScanHelper owner, int choice) {
        return new ChoiceMapper(owner, choice);
    }

    @Override
    public Object call(Object object) {
        return owner.resolveResult(choice, (ScanResultAction) object);
    }
}
