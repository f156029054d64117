/*
 * Gives each test a LocalServer on a port the system picks and publishes its base URL in the
 * peltelor.server system property. Afterwards it clears the property, stops the server and resets
 * WebActivity's static page fields. Two static helpers drive asynchronous work under Robolectric:
 * await polls a condition while draining the main looper, and background runs a database call on a
 * worker thread and waits for its result.
 */
package com.peltelor.browser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peltelor.browser.activity.WebActivity;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import server.LocalServer;

/** Runs the server replacement on a free loopback port for one test, with the app pointed at it. */
public class ServerRule extends ExternalResource {
    public LocalServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 leaves the choice of port to the system, so the URL has to be read back from the
        // server.
        server = LocalServer.start(0);
        System.setProperty("peltelor.server", server.baseUrl());
    }

    @Override
    protected void after() {
        // Cleared before the server stops, so later code in the same test process does not pick up
        // the old URL.
        System.clearProperty("peltelor.server");
        server.stop();
        // a page handed to the web screen through its statics, which the test did not run, is taken back
        WebActivity.web_url = "";
        WebActivity.is_update = false;
    }

    /** Waits (bounded) for OkHttp callbacks and io work, running what they post to the main looper. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Deadline ten seconds from now; past it the assertion fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Under Robolectric the main looper runs only when idled, so each pass runs what the
            // callbacks posted; without it, a condition set by posted work would never become
            // true.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One last idle runs any work posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Room refuses the main thread, so tests read and write the database from another one. */
    public static <T> T background(Callable<T> c) {
        try {
            // get blocks until c finishes and rethrows its failure wrapped in ExecutionException,
            // which is then wrapped again here as IllegalStateException.
            return Executors.newSingleThreadExecutor().submit(c).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
