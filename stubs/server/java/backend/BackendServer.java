/*
 * Stand-in for the app's own backend (the server behind retrofit/ApiStores), which can't be had.
 * Written from the app's requests and the fields its beans read. It listens on
 * 127.0.0.1 (port: system property zhenhaowan.server.port, default 18080), checks each request's
 * sign with the app's algorithm (util/SignUtils, key zhenhaowan.api.signKey), keeps its state in
 * memory, reads its catalogue from backend/catalogue.json and serves the images and APK files its
 * answers point at. Start: main(), or BackendServer.start(port) / stop() from tests.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/** The HTTP side: routing of POSTed API calls to {@link Backend}, the signed envelope, files. */
public final class BackendServer {
    static final Logger LOG = Logger.getLogger("backend");

    /** Code answered when a request's sign does not verify. */
    public static final int CODE_BAD_SIGN = 406;

    private static BackendServer current;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Backend backend;
    private final int port;

    private BackendServer(int port) throws IOException {
        this.backend = new Backend(port);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        this.port = http.getAddress().getPort();
        backend.setPort(this.port);
        this.executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true); // an in-process server never keeps a test JVM alive
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** The port setting shared with the app's Constants.API_BASE_URL default. */
    public static int configuredPort() {
        return Integer.parseInt(System.getProperty("zhenhaowan.server.port", "18080"));
    }

    /** Starts a server on the configured port. */
    public static BackendServer start() {
        return start(configuredPort());
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) and returns it. */
    public static synchronized BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            current = server;
            LOG.info("backend stand-in listening on http://127.0.0.1:" + server.port + "/");
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    /** The server started last (null when none runs). */
    public static synchronized BackendServer current() {
        return current;
    }

    /** Stops this server. */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        synchronized (BackendServer.class) {
            if (current == this) {
                current = null;
            }
        }
    }

    public int getPort() {
        return port;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The server's state, for tests that want to look at it. */
    public Backend backend() {
        return backend;
    }

    /** The last code "sent" by SMS to this mobile (null if none). */
    public String lastSmsCode(String mobile) {
        return backend.lastCode(mobile);
    }

    /** The last code sent by SMS to any mobile (null if none). */
    public String lastSmsCode() {
        return backend.lastSms();
    }

    /** The last code "sent" by e-mail to this address (null if none). */
    public String lastEmailCode(String mail) {
        return backend.lastCode(mail);
    }

    /** The last code sent by e-mail to any address (null if none). */
    public String lastEmailCode() {
        return backend.lastEmail();
    }

    /** The last appeal cipher (secret) "sent" to an appealing user (null if none). */
    public String lastAppealSecret() {
        return backend.lastAppealSecret();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = host == null || host.isEmpty() ? baseUrl() : "http://" + host + "/";
            if ("GET".equals(exchange.getRequestMethod()) || "HEAD".equals(exchange.getRequestMethod())) {
                Files.Content content = Files.serve(backend, path);
                if (content == null) {
                    send(exchange, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("/apk/")) {
                    sendPackage(exchange, content);
                } else {
                    send(exchange, 200, content.type, content.bytes);
                }
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain; charset=UTF-8", new byte[0]);
                return;
            }
            String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            LOG.info("POST " + path + " " + text);
            Backend.Reply reply;
            JSONObject body = null;
            try {
                Object parsed = JSON.parse(text);
                if (parsed instanceof JSONObject) {
                    body = (JSONObject) parsed;
                }
            } catch (RuntimeException e) {
                body = null;
            }
            if (body == null) {
                reply = Backend.Reply.error(400, "请求格式错误");
            } else if (!Sign.verify(body)) {
                reply = Backend.Reply.error(CODE_BAD_SIGN, "签名错误");
            } else {
                reply = backend.call(path, body, base);
            }
            String answer = envelope(reply);
            LOG.fine("  -> " + answer);
            send(exchange, 200, "application/json; charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            LOG.log(java.util.logging.Level.WARNING, "backend failure", e);
            send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** {code,msg,data,...,sign}; sign covers the parsed text without "sign" (as the app checks it). */
    static String envelope(Backend.Reply reply) {
        JSONObject out = new JSONObject(true);
        out.put("code", reply.code);
        out.put("msg", reply.msg);
        if (reply.data != null) {
            out.put("data", reply.data);
        }
        if (reply.extra != null) {
            out.putAll(reply.extra);
        }
        String unsigned = JSON.toJSONString(out);
        out.put("sign", Sign.sign(unsigned));
        return JSON.toJSONString(out);
    }

    private volatile java.util.concurrent.CountDownLatch apkGate;

    /**
     * From now on, package downloads send their first half and then stall (as a slow network
     * would) until {@link #releaseApkDownloads()}.
     */
    public void holdApkDownloads() {
        apkFailure = 0;
        apkGate = new java.util.concurrent.CountDownLatch(1);
    }

    private volatile int apkFailure;

    /** From now on, package downloads are answered with this HTTP status (a broken package host). */
    public void failApkDownloads(int httpStatus) {
        apkFailure = httpStatus;
    }

    public void releaseApkDownloads() {
        apkFailure = 0;
        java.util.concurrent.CountDownLatch gate = apkGate;
        apkGate = null;
        if (gate != null) {
            gate.countDown();
        }
    }

    /** A package, resumable from an offset ("Range: bytes=N-", as download managers resume). */
    private void sendPackage(HttpExchange exchange, Files.Content content) throws IOException {
        if (apkFailure > 0) {
            send(exchange, apkFailure, "text/plain; charset=UTF-8", "unavailable".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = content.bytes;
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = bytes.length - 1;
        boolean partial = range != null && range.matches("bytes=\\d+-\\d*");
        if (partial) {
            from = Math.min(bytes.length, Integer.parseInt(range.substring(6, range.indexOf('-'))));
            String end = range.substring(range.indexOf('-') + 1);
            if (!end.isEmpty()) {
                to = Math.min(to, Integer.parseInt(end));
            }
        }
        exchange.getResponseHeaders().set("Content-Type", content.type);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)) + "\"");
        if (partial) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(partial ? 206 : 200, head ? -1 : to + 1 - from);
        if (head) {
            return;
        }
        if (to < bytes.length - 1) {
            // a probe for the length (FileDownloader asks for "bytes=0-0" first)
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes, from, to + 1 - from);
            }
            return;
        }
        try (OutputStream os = exchange.getResponseBody()) {
            java.util.concurrent.CountDownLatch gate = apkGate;
            int half = gate == null ? bytes.length : Math.max(from, bytes.length / 2);
            os.write(bytes, from, half - from);
            os.flush();
            if (gate != null) {
                try {
                    gate.await(30, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            os.write(bytes, half, bytes.length - half);
        } catch (IOException e) {
            // the client went away (a paused download)
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : (bytes.length == 0 ? -1 : bytes.length));
        if (!head && bytes.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts the server on the configured port and keeps running until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        BackendServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("backend stand-in listening on " + server.baseUrl() + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }
}
