package com.calvelia.Component;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a URL over HTTP and parses the answer as one JSON object.
 */
public class JSONParser {

	/** Returns null when the URL can't be read or its answer is not a JSON object. */
	public JSONObject getJSONFromUrl(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return new JSONObject(out.toString("UTF-8"));
		} catch (IOException e) {
			Log.e("JSONParser", "Can't read " + url, e);
		} catch (JSONException e) {
			Log.e("JSONParser", "Not a JSON object: " + url, e);
		}
		return null;
	}
}
