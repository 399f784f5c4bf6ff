/*
 * Marker event posted when an error arrives without network.
 */
package com.vallevo.common.utils.net;

/**
 * <p>无网络事件</p>
 */
public class NoNetworkEvent {

    public NoNetworkEvent() {
    }
}
