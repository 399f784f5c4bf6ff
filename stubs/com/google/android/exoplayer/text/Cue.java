// Stand-in for ExoPlayer v1 (com.google.android.exoplayer r1.5, never on Maven Central): a subtitle cue.
package com.google.android.exoplayer.text;

public class Cue {

    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
