package com.solnorex.android.ribenliaoli;

import android.os.Environment;

/**
 * 配置类
 */
public class Config {
	/** 数据库压缩包资源 */
	protected static final int DATABASE_ZIP_PATH = R.raw.ribenliaoli;
	/** 数据库文件路径 */
	protected static final String DATABASE_PATH = Environment.getExternalStorageDirectory() + "/dooqucaipu/ribenliaoli.db";
	/** 查询关键字 */
	protected static final String QUERY_KEY = "query";
	/** id Key */
	protected static final String KEY_ID = "id";
	/** IDS Key */
	protected static final String KEY_IDS = "ids";
}
