/*
 * Builds a per-stream summary from the XML that ffprobe prints with -show_streams. parse finds the
 * streams element under the root and turns each audio or video stream element into an AudioInfo or
 * VideoInfo, appending it to the matching list. It drops stream elements of any other codec_type.
 * GetDuration and GetBitrate then reduce both lists to one longest duration and one summed bit
 * rate. The getters return the live lists, so later changes through them alter the totals.
 */
package com.dalteria.MediaManager.FFmpegUtil;

import java.util.ArrayList;
import java.util.List;

import org.kxml2.kdom.Document;
import org.kxml2.kdom.Element;

public class MediaFileInfo {
	/**
	 * Both lists start empty, so a file with no audio or video streams yields empty lists and
	 * totals of 0.
	 */
	List<VideoInfo> VideoInfos = new ArrayList<VideoInfo>();
	List<AudioInfo> AudioInfos = new ArrayList<AudioInfo>();
	
	
	/**
	 * 从xml描述中获取媒体信息
	 * @return
	 * 媒体信息
	 * **/
	public static MediaFileInfo parse(Document doc){
		MediaFileInfo mediaFileInfo = new MediaFileInfo();
		Element elementStreams = doc.getRootElement().getElement("", "streams");
		for (int i = 0; i < elementStreams.getChildCount(); i++) {
			// Only element children are read, which skips the whitespace text between stream tags.
			if (elementStreams.getType(i) == Element.ELEMENT) {
				Element elementStream = elementStreams.getElement(i);
				String codec_type = elementStream.getAttributeValue("", "codec_type");
				if (codec_type.equals("audio")) {
					AudioInfo aInfo = new AudioInfo();
					
					// Each field is parsed in its own try block, so one bad attribute resets only
					// that field. A missing bit_rate, for example, makes parseInt fail on null and
					// leaves the bit rate at 0.
					try {
						aInfo.setBitrate(Integer.parseInt(elementStream.getAttributeValue("", "bit_rate")));
					} catch (Exception e) {
					}
					try {
						aInfo.setCodec(elementStream.getAttributeValue("", "codec_name"));
					} catch (Exception e) {
					}
					try {
						aInfo.setSampleRate(Integer.parseInt(elementStream.getAttributeValue("", "sample_rate")));
					} catch (Exception e) {
					}
					try {
						// This converts seconds to milliseconds: a duration of "12.345" becomes
						// 12345.0.
						aInfo.setDuration((Float.parseFloat(elementStream.getAttributeValue("", "duration"))*1000));
					} catch (Exception e) {
					}
					mediaFileInfo.getAudioInfos().add(aInfo);
				}
				// This is a second independent check rather than an else-if. A codec_type can
				// equal only one of the two values, so each stream enters at most one list.
				if (codec_type.equals("video")) {
					VideoInfo vInfo = new VideoInfo();
					
					try {
						vInfo.setBitrate(Integer.parseInt(elementStream.getAttributeValue("", "bit_rate")));
					} catch (Exception e) {
					}
					try {
						vInfo.setCodec(elementStream.getAttributeValue("", "codec_name"));
					} catch (Exception e) {
					}
					try {
						vInfo.setHeight(Integer.parseInt(elementStream.getAttributeValue("", "height")));
					} catch (Exception e) {
					}
					try {
						vInfo.setWidth(Integer.parseInt(elementStream.getAttributeValue("", "width")));
					} catch (Exception e) {
					}
					try {
						vInfo.setDuration((Float.parseFloat(elementStream.getAttributeValue("", "duration"))*1000));
					} catch (Exception e) {
					}
					mediaFileInfo.getVideoInfos().add(vInfo);
				}
			}
		}
		return mediaFileInfo;
	}
	
	
	/**
	 * 获取媒体时长（各音视频流中的最大值）
	 * @return
	 * 媒体时长，以毫秒为单位
	 * **/
	public float GetDuration(){
		// The maximum starts at 0, so empty lists, or streams with no parsed duration, give 0.
		float max = 0;
		for (AudioInfo audioInfo : AudioInfos) {
			if (audioInfo.getDuration()>max) {
				max = audioInfo.getDuration();
			}
		}

		for (VideoInfo videoInfo : VideoInfos) {
			// With audio at 10000.0 and video at 10040.0, the result ends as 10040.0.
			if (videoInfo.getDuration()>max) {
				max = videoInfo.getDuration();
			}
		}
		return max;
	}
	
	/**
	 * 获取总比特率
	 * @return
	 * 比特率
	 * **/
	public int GetBitrate(){
		// The sum covers both lists, and a stream whose bit_rate was not parsed adds 0.
		int rate = 0;
		for (AudioInfo audioInfo : AudioInfos) {
			rate+=audioInfo.getBitrate();
		}
		for (VideoInfo videoInfo : VideoInfos) {
			rate+=videoInfo.getBitrate();
		}
		return rate;
	}
	
	/**
	 * Adding to the returned list changes what GetDuration and GetBitrate see.
	 */
	public List<VideoInfo> getVideoInfos() {
		return VideoInfos;
	}
	public void setVideoInfos(List<VideoInfo> videoInfos) {
		VideoInfos = videoInfos;
	}
	public List<AudioInfo> getAudioInfos() {
		return AudioInfos;
	}
	public void setAudioInfos(List<AudioInfo> audioInfos) {
		AudioInfos = audioInfos;
	}
	
	
}
