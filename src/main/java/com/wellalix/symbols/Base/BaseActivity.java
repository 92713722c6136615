/*
 * Serves as a shared FragmentActivity base that sets context to itself and opens a MyDatabase in
 * onCreate, then closes it in onDestroy, and offers long toasts and error-level logging. Each log
 * tag is Activity_name followed directly by Method_Name, with no separator. The two- and
 * three-argument log overloads overwrite those fields, so later one-argument calls reuse the last
 * tag given.
 */
package com.wellalix.symbols.Base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.wellalix.symbols.General.MyDatabase;

public class BaseActivity extends FragmentActivity {

	public Activity context;
    public  String Activity_name = "BaseActivity";
    public  String Method_Name = "No_Name_Method";

    /**
     * Each activity's own, opened in its onCreate and closed in its onDestroy.
     */
    private MyDatabase db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // context has to be set before the database is built, because MyDatabase receives it.
        context = this;
        db = new MyDatabase(context);
       
	}
	public void Toast(String Message) {
		Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
	}
    public void log(String Message) {
        // With the default fields the tag is "BaseActivityNo_Name_Method".
        Log.e(Activity_name + Method_Name, Message);
    }
    public void log(String Activity , String Method , String Message) {
        Activity_name = Activity;
        Method_Name = Method;
        Log.e(Activity_name + Method_Name, Message);
    }

    public void log( String Method , String Message) {
        Method_Name = Method;
        Log.e(Activity_name + Method_Name, Message);
    }




    @Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}


	
	
}
