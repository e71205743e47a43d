/*
 * Reads and rewrites key/value rows in the tables created by DatabaseHelper, through one writable
 * database opened in the constructor. getValue looks up a single key. replaceAll swaps a table's
 * whole contents in one transaction, using tableExists to decide whether to clear rows first.
 * Table names are concatenated into the SQL, so callers must pass real table names.
 */
package com.belrevik.xuyaoren.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.Map;

/**
 * 本地键值对常量存储类
 */
public class KeyValueStore {

	private Context context;
	private SQLiteDatabase db;
	private DatabaseHelper dbHelper;

	public KeyValueStore(Context context) {
		this.context = context;
		try {
			dbHelper = new DatabaseHelper(context);
			db = dbHelper.getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据key来取对应value值
	 * 
	 * @param key
	 *            表中的键
	 * @return 返回key对应的值
	 */
	public String getValue(String key, String tablename) {
		// If several rows share the key, the loop keeps the last one's value. No match, or any
		// error, returns the empty string.
		String result = "";
		String sql = "SELECT * FROM " + tablename + " WHERE key = ?";
		try {
			Cursor cursor = db.rawQuery(sql, new String[] { key });

			while (cursor.moveToNext()) {
				result = cursor.getString(cursor.getColumnIndex("value"));
			}

			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("result11111111" + result);
		return result;
	}


	/**
	 * 关闭数据库连接
	 */
	public void close() {
		try {
			if (db != null)
				db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 如果存在表就先全部删除在重新插入新的数据
	 * 
	 * @param maps
	 *            Map的键值对
	 * @param table
	 *            表名
	 */
	@SuppressWarnings("rawtypes")
	public void replaceAll(Map maps, String table) {
		// The delete and inserts commit together. If any insert throws, setTransactionSuccessful
		// is skipped, endTransaction rolls everything back and the exception reaches the caller.
		try {
			db.beginTransaction(); // 手动设置开始事务
			System.out.println("ggggggggggggggg" + tableExists(context, table));
			if (tableExists(context, table)) {
				db.delete(table, null, null);

				for (Iterator iterator = maps.entrySet().iterator(); iterator
						.hasNext();) {
					Map.Entry e = (Map.Entry) iterator.next();
					db.execSQL("INSERT INTO " + table + " VALUES(?,  ?)",
							new Object[] { e.getKey(), e.getValue() });
				}
			} else {
				for (Iterator iterator = maps.entrySet().iterator(); iterator
						.hasNext();) {
					Map.Entry e = (Map.Entry) iterator.next();
					db.execSQL("INSERT INTO " + table + " VALUES(?,  ?)",
							new Object[] { e.getKey(), e.getValue() });
				}
			}
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} finally {
			db.endTransaction(); // 处理完成
		}

	}

	// 判断表是否存在
	public boolean tableExists(Context ctx, String tableName) {
		boolean tableExistes = false;
		if (tableName != null) {
			String sql = null;
			Cursor cursor = null;

			try {
				sql = "select count(*) as c from sqlite_master where type ='table' and name = ? ";
				cursor = db.rawQuery(sql, new String[] { tableName.trim() });

				// count(*) always yields one row, holding 1 when sqlite_master lists a table with
				// the trimmed name and 0 otherwise. A query error counts as not existing.
				if (cursor.moveToNext()) {
					int count = cursor.getInt(0);
					if (count > 0) {
						tableExistes = true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return tableExistes;
	}
}
