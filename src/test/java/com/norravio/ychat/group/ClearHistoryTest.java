package com.norravio.ychat.group;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.bean.db.ChatList;
import com.norravio.ychat.dao.ChatListDao;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.ui.main.message.chat.info.ChatInfoActivity;
import com.norravio.ychat.ui.main.message.chat.record.QueryChatRecordActivity;
import com.norravio.ychat.ui.main.message.chat.record.RecordForDateActivity;

import org.junit.Test;
import org.litepal.LitePal;

import static org.junit.Assert.assertEquals;

/** Job: chat info → 清空聊天记录, confirmed. */
public class ClearHistoryTest extends GroupJobTest {
    @Test
    public void clearHistory() throws Exception {
        JSONObject g = Steps.newGroup("清空", "U1001", "U1002");
        String code = g.getString("groupCode");
        ImPeer lina = new ImPeer("U1002", "李娜");
        lina.sendToGroup(g, "text", "第一句");
        lina.sendToGroup(g, "text", "第二句");
        MainActivity main = Steps.logIn("13800000001");
        ChatActivity chat = Steps.openChat(main, code);
        BaseQuickAdapter<?, ?> messages = (BaseQuickAdapter<?, ?>) ((RecyclerView) chat.findViewById(R.id.recyclerViewChat)).getAdapter();
        assertEquals(2, messages.getData().size());
        ChatInfoActivity info = Steps.openInfo(chat);
        info.findViewById(R.id.llClearChatRecord).performClick();
        View dialog = info.getWindow().getDecorView();
        assertEquals("确定删除群的聊天记录吗？", ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString());
        dialog.findViewById(R.id.tvConfirm).performClick();

        assertEquals(0, messages.getData().size());
        assertEquals(0, LitePal.where("chatObjectCode = ?", code).count(ChatInfo.class));
        ChatList row = new ChatListDao().queryIsExistByUserCode(code);
        assertEquals("", row.getLastMessageContent());
        assertEquals(0, row.getMessageNoReadCount());
        lina.sendToGroup(g, "text", "第三句"); // the chat stays cleared when the next one comes
        lina.close();
        StandIns.await("the new message", () -> !messages.getData().isEmpty());
        assertEquals(1, messages.getData().size());
        // the emptied chat's records still open by date
        info.findViewById(R.id.llQueryChatRecord).performClick();
        QueryChatRecordActivity q = Steps.next(info, QueryChatRecordActivity.class);
        Steps.tapRow(q.findViewById(R.id.rvType), 1); // 日期
        Steps.next(q, RecordForDateActivity.class);
    }
}
