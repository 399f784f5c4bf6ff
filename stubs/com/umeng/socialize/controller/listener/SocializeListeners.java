// Stand-in for the Umeng social SDK 4.x (com.umeng.socialize.controller.listener.SocializeListeners; not
// served by Maven Central): the share result callback (eCode 200 = shared).
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {

    private SocializeListeners() {
    }

    public interface SnsPostListener {
        void onStart();

        void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity);
    }
}
