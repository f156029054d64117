/*
 * Holds four browser settings (night mode, notImg, incognito, desktop loading) as a Serializable
 * object, so it can be written out and passed between components with Java serialization. One
 * constructor sets every flag; the no-argument one gives defaults.
 */
package com.peltelor.browser.bean;

import java.io.Serializable;

public class AppConfigEntity implements Serializable {

    boolean nightMode;
    boolean notImg;
    boolean incognitoMode;
    boolean loadDesktop;

    public AppConfigEntity(final boolean nightMode, final boolean notImg, final boolean incognitoMode, final boolean loadDesktop) {
        this.nightMode = nightMode;
        this.notImg = notImg;
        this.incognitoMode = incognitoMode;
        this.loadDesktop = loadDesktop;
    }

    public void setIncognitoMode(final boolean incognitoMode) {
        this.incognitoMode = incognitoMode;
    }

    public void setLoadDesktop(final boolean loadDesktop) {
        this.loadDesktop = loadDesktop;
    }

    public void setNightMode(final boolean nightMode) {
        this.nightMode = nightMode;
    }

    public void setNotImg(final boolean notImg) {
        this.notImg = notImg;
    }

    /**
     * Defaults: notImg is true; night mode, incognito and desktop loading are false.
     */
    public AppConfigEntity() {
        nightMode = false;
        notImg = true;
        incognitoMode = false;
        loadDesktop = false;
    }

    @Override
    public String toString() {
        return "AppConfigEntity(nightMode=" + this.isNightMode() + ", notImg=" + this.isNotImg() + ", incognitoMode=" + this.isIncognitoMode() + ", loadDesktop=" + this.isLoadDesktop() + ")";
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public boolean isNotImg() {
        return notImg;
    }

    public boolean isIncognitoMode() {
        return incognitoMode;
    }

    public boolean isLoadDesktop() {
        return loadDesktop;
    }
}
