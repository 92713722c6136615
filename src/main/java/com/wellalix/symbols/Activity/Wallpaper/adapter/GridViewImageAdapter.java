/*
 * Supplies square grid cells for wallpaper thumbnails. Each cell opens its asset under
 * "wallpaper/" from the plugin context, decodes it downscaled to the column width, and starts
 * FullScreenViewActivity at that position when tapped. Two contexts are kept: the plugin one for
 * assets and views, and the app's own for starting the activity.
 */
package com.wellalix.symbols.Activity.Wallpaper.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.wellalix.symbols.Activity.Wallpaper.FullScreenViewActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

public class GridViewImageAdapter extends BaseAdapter {

	private Context Own_Context;
	private Context Plugin_Context;
	private List<String> _filePaths = new LinkedList<String>();
	 private int imageWidth;

	public GridViewImageAdapter(Context plugin_context, List<String> filePaths,
			int imageWidth, Context own_context) {
		// Plugin_Context is the plugin context, while Own_Context is the caller's context that is
		// used to launch activities.
		this.Plugin_Context = plugin_context;
		this._filePaths = filePaths;
		this.imageWidth = imageWidth;
		this.Own_Context = own_context;
	}

	@Override
	public int getCount() {
		return this._filePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return this._filePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView imageView;
		// A recycled cell is reused when one is given; in both cases its image, size and click
		// listener are set again below, so a reused view never keeps the previous position's
		// listener.
		if (convertView == null) {

			imageView = new ImageView(Plugin_Context);
		} else {
			imageView = (ImageView) convertView;
		}

		InputStream assetFile = null;
		try {
			assetFile = Plugin_Context.getAssets().open("wallpaper/" + _filePaths.get(position));
		} catch (IOException e) {
			e.printStackTrace();
		}

		Bitmap image = decodeFile(assetFile, imageWidth,
				imageWidth);
		try {
			assetFile.close();
		} catch (IOException | NullPointerException e) {
			e.printStackTrace();
		}

		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(new AbsListView.LayoutParams(imageWidth,
				imageWidth));
		imageView.setImageBitmap(image);
		imageView.setOnClickListener(new OnImageClickListener(position));

		return imageView;
	}

	/**
	 * First reads only the image bounds, then doubles a power-of-two sample size for as long as
	 * halving once more would still leave both sides at or above the requested size. For example,
	 * a 1200x1600 image with 328x328 requested still gives 600x800 at one halving, so scale
	 * becomes 2; the next halving gives a width of 300, below 328, which stops the loop at
	 * inSampleSize 2.
	 */
	public static Bitmap decodeFile(InputStream stream, int WIDTH, int HIGHT) {
		// Decode image size
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(stream, null, o);

		// The new size we want to scale to
		final int REQUIRED_WIDTH = WIDTH;
		final int REQUIRED_HIGHT = HIGHT;
		// Find the correct scale value. It should be the power of 2.
		int scale = 1;
		while (o.outWidth / scale / 2 >= REQUIRED_WIDTH && o.outHeight / scale / 2 >= REQUIRED_HIGHT) {
			scale *= 2;
		}
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		o2.inSampleSize = scale;
		// The bounds pass read the stream; start the image from its beginning again. A missing
		// file (null stream) still decodes as null below.
		try {
			stream.reset();
		} catch (IOException | NullPointerException e) {
			e.printStackTrace();
		}
		
		return BitmapFactory.decodeStream(stream, null, o2);
	}

	/**
	 * Click event listener for the grid cell
	 * */
	class OnImageClickListener implements View.OnClickListener {

		/**
		 * Captured for each cell so the full-screen activity opens at the tapped wallpaper's
		 * index, passed in the "position" extra.
		 */
		int _postion;

		// constructor
		public OnImageClickListener(int position) {
			this._postion = position;
		}

		@Override
		public void onClick(View v) {
			// on selecting grid view image
			// launch full screen activity
	
			Intent intent = new Intent(Own_Context,FullScreenViewActivity.class);
			intent.putExtra("position", _postion);
			Own_Context.startActivity(intent);
		}
	}

}
