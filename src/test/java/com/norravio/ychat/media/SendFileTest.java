/*
 * Checks sending files as U1001 in three ways. The first test picks a file through the system
 * content picker and delivers the result to the chat. It then checks the bubble's name and size,
 * the single file message the peer receives and the uploaded bytes. The second test drives
 * `FileSliceUtil` directly, covering the slice count, ordered progress, merging, removal of
 * ".part" files and two failure callbacks. The third test stores two sent-file rows in the
 * database before the chat opens. It then checks that a row whose URL is still a local path shows
 * its progress ring and cannot be opened.
 */
package com.norravio.ychat.media;

import static com.norravio.ychat.media.MediaChat.row;
import static com.norravio.ychat.media.MediaChat.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.adapter.ChatAdapter;
import com.norravio.ychat.bean.ChatFileBean;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.dao.ChatInfoDao;
import com.norravio.ychat.network.callback.SimpleHttpCallBack;
import com.norravio.ychat.network.exception.ApiException;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.ui.main.message.chat.office.TbsX5ReadOfficeActivity;
import com.norravio.ychat.util.FileSliceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Job 6: send a file (system picker, slice upload and merge, file message with name and size). */
@RunWith(RobolectricTestRunner.class)
public class SendFileTest {

    @After
    public void close() {
        MediaChat.closeAll();
    }

