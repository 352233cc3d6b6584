package com.norravio.ychat.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.chat.EventBean;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.bean.db.ChatList;
import com.norravio.ychat.bean.db.MultiGroup;
import com.norravio.ychat.dao.ChatListDao;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.util.TcpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Logged in as 张伟 (U1001) against the stand-in servers, with the offline frames the IM server holds for him
 * already taken in; 李娜 (U1002) and 王芳 (U1003) on the other end. Activities built here are destroyed after
 * each test, and the IM client is disconnected, as logging out does.
 */
public abstract class ChatTestBase {
    static final String ME = "U1001";
    Peer lina;
    Peer wang;
    /** The main screen the login opened. */
    Intent main;
    private volatile boolean offlineTaken;
    private final List<ActivityController<?>> built = new ArrayList<>();

    @Before
    public void logIn() throws Exception {
        TcpUtil.INSTANCE.disConnectSocket();
        EventBus.getDefault().register(this);
        main = StandIns.logIn("13800000001");
        StandIns.await("offline messages", () -> offlineTaken);
        lina = new Peer("U1002", "李娜");
        wang = new Peer("U1003", "王芳");
    }

    @Subscribe
    public void onEvent(EventBean event) {
        if ("update_message_connection_status_end".equals(event.getType())) offlineTaken = true;
    }

    @After
    public void logOut() throws Exception {
        for (ActivityController<?> c : built) c.pause().stop().destroy();
        EventBus.getDefault().unregister(this);
        lina.close();
        wang.close();
        TcpUtil.INSTANCE.disConnectSocket();
    }

    <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        built.add(c);
        return c.get();
    }

    /** Follows the intent an activity started. */
    Activity follow(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return build(type, intent);
    }

    static JSONObject g0001() {
        return new JSONObject().fluentPut("groupCode", "G0001").fluentPut("groupName", "项目讨论组").fluentPut("groupLogo", "")
                .fluentPut("memberCount", 3).fluentPut("manageUserCode", "U1001").fluentPut("manageUserName", "张伟");
    }

    /** Opens the chat with a peer, or with G0001 when peer is null, the way the message tab starts a chat. */
    ChatActivity openChat(Peer peer) {
        ChatList row;
        if (peer == null) {
            row = new ChatListDao().createAndSaveChatList("group", null, g0001().toJavaObject(MultiGroup.class));
        } else {
            ChatList target = new ChatList();
            target.setChatObjectCode(peer.code);
            target.setChatObjectName(peer.name);
            row = new ChatListDao().queryIsExistByUserCode(peer.code);
            if (row == null) row = new ChatListDao().createAndSaveChatList("single", target, null);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chat_list_info", row);
        return build(ChatActivity.class, intent);
    }

    static ChatInfo stored(String transactionId) {
        List<ChatInfo> rows = LitePal.where("transactionId = ?", transactionId).find(ChatInfo.class);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static ChatList row(String chatObjectCode) {
        List<ChatList> rows = LitePal.where("userCode = ? and chatObjectCode = ?", ME, chatObjectCode).find(ChatList.class);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The view with that id in the topmost layer over the activity (popups and dialogs), or null. */
    static View layer(Activity activity, int id) {
        android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View view = decor.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    /** Sends the text typed into the chat's input and returns the message the bubble shows. */
    static ChatInfo send(ChatActivity chat, String text) {
        ((android.widget.EditText) chat.findViewById(com.norravio.ychat.R.id.etInput)).setText(text);
        chat.findViewById(com.norravio.ychat.R.id.tvSend).performClick();
        List<ChatInfo> data = chat.getModel().getAdapter().getData();
        return data.get(data.size() - 1);
    }

    /** The view of the adapter row at position, laid out. */
    static View rowView(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100_000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
