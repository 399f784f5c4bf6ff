// Stand-in for ExoPlayer v1 (com.google.android.exoplayer r1.5, never on Maven Central): listens for HDMI audio plug broadcasts and tells the listener when the audio capabilities change.
package com.google.android.exoplayer.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public final class AudioCapabilitiesReceiver {

    public interface Listener {
        void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities);
    }

    private final Context mContext;
    private final Listener mListener;
    private final BroadcastReceiver mReceiver;
    private AudioCapabilities mAudioCapabilities;

    public AudioCapabilitiesReceiver(Context context, Listener listener) {
        mContext = context;
        mListener = listener;
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isInitialStickyBroadcast()) {
                    return;
                }
                AudioCapabilities capabilities = AudioCapabilities.getCapabilities(intent);
                if (!capabilities.equals(mAudioCapabilities)) {
                    mAudioCapabilities = capabilities;
                    mListener.onAudioCapabilitiesChanged(capabilities);
                }
            }
        };
    }

    /** Registers for plug broadcasts and returns the current capabilities. */
    public AudioCapabilities register() {
        // This stub registers the receiver on every API level, unlike ExoPlayer v1, which
        // registers it only from API 21 and otherwise returns the default capabilities.
        Intent stickyIntent = mContext.registerReceiver(mReceiver, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        mAudioCapabilities = AudioCapabilities.getCapabilities(stickyIntent);
        return mAudioCapabilities;
    }

    public void unregister() {
        mContext.unregisterReceiver(mReceiver);
    }
}
