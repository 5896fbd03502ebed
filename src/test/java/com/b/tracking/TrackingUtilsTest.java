/*
 * Checks TrackingUtils.buildQueryString, which is expected to percent-encode values, skip null
 * ones, add pk with the package name and end every pair with '&'. It also checks hasNetwork, which
 * should need a context, INTERNET and an active network, but not ACCESS_NETWORK_STATE.
 */
package com.b.tracking;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import app.selravio.flashlight.AppTestBase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrackingUtilsTest extends AppTestBase {

    @Test
    public void queryStringEncodesValuesAndSkipsNulls() {
        Map<String, String> params = new LinkedHashMap<>();
        // A space is expected as %20, not the '+' that URLEncoder gives, and '&' as %26.
        params.put("a", "x y&z");
        params.put("n", null);
        String query = TrackingUtils.buildQueryString(app, params);
        assertTrue(query, query.startsWith("a=x%20y%26z&"));
        assertFalse(query, query.contains("&n="));
        assertTrue(query, query.contains("&pk=app.selravio.flashlight&") && query.endsWith("&"));
    }

    @Test
    public void networkCheck() {
        assertFalse(TrackingUtils.hasNetwork(null));
        shadowOf(app).denyPermissions(Manifest.permission.INTERNET);
        assertFalse(TrackingUtils.hasNetwork(app));
        grant(Manifest.permission.INTERNET);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        assertTrue(TrackingUtils.hasNetwork(app));
        grant(Manifest.permission.ACCESS_NETWORK_STATE);
        assertTrue(TrackingUtils.hasNetwork(app));
        // With no active network the check fails even though both permissions are held.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(TrackingUtils.hasNetwork(app));
    }
}
