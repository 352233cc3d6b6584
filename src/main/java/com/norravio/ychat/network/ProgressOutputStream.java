/*
 * Wraps an upload's output stream, passing every write through and then reporting the running byte
 * count against the expected total to an UploadListener.
 */
package com.norravio.ychat.network;

import com.norravio.ychat.listener.UploadListener;

import java.io.IOException;
import java.io.OutputStream;

public class ProgressOutputStream extends OutputStream {
  private final OutputStream stream;
  private final UploadListener listener;
  private long total;
  private long totalWritten;

  /**
   * A negative total marks the length as unknown, and every write then reports -1, -1.
   */
  ProgressOutputStream(OutputStream stream, UploadListener listener, long total) {
    this.stream = stream;
    this.listener = listener;
    this.total = total;
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    stream.write(b, off, len);
    if (total < 0) {
      listener.onRequestProgress(-1, -1);
    } else {
      // Adds len when it is shorter than the whole array, otherwise the array length; writing 4
      // bytes from an 8192-byte buffer adds 4.
      if (len < b.length) {
        totalWritten += len;
      } else {
        totalWritten += b.length;
      }
      listener.onRequestProgress(totalWritten, total);
    }

  }

  @Override
  public void write(int b) throws IOException {
    stream.write(b);
    if (total < 0) {
      listener.onRequestProgress(-1, -1);
    } else {
      totalWritten++;
      listener.onRequestProgress(totalWritten, total);
    }
  }

  @Override
  public void close() throws IOException {
    if (stream != null) {
      stream.close();
    }
  }

  @Override
  public void flush() throws IOException {
    if (stream != null) {
      stream.flush();
    }
  }

}
