// Stand-in for the app's image server (the address ImageKind.buildUrl builds by default), a server
// that can't be had here: serves the files of one folder over HTTP on this machine's loopback
// address, each by its path under the base (x2/H025_image_detail.jpg …), and answers 404 for a
// name the folder lacks. The system property com.VelriBex.IMAGE_BASE_URL points the app at it.
package imageserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ImageServer {
    private final HttpServer server;
    private final Path folder;

    private ImageServer(HttpServer server, Path folder) {
        this.server = server;
        this.folder = folder;
    }

    /** Serves the folder on a free port of the loopback address. */
    public static ImageServer start(File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ImageServer imageServer = new ImageServer(server, folder.toPath().toAbsolutePath().normalize());
        server.createContext("/", imageServer::serve);
        server.start();
        return imageServer;
    }

    /** The base address of the images, the value for com.VelriBex.IMAGE_BASE_URL. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!"GET".equals(exchange.getRequestMethod()) || !file.startsWith(folder) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
    }
}
