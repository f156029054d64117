// Stand-in for the TimoMenu library (not served by any registry): a tap on the item at row/index.
package me.samlss.timomenu.interfaces;

import me.samlss.timomenu.view.TimoItemView;

/**
 * In TimoMenuView here, row is the order in which addRow added the row, from 0.
 */
public interface OnTimoItemClickListener {
    void onItemClick(int row, int index, TimoItemView view);
}
