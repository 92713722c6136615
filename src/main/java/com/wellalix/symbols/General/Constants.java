/*
 * Holds shared integer and string constants and one text helper. Font_Text_Style returns the given
 * text wrapped in a SpannableString, with a TypefaceSpan for the Roboto-Light.ttf font covering
 * its whole length, ready for TextView.setText.
 */
package com.wellalix.symbols.General;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;

import com.wellalix.symbols.Components.TypefaceSpan;

public class Constants {

	public static final int Part_1 = 1;
	public static final int Part_2 = 2;
	public static final int Part_3 = 3;
	public static final int Part_4 = 4;
	public static final int Part_5 = 5;

	public static class Small_emoji {
		/**
		 * These repeat the numbers of the outer Part_ constants, kept in a separate scope.
		 */
		public static final int Part_1 = 1;
		public static final int Part_2 = 2;
		public static final int Part_3 = 3;
	}

	public static class Fragement_bundle {
		/****************** Fragement bundle **********************/
		public static final String Small_emoji = "Level 1";
		public static final String Big_emoji = "Level 2";
		public static final String Level_3 = "Level 3";
		public static final String Level_4 = "Level 4";
		public static final String Level_5 = "Level 5";
		public static final String Level_6 = "Level 6";
		public static final String Level_7 = "Level 7";
		public static final String Level_8 = "Level 8";
		public static final String Level_9 = "Level 9";
		public static final String Level_10 = "Level 10";
		public static final String Level_11 = "Level 11";
	}

	public static class Error {

		/******************** error bundle *********************/

		public static final String Level_1 = "Level 1";
		public static final String Level_2 = "Level 2";
		public static final String Level_3 = "Level 3";
		public static final String Level_4 = "Level 4";
		public static final String Level_5 = "Level 5";
		public static final String Level_6 = "Level 6";
		public static final String Level_7 = "Level 7";
		public static final String Level_8 = "Level 8";
		public static final String Level_9 = "Level 9";
		public static final String Level_10 = "Level 10";
		public static final String Level_11 = "Level 11";

	}

	public static SpannableString Font_Text_Style(String txt_data, Context data) {
		SpannableString str = new SpannableString(txt_data);
		// The span covers 0 to length: for "abc" that is 0 to 3, and for empty text 0 to 0, which
		// styles nothing.
		str.setSpan(
				new TypefaceSpan(data, "Roboto-Light.ttf"),
				0,
				str.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return str;
	}
}
