// Stand-in for uCrop (com.yalantis.ucrop; not served by any registry here): no crop screen. start(Activity)
// centre-crops the picture to the asked aspect, scales it down to the max size, writes it as JPEG to the
// destination Uri and posts the result to the activity's onActivityResult under REQUEST_CROP.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;
    private float aspectX;
    private float aspectY;
    private int maxWidth;
    private int maxHeight;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /**
     * The decode, crop and JPEG write all run on the calling thread before start returns; only the
     * result waits for the main looper, and a destroyed activity never gets it.
     */
    public void start(final Activity activity) {
        final Intent data = new Intent();
        int result = Activity.RESULT_OK;
        try {
            crop(activity);
            data.putExtra(EXTRA_OUTPUT_URI, destination);
        } catch (IOException e) {
            // Any failure ends as RESULT_CANCELED with no error attached, while uCrop reports
            // failures as its RESULT_ERROR with a Throwable read by getError.
            result = Activity.RESULT_CANCELED;
        }
        final int resultCode = result;
        new Handler(Looper.getMainLooper()).post(() -> deliver(activity, resultCode, data));
    }

    private void crop(Activity activity) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(activity, source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int width = bounds.outWidth, height = bounds.outHeight;
        if (width <= 0 || height <= 0) throw new IOException("not a picture: " + source);
        // the centred part with the asked aspect, in source pixels
        int cropW = width, cropH = height;
        if (aspectX > 0 && aspectY > 0) {
            float ratio = aspectX / aspectY;
            if ((float) width / height > ratio) cropW = Math.max(1, Math.round(height * ratio));
            else cropH = Math.max(1, Math.round(width / ratio));
        }
        float scale = 1f;
        if (maxWidth > 0) scale = Math.min(scale, (float) maxWidth / cropW);
        if (maxHeight > 0) scale = Math.min(scale, (float) maxHeight / cropH);
        int outW = Math.max(1, Math.round(cropW * scale)), outH = Math.max(1, Math.round(cropH * scale));

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (cropW / (options.inSampleSize * 2) >= outW && cropH / (options.inSampleSize * 2) >= outH) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded;
        // The picture's EXIF orientation is not read, so a photo stored sideways stays sideways,
        // while uCrop turns it upright.
        try (InputStream in = open(activity, source)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) throw new IOException("cannot decode " + source);
        float f = (float) decoded.getWidth() / width;
        int w = Math.max(1, Math.min(decoded.getWidth(), Math.round(cropW * f)));
        int h = Math.max(1, Math.min(decoded.getHeight(), Math.round(cropH * f)));
        Bitmap cropped = Bitmap.createBitmap(decoded, (decoded.getWidth() - w) / 2, (decoded.getHeight() - h) / 2, w, h);
        Bitmap out = Bitmap.createScaledBitmap(cropped, outW, outH, true);
        try (OutputStream os = "file".equals(destination.getScheme())
                ? new FileOutputStream(destination.getPath())
                : activity.getContentResolver().openOutputStream(destination)) {
            if (os == null || !out.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                throw new IOException("cannot write " + destination);
            }
        }
    }

    private static InputStream open(Activity activity, Uri uri) throws IOException {
        InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath()) : activity.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("cannot open " + uri);
        return in;
    }

    /** Hands the result to the activity's own onActivityResult, as a finished crop screen would. */
    private static void deliver(Activity activity, int resultCode, Intent data) {
        if (activity.isDestroyed()) return;
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, REQUEST_CROP, resultCode, data);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
