// Stand-in for ExoPlayer 2.0/2.1 (com.google.android.exoplayer:exoplayer r2.0-r2.1; Maven Central has only 2.14+, which lacks the called classes): reads media data; Factory makes data sources.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
