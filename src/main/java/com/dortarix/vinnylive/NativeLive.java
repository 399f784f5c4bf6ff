/*
 * Loads the shared libraries for live streaming and declares the native methods behind publishing,
 * receiving, pushing media data and configuration. init loads the five libraries in the listed
 * order. It must run before any native method is called; otherwise those calls throw
 * UnsatisfiedLinkError.
 */
package com.dortarix.vinnylive;

import android.content.Context;

public class NativeLive {
	//初始化native库
	public static void init(Context context){
		System.loadLibrary("dynload");
		System.loadLibrary("stlport_shared");
		System.loadLibrary("jingle");
		System.loadLibrary("ffmpeg");
		System.loadLibrary("DortarixLive");
	}	

	public static native int CreateDortarixLive();

	public static native void DestoryDortarixLive();

	public static native int StartPublish(String url);

	public static native int StopPublish();

	/**
	 * Raw video takes a long timestamp, while PushH264Data takes an int pts.
	 */
	public static native int PushVideoData(byte[] data,int length,long time);

	public static native int PushAudioData(byte[] data,int length);

	public static native int StartRecv(String videoUrl);

	public static native int StopRecv();
	/**
	 * 
	 * @return 缓存时间
	 */
	public static native int GetRealityBufferTime();	

	public static native int AddObs();

	public static native int SetParam(String param);
	
	public static native String GetVersion();
	
	public static native void EnableDebug(boolean debug);
	
	public static native int PushH264Data(byte[] data, int length, int pts);
	
	public static native int PushAACData(byte[] data, int length);

}
