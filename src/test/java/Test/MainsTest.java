/*
 * Runs the TestMain, TestXML and Test_2 console programs against one generated movie and checks
 * what they print to standard output. It also feeds a small hand-built kDOM tree to TestXML.Tra.
 * The movie and the shared argument array are made once before any test, and every program run
 * goes through Output, which captures System.out.
 */
package Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Document;

import com.dalteria.MediaManager.FFmpegUtil.MediaFileHelper;
import com.dalteria.MediaManager.FFmpegUtil.MediaFileInfo;
import com.dalteria.MediaManager.FFmpegUtil.SampleMedia;

public class MainsTest {
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Holds the ffprobe command and then the movie path; every program gets this same array, and
	 * the totals test passes both items to ReadFile.
	 */
	static String[] args;

	/**
	 * Lets method references to the static mains, and a lambda, be passed to Output.
	 */
	interface Main {
		void Run(String[] args) throws Exception;
	}

	@BeforeClass
	public static void MakeMovie() throws Exception {
		args = new String[] { "ffprobe", SampleMedia.Make(folder.getRoot()).getPath() };
	}

	static String Output(Main main) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush is on and the charset matches the one used to decode the buffer at the end.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			main.Run(args);
		} finally {
			// Restored in finally, so a program that throws does not leave later tests printing
			// into a dead buffer.
			System.setOut(old);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void TestMainPrintsStreamsAndTotals() throws Exception {
		String out = Output(TestMain::main);
		MediaFileInfo info = MediaFileHelper.ReadFile(args[0], args[1]);

		assertTrue(out, out.contains("AudioInfo  0  :\nCodec:aac\n"));
		assertTrue(out, out.contains("VideoInfo  0  :\nCodec:h264\n"));
		assertTrue(out, out.contains("Width:320\nHeight:240\n"));
		// The totals block must come last, and its values are checked against a second ReadFile of
		// the same movie rather than fixed numbers.
		assertTrue(out, out.endsWith("MediaFileInfo  :\nDuration:" + info.GetDuration() + "\nBitrate:" + info.GetBitrate() + "\n"));
	}

	@Test
	public void TestXMLPrintsPlainReport() throws Exception {
		String out = Output(TestXML::main);

		assertTrue(out, out.contains("Stream #0:0"));
		assertTrue(out, out.contains("Video: h264"));
	}

	@Test
	public void Test_2PrefixesEachLineWithAFreshUuid() throws Exception {
		String[] lines = Output(Test_2::main).split("\n");

		assertTrue(lines.length > 1);
		for (String line : lines) {
			assertTrue(line, line.matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}.*"));
		}
		// Comparing the first 36 characters of two lines shows that each line gets its own UUID.
		assertNotEquals(lines[0].substring(0, 36), lines[1].substring(0, 36));
	}

	@Test
	public void TraPrintsTheElementTree() throws Exception {
		KXmlParser parser = new KXmlParser();
		parser.setInput(new StringReader("<root a=\"1\">hello<!--note-->\n  <child b=\"2\">inner</child></root>"));
		Document doc = new Document();
		doc.parse(parser);

		// The lambda ignores its args; only the root's contents are printed, not the name "root".
		String out = Output(a -> TestXML.Tra(doc.getRootElement()));

		// Attributes come first, then the text and the comment, then a line of 20 asterisks before
		// the child's name. There is no entry for the whitespace text between the comment and the
		// child.
		assertEquals(Arrays.asList("Attr:a=1", "Text:hello", "Comment:note", "********************", "child", "Attr:b=2", "Text:inner"),
				Arrays.asList(out.split("\n")));
	}
}
