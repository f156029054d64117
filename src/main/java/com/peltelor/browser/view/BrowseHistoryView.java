/*
 * One history entry: a round icon above a title, inflated into this LinearLayout. The string
 * setContent loads the icon with Glide.
 */
package com.peltelor.browser.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.peltelor.browser.R;
import com.peltelor.browser.tools.MyBitmapUtils;

//浏览记录的设置
public class BrowseHistoryView extends LinearLayout {
    private ImageView imageView;
    private TextView textView;
    private static final int DEFAULT_ERROR_ICO = R.mipmap.ic_launcher;

    public BrowseHistoryView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the custom_bhv layout directly as this view's children.
        View view = View.inflate(context, R.layout.custom_bhv, this);
        imageView = view.findViewById(R.id.bhv_image);
        textView = view.findViewById(R.id.bhv_txt);
    }

    /**
     * 设置内容
     *
     * @param bitmap 图片
     * @param str    title
     */
    @Deprecated
    public void setContent(Bitmap bitmap, String str) {
        // Crops the bitmap to a circle of size 80 with a light grey border, using MyBitmapUtils.
        Bitmap circleBitmap = MyBitmapUtils.createCircleBitmap(bitmap, 80, true, 1, Color.parseColor("#E3E3E3"));
        imageView.setImageBitmap(circleBitmap);
        textView.setText(str);
    }

    /**
     * 设置内容
     *
     * @param logo    图片uri （这里主要是logo的uri）
     * @param content 内容
     */
    public void setContent(String logo, String content) {
        // The work is posted to the view's message queue. Glide loads the URI with a circular
        // crop, and the launcher icon shows while loading and if loading fails.
        this.post(() -> {
            Glide.with(this)
                    .load(Uri.parse(logo))
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .fitCenter()
                    .apply(RequestOptions.bitmapTransform( new CircleCrop()))
                    .into(imageView);
            textView.setText(content);
        });
    }

    /**
     * 设置ImageView 的点击事件
     *
     * @param onClickListener
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        imageView.setOnClickListener(onClickListener);
    }
}
