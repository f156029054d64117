/*
 * Routes every setSelection(int) on an AbsSpinner to the framework's own body instead of the
 * inherited ShadowAbsSpinner version. The @Implementation override forwards each call to a
 * reflector, and the reflector's @Direct method runs the real AbsSpinner code without going back
 * through this shadow.
 */
package com.peltelor.browser;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host fix (robolectric.properties): Robolectric's spinner calls the item-selected listener on every
 * setSelection(int), even for the position already selected; a phone's spinner reports only a change, after
 * layout. The home page's two search-engine spinners mirror each other through setSelection, which the
 * built-in shadow turns into endless recursion. This runs the framework's own setSelection instead.
 */
@Implements(AbsSpinner.class)
public class SpinnerShadow extends ShadowAbsSpinner {
    /**
     * Robolectric injects the spinner this shadow belongs to, and that spinner is the target of
     * the direct call.
     */
    @RealObject
    private AbsSpinner realSpinner;

    @Implementation
    @Override
    protected void setSelection(int position) {
        // Calling realSpinner.setSelection here would come back into this shadow and recurse, so
        // the call goes through the reflector.
        reflector(SpinnerReflector.class, realSpinner).setSelection(position);
    }

    @ForType(AbsSpinner.class)
    interface SpinnerReflector {
        @Direct
        void setSelection(int position);
    }
}
