/*
 * Creates and upgrades the local SQLite database that KeyValueStore reads, holding five tables of
 * text key/value pairs. Version 1 is passed, so onUpgrade runs only once that number is raised. It
 * then adds an other column to each table, whatever the old and new versions are. SQL errors are
 * logged, and the first failing statement skips the ones after it.
 */
package com.belrevik.xuyaoren.cache;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	
	public DatabaseHelper(Context context) {
		super(context, "phpyun.db", null,1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE city(key text ,value text)");
			db.execSQL("CREATE TABLE industry(key text ,value text)");
			db.execSQL("CREATE TABLE function(key text ,value text)");
			db.execSQL("CREATE TABLE comscale(key text ,value text)");
			db.execSQL("CREATE TABLE user(key text ,value text)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
            db.execSQL("ALTER TABLE city ADD COLUMN other STRING");  
            db.execSQL("ALTER TABLE industry ADD COLUMN other STRING");  
            db.execSQL("ALTER TABLE function ADD COLUMN other STRING");  
            db.execSQL("ALTER TABLE comscale ADD COLUMN other STRING");
            db.execSQL("ALTER TABLE user ADD COLUMN other STRING");
            } catch (SQLException e) {
            	e.printStackTrace();
            }
	}
}
