/*
 * Checks the clock-in photo flow of the visit form. A JPEG handed to the camera screen's model
 * opens the address screen, which stamps time, date and phone digits on it. Once confirmed, it
 * adds a clock-in entry whose image the server serves. Each test sets the location manager's
 * shadow: a GPS fix for the photo, no providers for the toast, and one listener whose removal on
 * destroy is checked. takePicture, confirmPicture and jpeg are package-visible so other visit
 * tests can take the same steps with the same image.
 */
package com.norravio.ychat.visit;

import static com.norravio.ychat.visit.Screens.find;
import static com.norravio.ychat.visit.Screens.idle;
import static com.norravio.ychat.visit.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.ClockBean;
import com.norravio.ychat.ui.main.message.visit.VisitActivity;
import com.norravio.ychat.ui.main.message.visit.camera.CameraAddressActivity;
import com.norravio.ychat.ui.main.message.visit.camera.CustomCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

/** Job 42: the clock-in photo with its time, date, address and phone watermark. */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest {

    @Test
    public void photoWithWatermarkJoinsTheVisitForm() throws Exception {
        // Screens here is the visit package's helper, which opens the form logged in.
        VisitActivity visit = Screens.openVisit();
        // A merchant is picked first; the clock-in button is then found inside the merchant
        // section.
        Screens.pickMerchant(visit, "城东便利店");
        CameraAddressActivity address = takePicture(visit);
        // the watermark: time, date with weekday, and the digits of the user's phone after the 7th
        assertTrue(text(address, R.id.tvTime).matches("\\d{2}:\\d{2}"));
        assertTrue(text(address, R.id.tvDate).matches("\\d{4}\\.\\d{2}\\.\\d{2} .+"));
        // An 11-digit phone leaves four digits after the seventh, which is what the watermark
        // shows.
        assertEquals("0001", text(address, R.id.tvPhoneEnd));

        confirmPicture(visit, address);
        // The first entry of the model's sign list is the one just added.
        ClockBean clock = visit.getModel().getSignList().get(0);
        HttpURLConnection served = (HttpURLConnection) new URL(clock.getClockImg()).openConnection();
        // A 200 on the image URL shows the picture reached the server.
        assertEquals(200, served.getResponseCode());
        assertEquals(View.VISIBLE, visit.findViewById(R.id.rv_sign_container).getVisibility());
        // One clock-in gives one adapter row.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) visit.findViewById(R.id.rv_sign_container))
                .getAdapter().getItemCount());
    }

    @Test
    public void noLocationProviderIsTold() throws Exception {
        // No visit form here: the address screen is built directly from a saved picture.
        StandIns.logIn(Screens.PHONE);
        ShadowLocationManager location = locations();
        // With both providers off, the screen has none to listen to.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        openWithPicture();
        // Idling lets the posted location work run before the toast is read.
        idle();
        assertEquals("沒有可用的位置提供器", Screens.toast());
    }

    @Test
    public void locationUpdatesEndWithTheScreen() throws Exception {
        StandIns.logIn(Screens.PHONE);
        ShadowLocationManager location = locations();
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<CameraAddressActivity> screen = openWithPicture();
        idle();
        // One listener is registered while the screen lives.
        assertEquals(1, location.getLocationUpdateListeners().size());
        // The screen is finished and then taken down to destroy, and after that no listener may
        // remain.
        screen.get().finish();
        screen.pause().stop().destroy();
        assertTrue(location.getLocationUpdateListeners().isEmpty());
    }

    /** The address screen of a picture (sign.jpg in the cache folder). */
    private static ActivityController<CameraAddressActivity> openWithPicture() throws Exception {
        // The picture is written to the cache folder, and the screen gets its path through the
        // imgPath extra.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sign.jpg");
        java.nio.file.Files.write(picture.toPath(), jpeg());
        return Robolectric.buildActivity(CameraAddressActivity.class,
                new Intent().putExtra("imgPath", picture.getAbsolutePath())).setup();
    }

    /**
     * Visit form → 拍照打卡 → the camera screen; the camera (a device, absent here) hands its JPEG to the
     * screen's model as its image reader does; returns the address screen that opens, with a GPS fix.
     */
    static CameraAddressActivity takePicture(VisitActivity visit) throws Exception {
        // A last known GPS fix gives the address screen a location to read without waiting for
        // updates.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        ShadowLocationManager location = locations();
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        find(visit.findViewById(R.id.ll_merchant_info_and_punch_in), "拍照打卡").performClick();
        CustomCameraActivity camera = next(visit, CustomCameraActivity.class);
        // savePicture takes the JPEG bytes as the image reader would, and the address screen it
        // starts is then read back.
        camera.getModel().savePicture(jpeg());
        return next(camera, CameraAddressActivity.class);
    }

    /** Confirms the address screen; waits for the clock-in entry on the visit form. */
    static void confirmPicture(VisitActivity visit, CameraAddressActivity address) throws Exception {
        // The size before the click lets the wait tell the new entry from ones already there.
        int before = visit.getModel().getSignList().size();
        address.findViewById(R.id.img_confirm).performClick();
        StandIns.await("the clock-in entry", () -> visit.getModel().getSignList().size() == before + 1);
        // The address screen closes itself after confirming.
        assertTrue(address.isFinishing());
    }

    private static ShadowLocationManager locations() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
    }

    private static String text(CameraAddressActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static byte[] jpeg() throws Exception {
        // A blank 64 by 48 RGB image is enough to encode as a JPEG for the flow.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
