/*
 * Carries a fixed snapshot of which navigation actions the bottom bar should allow; TabListAdapter
 * builds one after each fragment commit.
 */
package com.peltelor.browser.bean;

public class BottomBarStatus {
    private final boolean canForward;
    private final boolean canBackward;
    private final boolean canRefresh;

    public BottomBarStatus(boolean canForward, boolean canBackward, boolean canRefresh) {
        this.canForward = canForward;
        this.canBackward = canBackward;
        this.canRefresh = canRefresh;
    }

    public boolean isCanForward() {
        return canForward;
    }

    public boolean isCanBackward() {
        return canBackward;
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

}
