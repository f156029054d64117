/*
 * Builds bitmaps with bold text in their centre. One path draws a randomly colored circle on a 300
 * by 300 white bitmap and centres the text on it. The other decodes a randomly chosen drawable and
 * draws white text on a mutable copy. The random helpers return resource IDs, not colors or
 * bitmaps, and the callers resolve them through the Context.
 */
package com.peltelor.browser.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.peltelor.browser.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 功能：TextTransitionImage（文字转图片）
 */
public class TextTransitionImage {

    /**
     * 功能：getTextBitmap（获取文字转图片(中心位置)）
     *
     * @param context  上下
     * @param text     文字
     * @param fontSize 字体大小
     * @return 图片
     */
    public static Bitmap getTextBitmap(Context context, String text, int fontSize) {
        // 创建图片
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap cannot be null.");
        }
        //根据FONT_SIZE计算属性需要字体的宽高
        // 创建画布
        Canvas canvas = new Canvas(bitmap);
        // 画布背景为白色
        canvas.drawColor(Color.WHITE);
        // 创建画笔
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Bold is requested both through the base typeface and through the style argument.
        paint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
        // 画笔颜色为白色
        paint.setColor(Color.WHITE);
        // 字体大小
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The ascent is negative, so the absolute value of leading plus ascent gives the height
        // above the baseline. For example, with an ascent of -36, a descent of 9 and a leading of
        // 0, the value is (36 + 9) / 2 = 22.5.
        float textCenterVerticalBaselineY = (Math.abs(fm.leading + fm.ascent) + fm.descent) / 2;
        // With CENTER alignment the x passed to drawText is the horizontal middle of the text, so
        // mWidth / 2 centres it.
        paint.setTextAlign(Paint.Align.CENTER);
        int mWidth = bitmap.getWidth();
        //随机生成画板背景颜色
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // randomColor yields a color resource ID, which getColor turns into the actual ARGB value.
        p.setColor(context.getColor(randomColor(context)));
        // The circle's centre and radius all use the width, which matches the height here because
        // the bitmap is square: centre (150, 150), radius 150.
        canvas.drawCircle(mWidth / 2, mWidth / 2, mWidth / 2, p);
        //drawText(String text, float x, float y, paint) 各参数依次是：绘制的文本，绘制原点x坐标，
        // 绘制原点y坐标，使用的画笔
        canvas.drawText(text, mWidth / 2, textCenterVerticalBaselineY / 2 + mWidth / 2, paint);
        return bitmap;
    }

    /**
     * 功能：drawTextToCenter（在头像中心填充文字）
     *
     * @param context  上下
     * @param text     文字
     * @param fontSize 字体大小
     * @return 图片
     */
    public static Bitmap drawTextToCenter(Context context, String text,  int fontSize) {
        // The chosen drawable must decode to a bitmap; decodeResource returns null otherwise, and
        // the width read below would then throw.
        Bitmap bitmap=BitmapFactory.decodeResource(context.getResources(), randomGg());
        //根据FONT_SIZE计算属性需要字体的宽高
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
        //设置字体颜色
        paint.setColor(Color.WHITE);
        //设置字体大小
        paint.setTextSize(fontSize);
        Rect bounds = new Rect();
        // getTextBounds measures the tight pixel box of the text at the current size and typeface,
        // so the size must be set before this call.
        paint.getTextBounds(text, 0, text.length(), bounds);
        // 设置字体居中
        int paddingLeft = (bitmap.getWidth() - bounds.width()) / 2;
        // Adding the text height places the baseline so that the text box sits centred. For
        // example, a 200 by 200 bitmap with 80 by 30 bounds gives a paddingLeft of 60 and a
        // paddingTop of 115.
        int paddingTop = (bitmap.getHeight() + bounds.height()) / 2;
        return drawTextToBitmap(bitmap,  text, paint, paddingLeft, paddingTop);
    }

    private static Bitmap drawTextToBitmap(Bitmap bitmap, String text, Paint paint, int paddingLeft, int paddingTop) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        paint.setDither(true); // 获取跟清晰的图像采样
        paint.setFilterBitmap(true);// 过滤一些
        // getConfig can return null for formats it cannot describe, so the copy falls back to
        // ARGB_8888.
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // Decoded resources are usually immutable, and a Canvas needs a mutable bitmap, so drawing
        // goes onto this mutable copy and the source bitmap is left unchanged.
        Bitmap conBitmap =  bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(conBitmap);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textTop = Math.abs(fm.leading + fm.ascent);
        float textBottom = fm.descent;
        int mWidth = conBitmap.getWidth();
        // The position is moved 10 pixels left and 25 up from the computed values. For example,
        // (60, 115) becomes (50, 90).
        canvas.drawText(text,paddingLeft-10,paddingTop-25,paint);
        return conBitmap;
    }

    /**
     * 功能：randomGg（随机获取背景图）
     *
     * @return 图片
     */
    public static int randomGg() {
        List<Integer> colorItems = new ArrayList<Integer>();
        colorItems.add(R.drawable.bg_green);
        colorItems.add(R.drawable.bg_orange);
        colorItems.add(R.drawable.bg_red);
        colorItems.add(R.drawable.bg_violet);
        colorItems.add(R.drawable.bg_yellow);
        colorItems.add(R.drawable.bg_blue);
        colorItems.add(R.drawable.bg_wine_red);
        colorItems.add(R.drawable.bg_color_of_earth);
        Random random = new Random();
        // nextInt(7) gives an index from 0 to 6 into the list.
        int index = random.nextInt(7);
        // The result is a drawable resource ID, and drawTextToCenter decodes it.
        return (int) colorItems.get(index);
    }

    /**
     * 功能：randomColor（随机获取背景颜色）
     *
     * @return 颜色资源
     */
    public static int randomColor(Context context) {
        List<Integer> colorItems = new ArrayList<Integer>();
        colorItems.add(R.color.b_2a82e4);
        colorItems.add(R.color.b_2a82e4);
        colorItems.add(R.color.b_01be55);
        colorItems.add(R.color.b__3cd676);
        colorItems.add(R.color.b_f2640c);
        colorItems.add(R.color.b_ff3636);
        colorItems.add(R.color.b_fc7727);
        colorItems.add(R.color.b_d4191b);
        Random random = new Random();
        // As in randomGg, the index runs from 0 to 6; the first color appears twice in the list,
        // so it is picked more often.
        int index = random.nextInt(7);
        return (int) colorItems.get(index);
    }

    /**
     * 根据一个Bitmap图片生成一个圆形背景的图片
     *
     * @param bitmap 原图片
     * @return 圆形图片
     */
    private static Bitmap getCircleBitmap(Bitmap bitmap, int pixels) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getWidth() / 2, bitmap.getWidth() / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
    private static int[] getPixels(Bitmap icon, int x, int y, int width, int height) {
        int[] pixels = new int[width * height];
        int count = 0;
        for (int rowIndex = y; rowIndex < y + height; ++rowIndex) {
            if (rowIndex >= icon.getHeight()) {
                break;
            }
            for (int colIndex = x; colIndex < x + width; colIndex++) {
                if (colIndex >= icon.getWidth()) {
                    break;
                }
                pixels[count++] = icon.getPixel(colIndex, rowIndex);
            }
        }
        return pixels;
    }
    /**
     * 功能：getAverage（测试图片颜色深浅）
     */
    private static int getAverage(int[] pixels) {
        int r = 0;
        int g = 0;
        int b = 0;
        for (int pixel : pixels) {
            r += (pixel & 0xff0000) >> 16;
            g += (pixel & 0xff00) >> 8;
            b += pixel & 0xff;
        }
        float count = pixels.length;
        return Color.argb(255, Math.round(r / count), Math.round(g / count),
                Math.round(b / count));
    }

    private static void log(String log){
        System.out.println("-------->" + "Utils:" + log);
    }
}
