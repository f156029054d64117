/*
 * Navigation actions, each returning a boolean: go back, go forward, refresh.
 */
package com.peltelor.browser.interf;

public interface MainEvent {
    boolean backward();

    boolean forward();

    boolean refresh();
}
