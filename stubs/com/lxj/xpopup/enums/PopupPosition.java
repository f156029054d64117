// Stand-in for the XPopup library (not served by any registry): where a popup opens beside its anchor view.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top
}
