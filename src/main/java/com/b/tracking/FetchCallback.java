/*
 * Receives UrlFetcher results on its worker thread: body lines or an error message.
 */
package com.b.tracking;

import java.util.ArrayList;

public interface FetchCallback {
	public void onSuccess(ArrayList<String> lines);
	public void onError(String err);
}
