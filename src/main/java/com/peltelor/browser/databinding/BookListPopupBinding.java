/*
 * Holds the views of the book_list_popup layout: its LinearLayout root, the no_book layout and the
 * rv_item RecyclerView, each found once and kept in a final field. Both inflate overloads end in
 * bind, which can also wrap a view inflated elsewhere. bind checks every child before building the
 * holder and throws a NullPointerException naming the first id it cannot find.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class BookListPopupBinding implements ViewBinding {
    @NonNull
            private final LinearLayout rootView;

    @NonNull
            public final LinearLayout noBook;

    @NonNull
            public final RecyclerView rvItem;

    /**
     * Private, so every instance passes through bind, which has already rejected null children.
     */
    private BookListPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noBook,
            @NonNull RecyclerView rvItem) {
        this.rootView = rootView;
        this.noBook = noBook;
        this.rvItem = rvItem;
    }

    @Override
    @NonNull
            public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
            public static BookListPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to build matching layout params, and attaching is done by
     * addView below. This keeps root as the inflated layout rather than the parent. attachToParent
     * true with a null parent throws at addView.
     */
    @NonNull
            public static BookListPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.book_list_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
            public static BookListPopupBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; breaks out with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.no_book;
            LinearLayout noBook = ViewBindings.findChildViewById(rootView, id);
            if (noBook == null) {
                break missingId;
            }

            id = R.id.rv_item;
            RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
            if (rvItem == null) {
                break missingId;
            }

            return new BookListPopupBinding((LinearLayout) rootView, noBook, rvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
