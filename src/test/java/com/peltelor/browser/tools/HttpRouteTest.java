/*
 * Starts a JDK HttpServer on loopback and points the app's client at it through the
 * peltelor.server system property. It then checks that Http.getScreen_status sends one request and
 * applies the reply. The handler records the path and the decrypted Duoyu-id header, then answers
 * with an encrypted {"status":1} payload, which should turn Config.isShowAdvertising true.
 */
package com.peltelor.browser.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.peltelor.browser.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class HttpRouteTest {

    @Test
    public void withTheSettingOnARequestReachesTheLocalServer() throws Exception {
        BlockingQueue<String> seen = new ArrayBlockingQueue<>(1);
        // Port 0 lets the system pick a free port, which getAddress reads back when the property
        // is set.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The queue holds one entry, so offer keeps only the first request, and poll waits up
            // to 10 seconds for it.
            seen.offer(exchange.getRequestURI().getPath() + " "
                    + AESUtils.decrypt(exchange.getRequestHeaders().getFirst("Duoyu-id")));
            byte[] body = ("{\"code\":0,\"msg\":\"ok\",\"data\":\""
                    + AESUtils.encrypt("{\"status\":1}").replaceAll("[\t\n\r]", "") + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("peltelor.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            // Config is static and shared by every test, so the flag is reset first to make sure
            // only this reply can set it.
            Config.isShowAdvertising = false;
            Http.getScreen_status("dev42#Duoyu#1700000000");

            assertEquals("/and/v2/ads/screen_status dev42#Duoyu#1700000000", seen.poll(10, TimeUnit.SECONDS));
            long end = System.currentTimeMillis() + 5000;
            // The reply is handled off this thread, so the flag is polled for up to 5 seconds.
            while (!Config.isShowAdvertising && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertTrue(Config.isShowAdvertising);
        } finally {
            // Clearing the property and stopping the server in finally keeps later tests from
            // calling a closed port.
            System.clearProperty("peltelor.server");
            server.stop(0);
        }
    }
}
