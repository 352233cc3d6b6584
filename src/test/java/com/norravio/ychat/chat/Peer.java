package com.norravio.ychat.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

/**
 * The user on the other end of a chat: a plain socket to the IM stand-in speaking its frames (JSON ending in
 * "##@@\n"), bound as that user. Frames it receives are kept in order.
 */
final class Peer implements AutoCloseable {
    final String code;
    final String name;
    final List<JSONObject> frames = new CopyOnWriteArrayList<>();
    private final Socket socket;

    Peer(String code, String name) throws Exception {
        this.code = code;
        this.name = name;
        socket = new Socket(System.getProperty("ychat.host", "127.0.0.1"), 8011);
        Thread reader = new Thread(this::read, "peer-" + code);
        reader.setDaemon(true);
        reader.start();
        send(frame("bind", id(), "Server", null, new JSONObject()));
        long end = System.currentTimeMillis() + 10_000;
        while (find(f -> "bind".equals(message(f).getString("messageType"))) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError(code + " not bound");
            Thread.sleep(10);
        }
    }

    static String id() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + ThreadLocalRandom.current().nextInt(10_000_000, 99_999_999);
    }

    static JSONObject message(JSONObject frame) {
        return frame.getJSONObject("SvcCont").getJSONObject("message");
    }

    static String text(String text, String... keyMan) {
        JSONObject bean = new JSONObject();
        bean.put("text", text);
        bean.put("keyMan", Arrays.asList(keyMan));
        bean.put("expression", new Object[0]);
        return bean.toJSONString();
    }

    JSONObject user() {
        JSONObject user = new JSONObject();
        user.put("userCode", code);
        user.put("name", name);
        user.put("logo", "");
        return user;
    }

    /** A frame from this user; group is the group's {groupCode, groupName, memberCount, ...} or null. */
    JSONObject frame(String serviceType, String id, String to, JSONObject group, JSONObject message) {
        JSONObject tcp = new JSONObject();
        tcp.put("ServiceType", serviceType);
        tcp.put("TransactionID", id);
        tcp.put("ChannelId", "peer" + code);
        tcp.put("Sign", "");
        tcp.put("SendTime", System.currentTimeMillis());
        tcp.put("MsgSender", code);
        tcp.put("MsgReceiver", to);
        tcp.put("TargetType", "message".equals(serviceType) ? (group != null ? "group" : "single") : "");
        tcp.put("GroupCode", group != null ? to : "");
        JSONObject svc = new JSONObject();
        svc.put("message", message);
        svc.put("sender", user());
        JSONObject receiver = new JSONObject();
        receiver.put("userCode", to);
        receiver.put("name", group != null ? group.getString("groupName") : "");
        receiver.put("logo", "");
        svc.put("receiver", receiver);
        svc.put("groupInfo", group);
        JSONObject frame = new JSONObject();
        frame.put("TcpCont", tcp);
        frame.put("SvcCont", svc);
        return frame;
    }

    /** A "message" frame of messageType with data, to a user (group null) or to a group. */
    JSONObject messageFrame(String id, String to, JSONObject group, String messageType, String data) {
        JSONObject message = new JSONObject();
        message.put("messageType", messageType);
        message.put("data", data);
        return frame("message", id, to, group, message);
    }

    /** Sends a message and returns its transaction id. */
    String say(String to, JSONObject group, String messageType, String data) {
        String id = id();
        send(messageFrame(id, to, group, messageType, data));
        return id;
    }

    /** A receipt (SUCCESS or read) for message id, to its sender. */
    void back(String to, String id, String resultCode) {
        JSONObject message = new JSONObject();
        message.put("messageType", "message");
        message.put("resultCode", resultCode);
        message.put("transactionID", id);
        send(frame("back", id, to, null, message));
    }

    JSONObject find(Predicate<JSONObject> what) {
        for (JSONObject f : frames) {
            if (what.test(f)) return f;
        }
        return null;
    }

    /** The message frame with that transaction id, or null. */
    JSONObject got(String id) {
        return find(f -> "message".equals(f.getJSONObject("TcpCont").getString("ServiceType"))
                && id.equals(f.getJSONObject("TcpCont").getString("TransactionID")));
    }

    /** The receipt with that result code for message id, or null. */
    JSONObject gotBack(String id, String resultCode) {
        return find(f -> id.equals(message(f).getString("transactionID"))
                && resultCode.equals(message(f).getString("resultCode")));
    }

    void send(JSONObject frame) {
        try {
            synchronized (socket) {
                socket.getOutputStream().write((frame.toJSONString() + "##@@\n").getBytes(StandardCharsets.UTF_8));
                socket.getOutputStream().flush();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void read() {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] bytes = new byte[8192];
        try (InputStream in = socket.getInputStream()) {
            for (int n; (n = in.read(bytes)) > 0; ) {
                buf.write(bytes, 0, n);
                String all = buf.toString("UTF-8");
                int end = all.lastIndexOf("##@@");
                if (end < 0) continue;
                buf.reset();
                buf.write(all.substring(end + 4).getBytes(StandardCharsets.UTF_8));
                for (String piece : all.substring(0, end).split("##@@")) {
                    if (!piece.trim().isEmpty()) frames.add(JSON.parseObject(piece.trim()));
                }
            }
        } catch (Exception e) {
            // closed
        }
    }

    @Override
    public void close() throws Exception {
        socket.close();
    }
}
