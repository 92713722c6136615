package com.calvelia.Component;

import android.database.sqlite.SQLiteException;

/**
 * Exception class for Errors in the use of SQLiteAsset classes
**/
public class SQLiteAssetException extends SQLiteException {
	/**
	 * Being an SQLiteException, code that catches that type also catches this.
	 */
	public SQLiteAssetException(){
		super();
	}
	public SQLiteAssetException(String error){
		super(error);
	}
}
