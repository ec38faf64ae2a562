package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's update server (https://version.update-check.example/checkAppVersion), JDK
 * only, on 127.0.0.1 port 443 with the key in update-server.p12. POST /checkAppVersion reads the
 * form fields app_name, app_version and app_channel and answers {"code":1000,"data":{title,
 * description, app_download_url, app_channel_status}}: status "2" when the posted version is older
 * than the newest one the settings hold for that channel, else "1"; a request that lacks a field
 * gets code 1001. It serves the APK at the download URL it gives. Settings (a properties file, by
 * default stubs/update-server/update.properties): version.CHANNEL, title, description, apk (a
 * path).
 */
public class UpdateServer {

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? args[0] : "stubs/update-server/update.properties");
        System.out.println("update server listening on 127.0.0.1:443");
    }

    public static HttpServer start(String settingsFile) throws Exception {
        final Properties settings = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(settingsFile), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        final File apk = new File(settings.getProperty("apk"));
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        try (FileInputStream in = new FileInputStream("stubs/update-server/update-server.p12")) {
            char[] password = "update-server".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
        }
        server.createContext("/checkAppVersion", exchange -> {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String version = form.get("app_version");
            String channel = form.get("app_channel");
            String json;
            if (form.get("app_name") == null || version == null || channel == null) {
                json = "{\"code\":1001,\"msg\":\"app_name, app_version and app_channel are required\"}";
            } else {
                String newest = settings.getProperty("version." + channel);
                String status = newest != null && compareVersions(version, newest) < 0 ? "2" : "1";
                String url = "https://" + exchange.getRequestHeaders().getFirst("Host") + "/" + apk.getName();
                json = "{\"code\":1000,\"data\":{\"title\":" + quote(settings.getProperty("title"))
                        + ",\"description\":" + quote(settings.getProperty("description"))
                        + ",\"app_download_url\":" + quote(url) + ",\"app_channel_status\":\"" + status + "\"}}";
            }
            send(exchange, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/" + apk.getName(),
                exchange -> send(exchange, "application/vnd.android.package-archive", Files.readAllBytes(apk.toPath())));
        server.start();
        return server;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
