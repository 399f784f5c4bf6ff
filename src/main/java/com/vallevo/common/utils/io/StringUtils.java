package com.vallevo.common.utils.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.apache.commons.io.IOUtils;

/**
 * 字符工具类
 *
 */
public final class StringUtils {
	private StringUtils() {
	}

	/**
	 * 将流转换为字符串
	 * @param in 输入流
	 * @param encoding 编码类型
	 * @return 字符串
	 * @throws IOException if an I/O error occurs
	 */
	public static String readStream(InputStream in, String encoding) throws IOException {
		StringWriter sw = new StringWriter();
		// encoding is a charset name handed to IOUtils.
		IOUtils.copy(in, sw, encoding);
		String s = sw.toString();
		// The stream is closed here only when the copy succeeds. If copy throws an IOException,
		// the caller must close in.
		IOUtils.closeQuietly(in);
		return s;
	}

	/**
	 * True for null, for empty input, or when every char passes Character.isWhitespace. For
	 * example, " \t" gives true and " a" gives false.
	 */
	public static boolean isBlank(final CharSequence cs) {
		int strLen;
		if (cs == null || (strLen = cs.length()) == 0) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			if (!Character.isWhitespace(cs.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * <p>Compares two CharSequences, returning {@code true} if they represent
	 * equal sequences of characters.</p>
	 *
	 * <p><code>null</code>s are handled without exceptions. Two <code>null</code>
	 * references are considered to be equal. The comparison is <strong>case sensitive</strong>.</p>
	 *
	 * <pre>
	 * StringUtils.equals(null, null)   = true
	 * StringUtils.equals(null, "abc")  = false
	 * StringUtils.equals("abc", null)  = false
	 * StringUtils.equals("abc", "abc") = true
	 * StringUtils.equals("abc", "ABC") = false
	 * </pre>
	 *
	 * @see Object#equals(Object)
	 * @param cs1  the first CharSequence, may be {@code null}
	 * @param cs2  the second CharSequence, may be {@code null}
	 * @return {@code true} if the CharSequences are equal (case-sensitive), or both {@code null}
	 */
	public static boolean equals(final CharSequence cs1, final CharSequence cs2) {
		if (cs1 == cs2) {
			return true;
		}
		if (cs1 == null || cs2 == null) {
			return false;
		}
		if (cs1.length() != cs2.length()) {
			return false;
		}
		// Other CharSequences are compared char by char below, so a String and a StringBuilder
		// with the same text are equal.
		if (cs1 instanceof String && cs2 instanceof String) {
			return cs1.equals(cs2);
		}
		for (int i = 0; i < cs1.length(); i++) {
			if (cs1.charAt(i) != cs2.charAt(i)) {
				return false;
			}
		}
		return true;
	}

}
