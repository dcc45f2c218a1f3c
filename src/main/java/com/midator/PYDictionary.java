/*
 * Looks up pinyin for Chinese characters through a shared static table indexed by the GBK position
 * that GBKCoding.getID computes. The first constructor call fills the table from the classpath
 * resource pinyin.txt, and load can then add entries from a file. Both read each line as a
 * character, a space and the pinyin, and keep the first entry found for each position. The string
 * methods are built on the single-character lookups.
 */
package com.midator;

import com.midator.code.GBKCoding;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * 汉字拼音查询
 */
public class PYDictionary {

	/**
	 * Shared by every instance; slots 0 to 23845 hold one pinyin per GBK position, null where no
	 * line supplied one.
	 */
	private static String[] pinyins = null;

	public PYDictionary() throws IOException {
		synchronized (PYDictionary.class) {// 静态表只初始化一次，且填满后才可见
			if (pinyins == null) {
				init();
			}
		}
	}
	
	private synchronized void init() throws IOException {
		// The size matches the bounds checks below, so positions from getID above 23845 are never
		// stored.
		pinyins = new String[23846];
		InputStream is =  getClass().getResourceAsStream("pinyin.txt");
		BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			line = line.trim();
			int codeID = GBKCoding.getID(line.charAt(0));// 只取第一个汉字的编号
			// If the line has no space, indexOf gives -1 and the whole line becomes the pinyin.
			String pinyin = line.substring(line.indexOf(" ") + 1);// 截取空格后为拼音字符串
			// Only empty slots are written, so the first line for a position wins and later
			// duplicates are ignored; out-of-range IDs are dropped.
			if (isNull(codeID)) {
				setPinyin(codeID, pinyin);
			}
		}
		in.close();
	}
	
	private void setPinyin( int codeID, String pinYin ) {
		pinyins[codeID] = pinYin;
	}

	/**
	 * Runs the constructor first so the resource table exists, then fills only the positions it
	 * left empty; the table is static, so the additions are seen by all instances.
	 */
	public static PYDictionary load(String path) throws IOException {
		PYDictionary d = new PYDictionary();
		BufferedReader in = new BufferedReader(new FileReader(path));
		try {
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0) {
					continue;// 跳过空行
				}
				int codeID = GBKCoding.getID(line.charAt(0));// 只取第一个汉字的编号
				String pinyin = line.substring(line.indexOf(" ") + 1);// 截取空格后为拼音字符串
				if (d.isNull(codeID)) {
					d.setPinyin(codeID, pinyin);
				}
			}
		} finally {
			in.close();
		}
		return d;
	}

	private boolean isNull(int codeID) {
		if (codeID > -1 && codeID < 23846)
			return pinyins[codeID] == null;
		else
			return false;
	}

	/**
	 * Unlike getPinyin, this returns the stored entry untrimmed and "" when it is missing, so
	 * getPinyins keeps each entry's own spacing and drops known characters that have no pinyin.
	 */
	private String getPinyinWithSpace(char c) throws UnsupportedEncodingException {

		int ID = GBKCoding.getID(c);// 计算汉字的编号

		if (ID >= 0 && ID <= 23845)
			if( pinyins[ID] == null )
				return "";
			else
				return pinyins[ID];
		else
			return null;
	}

	/**
	 * 获取指定汉字的拼音
	 */
	public String getPinyin(char c) throws UnsupportedEncodingException {

		int ID = GBKCoding.getID(c);// 计算汉字的编号

		if (ID >= 0 && ID <= 23845)
			if( pinyins[ID] == null )
				return null;
			else
				return pinyins[ID].trim();
		else
			return null;
	}

	/**
	 * 获取指定汉字拼音的首字母
	 */
	public String getInitial(char c) throws UnsupportedEncodingException {
		int ID = GBKCoding.getID(c);// 计算汉字的编号

		// Returns an empty string for a GBK character with no entry, and null for one outside the
		// table, such as an ASCII letter whose getID is -1.
		if (ID >= 0 && ID <= 23845)
			if( pinyins[ID] == null )
				return "";
			else
				return pinyins[ID].substring(0, 1);
		else
			return null;
	}

	/**
	 * 获取汉字字符串的拼音
	 */
	public String getPinyins(String text) throws UnsupportedEncodingException {
		char[] ch = text.toCharArray();
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < ch.length; i++) {
			String s = getPinyinWithSpace(ch[i]);
			// Null means the character has no two-byte GBK form or lies past the table, so it is
			// copied unchanged; for example, "a1" passes through as "a1".
			if (s != null) {
				b.append(s);
			} else {
				// 保留数字和字母
				b.append(ch[i]);
			}
		}
		return b.toString().trim();
	}
	
	/**
	 * 获取汉字字符串的首字母
	 */
	public String getInitials(String text) throws UnsupportedEncodingException {
		char[] ch = text.toCharArray();
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < ch.length; i++) {
			// Characters outside the table give null and are left out, unlike getPinyins, which
			// keeps them.
			String s = getInitial(ch[i]);
			if (s != null) {
				b.append(s);
			}
		}
		return b.toString();
	}

}
