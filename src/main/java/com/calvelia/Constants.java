/*
 * Gathers string keys and integer codes shared across the app, along with two static helpers. One
 * helper opens this app's store listing, and the other copies a Drawable list into an array. The
 * nested classes only group constants and hold no state.
 */
package com.calvelia;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.LinkedList;

public class Constants {

	public static class Keys
	{
		public static final String BUNDLE_KEY="info";
		public static final String MESSAGE_KEY="msg";
		public static final String BUNDLE_CONTENT_KEY="bundle_content_key";
		public static final String SUBJECT="subject";
		public static final String CATEGORY_NAME = "category_name";
		public static final String SUB_CATEGORY_NAME = "subCategory_name";
		public static final String THEMEID = "themeId";
		public static final String BACKGROUND = "background";
		public static final String THEME_APP = "theme_app";
		public static final String THEME_CAMERA = "theme_camera";
		public static final String THEME_GALLERY = "theme_gallery";
		public static final String SCORE = "score";
	}

	public class Bundle
	{
		/**
		 * Bundle is a non-static inner class, but its compile-time constants can still be read as
		 * Constants.Bundle.Key without an outer instance.
		 */
		public static final String Key = "key";
		public static final int Default = 0;
		public static final int list_in_apps = 1;
		/**
		 * pop_up_ads and Default share the value 0, so a receiver cannot tell them apart by value.
		 */
		public static final int pop_up_ads = 0;
	}

	public static void Goto_Googleplay(Context mContext)
	{
		final String appPackageName = mContext.getPackageName(); // getPackageName() from Context or Activity object
		try {
			mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException anfe) {
			mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
		}
	}
	/**
	 * These action codes are distinct from 1 to 6 but are not declared in numeric order.
	 */
	public static final int Settings = 1;
	public static final int ShareApp = 3;
	public static final int RateUS = 4;
	public static final int FeedBack = 2;
	public static final int upgrade = 5;
	public static final int Help = 6;
	public static class Feedback
	{
		/**
		 * Feedback kinds use values 1 to 4; none uses 0.
		 */
		public static final int Idea = 1;
		public static final int Problem = 2;
		public static final int Question = 3;
		public static final int Praise = 4;
	}

	public static Drawable[] ListToArray(LinkedList<Drawable> List)
	{

		// An array sized exactly to the list is filled in place and returned; a null list throws
		// NullPointerException.
		return List.toArray(new Drawable[List.size()]);


	}
}
