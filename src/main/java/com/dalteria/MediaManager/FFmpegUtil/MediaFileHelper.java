package com.dalteria.MediaManager.FFmpegUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Document;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 多媒体文件读取帮助类
 * **/
public class MediaFileHelper {
	
	/**
	 * 读取多媒体文件信息
	 * @param FFmpegPath
	 * FFmpeg探针路径
	 * @param FilePath
	 * 媒体文件路径
	 * @return
	 * 多媒体信息
	 * **/
	public static MediaFileInfo ReadFile(String FFmpegPath,String FilePath) throws IOException, XmlPullParserException{
		List<String> commend = new ArrayList<String>();
		commend.add(FFmpegPath);
		// Asks for XML output with only the stream sections. MediaFileInfo.parse expects a streams
		// element under the root.
		commend.add("-v");
		commend.add("error");
		commend.add("-hide_banner");
		commend.add("-print_format");
		commend.add("xml");
		commend.add("-show_streams");
		commend.add(FilePath);
		ProcessBuilder builder = new ProcessBuilder();
		builder.command(commend);
		// Sends ffprobe's error text, such as decoding errors in a damaged file, to this program's
		// stderr, so that only the XML document reaches the parser.
		builder.redirectError(ProcessBuilder.Redirect.INHERIT);
		Process p = builder.start();
		InputStream in = p.getInputStream();
		
		KXmlParser parser = new KXmlParser();
		Document doc = new Document();
		try {
			// Decodes the output as UTF-8 whatever the platform default charset is.
			parser.setInput(in, "UTF-8");
			doc.parse(parser);
		} finally {
			in.close();
			p.destroy();
		}
		
		return MediaFileInfo.parse(doc);
	}
	
	

}
