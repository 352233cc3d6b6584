package com.norravio.ychat.media;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norravio.im.nio.client.NorravioImClient;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.bean.db.ChatList;
import com.norravio.ychat.dao.ChatListDao;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.util.TcpUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/** Shared steps of the media jobs: 张伟 (13800000001, U1001) in his chat with 李娜 (U1002). */
final class MediaChat {
    private static final List<ActivityController<?>> built = new ArrayList<>();

    private MediaChat() {
    }

    /** Logs in as 张伟, sees the IM client connected as him, and opens his chat with 李娜. */
    static ChatActivity open() throws Exception {
        logIn();
        return chat();
    }

    static void logIn() throws Exception {
        StandIns.start();
        NorravioImClient im = NorravioImClient.getInstance();
        if (!"U1001".equals(im.senderCode)) TcpUtil.INSTANCE.disConnectSocket();
        StandIns.logIn("13800000001");
        StandIns.await("IM connection of U1001", () -> im.socket != null && im.socket.isConnected() && "U1001".equals(im.senderCode));
    }

    /** Opens the chat with 李娜 the way its conversation-list row does. */
    static ChatActivity chat() {
        ChatList peer = new ChatList();
        peer.setChatObjectCode("U1002");
        peer.setChatObjectName("李娜");
        ChatList chatList = new ChatListDao().createAndSaveChatList("single", peer, null);
        return build(ChatActivity.class, new Intent().putExtra("chat_list_info", chatList));
    }

    static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        built.add(controller);
        return controller.get();
    }

    /** The next screen the app started that matches, skipping the others; null if none. */
    static Intent started(Predicate<Intent> which) {
        for (Intent next; (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (which.test(next)) return next;
        }
        return null;
    }

    static Intent started(Class<? extends Activity> type) {
        return started(next -> next.getComponent() != null && type.getName().equals(next.getComponent().getClassName()));
    }

    /** Builds the screen of that type the app started next. */
    static <T extends Activity> T follow(Class<T> type) {
        Intent next = started(type);
        if (next == null) throw new AssertionError(type.getSimpleName() + " was not started");
        return build(type, next);
    }

    /** Destroys the screens the test built, so none of them keeps reacting to app events. */
    static void closeAll() {
        for (ActivityController<?> controller : built) controller.pause().stop().destroy();
        built.clear();
    }

    /** The text of the latest toast (the app's ToastUtils shows it in a view of its own). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The position in the chat of the first message that matches, or -1. */
    static int find(ChatActivity chat, Predicate<ChatInfo> which) {
        List<ChatInfo> messages = chat.getModel().getAdapter().getData();
        for (int i = 0; i < messages.size(); i++) if (which.test(messages.get(i))) return i;
        return -1;
    }

    /**
     * The bubble of the first message that matches, scrolled into view. Found by content, not by position: a new
     * connection of the IM client may bring older messages of this chat first.
     */
    static View row(ChatActivity chat, Predicate<ChatInfo> which) throws InterruptedException {
        RecyclerView list = chat.findViewById(R.id.recyclerViewChat);
        StandIns.await("chat row", () -> {
            int position = find(chat, which);
            if (position < 0 || list.findViewHolderForAdapterPosition(position) != null) return position >= 0;
            list.scrollToPosition(position);
            return false;
        });
        return list.findViewHolderForAdapterPosition(find(chat, which)).itemView;
    }

    /** The bubble of the first message whose content holds that text. */
    static View row(ChatActivity chat, String text) throws InterruptedException {
        return row(chat, message -> message.getMessageContent().contains(text));
    }

    static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, y, 0));
    }

    static File file(String name, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    /** Stores a file through upload/sendFile, as the other side's app does before it sends it; returns its URL. */
    static String upload(byte[] bytes, String fileName) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://" + System.getProperty("ychat.host", "127.0.0.1") + ":8002/api/upload/sendFile").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        JSONObject request = new JSONObject();
        request.put("base64", Base64.getEncoder().encodeToString(bytes));
        request.put("fileName", fileName);
        request.put("userCode", "U1002");
        http.getOutputStream().write(request.toJSONString().getBytes(StandardCharsets.UTF_8));
        return JSON.parseObject(new String(get(http), StandardCharsets.UTF_8)).getJSONObject("data").getString("obj");
    }

    static byte[] get(String url) throws Exception {
        return get((HttpURLConnection) new URL(url).openConnection());
    }

    private static byte[] get(HttpURLConnection http) throws Exception {
        try (InputStream in = http.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
