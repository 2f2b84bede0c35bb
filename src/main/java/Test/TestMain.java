/*
 * Command-line check of the ffprobe reader. It hands an ffprobe executable path and a media file
 * path to MediaFileHelper.ReadFile, walks the returned audio and video stream lists to print each
 * stream's fields, and then prints two file totals. Durations come out in milliseconds, because
 * the parser multiplies ffprobe's seconds by 1000.
 */
package Test;

import com.dalteria.MediaManager.FFmpegUtil.AudioInfo;
import com.dalteria.MediaManager.FFmpegUtil.MediaFileHelper;
import com.dalteria.MediaManager.FFmpegUtil.MediaFileInfo;
import com.dalteria.MediaManager.FFmpegUtil.VideoInfo;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 测试主类
 * **/
public class TestMain {
	public static void main(String[] args) throws IOException, XmlPullParserException {
		// Runs ffprobe (args[0], else a fixed path) on one file (args[1], else a fixed path), prints
		// every parsed stream, then prints the file-level totals.
		MediaFileInfo mediaFileInfo = MediaFileHelper.ReadFile(args.length > 0 ? args[0] : "F:/bin/ffprobe",
				args.length > 1 ? args[1] : "f:/Users/demo/Desktop/20150401-142224/Movie.mp4");
		// A stream whose attributes failed to parse is still listed, and its missing fields print
		// as 0 or null.
		for (int i = 0; i < mediaFileInfo.getAudioInfos().size(); i++) {
			System.out.println("AudioInfo  "+i+"  :");
			System.out.println("Codec:"+mediaFileInfo.getAudioInfos().get(i).getCodec());
			System.out.println("Duration:"+mediaFileInfo.getAudioInfos().get(i).getDuration());
			System.out.println("Bitrate:"+mediaFileInfo.getAudioInfos().get(i).getBitrate());
			System.out.println("SampleRate:"+mediaFileInfo.getAudioInfos().get(i).getSampleRate());
			System.out.println("*********************");
		}
		for (int i = 0; i < mediaFileInfo.getVideoInfos().size(); i++) {
			System.out.println("VideoInfo  "+i+"  :");
			System.out.println("Codec:"+mediaFileInfo.getVideoInfos().get(i).getCodec());
			System.out.println("Duration:"+mediaFileInfo.getVideoInfos().get(i).getDuration());
			System.out.println("Bitrate:"+mediaFileInfo.getVideoInfos().get(i).getBitrate());
			System.out.println("Width:"+mediaFileInfo.getVideoInfos().get(i).getWidth());
			System.out.println("Height:"+mediaFileInfo.getVideoInfos().get(i).getHeight());
			System.out.println("*********************");
		}
		System.out.println("MediaFileInfo  :");
		// The longest stream wins rather than the sum: audio 10000.0 and video 10040.0 print
		// 10040.0.
		System.out.println("Duration:"+mediaFileInfo.GetDuration());
		// All stream bit rates are added, so audio 128000 and video 1000000 print 1128000.
		System.out.println("Bitrate:"+mediaFileInfo.GetBitrate());
	}
}
