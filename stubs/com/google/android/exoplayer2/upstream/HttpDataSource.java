// Stand-in for ExoPlayer 2.0/2.1 (com.google.android.exoplayer:exoplayer r2.0-r2.1; Maven Central has only 2.14+, which lacks the called classes): an HTTP data source and its factory.
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource extends DataSource {

    interface Factory extends DataSource.Factory {
    }
}
