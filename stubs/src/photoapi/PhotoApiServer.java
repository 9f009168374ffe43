// Stand-in for the photo API behind network.MyApi: serves a folder's images as curated photos on 127.0.0.1.
package photoapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves the image files of one folder, sorted by name, over HTTP on 127.0.0.1. The curated
 * handler pages through them as JSON, and the src links in that JSON point back at the photo
 * handler. The photo handler returns a file by its bare name, so medium and portrait links give
 * the same bytes.
 */
public final class PhotoApiServer {
    private final HttpServer server;
    private final File[] photos;

    private PhotoApiServer(HttpServer server, File folder) {
        this.server = server;
        File[] files = folder.listFiles((dir, name) -> name.matches("(?i).+\\.(png|jpe?g|webp|gif)"));
        photos = files == null ? new File[0] : files;
        Arrays.sort(photos);
    }

    public static PhotoApiServer start(int port, File folder) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        PhotoApiServer api = new PhotoApiServer(http, folder);
        http.createContext("/curated", api::curated);
        http.createContext("/photos/", api::photo);
        http.start();
        return api;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * This handler reads no Authorization header, so requests with any key or none get photos,
     * whereas the Pexels API refuses requests without a valid key.
     */
    private void curated(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(p[0], p.length > 1 ? p[1] : "");
        }
        int perPage, page;
        try {
            perPage = Integer.parseInt(q.getOrDefault("per_page", "15"));
            page = Integer.parseInt(q.getOrDefault("page", "0"));
        } catch (NumberFormatException e) {
            send(ex, 400, "text/plain", "bad per_page or page".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder json = new StringBuilder("{\"total_results\":").append(photos.length).append(",\"photos\":[");
        long from = Math.max(0L, (long) page * perPage), to = Math.min(photos.length, from + Math.max(0, perPage));
        for (long i = from; i < to; i++) {
            String name = photos[(int) i].getName(), stem = esc(name.replaceFirst("\\.[^.]+$", ""));
            String file = esc(java.net.URLEncoder.encode(name, "UTF-8").replace("+", "%20"));
            if (i > from) json.append(',');
            json.append("{\"id\":").append(i + 1).append(",\"photographer\":\"").append(stem)
                .append("\",\"photographer_url\":\"").append(url()).append("photographers/").append(i + 1)
                .append("\",\"src\":{\"medium\":\"").append(url()).append("photos/medium/").append(file)
                .append("\",\"portrait\":\"").append(url()).append("photos/portrait/").append(file).append("\"}}");
        }
        send(ex, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    private void photo(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        for (File f : photos) if (f.getName().equals(name)) {
            send(ex, 200, name.matches("(?i).+\\.jpe?g") ? "image/jpeg" : "image/" + name.substring(name.lastIndexOf('.') + 1).toLowerCase(), Files.readAllBytes(f.toPath()));
            return;
        }
        send(ex, 404, "text/plain", "no such photo".getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    public static void main(String[] args) throws IOException {
        PhotoApiServer api = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("photo API on " + api.url() + " serving " + api.photos.length + " photos");
    }
}
