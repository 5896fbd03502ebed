/*
 * Checks the two ways the install referrer reaches the tracking servers: the store's
 * INSTALL_REFERRER broadcast, and the store's referrer service, which is queried when
 * FlashLightActivity starts. A loopback HTTP server answers every request with 200 and queues each
 * one as its Host header plus URI. The tests poll that queue with timeouts, so a missing report
 * gives null rather than a hang. storeAnswers runs before the launch because it installs the fake
 * store and its service.
 */
package com.b.tracking;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.selravio.flashlight.AppTestBase;
import app.selravio.flashlight.ui.activity.FlashLightActivity;

import com.sun.net.httpserver.HttpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hosts file and the recall-URL setting point every report at this loopback server.
 */
public class ReferrerTrackerTest extends AppTestBase {
    private static final String STORE = "com.android.vending";
    private HttpServer server;
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();

    @Before
    public void startServer() throws Exception {
        // Fixed port 80: the asserted hosts, such as tracker.example, carry no port, so the
        // reports go to the default HTTP port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI());
            // A length of -1 means a response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // hasNetwork needs INTERNET, as TrackingUtilsTest shows, so it is granted before each
        // test.
        grant(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String nextRequest() throws InterruptedException {
        // Null after five seconds marks a report that never came.
        return requests.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void installBroadcastReportsReferrer() throws Exception {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=shop"));
        idle(100);
        String request = nextRequest();
        assertTrue(request, request.startsWith("tracker.example/dzzb?"));
        // The referrer is sent URL-encoded in one parameter, with utm_source=shop becoming
        // utm_source%3Dshop, together with type=190.
        assertTrue(request, request.contains("referrer=utm_source%3Dshop&") && request.contains("type=190&"));

        // A broadcast with no referrer extra gives no report; the shorter 500 ms poll keeps this
        // negative check quick.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER"));
        idle(100);
        assertNull(requests.poll(500, TimeUnit.MILLISECONDS));
    }

    /** The store's install referrer service, as the Install Referrer library binds it. */
    private void storeAnswers(String referrer, long clickTime, long installTime) {
        PackageInfo store = new PackageInfo();
        store.packageName = STORE;
        store.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName(STORE, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        final Bundle answer = new Bundle();
        answer.putString("install_referrer", referrer);
        // Both times are in seconds and are expected back unchanged as ctime and itime.
        answer.putLong("referrer_click_timestamp_seconds", clickTime);
        answer.putLong("install_begin_timestamp_seconds", installTime);
        // Binding by this action and component yields the stub, whose a(Bundle) returns the same
        // Bundle for every request.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service), service,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle a(Bundle request) {
                        return answer;
                    }
                });
    }

    @Test
    public void mainScreenReportsStoreReferrer() throws Exception {
        // One pair, one bare word and a value holding a second '=': the recall report should keep
        // utm_source=shop and c=x and drop bare, while the raw report carries the whole string
        // encoded.
        storeAnswers("utm_source=shop&bare&c=x=y", 100, 200);
        launch(FlashLightActivity.class, new Intent());
        idle(100);
        String recall = nextRequest();
        String raw = nextRequest();
        // The two reports may arrive in either order, so they are swapped when the first one is
        // the /dzzb one.
        if (recall.contains("/dzzb")) {
            String swap = recall;
            recall = raw;
            raw = swap;
        }
        assertTrue(recall, recall.startsWith("127.0.0.1/recall.do?"));
        assertTrue(recall, recall.contains("utm_source=shop&") && recall.contains("c=x&")
                && recall.contains("ctime=100&") && recall.contains("itime=200&"));
        assertFalse(recall, recall.contains("bare"));
        assertTrue(raw, raw.startsWith("app.flashlight.example/dzzb?"));
        assertTrue(raw, raw.contains("referrer=utm_source%3Dshop%26bare%26c%3Dx%3Dy&") && raw.contains("ctime=100&"));
    }

    @Test
    public void clickAfterInstallSendsOnlyRawReferrer() throws Exception {
        // With the click at 300, after the install at 200, no recall report is expected, only the
        // raw one.
        storeAnswers("utm_source=shop", 300, 200);
        launch(FlashLightActivity.class, new Intent());
        idle(100);
        assertTrue(nextRequest().startsWith("app.flashlight.example/dzzb?"));
        assertNull(requests.poll(500, TimeUnit.MILLISECONDS));
    }
}
