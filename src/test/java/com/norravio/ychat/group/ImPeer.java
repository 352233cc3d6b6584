/*
 * Connects to the IM server at the host given by the ychat.host system property, port 8011. A
 * daemon thread reads the socket and adds every parsed frame to a thread-safe list. The
 * constructor binds and blocks until a back frame arrives, so a constructed peer is ready to send
 * and receive. Frames are JSON objects with TcpCont and SvcCont parts, ended by ##@@. Waits scan
 * the whole list, so a frame that arrived earlier still matches a later wait. close ends the
 * socket and with it the reader.
 */
package com.norravio.ychat.group;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norravio.ychat.StandIns;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/** Another member's client on a plain socket to the IM stand-in: binds, sends group messages, keeps what it gets. */
final class ImPeer implements AutoCloseable {
    final String userCode;
    final String name;
    /**
     * Written by the reader thread and scanned by test threads; CopyOnWriteArrayList lets waitFor
     * iterate while frames are appended.
     */
    final List<JSONObject> frames = new CopyOnWriteArrayList<>();
    private final Socket socket;
    /**
     * Appended to each TransactionID so two frames built within the same nanoTime still differ.
     */
    private int seq;

    ImPeer(String userCode, String name) throws Exception {
        this.userCode = userCode;
        this.name = name;
        StandIns.start();
        socket = new Socket(System.getProperty("ychat.host"), 8011);
        // The reader is started before the bind is sent, so the reply is collected as soon as it
        // comes; as a daemon it won't keep the JVM alive.
        Thread reader = new Thread(this::read, "peer-" + userCode);
        reader.setDaemon(true);
        reader.start();
        JSONObject tcp = tcp("bind", "Server", "");
        // The bind frame's SvcCont.message is an object with channelId peer, matching the
        // ChannelId in every TcpCont.
        send(frame(tcp, JSON.parseObject("{\"channelId\":\"peer\"}"), null));
        waitFor("bind back", f -> "back".equals(f.getJSONObject("TcpCont").getString("ServiceType")));
    }

    /** Sends a group message of the type (text: plain text, wrapped as the app does; image: url; file: ChatFileBean json). */
    String sendToGroup(JSONObject group, String type, String data) throws Exception {
        // Text is wrapped in an object with empty expression and keyMan arrays; JSON.toJSONString
        // quotes and escapes it, so a"b becomes "a\"b". Other types send data unchanged.
        String content = "text".equals(type)
                ? "{\"expression\":[],\"keyMan\":[],\"text\":" + JSON.toJSONString(data) + "}" : data;
        // The group code is both MsgReceiver and GroupCode.
        JSONObject tcp = tcp("message", group.getString("groupCode"), group.getString("groupCode"));
        tcp.put("TargetType", "group");
        JSONObject message = new JSONObject();
        message.put("messageType", type);
        message.put("data", content);
        JSONObject sender = new JSONObject();
        sender.put("userCode", userCode);
        sender.put("name", name);
        sender.put("logo", "");
        JSONObject receiver = new JSONObject();
        receiver.put("userCode", group.getString("groupCode"));
        receiver.put("name", group.getString("groupName"));
        receiver.put("logo", "");
        JSONObject svc = new JSONObject();
        svc.put("message", message);
        svc.put("sender", sender);
        svc.put("receiver", receiver);
        svc.put("groupInfo", group);
        send(frame(tcp, null, svc));
        String id = tcp.getString("TransactionID");
        // Returns only after a frame with the same TransactionID comes back; otherwise waitFor
        // throws after ten seconds.
        waitFor("OK", f -> id.equals(f.getJSONObject("TcpCont").getString("TransactionID")));
        return id;
    }

    /** The first group message frame of that messageType received, waiting up to ten seconds. */
    JSONObject message(String messageType) throws InterruptedException {
        return waitFor(messageType, f -> "message".equals(f.getJSONObject("TcpCont").getString("ServiceType"))
                && messageType.equals(f.getJSONObject("SvcCont").getJSONObject("message").getString("messageType")));
    }

    /**
     * Polls the collected frames every 20 ms for up to ten seconds and returns the first match in
     * arrival order. Frames are never removed, so repeated calls can return the same frame. On
     * timeout the error lists every frame received.
     */
    JSONObject waitFor(String what, Predicate<JSONObject> test) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            for (JSONObject f : frames) if (test.test(f)) return f;
            Thread.sleep(20);
        }
        throw new AssertionError(userCode + " got no " + what + " in " + frames);
    }

    private JSONObject tcp(String type, String receiver, String groupCode) {
        JSONObject tcp = new JSONObject();
        tcp.put("ServiceType", type);
        // The ID joins peer, the user code, nanoTime and the sequence number, e.g. peerU1002
        // followed by digits.
        tcp.put("TransactionID", "peer" + userCode + System.nanoTime() + (seq++));
        tcp.put("ChannelId", "peer");
        tcp.put("Sign", "");
        tcp.put("MsgSender", userCode);
        tcp.put("MsgReceiver", receiver);
        tcp.put("GroupCode", groupCode);
        tcp.put("SendTime", System.currentTimeMillis());
        return tcp;
    }

    /**
     * With svc null, SvcCont holds only the given message; otherwise message is ignored and svc is
     * used as is.
     */
    private static JSONObject frame(JSONObject tcp, JSONObject message, JSONObject svc) {
        if (svc == null) {
            svc = new JSONObject();
            svc.put("message", message);
        }
        JSONObject f = new JSONObject();
        f.put("TcpCont", tcp);
        f.put("SvcCont", svc);
        return f;
    }

    /**
     * Synchronized so frames sent from different threads never interleave on the stream; each ends
     * with ##@@ and a newline.
     */
    private synchronized void send(JSONObject frame) throws Exception {
        OutputStream out = socket.getOutputStream();
        out.write((frame.toJSONString() + "##@@\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private void read() {
        byte[] bytes = new byte[8192];
        try (InputStream in = socket.getInputStream()) {
            int n;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            while ((n = in.read(bytes)) > 0) {
                raw.write(bytes, 0, n);
                byte[] all = raw.toByteArray();
                // The marker is searched in an ISO-8859-1 view, which maps each byte to one char,
                // so the index is a byte offset even after UTF-8 text. Only the bytes before the
                // last marker are decoded, so a multi-byte character split across reads is never
                // cut.
                int end = new String(all, StandardCharsets.ISO_8859_1).lastIndexOf("##@@");
                if (end < 0) continue;
                for (String piece : new String(all, 0, end, StandardCharsets.UTF_8).split("##@@")) {
                    // The newline after each marker lands at the start of the next piece, hence
                    // the trim; blank pieces are skipped.
                    if (!piece.trim().isEmpty()) frames.add(JSON.parseObject(piece.trim()));
                }
                raw.reset();
                // Keeps the bytes after the last four-byte marker as the start of the next frame:
                // with 100 bytes and the marker at 90, the last 6 bytes stay.
                raw.write(all, end + 4, all.length - end - 4);
            }
        } catch (Exception e) {
            // closed
        }
    }

    @Override
    public void close() throws Exception {
        // Closing the socket makes the blocked read throw, which ends the reader thread quietly.
        socket.close();
    }
}
