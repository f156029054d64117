/*
 * Declares getters and setters for two edit-mode flags, plus access to a PopupWindow.
 */
package com.peltelor.browser.interf;

import android.widget.PopupWindow;

public interface HomeService {

    void setIsEdit(boolean isEdit);
    boolean getIsEdit();
    boolean getMoreIsEdit();
    void setMoreIsEdit(boolean isEdit);
    PopupWindow getMoreWindow();
}
