package com.norravio.ychat.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.chat.EventBean;
import com.norravio.ychat.bean.db.MultiGroup;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.ui.main.message.chat.info.ChatInfoActivity;
import com.norravio.ychat.util.TcpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Test steps for the group jobs: logging in with the IM client bound as that user, screens, taps. */
final class Steps {
    private static final List<ActivityController<?>> open = new ArrayList<>();

    private Steps() {
    }

    /** Logs in through the login screen, waits until the IM client is bound and has fetched what was stored. */
    static MainActivity logIn(String phone) throws Exception {
        StandIns.start();
        Ready ready = new Ready();
        EventBus.getDefault().register(ready);
        try {
            Intent intent = StandIns.logIn(phone);
            MainActivity main = start(MainActivity.class, intent);
            StandIns.await("the IM client's offline fetch", () -> ready.done);
            return main;
        } finally {
            EventBus.getDefault().unregister(ready);
        }
    }

    /** Builds the activity the way the system starts it (create, start, resume, visible). */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        open.add(c);
        return c.get();
    }

    /** Starts the activity that from asked for, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /** Logs out: destroys what the test started, so its screens stop listening, and disconnects the IM client. */
    static void closeAll() {
        TcpUtil.INSTANCE.disConnectSocket();
        for (ActivityController<?> c : open) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        open.clear();
    }

    /** Taps the row at position. */
    static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** The row at position, with the list scrolled to it and laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** POSTs to the HTTP stand-in the way another client would and returns its data. */
    static Object api(String path, Object body) throws Exception {
        StandIns.start();
        HttpURLConnection c = (HttpURLConnection) new URL(
                "http://" + System.getProperty("ychat.host") + ":8002/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        c.getOutputStream().write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
        JSONObject answer = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        if (answer.getIntValue("code") != 200) throw new AssertionError(path + ": " + answer);
        return answer.get("data");
    }

    /** A new group of these users (the first one creates and manages it), made on the server; returns it. */
    static JSONObject newGroup(String name, String... userCodes) throws Exception {
        JSONArray members = new JSONArray();
        for (String code : userCodes) members.add(new JSONObject().fluentPut("userCode", code));
        JSONObject req = new JSONObject().fluentPut("groupName", name).fluentPut("multiGroupMemberList", members)
                .fluentPut("createUserCode", userCodes[0]).fluentPut("manageUserCode", userCodes[0]);
        JSONObject group = (JSONObject) api("multiGroup/create", req);
        group.remove("multiGroupMemberList");
        return group;
    }

    static JSONObject group(String groupCode) throws Exception {
        return (JSONObject) api("multiGroup/queryOne", new JSONObject().fluentPut("groupCode", groupCode));
    }

    /** Opens the group's chat the way the group list does: the message tab starts it. */
    static ChatActivity openChat(MainActivity main, String groupCode) throws Exception {
        EventBean event = new EventBean();
        event.setType("jump_to_message_start_chat");
        event.setTargetType("group");
        event.setContent(JSON.toJavaObject(group(groupCode), MultiGroup.class));
        EventBus.getDefault().post(event);
        return next(main, ChatActivity.class);
    }

    /** The chat's title-bar button: the chat info screen, with its member grid loaded. */
    static ChatInfoActivity openInfo(ChatActivity chat) throws Exception {
        chat.findViewById(R.id.imgRightMore).performClick();
        ChatInfoActivity info = next(chat, ChatInfoActivity.class);
        StandIns.await("members", () -> !info.getModel().adapter.getData().isEmpty());
        return info;
    }

    /** Whether the loading dialog is over the activity. */
    static boolean loading(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "加载中…", View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The text of the newest toast (ToastUtils shows it in a view of its own). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = text(((ViewGroup) view).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Notes the end of the IM client's offline fetch, which follows its bind. */
    public static class Ready {
        volatile boolean done;

        @Subscribe
        public void on(EventBean event) {
            if ("update_message_connection_status_end".equals(event.getType())) done = true;
        }
    }
}
