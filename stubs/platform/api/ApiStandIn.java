// Stands in for the platform API server (https://api.platform.example, reached through HttpDataTask
// when the system property api.base names this server): it answers each path with the JSON its
// caller gave, 404 for any other path, records every request, and holds the private half of the
// RSA key pair whose public half the app ships in MyRsaUtils.
package platform.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiStandIn {

    /** PKCS#8, Base64: the private half of MyRsaUtils.PUBLIC_KEY. */
    private static final String PRIVATE_KEY = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQC7xzfPVmdvAOkQ9c46bfnS5i11zDr+xFHnv3QElbKKMfbj+XdGUnnsVSGbsqqq5u+IS3ppL9MJgPjTS9RVW4ctApzFMVK0Z8vksTUGl+uDSiea0cDoIwSIgLslmoUCBBvcnx1GcqFRUOEmd/V1dx/sHolDTPiVrcTjhrtEwAxroi6nQ4N43rlnCdKi5RjCX6cWogQzf3TEcXVjXuO7wejzBqwoWya1F1id9aPPlOrQ3LeTYCu8oMNCT1QaDNfro26Ec8GqoE5ipObgxatC5D3EzqJImYJ8sGd3gJh0DOdoIQVLhyGXZQbS2SYFI7tUI6uam+48lyFMAt9xQtHtxLS5AgMBAAECggEAAinTw1RPqXUVYLmx22hgQbU44Y8A2f92IYLW6eU1bKESCVynkPxkkhvr+nPjqMezpRQYVn7NNWJfQeq+Fd3eiZH3YoOeNcMuLSKuhZAsz8zEECUdAUx2Yg7SBfQJCfXB29GYebL0SvAxDxHZ1qiqVtY5bVIe2UI3TvDCyd8iW+YTuoGcdvyEuIK0b8hKxKGRWNqTJoeAXMexE+fe16OgY1ehZXpAWMXajnnvIAwFRIR3S2sf6i04/CXvXscU/Op33bdzsu9/WIgdgk4lOxzhY6WTVvkA7PgAgs6TihS0lyxrZxz9OLqN5SQCVjYgngzD4mK8J60NVKG9fCkuYQLZIQKBgQDrtfyTyNOpHGSrbFCuuQrY2udhn3Uhlbzmfhj8B39WmASRKPzienBqXPl7Yq+EWs0Q508BIuBMExmVQnbWOsdjsb9FgZau1PMCFH3jj6w8J69Nhq+HuoZ6E2P2j0gz+9kpik/nIFNoaTQFKkkNWnmh7dgrHv8FMZtlsIBf38ev6QKBgQDL8QJj3TXdx7qmYN3V3RKyuqDQnrPrteZ2uOABD9THJ/3nsk2GsRULVY00Aqf1mGmY2BppRgtoodGz0ZWCetjCdTkDt4ZVEjnW0ndwNJAKQBT6SFDZFUoghE8Z7pXr7s/KsHyAY2DQGiuRyR34qKdutiqzdvcpCxsh+POg1EosUQKBgQCQjDPudRPH+0+JCI2Z+IQ8ZFHMvjrYc7k6KE4uEHL4qZTzaA1c3fUeZRHhpq04H27uVMtQSRD/1h60N+QkkDtCWfiQKV48rP6xYdupt6vJ4BRTGKuAMtTQ/B8rTsbaijGsldNWS66asxlhqYLPG5LHyNHt7744cyl2/PxczyDoMQKBgGi6uIZ+F+ZvZeuA/QqRf8Om0WSwyyZ1gAdhwy7oaVVotRvh1awgjfUHFv8pigU2Iqwp9c4v+TXfO6hDLasW2O9rcT72ZRaUyH0IEeveIkYRSHSK5HHGXA28xD5F5lmFhtHItfbckd/sQImaJTkHqwvQorcMlbpPCLz2cm4Z9okxAoGBALvPmk2YUs6+ksa62g0dyf6FnwYtx7ELFXm0RkODzCwNH26CIadOFAin4JYUQm6rSkgmCUz4G67g5Rn4sPpaViSP01GwjGLiTQTSDf8iz2bu5f5EjQxa7cjdzvbIkxThXsQgqLMq9Q+YLHy7WjYMnBtG1Iq1s2lY4r3CoKo5d9VU";

    private final HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> seen = new ConcurrentHashMap<>();

    private ApiStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1 at a free port. */
    public static ApiStandIn start() {
        try {
            ApiStandIn api = new ApiStandIn();
            api.server.start();
            return api;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** e.g. http://127.0.0.1:40123, to put in the system property api.base. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** From now on answers path (e.g. "/User/GetSmsCode") with json, status 200. */
    public void answer(String path, String json) {
        answers.put(path, json);
    }

    /** Parameters of each request seen on path, oldest first (repeated keys joined with ","). */
    public List<Map<String, String>> requests(String path) {
        List<Map<String, String>> list = seen.get(path);
        return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(list);
    }

    public void stop() {
        server.stop(0);
    }

    /** Decrypts a MyRsaUtils.encryptByPublic value (RSA/ECB/PKCS1Padding, Base64). */
    public static String decrypt(String base64) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.getDecoder().decode(base64);
            int block = ((RSAPrivateKey) key).getModulus().bitLength() / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += block) {
                out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("not decryptable: " + base64, e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        parseBody(type == null ? "" : type, body, params);
        seen.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>()).add(params);
        String json = answers.get(path);
        byte[] out = (json != null ? json : "no answer for " + path).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                json != null ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(json != null ? 200 : 404, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseBody(String type, byte[] body, Map<String, String> params) {
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            parseMultipart(type, body, params);
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            try {
                JSONObject json = new JSONObject(text.trim());
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String key = it.next();
                    params.put(key, String.valueOf(json.get(key)));
                }
            } catch (JSONException e) {
                params.put("", text);
            }
        } else {
            parseForm(text, params);
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            put(params, key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** Text fields give their value, file fields their file name. */
    private static void parseMultipart(String type, byte[] body, Map<String, String> params) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            if (name != null) {
                put(params, name, fileName != null ? fileName
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static void put(Map<String, String> params, String key, String value) {
        params.merge(key, value, (a, b) -> a + "," + b);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
