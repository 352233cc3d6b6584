/*
 * Tests hold-to-talk voice messages by sending touch events to the talk button of a chat screen.
 * Robolectric's recorder writes nothing, so a test reaches the private voiceFile field of
 * ChatVoiceLayout by reflection and fills the recording file itself. To reach the 60-second limit
 * it backdates the private startTime field instead of waiting. The 3-second minimum is passed with
 * a real sleep, so the layout's own clock sees the time go by.
 */
package com.norravio.ychat.media;

import static com.norravio.ychat.media.MediaChat.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alex.voice.SPlayer;
import com.alibaba.fastjson.JSON;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.ChatFileBean;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.dao.ChatInfoDao;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.view.ChatVoiceLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.Predicate;

/** Job 7: send a voice message (hold to record, release to send, drag off to cancel, 3 s minimum). */
@RunWith(RobolectricTestRunner.class)
public class VoiceMessageTest {
    /**
     * Matches outgoing voice rows; used to find the sent row and to count sends.
     */
    private static final Predicate<ChatInfo> SENT_VOICE = m -> "voice".equals(m.getMessageType()) && "send".equals(m.getTransType());
    /**
     * The bytes the test writes as the recording; the upload must come back byte for byte equal.
     */
    private static final byte[] SOUND = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};

    @After
    public void close() {
        // Runs after every test, so screens and connections opened here do not carry over.
        MediaChat.closeAll();
    }

    /** Presses the hold-to-talk button; the microphone (Robolectric's recorder records nothing) fills the file. */
    private static View press(ChatActivity chat) throws Exception {
        View button = chat.findViewById(R.id.tvVoice);
        // The press starts a recording, so the file field is read only after it, giving this
        // recording's file.
        touch(button, MotionEvent.ACTION_DOWN, 0);
        ChatVoiceLayout recorder = chat.findViewById(R.id.voiceLayout);
        Field output = ChatVoiceLayout.class.getDeclaredField("voiceFile");
        output.setAccessible(true);
        // Overwrites the recording file with SOUND so there is content to upload.
        Files.write(((File) output.get(recorder)).toPath(), SOUND);
        return button;
    }

    private static String tips(ChatActivity chat) {
        return ((TextView) chat.findViewById(R.id.tvTips)).getText().toString();
    }

    @Test
    public void heldVoiceIsSentOnRelease() throws Exception {
        ChatActivity chat = MediaChat.open();
        try (Peer peer = new Peer()) {
            // The voice toggle is tapped first so the hold-to-talk button is the one in use.
            chat.findViewById(R.id.flVoice).performClick();
            View button = press(chat);
            assertEquals(View.VISIBLE, chat.findViewById(R.id.voiceLayout).getVisibility());
            // A move with offset 0 stays over the button, which sets the release-to-send tip.
            touch(button, MotionEvent.ACTION_MOVE, 0);
            assertEquals("松开 发送", tips(chat));
            // Sleeps 3.1 s of real time to pass the 3-second minimum before releasing.
            Thread.sleep(3100);
            touch(button, MotionEvent.ACTION_UP, 0);

            StandIns.await("voice message at 李娜", () -> peer.message("voice") != null);
            ChatFileBean voice = JSON.parseObject(peer.message("voice").getString("data"), ChatFileBean.class);
            // The uploaded file name is yChat_ followed by digits and .mp4.
            assertTrue(voice.getFileName(), voice.getFileName().matches("yChat_\\d+\\.mp4"));
            // The size field holds the length in whole seconds: 3.1 s becomes "3".
            assertEquals("3", voice.getFileSize());
            assertArrayEquals(SOUND, MediaChat.get(voice.getFileUrl()));
            assertEquals("3", ((TextView) MediaChat.row(chat, SENT_VOICE).findViewById(R.id.tvSendVoiceTime)).getText().toString());
        }
    }

    @Test
    public void shortOrDraggedOffRecordingIsNotSent() throws Exception {
        ChatActivity chat = MediaChat.open();
        chat.findViewById(R.id.flVoice).performClick();
        View button = press(chat);
        touch(button, MotionEvent.ACTION_MOVE, 0);
        // Releasing at once, under 3 s, gives the too-short toast and sends nothing.
        touch(button, MotionEvent.ACTION_UP, 0);
        assertEquals("录音时间太短！", MediaChat.toast());

        // Toasts are counted so the next release can be shown to add none.
        int toasts = ShadowToast.shownToastCount();
        button = press(chat);
        // An offset of 5000 moves the touch well off the button, which switches the tip to
        // release-to-cancel.
        touch(button, MotionEvent.ACTION_MOVE, 5000);
        assertEquals("松开 取消", tips(chat));
        // Waiting past the minimum makes sure the release is dropped only because it was dragged
        // off, not because it was short.
        Thread.sleep(3100);
        touch(button, MotionEvent.ACTION_UP, 5000);
        // The condition already holds; the call serves only as a pause before the checks.
        StandIns.await("release", () -> true);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // -1 from find means no outgoing voice row exists, from either attempt.
        assertEquals(-1, MediaChat.find(chat, SENT_VOICE));
    }

    /** Moves while the time reads 60 s stop the recording once; the release then sends nothing more. */
    @Test
    public void recordingStopsOnceAtTheTimeLimit() throws Exception {
        ChatActivity chat = MediaChat.open();
        chat.findViewById(R.id.flVoice).performClick();
        View button = press(chat);
        Field start = ChatVoiceLayout.class.getDeclaredField("startTime");
        start.setAccessible(true);
        // Counts outgoing voice rows already in the list before the limit is reached.
        long before = chat.getModel().getAdapter().getData().stream().filter(SENT_VOICE).count();
        for (int i = 0; i < 2; i++) {
            // Before each move the start time is set 60 s back, so both moves see the limit; only
            // the first may stop and send.
            start.set(chat.findViewById(R.id.voiceLayout), System.currentTimeMillis() - 60_000);
            touch(button, MotionEvent.ACTION_MOVE, 0);
        }
        touch(button, MotionEvent.ACTION_UP, 0);
        // One more row after two moves at the limit and a release: the recording was sent once.
        assertEquals(before + 1, chat.getModel().getAdapter().getData().stream().filter(SENT_VOICE).count());
    }

    /** A voice row whose content holds no clip, sent or received, ignores a tap. */
    @Test
    public void voiceRowWithoutClipIgnoresTap() throws Exception {
        MediaChat.logIn();
        // Seeds one outgoing and one incoming voice row with no file content, keyed by transaction
        // ID so each row can be found.
        for (String way : new String[]{"send", "receive"}) {
            ChatInfo info = new ChatInfo();
            info.setTransactionId("V" + way);
            info.setUserCode("U1001");
            info.setChatObjectCode("U1002");
            info.setChatObjectType("single");
            info.setMessageType("voice");
            info.setTransType(way);
            info.setReceiveTime(System.currentTimeMillis());
            new ChatInfoDao().save(info);
        }
        // Opens the chat after seeding, so its list loads both rows from the database.
        ChatActivity chat = MediaChat.chat();
        MediaChat.row(chat, m -> "Vsend".equals(m.getTransactionId())).findViewById(R.id.llPlaySendVoice).performClick();
        MediaChat.row(chat, m -> "Vreceive".equals(m.getTransactionId())).findViewById(R.id.llPlayReceiveVoice).performClick();
        // Neither tap may start the player.
        assertFalse(SPlayer.instance().isPlaying());
    }
}
