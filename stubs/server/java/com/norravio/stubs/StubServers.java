// Starts the stand-ins for the servers that can't be had: the IM server (TCP) and the HTTP API server.
// Settings (system properties): stub.http.port (8002), stub.im.port (8011), stub.seed (stubs/server/seed.json).
package com.norravio.stubs;

import com.norravio.stubs.http.HttpStubServer;
import com.norravio.stubs.im.ImStubServer;

import java.nio.file.Paths;

public final class StubServers {

    private StubServers() {
    }

    public static void main(String[] args) throws Exception {
        int httpPort = Integer.getInteger("stub.http.port", 8002);
        int imPort = Integer.getInteger("stub.im.port", 8011);
        String seed = System.getProperty("stub.seed", "stubs/server/seed.json");
        ImStubServer im = new ImStubServer(imPort);
        im.start();
        HttpStubServer http = new HttpStubServer(httpPort, Paths.get(seed), im);
        http.start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            http.stop();
            im.stop();
        }));
        String host = System.getProperty("stub.host", "127.0.0.1");
        System.out.println("IM stand-in on " + host + ":" + im.getPort() + ", HTTP stand-in on http://" + host + ":"
                + http.getPort() + "/api/ (seed " + seed + ")");
        Thread.currentThread().join();
    }
}
