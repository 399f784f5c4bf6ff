/*
 * Runs a batch of compress-then-upload steps when an Observable created from it is subscribed.
 * Paths are compressed on a new thread, paired with their compressed files, and then uploaded one
 * by one on io threads. A shared collector stores each ImageItem at its index. It emits an interim
 * list after index 0 finishes and a complete list once every file has reported.
 */
package com.vallevo.livestreaming.ui.room.image;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

final class UploadAllAction implements Observable.OnSubscribe {
    private final List files;
    private final Func1 compressFunc;
    private final Func1 uploadFunc;

    private UploadAllAction(List files, Func1 compressFunc, Func1 uploadFunc) {
        this.files = files;
        this.compressFunc = compressFunc;
        this.uploadFunc = uploadFunc;
    }
    //fileList, compressFunc, uploadFunc
    public static Observable.OnSubscribe create(List files, Func1 compressFunc, Func1 uploadFunc) {
        return new UploadAllAction(files, compressFunc, uploadFunc);
    }

    @Override
    public void call(Object observer) {
        final Subscriber subscriber = (Subscriber) observer;
        // An empty batch completes at once with an empty list, so subscribers always see one
        // emission.
        if (this.files.isEmpty()) {
            subscriber.onNext(Collections.emptyList());
            subscriber.onCompleted();
        } else {
            Action1 collector = new Action1() {
                private ImageItem[] results;
                private AtomicInteger completedCount;

                {
                    this.results = new ImageItem[UploadAllAction.this.files.size()];
                    this.completedCount = new AtomicInteger();
                }

                @Override
                public void call(Object result) {
                    this.onUploaded((ImageItem)result);
                }

                public void onUploaded(ImageItem result) {
                    // Slots are filled by index, so the final list keeps input order whatever
                    // order the uploads finish in.
                    this.results[result.getIndex()] = result;
                    // Example with three files finishing in order 2, 0, 1: when 0 finishes, the
                    // interim list is item0 followed by local entries for 1 and 2.
                    if(result.getIndex() == 0 && UploadAllAction.this.files.size() > 1) {
                        subscriber.onNext(ImageUploader.buildResultList(UploadAllAction.this.files, result));
                    }

                    // The atomic counter lets exactly one callback see the count reach the batch
                    // size; in the example, file 1 brings it to 3 and the full list is emitted.
                    if(this.completedCount.addAndGet(1) == UploadAllAction.this.files.size()) {
                        subscriber.onNext(Arrays.asList(this.results));
                        subscriber.onCompleted();
                    }

                }
            };
            // Compression switches to a new thread and later steps to io, keeping file work off
            // the subscribing thread.
            Observable observable = Observable.from(this.files).observeOn(Schedulers.newThread()).flatMap(ConvertPathFunc.create(this.compressFunc)).observeOn(Schedulers.io());
            Action1 completeAction = UploadCompleteAction.create(this.files, this.uploadFunc, subscriber, collector);
            subscriber.add(observable.subscribe(completeAction, ErrorReportAction.create(subscriber)));
        }
    }
}
