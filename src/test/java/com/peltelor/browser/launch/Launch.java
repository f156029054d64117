package com.peltelor.browser.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * A main that boots Robolectric's sandbox without surefire: it runs {@link AppLaunch} through JUnitCore
 * (Robolectric has no public non-JUnit entry point in the jars served here).
 * Usage: mvn -q test-compile exec:exec@launch [-Dlaunch.activity=CLASS]
 */
public final class Launch {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(AppLaunch.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
