package com.norravio.ychat.media;

import static com.norravio.ychat.media.MediaChat.build;
import static com.norravio.ychat.media.MediaChat.follow;
import static com.norravio.ychat.media.MediaChat.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.dao.ChatInfoDao;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.ui.main.message.chat.image.EditPictureActivity;
import com.norravio.ychat.ui.main.message.chat.image.PreviewPictureActivity;
import com.norravio.ychat.ui.main.message.chat.image.SelectPictureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Job 5: send an image (picker, preview, doodle editor, upload/sendFile, image message). */
@RunWith(RobolectricTestRunner.class)
public class SendImageTest {

    /** The device's picture store (MediaStore), holding the pictures the test puts in it. */
    public static class Gallery extends ContentProvider {
        static String[] paths = {};

        static String[] fill(int count) throws Exception {
            paths = new String[count];
            for (int i = 0; i < count; i++) paths[i] = MediaChat.file("p" + i + ".png", MediaChat.png(40, 30)).getAbsolutePath();
            ShadowContentResolver.registerProviderInternal("media", new Gallery());
            return paths;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                Object[] row = new Object[projection.length];
                row[Arrays.asList(projection).indexOf(MediaStore.Images.Media.DATA)] = path;
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void close() {
        MediaChat.closeAll();
    }

    private static View cell(SelectPictureActivity select, int position) throws InterruptedException {
        RecyclerView grid = select.findViewById(R.id.recyclerView);
        StandIns.await("picture " + position, () -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickedAndDoodledPictureGoesOutAsImageMessage() throws Exception {
        ChatActivity chat = MediaChat.open();
        Gallery.fill(2);
        try (Peer peer = new Peer()) {
            chat.findViewById(R.id.imgMore).performClick();
            chat.findViewById(R.id.llSendPhoto).performClick();
            Intent pick = Shadows.shadowOf(chat).peekNextStartedActivityForResult().intent;
            SelectPictureActivity select = follow(chat, SelectPictureActivity.class);
            cell(select, 0).performClick();
            cell(select, 1).performClick();
            assertEquals("你最多只能选择1个图片和视频", toast());

            select.findViewById(R.id.tvPreview).performClick();
            PreviewPictureActivity preview = follow(select, PreviewPictureActivity.class);
            preview.findViewById(R.id.tvEdit).performClick();
            Intent editing = Shadows.shadowOf(preview).peekNextStartedActivityForResult().intent;
            EditPictureActivity edit = follow(preview, EditPictureActivity.class);
            edit.findViewById(R.id.imgDoodle).performClick();
            View doodle = edit.findViewById(R.id.doodleView);
            int x = doodle.getWidth() / 2, y = doodle.getHeight() / 2;
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                doodle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y + action * 10, 0));
            }
            edit.findViewById(R.id.tvComplete).performClick();
            // The editor finishes when the media scanner (a device service) reports the saved file; Robolectric's
            // scanner records the file but never reports, so the editor's answer is handed back as it would send it.
            String edited = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
            Shadows.shadowOf(preview).receiveResult(editing, Activity.RESULT_OK,
                    new Intent().putExtra(PreviewPictureActivity.ACTION_EDIT_AFTER_PHOTO_PATH, edited));
            StandIns.await("edited picture chosen", () -> preview.getModel().getSelectMap().containsValue(edited));
            preview.findViewById(R.id.tvSend).performClick();
            Shadows.shadowOf(chat).receiveResult(pick, Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());

            StandIns.await("image message at 李娜", () -> peer.message("image") != null);
            String url = peer.message("image").getString("data");
            assertEquals(url, new ChatInfoDao().queryAllByCode("U1002", 1).get(0).getMessageContent());
            BufferedImage received = ImageIO.read(new ByteArrayInputStream(MediaChat.get(url)));
            BufferedImage doodled = ImageIO.read(new File(edited));
            assertEquals(doodled.getWidth() + "x" + doodled.getHeight(), received.getWidth() + "x" + received.getHeight());
            assertNotEquals(40, received.getWidth());
        }
    }

    @Test
    public void limitFreesOnUnpickAndPreviewKeepsPickOrder() throws Exception {
        MediaChat.logIn();
        String[] paths = Gallery.fill(3);
        SelectPictureActivity select = build(SelectPictureActivity.class,
                new Intent().putExtra(SelectPictureActivity.ACTION_SELECT_MAX_COUNT, 2));
        cell(select, 1).performClick();
        cell(select, 0).performClick();
        cell(select, 2).performClick();
        assertEquals("你最多只能选择2个图片和视频", toast());
        assertEquals("发送(2/2)", ((TextView) select.findViewById(R.id.tvSend)).getText().toString());

        cell(select, 1).performClick();
        assertEquals("1", ((TextView) cell(select, 0).findViewById(R.id.tvCount)).getText().toString());
        cell(select, 2).performClick();
        assertEquals("2", ((TextView) cell(select, 2).findViewById(R.id.tvCount)).getText().toString());

        select.findViewById(R.id.tvPreview).performClick();
        Intent preview = Shadows.shadowOf(select).getNextStartedActivity();
        assertEquals(new ArrayList<>(Arrays.asList(paths[0], paths[2])),
                preview.getSerializableExtra(PreviewPictureActivity.ACTION_SELECT_PICTURE));
    }
}
