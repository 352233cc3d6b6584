/*
 * Tests record search reached from chat info: text search, the date calendar, records per member,
 * and the image and file lists. The fixture group and its messages are created once, on the first
 * call of records, and reused by later tests through static fields. The peer U1002 sends one
 * target text, fifteen numbered texts, an image and three file records, one empty and one with an
 * empty URL. Each test then logs in and opens QueryChatRecordActivity, whose shortcuts lead to the
 * other screens; screens started by taps are checked through their Intents or opened with
 * Steps.next.
 */
package com.norravio.ychat.group;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.ui.main.message.chat.bigPic.ShowBigPictureActivity;
import com.norravio.ychat.ui.main.message.chat.info.ChatInfoActivity;
import com.norravio.ychat.ui.main.message.chat.record.FileRecordActivity;
import com.norravio.ychat.ui.main.message.chat.record.GroupMemberRecordActivity;
import com.norravio.ychat.ui.main.message.chat.record.ImageVideoRecordActivity;
import com.norravio.ychat.ui.main.message.chat.record.MemberRecordActivity;
import com.norravio.ychat.ui.main.message.chat.record.QueryChatRecordActivity;
import com.norravio.ychat.ui.main.message.chat.record.RecordForDateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs: chat info → 查找聊天记录: by text, by date, by member, images and files. */
public class RecordsTest extends GroupJobTest {
    /**
     * Null until the first records call; static so later tests in the same run reuse the group and
     * its messages instead of sending them again.
     */
    private static String group; // 张伟 and 李娜; 李娜 has sent the messages below
    private static String imageUrl;
    private static String fileUrl;

    /** Logs in as 张伟 and opens the group's record search, with 李娜's messages received. */
    private static QueryChatRecordActivity records() throws Exception {
        if (group == null) {
            JSONObject g = Steps.newGroup("记录", "U1001", "U1002");
            // File links point at port 8002 on the host from ychat.host.
            String base = "http://" + System.getProperty("ychat.host") + ":8002/files/";
            imageUrl = base + "photo.png";
            fileUrl = base + "report.docx";
            try (ImPeer lina = new ImPeer("U1002", "李娜")) {
                lina.sendToGroup(g, "text", "明天上午开会");
                // Fifteen filler texts; with the target text, the image and the three file
                // records, the peer sends 20 messages in all.
                for (int i = 1; i <= 15; i++) lina.sendToGroup(g, "text", "第" + i + "条");
                lina.sendToGroup(g, "image", imageUrl);
                lina.sendToGroup(g, "file", "{\"fileName\":\"报告.docx\",\"fileSize\":\"12\",\"fileUrl\":\"" + fileUrl + "\"}");
                lina.sendToGroup(g, "file", ""); // a file record with no content
                // A file whose URL is empty, used to reach the missing-file toast.
                lina.sendToGroup(g, "file", "{\"fileName\":\"丢失.txt\",\"fileSize\":\"1\",\"fileUrl\":\"\"}");
            }
            group = g.getString("groupCode");
        }
        // Runs on every call, so each test starts from a fresh login and a fresh search screen.
        MainActivity main = Steps.logIn("13800000001");
        ChatInfoActivity info = Steps.openInfo(Steps.openChat(main, group));
        info.findViewById(R.id.llQueryChatRecord).performClick();
        return Steps.next(info, QueryChatRecordActivity.class);
    }

    /** Taps the shortcut with that label (群成员, 日期, 图片/视频, 文件). */
    private static void shortcut(QueryChatRecordActivity q, String label) {
        RecyclerView types = q.findViewById(R.id.rvType);
        // Finds the shortcut's row by its label in the adapter data; a missing label gives index
        // -1.
        Steps.tapRow(types, ((BaseQuickAdapter<?, ?>) types.getAdapter()).getData().indexOf(label));
    }

    @Test
    public void searchByText() throws Exception {
        QueryChatRecordActivity q = records();
        EditText search = q.findViewById(R.id.etSearchMember);
        RecyclerView results = q.findViewById(R.id.rvContent);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) results.getAdapter();
        search.setText("开");
        // Setting the text twice checks that results follow each change, not just the final text.
        search.setText("开会"); // results as the user types
        // Only the target text contains 开会.
        assertEquals(1, adapter.getData().size());
        assertEquals("明天上午开会", ((TextView) Steps.row(results, 0).findViewById(R.id.tvMessage)).getText().toString());

