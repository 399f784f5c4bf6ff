/*
 * Holds the settings for publishing and watching a live stream and writes them out as one
 * JSON-style string through getParamStr. getParam builds a preset from a resolution code. It sets
 * video size, frame rate and bitrate, then the same timeouts, reconnect counts, buffer time, crf
 * and portrait orientation for every code. Audio settings are fixed class constants, copied into
 * the string unchanged. Fields that getParam leaves alone, such as device_type, stream_name and
 * video_decoder_mode, should be set through the setters before getParamStr. Otherwise they come
 * out as null or 0.
 */
package com.dortarix.vinnylive;

import android.media.AudioFormat;

import java.io.Serializable;

public class LiveParam implements Serializable {
	/**
	 * A fixed id keeps Java serialization from deriving one from the class shape.
	 */
	private static final long serialVersionUID = 7099430580243269541L;
	
	public int video_width;
	public int video_height;
	public int frame_rate;
	public int video_bitrate;
	public float crf;
	/**
	 * With mono 16-bit samples, 16000 Hz means 16000 × 2 = 32000 bytes of raw PCM per second.
	 */
	public static final int SAMPLE_RATE = 16000;
	public static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
	public static final int CHANNEL_ID = AudioFormat.CHANNEL_IN_MONO;
	public static final int CHANNEL_NUM = 1;
	public static final int AUDIO_BITRATE = 16000;
	
	public static final int CAMERA_FRONT = 0;
	public static final int CAMERA_BACK = 1;
	
	public int publish_timeout;
	public int publish_reconnect_times;
	public int watch_timeout;
	public int watch_reconnect_times;
	public int buffer_time;
	public int orientation;
	public int video_decoder_mode;
	public int live_publish_type;
	/**
	 * platform is the only instance field given a nonzero value at construction, and getParam
	 * keeps it at 1.
	 */
	public int platform = 1;
	public String device_type;
	public String stream_name;
	
	/**
	 * getParam applies only CRF_DEFAULT; the Wi-Fi and 2G/3G values must be set on crf by the
	 * caller.
	 */
	public static final float CRF_DEFAULT = 30.0f;
	public static final float CRF_WIFI = 28.0f;
	public static final float CRF_2G3G = 32.0f;
	public static final int VIDEO_DECODER_MODE = 1;
	
	public static final int Screen_orientation_landscape = 0;
	public static final int Screen_orientation_portrait = 1;
	public static final int TYPE_HDPI = 1;
	public static final int TYPE_XHDPI = 2;
	public static final int TYPE_XXHDPI = 3;
	
	public static final String rtmpPublishBaseUrl = "rtmp://openrtmp.media.example/live/";
	public static final String OpenPlayHlsUrl = "http://openhls.media.example/api/hlsvod/";
	public static final String rtmpWatchBaseUrl = "rtmp://ccopenrtmp.cdn.example/live/";
	
	public String getDevice_type() {
		return device_type;
	}
	public void setDevice_type(String device_type) {
		this.device_type = device_type;
	}
	public String getStream_name() {
		return stream_name;
	}
	public void setStream_name(String stream_name) {
		this.stream_name = stream_name;
	}	
	
	public int getVideo_decoder_mode() {
		return video_decoder_mode;
	}
	public void setVideo_decoder_mode(int video_decoder_mode) {
		this.video_decoder_mode = video_decoder_mode;
	}

	/**
	 * Code 1 and any unknown code give the same 640×480, 10 fps, 200000 preset. Code 2 raises the
	 * bitrate to 300000. Code 3 moves to 1920×1080 but keeps 200000. For example, getParam(7)
	 * falls to default and returns 640×480 at 200000.
	 */
	public static LiveParam getParam(int resolution) {
		LiveParam param = new LiveParam();
		switch (resolution) {
		case 1:
			param.video_width = 640;
			param.video_height = 480;
			param.frame_rate = 10;
			param.video_bitrate = 200000;
			break;
		case 2:
			param.video_width = 640;
			param.video_height = 480;
			param.frame_rate = 10;
			param.video_bitrate = 300000;
			break;
		case 3:
			param.video_width = 1920;
			param.video_height = 1080;
			param.frame_rate = 10;
			param.video_bitrate = 200000;
			break;
		default:
			param.video_width = 640;
			param.video_height = 480;
			param.frame_rate = 10;
			param.video_bitrate = 200000;
			break;
		}
		param.crf = CRF_DEFAULT;
		
		// Publishing retries up to 5 times and watching up to 2, with the same 2000 timeout value
		// for both.
		param.publish_timeout = 2000;
		param.publish_reconnect_times = 5;
		param.watch_timeout = 2000;
		param.watch_reconnect_times = 2;
		param.buffer_time = 2;
		param.orientation = Screen_orientation_portrait;
		param.live_publish_type = 0;
		
		return param;
	}
	
	/**
	 * Numbers are written bare and the two strings inside quotes. A null device_type or
	 * stream_name becomes the text null inside its quotes, and crf prints through Float.toString,
	 * so 30.0f appears as 30.0.
	 */
	public String getParamStr() {
		String params = "{\"width\":" + video_width + 
				",\"height\":" + video_height + 
				",\"frame_rate\":" + frame_rate +
				",\"bit_rate\":" + video_bitrate + 
				",\"crf\":" + crf +
				",\"sample_rate\":" + SAMPLE_RATE +
				",\"ch_num\":" + CHANNEL_NUM +
				",\"audio_bitrate\":" + AUDIO_BITRATE +
				",\"publish_timeout\":" + publish_timeout +
				",\"publish_reconnect_times\":" + publish_reconnect_times +
				",\"watch_timeout\":" + watch_timeout +
				",\"watch_reconnect_times\":" + watch_reconnect_times +
				",\"buffer_time\":" + buffer_time +
				",\"orientation\":" + orientation +
				",\"video_decoder_mode\":" + video_decoder_mode +
				",\"live_publish_type\":" + live_publish_type +
				",\"platform\":" + platform +
				",\"device_type\":\"" +	device_type + "\"" +
				",\"stream_name\":\"" +	stream_name + "\"}";
		return params;
	}
}
