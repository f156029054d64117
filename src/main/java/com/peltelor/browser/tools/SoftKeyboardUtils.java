/*
 * Shows and hides the soft keyboard for a given view through the system InputMethodManager, and
 * can focus an input view while setting its activity window to keep the keyboard visible.
 */
package com.peltelor.browser.tools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 功能：SoftKeyboard(软键盘工具类)
 */
public class SoftKeyboardUtils {



    /**
     * 功能：显示软键盘：
     * @param view：一个控件
     */
    public static boolean showSoftKeyboard(final View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 requests a plain show; the boolean is the input method manager's answer, and the
        // request normally only takes effect when the view is focused.
        return imm.showSoftInput(view, 0);
    }
    /**
     * 功能：隐藏软键盘
     * @param view：一个控件
     */
    public static boolean hideSoftKeyboard(final View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is keyed on the window token of the view, so any view in the same window can
        // close the keyboard.
        return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 打开键盘，同时打开输入框
     */
    public static void showAutoShowEditTextKeyboard(Activity context, View editText){
        // Focusability is turned on in both modes before requestFocus, because requestFocus does
        // nothing for a view that cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard whenever it gains
        // focus, rather than calling showSoftInput directly.
        context.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
