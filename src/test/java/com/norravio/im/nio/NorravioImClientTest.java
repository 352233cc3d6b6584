/*
 * Runs the NorravioImClient singleton over real sockets, either against an ImStubServer on a free
 * port or against a plain ServerSocket where the test itself writes and reads bytes as the server.
 * Each frame is a JSON object with TcpCont and SvcCont ending in "##@@" and a newline, which
 * frame() builds and Peer sends and parses as a second user. The client is given handler classes
 * rather than instances, so Processor and Health report to the test through static queues, which
 * setUp clears together with lastSendDt before starting a new server. Each test first calls
 * connect, which waits for connnetionReady, and tearDown disconnects the shared client.
 */
package com.norravio.im.nio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norravio.im.nio.client.NorravioImClient;
import com.norravio.im.nio.inf.MessageProcessor;
import com.norravio.im.nio.inf.NetworkHealthyProcessor;
import com.norravio.im.nio.model.Datagram;
import com.norravio.im.nio.model.NetworkStatus;
import com.norravio.im.nio.model.YunlanClientInfo;
import com.norravio.im.nio.start.ClientMessageHandler;
import com.norravio.im.nio.start.NetworkHealthyHandler;
import com.norravio.im.nio.thread.CheckPingBlockThread;
import com.norravio.stubs.im.ImStubServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.Selector;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NorravioImClientTest {

    /**
     * These are static because the client receives only Processor.class and Health.class, and the
     * queues must be cleared between tests because every test uses the same fields.
     */
    static final BlockingQueue<YunlanClientInfo> ready = new LinkedBlockingQueue<>();
    static final BlockingQueue<Datagram> messages = new LinkedBlockingQueue<>();
    static final BlockingQueue<Datagram> storeEnd = new LinkedBlockingQueue<>();
    static final BlockingQueue<String> statuses = new LinkedBlockingQueue<>();
    /**
     * A null value makes the Processor pass the current time to received.
     * storedFramesDeliveredAfterReceived sets it before connecting so that only frames newer than
     * it are delivered.
     */
    static volatile Long lastSendDt;

    /** Records callbacks; asks for stored frames on ready, as the app does. */
    public static class Processor implements MessageProcessor {
        public void messageHandle(Datagram datagram) {
            messages.add(datagram);
        }

        public void connnetionReady(YunlanClientInfo info) {
            ready.add(info);
            // Calling received on ready is what triggers delivery of stored frames and the end
            // frame that obtionStoreMessageEndHandle records.
            NorravioImClient.getInstance().received(lastSendDt != null ? lastSendDt : System.currentTimeMillis());
        }

        public void obtionStoreMessageEndHandle(Datagram datagram) {
            storeEnd.add(datagram);
        }
    }

    public static class Health implements NetworkHealthyProcessor {
        public void networkDisConnect(NetworkStatus s) {
            // All three callbacks queue only the status string, and waitFor and the tests match
            // "connected" and "disconnected" against it.
            statuses.add(s.getStatus());
        }

        public void networkConnect(NetworkStatus s) {
            statuses.add(s.getStatus());
        }

        public void establishNetworkConnect(NetworkStatus s) {
            statuses.add(s.getStatus());
        }
    }

    /**
     * Can be overridden with the system property ychat.host, and Peer and the raw sockets use the
     * same host.
     */
    private static final String host = System.getProperty("ychat.host", "127.0.0.1");
    /**
     * Every test gets the same instance from getInstance, which is why tearDown must disconnect
     * it.
     */
    private final NorravioImClient client = NorravioImClient.getInstance();
    private ImStubServer server;

    @Before
    public void setUp() throws Exception {
        ready.clear();
        messages.clear();
        storeEnd.clear();
        statuses.clear();
        lastSendDt = null;
        // Port 0 lets the operating system pick a free port, and tests read the chosen port back
        // with getPort.
        server = new ImStubServer(0);
        server.start();
    }

    @After
    public void tearDown() {
        // The socket is still null when a test never called init, and disConnect is skipped in
        // that case.
        if (client.socket != null) {
            client.disConnect();
        }
        server.stop();
    }

    private void connect(String user, int port) throws Exception {
        client.init(host, port, user, Processor.class, Health.class, "test", "junit");
        // Fails the test if ready has not arrived within 5 seconds, so later steps can count on a
        // connected client.
        assertNotNull("connnetionReady", ready.poll(5, TimeUnit.SECONDS));
    }

    private static String frame(String type, String tx, String from, String to, String target, JSONObject message) {
        JSONObject tcp = new JSONObject();
        tcp.put("ServiceType", type);
        tcp.put("TransactionID", tx);
        tcp.put("MsgSender", from);
        tcp.put("MsgReceiver", to);
        tcp.put("TargetType", target);
        // For a group target the group code is the receiver; for every other target it is empty.
        tcp.put("GroupCode", "group".equals(target) ? to : "");
        tcp.put("SendTime", System.currentTimeMillis());
        JSONObject svc = new JSONObject();
        svc.put("message", message);
        // The user code is pasted into JSON text, so it must not contain quotes or backslashes,
        // which holds for the single-letter users used here.
        svc.put("sender", JSON.parseObject("{\"userCode\":\"" + from + "\",\"name\":\"N\"}"));
        svc.put("receiver", JSON.parseObject("{\"userCode\":\"" + to + "\"}"));
        JSONObject f = new JSONObject();
        f.put("TcpCont", tcp);
        f.put("SvcCont", svc);
        return f.toJSONString();
    }

    private static JSONObject text(String messageType, String data) {
        JSONObject m = new JSONObject();
        m.put("messageType", messageType);
        m.put("data", data);
        return m;
    }

    /** A second user on a raw socket: write frames, read frames. */
    private static class Peer {
        final Socket socket;
        final BufferedReader in;

        Peer(int port, String user) throws Exception {
            socket = new Socket(host, port);
            // A 5 second read timeout makes a missing reply fail the test instead of hanging it.
            socket.setSoTimeout(5000);
            in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            // Binding first registers this user with the server, and the constructor only returns
            // once the server has answered with a bind frame.
            send(frame("bind", "1", user, "Server", "", text("bind", null)));
            assertEquals("bind", read().getJSONObject("SvcCont").getJSONObject("message").getString("messageType"));
        }

        void send(String json) throws Exception {
            // The newline after the terminator is what lets read() split frames with readLine.
            socket.getOutputStream().write((json + "##@@\n").getBytes(StandardCharsets.UTF_8));
        }

        JSONObject read() throws Exception {
            String line = in.readLine();
            assertTrue(line, line.endsWith("##@@"));
            // readLine has already removed the newline, and dropping the four characters of "##@@"
            // leaves the JSON.
            return JSON.parseObject(line.substring(0, line.length() - 4));
        }
    }

    // Job: StartNioClient - init with the demo handler classes connects, binds and reports ready
    @Test
    public void startNioClientConnectsBindsAndIsReady() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // The demo handlers only print what they receive, so stdout is captured to check it, and
        // it is restored in finally even if init throws.
        System.setOut(new PrintStream(out, true));
        String printed = "";
        try {
            client.init(host, server.getPort(), "0000000", ClientMessageHandler.class, NetworkHealthyHandler.class, "demo", "");
            // Checks stdout every 100 ms, up to 50 times (5 seconds), until both markers appear.
            for (int i = 0; i < 50 && !(printed.contains("init obtion  message start") && printed.contains("\"status\":\"connected\"")); i++) {
                Thread.sleep(100);
                printed = out.toString("UTF-8");
            }
        } finally {
            System.setOut(old);
        }
        assertTrue(printed, printed.contains("init obtion  message start"));
        assertTrue(printed, printed.contains("\"status\":\"connected\""));
        // This marker is not waited for in the loop, so it has to be printed by the time both of
        // the other markers are.
        assertTrue(printed, printed.contains("obtion  message end"));
    }

    // Job: Test - a bare token holding a ping frame is answered with a back
    @Test
    public void probeFrameIsAnswered() throws Exception {
        try (Socket socket = new Socket(host, server.getPort())) {
            socket.setSoTimeout(5000);
            // The frame has no bind before it and no newline after "##@@", so the server has to
            // split on the terminator alone. Its answer is read with readLine, so the answer ends
            // in a newline.
            socket.getOutputStream().write("{\"TcpCont\":{\"ServiceType\":\"ping\",\"TransactionID\":\"42\"},\"SvcCont\":{\"message\":{}}}##@@"
                    .getBytes(StandardCharsets.UTF_8));
            String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
            JSONObject back = JSON.parseObject(line.substring(0, line.length() - 4));
            assertEquals("back", back.getJSONObject("TcpCont").getString("ServiceType"));
            assertEquals("42", back.getJSONObject("TcpCont").getString("TransactionID"));
            assertEquals("ping", back.getJSONObject("SvcCont").getJSONObject("message").getString("messageType"));
        }
    }

    // A frame split across two reads (inside a UTF-8 character) and one coalesced after it, behind an empty
    // frame, both arrive
    @Test
    public void framesSplitOrCoalescedAcrossReadsArrive() throws Exception {
        // The test takes the server's place here so that it controls exactly how the bytes are
        // split across writes.
        try (ServerSocket fake = new ServerSocket(0)) {
            connect("a", fake.getLocalPort());
            try (Socket s = fake.accept()) {
                byte[] first = (frame("message", "f1", "b", "a", "single", text("text", "你好")) + "##@@\n").getBytes(StandardCharsets.UTF_8);
                // The leading "##@@\n" ends an empty frame just before f2, so the client has to
                // skip an empty frame without losing the one that follows.
                byte[] second = ("##@@\n" + frame("message", "f2", "b", "a", "single", text("text", "x")) + "##@@\n").getBytes(StandardCharsets.UTF_8);
                // In UTF-8 你 takes three bytes, so one byte past its start cuts the character
                // between the two writes.
                int cut = indexOf(first, "你好".getBytes(StandardCharsets.UTF_8)) + 1; // inside 你
                OutputStream out = s.getOutputStream();
                out.write(first, 0, cut);
                out.flush();
                // The pause makes the client read the first part on its own before the rest
                // arrives.
                Thread.sleep(300);
                // copyOfRange past the end of first pads with zeros. The result is first.length -
                // cut + second.length bytes, and arraycopy then fills the tail with second, so the
                // rest of f1 and all of f2 go out in one write.
                byte[] rest = Arrays.copyOfRange(first, cut, first.length + second.length);
                System.arraycopy(second, 0, rest, first.length - cut, second.length);
                out.write(rest);
                out.flush();
                Datagram d1 = messages.poll(5, TimeUnit.SECONDS);
                assertNotNull(d1);
                assertEquals("f1", d1.getTcpContent().getTransactionID());
                // Equal text shows that the split character was kept until its remaining bytes
                // arrived.
                assertEquals("你好", ((JSONObject) d1.getSvcCont().getMessage()).getString("data"));
                // The empty frame produces no message, so the next message is f2.
                Datagram d2 = messages.poll(5, TimeUnit.SECONDS);
                assertNotNull(d2);
                assertEquals("f2", d2.getTcpContent().getTransactionID());
            }
        }
    }

    // Pings carry the channel id that bind set; a frame larger than the socket buffers goes out whole
    @Test
    public void pingsCarryTheBoundChannelAndLargeFramesGoOutWhole() throws Exception {
        try (ServerSocket fake = new ServerSocket(0)) {
            connect("a", fake.getLocalPort());
            try (Socket s = fake.accept()) {
                s.setSoTimeout(5000);
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                // Reading these three frames first makes the large frame the next line to arrive.
                String[] first = {in.readLine(), in.readLine(), in.readLine()}; // bind, received, ping
                // 20 Mi ASCII characters make 20 MiB of bytes, more than socket buffers take in
                // one write, so the send has to be completed across partial writes.
                char[] big = new char[20 * 1024 * 1024];
                Arrays.fill(big, 'x');
                String large = frame("message", "big", "a", "b", "single", text("text", new String(big)));
                // Sent from another thread because this thread has to read at the same time, or
                // the full buffers would leave both sides waiting.
                new Thread(() -> client.sendMessage(large)).start();
                assertEquals(large + "##@@", in.readLine());
                for (String line : first) {
                    Datagram d = JSON.parseObject(line.substring(0, line.length() - 4), Datagram.class);
                    // Each of the three frames sent before the large one carries the channelId
                    // that the client holds after bind.
                    assertEquals(client.channelId, d.getTcpContent().getChannelId());
                }
            }
        }
    }

    // A reconnect that fails closes what it opened, and a send that then fails reports the disconnect
    @Test
    public void failedReconnectClosesItsChannelAndFailedSendIsReported() throws Exception {
        // Not in try-with-resources because the listener is closed partway through, so that the
        // reconnect is refused.
        ServerSocket fake = new ServerSocket(0);
        connect("a", fake.getLocalPort());
        try (Socket s = fake.accept()) {
            fake.close();
            client.connectToServer();
            // selector is private, so reflection reads it to check that the failed connectToServer
            // left it closed.
            Field selector = NorravioImClient.class.getDeclaredField("selector");
            selector.setAccessible(true);
            assertFalse(((Selector) selector.get(client)).isOpen());
            // Earlier statuses are dropped so that the next poll sees only the status caused by
            // this send.
            statuses.clear();
            client.sendMessage(frame("ping", "p", "a", "Server", "", text("ping", null)));
            assertEquals("disconnected", statuses.poll(5, TimeUnit.SECONDS));
        }
    }

    /**
     * ISO-8859-1 maps each byte to exactly one char, so the string index is the byte offset, and
     * -1 means the bytes are absent.
     */
    private static int indexOf(byte[] a, byte[] b) {
        return new String(a, StandardCharsets.ISO_8859_1).indexOf(new String(b, StandardCharsets.ISO_8859_1));
    }

    // The ping sent on connect gets a back that refreshes lastPingTime
    @Test
    public void pingBackRefreshesLastPingTime() throws Exception {
        // Set to the epoch before connecting, so any time later than 0 can only come from a back
        // received after this point.
        client.lastPingTime = new Date(0);
        connect("a", server.getPort());
        // Polls every 100 ms for up to 5 seconds.
        for (int i = 0; i < 50 && client.lastPingTime.getTime() == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue(client.lastPingTime.getTime() > 0);
    }

    // Single and group messages from another connection reach the MessageProcessor with ServerTime and
    // the app's keys; the sender gets OK; receipts pass both ways
    @Test
    public void messagesAndReceiptsFromSecondConnectionArrive() throws Exception {
        connect("a", server.getPort());
        // a and b are members of g1, so the group frame from b is delivered to a.
        server.setGroupMembers("g1", Arrays.asList("a", "b"));
        Peer b = new Peer(server.getPort(), "b");
        b.send(frame("message", "t1", "b", "a", "single", text("text", "hi")));
        JSONObject ok = b.read();
        JSONObject okMessage = ok.getJSONObject("SvcCont").getJSONObject("message");
        assertEquals("OK", okMessage.getString("resultCode"));
        assertEquals("t1", ok.getJSONObject("TcpCont").getString("TransactionID"));
        Datagram single = messages.poll(5, TimeUnit.SECONDS);
        assertNotNull(single);
        assertEquals("message", single.getTcpContent().getServiceType());
        // The serverDate in the sender's OK answer equals the ServerTime on the frame that the
        // receiver gets.
        assertEquals(okMessage.getLongValue("serverDate"), single.getTcpContent().getServerTime());
        // Serializing the Datagram again has to reproduce the wire names (TcpCont, MsgSender,
        // SvcCont.sender), which shows that its field names map back to them.
        JSONObject roundTrip = JSON.parseObject(JSON.toJSONString(single));
        assertEquals("b", roundTrip.getJSONObject("TcpCont").getString("MsgSender"));
        assertEquals("single", roundTrip.getJSONObject("TcpCont").getString("TargetType"));
        assertEquals("b", roundTrip.getJSONObject("SvcCont").getJSONObject("sender").getString("userCode"));

        b.send(frame("message", "t2", "b", "g1", "group", text("text", "all")));
        assertEquals("OK", b.read().getJSONObject("SvcCont").getJSONObject("message").getString("resultCode"));
        Datagram group = messages.poll(5, TimeUnit.SECONDS);
        assertNotNull(group);
        assertEquals("g1", group.getTcpContent().getGroupCode());
        assertEquals("group", group.getTcpContent().getTargetType());

        // A delivery receipt for t1: messageType "message", resultCode SUCCESS and the receipted
        // transactionID.
        JSONObject success = text("message", null);
        success.put("resultCode", "SUCCESS");
        success.put("transactionID", "t1");
        client.sendMessage(frame("back", "t1", "a", "b", "", success));
        JSONObject receipt = b.read();
        assertEquals("back", receipt.getJSONObject("TcpCont").getString("ServiceType"));
        assertEquals("a", receipt.getJSONObject("TcpCont").getString("MsgSender"));
        // frame has already turned success into text, so changing it here affects only the next
        // frame, a read receipt from b to a.
        success.put("resultCode", "read");
        b.send(frame("back", "t0", "b", "a", "", success));
        Datagram read = messages.poll(5, TimeUnit.SECONDS);
        assertNotNull(read);
        assertEquals("back", read.getTcpContent().getServiceType());
        b.socket.close();
    }

    // Frames for an offline user come on its received, only those newer than lastSendDt, then the end back
    @Test
    public void storedFramesDeliveredAfterReceived() throws Exception {
        Peer b = new Peer(server.getPort(), "b");
        b.send(frame("message", "o1", "b", "a", "single", text("text", "1")));
        long first = b.read().getJSONObject("SvcCont").getJSONObject("message").getLongValue("serverDate");
        b.send(frame("message", "o2", "b", "a", "single", text("text", "2")));
        b.read();
        // The first answer's serverDate becomes the time that received sends on ready, so o1,
        // which is not newer, is left out and only o2 is delivered.
        lastSendDt = first;
        connect("a", server.getPort());
        Datagram stored = messages.poll(5, TimeUnit.SECONDS);
        assertNotNull(stored);
        assertEquals("o2", stored.getTcpContent().getTransactionID());
        assertNotNull(storeEnd.poll(5, TimeUnit.SECONDS));
        // Once the end frame has arrived no other stored message may follow, which shows that o1
        // was not delivered.
        assertTrue(messages.isEmpty());
        b.socket.close();
    }

    // After disConnect and a new init, a server-closed socket is reconnected by the ping check
    @Test
    public void reconnectsAfterServerClosesSocket() throws Exception {
        int port = server.getPort();
        connect("a", port);
        CheckPingBlockThread oldChecker = client.checkPingBlockThread;
        // Waits until the checker is asleep between checks, so that the interrupt below lands
        // during that sleep.
        while (oldChecker.getState() != Thread.State.TIMED_WAITING) { // asleep between checks, as after a login
            Thread.sleep(10);
        }
        client.disConnect();
        statuses.clear();
        oldChecker.interrupt();
        oldChecker.join(2000);
        // After disConnect, waking the old checker must not make it report a new connection.
        assertFalse("a stopped checker reports no status", statuses.contains("connected"));
        connect("a", port);

        server.stop();
        // Stopping the server closes the client's socket, which has to be reported as disconnected
        // within 5 seconds.
        assertTrue(waitFor("disconnected"));
        // A new server on the same port, which is the address the client reconnects to.
        server = new ImStubServer(port);
        server.start();
        // Reset to the epoch so that the loop below can tell when a ping back arrives on the new
        // connection.
        client.lastPingTime = new Date(0);
        client.checkPingBlockThread.interrupt(); // wakes the check now instead of after MESSAGE_PING_CLOCK
        // A second connnetionReady shows that the checker connected again to the new server.
        assertNotNull("reconnected", ready.poll(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50 && client.lastPingTime.getTime() == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue(client.lastPingTime.getTime() > 0);
    }

    private static boolean waitFor(String status) throws InterruptedException {
        // Skips other statuses until the wanted one appears, and gives up once the queue stays
        // empty for 5 seconds.
        for (String s; (s = statuses.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (status.equals(s)) {
                return true;
            }
        }
        return false;
    }
}
