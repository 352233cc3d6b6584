/*
 * Tests sending a picture from a chat under Robolectric: seed the device picture store, drive the
 * picker, preview and doodle editor through their views, then check what reaches the peer, the
 * local database and the file server. Each test builds the activities itself and passes results
 * between them with receiveResult, because Robolectric starts no activity on its own. The
 * MediaChat helpers log in, open the chat, read toasts and fetch uploads. The @After hook closes
 * what a test opened, so later tests start without its screens.
 */
package com.norravio.ychat.media;

import static com.norravio.ychat.media.MediaChat.build;
import static com.norravio.ychat.media.MediaChat.follow;
import static com.norravio.ychat.media.MediaChat.started;
import static com.norravio.ychat.media.MediaChat.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.ui.main.message.chat.image.EditPictureActivity;
import com.norravio.ychat.ui.main.message.chat.image.PreviewPictureActivity;
import com.norravio.ychat.ui.main.message.chat.image.SelectPictureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

/** Job 5: send an image (picker, preview, doodle editor, upload/sendFile, image message). */
@RunWith(RobolectricTestRunner.class)
public class SendImageTest {

    /** Adds that many pictures to the device's picture store (MediaStore), as a camera does; returns their paths. */
    private static String[] gallery(int count) throws Exception {
        // Inserts go through the Robolectric application's resolver, which is the same store the
        // picker reads.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        String[] paths = new String[count];
        for (int i = 0; i < count; i++) {
            ContentValues picture = new ContentValues();
            picture.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + i + ".png");
            // Only a display name is given, so the file path is whatever the store assigns; it is
            // read back from the DATA column of the new row.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
            try (Cursor row = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                row.moveToFirst();
                paths[i] = row.getString(0);
            }
            // The store's folder may not exist yet, so it is created before the write.
            new File(paths[i]).getParentFile().mkdirs();
            // Writes a small PNG to each path so the picker and editor have real image bytes; the
            // width of 40 is what the first test later checks against.
            Files.write(Paths.get(paths[i]), MediaChat.png(40, 30));
        }
        return paths;
    }

    @After
    public void close() {
        // Runs after every test, pass or fail, so open screens and connections do not carry over
        // to the next test.
        MediaChat.closeAll();
    }

    /**
     * Grid rows are bound asynchronously, so this waits until a view holder exists at that adapter
     * position and then returns its item view for tapping.
     */
    private static View cell(SelectPictureActivity select, int position) throws InterruptedException {
        RecyclerView grid = select.findViewById(R.id.recyclerView);
        StandIns.await("picture " + position, () -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickedAndDoodledPictureGoesOutAsImageMessage() throws Exception {
        ChatActivity chat = MediaChat.open();
        // Pictures are seeded before the picker opens, so its grid lists both.
        gallery(2);
        try (Peer peer = new Peer()) {
            chat.findViewById(R.id.imgMore).performClick();
            chat.findViewById(R.id.llSendPhoto).performClick();
            // The picker's intent is kept so its result can be routed back to the chat at the end.
            Intent pick = started(SelectPictureActivity.class);
            // Built from the chat's own intent, the picker gets the chat's limit of one picture,
            // so the second tap is refused with that toast.
            SelectPictureActivity select = build(SelectPictureActivity.class, pick);
            cell(select, 0).performClick();
            cell(select, 1).performClick();
            assertEquals("你最多只能选择1个图片和视频", toast());

            select.findViewById(R.id.tvPreview).performClick();
            PreviewPictureActivity preview = follow(PreviewPictureActivity.class);
            // The editor's intent is kept as the request that the edited path is answered to.
            preview.findViewById(R.id.tvEdit).performClick();
            Intent editing = started(EditPictureActivity.class);
            EditPictureActivity edit = build(EditPictureActivity.class, editing);
            // Enters doodle mode, where the colour swatches apply.
            edit.findViewById(R.id.imgDoodle).performClick();
            // the pen's swatch stays marked when tapped again; a doodle switch unmarks the picked one
            View third = edit.findViewById(R.id.flColor3), sixth = edit.findViewById(R.id.flColor6);
            ((View) third.getParent()).performClick();
            // 19 dp is the width of a marked swatch; the 16 dp check below is the width of an
            // unmarked one.
            assertEquals(SizeUtils.dp2px(19), third.getLayoutParams().width);
            ((View) sixth.getParent()).performClick();
            // Two taps switch doodle mode off and on again, which is the switch that clears the
            // sixth swatch's mark.
            edit.findViewById(R.id.imgDoodle).performClick();
            edit.findViewById(R.id.imgDoodle).performClick();
            assertEquals(SizeUtils.dp2px(16), sixth.getLayoutParams().width);
            View doodle = edit.findViewById(R.id.doodleView);
            int x = doodle.getWidth() / 2, y = doodle.getHeight() / 2;
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                // Action codes are DOWN 0, UP 1 and MOVE 2, so the stroke goes to y, then y + 20,
                // and ends at y + 10 from the centre.
                doodle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y + action * 10, 0));
            }
            edit.findViewById(R.id.tvComplete).performClick();
            // The editor finishes when the media scanner (a device service) reports the saved file; Robolectric's
            // scanner records the file but never reports, so the editor's answer is handed back as it would send it.
            String edited = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
            Shadows.shadowOf(preview).receiveResult(editing, Activity.RESULT_OK,
                    new Intent().putExtra(PreviewPictureActivity.ACTION_EDIT_AFTER_PHOTO_PATH, edited));
            // The preview puts the edited path into its selection after handling the result;
            // sending before that would send the unedited picture.
            StandIns.await("edited picture chosen", () -> preview.getModel().getSelectMap().containsValue(edited));
            preview.findViewById(R.id.tvSend).performClick();
            // The picker's result, set when the preview sent, is replayed to the chat as the
            // answer to the original pick, which starts the upload.
            Shadows.shadowOf(chat).receiveResult(pick, Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());

            StandIns.await("image message at 李娜", () -> peer.message("image") != null);
            // For an image message the data field is the uploaded picture's URL.
            String url = peer.message("image").getString("data");
            // Exactly one local row holds that URL, so the sent message is stored once.
            assertEquals(1, LitePal.where("messageType = ? and messageContent = ?", "image", url).count(ChatInfo.class));
            BufferedImage received = ImageIO.read(new ByteArrayInputStream(MediaChat.get(url)));
            BufferedImage doodled = ImageIO.read(new File(edited));
            // Matching sizes show that the edited file is what was uploaded, and the next check
            // shows it is not the 40-pixel-wide original.
            assertEquals(doodled.getWidth() + "x" + doodled.getHeight(), received.getWidth() + "x" + received.getHeight());
            assertNotEquals(40, received.getWidth());
        }
    }

    @Test
    public void limitFreesOnUnpickAndPreviewKeepsPickOrder() throws Exception {
        // This test opens the picker directly with a limit of 2, without a chat.
        MediaChat.logIn();
        String[] paths = gallery(3);
        SelectPictureActivity select = build(SelectPictureActivity.class,
                new Intent().putExtra(SelectPictureActivity.ACTION_SELECT_MAX_COUNT, 2));
        // Picks the second cell, then the first; the third tap is refused because both slots are
        // taken.
        cell(select, 1).performClick();
        cell(select, 0).performClick();
        cell(select, 2).performClick();
        assertEquals("你最多只能选择2个图片和视频", toast());
        assertEquals("发送(2/2)", ((TextView) select.findViewById(R.id.tvSend)).getText().toString());

        // Unpicking the first pick frees a slot, and the remaining pick is renumbered from 2 to 1.
        cell(select, 1).performClick();
        assertEquals("1", ((TextView) cell(select, 0).findViewById(R.id.tvCount)).getText().toString());
        cell(select, 2).performClick();
        assertEquals("2", ((TextView) cell(select, 2).findViewById(R.id.tvCount)).getText().toString());

        select.findViewById(R.id.tvPreview).performClick();
        Intent preview = started(PreviewPictureActivity.class);
        // The preview gets the picks in picking order: after the unpick that leaves the first and
        // third pictures.
        assertEquals(new ArrayList<>(Arrays.asList(paths[0], paths[2])),
                preview.getSerializableExtra(PreviewPictureActivity.ACTION_SELECT_PICTURE));

        // in the preview: unpick the first, edit the second; the unpick holds and both go back when picked again
        PreviewPictureActivity previewing = build(PreviewPictureActivity.class, preview);
        // On page 0 this unpicks the first picture inside the preview only.
        previewing.findViewById(R.id.llSelect).performClick();
        ((ViewPager) previewing.findViewById(R.id.viewPager)).setCurrentItem(1);
        previewing.findViewById(R.id.tvEdit).performClick();
        // The editor's answer replaces the page 1 picture with another path.
        Shadows.shadowOf(previewing).receiveResult(started(EditPictureActivity.class), Activity.RESULT_OK,
                new Intent().putExtra(PreviewPictureActivity.ACTION_EDIT_AFTER_PHOTO_PATH, paths[1]));
        // The selection is keyed by page index, so page 0 is gone and page 1 holds the edited
        // path.
        assertEquals(Map.of(1, paths[1]), previewing.getModel().getSelectMap());
        ((ViewPager) previewing.findViewById(R.id.viewPager)).setCurrentItem(0);
        // Picking page 0 again makes both pages go back when the preview sends.
        previewing.findViewById(R.id.llSelect).performClick();
        previewing.findViewById(R.id.tvSend).performClick();
        // The preview's send sets the picker's result to the preview's list, in page order, with
        // the edited path.
        assertEquals(Arrays.asList(paths[0], paths[1]), picked(select));

        select.findViewById(R.id.tvSend).performClick();
        // The picker's own send returns its own picks, unchanged by the edit made in the preview.
        assertEquals(Arrays.asList(paths[0], paths[2]), picked(select));
        // The result's data URI carries the first picked path.
        assertEquals(paths[0], Shadows.shadowOf(select).getResultIntent().getData().toString());
    }

    private static Object picked(SelectPictureActivity select) {
        // Reads the list the picker most recently set as its activity result.
        return Shadows.shadowOf(select).getResultIntent().getSerializableExtra(PreviewPictureActivity.ACTION_SELECT_PICTURE);
    }

    @Test
    public void editorSaysWhenPictureCannotBeSaved() throws Exception {
        MediaChat.logIn();
        String picture = gallery(1)[0];
        // a file already holds the name of the editor's folder, so the picture cannot be written
        Files.write(Paths.get(Environment.getExternalStorageDirectory().getPath(), "小Y"), new byte[0]);
        // The editor is opened straight on the seeded picture, with no chat or picker.
        EditPictureActivity edit = build(EditPictureActivity.class,
                new Intent().putExtra(EditPictureActivity.ACTION_EDITED_PICTURE_URL, picture));
        edit.findViewById(R.id.tvComplete).performClick();
        // Saving fails because the folder cannot be created, and the editor says so with a toast.
        assertEquals("保存失败", toast());
    }
}
