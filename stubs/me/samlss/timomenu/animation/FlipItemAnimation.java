// Stand-in for the TimoMenu library (not served by any registry): items flip in around their
// vertical axis, one after another.
package me.samlss.timomenu.animation;

import android.view.View;

public class FlipItemAnimation extends ItemAnimation {
    private static final long DURATION = 300;

    public static FlipItemAnimation create() {
        return new FlipItemAnimation();
    }

    @Override
    public void play(View itemView, int index) {
        itemView.setRotationY(90f);
        itemView.animate().rotationY(0f).setStartDelay(index * 50L).setDuration(DURATION).start();
    }
}
