/*
 * Console probe that talks to the server over a plain blocking socket, outside the framed client.
 * Each round sends one whitespace-delimited token from standard input as raw UTF-8 with no
 * delimiter, then prints whatever a single read returns.
 */
package com.norravio.im.nio.start;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class Test {
    public static void main(String[] args) throws IOException {
        Socket socket = new Socket(System.getProperty("ychat.host", "203.0.113.10"), 8011);
        while (true) {
            OutputStream outputStream = socket.getOutputStream();
            String token = new Scanner(System.in).next();
            System.out.println("我:" + token);
            outputStream.write(token.getBytes(StandardCharsets.UTF_8));
            outputStream.flush();

            InputStream inputStream = socket.getInputStream();
            byte[] bytes = new byte[1024];
            StringBuffer sb = new StringBuffer();
            // One read returns only the bytes already arrived, up to 1024; a longer reply spills
            // into later rounds, and end of stream (-1) prints an empty reply.
            int len = inputStream.read(bytes);
            if (len != -1) {
                String reply = new String(bytes, 0, len, StandardCharsets.UTF_8);
                System.out.println(reply);
                sb.append(reply);
            }
            System.out.println("服务器：" + sb);
        }

    }
}
