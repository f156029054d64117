/*
 * Callbacks for dragging RecyclerView items: when a holder is selected, on each move from one
 * holder onto another, and when it is cleared.
 */
package com.peltelor.browser.interf;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemDragTouchHelper {
    void onItemSelect(RecyclerView.ViewHolder viewHolder);

    void onItemMove(RecyclerView.ViewHolder fromViewHolder,RecyclerView.ViewHolder toViewHolder);

    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
