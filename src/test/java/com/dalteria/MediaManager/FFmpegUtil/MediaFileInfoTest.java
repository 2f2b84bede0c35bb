/*
 * Checks MediaFileInfo.parse on hand-written ffprobe XML, then MediaFileHelper.ReadFile on a
 * generated movie and on a damaged copy of it. The XML test shows that only audio and video
 * streams are kept and that "N/A" or missing values become 0 or null. It also shows how the file
 * totals are formed from the streams.
 */
package com.dalteria.MediaManager.FFmpegUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.StringReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Document;

public class MediaFileInfoTest {
	/**
	 * A per-test rule, so each test makes its own movie, and the damaging test cannot harm the
	 * others.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void ParseKeepsAudioAndVideoStreamsAndSumsThem() throws Exception {
		KXmlParser parser = new KXmlParser();
		// The fixture has a video stream with height N/A and an audio stream with bit_rate N/A. It
		// also has a subtitle stream that must be dropped and an audio stream with no codec or
		// duration.
		parser.setInput(new StringReader("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ffprobe>\n <streams>\n"
				+ "  <stream index=\"0\" codec_name=\"h264\" codec_type=\"video\" width=\"640\" height=\"N/A\" bit_rate=\"1000\" duration=\"3.5\"/>\n"
				+ "  <stream index=\"1\" codec_name=\"aac\" codec_type=\"audio\" sample_rate=\"44100\" bit_rate=\"N/A\" duration=\"4.25\"/>\n"
				+ "  <stream index=\"2\" codec_name=\"mov_text\" codec_type=\"subtitle\" bit_rate=\"500\" duration=\"9.0\"/>\n"
				+ "  <stream index=\"3\" codec_type=\"audio\" sample_rate=\"22050\" bit_rate=\"200\"/>\n"
				+ " </streams>\n</ffprobe>\n"));
		Document doc = new Document();
		doc.parse(parser);

		MediaFileInfo info = MediaFileInfo.parse(doc);

		assertEquals(1, info.getVideoInfos().size());
		VideoInfo video = info.getVideoInfos().get(0);
		assertEquals("h264", video.getCodec());
		assertEquals(640, video.getWidth());
		// The "N/A" height comes back as 0.
		assertEquals(0, video.getHeight());
		assertEquals(1000, video.getBitrate());
		// A duration of 3.5 seconds is stored as 3500 milliseconds.
		assertEquals(3500f, video.getDuration(), 0.01f);

		assertEquals(2, info.getAudioInfos().size());
		AudioInfo aac = info.getAudioInfos().get(0);
		assertEquals("aac", aac.getCodec());
		assertEquals(44100, aac.getSampleRate());
		assertEquals(0, aac.getBitrate());
		assertEquals(4250f, aac.getDuration(), 0.01f);
		AudioInfo other = info.getAudioInfos().get(1);
		assertNull(other.getCodec());
		assertEquals(22050, other.getSampleRate());
		assertEquals(0f, other.getDuration(), 0f);

		// The total is the longest stream, max(3500, 4250, 0) = 4250, not the sum 7750.
		assertEquals(4250f, info.GetDuration(), 0.01f);
		// The bitrates of the kept streams add up to 1000 + 0 + 200 = 1200, and the dropped
		// subtitle's 500 is left out.
		assertEquals(1200, info.GetBitrate());
	}

	@Test
	public void ReadFileReportsEachStreamOfARealFile() throws Exception {
		MediaFileInfo info = MediaFileHelper.ReadFile("ffprobe", SampleMedia.Make(folder.getRoot()).getPath());

		assertEquals(1, info.getVideoInfos().size());
		VideoInfo video = info.getVideoInfos().get(0);
		assertEquals("h264", video.getCodec());
		assertEquals(320, video.getWidth());
		assertEquals(240, video.getHeight());
		assertEquals(3000f, video.getDuration(), 1f);
		assertTrue(video.getBitrate() > 0);

		assertEquals(1, info.getAudioInfos().size());
		AudioInfo audio = info.getAudioInfos().get(0);
		assertEquals("aac", audio.getCodec());
		assertEquals(44100, audio.getSampleRate());
		// The audio length may be 100 ms off, while the video must be within 1 ms.
		assertEquals(2500f, audio.getDuration(), 100f);

		// The 3 s video outlasts the 2.5 s audio, so it gives the file duration.
		assertEquals(video.getDuration(), info.GetDuration(), 0f);
		assertEquals(video.getBitrate() + audio.getBitrate(), info.GetBitrate());
	}

	@Test
	public void ReadFileKeepsFfprobeErrorTextOutOfTheXml() throws Exception {
		File file = SampleMedia.Make(folder.getRoot());
		// Zeroes part of the first video frame, so ffprobe writes decoding errors to stderr.
		RandomAccessFile data = new RandomAccessFile(file, "rw");
		data.seek(1000);
		data.write(new byte[1000]);
		data.close();

		MediaFileInfo info = MediaFileHelper.ReadFile("ffprobe", file.getPath());

		// The still-parsed width and the one audio stream show that the error text did not break
		// the XML.
		assertEquals(320, info.getVideoInfos().get(0).getWidth());
		assertEquals(1, info.getAudioInfos().size());
	}
}
