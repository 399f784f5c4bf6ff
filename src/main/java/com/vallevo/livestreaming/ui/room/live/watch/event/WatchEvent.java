/*
 * Empty event type with no fields or methods.
 */
package com.vallevo.livestreaming.ui.room.live.watch.event;

public class WatchEvent {
}
