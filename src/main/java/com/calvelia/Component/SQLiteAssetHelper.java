package com.calvelia.Component;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

/**
 * The sqliteasset library's SQLiteAssetHelper under the name this project's helpers extend. Each
 * caller of getReadableDatabase or getWritableDatabase holds its own reference to the open
 * database, so a caller's close() releases only that reference and not the database another
 * thread still reads.
 */
public class SQLiteAssetHelper extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {

	/** Set while getReadableDatabase runs: the library's one opens through getWritableDatabase. */
	private boolean reading;

	public SQLiteAssetHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		SQLiteDatabase db = super.getWritableDatabase();
		if (!reading) {
			db.acquireReference();
		}
		return db;
	}

	@Override
	public synchronized SQLiteDatabase getReadableDatabase() {
		reading = true;
		try {
			SQLiteDatabase db = super.getReadableDatabase();
			db.acquireReference();
			return db;
		} finally {
			reading = false;
		}
	}
}
