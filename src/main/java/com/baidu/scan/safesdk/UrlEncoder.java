/*
 * Percent-encodes, in UTF-8, the characters of a URL string that fall outside a fixed safe set,
 * and keeps URL delimiters such as slash, colon, question mark and ampersand unchanged. Spaces
 * become plus signs. If nothing changed, the original string object is returned.
 */
package com.baidu.scan.safesdk;

import java.io.CharArrayWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.BitSet;

class UrlEncoder {

	private static final String ENCODING = "UTF-8";
	private static final int SPACE = 32;

	/**
	 * Only indices below 256 are ever set, and BitSet.get returns false above them, so every
	 * character beyond that range is encoded. '%' is not in the set, so an existing "%20" becomes
	 * "%2520".
	 */
	private static BitSet safeChars = new BitSet(256);

	static
	{
		for (int i = 'a'; i <= 'z'; i++) {
			safeChars.set(i);
		}
		for (int i = 'A'; i <= 'Z'; i++) {
			safeChars.set(i);
		}
		for (int i = '0'; i <= '9'; i++) {
			safeChars.set(i);
		}
		safeChars.set(SPACE);
		safeChars.set('-');
		safeChars.set('_');
		safeChars.set('.');
		safeChars.set('*');
		safeChars.set('~');
		safeChars.set('!');
		safeChars.set('#');
		safeChars.set('$');
		safeChars.set('&');
		safeChars.set('+');
		safeChars.set(',');
		safeChars.set('/');
		safeChars.set(':');
		safeChars.set(';');
		safeChars.set('=');
		safeChars.set('?');
		safeChars.set('@');
		safeChars.set('[');
		safeChars.set(']');
	}
	/**
	 * URL编码（utf-8）
	 * 
	 * @param urlText 待编码的文本
	 * @return 编码后的URL
	 */
	static String encode(String urlText) throws UnsupportedEncodingException {
		StringBuffer rewrittenUrl = new StringBuffer(urlText.length());
		CharArrayWriter urlBuf = new CharArrayWriter();
		boolean originalEncode = false;
		Charset charset;

		try {
			charset = Charset.forName(ENCODING);
		} catch (IllegalCharsetNameException | UnsupportedCharsetException e) {
			throw new UnsupportedEncodingException(ENCODING);
		}

		for (int i = 0; i < urlText.length();) {
			int c = urlText.charAt(i);
			if (safeChars.get(c)) {
				if (c == SPACE) {
					c = '+';
					originalEncode = true;
				}
				rewrittenUrl.append((char) c);
				i++;
			} else {

				// Collects a whole run of unsafe characters so they are encoded together. A high
				// surrogate takes the following low surrogate with it, so a supplementary
				// character becomes one four-byte UTF-8 sequence.
				do {
					urlBuf.write((char) c);
					if (c >= 0xD800 && c <= 0xDBFF) {
						if ((i + 1) < urlText.length()) {
							int d = urlText.charAt(i + 1);
							if (d >= 0xDC00 && d <= 0xDFFF) {
								urlBuf.write((char) d);
								i++;
							}
						}
					}
					i++;
				} while (i < urlText.length() && !safeChars.get((c = urlText.charAt(i))));

				urlBuf.flush();
				byte[] ba = new String(urlBuf.toCharArray()).getBytes(charset);
				for (int j = 0; j < ba.length; j++) {
					rewrittenUrl.append('%');
					// Masking with 0xF after the shift handles negative bytes. forDigit returns
					// lowercase letters and subtracting 32 makes them uppercase, so "é" becomes
					// %C3%A9.
					char ch = Character.forDigit((ba[j] >> 4) & 0xF, 16);
					if (Character.isLetter(ch)) {
						ch -= 32;
					}
					rewrittenUrl.append(ch);
					ch = Character.forDigit(ba[j] & 0xF, 16);
					if (Character.isLetter(ch)) {
						ch -= 32;
					}
					rewrittenUrl.append(ch);
				}

				urlBuf.reset();
				originalEncode = true;
			}
		}
		return originalEncode ? rewrittenUrl.toString() : urlText;
	}
}
