// Stand-in for net.frakbot.imageviewex.Converters (ImageViewEx, which no registry serves):
// reads an asset into memory. Written from its callers.
package net.frakbot.imageviewex;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Converters {

	/** The asset's bytes, or null when it cannot be read. */
	public static byte[] assetToByteArray(AssetManager assets, String name) {
		try (InputStream in = assets.open(name)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			return out.toByteArray();
		} catch (IOException e) {
			return null;
		}
	}
}
