/*
 * Checks GBKCoding's sequential index of two-byte codes and its lead/trail byte range test.
 */
package com.midator.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GBKCodingTest {

	@Test
	public void getIDCountsTrailBytesWithout0x7F() throws Exception {
		assertEquals(0, GBKCoding.getID('丂'));// 0x8140
		assertEquals(62, GBKCoding.getID('亊'));// 0x817E
		assertEquals(63, GBKCoding.getID('亐'));// 0x8180
		// Each lead byte spans 190 trail values, so (0xAA-0x81)*190 + (0xA0-0x40-1) = 7790 + 95 =
		// 7885.
		assertEquals(7885, GBKCoding.getID('獱'));// 0xAAA0
		assertEquals(-1, GBKCoding.getID('a'));
	}

	@Test
	public void isGBKAtTheEdgesOfItsByteRanges() {
		// Valid leads run 0x81 to 0xFE and trails 0x40 to 0xFE.
		assertTrue(GBKCoding.isGBK(0x81, 0x40));
		assertTrue(GBKCoding.isGBK(0xfe, 0xfe));
		assertFalse(GBKCoding.isGBK(0x80, 0x40));
		assertFalse(GBKCoding.isGBK(0xff, 0x40));
		assertFalse(GBKCoding.isGBK(0x81, 0x3f));
		assertFalse(GBKCoding.isGBK(0x81, 0xff));
	}
}
