/*
 * Strips markup by removing double quotes and every character from '<' through the next '>'. For
 * example, <b>Hi</b> "x" becomes Hi x, and null stays null.
 */
package com.belrevik.xuyaoren.util;

public class HtmlUtil {
	public static String stripTags(String htmlStr) {
		String outStr = "";
		if (htmlStr != null) {
			// 去掉双引号
			htmlStr = htmlStr.replace("\"", "");
			char[] ch = htmlStr.toCharArray();
			boolean flag = true;
			for (char c : ch) {
				if (c == '<') {
					flag = false;
				} else if (c == '>') {
					flag = true;
					continue;
				} else
					if (flag) {
						outStr += c;
					}
			}
			return outStr;
		} else {
			return null;
		}
	}
}
