/*
 * Reports whether external storage is mounted by comparing its current state string.
 */
package com.solnorex.android.ribenliaoli;

import android.os.Environment;

public class SDCardUtil {

	public static boolean isSDCardMounted() {
		String state = Environment.getExternalStorageState();
		return state.equals(Environment.MEDIA_MOUNTED);
	}
}
