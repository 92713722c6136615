/*
 * Shows a three-column grid of wallpaper thumbnails whose image files live in a separate plugin
 * package. When that plugin is missing, or the app is not the pro build, it shows a panel asking
 * the user to install the plugin or upgrade instead. onCreate sizes the grid first so that
 * columnWidth is known when the adapter is built, tints the action bar, and then reaches the
 * plugin through a package context handed to GridViewImageAdapter. Tapping the download label
 * opens the store page for whichever package applies, and the screen view is reported to
 * analytics.
 */
package com.wellalix.symbols.Activity.Wallpaper;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wellalix.symbols.Activity.AnalyticsSampleApp;
import com.wellalix.symbols.Activity.Wallpaper.adapter.GridViewImageAdapter;
import com.wellalix.symbols.Activity.Wallpaper.helper.AppConstant;
import com.wellalix.symbols.Activity.Wallpaper.helper.Utils;
import com.wellalix.symbols.General.Constants;
import com.wellalix.symbols.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.calvelia.Functions.CalveLiaProperties;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class GridViewActivity extends Activity{
    /**
     * It is static so the static isPackageExists can use it, but it is assigned only in onCreate,
     * so that method works only after onCreate has run.
     */
    static PackageManager pm;
	private ImageView ImageView_update;
	private TextView Textview_title;
	ActionBar actionBar;
	private Utils utils;
	private ViewFlipper ViewFlipper;
	private TextView ic_download_addons;
	private GridViewImageAdapter adapter;
	private GridView gridView;
	private int columnWidth;
    Context friendContext;
	/**
	 * Replaced in onCreate by the fixed-size list from Arrays.asList, so nothing may be added to
	 * it or removed from it afterwards.
	 */
	private List<String> imagePaths = new LinkedList<String>();
	
	/**
	 * Holds the last action-bar background layer so the next color change can crossfade from it;
	 * it is null until the first change.
	 */
	private Drawable oldBackground = null;
	private int currentColor = 0xFF666666;
	
	private final Handler handler = new Handler();
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTheme(R.style.AppTheme);
		setContentView(R.layout.activity_grid_view);
		gridView = (GridView) findViewById(R.id.grid_view);
		
		 ViewFlipper = (ViewFlipper) findViewById(R.id.ViewFlipper); 
		 ImageView_update   = (ImageView) findViewById(R.id.ImageView_update);
		 Textview_title   = (TextView) findViewById(R.id.Textview_title);
		 ic_download_addons   = (TextView) findViewById(R.id.ic_download_addons);
		 
		utils = new Utils(this);
		// layout the gridview
	    InitilizeGridLayout();
		  
        onColorClicked();
        
  		String Title = GridViewActivity.this.getResources().getString(R.string.ic_wallpapers);
  		actionBar = GridViewActivity.this.getActionBar();
  		actionBar.setTitle(Constants.Font_Text_Style(Title, this));
        
        	   pm = this.getPackageManager();
      if (CalveLiaProperties.IsProVersion)
   	   {
      	if (isPackageExists("com.wellalix.pluginpro")) {
   		
			try {
				// The adapter opens the wallpaper assets through this plugin context, because the
				// images are stored in that package.
				friendContext = this.createPackageContext("com.wellalix.pluginpro",
						Context.CONTEXT_IGNORE_SECURITY);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			
			// loading all image paths
			imagePaths = Arrays.asList(utils.get_paths(this));
			adapter = new GridViewImageAdapter(friendContext,imagePaths, columnWidth,
					GridViewActivity.this);
			// setting grid view adapter
			gridView.setAdapter(adapter);
			// Child 0 is the grid; child 1 is the install or upgrade panel that the other branches
			// fill in.
			ViewFlipper.setDisplayedChild(0);

      	}
      	else
      	{
      		ViewFlipper.setDisplayedChild(1);
      		ImageView_update.setImageResource(R.drawable.ic_emoticons_pro_plugin_100);
      		ic_download_addons.setText(getString(R.string.label_install));
      		Textview_title.setText(getString(R.string.ic_addons_install));
      	}   		
       }
      else
    {
    	ViewFlipper.setDisplayedChild(1);
  		ImageView_update.setImageResource(R.drawable.ic_emoticons_pro_big);
  		ic_download_addons.setText(getString(R.string.label_upgrade));
  		Textview_title.setText(getString(R.string.ic_label_upgrade_prem));
     }
   		
    	
   	   ic_download_addons.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				 if (CalveLiaProperties.IsProVersion)
				 {
                    // u is the market-scheme prefix, so this builds a store link to the plugin
                    // package; the non-pro branch links to the paid app instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(u+"com.wellalix.pluginpro")));
                 }
                 else
                 {
                	 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(u+"com.wellalix_symbols.pre")));
                 }  		       
			}
		});
   	    
   	 Tracker t = ((AnalyticsSampleApp) this.getApplication()).getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);
	 String language = " -  "+ this.getString(R.string.app_lan);
	 // The screen name is the wallpaper label, then "Pro" for the pro build, then the language
	 // suffix " -  " plus app_lan. Advertising-ID collection is enabled only outside the pro
	 // build.
	 if (CalveLiaProperties.IsProVersion)
	  {
	      t.setScreenName(this.getString(R.string.label_wallpaper_thumnail_emoticons)+"Pro"+language);
	  }
	 else
	 {
		 t.setScreenName(this.getString(R.string.label_wallpaper_thumnail_emoticons)+language);
		 t.enableAdvertisingIdCollection(true);
	 }
	 t.send(new HitBuilders.AppViewBuilder().build());
	}
	  	 
   /**
    * Decides whether a package is installed by asking for its info and treating
    * NameNotFoundException as absent; found starts true and is cleared only in that catch.
    */
   public static boolean isPackageExists(String targetPackage) {
		boolean found = true;
		try {
			pm.getPackageInfo(targetPackage,
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			found = false;
		}
		return found;
	}

  private static final String u = "market://details?id=";

	public void onColorClicked() {
		int color = GridViewActivity.this.getResources().getColor(R.color.right_menu_text);
		changeColor(color);
	}
  
	/**
	 * On the first call the new layered background, the color over actionbar_bottom, is applied
	 * directly. On later calls a TransitionDrawable fades from the previous layer to the new one
	 * over 200 ms. Below API 11 nothing is drawn and only currentColor changes.
	 */
	private void changeColor(int newColor) {
		TransitionDrawable td;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Change the color of just the action bar

			Drawable colorDrawable = new ColorDrawable(newColor);

			Drawable bottomDrawable = getResources().getDrawable(R.drawable.actionbar_bottom);
			LayerDrawable ld = new LayerDrawable(new Drawable[] { colorDrawable, bottomDrawable });

			if (oldBackground == null) {
				// Below API 17 the drawable is not set directly; instead drawableCallback is
				// attached, and it sets the drawable as the background whenever the drawable
				// invalidates.
				if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
					ld.setCallback(drawableCallback);
				} else {
					getActionBar().setBackgroundDrawable(ld);
				}

			} else {
				td = new TransitionDrawable(new Drawable[] { oldBackground, ld });
				if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
					td.setCallback(drawableCallback);
				} else {
					getActionBar().setBackgroundDrawable(td);
				}
				td.startTransition(200);
			}

			// Saved so that the next call can use it as the start of its transition.
			oldBackground = ld;
			// toggle the title so the action bar redraws with the new background
			getActionBar().setDisplayShowTitleEnabled(false);
			getActionBar().setDisplayShowTitleEnabled(true);
		}
		currentColor = newColor;
	}

	/**
	 * Forwards a drawable's invalidation to the action bar background and its animation frames to
	 * the activity's handler, for the path changeColor uses below API 17.
	 */
	private Drawable.Callback drawableCallback = new Drawable.Callback() {
		@Override
		public void invalidateDrawable(Drawable who) {
			getActionBar().setBackgroundDrawable(who);
		}

		@Override
		public void scheduleDrawable(Drawable who, Runnable what, long when) {
			handler.postAtTime(what, when);
		}

		@Override
		public void unscheduleDrawable(Drawable who, Runnable what) {
			handler.removeCallbacks(what);
		}
	};

	/**
	 * Method to calculate the grid dimensions: three columns with 8dp padding,
	 * and the resulting column width
	 * */
	private void InitilizeGridLayout() {
		Resources r = getResources();
		float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				AppConstant.GRID_PADDING, r.getDisplayMetrics());

		// Three columns need four gaps: the left and right padding plus two spacings between
		// columns. For example, a width of 1080 px at density 3 gives 24 px of padding, so (1080 -
		// 96) / 3 = 328 px per column.
		columnWidth = (int) ((utils.getScreenWidth() - (4.0F * padding)) / AppConstant.NUM_OF_COLUMNS);

		gridView.setNumColumns(AppConstant.NUM_OF_COLUMNS);
		gridView.setColumnWidth(columnWidth);
		// NO_STRETCH keeps each cell at exactly columnWidth, which matches the square size the
		// adapter gives every image.
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setPadding((int) padding, (int) padding, (int) padding,
				(int) padding);
		gridView.setHorizontalSpacing((int) padding);
		gridView.setVerticalSpacing((int) padding);
	}

	
}
