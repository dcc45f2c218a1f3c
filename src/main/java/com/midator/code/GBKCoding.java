/*
 * Maps a character to a dense index over the two-byte GBK code space, with 190 second-byte values
 * per first byte, for use as a table position.
 */
package com.midator.code;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class GBKCoding {

	public static int getID(char c) throws UnsupportedEncodingException {

		int ID = 0;

		byte[] gbk = String.valueOf(c).getBytes("GBK");

		// Single-byte encodings, such as ASCII, get -1.
		if (gbk.length < 2) {
			return -1;
		}

		int secondByte = 0xff & gbk[1];
		int firstByte = 0xff & gbk[0];

		if (isGBK(firstByte, secondByte)) {

			// secondByte/128 is 1 from 0x80 up, which closes the gap at 0x7f: bytes 0x81,0x40 give
			// 0 and bytes 0x81,0x80 give 63.
			ID = (firstByte - 0x81) * 190 + secondByte - 0x40 - secondByte / 128;

		}

		return ID;
	}

	public static boolean isGBK(int firstByte, int secondByte) {
		if (firstByte >= 0x81 && firstByte <= 0xfe && secondByte >= 0x40 && secondByte <= 0xfe) {
			return true;
		}

		return false;
	}

	public static void main(String[] args) throws IOException {
		System.out.println(GBKCoding.getID('\u7371'));
	}
}
