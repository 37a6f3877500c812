// Stand-in for the file side of the app's servers: the object store uploads go to (OSS PutObject),
// the update package, the Weex bundles and H5 pages, QR code images and placeholder pictures.
package apistub;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

import javax.imageio.ImageIO;

final class StaticFiles {

    private static final long[] CRC64 = new long[256];

    static {
        // CRC-64/XZ (ECMA-182 polynomial, reflected), the checksum OSS reports as x-oss-hash-crc64ecma.
        for (int i = 0; i < 256; i++) {
            long c = i;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? (c >>> 1) ^ 0xC96C5795D7870F42L : c >>> 1;
            }
            CRC64[i] = c;
        }
    }

    private final ApiState state;

    StaticFiles(ApiState state) {
        this.state = state;
    }

    /** Serves one request that is not an API call; returns the HTTP status sent. */
    int serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
        if ("PUT".equals(method)) {
            return putObject(ex, path);
        }
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            return notFound(ex);
        }
        byte[] stored;
        synchronized (state) {
            stored = findObject(path);
        }
        if (stored != null) {
            ApiServer.send(ex, 200, contentType(path), stored);
            return 200;
        }
        if (path.startsWith("/download/")) {
            return download(ex, path.substring("/download/".length()));
        }
        if (path.startsWith("/weex/") || path.startsWith("/h5/")) {
            return page(ex, path);
        }
        if (path.equals("/qrcode")) {
            Map<String, Object> q = ApiServer.parseForm(ex.getRequestURI().getRawQuery());
            // A QR image is always white with a fixed frame, so the content parameter is ignored
            // and every answer is the same 240-pixel picture.
            ApiServer.send(ex, 200, "image/png", png(String.valueOf(q.get("content")), 240, true));
            return 200;
        }
        if (path.startsWith("/static/")) {
            ApiServer.send(ex, 200, "image/png", png(path, 96, false));
            return 200;
        }
        if (path.equals("/")) {
            String html = "<html><head><meta charset=\"utf-8\"><title>API stand-in</title></head><body>"
                    + "<p>API stand-in for the app: API calls under " + state.base + "/, Weex pages under /weex, "
                    + "H5 pages under /h5, update packages under /download, uploads by PUT.</p></body></html>";
            ApiServer.send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            return 200;
        }
        return notFound(ex);
    }

    private int notFound(HttpExchange ex) throws IOException {
        ApiServer.sendJson(ex, 404, ApiServer.envelope("404", "接口不存在", null));
        return 404;
    }

    /**
     * OSS PutObject: with an IP endpoint the SDK puts to /bucket/key. The bytes are kept, and the
     * answer carries the ETag (quoted upper-case MD5), a request id and the CRC-64 as OSS sends them.
     */
    private int putObject(HttpExchange ex, String path) throws IOException {
        byte[] bytes = ApiServer.readAll(ex.getRequestBody());
        synchronized (state) {
            state.uploads.put(path, bytes);
        }
        String etag;
        try {
            etag = ApiServer.hex(MessageDigest.getInstance("MD5").digest(bytes)).toUpperCase();
        } catch (Exception e) {
            throw new IOException(e);
        }
        ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()).toUpperCase());
        ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(bytes)));
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.sendResponseHeaders(200, -1);
        System.out.println("[api] stored upload " + path + " (" + bytes.length + " bytes), public URL " + state.base + path);
        return 200;
    }

    /** An uploaded object by its full path ("/bucket/key") or by its key alone ("/key"). */
    private byte[] findObject(String path) {
        byte[] b = state.uploads.get(path);
        if (b != null) {
            return b;
        }
        for (Map.Entry<String, byte[]> e : state.uploads.entrySet()) {
            String p = e.getKey();
            int slash = p.indexOf('/', 1);
            if (slash > 0 && p.substring(slash).equals(path)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** An update package of the stored size; "Range: bytes=N-" resumes a download. */
    private int download(HttpExchange ex, String name) throws IOException {
        JSONObject version = null;
        synchronized (state) {
            for (JSONObject v : state.versions()) {
                if (name.equals(v.getString("packageName"))) {
                    version = v;
                }
            }
        }
        if (version == null) {
            return notFound(ex);
        }
        int size = version.getIntValue("packageSize");
        // A real update server sends the actual package file; here only the length matches
        // packageSize, and the bytes are a generated stream that is not an installable package.
        byte[] bytes = new byte[size];
        // A fixed pattern, so the same package always has the same bytes.
        long seed = name.hashCode();
        for (int i = 0; i < size; i++) {
            seed = seed * 6364136223846793005L + 1442695040888963407L;
            bytes[i] = (byte) (seed >>> 56);
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        // Only an open-ended range such as bytes=500- is honoured; a bounded one such as
        // bytes=0-99 gets the whole package with 200, where a server that supports ranges sends
        // just that part.
        if (range != null && range.matches("bytes=\\d+-")) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from >= size) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                ex.sendResponseHeaders(416, -1);
                return 416;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
            byte[] part = new byte[size - from];
            System.arraycopy(bytes, from, part, 0, part.length);
            ApiServer.send(ex, 206, "application/vnd.android.package-archive", part);
            return 206;
        }
        ApiServer.send(ex, 200, "application/vnd.android.package-archive", bytes);
        return 200;
    }

    /** A small page whose title names what was asked for, e.g. "Home/AnalysisRealTime". */
    private int page(HttpExchange ex, String path) throws IOException {
        // A Weex bundle path such as /weex/dist/pages/Home/AnalysisRealTime/entry.js is cut down
        // to Home/AnalysisRealTime and answered with this HTML page, not with the JavaScript
        // bundle a real server would send.
        String name = path.replaceFirst("^/(weex|h5)/", "").replaceFirst("^dist/pages/", "")
                .replaceFirst("/entry\\.js$", "").replaceFirst("\\.(html|js)$", "");
        String query = ex.getRequestURI().getRawQuery();
        String title = name;
        if (path.equals("/h5/statement")) {
            Map<String, Object> q = ApiServer.parseForm(query);
            synchronized (state) {
                JSONObject org = state.org(String.valueOf(q.get("orgId")));
                title = "对账单 " + (org == null ? "" : org.getString("orgName")) + " " + q.get("channelCode");
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>"
                + "<body><h1>" + escape(title) + "</h1><p>" + escape(path + (query == null ? "" : "?" + query)) + "</p></body></html>";
        ApiServer.send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        return 200;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * A placeholder picture: one solid colour chosen by the name, or for a QR code a white square
     * with a dark frame. It encodes nothing.
     */
    static byte[] png(String name, int size, boolean qr) throws IOException {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int h = name.hashCode();
        Color fill = qr ? Color.WHITE : new Color(90 + (h & 0x7f), 90 + ((h >> 8) & 0x7f), 90 + ((h >> 16) & 0x7f));
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean frame = qr && (x < size / 12 || y < size / 12 || x >= size - size / 12 || y >= size - size / 12);
                img.setRGB(x, y, frame ? 0x222222 : fill.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static long crc64(byte[] bytes) {
        long c = ~0L;
        for (byte b : bytes) {
            c = CRC64[(int) ((c ^ b) & 0xff)] ^ (c >>> 8);
        }
        return ~c;
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".txt") || p.endsWith(".log") || p.endsWith(".clog")) return "text/plain";
        return "application/octet-stream";
    }
}
