/*
 * Tells a ListAdapter how to compare two browser-history lists. Rows match by id, and a matched
 * row is redrawn only when its title or icon location changed.
 */
package com.peltelor.browser.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.peltelor.browser.storage.bh.BrowserHistoryEntity;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

class HistoryEntityDiffCallback extends DiffUtil.ItemCallback<BrowserHistoryEntity> {

    @Override
    public boolean areItemsTheSame(@NonNull BrowserHistoryEntity oldItem, @NonNull BrowserHistoryEntity newItem) {
        // An entity without an id never matches, so DiffUtil treats it as removed and inserted
        // rather than updated in place.
        if (newItem.getId() == null || oldItem.getId() == null) return false;
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull BrowserHistoryEntity oldItem, @NonNull @NotNull BrowserHistoryEntity newItem) {
        // Objects.equals treats two nulls as equal, so a title missing on both sides counts as
        // unchanged.
        return Objects.equals(oldItem.getTitle(), newItem.getTitle()) &&
                Objects.equals(oldItem.getIcoLocation(), newItem.getIcoLocation());
    }
}
