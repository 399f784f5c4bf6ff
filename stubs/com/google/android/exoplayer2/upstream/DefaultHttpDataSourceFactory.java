// Stand-in for ExoPlayer 2.0/2.1 (com.google.android.exoplayer:exoplayer r2.0-r2.1; Maven Central has only 2.14+, which lacks the called classes): makes http data sources with the given user agent.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {

    private final String mUserAgent;
    private final TransferListener mListener;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
        mUserAgent = userAgent;
        mListener = listener;
    }
}
