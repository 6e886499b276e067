/*
 * Reads and updates recipes in one SQLite file at Config.DATABASE_PATH. openDatabase opens that
 * file read-write when no connection is open, and every public method closes the connection before
 * returning, so each call works on a new connection. List queries map only _id and name into Caipu
 * objects and return null, not an empty list, when nothing matches, which callers test for.
 * queryById loads one full row, and the update methods write the favourite flag or a history
 * timestamp. Static constants define the paging that AllResultListActivity uses.
 */
package com.solnorex.android.ribenliaoli;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 数据库访问类
 */
public class DBAccess {
	private static final String CAIPU_TABLE_NAME = "caipu";
	/** 每页显示的数量 */
	protected static final int PAGE_SIZE = 15;
	/** 总数量 */
	protected static final int TOTAL_ITEMS = 90;
	/** 总页数 */
	protected static int TOTAL_PAGES = (TOTAL_ITEMS / PAGE_SIZE) + (TOTAL_ITEMS % PAGE_SIZE > 0 ? 1 : 0);
	/** 每页起始查询索引 */
	protected static int[] INDEXES = new int[TOTAL_PAGES];
	/** 初始化索引 */
	static {
		// TOTAL_PAGES is 90/15 = 6 with no remainder, so INDEXES becomes {0, 15, 30, 45, 60, 75},
		// the start offset of each page.
		for (int i = 0; i < TOTAL_PAGES; i++) {
			INDEXES[i] = i * PAGE_SIZE;
		}
	}
	/** 随机项数 */
	protected static final int RANDOM_ITEM_COUNT = 10;
	/**
	 * Connection shared by openDatabase and close; it is null until the first query.
	 */
	private SQLiteDatabase database;

	/**
	 * 获取数据库连接对象
	 * 
	 * @return 数据库连接对象
	 */
	private SQLiteDatabase openDatabase() {
		// Reopened after every close, because each public method closes it when done.
		if (database == null || !database.isOpen()) {
			database = SQLiteDatabase.openDatabase(Config.DATABASE_PATH, null,
					SQLiteDatabase.OPEN_READWRITE);
		}
		return database;
	}

	/**
	 * 根据菜谱名称查询数据
	 * 
	 * @param name
	 *            菜谱名称
	 * @return 查询的数据集
	 */
	public List<Caipu> queryByName(String name) {
		// The name is bound as given, with no wildcards added, so any % must already be in the
		// argument.
		Cursor cursor = openDatabase().rawQuery(
				"select _id,name from caipu where name like ?", new String[] { name });
		List<Caipu> list = null;
		// An empty result leaves list as null.
		if (cursor != null && cursor.moveToFirst()) {
			list = new ArrayList<Caipu>();
			int count = cursor.getCount();
			for (int i = 0; i < count; i++) {
				cursor.moveToPosition(i);
				Caipu caipu = new Caipu();
				caipu._id = cursor.getInt(0);
				caipu.name = cursor.getString(1);
				list.add(caipu);
			}
		}
		cursor.close();
		close();
		return list;
	}

	/**
	 * 根据id查询数据
	 * 
	 * @param id
	 *            主键
	 * @return 查询的数据
	 */
	public Caipu queryById(String id) {
		Cursor cursor = openDatabase()
				.rawQuery(
						"select _id,name,content,favorite from caipu where _id = ?",
						new String[] { id });
		// favorite is stored as an integer, and only 1 counts as true.
		cursor.moveToFirst();
		Caipu caipu = new Caipu();
		caipu._id = cursor.getInt(0);
		caipu.name = cursor.getString(1);
		caipu.content = cursor.getString(2);
		caipu.favorite = (cursor.getInt(3) == 1);
		cursor.close();
		close();
		return caipu;
	}

	/**
	 * 更新收藏状态
	 * 
	 * @param id
	 *            主键
	 * @param values
	 *            要更新的字段
	 */
	public void updateFavorites(String id, ContentValues values) {
		// Only the columns in values change, on the row whose _id equals id.
		openDatabase().update(CAIPU_TABLE_NAME, values, "_id = ?",
				new String[] { id });
		close();
	}

