/*
 * Bottom sheet showing the user's name and avatar. The name comes from the constructor, and the
 * avatar is read from a fixed file in the app's external cache directory. Glide loads that file
 * asynchronously, crops it to a circle, and uses the my_info drawable both while loading and on
 * failure.
 */
package com.peltelor.browser.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;

import java.util.function.Consumer;

public class MyMenuPopupWindow extends BottomPopupView {

    private String name;
    private Context context;
    private ImageView iv_img; //展示图片
    private LinearLayout ll_info; //个人信息
    private LinearLayout ll_my_book; //我的书签
    private LinearLayout ll_logout; //退出

    private Consumer<String> infoConsumer;

    /**
     * The name is only stored here. It appears once onCreate sets it on tv_name, and a null name
     * shows an empty label.
     */
    public MyMenuPopupWindow(Context context, String name) {
        super(context);
        this.context = context;
        this.name = name;
    }

    public void infoConfirmConsumer(Consumer<String> confirmConsumer) {
        this.infoConsumer = confirmConsumer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_img = findViewById(R.id.iv_img);
        //用户名
        TextView tv_name = findViewById(R.id.tv_name);
        tv_name.setText(name);
        //头像
        String absolutePath = context.getExternalCacheDir().getPath() + "/MyPics/headimgurl.jpeg";
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.my_info)
                .error(R.drawable.my_info)
                .centerInside(); //图片居中，并完整显示

        // The request is bound to the popup's root view, so Glide ties it to that view's
        // lifecycle. The circle crop is applied as a second option set, on top of the placeholder
        // and error settings.
        Glide.with(getRootView())
                .load(absolutePath)
                .apply(options)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_img);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.my_menu_popup_layout;
    }


}
