package com.norravio.ychat.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Scanner;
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
        Scanner in = new Scanner(socket.getInputStream(), "UTF-8").useDelimiter("##@@\\s*");
        Thread reader = new Thread(() -> {
            while (in.hasNext()) frames.add(JSON.parseObject(in.next()));
        });
        reader.setDaemon(true);
        reader.start();
        send(frame("bind", id(), "Server", null, new JSONObject()));
        for (long end = System.currentTimeMillis() + 10_000; find(f -> "bind".equals(message(f).get("messageType"))) == null; ) {
            if (System.currentTimeMillis() > end) throw new AssertionError(code + " not bound");
            Thread.sleep(10);
        }
    }

    static String id() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ThreadLocalRandom.current().nextInt(10_000_000, 99_999_999);
    }

    static JSONObject message(JSONObject frame) {
        return frame.getJSONObject("SvcCont").getJSONObject("message");
    }

    /** The data of a text message: ChatTextBean JSON. */
    static String text(String text, String... keyMan) {
        return new JSONObject().fluentPut("text", text).fluentPut("keyMan", Arrays.asList(keyMan))
                .fluentPut("expression", new Object[0]).toJSONString();
    }

    /** A frame from this user to a user, or to a group when group (its MultiGroup fields) is given. */
    JSONObject frame(String serviceType, String id, String to, JSONObject group, JSONObject message) {
        JSONObject tcp = new JSONObject().fluentPut("ServiceType", serviceType).fluentPut("TransactionID", id)
                .fluentPut("ChannelId", "peer" + code).fluentPut("Sign", "").fluentPut("SendTime", System.currentTimeMillis())
                .fluentPut("MsgSender", code).fluentPut("MsgReceiver", to).fluentPut("GroupCode", group != null ? to : "")
                .fluentPut("TargetType", "message".equals(serviceType) ? (group != null ? "group" : "single") : "");
        JSONObject svc = new JSONObject().fluentPut("message", message).fluentPut("groupInfo", group)
                .fluentPut("sender", new JSONObject().fluentPut("userCode", code).fluentPut("name", name).fluentPut("logo", ""))
                .fluentPut("receiver", new JSONObject().fluentPut("userCode", to).fluentPut("logo", "")
                        .fluentPut("name", group != null ? group.getString("groupName") : ""));
        return new JSONObject().fluentPut("TcpCont", tcp).fluentPut("SvcCont", svc);
    }

    JSONObject messageFrame(String id, String to, JSONObject group, String messageType, String data) {
        return frame("message", id, to, group, new JSONObject().fluentPut("messageType", messageType).fluentPut("data", data));
    }

    /** Sends a message and returns its transaction id. */
    String say(String to, JSONObject group, String messageType, String data) {
        String id = id();
        send(messageFrame(id, to, group, messageType, data));
        return id;
    }

    /** A receipt (SUCCESS or read) for message id, to its sender. */
    void back(String to, String id, String resultCode) {
        send(frame("back", id, to, null, new JSONObject().fluentPut("messageType", "message")
                .fluentPut("resultCode", resultCode).fluentPut("transactionID", id)));
    }

    JSONObject find(Predicate<JSONObject> what) {
        return frames.stream().filter(what).findFirst().orElse(null);
    }

    /** The message frame with that transaction id, or null. */
    JSONObject got(String id) {
        return find(f -> "message".equals(f.getJSONObject("TcpCont").get("ServiceType"))
                && id.equals(f.getJSONObject("TcpCont").get("TransactionID")));
    }

    /** The receipt with that result code for message id, or null. */
    JSONObject gotBack(String id, String resultCode) {
        return find(f -> id.equals(message(f).get("transactionID")) && resultCode.equals(message(f).get("resultCode")));
    }

    synchronized void send(JSONObject frame) {
        try {
            socket.getOutputStream().write((frame.toJSONString() + "##@@\n").getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void close() throws Exception {
        socket.close();
    }
}
