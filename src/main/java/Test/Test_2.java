/*
 * Runs ffprobe on one file with no extra options, merging its stderr into stdout. Each output line
 * is printed after a freshly generated random UUID.
 */
package Test;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 测试类
 * **/
public class Test_2 {
	public static void main(String[] args) throws IOException {
		String command = "ffprobe -v error -show_format -of flat=s=_ /home/demo/bin/Movie.mp4 | grep format_duration";
		
		List<String> commend = new ArrayList<String>();
		commend.add(args.length > 0 ? args[0] : "F:/bin/ffprobe");
		commend.add(args.length > 1 ? args[1] : "E:/\u0478\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd/[\ufffd\ufffd\u04f0\ufffd\ufffd\ufffd\ufffdwww.dy2018.com]\u0123\ufffd\ufffd\ufffd\ufffd\u03f7BD\ufffd\ufffd\u04e2\u02eb\ufffd\ufffd.rmvb");
		ProcessBuilder builder = new ProcessBuilder();
		builder.command(commend);
		builder.redirectErrorStream(true);
		Process p = builder.start();
		
		
		InputStream in = p.getInputStream();
		BufferedReader br = new BufferedReader(new InputStreamReader(in));
		String line = "";
		while ((line = br.readLine()) != null) {
			// Each line gets its own UUID, so two identical output lines still print as different
			// strings.
			System.out.println(UUID.randomUUID().toString()+line);
		}
	}
}
