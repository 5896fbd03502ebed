/*
 * Checks UrlFetcher.fetchAsync against a local HTTP server. A 200 answer reaches onSuccess as the
 * body's lines without line ends, a 404 reaches onError with an empty message and a 500 with a
 * non-empty one. A refused connection after the server stops also reaches onError.
 */
package com.b.tracking;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class UrlFetcherTest {
    private final BlockingQueue<Object> answers = new LinkedBlockingQueue<>();

    /**
     * Turns the callback into a return value: either callback queues its result, and the
     * five-second wait gives null if neither fires.
     */
    private Object fetch(String url) throws InterruptedException {
        UrlFetcher.fetchAsync(url, new FetchCallback() {
            @Override
            public void onSuccess(ArrayList<String> lines) {
                answers.add(lines);
            }

            @Override
            public void onError(String err) {
                answers.add("error:" + err);
            }
        });
        return answers.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void linesOrErrors() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = "one\ntwo\n".getBytes();
            exchange.sendResponseHeaders(path.equals("/ok") ? 200 : path.equals("/gone") ? 404 : 500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertEquals(java.util.Arrays.asList("one", "two"), fetch(base + "/ok"));
            assertEquals("error:", fetch(base + "/gone"));
            String failed = (String) fetch(base + "/broken");
            // 'error:' has six characters, so a length above 6 means a non-empty message.
            assertTrue(failed, failed.startsWith("error:") && failed.length() > 6);
        } finally {
            server.stop(0);
        }
        Object refused = fetch(base + "/ok");
        assertNotNull(refused);
        assertTrue(refused.toString(), refused.toString().startsWith("error:"));
    }
}
