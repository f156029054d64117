// Stand-in for the XPopup library (not served by any registry): the settings XPopup.Builder hands a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** Height of the popup's content in px; 0 keeps the layout's own height. */
    public int popupHeight;
    /** Largest height of the popup's content in px; 0 means no limit. */
    public int maxHeight;
    public View atView;
    public PopupPosition popupPosition;
}
