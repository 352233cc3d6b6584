/*
 * Tests the user's own head picture: picking, cropping, uploading, showing it on the profile and
 * saving it from the head screen. The picker is replaced by a result that names a 400x300 red PNG,
 * and the test waits for the stored user info to get an http logo URL. It then checks that logo
 * against the server and the downloaded image's size. The finally block resets the logo on the
 * server so the account starts other tests without a head picture. A second test uses a small
 * landscape screen on which cropping fails.
 */
package com.norravio.ychat.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.my.user.MyUserInfoActivity;
import com.norravio.ychat.ui.main.my.user.head.CropPictureActivity;
import com.norravio.ychat.ui.main.my.user.head.LookHeadActivity;
import com.norravio.ychat.util.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/** Job: own head picture, picked, cropped, uploaded and saved; the head screen saves it to the phone. */
@RunWith(RobolectricTestRunner.class)
public class HeadTest {

    @Test
    public void pickedHeadIsCroppedUploadedAndSaved() throws Exception {
        // Tab 3 is the "my" tab, where the user's name opens the profile.
        MainActivity main = Screens.main("13800000005", 3).get();
        try {
            Screens.tap(main.getWindow().getDecorView(), "陈静");
            MyUserInfoActivity profile = Screens.next(main, MyUserInfoActivity.class);
            profile.findViewById(R.id.llUserHead).performClick();
            // The profile starts the picker for a result; its request is answered by hand below.
            ShadowActivity.IntentForResult pick = Shadows.shadowOf(profile).getNextStartedActivityForResult();
            File picture = new File(profile.getCacheDir(), "picked.png");
            BufferedImage red = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
            // Fills the picture with pure red, one pixel per index: column i % 400, row i / 400,
            // so i = 401 is pixel (1, 1).
            for (int i = 0; i < 400 * 300; i++) red.setRGB(i % 400, i / 400, 0xFF0000);
            ImageIO.write(red, "png", picture);
            // The answer takes the form of the picker's result: a list of Photo under
            // EasyPhotos.RESULT_PHOTOS.
            Shadows.shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                    EasyPhotos.RESULT_PHOTOS, new ArrayList<>(Collections.singletonList(new Photo(Uri.fromFile(picture))))));
            // The logo becomes an http URL only once the cropped picture is uploaded and saved.
            StandIns.await("head saved", () -> UserInfoUtils.INSTANCE.getUserInfo().getLogo().startsWith("http"));
            String logo = UserInfoUtils.INSTANCE.getUserInfo().getLogo();
            assertEquals(logo, ((JSONObject) Screens.server("userInfo/queryOne", "{\"userCode\":\"U1005\"}")).getString("logo"));
            BufferedImage uploaded = ImageIO.read(new URL(logo));
            // The crop turns the 400x300 picture into a 200x200 head.
            assertEquals(200, uploaded.getWidth());
            assertEquals(200, uploaded.getHeight());

            ImageView shown = profile.findViewById(R.id.imgHead);
            // The profile's image must change to a bitmap whose pixel at (8, 8) is red, showing
            // the new head rather than a placeholder.
            StandIns.await("new head shown", () -> shown.getDrawable() instanceof BitmapDrawable
                    && isRed(((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(8, 8)));
            profile.findViewById(R.id.imgHead).performClick();
            LookHeadActivity head = Screens.next(profile, LookHeadActivity.class);
            // A long press offers the save option, which is tapped by its text.
            head.findViewById(R.id.photoView).performLongClick();
            Screens.tap(head.getWindow().getDecorView(), "保存图片");
            StandIns.await("saved toast", () -> toast().startsWith("已保存到"));
        } finally {
            // Clears the logo on the server whether or not the test passed.
            Screens.server("userInfo/update", "{\"userCode\":\"U1005\",\"logo\":\"\"}");
        }
    }

    @Test
    @Config(qualifiers = "w640dp-h320dp-land")
    public void cropBoxLargerThanTheScreenIsTold() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.png");
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", picture);
        CropPictureActivity crop = Robolectric.buildActivity(CropPictureActivity.class,
                new Intent().putExtra(CropPictureActivity.EXTRA_PATH_URL, picture.getAbsolutePath())).setup().get();
        // Idling lets the crop screen load the picture before the crop is tapped.
        ShadowLooper.idleMainLooper();
        crop.findViewById(R.id.tvCrop).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("裁剪失败", toast());
        // A failed crop keeps the screen open.
        assertFalse(crop.isFinishing());
    }

    private static boolean isRed(int pixel) {
        // Thresholds instead of an exact 0xFF0000, so scaling and encoding of the picture do not
        // fail the check.
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own). */
    private static String toast() {
        // Gives "" when no toast has been shown or the toast has no view.
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        return view == null ? "" : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }
}
