/*
 * Builds the display parameters for a bottom menu grid of up to four rows of four items, using the
 * MenuItemEnum constants. A static initializer places each constant into a 4×4 table at its row
 * and index. The two list builders walk that table row by row, skip empty slots, and turn each
 * MenuItem's name and image resources into a TimoItemViewParameter, choosing day or night images
 * and a text color. A separate helper recolors an item view that is already built, to show it as
 * selected or not.
 */
package com.peltelor.browser.view.TimoMenu;

import android.graphics.Color;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import me.samlss.timomenu.TimoItemViewParameter;
import me.samlss.timomenu.view.TimoItemView;

public class MainBottomMenu {

    /**
     * Filled once when the class loads. A constant whose row or index falls outside 0 to 3 makes
     * this initializer throw. If two constants share a slot, only the later one in values() order
     * is kept.
     */
    public static MenuItemEnum[][] itemArrays = new MenuItemEnum[4][4];
    static {
        for (MenuItemEnum menuItemEnum : MenuItemEnum.values()) {
            int row = menuItemEnum.getRow();
            int index = menuItemEnum.getIndex();
            itemArrays[row][index] = menuItemEnum;
        }
    }

    /**
     * Returns one inner list per table row, so always four lists, even when a row is empty. Slots
     * with no constant are skipped, so a row with gaps is shorter and its later items shift left.
     * Every item gets the same size and padding arguments.
     */
    public static List<List<TimoItemViewParameter>> getTimoItemParameterList(boolean isNigt,int w,int h, Rect imagePadding, Rect textPadding,int imageWidth,int imageHeight) {
        int selectTextColor = Color.parseColor("#3271EC");
        List<List<TimoItemViewParameter>> parameters = new ArrayList<>();
        for (MenuItemEnum[] row : itemArrays) {
            List<TimoItemViewParameter> tempRow = new ArrayList<>();
            for (MenuItemEnum item : row) {
                if (item == null) {
                    continue;
                }
                MenuItem menuItem = item.getBottomMenuItem();
                TimoItemViewParameter.Builder builder = new TimoItemViewParameter.Builder()
                    .setWidth(w)
                    .setHeight(h)
                    .setImagePadding(imagePadding)
                    .setTextPadding(textPadding)
                    .setImageWidth(imageWidth)
                    .setImageHeight(imageHeight)
                    .setNormalText(menuItem.getName())
                    .setHighlightedText(menuItem.getName())
                    .setHighlightedTextColor(selectTextColor);
                // In night mode the image pair comes from the night getters and the normal text is
                // white. For a constant built with the three-argument MenuItem constructor, this
                // shows the selected image as the normal one: NightMode shows moon_selected while
                // unselected.
                if (isNigt) {
                    builder.setNormalImageRes(menuItem.getNightNormalImgResId());
                    builder.setHighlightedImageRes(menuItem.getNightHighLightImgResId());
                    builder.setNormalTextColor(Color.WHITE);
                } else {
                    builder.setNormalImageRes(menuItem.getNormalImgResId());
                    builder.setHighlightedImageRes(menuItem.getHighLightImgResId());
                    builder.setNormalTextColor(Color.BLACK);
                }
                tempRow.add(builder.build());
            }
            parameters.add(tempRow);
        }
        return parameters;
    }
    /**
     * Gives the same result as the day branch of the overload above: day images and black normal
     * text, with no night option.
     */
    public static List<List<TimoItemViewParameter>> getTimoItemParameterList(int w,int h, Rect imagePadding, Rect textPadding,int imageWidth,int imageHeight) {
        int selectTextColor = Color.parseColor("#3271EC");
        List<List<TimoItemViewParameter>> parameters = new ArrayList<>();
        for (MenuItemEnum[] row : itemArrays) {
            List<TimoItemViewParameter> tempRow = new ArrayList<>();
            for (MenuItemEnum item : row) {
                if (item == null) {
                    continue;
                }
                MenuItem menuItem = item.getBottomMenuItem();
                TimoItemViewParameter.Builder builder = new TimoItemViewParameter.Builder()
                        .setWidth(w)
                        .setHeight(h)
                        .setImagePadding(imagePadding)
                        .setTextPadding(textPadding)
                        .setImageWidth(imageWidth)
                        .setImageHeight(imageHeight)
                        .setNormalText(menuItem.getName())
                        .setHighlightedText(menuItem.getName())
                        .setHighlightedTextColor(selectTextColor);
                {
                    builder.setNormalImageRes(menuItem.getNormalImgResId());
                    builder.setHighlightedImageRes(menuItem.getHighLightImgResId());
                    builder.setNormalTextColor(Color.BLACK);
                }
                tempRow.add(builder.build());
            }
            parameters.add(tempRow);
        }
        return parameters;
    }

    /**
     * Uses the given color as both the image tint and the text color, and also stores it as the
     * parameter's normal text color so the parameter matches what is drawn. A null view is
     * rejected with IllegalArgumentException.
     */
    public static void setTimoItemViewSelectedStatus(TimoItemView view,boolean isSelected,int selectedTextColor,int normalTextColor){
        if (view == null) {
            throw new IllegalArgumentException("view 不允许为空");
        }
        if (isSelected) {
            view.getImageView().setColorFilter(selectedTextColor);
            view.getTextView().setTextColor(selectedTextColor);
            view.getTimoItemViewParameter().setNormalTextColor(selectedTextColor);
        }else {
            view.getImageView().clearColorFilter();
            view.getImageView().setColorFilter(normalTextColor);
            view.getTextView().setTextColor(normalTextColor);
            view.getTimoItemViewParameter().setNormalTextColor(normalTextColor);
        }
    }

}
