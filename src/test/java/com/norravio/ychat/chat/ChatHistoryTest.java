/*
 * Sends twenty text messages from 陈静 to this user, opens the chat and checks paging, read state
 * and where time headers fall. The IM server object delivers each frame with its ServerTime
 * rewritten, the test waits until all are stored unread, and opening the chat must show the newest
 * fifteen, mark every one read and send a read receipt for all twenty. A pull-down refresh must
 * then put the older five ahead of them in order.
 */
package com.norravio.ychat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.adapter.ChatAdapter;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatHistoryTest extends ChatTestBase {

    /**
     * Job 2: twenty messages from 陈静, a minute apart but for a ten-minute gap before the last two, wait unread;
     * opening the chat shows the newest fifteen, reads them all, and pulling down brings the older five.
     */
    @Test
    public void readHistory() throws Exception {
        String[] ids = new String[20];
        try (Peer chen = new Peer("U1005", "陈静")) {
            // Message i gets start + i minutes, plus ten more for i of 18 and 19; so 17 lands at
            // 17 minutes, 18 at 28 and 19 at 29, leaving the only ten-minute gap.
            long start = System.currentTimeMillis() - 40 * 60_000L;
            for (int i = 0; i < 20; i++) {
                ids[i] = Peer.id() + i;
                JSONObject frame = chen.messageFrame(ids[i], ME, null, "text", Peer.text("第" + i + "条"));
                frame.getJSONObject("TcpCont").put("ServerTime", start + i * 60_000L + (i >= 18 ? 10 * 60_000L : 0));
                StandIns.im.sendToUser(ME, frame.toJSONString());
            }
            // Waiting for the last id and at least twenty unread rows means every frame has been
            // stored before the counts are compared.
            StandIns.await("all stored", () -> stored(ids[19]) != null && unread() >= 20);
            assertEquals(unread(), row("U1005").getMessageNoReadCount());

            ChatActivity chat = openChat(chen);
            ChatAdapter adapter = chat.getModel().getAdapter();
            List<ChatInfo> data = adapter.getData();
            // The first page is the fifteen newest, ids 5 to 19, oldest first.
            assertEquals(15, data.size());
            for (int i = 0; i < 15; i++) assertEquals(ids[5 + i], data.get(i).getTransactionId());
            assertEquals(0, unread());
            assertEquals(0, row("U1005").getMessageNoReadCount());
            StandIns.await("read backs", () -> {
                for (String id : ids) if (chen.gotBack(id, "read") == null) return false;
                return true;
            });
            // Position 0 always gets a time header, and position 13 is message 18 (5 + 13), the
            // first after the ten-minute gap.
            assertEquals(java.util.Set.of(0, 13), adapter.getTimeMap().keySet());

            ((SmartRefreshLayout) chat.findViewById(R.id.refreshLayout)).autoRefresh();
            int n = data.size();
            // After the refresh the list holds at least twenty, and its last twenty must be ids 0
            // to 19 in order.
            assertTrue(n >= 20);
            for (int i = 0; i < 20; i++) assertEquals(ids[i], data.get(n - 20 + i).getTransactionId());
            // Position n - 2 is message 18, which keeps its header after the gap, while n - 3,
            // message 17, is one minute after 16 and gets none.
            assertTrue(adapter.getTimeMap().containsKey(n - 2));
            assertFalse(adapter.getTimeMap().containsKey(n - 3));
        }
    }

    private static int unread() {
        // isRead is stored as the string 0 for unread rows, counted for this user and U1005.
        return LitePal.where("userCode = ? and chatObjectCode = ? and isRead = ?", ME, "U1005", "0").count(ChatInfo.class);
    }
}
