// Stand-in for the TimoMenu library (not served by any registry): touch events on the item at
// row/index; returning true consumes the event (the item then gets no click).
package me.samlss.timomenu.interfaces;

import android.view.MotionEvent;

import me.samlss.timomenu.view.TimoItemView;

/**
 * TimoMenuView here calls this after the item has changed its pressed look.
 */
public interface OnTimoItemTouchListener {
    boolean onItemTouch(int row, int index, MotionEvent event, TimoItemView view);
}
