package com.vallevo.livestreaming.utils.share;

/**
 * 分享成功
 */
public class ShareSuccessEvent {
}
