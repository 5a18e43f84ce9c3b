// Stand-in for the app's PHP backend, for runs and tests on this machine only.
// Listens on 127.0.0.1:80 (http) and 127.0.0.1:443 (https, key stubs/server/server.p12); the JVM that runs the
// app reaches it through -Djdk.net.hosts.file=stubs/server/hosts and trusts it through
// -Djavax.net.ssl.trustStore=stubs/server/truststore.p12. Routing is by path; every host gets the same answers.
// Data: stubs/server/seed/*.json (-Dbackend.catalogue=<file> serves another catalogue); files: stubs/server/media/
// mirroring the URL paths (404 for what is missing).
// The directory is stubs/server under the working directory, or -Dbackend.home=<dir>.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    /** JVM-wide marker (System properties are shared by every classloader, Robolectric's too). */
    static final String MARK = "backend.started";
    static final char[] PASSWORD = "changeit".toCharArray();

    private static File home;
    private static File media;
    private static List<Map<String, String>> catalogue;
    private static List<Map<String, String>> banners;
    private static List<Map<String, String>> pdfs;
    private static Training training;

    private Backend() {
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** Starts the stand-in once per JVM and returns; later calls, from any classloader, do nothing. */
    public static synchronized void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty(MARK) != null) return;
            System.setProperty(MARK, "true");
        }
        try {
            home = new File(System.getProperty("backend.home", "stubs/server")).getAbsoluteFile();
            media = new File(home, "media");
            catalogue = Json.rows(seed("catalogue.json"));
            banners = Json.rows(seed("banners.json"));
            pdfs = Json.rows(seed("pdfs.json"));
            training = new Training(seed("training.json"));

            InetAddress local = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
            HttpServer http = bind(HttpServer.class, new InetSocketAddress(local, 80));
            HttpsServer https = bind(HttpsServer.class, new InetSocketAddress(local, 443));
            if (https != null) {
                KeyStore keys = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(new File(home, "server.p12"))) {
                    keys.load(in, PASSWORD);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
                kmf.init(keys, PASSWORD);
                SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
                tls.init(kmf.getKeyManagers(), null, null);
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
            }
            for (HttpServer s : new HttpServer[]{http, https}) {
                if (s == null) continue;
                s.createContext("/", Backend::handle);
                s.start();
            }
            if (http != null || https != null) System.out.println("backend: listening on 127.0.0.1, data in " + home);
        } catch (Exception e) {
            System.clearProperty(MARK);
            throw new IllegalStateException("backend: cannot start", e);
        }
    }

    /** A bound server, or null when the port is taken (the stand-in is already running in another JVM). */
    private static <T extends HttpServer> T bind(Class<T> kind, InetSocketAddress at) throws IOException {
        try {
            return kind.cast(kind == HttpsServer.class ? HttpsServer.create(at, 0) : HttpServer.create(at, 0));
        } catch (BindException e) {
            System.out.println("backend: port " + at.getPort() + " not bound (" + e.getMessage() + "), left as it is");
            return null;
        }
    }

    private static Object seed(String name) throws IOException {
        File f = new File(home, "seed/" + name);
        if (!f.isFile()) {
            System.out.println("backend: no " + f + ", starting with none");
            return null;
        }
        return Json.read(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    private static void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            // The body is parsed as a form whatever its Content-Type, and the query string is
            // never read, whereas PHP fills $_POST only from urlencoded or multipart bodies.
            Map<String, String> form = form(new String(readAll(x.getRequestBody()), StandardCharsets.UTF_8));
            String reply;
            synchronized (Backend.class) {
                reply = script(path, form);
            }
            if (reply != null) {
                send(x, 200, "text/html; charset=UTF-8", reply.getBytes(StandardCharsets.UTF_8));
            } else {
                file(x, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "text/plain", new byte[0]);
        } finally {
            x.close();
        }
    }

    /** The reply of a .php path, or null for anything else. */
    private static String script(String path, Map<String, String> form) throws IOException {
        switch (path) {
            case "/.fitness/.database/getMainArray.php": {
                // -Dbackend.catalogue=<file> serves that file instead of seed/catalogue.json, read on each request
                // (a system property is JVM-wide, so a test in any classloader can switch it, e.g. to "[]")
                String other = System.getProperty("backend.catalogue");
                List<Map<String, String>> rows = other == null ? catalogue
                        : Json.rows(Json.read(new String(Files.readAllBytes(new File(other).toPath()), StandardCharsets.UTF_8)));
                return rows.isEmpty() ? "cant Get aka" : Json.write("server_response_aka", rows);
            }
            case "/.fitness/.banners/gs_getbanners.php":
            case "/.sports/.banners/gs_getbanners.php":
                return banners.isEmpty() ? "cant Get banners" : Json.write("server_response_banners", banners);
            case "/.fitness/.media/.pdf/getMainPdf.php":
                return pdfs.isEmpty() ? "cant Get pdfs" : Json.write("server_response_pdfs", pdfs);
            default:
                if (path.startsWith("/.fitness/.LS/") || path.startsWith("/.fitness/.programs/")) {
                    return training.handle(path.substring(path.lastIndexOf('/') + 1), form);
                }
                return null;
        }
    }

    /**
     * A file under media/. Item images (any .png/.jpg under .../.media/.images/) and item videos
     * (.app/.media/.videos/*.mp4) are one generic placeholder each.
     */
    private static void file(HttpExchange x, String path) throws IOException {
        File f;
        if (path.matches("/\\.(app|fitness)/\\.media/\\.images/[^/]+\\.(png|jpg)")) {
            f = new File(media, "generic/item.png");
        } else if (path.matches("/\\.app/\\.media/\\.videos/[^/]+\\.mp4")) {
            f = new File(media, "generic/video.mp4");
        } else {
            f = new File(media, path).getCanonicalFile();
            if (!f.getPath().startsWith(media.getCanonicalPath() + File.separator)) f = media;
        }
        if (!f.isFile()) {
            send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String n = f.getName();
        // Only .png, .pdf and .mp4 get their own type, and any other file, .jpg included, goes out
        // as application/octet-stream, where common web servers send image/jpeg for .jpg.
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".pdf") ? "application/pdf"
                : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(x, 200, type, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        boolean head = x.getRequestMethod().equals("HEAD");
        x.sendResponseHeaders(code, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = x.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A form body as PHP reads it: pairs split on '&' (so the app's "&&" works too), URL-decoded. */
    static Map<String, String> form(String body) throws java.io.UnsupportedEncodingException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
