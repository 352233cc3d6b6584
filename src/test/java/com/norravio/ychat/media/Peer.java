package com.norravio.ychat.media;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user on the other end of the chat (李娜, U1002): a plain socket to the IM stand-in speaking its frames
 * ("##@@"-terminated JSON), bound as that user; it keeps every frame that arrives.
 */
final class Peer implements AutoCloseable {
    private final Socket socket = new Socket(System.getProperty("ychat.host", "127.0.0.1"), 8011);
    private final List<JSONObject> frames = new CopyOnWriteArrayList<>();

    Peer() throws Exception {
        Thread reader = new Thread(() -> {
            try (Scanner in = new Scanner(socket.getInputStream(), "UTF-8").useDelimiter("##@@")) {
                while (in.hasNext()) {
                    String frame = in.next().trim();
                    if (!frame.isEmpty()) frames.add(JSON.parseObject(frame));
                }
            } catch (Exception closed) {
                // the test is over
            }
        });
        reader.setDaemon(true);
        reader.start();
        send("bind", "{}");
    }

    /** Sends 张伟 (U1001) a one-to-one message of that type, as the app does. */
    void say(String messageType, String data) throws Exception {
        JSONObject svc = JSON.parseObject("{sender:{userCode:'U1002',name:'李娜',logo:''},receiver:{userCode:'U1001',name:'张伟',logo:''}}");
        svc.put("message", new JSONObject().fluentPut("messageType", messageType).fluentPut("data", data));
        send("message", svc.toJSONString());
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

    /** How many message frames of that type arrived. */
    long count(String messageType) {
        return frames.stream().filter(frame -> "message".equals(frame.getJSONObject("TcpCont").getString("ServiceType"))
                && messageType.equals(frame.getJSONObject("SvcCont").getJSONObject("message").getString("messageType"))).count();
    }

    private void send(String type, String svc) throws Exception {
        JSONObject tcp = new JSONObject().fluentPut("ServiceType", type).fluentPut("TransactionID", "peer" + System.nanoTime())
                .fluentPut("MsgSender", "U1002").fluentPut("MsgReceiver", "U1001").fluentPut("TargetType", "single");
        String frame = "{\"TcpCont\":" + tcp.toJSONString() + ",\"SvcCont\":" + svc + "}##@@\n";
        socket.getOutputStream().write(frame.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void close() throws Exception {
        socket.close();
    }
}
