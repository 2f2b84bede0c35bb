/*
 * Two standalone helpers for trying ffprobe output and kXML trees. main runs ffprobe with only
 * -hide_banner on one file and echoes every line it prints. Tra walks a parsed element recursively
 * and prints its attributes, text, comments and nested elements.
 */
package Test;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 测试xml使用类
 * **/
public class TestXML {
	
	public static void main(String[] args) throws IOException, XmlPullParserException {
		List<String> commend = new ArrayList<String>();
		commend.add(args.length > 0 ? args[0] : "F:/bin/ffprobe");
		commend.add("-hide_banner");
		commend.add(args.length > 1 ? args[1] : "f:/Users/demo/Desktop/20150401-142224/Movie.mp4");
		ProcessBuilder builder = new ProcessBuilder();
		builder.command(commend);
		// Merging stderr into stdout lets one reader see everything ffprobe prints, whichever
		// stream it writes to.
		builder.redirectErrorStream(true);
		Process p = builder.start();
		InputStream in = p.getInputStream();
		
		List<String>  lsResult = new ArrayList<String>();
		StringBuilder sBuilder = new StringBuilder();
		
		BufferedReader br = new BufferedReader(new InputStreamReader(in));
		String line = "";
		// The loop ends only when the process closes its output.
		while ((line = br.readLine()) != null) {
			System.out.println(line);
			lsResult.add(line);
			sBuilder.append(line);
		}
	}
	
	
	/**
	 * 遍历xml元素
	 * @param element
	 * xml元素
	 * **/
	public static void Tra(Element element){
		// Attributes are printed before any children, and children are printed in document order.
		for (int i = 0; i < element.getAttributeCount(); i++) {
			
			System.out.println("Attr:"+element.getAttributeName(i)+"="+element.getAttributeValue(i));
		}
		
		for (int i = 0; i < element.getChildCount(); i++) {
			if (element.isText(i)) {
				// Whitespace-only text, such as the indentation between tags, is skipped.
				if (!element.getText(i).trim().equals("")) {
					System.out.println("Text:"+element.getText(i));
				}
			}else{
				if (element.getType(i) == Element.COMMENT) {
					System.out.println("Comment:"+element.getChild(i));
				}else if (element.getType(i) == Element.ELEMENT) {
					System.out.println("********************");
					System.out.println(element.getElement(i).getName());
					// Recursion goes as deep as the elements are nested.
					Tra(element.getElement(i));
				}else{
					// Any other node kind is printed as its numeric type code.
					System.out.println(element.getType(i));
				}
			}
		}
	}
	
}
