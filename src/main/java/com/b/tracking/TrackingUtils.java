/*
 * Builds the device query string appended to tracking URLs and answers package and network
 * questions for the tracking classes. Each value is URL-encoded on its own, null values are
 * skipped, and the TelephonyManager is cached in a static field on first use.
 */
package com.b.tracking;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Map;

public class TrackingUtils {
	/**
	 * Looked up once, from the first context passed to buildQueryString, and then reused.
	 */
	private static TelephonyManager telephonyManager = null;

	/**
	 * A null context gives null, which appendParam skips.
	 */
	public static String getAndroidId(Context context) {
		return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * The context must not be null here. Caller params come first, in map iteration order,
	 * followed by fixed device keys. Each pair ends with "&", so {type=install} gives
	 * "type=install&udid=...&" with a trailing "&". A caller key such as "pk" then appears twice.
	 */
	public static String buildQueryString(Context context, Map<String, String> params) {
		StringBuilder buf = new StringBuilder();
		if (params != null) {
			for (String key : params.keySet()) {
				appendParam(buf, key, params.get(key));
			}
		}

		appendParam(buf, "udid", getAndroidId(context));
		appendParam(buf, "osv", String.valueOf(android.os.Build.VERSION.SDK));
		appendParam(buf, "dmf", android.os.Build.MANUFACTURER);
		appendParam(buf, "dml", android.os.Build.MODEL);
		appendParam(buf, "dpd", android.os.Build.PRODUCT);
		appendParam(buf, "so", String.valueOf(context.getResources().getConfiguration().orientation));
		appendParam(buf, "ds", String.valueOf(context.getResources().getDisplayMetrics().density));
		if (telephonyManager == null) {
			telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		}
		appendParam(buf, "icc", telephonyManager.getNetworkCountryIso());
		appendParam(buf, "cn", telephonyManager.getNetworkOperatorName());
		appendParam(buf, "pk", getCleanPackageName(context));

		return buf.toString();
	}

	/**
	 * For example, " a b " becomes "ab", while null, empty or whitespace-only input yields the
	 * fallback.
	 */
	private static String cleanValue(String value, String fallback) {
		if (TextUtils.isEmpty(value)) {
			value = fallback;
		}

		value = value.replaceAll("\\s", "");
		if (TextUtils.isEmpty(value)) {
			return fallback;
		}

		return value;
	}

	/**
	 * A null or empty key, or a null value, adds nothing; an empty value still yields "key=&".
	 * Only the value is encoded, so "Pixel 7" becomes "Pixel%207", and keys must already be
	 * URL-safe.
	 */
	public static void appendParam(StringBuilder buf, String key, String value) {
		if ((key == null) || (key.length() == 0) || (value == null)) {
			return;
		}

		buf.append(key)
			.append("=")
			.append(Uri.encode(value))
			.append("&");
	}

	/**
	 * Returns false for a null context or a missing INTERNET permission, and true without
	 * ACCESS_NETWORK_STATE. Otherwise it reports whether the active network is connected. With no
	 * active network a NullPointerException is thrown, caught, and the result is false.
	 */
	public static boolean hasNetwork(Context context) {
		if (context == null) {
			return false;
		}

		// If we don't have permission to check the network, default to true
		if (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_DENIED) {
			return false;
		} else if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED) {
			return true;
		}

		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			return cm.getActiveNetworkInfo().isConnected();
		} catch (NullPointerException e) {
			// Allow the request to fail
		}

		return false;
	}

	/**
	 * Falls back to "" on an exception. A null result from the package manager passes through
	 * unchanged.
	 */
	public static String getInstallerPackage(Context context) {
		String installer = "";
		try {
			installer = context.getPackageManager().getInstallerPackageName(getCleanPackageName(context));
		} catch (Exception e) {
		}
		return installer;
	}

    /**
     * Returns the time in milliseconds since the epoch as text, or "0" if the lookup fails.
     */
    public static String getFirstInstallTime(Context context) {
	    long firstInstallTime = 0;
        try {
            firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
        }
        return String.valueOf(firstInstallTime);
    }

	private static String getCleanPackageName(Context context) {
		return cleanValue(context.getPackageName(), "");
	}
}