	/**
	 * 随机查询10条数据
	 * 
	 * @return 查询的数据集
	 */
	public List<Caipu> queryRandom() {
		// The HashSet drops repeated draws, so the loop keeps going until it holds 10 distinct ids
		// from 1 to 90; this only ends while RANDOM_ITEM_COUNT is at most TOTAL_ITEMS.
		Set<Integer> ids = new HashSet<Integer>();
		Random random = new Random();
		do {
			// 菜谱ID从1到TOTAL_ITEMS
			ids.add(random.nextInt(TOTAL_ITEMS) + 1);
		} while (ids.size() != RANDOM_ITEM_COUNT);
		Cursor cursor = openDatabase()
				.rawQuery(
						"select _id,name from caipu where _id in ("
								+ StringUtil.set2String(ids, ",") + ")", null);
		List<Caipu> list = null;
		if (cursor != null && cursor.moveToFirst()) {
			list = new ArrayList<Caipu>();
			int count = cursor.getCount();
			for (int i = 0; i < count; i++) {
				cursor.moveToPosition(i);
				Caipu caipu = new Caipu();
				caipu._id = cursor.getInt(0);
				caipu.name = cursor.getString(1);
				list.add(caipu);
			}
		}
		cursor.close();
		close();
		return list;
	}

	/**
	 * 查询最近访问的20条记录
	 * 
	 * @return 查询的数据集
	 */
	public List<Caipu> queryHistory() {
		// Rows never viewed have a null history and are left out; the rest come newest first, at
		// most 20.
		Cursor cursor = openDatabase()
				.rawQuery(
						"select _id,name from caipu where history is not null order by history desc limit 20",
						null);
		List<Caipu> list = null;
		if (cursor != null && cursor.moveToFirst()) {
			list = new ArrayList<Caipu>();
			int count = cursor.getCount();
			for (int i = 0; i < count; i++) {
				cursor.moveToPosition(i);
				Caipu caipu = new Caipu();
				caipu._id = cursor.getInt(0);
				caipu.name = cursor.getString(1);
				list.add(caipu);
			}
		}
		cursor.close();
		close();
		return list;
	}

	/**
	 * 更新历史记录
	 * 
	 * @param id
	 *            主键
	 */
	public void updateHistory(String id) {
		ContentValues values = new ContentValues();
		// Epoch milliseconds, so a later visit sorts higher under "order by history desc".
		values.put("history", new Date().getTime());
		openDatabase().update(CAIPU_TABLE_NAME, values, "_id = ?",
				new String[] { id });
		close();
	}

	/**
	 * 查询收藏列表
	 * 
	 * @return 查询的数据集
	 */
	public List<Caipu> queryFavorites() {
		// Matches only rows whose flag is exactly 1, as written by addFavorite.
		Cursor cursor = openDatabase().rawQuery(
				"select _id,name from caipu where favorite = 1", null);
		List<Caipu> list = null;
		if (cursor != null && cursor.moveToFirst()) {
			list = new ArrayList<Caipu>();
			int count = cursor.getCount();
			for (int i = 0; i < count; i++) {
				cursor.moveToPosition(i);
				Caipu caipu = new Caipu();
				caipu._id = cursor.getInt(0);
				caipu.name = cursor.getString(1);
				list.add(caipu);
			}
		}
		cursor.close();
		close();
		return list;
	}

	/**
	 * 分页查询菜谱
	 * 
	 * @param startIndex
	 *            查询起始索引
	 * @return 查询的数据集
	 */
	public List<Caipu> queryCaipu(int startIndex) {
		// SQLite reads "limit a,b" as skip a rows, then return b, so startIndex 30 returns rows 31
		// to 45.
		Cursor cursor = openDatabase().rawQuery(
				"select _id,name from caipu limit " + startIndex + ","
						+ PAGE_SIZE, null);
		List<Caipu> list = null;
		if (cursor != null && cursor.moveToFirst()) {
			list = new ArrayList<Caipu>();
			int count = cursor.getCount();
			for (int i = 0; i < count; i++) {
				cursor.moveToPosition(i);
				Caipu caipu = new Caipu();
				caipu._id = cursor.getInt(0);
				caipu.name = cursor.getString(1);
				list.add(caipu);
			}
		}
		cursor.close();
		close();
		return list;
	}

	/**
	 * 关闭数据库连接
	 */
	public void close() {
		// Must follow a call to openDatabase, since the field is null before the first one.
		database.close();
	}
}
