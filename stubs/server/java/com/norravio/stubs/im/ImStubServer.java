// Stand-in for the IM server (TCP, port 8011), which can't be had here. It speaks the frames of
// com.norravio.im.nio: UTF-8 JSON ending in "##@@\n" with keys TcpCont/SvcCont. It answers bind,
// ping and received with a back, stamps and routes message and back frames, and keeps each user's
// frames in memory for delivery on that user's next received.
package com.norravio.stubs.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImStubServer {

    private static final String END = "##@@";

    private final int port;
    private ServerSocket serverSocket;
    private Thread accept;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    // stored frames per user, in ServerTime order
    private final Map<String, List<JSONObject>> stored = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> groups = new ConcurrentHashMap<>();
    private long lastTime;

    public ImStubServer(int port) {
        this.port = port;
    }

    public static void main(String[] args) throws IOException {
        ImStubServer server = new ImStubServer(Integer.getInteger("stub.im.port", 8011));
        server.start();
        System.out.println("IM stand-in listening on port " + server.getPort());
    }

    public void start() throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true); // set before bind: a restart on the same port must not wait for TIME_WAIT
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName(System.getProperty("stub.host", "127.0.0.1")), port), 50);
        accept = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Conn conn = new Conn(serverSocket.accept());
                    conns.add(conn);
                    Thread reader = new Thread(conn::read, "im-stub-conn");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "im-stub-accept");
        accept.start();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Conn conn : conns) {
            conn.close();
        }
        // close() leaves the port listening until the thread blocked in accept() has returned
        try {
            accept.join(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int getPort() {
        return serverSocket != null ? serverSocket.getLocalPort() : port;
    }

    public void setGroupMembers(String groupCode, Collection<String> userCodes) {
        groups.put(groupCode, new HashSet<>(userCodes));
    }

    public void sendToUser(String userCode, String frameJson) {
        JSONObject frame = JSON.parseObject(frameJson);
        JSONObject tcp = frame.getJSONObject("TcpCont");
        if (tcp.getLongValue("ServerTime") == 0) {
            tcp.put("ServerTime", now());
        }
        deliver(userCode, frame, null);
    }

    private synchronized long now() {
        // strictly increasing, so "newer than lastSendDt" is exact
        long t = System.currentTimeMillis();
        lastTime = Math.max(t, lastTime + 1);
        return lastTime;
    }

    /** Stores the frame for the user and writes it to each of the user's channels except skip. */
    private void deliver(String userCode, JSONObject frame, Conn skip) {
        List<JSONObject> list = stored.computeIfAbsent(userCode, k -> new ArrayList<>());
        synchronized (list) {
            list.add(frame);
        }
        forward(userCode, frame, skip);
    }

    private void forward(String userCode, JSONObject frame, Conn skip) {
        for (Conn conn : conns) {
            if (conn != skip && userCode.equals(conn.user)) {
                conn.write(frame);
            }
        }
    }

    private void handle(Conn conn, JSONObject frame) {
        JSONObject tcp = frame.getJSONObject("TcpCont");
        JSONObject svc = frame.getJSONObject("SvcCont");
        if (tcp == null) {
            return;
        }
        String type = tcp.getString("ServiceType");
        String sender = tcp.getString("MsgSender");
        JSONObject message = svc == null ? null : svc.getJSONObject("message");
        if ("bind".equals(type)) {
            conn.user = sender;
            conn.write(back(tcp, type, null, 0));
        } else if ("ping".equals(type)) {
            conn.write(back(tcp, type, null, 0));
        } else if ("received".equals(type)) {
            long lastSendDt = message == null ? 0 : message.getLongValue("lastSendDt");
            String user = sender != null ? sender : conn.user;
            List<JSONObject> list = user == null ? new ArrayList<>() : stored.getOrDefault(user, new ArrayList<>());
            synchronized (list) {
                for (JSONObject old : list) {
                    if (old.getJSONObject("TcpCont").getLongValue("ServerTime") > lastSendDt) {
                        conn.write(old);
                    }
                }
            }
            conn.write(back(tcp, type, null, 0));
        } else if ("message".equals(type)) {
            long serverTime = now();
            tcp.put("ServerTime", serverTime);
            // stored before the OK, so a receiver that binds after the OK gets it once, from the store
            if ("group".equals(tcp.getString("TargetType"))) {
                String groupCode = tcp.getString("GroupCode");
                Set<String> members = groups.getOrDefault(
                        groupCode == null || groupCode.isEmpty() ? tcp.getString("MsgReceiver") : groupCode, new HashSet<>());
                for (String member : members) {
                    if (member.equals(sender)) {
                        forward(member, frame, conn);
                    } else {
                        deliver(member, frame, conn);
                    }
                }
            } else {
                deliver(tcp.getString("MsgReceiver"), frame, conn);
            }
            conn.write(back(tcp, "message", "OK", serverTime));
        } else if ("back".equals(type)) {
            tcp.put("ServerTime", now());
            forward(tcp.getString("MsgReceiver"), frame, null);
        }
    }

    /** A back to the sender of tcp; message.messageType echoes the request's service type. */
    private JSONObject back(JSONObject tcp, String messageType, String resultCode, long serverDate) {
        String id = tcp.getString("TransactionID");
        JSONObject message = new JSONObject();
        message.put("messageType", messageType);
        message.put("transactionID", id);
        if (resultCode != null) {
            message.put("resultCode", resultCode);
            message.put("serverDate", serverDate);
        }
        JSONObject head = new JSONObject();
        head.put("ServiceType", "back");
        head.put("TransactionID", id);
        head.put("ChannelId", tcp.getString("ChannelId"));
        head.put("MsgSender", "Server");
        head.put("MsgReceiver", tcp.getString("MsgSender"));
        head.put("SendTime", System.currentTimeMillis());
        head.put("ServerTime", serverDate != 0 ? serverDate : now());
        head.put("Sign", "");
        head.put("TargetType", "");
        head.put("GroupCode", "");
        JSONObject body = new JSONObject();
        body.put("message", message);
        JSONObject frame = new JSONObject();
        frame.put("TcpCont", head);
        frame.put("SvcCont", body);
        return frame;
    }

    private class Conn {
        final Socket socket;
        volatile String user;

        Conn(Socket socket) {
            this.socket = socket;
        }

        /** Reads until the peer closes; splits on "##@@" and skips what is not a JSON object. */
        void read() {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] bytes = new byte[8192];
            try (InputStream in = socket.getInputStream()) {
                int n;
                while ((n = in.read(bytes)) > 0) {
                    buf.write(bytes, 0, n);
                    byte[] all = buf.toByteArray();
                    int end = new String(all, StandardCharsets.ISO_8859_1).lastIndexOf(END);
                    if (end < 0) {
                        continue;
                    }
                    // keep what follows the last terminator for the next read
                    buf.reset();
                    buf.write(all, end + END.length(), all.length - end - END.length());
                    String frames = new String(all, 0, end, StandardCharsets.UTF_8);
                    for (String piece : frames.split(END)) {
                        piece = piece.replaceAll("[\\r\\n]", "").trim();
                        if (piece.isEmpty()) {
                            continue;
                        }
                        try {
                            handle(this, JSON.parseObject(piece));
                        } catch (Exception e) {
                            System.err.println("IM stand-in: skipped frame " + piece + ": " + e);
                        }
                    }
                }
            } catch (IOException e) {
                // connection gone
            }
            close();
        }

        /** Writes one whole frame and flushes. */
        void write(JSONObject frame) {
            byte[] bytes = (frame.toJSONString() + END + "\n").getBytes(StandardCharsets.UTF_8);
            synchronized (this) {
                try {
                    OutputStream out = socket.getOutputStream();
                    out.write(bytes);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            conns.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
