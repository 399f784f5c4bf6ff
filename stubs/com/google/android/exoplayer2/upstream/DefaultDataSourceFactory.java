// Stand-in for ExoPlayer 2.0/2.1 (com.google.android.exoplayer:exoplayer r2.0-r2.1; Maven Central has only 2.14+, which lacks the called classes): makes data sources for files, assets, content and (through the base factory) http.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final Context mContext;
    private final TransferListener mListener;
    private final DataSource.Factory mBaseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, TransferListener listener, DataSource.Factory baseDataSourceFactory) {
        mContext = context.getApplicationContext();
        mListener = listener;
        mBaseDataSourceFactory = baseDataSourceFactory;
    }
}
