/*
 * Runs AppLaunch outside surefire against a local server that is started first and stopped
 * afterwards, printing each failure's trace.
 */
package com.peltelor.browser.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import server.LocalServer;

/**
 * A main that starts the server replacement (stubs/server) on a free loopback port, points the app at it, and
 * boots Robolectric's sandbox without surefire: it runs {@link AppLaunch} through JUnitCore
 * (Robolectric has no public non-JUnit entry point in the jars served here).
 * Usage: mvn -q test-compile exec:exec@launch [-Dlaunch.activity=CLASS]
 */
public final class Launch {
    public static void main(String[] args) throws Exception {
        // Port 0 lets the system pick a free port, which baseUrl() then reports.
        LocalServer server = LocalServer.start(0);
        System.setProperty("peltelor.server", server.baseUrl());
        Result r = new JUnitCore().run(AppLaunch.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        server.stop();
        // The exit status is 0 only when AppLaunch passed, so the exec call fails otherwise.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
