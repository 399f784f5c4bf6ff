package com.vallevo.livestreaming.ui.room.live.event;

/**
 * 直播相关事件的命名规范
 */
public class LiveStateBase {

}
