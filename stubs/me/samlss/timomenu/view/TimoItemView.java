// Stand-in for the TimoMenu library (not served by any registry): one menu item, an icon above a
// label, built from its TimoItemViewParameter. While pressed it shows the highlighted icon, label
// and label colour; on release it returns to the normal ones (normal colour read from the parameter
// at that moment).
package me.samlss.timomenu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.samlss.timomenu.TimoItemViewParameter;

/**
 * Sizes of 0 or below fall back to WRAP_CONTENT, and a null Rect means no margins. An image
 * resource of 0 leaves the current image as it is. A null highlighted text shows the normal text.
 * onPress returns nothing, so whether a touch is consumed is decided in TimoMenuView's touch
 * listener.
 */
@SuppressLint("ViewConstructor")
public class TimoItemView extends LinearLayout {
    private final TimoItemViewParameter parameter;
    private final ImageView imageView;
    private final TextView textView;

    public TimoItemView(Context context, TimoItemViewParameter parameter) {
        super(context);
        this.parameter = parameter;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        LayoutParams imageParams = new LayoutParams(
                size(parameter.getImageWidth()), size(parameter.getImageHeight()));
        margins(imageParams, parameter.getImagePadding());
        addView(imageView, imageParams);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        margins(textParams, parameter.getTextPadding());
        addView(textView, textParams);
        showNormal();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public TimoItemViewParameter getTimoItemViewParameter() {
        return parameter;
    }

    /** Pressed look on DOWN, normal look on UP/CANCEL; the event itself is left to the caller. */
    void onPress(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (parameter.getHighlightedImageRes() != 0) {
                    imageView.setImageResource(parameter.getHighlightedImageRes());
                }
                textView.setText(parameter.getHighlightedText() != null
                        ? parameter.getHighlightedText() : parameter.getNormalText());
                textView.setTextColor(parameter.getHighlightedTextColor());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showNormal();
                break;
            default:
        }
    }

    private void showNormal() {
        if (parameter.getNormalImageRes() != 0) {
            imageView.setImageResource(parameter.getNormalImageRes());
        }
        textView.setText(parameter.getNormalText());
        textView.setTextColor(parameter.getNormalTextColor());
    }

    private static int size(int px) {
        return px > 0 ? px : LayoutParams.WRAP_CONTENT;
    }

    private static void margins(LayoutParams params, Rect rect) {
        if (rect != null) {
            params.setMargins(rect.left, rect.top, rect.right, rect.bottom);
        }
    }
}
