/*
 * Presents a bottom sheet of share targets for one page url and title. Four rows call
 * ShareUtils.shareUrl with a target app's package name, and the other rows use the clipboard,
 * dismiss the sheet, or pass an empty string to consumers registered by the caller. The url and
 * title come from the three-argument constructor; with the one-argument constructor both stay
 * null.
 */
package com.peltelor.browser.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;
import com.peltelor.browser.tools.ShareUtils;

import java.util.function.Consumer;

public class SharePopupWindow extends BottomPopupView {
    private Context context;
    private LinearLayout ll_wx_share;
    private LinearLayout ll_qq_share;
    private LinearLayout ll_rimet;
    private LinearLayout tv_send_desktop;
    private LinearLayout share_wb;
    private LinearLayout share_wework;
    private LinearLayout ll_copy;
    private TextView tv_cancel;
    private String title;
    private String url;
    /**
     * Shared by addConfirmConsumer, sendDesktopConsumer and wbShareConsumer. Each call replaces
     * the previously stored consumer, and only the send-to-desktop row invokes it.
     */
    private Consumer<String> consumer;
    /**
     * Receives an empty string when the ll_wx_share row is tapped. If none is set, that tap does
     * nothing.
     */
    private Consumer<String> wxShareConsumer;
    private Consumer<String> shareConsumer;

    public SharePopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public SharePopupWindow(Context context, String url, String title) {
        super(context);
        this.context = context;
        this.title= title;
        this.url=url;
    }

    public void addConfirmConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }


    public void sendDesktopConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }

    public void wbShareConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }

    public void qqShareConsumer(Consumer<String> consumer) {
        this.shareConsumer = consumer;
    }

    public void wxShareConsumer(Consumer<String> consumer) {
        this.wxShareConsumer = consumer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ll_wx_share = findViewById(R.id.ll_wx_share);
        ll_wx_share.setOnClickListener(v -> {
            if (wxShareConsumer != null) {
                wxShareConsumer.accept("");
            }
        });

        ll_qq_share = findViewById(R.id.ll_qq_share);
        ll_qq_share.setOnClickListener(v -> {
            // This is the only app row that passes an explicit activity name along with the
            // package; the others pass null there. The title is given for both of the last two
            // arguments.
            ShareUtils.shareUrl(context, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", url, title, title);
        });

        tv_send_desktop = findViewById(R.id.tv_send_desktop);
        tv_send_desktop.setOnClickListener(v -> {
            if (consumer != null) {
                consumer.accept("");
            }
        });
        share_wb = findViewById(R.id.share_wb);
        share_wb.setOnClickListener(v -> {
            ShareUtils.shareUrl(context, "com.sina.weibo", null, url, title, title);
        });


        ll_copy = findViewById(R.id.ll_copy);
        ll_copy.setOnClickListener(v -> {
            // Stores the url as plain text, replacing whatever was on the clipboard, then confirms
            // with a short toast.
            ClipboardManager systemService = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            systemService.setText(url);
            Toast.makeText(context, "复制链接成功", Toast.LENGTH_SHORT).show();
        });

        // Cancel is the only row here that closes the sheet. The share, copy and consumer rows
        // leave it open.
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });

        share_wework = findViewById(R.id.share_wework);
        share_wework.setOnClickListener(v -> {
            ShareUtils.shareUrl(context, "com.tencent.wework", null, url, title, title);
        });

        ll_rimet = findViewById(R.id.ll_rimet);
        ll_rimet.setOnClickListener(v -> {
            ShareUtils.shareUrl(context, "com.alibaba.android.rimet", null, url, title, title);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.shaer_popup_layout;
    }


}
