// Stand-in for the app's content API server: a JDK HttpServer on 127.0.0.1 (ephemeral port) that
// serves the slider, category, sub-category, status, image and app lists in the JSON shapes the
// app parses, filtered by the posted "id" and paged by the posted "page", from the data files in
// stubs/data, plus the image files those lists name.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The content API on loopback. start() runs it once per JVM and points the app's setting
 * (system property attitudestatus.api.base) at it; that property must be set before
 * config.AppConstants is first loaded.
 *
 * Endpoints (GET or POST form): slider, category, subcategory (id = category id), status
 * (page, PAGE_SIZE a page from 0), cat_status (id = sub-category id), images (page), apps; files
 * under images/, icons/, slider/ and apps/. The data directory is stubs/data, or the system
 * property contentserver.data.
 */
public final class ContentServer {
    public static final String BASE_PROPERTY = "attitudestatus.api.base";
    public static final String DATA_PROPERTY = "contentserver.data";
    public static final int PAGE_SIZE = 10;

    // Set once the server runs; a system property, so it holds across class loaders of one JVM.
    private static final String URL_PROPERTY = "contentserver.url";
    private static final Pattern FILE_PATH = Pattern.compile("/(images|icons|slider|apps)/([A-Za-z0-9_-][A-Za-z0-9._-]*)");

    private final Path data;

    private ContentServer(Path data) {
        this.data = data;
    }

    /** Starts the server unless this JVM already runs it; returns its base URL (ends in "/"). */
    public static synchronized String start() {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null) {
            Path data = Paths.get(System.getProperty(DATA_PROPERTY, "stubs/data")).toAbsolutePath();
            if (!Files.isDirectory(data)) {
                throw new IllegalStateException("No content data directory at " + data);
            }
            ContentServer content = new ContentServer(data);
            HttpServer server;
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", content::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "content-server");
                t.setDaemon(true);
                return t;
            }));
            // The server's dispatcher thread takes the daemon flag of the thread that starts it,
            // so a running server never keeps the JVM alive.
            Thread starter = new Thread(server::start, "content-server-start");
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            System.setProperty(URL_PROPERTY, url);
        }
        System.setProperty(BASE_PROPERTY, url);
        return url;
    }

    /** Runs the server until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = readForm(exchange);
            switch (path) {
                case "/slider":
                    sendJson(exchange, "slider", list("slider.json"));
                    break;
                case "/category":
                    sendJson(exchange, "category", list("categories.json"));
                    break;
                case "/subcategory":
                    sendJson(exchange, "subcategory", filter(list("subcategories.json"), "categoryID", form.get("id")));
                    break;
                case "/status":
                    sendJson(exchange, "status", page(list("statuses.json"), form.get("page")));
                    break;
                case "/cat_status":
                    sendJson(exchange, "status", filter(list("statuses.json"), "subCatID", form.get("id")));
                    break;
                case "/images":
                    sendJson(exchange, "images", page(list("images.json"), form.get("page")));
                    break;
                case "/apps":
                    sendJson(exchange, "apps", list("apps.json"));
                    break;
                default:
                    sendFile(exchange, path);
            }
        } catch (NumberFormatException e) {
            send(exchange, 400, "text/plain; charset=utf-8", "Bad page number".getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 500, "text/plain; charset=utf-8", ("Bad data file: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Form fields of the query string and, for a POST, of the URL-encoded body. */
    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), form);
        try (InputStream in = exchange.getRequestBody()) {
            parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), form);
        }
        return form;
    }

    private static void parseForm(String encoded, Map<String, String> form) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private JSONArray list(String file) throws IOException, JSONException {
        return new JSONArray(new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8));
    }

    /** Entries whose field equals value; none when value is missing. */
    private static JSONArray filter(JSONArray entries, String field, String value) throws JSONException {
        JSONArray matches = new JSONArray();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            if (entry.optString(field).equals(value)) {
                matches.put(entry);
            }
        }
        return matches;
    }

    /** Page number page (from 0, page 0 when missing) of PAGE_SIZE entries; empty past the end. */
    private static JSONArray page(JSONArray entries, String page) throws JSONException {
        int number = page == null ? 0 : Integer.parseInt(page.trim());
        JSONArray slice = new JSONArray();
        long first = (long) number * PAGE_SIZE;
        for (long i = Math.max(first, 0); number >= 0 && i < Math.min(entries.length(), first + PAGE_SIZE); i++) {
            slice.put(entries.getJSONObject((int) i));
        }
        return slice;
    }

    private static void sendJson(HttpExchange exchange, String key, JSONArray entries) throws IOException, JSONException {
        String body = new JSONObject().put(key, entries).toString();
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private void sendFile(HttpExchange exchange, String path) throws IOException {
        Matcher m = FILE_PATH.matcher(path);
        Path file = m.matches() ? data.resolve(m.group(1)).resolve(m.group(2)) : null;
        if (file == null || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
