/*
 * Builds ShapeDrawable and LayerDrawable backgrounds in code: filled or stroked ovals, rectangles
 * and rounded rectangles, in colours the caller gives or fixed ones. Each call creates new
 * drawables and returns them without setting a size, so a drawable takes the bounds of the view it
 * is set on. The two-layer methods stack a filled oval under a 1-pixel stroked oval of the same
 * bounds, so the second colour draws a thin ring round the fill.
 */
package com.wellalix.symbols.General;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint.Style;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

public class Custom_graphics {

	public static class Drawable1 {

		public static LayerDrawable get_oval(int c_drawable, int c_backcolor) {

			// Layer 0 is drawn first, forming the filled body.
			ShapeDrawable down = new ShapeDrawable(new OvalShape());
			down.getPaint().setColor(c_drawable);
			down.getPaint().setStyle(Style.FILL);
			down.getPaint().setAntiAlias(true);

			// Layer 1 is drawn over layer 0; its stroke is centred on the shared oval edge and
			// forms the outline.
			ShapeDrawable s = new ShapeDrawable(new OvalShape());
			s.getPaint().setColor(c_backcolor);
			s.getPaint().setStrokeWidth(1f);
			s.getPaint().setStyle(Style.STROKE);

			Drawable d[] = new Drawable[2];

			d[0] = down;
			d[1] = s;
			LayerDrawable composite = new LayerDrawable(d);

			return composite;

		}

		public static ShapeDrawable get_option_rect(int color) {

			// Eight radii, one x and y pair per corner clockwise from top-left, so all four
			// corners get a 10-pixel round.
			float[] outer = new float[] { 10, 10, 10, 10, 10, 10, 10, 10 };

			// Null inset and inner radii give a solid shape with no cut-out.
			RoundRectShape shape = new RoundRectShape(outer, null, null);
			ShapeDrawable shapeDrawable = new ShapeDrawable(shape);

			shapeDrawable.getPaint().setColor(color);
			shapeDrawable.getPaint().setStyle(Style.FILL);
			shapeDrawable.getPaint().setAntiAlias(true);

			return shapeDrawable;

		}

		public static ShapeDrawable get_tab_selection(int border_color) {

			ShapeDrawable shape = new ShapeDrawable(new RectShape());
			shape.getPaint().setColor(border_color);
			shape.getPaint().setStyle(Style.FILL);
			shape.getPaint().setAntiAlias(true);

			return shape;
		}

		public static ShapeDrawable get_app_lock_options(int color) {

			ShapeDrawable shape = new ShapeDrawable(new OvalShape());
			shape.getPaint().setColor(color);
			shape.getPaint().setStyle(Style.FILL);
			return shape;

		}

		public static ShapeDrawable get_sms_count_stock(int color) {

			// A 20-pixel radius on every corner.
			float[] outer = new float[] { 20, 20, 20, 20, 20, 20, 20, 20 };

			RoundRectShape shape = new RoundRectShape(outer, null, null);

			ShapeDrawable shapeDrawable = new ShapeDrawable(shape);

			shapeDrawable.getPaint().setColor(color);
			shapeDrawable.getPaint().setStyle(Style.STROKE);
			// Dash pattern {1, 2} with phase 0: each 1-pixel dash is followed by a 2-pixel gap,
			// giving a dotted outline.
			shapeDrawable.getPaint().setPathEffect(
					new DashPathEffect(new float[] { 1, 2 }, 0));
			shapeDrawable.getPaint().setAntiAlias(true);

			return shapeDrawable;

		}

		public static LayerDrawable get_mike_dafault_color() {

			ShapeDrawable mShape = new ShapeDrawable(new OvalShape());
			// Fixed white fill under a grey ring; the hard-coded counterpart of
			// get_mike_active_color.
			mShape.getPaint().setColor(Color.parseColor("#ffffff"));
			mShape.getPaint().setStyle(Style.FILL);
			mShape.getPaint().setAntiAlias(true);

			ShapeDrawable s = new ShapeDrawable(new OvalShape());
			s.getPaint().setColor(Color.parseColor("#cccccc"));
			s.getPaint().setStrokeWidth(1f);
			s.getPaint().setStyle(Style.STROKE);

			Drawable d[] = new Drawable[2];

			d[0] = mShape;
			d[1] = s;
			LayerDrawable composite = new LayerDrawable(d);

			return composite;

		}

		public static LayerDrawable get_mike_active_color(String Main_color,
				String stoke_Colour) {

			ShapeDrawable mShape = new ShapeDrawable(new OvalShape());
			// Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
			// IllegalArgumentException for anything it cannot parse, so both arguments must be
			// valid colour strings.
			mShape.getPaint().setColor(Color.parseColor(Main_color));
			mShape.getPaint().setStyle(Style.FILL);
			mShape.getPaint().setAntiAlias(true);

			ShapeDrawable s = new ShapeDrawable(new OvalShape());
			s.getPaint().setColor(Color.parseColor(stoke_Colour));
			s.getPaint().setStrokeWidth(1f);
			s.getPaint().setStyle(Style.STROKE);

			Drawable d[] = new Drawable[2];

			d[0] = mShape;
			d[1] = s;
			LayerDrawable composite = new LayerDrawable(d);

			return composite;

		}

		public static ShapeDrawable get_theme_colour(int mColor) {

			// Same paint setup as get_tab_selection: a plain rectangle filled with one colour.
			ShapeDrawable shape = new ShapeDrawable(new RectShape());
			shape.getPaint().setColor(mColor);
			shape.getPaint().setStyle(Style.FILL);
			shape.getPaint().setAntiAlias(true);

			return shape;
		}

	}

}
