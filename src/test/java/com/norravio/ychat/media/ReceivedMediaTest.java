/*
 * Checks, as U1001, that media received from U1002 can be opened. A `Peer` socket sends an image
 * URL, a voice clip and two files, each uploaded to the server first. The test then walks the chat
 * rows in turn: it long-presses the big picture to save it, starts voice playback, downloads and
 * opens a picture file, and downloads a document and hands it to the office reader. `close` runs
 * after each test and destroys every screen `MediaChat` built, so none keeps reacting to later
 * events.
 */
package com.norravio.ychat.media;

import static com.norravio.ychat.media.MediaChat.follow;
import static com.norravio.ychat.media.MediaChat.row;
import static com.norravio.ychat.media.MediaChat.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.alex.voice.SPlayer;
import com.alibaba.fastjson.JSON;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.ChatFileBean;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.ui.main.message.chat.bigPic.ShowBigPictureActivity;
import com.norravio.ychat.ui.main.message.chat.office.TbsX5ReadOfficeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

/** Job 8: view received media and read an office file. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedMediaTest {

    @After
    public void close() {
        MediaChat.closeAll();
    }

    /**
     * Builds the JSON body of a file message after uploading the bytes as U1002; the size text is
     * the byte count plus ".0Byte", so three bytes become "3.0Byte".
     */
    private static String fileMessage(String name, byte[] bytes) throws Exception {
        ChatFileBean bean = new ChatFileBean();
        bean.setFileName(name);
        bean.setFileSize(bytes.length + ".0Byte");
        bean.setFileUrl(MediaChat.upload(bytes, name));
        return JSON.toJSONString(bean);
    }

    /** Taps the download icon of a received file and waits for it to be stored; returns the local copy. */
    private static File download(View bubble) throws InterruptedException {
        // The download icon hides once the file is stored. The local copy is then found under the
        // external "download" directory, by the name the bubble shows.
        View icon = bubble.findViewById(R.id.imgDownload);
        icon.performClick();
        StandIns.await("download", () -> icon.getVisibility() == View.GONE);
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir("download"),
                ((android.widget.TextView) bubble.findViewById(R.id.tvReceiveFileName)).getText().toString());
    }

    @Test
    public void receivedImageVoiceAndFilesOpen() throws Exception {
        ChatActivity chat = MediaChat.open();
        // A 30 by 20 picture gives a width that can be checked on the saved copy.
        byte[] picture = MediaChat.png(30, 20);
        byte[] document = "minutes of the meeting".getBytes("UTF-8");
        // The image message carries the bare upload URL, while the voice and file messages carry
        // `ChatFileBean` JSON.
        String image = MediaChat.upload(picture, "png");
        String voice = fileMessage("yChat_1.mp4", new byte[]{1, 2, 3});
        String scanPng = fileMessage("scan.png", picture);
        String notesDocx = fileMessage("notes.docx", document);
        // Closing the peer after the four frames are written is enough; the rest of the test only
        // reads the app's side.
        try (Peer peer = new Peer()) {
            peer.say("image", image);
            peer.say("voice", voice);
            peer.say("file", scanPng);
            peer.say("file", notesDocx);
        }
        // The document is sent last, so its row appearing is what the test waits on.
        StandIns.await("the four messages", () -> MediaChat.find(chat, message -> notesDocx.equals(message.getMessageContent())) >= 0);

        // image: the big picture, where a long press saves it to the phone
        row(chat, image).findViewById(R.id.imgReceivePic).performClick();
        // Touch mode lets the pager page treat the synthetic press below as a finger press and
        // fire the long-press action.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as under a finger
        ShowBigPictureActivity big = follow(ShowBigPictureActivity.class);
        ViewPager pager = big.findViewById(R.id.viewPager);
        // Pager pages are created asynchronously, so the test waits for the first child before
        // touching it.
        StandIns.await("picture page", () -> pager.getChildCount() > 0);
        // pressed and held, then let go: the screen stays for the save sheet
        View page = pager.getChildAt(0);
        MediaChat.touch(page, MotionEvent.ACTION_DOWN, 10);
        // The main looper's clock is moved past the long-press timeout plus 200 ms, so the long
        // press fires before the finger is lifted.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        MediaChat.touch(page, MotionEvent.ACTION_UP, 10);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A long press opens the save sheet instead of closing the picture, so the activity must
        // still be running.
        assertFalse(big.isFinishing());
        big.getWindow().getDecorView().findViewById(R.id.tvSave).performClick();
        // The toast is polled because the save finishes asynchronously; its text must start with
        // "已保存到".
        StandIns.await("saved", () -> toast() != null && toast().startsWith("已保存到"));
        File[] saved = RuntimeEnvironment.getApplication().getExternalFilesDir(null).listFiles((dir, name) -> name.endsWith(".jpg"));
        // The saved JPEG keeps the source width of 30, which shows it was written from the
        // received picture.
        assertEquals(30, ImageIO.read(saved[0]).getWidth());

        // voice: the speaker (Robolectric's media player) is told the clip's length; the app plays its URL
        String voiceUrl = JSON.parseObject(voice, ChatFileBean.class).getFileUrl();
        // The shadow media player is given info for the voice URL with a duration of 3000 ms, so
        // it can prepare that source when the app plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(voiceUrl)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        row(chat, voice).findViewById(R.id.llPlayReceiveVoice).performClick();
        StandIns.await("voice playing", () -> SPlayer.instance().isPlaying());

        // a picture file: first downloaded, then shown in the big picture
        View scan = row(chat, scanPng);
        // Opening a file that was never downloaded only shows the "请先下载文件" toast.
        scan.findViewById(R.id.llOpenReceiveFile).performClick();
        assertEquals("请先下载文件", toast());
        assertArrayEquals(picture, Files.readAllBytes(download(scan).toPath()));
        scan.findViewById(R.id.llOpenReceiveFile).performClick();
        // Once downloaded, the picture file opens in the big-picture screen, pointing at a path
        // that ends in ".png".
        assertTrue(follow(ShowBigPictureActivity.class).getImgList().get(0).endsWith(".png"));

        // a document: downloaded, then handed to the office reader, which cannot render it here
        View notes = row(chat, notesDocx);
        File local = download(notes);
        assertArrayEquals(document, Files.readAllBytes(local.toPath()));
        notes.findViewById(R.id.llOpenReceiveFile).performClick();
        TbsX5ReadOfficeActivity reader = follow(TbsX5ReadOfficeActivity.class);
        // The office reader receives the downloaded copy's absolute path as its "url" extra.
        assertEquals(local.getAbsolutePath(), reader.getIntent().getStringExtra("url"));
        View confirm = reader.getWindow().getDecorView().findViewById(R.id.tvConfirm);
        // The reader cannot render the document under Robolectric, so it shows a dialog;
        // confirming that dialog finishes the reader.
        assertNotNull("the reader's cannot-open dialog", confirm);
        confirm.performClick();
        assertTrue(reader.isFinishing());
    }
}
