/*
 * Source-only annotation carrying one activity and one fragment lifecycle event, each defaulting
 * to DESTROY; it is discarded at compile time.
 */
package com.vallevo.common.annotations;

import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 声明生命周期事件, 默认 DESTROY。
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UnbindEvent {
    ActivityEvent lifecycleEvent() default ActivityEvent.DESTROY;
    FragmentEvent naviEvent() default FragmentEvent.DESTROY;
}
