/*
 * Row of share buttons for non-owners. OthersOpsHolderUnbinder wires each button's click to one of
 * the five handlers. Each handler passes a fixed channel code through sendShare to the
 * ShareListener, so the listener alone decides what sharing does.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.holder;

import android.view.View;

import butterknife.OnClick;

import com.vallevo.common.base.BaseViewHolder;
import com.vallevo.livestreaming.R;

public class OthersOpsHolder extends BaseViewHolder {

    /**
     * The listener is set once and never checked for null, so a null listener throws on the first
     * tap.
     */
    private final ShareListener listener;

    public OthersOpsHolder(View itemView, ShareListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @OnClick(R.id.mIvWeChat)
    void shareWithWeChat() {
        sendShare(3);
    }

    @OnClick(R.id.mIvWeChatMoments)
    void shareWithWeChatMoments() {
        sendShare(4);
    }

    @OnClick(R.id.mIvWeibo)
    void shareWithWeibo() {
        sendShare(5);
    }

    @OnClick(R.id.mIvQQ)
    void shareWithQQ() {
        sendShare(1);
    }

    @OnClick(R.id.mIvQzone)
    void shareWithQzone() {
        sendShare(2);
    }

    // Channel codes: 1 QQ, 2 Qzone, 3 WeChat, 4 WeChat Moments, 5 Weibo.
    private void sendShare(int share) {
        // The code is passed on unchecked; the listener must handle each of the five values.
        listener.onShare(share);
    }

    public interface ShareListener {
        void onShare(int share);
    }
}
