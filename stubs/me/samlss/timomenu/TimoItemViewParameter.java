// Stand-in for the TimoMenu library (not served by any registry): size, icon and label of one menu
// item, in its normal and highlighted (pressed) look.
package me.samlss.timomenu;

import android.graphics.Color;
import android.graphics.Rect;

public class TimoItemViewParameter {
    private int width;
    private int height;
    private int imageWidth;
    private int imageHeight;
    private Rect imagePadding;
    private Rect textPadding;
    private String normalText;
    private String highlightedText;
    private int normalTextColor = Color.BLACK;
    private int highlightedTextColor = Color.BLACK;
    private int normalImageRes;
    private int highlightedImageRes;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public Rect getImagePadding() {
        return imagePadding;
    }

    public Rect getTextPadding() {
        return textPadding;
    }

    public String getNormalText() {
        return normalText;
    }

    public String getHighlightedText() {
        return highlightedText;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public int getHighlightedTextColor() {
        return highlightedTextColor;
    }

    public int getNormalImageRes() {
        return normalImageRes;
    }

    public int getHighlightedImageRes() {
        return highlightedImageRes;
    }

    public static class Builder {
        private final TimoItemViewParameter p = new TimoItemViewParameter();

        public Builder setWidth(int width) {
            p.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            p.height = height;
            return this;
        }

        public Builder setImageWidth(int imageWidth) {
            p.imageWidth = imageWidth;
            return this;
        }

        public Builder setImageHeight(int imageHeight) {
            p.imageHeight = imageHeight;
            return this;
        }

        public Builder setImagePadding(Rect imagePadding) {
            p.imagePadding = imagePadding;
            return this;
        }

        public Builder setTextPadding(Rect textPadding) {
            p.textPadding = textPadding;
            return this;
        }

        public Builder setNormalText(String normalText) {
            p.normalText = normalText;
            return this;
        }

        public Builder setHighlightedText(String highlightedText) {
            p.highlightedText = highlightedText;
            return this;
        }

        public Builder setNormalTextColor(int normalTextColor) {
            p.normalTextColor = normalTextColor;
            return this;
        }

        public Builder setHighlightedTextColor(int highlightedTextColor) {
            p.highlightedTextColor = highlightedTextColor;
            return this;
        }

        public Builder setNormalImageRes(int normalImageRes) {
            p.normalImageRes = normalImageRes;
            return this;
        }

        public Builder setHighlightedImageRes(int highlightedImageRes) {
            p.highlightedImageRes = highlightedImageRes;
            return this;
        }

        public TimoItemViewParameter build() {
            return p;
        }
    }
}
