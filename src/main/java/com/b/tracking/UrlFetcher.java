/*
 * Fetches a URL using HttpURLConnection's default GET on a new thread per call, and reports the
 * body lines or an error to the FetchCallback on that thread.
 */
package com.b.tracking;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class UrlFetcher {
	public static void fetchAsync(String url, FetchCallback fetchCallback) {
		new FetchThread(fetchCallback, url).start();
	}

	private static class FetchThread extends Thread {
		private FetchCallback callback;
		private String url;

		public FetchThread(FetchCallback fetchCallback, String urlString) {
			callback = fetchCallback;
			url = urlString;
		}

		@Override
		public void run() {
			fetch(url, callback);
		}
	}

	/**
	 * Any status except 404 reads the body. Where getInputStream throws, as for 500, the exception
	 * message goes to onError and may be null. A 404 gives onError(""). An exception thrown inside
	 * onSuccess also ends up in onError.
	 */
	private static ArrayList<String> fetch(String url, FetchCallback callback) {
		InputStreamReader in = null;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection)new URL(url).openConnection();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND) {
				in = new InputStreamReader(conn.getInputStream());
				BufferedReader buffer = new BufferedReader(in);
				String line = null;
				ArrayList<String> lines = new ArrayList<String>();
				while ((line = buffer.readLine()) != null) {
					lines.add(line);
				}

				callback.onSuccess(lines);

				return lines;
			} else {
				callback.onError("");
			}
		} catch (Exception ex) {
			callback.onError(ex.getMessage());
		} finally {
			// Runs on every path; a failure while closing is only printed.
			try {
				if (in != null) {
					in.close();
				}

				if (conn != null) {
					conn.disconnect();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return null;
	}
}
