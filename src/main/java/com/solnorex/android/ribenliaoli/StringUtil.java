package com.solnorex.android.ribenliaoli;

import java.util.Iterator;
import java.util.Set;

/**
 * 字符串工具类
 */
public class StringUtil {

	/**
	 * 用分隔符连接集合中的各项，例如{3, 7}和","得到"3,7"
	 * 
	 * @param set
	 *            集合
	 * @param separator
	 *            分隔符
	 * @return 连接后的字符串
	 */
	public static String set2String(Set<?> set, String separator) {
		// The separator goes only between items: {3, 7} gives "3,7", one item gives no separator,
		// an empty set gives "". Order follows the set's iterator.
		StringBuilder builder = new StringBuilder();
		Iterator<?> iterator = set.iterator();
		while (iterator.hasNext()) {
			builder.append(iterator.next());
			if (iterator.hasNext()) {
				builder.append(separator);
			}
		}
		return builder.toString();
	}
}
