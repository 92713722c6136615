/*
 * Sets an assets font on the paint both when text is measured and when it is drawn, so layout
 * widths match the drawn glyphs; fonts are cached by file name in a static map shared by all
 * spans.
 */
package com.wellalix.symbols.Components;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the spanned text in a font read from the assets folder by its file name.
 */
public class TypefaceSpan extends MetricAffectingSpan {

	/**
	 * Guarded by synchronizing on itself, so a font is read from assets once per name.
	 */
	private static final Map<String, Typeface> cache = new HashMap<String, Typeface>();
	private final Typeface typeface;

	public TypefaceSpan(Context context, String fontName) {
		synchronized (cache) {
			Typeface loaded = cache.get(fontName);
			if (loaded == null) {
				loaded = Typeface.createFromAsset(context.getApplicationContext().getAssets(), fontName);
				cache.put(fontName, loaded);
			}
			typeface = loaded;
		}
	}

	@Override
	public void updateMeasureState(TextPaint p) {
		apply(p);
	}

	@Override
	public void updateDrawState(TextPaint tp) {
		apply(tp);
	}

	private void apply(Paint paint) {
		paint.setTypeface(typeface);
		paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}
}
