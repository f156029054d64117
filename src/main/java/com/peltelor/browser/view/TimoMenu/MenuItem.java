/*
 * Immutable holder for one menu entry's label and four drawable resource ids: the normal and
 * highlighted images for day and for night.
 */
package com.peltelor.browser.view.TimoMenu;

public class MenuItem {
    private final String name;
    private final int normalImgResId;
    private final int highLightImgResId;
    private final int nightNormalImgResId;
    private final int nightHighLightImgResId;

    public String getName() {
        return name;
    }

    public int getNormalImgResId() {
        return normalImgResId;
    }

    public int getHighLightImgResId() {
        return highLightImgResId;
    }

    public int getNightNormalImgResId() {
        return nightNormalImgResId;
    }

    public int getNightHighLightImgResId() {
        return nightHighLightImgResId;
    }

    /**
     * The night ids are the day pair swapped. The highlighted image becomes the night normal image
     * and the normal image becomes the night highlighted one. For example, (star, star_selected)
     * gives a night normal image of star_selected.
     */
    public MenuItem(String name, int normalImgResId, int highLightImgResId) {
        this.name = name;
        this.normalImgResId = normalImgResId;
        this.highLightImgResId = highLightImgResId;
        this.nightNormalImgResId = highLightImgResId;
        this.nightHighLightImgResId = normalImgResId;
    }


    public MenuItem(String name, int normalImgResId, int highLightImgResId,int nightNormalImgResId,int nightHighLightImgResId) {
        this.name = name;
        this.normalImgResId = normalImgResId;
        this.highLightImgResId = highLightImgResId;
        this.nightNormalImgResId = nightNormalImgResId;
        this.nightHighLightImgResId = nightHighLightImgResId;
    }

}
