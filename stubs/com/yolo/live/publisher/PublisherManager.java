// Stand-in for the YOLO live streaming SDK (com.yolo.live.publisher.PublisherManager; not served by Maven
// Central): the stream publisher. No network is used: it keeps the publish url and state, and whether
// audio is sent; the camera and beauty controllers start and stop it.
package com.yolo.live.publisher;

public final class PublisherManager {

    private static final PublisherManager INSTANCE = new PublisherManager();

    private String mPublishUrl;
    private boolean mPublishing;
    private boolean mAudioEnabled = true;

    private PublisherManager() {
    }

    public static PublisherManager getInstance() {
        return INSTANCE;
    }

    /** Starts publishing to the url; false for an empty url. */
    public synchronized boolean startPublish(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        mPublishUrl = url;
        mPublishing = true;
        return true;
    }

    public synchronized void stopPublish() {
        mPublishing = false;
    }

    public synchronized boolean isPublishing() {
        return mPublishing;
    }

    public synchronized String getPublishUrl() {
        return mPublishUrl;
    }

    public synchronized void setAudioEnabled(boolean enabled) {
        mAudioEnabled = enabled;
    }

    public synchronized boolean isAudioEnabled() {
        return mAudioEnabled;
    }
}