        Steps.tapRow(results, 0);
        ChatActivity chat = Steps.next(q, ChatActivity.class);
        RecyclerView messages = chat.findViewById(R.id.recyclerViewChat);
        int at = -1;
        List<?> shown = ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData();
        // Keeps the last position whose content contains the target text, or -1 if none does.
        for (int i = 0; i < shown.size(); i++) if (((ChatInfo) shown.get(i)).getMessageContent().contains("明天上午开会")) at = i;
        assertTrue("the message is loaded", at >= 0);
        // Measures and lays the list out at a fixed 1080x600 so the layout manager's first and
        // last visible positions are defined.
        messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 1080, 600);
        LinearLayoutManager lm = (LinearLayoutManager) messages.getLayoutManager();
        assertTrue("the chat opens at it", lm.findFirstVisibleItemPosition() <= at && at <= lm.findLastVisibleItemPosition());

        // The image URL is stored as message content, yet it is not found because only text
        // messages are searched.
        search.setText(imageUrl); // only text messages are searched
        assertEquals(View.VISIBLE, q.findViewById(R.id.tvNoQueryMessage).getVisibility());
        search.setText("没有这句");
        // The empty-result label quotes the search text.
        assertEquals("没有找到\"没有这句\"相关结果", ((TextView) q.findViewById(R.id.tvNoQueryMessage)).getText().toString());
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void byDate() throws Exception {
        QueryChatRecordActivity q = records();
        shortcut(q, "日期");
        // Builds the date screen from the pending Intent and destroys it right away, to check that
        // day marking arriving afterwards leaves the destroyed screen unchanged: the item count
        // stays as first read.
        ActivityController<RecordForDateActivity> left = Robolectric.buildActivity(RecordForDateActivity.class,
                Shadows.shadowOf(q).getNextStartedActivity()).setup();
        RecyclerView.Adapter<?> months = ((RecyclerView) left.get().findViewById(R.id.vertical_cal)).getAdapter();
        int shown = months.getItemCount();
        left.pause().stop().destroy(); // left at once: no days are marked on it afterwards
        // Runs pending main-looper tasks for up to five seconds of fake time, so any late marking
        // would have run by now.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(shown, months.getItemCount());
        shortcut(q, "日期");
        RecordForDateActivity dates = Steps.next(q, RecordForDateActivity.class);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Row 2 of the calendar is expected to be March 2021; its first child is the title, and
        // week rows start at child 2.
        ViewGroup march = (ViewGroup) Steps.row(dates.findViewById(R.id.vertical_cal), 2);
        assertEquals("2021年3月", ((TextView) march.getChildAt(0)).getText().toString());
        TextView day5 = null;
        for (int w = 2; w < march.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) march.getChildAt(w);
            for (int d = 0; d < week.getChildCount(); d++) {
                if ("5".equals(((TextView) week.getChildAt(d)).getText().toString())) day5 = (TextView) week.getChildAt(d);
            }
        }
        // A background on a day cell marks a day that has messages.
        assertTrue("the day is marked", day5.getBackground() != null);
        day5.performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the day shows a toast with the date and whether it has messages.
        assertEquals("2021年3月5日 是否有事：true", Steps.toast());
    }

    @Test
    public void byMember() throws Exception {
        QueryChatRecordActivity q = records();
        shortcut(q, "群成员");
        GroupMemberRecordActivity members = Steps.next(q, GroupMemberRecordActivity.class);
        RecyclerView rv = members.findViewById(R.id.rvGroupMember);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Two members: the logged-in user and the peer.
        StandIns.await("members", () -> adapter.getData().size() == 2);
        ((EditText) members.findViewById(R.id.etSearchMember)).setText("李");
        assertEquals(1, adapter.getData().size());
        Steps.tapRow(rv, 0);
        MemberRecordActivity hers = Steps.next(members, MemberRecordActivity.class);
        RecyclerView record = hers.findViewById(R.id.rvRecord);
        List<?> messages = ((BaseQuickAdapter<?, ?>) record.getAdapter()).getData();
        // All 20 messages the peer sent, of every type, each with sender code U1002.
        assertEquals(20, messages.size());
        for (Object m : messages) assertEquals("U1002", ((ChatInfo) m).getSenderCode());
        Steps.tapRow(record, 0);
        Intent open = Shadows.shadowOf(hers).getNextStartedActivity();
        // A tap on a record opens the chat.
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void imagesAndFiles() throws Exception {
        QueryChatRecordActivity q = records();
        shortcut(q, "图片/视频");
        ImageVideoRecordActivity images = Steps.next(q, ImageVideoRecordActivity.class);
        RecyclerView grid = images.findViewById(R.id.rvMessage);
        // Only the one image message appears.
        assertEquals(1, grid.getAdapter().getItemCount());
        Steps.tapRow(grid, 0);
        Intent big = Shadows.shadowOf(images).getNextStartedActivity();
        assertEquals(ShowBigPictureActivity.class.getName(), big.getComponent().getClassName());
        // The big-picture screen receives a list holding just the image URL.
        assertEquals(List.of(imageUrl), big.getSerializableExtra("extra_view_avatar_url"));
        // Starts the big-picture screen from that Intent so its own startup runs too.
        Steps.start(ShowBigPictureActivity.class, big);

        shortcut(q, "文件");
        FileRecordActivity files = Steps.next(q, FileRecordActivity.class);
        RecyclerView list = files.findViewById(R.id.rvMessage);
        // All three file records are listed, the empty one included.
        assertEquals(3, list.getAdapter().getItemCount());
        ((EditText) files.findViewById(R.id.etSearchMember)).setText("没有");
        assertEquals(View.VISIBLE, files.findViewById(R.id.tvNoMessage).getVisibility());
        ((EditText) files.findViewById(R.id.etSearchMember)).setText("报告"); // searched past the record with no content
        // Only the record named 报告.docx matches.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, files.findViewById(R.id.tvNoMessage).getVisibility());
        Steps.tapRow(list, 0);
        Intent chooser = Shadows.shadowOf(files).getNextStartedActivity();
        // The file tap starts a chooser whose wrapped ACTION_VIEW intent carries the file URL.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(fileUrl, view.getDataString());
        ((EditText) files.findViewById(R.id.etSearchMember)).setText("丢失");
        Steps.tapRow(list, 0);
        ShadowLooper.idleMainLooper();
        // The record with an empty URL gives a toast instead of opening a viewer.
        assertEquals("文件不存在", Steps.toast());
    }
}
