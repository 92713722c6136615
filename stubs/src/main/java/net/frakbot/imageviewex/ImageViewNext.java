// Stand-in for net.frakbot.imageviewex.ImageViewNext (ImageViewEx, which no registry serves): an
// ImageView that shows an encoded image given as bytes, animating a GIF. Written from its callers.
package net.frakbot.imageviewex;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ImageViewNext extends ImageView {

	public ImageViewNext(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the image; on Android 9 and later an animated GIF plays, before that its first frame shows. */
	public void setSource(byte[] source) {
		if (source == null) {
			setImageDrawable(null);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			try {
				Drawable image = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(source)));
				setImageDrawable(image);
				if (image instanceof AnimatedImageDrawable) {
					((AnimatedImageDrawable) image).start();
				}
			} catch (IOException e) {
				setImageDrawable(null);
			}
		} else {
			setImageBitmap(BitmapFactory.decodeByteArray(source, 0, source.length));
		}
	}
}
