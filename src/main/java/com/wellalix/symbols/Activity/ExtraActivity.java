/*
 * Picks a full-screen translucent theme or the regular theme depending on whether the instructions
 * have finished showing, then fills the single container intro_fragement with either the intro
 * screen or the help screen, chosen by flags kept in Subdata. Intro_Fragement reports back through
 * the Commun callback update_title, which either records that the intro was seen and restarts at
 * SplashScreen or simply closes the activity.
 */
package com.wellalix.symbols.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.Fragement.Help_Fragment;
import com.wellalix.symbols.Intro.Commun;
import com.wellalix.symbols.Intro.Intro_Fragement;
import com.wellalix.symbols.R;

public class ExtraActivity  extends FragmentActivity implements Commun
{  
	 private static int SPLASH_TIME_OUT = 1000;
	 Subdata subData;	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	     subData = new Subdata(this);
		 // The theme and window feature have to be set before setContentView below, because
		 // requestWindowFeature cannot be called once content has been added.
		 if(!subData.get_Instruction_Isshowended())
		 {
			  this.setTheme(R.style.Theme_CustomTranslucent);
			 //Removes title
			 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 //Remove Notification Bar
			 this.getWindow().setFlags(
			 WindowManager.LayoutParams.FLAG_FULLSCREEN, 
			 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 }
		else
		{
	       this.setTheme(R.style.AppTheme);
		}
	    this.setContentView(R.layout.extraactivity);
	    // The intro takes precedence; help is shown only when the intro flag is already set and
	    // the instructions are not yet marked as ended.
	    if (!subData.get_Intro_app()) {
	    	Fragment fragment = null;
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			
			int i = 0;
			switch (i) {
				case 0 :
					fragment = new Intro_Fragement();
					break;
				default :
					break;
			}
		    
		     FragmentManager fm = this.getSupportFragmentManager();
		     
		     // Requests one pop for every entry currently on the back stack, so the replacement
		     // below is not layered over earlier fragments.
		     for (int ii = 0; ii < fm.getBackStackEntryCount(); ++ii) {
			  fm.popBackStack();
			}
		     ft.replace(R.id.intro_fragement, fragment, "");	
		     ft.commit();
	    }
	    else
	    {
	    	if (!subData.get_Instruction_Isshowended()) {
	    		display_help();
	    	}
	    } 
	    
	 }
	 
	 /**
	  * Puts the help fragment into the same container the intro uses, clearing the back stack the
	  * same way first.
	  */
	 public void display_help()
     {
     	Fragment fragment = null;
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		 int i = 0;
		switch (i) {
		default :
			fragment = new Help_Fragment();
			break;
		}
		
	    FragmentManager fm = this.getSupportFragmentManager();
	    for (int ii = 0; ii < fm.getBackStackEntryCount(); ++ii) {
		  fm.popBackStack();
		}
	    ft.replace(R.id.intro_fragement, fragment, "");
	    ft.commit();
    }
	 
     @Override
	 public void update_title(String title)
	 {
    	 // Any value other than "Intro" only closes the activity, and a null argument would throw
    	 // here.
    	 if (title.equals("Intro"))
    	 {
    		 // The flag is stored first so that onCreate skips the intro on later launches.
    		 subData.set_IntroIntro_app(true);
    		 ExtraActivity.this.finish();
		     Intent splash = new Intent(); 
		     splash.setClass(ExtraActivity.this,SplashScreen.class);
		     startActivity(splash);
    	 }
    	 else
    	 {
    		 ExtraActivity.this.finish();
    	 }    	 
	}


}
