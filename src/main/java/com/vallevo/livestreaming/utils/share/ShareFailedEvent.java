package com.vallevo.livestreaming.utils.share;

/**
 * 分享失败
 */
public class ShareFailedEvent {
}
