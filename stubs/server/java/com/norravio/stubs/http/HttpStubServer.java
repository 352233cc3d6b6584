// Stand-in for the HTTP API server that can't be had: a small working server on com.sun.net.httpserver.
// POST /api/<path> answers the app's JSON calls ({code, message, data}; success is 200/"SUCCESS"),
// the upload paths store files in a temp directory, GET /files/<name> serves them back and
// GET /pages/<menuCode> is the page behind a workspace link.
package com.norravio.stubs.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norravio.stubs.im.ImStubServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpStubServer {

    private final int port;
    private final Path seedFile;
    private final ImStubServer im;
    private HttpServer server;
    private ExecutorService executor;
    private StubData data;
    private Path dir;

    /** im may be null: group changes are then not pushed. */
    public HttpStubServer(int port, Path seedFile, ImStubServer im) {
        this.port = port;
        this.seedFile = seedFile;
        this.im = im;
    }

    /**
     * Loads the seed on the first start (a restart keeps the data, as a server does), binds stub.host
     * (127.0.0.1):port and serves on its own threads.
     */
    public void start() throws IOException {
        if (data == null) {
            data = new StubData(JSON.parseObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)), im);
            dir = Files.createTempDirectory("ychat-stub-files");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("stub.host", "127.0.0.1")), port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/files/", this::file);
        server.createContext("/pages/", this::page);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        data.announceGroups();
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    /** The bound port (useful when started on port 0). */
    public int getPort() {
        return server != null ? server.getAddress().getPort() : port;
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        String answer;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String base = base(ex);
            if ("upload/uploadFile".equals(path)) {
                answer = slice(ex.getRequestHeaders().getFirst("Content-Type"), body, base);
            } else {
                JSONObject req;
                try {
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    req = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
                } catch (RuntimeException e) {
                    req = null;
                }
                if (req == null) answer = StubData.refused(500, "请求格式错误");
                else if ("upload/sendFile".equals(path)) answer = sendFile(req, base);
                else if ("upload/merge".equals(path)) answer = merge(req, base);
                else answer = data.answer(path, req, base);
            }
        } catch (StubData.Refusal e) {
            answer = StubData.refused(500, e.getMessage());
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            answer = StubData.refused(500, "服务器错误：" + e);
        }
        send(ex, 200, "application/json;charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    // ---- files

    /** Stores a Base64 file; fileName is an extension ("png") or a name with one ("a.mp4"). */
    private String sendFile(JSONObject req, String base) throws IOException {
        String b64 = StubData.str(req, "base64");
        if (b64.isEmpty()) throw new StubData.Refusal("文件内容为空");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            throw new StubData.Refusal("文件内容不是Base64");
        }
        String name = store(bytes, extension(StubData.str(req, "fileName")));
        return StubData.ok(result("obj", base + "/files/" + name, name));
    }

    /** Stores the "file" part of a multipart upload as one slice. */
    private String slice(String contentType, byte[] body, String base) throws IOException {
        String boundary = null;
        for (String p : contentType == null ? new String[0] : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        byte[] part = boundary == null ? null : filePart(body, boundary);
        if (part == null) throw new StubData.Refusal("未收到文件");
        String name = store(part, "part");
        JSONObject r = new JSONObject(new LinkedHashMap<>());
        r.put("result", "success");
        r.put("fileName", name);
        r.put("url", base + "/files/" + name);
        return StubData.ok(r);
    }

    /** Joins the slices in the order given into one file that keeps the target's extension. */
    private String merge(JSONObject req, String base) throws IOException {
        JSONArray sections = req.getJSONArray("sections");
        if (sections == null || sections.isEmpty()) throw new StubData.Refusal("没有可合并的分片");
        List<Path> parts = new ArrayList<>();
        for (Object s : sections) {
            Path p = stored(String.valueOf(s));
            if (p == null || !p.toString().endsWith(".part")) throw new StubData.Refusal("分片不存在：" + s);
            parts.add(p);
        }
        String target = StubData.str(req, "targetFileName");
        String name = UUID.randomUUID() + dot(extension(target));
        try (OutputStream out = Files.newOutputStream(dir.resolve(name))) {
            for (Path p : parts) Files.copy(p, out);
        }
        for (Path p : parts) Files.deleteIfExists(p);
        return StubData.ok(result("visitUrl", base + "/files/" + name, target.isEmpty() ? name : target));
    }

    private void file(HttpExchange ex) throws IOException {
        Path p = stored(ex.getRequestURI().getPath().substring("/files/".length()));
        if (p == null) {
            send(ex, 404, "text/plain;charset=UTF-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(p.getFileName().toString());
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        ex.sendResponseHeaders(200, Files.size(p));
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(p, out);
        }
    }

    private void page(HttpExchange ex) throws IOException {
        String identity = "", token = "";
        String query = ex.getRequestURI().getRawQuery();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            int eq = kv.indexOf('=');
            if (eq < 0) continue;
            if (kv.startsWith("identity=")) identity = kv.substring(eq + 1);
            if (kv.startsWith("token=")) token = kv.substring(eq + 1);
        }
        String html = data.page(ex.getRequestURI().getPath().substring("/pages/".length()), identity, token);
        if (html == null) send(ex, 404, "text/plain;charset=UTF-8", "页面不存在".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private String store(byte[] bytes, String extension) throws IOException {
        String name = UUID.randomUUID() + dot(extension);
        Files.write(dir.resolve(name), bytes);
        return name;
    }

    /** The stored file of that name, or null: names are ours, so anything else is refused. */
    private Path stored(String name) {
        if (!name.matches("[A-Za-z0-9][A-Za-z0-9._-]*")) return null;
        Path p = dir.resolve(name);
        return Files.isRegularFile(p) ? p : null;
    }

    private static JSONObject result(String urlKey, String url, String fileName) {
        JSONObject r = new JSONObject(new LinkedHashMap<>());
        r.put(urlKey, url);
        r.put("fileName", fileName);
        return r;
    }

    /** "jpg" stays "jpg"; "a/b.mp4" gives "mp4"; only letters and digits are kept. */
    private static String extension(String fileName) {
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "");
        return ext.length() > 10 ? ext.substring(0, 10) : ext;
    }

    private static String dot(String extension) {
        return extension.isEmpty() ? "" : "." + extension;
    }

    /** The body of the part named "file" (or the first part with a filename). */
    static byte[] filePart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            int next = indexOf(body, delimiter, start);
            int head = indexOf(body, headEnd, start);
            if (next < 0 || head < 0) return null;
            if (head < next) {
                String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
                if (headers.contains("name=\"file\"") || headers.contains("filename=")) {
                    // The part ends with the CRLF before the next delimiter.
                    return Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
                }
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** "http://<Host header's host, else 127.0.0.1>:<port>". */
    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        String h = "127.0.0.1";
        if (host != null && !host.isEmpty()) {
            h = host.startsWith("[") ? host.substring(0, host.indexOf(']') + 1) : host.split(":")[0];
        }
        return "http://" + h + ":" + getPort();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
