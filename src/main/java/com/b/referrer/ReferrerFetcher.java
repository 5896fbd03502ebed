/*
 * Reads the Play install referrer through InstallReferrerClient and hands it to a ReferrerListener
 * as ReferrerData. A process-wide instance keeps the first Context it was given. fetch connects
 * asynchronously, and the listener runs inside the client's setup callback before the connection
 * is closed.
 */
package com.b.referrer;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public class ReferrerFetcher {
	private Context context;
	private static ReferrerFetcher instance = null;

	private ReferrerFetcher(Context context) {
		this.context = context;
	}

	/**
	 * Synchronized, so concurrent first calls still create a single instance. Contexts passed on
	 * later calls are ignored.
	 */
	public static synchronized ReferrerFetcher getInstance(Context context) {
		if (instance == null) {
			instance = new ReferrerFetcher(context);
		}

		return instance;
	}

	public void fetch(final ReferrerListener listener) {
		// Each fetch builds its own client and opens its own connection, ended once setup finishes.
		final InstallReferrerClient client = InstallReferrerClient.newBuilder(this.context).build();
		client.startConnection(new InstallReferrerStateListener() {
			@Override
			public void onInstallReferrerServiceDisconnected() {
				// Only logged; the listener is not notified, so a disconnect before setup leaves
				// it without a result.
				Log.e("mReferrerClient", "onInstallReferrerServiceDisconnected");
			}

			@Override
			public void onInstallReferrerSetupFinished(int responseCode) {
				// Only OK reads the referrer. SERVICE_UNAVAILABLE and FEATURE_NOT_SUPPORTED call
				// onError, and any other code returns without notifying the listener.
				switch (responseCode) {
					case InstallReferrerResponse.OK:
						try {
							// Can throw RemoteException, which is reported to the listener as
							// onError. The referrer is read even when the listener is null.
							ReferrerDetails response = client.getInstallReferrer();
							if (listener != null) {
								ReferrerData referrerDetails = new ReferrerData();
								referrerDetails.referrer = response.getInstallReferrer();
								referrerDetails.clickTime = response.getReferrerClickTimestampSeconds();
								referrerDetails.installTime = response.getInstallBeginTimestampSeconds();
								listener.onReferrer(referrerDetails);
							}
						} catch (RemoteException e) {
							if (listener != null) {
								listener.onError();
							}
						}

						break;
					case InstallReferrerResponse.SERVICE_UNAVAILABLE:
						if (listener != null) {
							listener.onError();
						}
						break;
					case InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
						if (listener != null) {
							listener.onError();
						}
						break;
					default:
						break;
				}
				client.endConnection();
			}
		});
	}
}
