// Stand-in for the TimoMenu library (not served by any registry): how a row's items appear when the
// menu opens.
package me.samlss.timomenu.animation;

import android.view.View;

public abstract class ItemAnimation {
    /** Plays the entry of one item; index is its place in the row. */
    public abstract void play(View itemView, int index);
}
