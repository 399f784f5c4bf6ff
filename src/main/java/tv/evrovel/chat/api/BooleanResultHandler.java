package tv.evrovel.chat.api;

import com.hyphenate.EMCallBack;
import com.vallevo.livestreaming.model.BooleanResult;

import tv.evrovel.im.core.ChatListener;

/**
 * Login callback of the IM provider that also takes the backend's answer to registering the IM
 * account, so that the login can be tried again for the waiting listener.
 */
abstract class BooleanResultHandler implements EMCallBack {

    /**
     * Package-private and abstract; each subclass decides how the listener and the result are
     * used.
     */
    abstract void onResult(ChatListener listener, BooleanResult booleanResult);
}
