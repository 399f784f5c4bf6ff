package com.vallevo.livestreaming.ui.emoticon;

import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;

/** 发送表情事件 */
public interface EmotionPanelController {

    /** 发送表情*/
    void sendEmotion(EmoticonInfo emotion);
}
