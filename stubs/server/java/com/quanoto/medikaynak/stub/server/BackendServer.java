// Stand-in for the app's backend, which can't be had: a small working server for the API under /api/v2 (net/Endpoint.kt).
package com.quanoto.medikaynak.stub.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.MockWebServer;

/**
 * OkHttp's MockWebServer with a dispatcher that computes each answer from the request and an
 * in-memory store seeded from backend-seed.json. Each instance has its own store, so a test that
 * starts a new server starts from the seed again.
 *
 * <pre>
 *   BackendServer server = new BackendServer();
 *   server.start(0);                 // any free port; server.url() gives "http://127.0.0.1:port/"
 *   ...
 *   server.lastOtpCode("can.yilmaz@example.com");
 *   server.shutdown();
 * </pre>
 */
public final class BackendServer {

    public static final int DEFAULT_PORT = 8089;

    private final Store store;
    private final BackendDispatcher dispatcher;
    private final MockWebServer server = new MockWebServer();

    /** A server seeded from the backend-seed.json resource. */
    public BackendServer() {
        this(BackendServer.class.getResourceAsStream(Store.SEED_RESOURCE));
    }

    /** A server seeded from another data file of the same shape. */
    public BackendServer(InputStream seed) {
        try {
            store = new Store(seed);
        } catch (IOException e) {
            throw new UncheckedIOException("the seed data could not be read", e);
        }
        dispatcher = new BackendDispatcher(store);
        server.setDispatcher(dispatcher);
    }

    /** Starts on 127.0.0.1 at the given port; 0 picks a free one. */
    public void start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        dispatcher.setBaseUrl(url());
    }

    /** The base address with a trailing slash, e.g. "http://127.0.0.1:8089/". */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public int port() {
        return server.getPort();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** A fresh sign-in token for a seeded user, as POST /signIn would issue it; for tests that start signed in. */
    public String tokenFor(String email) {
        synchronized (store) {
            return store.issueToken(store.userByEmail(email));
        }
    }

    /** The one-time code last issued for an e-mail address (or a phone number), or null. */
    public String lastOtpCode(String emailOrPhone) {
        synchronized (store) {
            return store.lastOtp(emailOrPhone);
        }
    }

    /** Requests stored by the form endpoints: kind is "literature", "articleLiterature", "medical" or "liveSupport". */
    public List<Map<String, Object>> submissions(String kind) {
        synchronized (store) {
            return store.submissions(kind);
        }
    }

    /** Push tokens received through POST /registerToken and the X-App-Token header of GET /config. */
    public List<String> pushTokens() {
        synchronized (store) {
            return store.pushTokens();
        }
    }

    /** How many requests reached the server so far. */
    public int requestCount() {
        return server.getRequestCount();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer backend = new BackendServer();
        backend.start(port);
        System.out.println("Stand-in backend listening on " + backend.url() + "api/v2/");
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                backend.shutdown();
            } catch (IOException ignored) {
                // Exiting anyway.
            }
            stopped.countDown();
        }));
        stopped.await();
    }
}
