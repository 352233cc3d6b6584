package com.norravio.ychat.media;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user on the other end of the chat (李娜, U1002): a plain socket to the IM stand-in speaking its frames
 * ("##@@"-terminated JSON), bound as that user; it keeps every frame that arrives.
 */
final class Peer implements AutoCloseable {
    final List<JSONObject> frames = new CopyOnWriteArrayList<>();
    private final Socket socket = new Socket(System.getProperty("ychat.host", "127.0.0.1"), 8011);

    Peer() throws Exception {
        Thread reader = new Thread(this::read, "peer");
        reader.setDaemon(true);
        reader.start();
        send("bind", "Server", new JSONObject());
    }

    /** Sends a one-to-one message of that type to 张伟 (U1001), as the app would. */
    void say(String messageType, String data) throws Exception {
        JSONObject message = new JSONObject();
        message.put("messageType", messageType);
        message.put("data", data);
        JSONObject svc = new JSONObject();
        svc.put("sender", user("U1002", "李娜"));
        svc.put("receiver", user("U1001", "张伟"));
        svc.put("message", message);
        send("message", "U1001", svc);
    }

    /** The message part of the first message frame of that type that arrived, or null. */
    JSONObject message(String messageType) {
        for (JSONObject frame : frames) {
            JSONObject message = frame.getJSONObject("SvcCont").getJSONObject("message");
            if ("message".equals(frame.getJSONObject("TcpCont").getString("ServiceType"))
                    && messageType.equals(message.getString("messageType"))) return message;
        }
        return null;
    }

    private static JSONObject user(String code, String name) {
        JSONObject user = new JSONObject();
        user.put("userCode", code);
        user.put("name", name);
        user.put("logo", "");
        return user;
    }

    private void send(String type, String receiver, JSONObject svc) throws Exception {
        JSONObject tcp = new JSONObject();
        tcp.put("ServiceType", type);
        tcp.put("TransactionID", "peer" + System.nanoTime());
        tcp.put("ChannelId", "peer");
        tcp.put("MsgSender", "U1002");
        tcp.put("MsgReceiver", receiver);
        tcp.put("SendTime", System.currentTimeMillis());
        tcp.put("TargetType", "single");
        JSONObject frame = new JSONObject();
        frame.put("TcpCont", tcp);
        frame.put("SvcCont", svc);
        OutputStream out = socket.getOutputStream();
        out.write((frame.toJSONString() + "##@@\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private void read() {
        byte[] bytes = new byte[8192];
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (InputStream in = socket.getInputStream()) {
            int n;
            while ((n = in.read(bytes)) > 0) {
                raw.write(bytes, 0, n);
                String all = raw.toString("UTF-8");
                int end = all.lastIndexOf("##@@");
                if (end < 0) continue;
                for (String piece : all.substring(0, end).split("##@@")) {
                    if (!piece.trim().isEmpty()) frames.add(JSON.parseObject(piece.trim()));
                }
                raw.reset();
                raw.write(all.substring(end + 4).getBytes(StandardCharsets.UTF_8));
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
