/*
 * Copies one file to another path in 8192-byte chunks, reporting success as a boolean rather than
 * throwing.
 */
package com.wellalix.symbols.General;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helper; copyFile copies one file to another path.
 */
public class compress {

	Context context;
	String[] files;
	String zipFile;
	String[] names;

	public compress(Context context, String[] files, String zipFile, String[] names) {
		this.context = context;
		this.files = files;
		this.zipFile = zipFile;
		this.names = names;
	}

	/** Copies source to destination; returns false when either can't be opened. */
	public boolean copyFile(String source, String destination) {
		// The nested try/finally closes the output before the input, and each is closed even when
		// a read or write fails; any IOException from opening, copying or closing is caught below
		// and turns into false.
		try {
			InputStream in = new FileInputStream(source);
			try {
				OutputStream out = new FileOutputStream(destination);
				try {
					byte[] buffer = new byte[8192];
					int read;
					while ((read = in.read(buffer)) != -1) {
						out.write(buffer, 0, read);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
