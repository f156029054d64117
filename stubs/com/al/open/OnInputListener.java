// Stand-in for the SplitEditTextView library (PIN input boxes, not served by any registry): told
// about every change of the text and when all boxes are filled.
package com.al.open;

public abstract class OnInputListener {

    /** All boxes are filled; content is the whole input. */
    public abstract void onInputFinished(String content);

    /** The text changed. */
    public void onInputChanged(String content) {
    }
}
