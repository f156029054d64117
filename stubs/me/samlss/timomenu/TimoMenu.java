// Stand-in for the TimoMenu library (not served by any registry): a menu of icon+label items in rows,
// shown over the activity's content (at the builder's gravity, bottom by default) with a dim
// background. A tap on the background dismisses it; the listener hears show and dismiss; a tap on an
// item goes to the item-click listener with its row and index.
package me.samlss.timomenu;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.samlss.timomenu.animation.ItemAnimation;
import me.samlss.timomenu.interfaces.OnTimoItemClickListener;
import me.samlss.timomenu.interfaces.TimoMenuListener;
import me.samlss.timomenu.view.TimoMenuView;

public class TimoMenu {
    private static final int DIM_COLOR = 0x80000000;
    private static final long ANIMATION_DURATION = 250;

    private final Activity activity;
    private final FrameLayout overlay;
    private final TimoMenuView menuView;
    private final boolean useDefaultAnimation;
    private final TimoMenuListener menuListener;
    private boolean showing;

    private TimoMenu(Builder builder) {
        activity = builder.activity;
        useDefaultAnimation = builder.useDefaultAnimation;
        menuListener = builder.menuListener;
        menuView = new TimoMenuView(activity);
        menuView.setUseDividerLine(builder.useDefaultDividerLine);
        menuView.setItemClickListener(builder.itemClickListener);
        if (builder.menuPadding != null) {
            Rect p = builder.menuPadding;
            menuView.setPadding(p.left, p.top, p.right, p.bottom);
        }
        for (int i = 0; i < builder.rows.size(); i++) {
            menuView.addRow(builder.rowAnimations.get(i), builder.rows.get(i));
        }
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(DIM_COLOR);
        overlay.setOnClickListener(v -> dismiss());
        FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.gravity);
        overlay.addView(menuView, menuParams);
    }

    public TimoMenuView getMenuView() {
        return menuView;
    }

    public TimoMenu addRow(ItemAnimation animation, List<TimoItemViewParameter> parameters) {
        menuView.addRow(animation, parameters);
        return this;
    }

    public void setHeaderView(View headerView) {
        menuView.setHeaderView(headerView);
    }

    public void show() {
        if (showing) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        content.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        menuView.animate().cancel();
        menuView.setTranslationY(0f);
        if (useDefaultAnimation) {
            menuView.setAlpha(0f);
            menuView.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
        }
        menuView.playRowAnimations();
        if (menuListener != null) {
            menuListener.onShow();
        }
    }

    /** Closes the menu (fading out first when the default animation is on). */
    public void dismiss() {
        if (!showing) {
            return;
        }
        if (useDefaultAnimation) {
            showing = false;
            menuView.animate().alpha(0f).setDuration(ANIMATION_DURATION)
                    .withEndAction(this::removeOverlay).start();
        } else {
            dismissImmediately();
        }
    }

    /** Closes the menu at once. */
    public void dismissImmediately() {
        boolean wasShowing = showing || overlay.getParent() != null;
        showing = false;
        menuView.animate().cancel();
        if (wasShowing) {
            removeOverlay();
        }
    }

    private void removeOverlay() {
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(overlay);
        menuView.setAlpha(1f);
        if (menuListener != null) {
            menuListener.onDismiss();
        }
    }

    public static class Builder {
        private final Activity activity;
        private int gravity = Gravity.BOTTOM;
        private Rect menuPadding;
        private boolean useDefaultDividerLine = true;
        private boolean useDefaultAnimation = true;
        private TimoMenuListener menuListener;
        private OnTimoItemClickListener itemClickListener;
        private final List<List<TimoItemViewParameter>> rows = new ArrayList<>();
        private final List<ItemAnimation> rowAnimations = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setMenuPadding(Rect menuPadding) {
            this.menuPadding = menuPadding;
            return this;
        }

        public Builder setUseDefaultDividerLine(boolean use) {
            this.useDefaultDividerLine = use;
            return this;
        }

        public Builder setUseDefaultAnimation(boolean use) {
            this.useDefaultAnimation = use;
            return this;
        }

        public Builder setTimoMenuListener(TimoMenuListener listener) {
            this.menuListener = listener;
            return this;
        }

        public Builder setTimoItemClickListener(OnTimoItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public Builder addRow(ItemAnimation animation, List<TimoItemViewParameter> parameters) {
            rows.add(parameters);
            rowAnimations.add(animation);
            return this;
        }

        public TimoMenu build() {
            return new TimoMenu(this);
        }
    }
}
