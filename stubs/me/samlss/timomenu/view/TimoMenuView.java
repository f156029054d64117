// Stand-in for the TimoMenu library (not served by any registry): the menu's view, an optional
// header above rows of TimoItemViews. Item taps go to the click listener with row and index; touches
// go first to the touch listener.
package me.samlss.timomenu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.samlss.timomenu.TimoItemViewParameter;
import me.samlss.timomenu.animation.ItemAnimation;
import me.samlss.timomenu.interfaces.OnTimoItemClickListener;
import me.samlss.timomenu.interfaces.OnTimoItemTouchListener;

/**
 * Rows sit in rowsViewList, and rowAnimations holds each row's animation at the same index. Each
 * item's row number is the list size when addRow ran, so rows are never renumbered. The header is
 * always child 0. The touch listener returns false unless the item touch listener consumes the
 * event, which lets the click reach itemClickListener. playRowAnimations passes each item's index
 * within its row as the second argument.
 */
public class TimoMenuView extends LinearLayout {
    private final List<List<TimoItemView>> rowsViewList = new ArrayList<>();
    private final List<ItemAnimation> rowAnimations = new ArrayList<>();
    private View headerView;
    private OnTimoItemClickListener itemClickListener;
    private OnTimoItemTouchListener itemTouchListener;

    public TimoMenuView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setClickable(true);
    }

    public List<List<TimoItemView>> getRowsViewList() {
        return rowsViewList;
    }

    public void setItemTouchListener(OnTimoItemTouchListener itemTouchListener) {
        this.itemTouchListener = itemTouchListener;
    }

    public void setItemClickListener(OnTimoItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** Puts the view above the rows, replacing an earlier header. */
    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header != null) {
            addView(header, 0);
        }
    }

    public void setUseDividerLine(boolean use) {
        if (use) {
            GradientDrawable line = new GradientDrawable();
            line.setColor(Color.LTGRAY);
            line.setSize(1, 1);
            setDividerDrawable(line);
            setShowDividers(SHOW_DIVIDER_MIDDLE);
        } else {
            setShowDividers(SHOW_DIVIDER_NONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void addRow(ItemAnimation animation, List<TimoItemViewParameter> parameters) {
        final int row = rowsViewList.size();
        LinearLayout rowLayout = new LinearLayout(getContext());
        rowLayout.setOrientation(HORIZONTAL);
        List<TimoItemView> items = new ArrayList<>();
        for (int i = 0; i < parameters.size(); i++) {
            final int index = i;
            TimoItemViewParameter p = parameters.get(i);
            final TimoItemView item = new TimoItemView(getContext(), p);
            item.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(row, index, item);
                }
            });
            item.setOnTouchListener((v, event) -> {
                item.onPress(event);
                return itemTouchListener != null && itemTouchListener.onItemTouch(row, index, event, item);
            });
            rowLayout.addView(item, new LayoutParams(
                    p.getWidth() > 0 ? p.getWidth() : LayoutParams.WRAP_CONTENT,
                    p.getHeight() > 0 ? p.getHeight() : LayoutParams.WRAP_CONTENT));
            items.add(item);
        }
        rowsViewList.add(items);
        rowAnimations.add(animation);
        addView(rowLayout);
    }

    /** Plays each row's item animation (rows added without one just appear). */
    public void playRowAnimations() {
        for (int r = 0; r < rowsViewList.size(); r++) {
            ItemAnimation animation = rowAnimations.get(r);
            if (animation == null) {
                continue;
            }
            List<TimoItemView> items = rowsViewList.get(r);
            for (int i = 0; i < items.size(); i++) {
                animation.play(items.get(i), i);
            }
        }
    }
}
