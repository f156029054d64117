/*
 * Lays BrowseHistoryView icons into a TableLayout, four to a row. addNewView puts a new icon in
 * front of those already shown and rebuilds the rows. setViews replaces everything with at most
 * two rows.
 */
package com.peltelor.browser.view;

import android.util.Log;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.LinkedList;
import java.util.List;

/**
 * 使用时，在xml布局中使用TableLayout，tableRow的最大值必须在TableLayout中事先设置好
 */
@Deprecated
public class BrowseHistoryInsertHelper {
    //在xml中，tableRow的最大值
    private final int tableRow;
    //在xml中，tableColumn的的最大值
    private final int tableColumn;

    private static final int DEFAULT_ROW = 2;

    private static final int DEFAULT_COLUMN = 4;

    //在xml中实例化的布局
    private final TableLayout tableLayout;

    /**
     * The table must already hold at least DEFAULT_ROW TableRow children before addNewView is
     * used, since it casts and reads that many.
     */
    public BrowseHistoryInsertHelper(TableLayout tableLayout) {
        this.tableLayout = (TableLayout) tableLayout;
        tableColumn = DEFAULT_COLUMN;
        tableRow = DEFAULT_ROW;
    }

    /**
     * @param view 历史浏览记录图标的View
     */
    @Deprecated
    public void addNewView(BrowseHistoryView view) {
        Log.i("addNewView", tableLayout.getChildCount() + "------------");
        int count = 0;

        List<View> children = new LinkedList<>();
        // Each row is emptied after its icons are collected, because a view that still has a
        // parent cannot be added to a new row.
        for (int i = 0; i < tableRow; i++) {
            TableRow childAt = (TableRow) tableLayout.getChildAt(i);
            for (int j = 0; j < childAt.getChildCount(); j++) {
                children.add(count++, childAt.getChildAt(j));
            }
            childAt.removeAllViews();
        }

        children.add(0, view);

        //最多输出的个数
        int maxCount = tableRow * tableColumn;
        tableLayout.removeAllViews();
        //j表示当前行的列
        int j = 1;
        TableRow tableRows = new TableRow(tableLayout.getContext());
        for (View i : children) {
            if (j > maxCount) {
                break;
            }
            if (j > tableColumn) {
                tableLayout.addView(tableRows);
                tableRows = new TableRow(tableLayout.getContext());
                j = 1;
            }
            tableRows.addView(i);
            j++;
        }
        tableLayout.addView(tableRows);
    }

    /**
     * Always adds DEFAULT_ROW rows, some possibly empty, and views beyond 2 × 4 = 8 are ignored.
     * For example, five views give rows of four and one.
     */
    public void setViews(List<BrowseHistoryView> views) {
        tableLayout.removeAllViews();
        int count = 0;
        for (int i = 0; i < DEFAULT_ROW; i++) {
            TableRow tableRow = new TableRow(tableLayout.getContext());
            for (int j = 0; j < DEFAULT_COLUMN && count < views.size(); j++) {
                tableRow.addView(views.get(count++));
            }
            tableLayout.addView(tableRow);
        }
    }
}
