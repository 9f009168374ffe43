// Stand-in for the storage bucket's public web address: serves the Amplify storage stand-in's folder
// (public/<key>) over HTTP on 127.0.0.1, so thumbnails and previews load from this machine.
package bucketweb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

public final class BucketWebServer {
    private final HttpServer server;
    private final Path root;

    private BucketWebServer(HttpServer server, File folder) {
        this.server = server;
        root = folder.toPath().toAbsolutePath().normalize();
    }

    public static BucketWebServer start(int port, File folder) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BucketWebServer bucket = new BucketWebServer(http, folder);
        http.createContext("/public/", bucket::object);
        http.start();
        return bucket;
    }

    /** The bucket's public base address; a key appended to it names that object. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/public/";
    }

    public void stop() {
        server.stop(0);
    }

    private void object(HttpExchange ex) throws IOException {
        // getPath() is already URL-decoded, so keys with spaces resolve to their files.
        Path file = root.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(root.resolve("public")) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "no such key".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        String type = name.endsWith(".gif") ? "image/gif" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
