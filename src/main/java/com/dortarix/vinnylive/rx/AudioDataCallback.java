/*
 * Receives live audio data: a buffer and its valid length.
 */
package com.dortarix.vinnylive.rx;

public interface AudioDataCallback {

    void play(byte[] buffer, int length);
}
