/*
 * Reports install referrers to tracking URLs through EventSender. trackReferrer takes the referrer
 * from an Intent extra, while trackInstallReferrer asks ReferrerFetcher and can send two events.
 * Every send runs asynchronously and adds the device query parameters.
 */
package com.b.tracking;

import android.content.Context;
import android.content.Intent;

import com.b.referrer.ReferrerData;
import com.b.referrer.ReferrerFetcher;
import com.b.referrer.ReferrerListener;

import java.util.HashMap;

public class ReferrerTracker {
	/**
	 * Does nothing when the intent has no "referrer" extra. insrc may be null for an unknown
	 * installer, and buildQueryString then leaves it out. itime is in milliseconds, or "0".
	 */
	public static void trackReferrer(Context context, Intent intent, String url, String eventType) {
		String referrer = intent.getStringExtra("referrer");
		if (referrer == null) {
			return;
		}

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("referrer", referrer);
		params.put("type", eventType);
		params.put("aid", "YOUR_APP_ID");
		params.put("insrc", TrackingUtils.getInstallerPackage(context));
		params.put("itime", TrackingUtils.getFirstInstallTime(context));
		EventSender.send(context, url, params);
	}

	// InstallReferrer
	public static void trackInstallReferrer(final Context context, final String url, final String rawReferrerUrl, final String eventType) {
		// Fetch errors are ignored because onError is empty, so no event is sent in that case.
		ReferrerFetcher referrerFetcher = ReferrerFetcher.getInstance(context);
		if (referrerFetcher != null) {
			referrerFetcher.fetch(new ReferrerListener() {
				@Override
				public void onError() {

				}

				@Override
				public void onReferrer(ReferrerData details) {
					final String referrer = details.referrer;
					final long clickTime = details.clickTime;
					final long installTime = details.installTime;
					// The parsed referrer goes to url only when both timestamps are positive and
					// the click came before the install. rawReferrerUrl always gets the raw referrer.
					if ((clickTime > 0 && installTime > 0 && clickTime < installTime)) {
						HashMap<String, String> params = new HashMap<String, String>();

						// Splits the referrer like a query string without URL-decoding:
						// "utm_source=g&utm_medium=cpc" gives utm_source→g and utm_medium→cpc. For
						// "a=b=c" only a→b is kept, a part with no "=" is dropped, and a repeated
						// key keeps its last value.
						String[] referrerUrlArray = referrer.split("[&]");
						for (String param:referrerUrlArray){
							String[] item = param.split("[=]");
							if(item.length > 1) {
								params.put(item[0], item[1]);
							}
						}

						// Put after the parsed pairs, so these override any ctime or itime taken
						// from the referrer.
						params.put("ctime", String.valueOf(clickTime));
						params.put("itime", String.valueOf(installTime));

						EventSender.send(context, url, params);
					}

					// type and aid are sent only with this raw event, not with the parsed one
					// above.
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("referrer", referrer);
					params.put("ctime", String.valueOf(clickTime));
					params.put("itime", String.valueOf(installTime));
					params.put("type", eventType);
					params.put("aid", "YOUR_APP_ID");

					EventSender.send(context, rawReferrerUrl, params);
				}
			});
		}
	}
}
