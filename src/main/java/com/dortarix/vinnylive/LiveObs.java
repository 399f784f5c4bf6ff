/*
 * Static entry points hand stream events, raw audio, raw video and H.264 frames to one registered
 * LiveCallback, each to its matching method. The listener sits in a static field that is shared
 * process-wide, so there is only one receiver at a time. When none is set, every call is dropped,
 * and onRawAudio returns -1 instead. The int constants are the event codes carried as the what
 * argument of onEvent.
 */
package com.dortarix.vinnylive;

public class LiveObs {
	/**
	 * Event codes run from 0 to 15, plus 20 for INFO_Record_Audio; listeners switch on these
	 * values in notifyEvent.
	 */
	public static final int OK_PublishConnect = 0;	
	public static final int ERROR_PublishConnect = 1;
	public static final int OK_WatchConnect = 2;	
	public static final int ERROR_WatchConnect = 3;
	public static final int StartBuffering = 4;
	public static final int StopBuffering = 5;
	public static final int ERROR_Param = 6;
	public static final int ERROR_NeedReconnect = 7;
	public static final int ERROR_Send = 8;
	
	public static final int INFO_Speed_Upload = 9;
	public static final int INFO_Speed_Download = 10;
	public static final int INFO_NetWork_Status = 11;
	public static final int INFO_Decoded_Video = 12;
	public static final int INFO_Decoded_Audio = 13;
	public static final int INFO_Record_Audio = 20;
	public static final int Upload_Network_Exception = 14;
	public static final int Upload_Network_OK = 15;
	
	public static class DecodeAudioInfo {
		public int bitsPerSample;
		public int samplesPerSecond;
		public int numOfChannels;		
	}
	
	public static class DecodeVideoInfo {
		public int width;
		public int height;
	}	
	
	public interface LiveCallback {
		void notifyEvent(int what, String msg);
		int notifyAudioData(byte[] data, int length);
		void notifyVideoData(byte[] data);
		void onH264Video(byte[] data, int length, int duration);
	}

	/**
	 * setCallback replaces any earlier listener, and passing null turns off all forwarding.
	 */
	private static LiveCallback mObserver = null;
	
	public static void setCallback(LiveCallback observer) {
		mObserver = observer;
	}
		
	public static void onEvent(int what, String msg) {
		if (mObserver != null) {
			mObserver.notifyEvent(what, msg);
		}
	}
	
	public static void onRawVideo(byte[] data, int width, int height, int length) {
		if (mObserver != null) {			
			mObserver.notifyVideoData(data);
		}
	}
	
	/**
	 * Returns the listener's own result, or -1 when no listener is registered.
	 */
	public static int onRawAudio(byte[] data, int length) {		
		if (mObserver != null) {
			return mObserver.notifyAudioData(data, length);		
		}
		return -1;
	}
	
	public static void onH264Video(byte[] data, int length, int duration) {		
		if (mObserver != null) {
			mObserver.onH264Video(data, length, duration);		
		}
	}
}