    /**
     * The fill is deterministic and not constant, so slices joined out of order would fail the
     * byte comparison. For example, i = 300 gives 2100 + 1 = 2101, which narrows to 53.
     */
    private static byte[] bytes(int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) bytes[i] = (byte) (i * 7 + i / 256);
        return bytes;
    }

    @Test
    public void pickedFileIsUploadedAndGoesOutWithNameAndSize() throws Exception {
        ChatActivity chat = MediaChat.open();
        try (Peer peer = new Peer()) {
            // The more panel must be opened first so that its send-file entry can be clicked.
            chat.findViewById(R.id.imgMore).performClick();
            chat.getBinding().llSendFile.performClick();
            // The picker intent is found by its `ACTION_GET_CONTENT` action; other started intents
            // are skipped.
            Intent pick = MediaChat.started(next -> Intent.ACTION_GET_CONTENT.equals(next.getAction()));
            byte[] content = bytes(5000);
            Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/report.pdf");
            // The shadow content resolver serves the 5000 bytes for this URI, which is how the app
            // reads the picked file.
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStream(picked, new ByteArrayInputStream(content));
            // Delivering `RESULT_OK` with the URI plays the picker's answer back to the chat.
            Shadows.shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

            ChatAdapter adapter = chat.getModel().getAdapter(); // the new row is bound again while its upload runs
            int at = MediaChat.find(chat, m -> m.getMessageContent().contains("report.pdf"));
            // A holder built outside the `RecyclerView` and bound twice makes the row's bind code
            // run repeatedly for the same message. The count at the end proves this sends only one
            // file message.
            BaseViewHolder again = adapter.createViewHolder(chat.findViewById(R.id.recyclerViewChat), adapter.getItemViewType(at));
            adapter.bindViewHolder(again, at);
            adapter.bindViewHolder(again, at);

            View bubble = row(chat, "report.pdf");
            assertEquals("report.pdf", ((TextView) bubble.findViewById(R.id.tvSendFileName)).getText().toString());
            // 5000 bytes divided by 1024 is 4.8828, which is shown as "4.88KB".
            assertEquals("4.88KB", ((TextView) bubble.findViewById(R.id.tvSendFileSize)).getText().toString());
            StandIns.await("file message at 李娜", () -> peer.message("file") != null);
            ChatFileBean sent = JSON.parseObject(peer.message("file").getString("data"), ChatFileBean.class);
            assertEquals("report.pdf", sent.getFileName());
            assertEquals("4.88KB", sent.getFileSize());
            // The file URL in the peer's message serves exactly the picked bytes.
            assertArrayEquals(content, MediaChat.get(sent.getFileUrl()));
            View ring = row(chat, "report.pdf").findViewById(R.id.circleBarView);
            // The progress ring hides once the upload and merge are done.
            StandIns.await("progress ring hidden", () -> ring.getVisibility() == View.GONE);
            // The extra second and the trivially true await give any further uploads started by
            // the rebinding time to reach the peer before the count is checked.
            Thread.sleep(1000);
            StandIns.await("uploads settled", () -> true);
            assertEquals(1, peer.count("file"));
        }
    }

    @Test
    public void slicesAreCountedUploadedInOrderAndMerged() throws Exception {
        // The servers are started here because this test never logs in.
        StandIns.start();
        byte[] content = bytes(5000);
        List<String> progress = new ArrayList<>();
        String[] url = new String[1];
        // The progress listener records cumulative written/total pairs, and the callback keeps the
        // merged file URL.
        FileSliceUtil slicer = new FileSliceUtil(MediaChat.file("clip.mp4", content),
                (written, total) -> progress.add(written + "/" + total), new SimpleHttpCallBack<String>() {
            @Override
            public void onCallBack(boolean isSuccess, String t, ApiException e) {
                url[0] = t;
            }
        });
        slicer.setCutSize(2048);
        // 5000 bytes at 2048 per slice need three slices of 2048, 2048 and 904 bytes.
        assertEquals(3, slicer.getSliceFileCount());
        // Starting from slice 0 uploads the slices one after another and then merges them; the
        // merged URL signals the end.
        slicer.getSplitFile(0, 0);
        StandIns.await("merge", () -> url[0] != null);
        assertArrayEquals(content, MediaChat.get(url[0]));
        assertEquals(Arrays.asList("2048/5000", "4096/5000", "5000/5000"), progress);
        // No ".part" slice files are left in the cache directory after the merge.
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().list((dir, name) -> name.endsWith(".part")).length);

        // a source that can no longer be read, and a merge with no slices, report failure
        File gone = MediaChat.file("gone.mp4", bytes(10));
        List<Boolean> results = new CopyOnWriteArrayList<>();
        FileSliceUtil failing = new FileSliceUtil(gone, (written, total) -> {
        }, new SimpleHttpCallBack<String>() {
            @Override
            public void onCallBack(boolean isSuccess, String t, ApiException e) {
                results.add(isSuccess);
            }
        });
        // The slice count is fixed while the file still exists; deleting it afterwards makes the
        // slice upload fail.
        assertEquals(1, failing.getSliceFileCount());
        gone.delete();
        failing.getSplitFile(0, 0);
        // A merge with no uploaded slices also reports failure, so exactly two false callbacks are
        // expected.
        failing.merge();
        StandIns.await("both failures", () -> results.size() == 2);
        assertEquals(Arrays.asList(false, false), results);

        FileSliceUtil exact = new FileSliceUtil(MediaChat.file("even.mp4", bytes(4096)), (written, total) -> {
        }, new SimpleHttpCallBack<String>() {
        });
        exact.setCutSize(2048);
        // 4096 bytes divide evenly into two slices of 2048, with no empty third slice.
        assertEquals(2, exact.getSliceFileCount());
    }

    /**
     * Saves a sent file message straight into the database; `receiveTime` orders the rows, and
     * `localFileUrl` is the path the app opens on tap.
     */
    private static void sentFile(long time, String name, String url, String localFileUrl) {
        ChatInfo info = new ChatInfo();
        ChatFileBean bean = new ChatFileBean();
        bean.setFileName(name);
        bean.setFileSize("0.01KB");
        bean.setFileUrl(url);
        info.setTransactionId("T" + name);
        info.setUserCode("U1001");
        info.setChatObjectCode("U1002");
        info.setChatObjectType("single");
        info.setSenderCode("U1001");
        info.setMessageType("file");
        info.setTransType("send");
        info.setMessageStatus("sended");
        info.setMessageContent(JSON.toJSONString(bean));
        info.setLocalFileUrl(localFileUrl);
        info.setReceiveTime(time);
        new ChatInfoDao().save(info);
    }

    @Test
    public void sentFileIsUploadedOnlyWhileItsUrlIsLocal() throws Exception {
        // Only logging in, without opening the chat, lets both rows be stored before the chat
        // screen loads its messages.
        MediaChat.logIn();
        File local = MediaChat.file("plan.docx", bytes(10));
        sentFile(1000, "plan.docx", MediaChat.upload(bytes(10), "plan.docx"), local.getAbsolutePath());
        // A file URL that is still a local path marks the message as not yet uploaded.
        sentFile(2000, "gone.docx", "/sdcard/Download/gone.docx", "/sdcard/Download/gone.docx");
        ChatActivity chat = MediaChat.chat();

        View uploaded = row(chat, "plan.docx");
        // With a server URL, the ring is hidden and a tap opens the reader on the local copy.
        assertEquals(View.GONE, uploaded.findViewById(R.id.circleBarView).getVisibility());
        uploaded.findViewById(R.id.llOpenSendFile).performClick();
        Intent reader = MediaChat.started(TbsX5ReadOfficeActivity.class);
        assertEquals(local.getAbsolutePath(), reader.getStringExtra("url"));

        View pending = row(chat, "gone.docx");
        assertEquals(View.VISIBLE, pending.findViewById(R.id.circleBarView).getVisibility());
        pending.findViewById(R.id.llOpenSendFile).performClick();
        // A tap on a pending file shows the "下载文件中" toast, and no office reader is started.
        assertEquals("下载文件中", toast());
        assertEquals(null, MediaChat.started(TbsX5ReadOfficeActivity.class));
    }
}
