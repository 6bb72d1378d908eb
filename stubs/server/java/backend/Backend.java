// Stand-in for the app's server: answers the routes of Port.java on 127.0.0.1 and serves the images it names.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class Backend {
    public static State state;     // what the server now holds
    public static String base;     // http://127.0.0.1:<port> of the running server
    private static HttpServer server;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // starts the server once, on a free port; returns its base URL
    public static String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (server != null) return base;
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", Backend::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    // reloads the seed state (the data file, or the one named by -Dbackend.data)
    public static synchronized void reset() {
        state = State.load(System.getProperty("backend.data", "stubs/server/data.json"));
    }

    // absolute URL of an image path held in the state ("img/…" or "up/…")
    public static String url(String path) {
        return path == null ? null : base + "/" + path;
    }

    public static void main(String[] args) {
        System.out.println("后台替身已启动: " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/img/")) {
            body = png(path);
            type = "image/png";
        } else if (path.startsWith("/up/")) {
            body = state.uploads.get(path.substring(1));
            type = path.endsWith(".png") ? "image/png" : "image/jpeg";
        } else {
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] in = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] file = null;
            if (ct != null && ct.startsWith("multipart/form-data")) file = multipart(in, ct, p);
            else form(new String(in, StandardCharsets.UTF_8), p);
            Object answer = new Routes(p, file).route(path);
            body = answer == null ? null : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    // puts the text parts into p, and a file part's file name under its part name; returns the file's bytes
    private static byte[] multipart(byte[] in, String ct, Map<String, String> p) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
        byte[] file = null;
        for (String part : new String(in, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (name == null) continue;
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) file = bytes;
            p.put(name, fileName != null ? fileName : new String(bytes, StandardCharsets.UTF_8));
        }
        return file;
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // a 32x32 PNG in one colour, picked from the image's name
    private static byte[] png(String name) throws IOException {
        int rgb = 0x303030 + (name.hashCode() & 0x9F9F9F);
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < 32; y++) {
                z.write(0);
                for (int x = 0; x < 32; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 32, 0, 0, 0, 32, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
