/*
 * Checks that PYDictionary maps single Chinese characters to pinyin or initials, turns mixed
 * strings into joined pinyin or initials, and merges entries read from a UTF-8 file.
 */
package com.midator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class PYDictionaryTest {

	@Test
	public void getPinyin() throws Exception {
		PYDictionary d = new PYDictionary();
		assertEquals("zhong", d.getPinyin('中'));
		assertNull(d.getPinyin('a'));
	}

	@Test
	public void getInitial() throws Exception {
		PYDictionary d = new PYDictionary();
		assertEquals("g", d.getInitial('国'));
		// A full-width comma yields an empty initial rather than null.
		assertEquals("", d.getInitial('，'));
	}

	@Test
	public void getPinyinsKeepsLettersAndDigits() throws Exception {
		assertEquals("zhongguoabc1", new PYDictionary().getPinyins("中国，abc1"));
	}

	@Test
	public void getInitialsSkipsAscii() throws Exception {
		assertEquals("zg", new PYDictionary().getInitials("中国abc"));
	}

	@Test
	public void loadAddsOnlyMissingCharacters() throws Exception {
		File f = File.createTempFile("pinyin", ".txt");
		f.deleteOnExit();
		// The file holds an ASCII entry, a blank line, a new character and a different reading for
		// '中'; the test expects '中' to keep "zhong".
		Files.write(f.toPath(), "a b\n\n獱 bin\n中 zhang\n".getBytes(StandardCharsets.UTF_8));
		PYDictionary d = PYDictionary.load(f.getPath());
		assertEquals("bin", d.getPinyin('獱'));
		assertEquals("zhong", d.getPinyin('中'));
	}
}
