/*
 * Plays an emoticon into two Fresco image views: gifView shows the animation or a plain image, and
 * staticView holds the final result image. play() picks one of three paths from the EmoticonInfo.
 * Only the not-yet-played gif-plus path starts an RxJava timer, whose tick arrives through
 * PlayFinishAction at onGifDurationElapsed to stop the animation and swap the views. The pending
 * timer is kept in subscription so that a new play() can cancel it.
 */
package com.vallevo.livestreaming.ui.emoticon;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmoticonPlayer {

    private final SimpleDraweeView gifView;
    private final SimpleDraweeView staticView;
    /**
     * Pending timer from the last gif-plus play; it is null or unsubscribed when nothing is
     * pending.
     */
    private Subscription subscription;

    public interface PlayFinishListener {
        void onPlayFinished();
    }

    public EmoticonPlayer(SimpleDraweeView gifView, SimpleDraweeView staticView) {
        this.gifView = gifView;
        this.staticView = staticView;
    }

    public void play(EmoticonInfo emoticonInfo, PlayFinishListener listener) {
        // Cancels an earlier timer so its tick cannot swap the views over the new emoticon.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }

        gifView.setVisibility(View.VISIBLE);

        if (!emoticonInfo.isGifPlus()) {
            gifView.setImageURI(Uri.parse(emoticonInfo.url()));
            staticView.setVisibility(View.INVISIBLE);
        } else {
            // An already played gif-plus shows its result image directly instead of replaying the
            // animation.
            if (emoticonInfo.hasPlayed()) {
                gifView.setImageURI(Uri.parse(emoticonInfo.result_url()));
                staticView.setVisibility(View.INVISIBLE);
            } else {
                AbstractDraweeController dc = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(emoticonInfo.url()))
                        .setAutoPlayAnimations(true).build();

                gifView.setController(dc);
                staticView.setVisibility(View.INVISIBLE);
                // Loads the result image while staticView is hidden, so it is ready when revealed.
                staticView.setImageURI(Uri.parse(emoticonInfo.result_url()));

                // Switch to the result image once the animation's duration has passed
                subscription = Observable
                        .timer(emoticonInfo.duration(), TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(PlayFinishAction.create(this, dc, listener), RxUtils.IgnoreErrorProcessor);
            }
        }
    }

    /**
     * Runs on the main thread after duration() seconds have passed; for example, a duration of 3
     * fires after 3 s. The listener is told only when the controller has an animatable, but the
     * view swap happens either way.
     */
    void onGifDurationElapsed(AbstractDraweeController dc, PlayFinishListener listener, Long d) {
        Animatable anim = dc.getAnimatable();
        if (anim != null) {
            anim.stop();
            listener.onPlayFinished();
        }
        staticView.setVisibility(View.VISIBLE);
        gifView.setVisibility(View.INVISIBLE);
    }
}
