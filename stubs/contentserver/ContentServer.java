/*
 * Stand-in for the app's own servers (cricket and core config, feeds, push registration, comments,
 * widgets), which can't be reached here. It serves the files under stubs/content/ by request path
 * (GET and POST alike; the query is ignored, but for a {@code url} naming a linked page, see
 * {@link #servedPath}) and answers 404 for any other path. The string resources and the served
 * configs point the app's base URLs at http://localhost:8765/.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public final class ContentServer {

    public static final int PORT = 8765;

    private static HttpServer sServer;

    private ContentServer() {
    }

    /** Starts serving {@code root} on localhost, once per process; later calls return at once. */
    public static synchronized void start(File root) throws IOException {
        if (sServer != null) {
            return;
        }
        final File base = root.getCanonicalFile();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", exchange -> serve(base, exchange));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        sServer = server;
    }

    private static void serve(File base, HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        File file = new File(base, servedPath(exchange.getRequestURI())).getCanonicalFile();
        boolean found = file.isFile() && file.getPath().startsWith(base.getPath() + File.separator);
        byte[] body = found ? Files.readAllBytes(file.toPath()) : "Not found".getBytes();
        exchange.getResponseHeaders().set("Content-Type", found ? contentType(file.getName()) : "text/plain");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The file a request asks for: its path; with a {@code url} query naming a linked page (the
     * inline story API), that page's own file in the folder named by the path, e.g.
     * core/story.json?url=http://localhost:8765/core/stories/102.html asks for core/story/102.json.
     */
    private static String servedPath(URI request) {
        String path = request.getPath();
        for (String param : String.valueOf(request.getRawQuery()).split("&")) {
            if (param.startsWith("url=")) {
                String page = URLDecoder.decode(param.substring(4), StandardCharsets.UTF_8).replaceFirst("[?#].*", "");
                String name = page.substring(page.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", "");
                return path.replaceFirst("\\.[^./]*$", "") + "/" + name + ".json";
            }
        }
        return path;
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".xml") || name.endsWith(".rss")) return "application/xml; charset=utf-8";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    /** Serves stubs/content (or the folder given) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        start(new File(args.length > 0 ? args[0] : "stubs/content"));
        System.out.println("Content stand-in on http://localhost:" + PORT + "/");
    }
}
