/*
 * Gives fragments a base that keeps the host activity as context on attach, builds a MyDatabase
 * from it and closes it on detach. It offers the same toast and tag-based logging helpers as the
 * activity base, plus a string-resource lookup. db is static, so every fragment of this type
 * shares one field; each attach replaces the instance it holds, and onDetach closes whichever
 * instance is there at that moment.
 */
package com.wellalix.symbols.Base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.wellalix.symbols.General.MyDatabase;

public class BaseFragment extends Fragment {

    public Activity context;
    public  String Activity_name = "BaseActivity";
    public  String Method_Name = "No_Name_Method";
    public static MyDatabase db;


	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
        db = new MyDatabase(context);
	}
	public void Toast(String Message) {
		Toast.makeText(context, Message, Toast.LENGTH_LONG).show();
	}
    public void log(String Message) {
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

    /**
     * context is only set in onAttach, so calling this earlier dereferences a null context and
     * throws NullPointerException.
     */
    public String get_Res(int Res){
        return context.getResources().getString(Res);
    }

    @Override
    public void onDetach() {
        super.onDetach();
         db.close();
    }






	
	
}
