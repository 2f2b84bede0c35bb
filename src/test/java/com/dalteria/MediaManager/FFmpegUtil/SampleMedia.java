package com.dalteria.MediaManager.FFmpegUtil;

import java.io.File;
import java.io.IOException;

/**
 * Makes the tests' media file with ffmpeg's lavfi sources: 3 s of H.264 320x240 video and
 * 2.5 s of AAC 44100 Hz audio.
 */
public class SampleMedia {
	public static File Make(File dir) throws IOException, InterruptedException {
		File file = new File(dir, "Movie.mp4");
		// "-v error" keeps ffmpeg quiet, "-y" overwrites an existing Movie.mp4, and inheritIO
		// shows errors in the test log.
		Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y",
				"-f", "lavfi", "-i", "testsrc=duration=3:size=320x240:rate=25",
				"-f", "lavfi", "-i", "sine=duration=2.5",
				"-c:v", "libx264", "-c:a", "aac", file.getPath()).inheritIO().start();
		// Fail here rather than later inside ffprobe.
		if (p.waitFor() != 0) {
			throw new IOException("ffmpeg could not make " + file);
		}
		return file;
	}
}
