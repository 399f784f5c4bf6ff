// Stand-in for ShareUtil by shaohui (me.shaohui.shareutil.share.ShareListener, not served by Maven Central):
// told the outcome of a share started with ShareUtil.
package me.shaohui.shareutil.share;

public abstract class ShareListener {

    public abstract void shareSuccess();

    public abstract void shareFailure(Exception e);

    public abstract void shareCancel();

    public void shareRequest() {
    }
}
