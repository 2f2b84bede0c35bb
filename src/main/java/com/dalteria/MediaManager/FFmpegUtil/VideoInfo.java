/*
 * Plain holder for one video stream's codec name, frame size, bitrate and duration, filled through
 * its setters and read back through its getters. Fields that are never set keep Java's defaults,
 * so numbers read 0 and the codec reads null.
 */
package com.dalteria.MediaManager.FFmpegUtil;

/**
 * 视频信息
 * **/
public class VideoInfo{
	/**
	 * 视频编码名
	 * **/
	String Codec;
	/**
	 * 宽度
	 * **/
	int Width;
	/**
	 * 高度
	 * **/
	int Height;
	/**
	 * 比特率
	 * **/
	int Bitrate;
	/**
	 * 时长，以毫秒为单位
	 * **/
	float Duration;
	
	/**
	 * Duration is a float, so fractional milliseconds are kept, and the tests compare it with a
	 * tolerance.
	 */
	public float getDuration() {
		return Duration;
	}
	public void setDuration(float duration) {
		Duration = duration;
	}
	public String getCodec() {
		return Codec;
	}
	public void setCodec(String codec) {
		Codec = codec;
	}
	public int getWidth() {
		return Width;
	}
	public void setWidth(int width) {
		Width = width;
	}
	public int getHeight() {
		return Height;
	}
	public void setHeight(int height) {
		Height = height;
	}
	public int getBitrate() {
		return Bitrate;
	}
	public void setBitrate(int bitrate) {
		Bitrate = bitrate;
	}
	
	
}
