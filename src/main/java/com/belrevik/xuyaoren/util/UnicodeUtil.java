package com.belrevik.xuyaoren.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnicodeUtil {
	public static String unescapeUnicode(String str) {
		StringBuffer sb = new StringBuffer();
		Pattern pattern = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
		Matcher matcher = pattern.matcher(str);
 
		while (matcher.find()) {
			matcher.appendReplacement(sb,
					String.valueOf((char) Integer.parseInt(matcher.group(1), 16)));
		}
		matcher.appendTail(sb);
		// Any backslash still left after decoding is dropped as well.
		return sb.toString().replace("\\", "");
	}
}
