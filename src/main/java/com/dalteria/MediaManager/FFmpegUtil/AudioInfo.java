/*
 * Plain holder for one audio stream's values as MediaFileInfo.parse fills them. A field whose
 * attribute could not be read keeps its default of null or 0.
 */
package com.dalteria.MediaManager.FFmpegUtil;

/**
 * 音频信息
 * **/
public class AudioInfo{
	/**
	 * 音频编码名
	 * **/
	String Codec;
	/**
	 * 采样率
	 * **/
	int SampleRate;
	/**
	 * 比特率
	 * **/
	int Bitrate;
	/**
	 * 时长，以毫秒为单位
	 * **/
	float Duration;
	
	/**
	 * The duration is in milliseconds, so an ffprobe duration of "10.5" seconds is stored as
	 * 10500.0.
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
	public int getSampleRate() {
		return SampleRate;
	}
	public void setSampleRate(int sampleRate) {
		SampleRate = sampleRate;
	}
	public int getBitrate() {
		return Bitrate;
	}
	public void setBitrate(int bitrate) {
		Bitrate = bitrate;
	}
	
	
}
