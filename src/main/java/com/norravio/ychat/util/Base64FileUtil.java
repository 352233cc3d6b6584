/*
 * Reads a file in 3 MiB chunks, Base64-encodes each chunk without line breaks and joins the
 * encoded text into one string.
 */
package com.norravio.ychat.util;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;

public class Base64FileUtil {
  public String fileToBase64String(File file) {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    // 3 MiB divides by 3, so a full chunk encodes with no '=' padding.
    int BUFF_SIZE = 1024 * 1024 * 3;

    byte[] buff = new byte[BUFF_SIZE];

    try {
      InputStream in = new FileInputStream(file);

      for (int n = in.read(buff); n != -1; n = in.read(buff)) {
        // A short read encodes only the n bytes actually read.
        if (n != BUFF_SIZE) {

          byte[] encode = Base64.encode(Arrays.copyOf(buff, n), Base64.NO_WRAP);
          byteArrayOutputStream.write(encode, 0, encode.length);
          byteArrayOutputStream.flush();
        } else {
          byte[] encode = Base64.encode(buff, Base64.NO_WRAP);
          byteArrayOutputStream.write(encode, 0, encode.length);
          byteArrayOutputStream.flush();
        }
      }
      in.close();
      Log.e("TAG", "fileToBase64String: " + byteArrayOutputStream.toString());
    } catch (Exception e) {
      e.printStackTrace();
    }

    // After any failure the text encoded so far is returned, or an empty string if nothing was
    // read.
    return byteArrayOutputStream.toString();

  }
}
