/*
 * Bottom sheet menu for the browser's main screen: each of its sixteen rows passes a tap to an
 * optional callback and then closes the sheet. The host registers callbacks through the setter
 * methods, which only store them in fields. onCreate later looks up the rows and attaches click
 * listeners that read those fields when tapped. It also calls loadAppPersistConfig, which
 * highlights the night, no-image, incognito and desktop rows whose saved setting is on. The
 * context passed in must be an Activity, because the settings reader is given one by cast.
 */
package com.peltelor.browser.view;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;
import com.peltelor.browser.tools.Setting;

import java.util.function.Consumer;

public class IndexPopupWindow extends BottomPopupView {

    /**
     * Kept for the Activity casts in loadAppPersistConfig and for resolving the highlight color
     * there.
     */
    private Context context;
    private LinearLayout ll_book; //书签
    private LinearLayout ll_history; //历史
    private LinearLayout ll_night; //夜间模式
    private LinearLayout ll_not_img; //无图模式
    private LinearLayout ll_code_source; //查看源代码
    private LinearLayout ll_video_download; //视频下载
    private LinearLayout ll_download_manage; //下载管理
    private LinearLayout ll_lock_screen; //程序锁
    private LinearLayout ll_incognito_mode; //隐身模式
    private LinearLayout ll_text_size; //页面设置
    private LinearLayout ll_desktop; //网页设置
    private LinearLayout ll_window_play; //窗口播放模式
    private LinearLayout ll_print; //打印
    private LinearLayout ll_recognition; //真人认证
    private LinearLayout ll_check_update; //检查更新
    private LinearLayout ll_about; //关于我们
    /**
     * One callback per row. Any of them may stay null, and tapping that row then only dismisses
     * the sheet.
     */
    private Consumer<String> bookConsumer;
    private Consumer<String> historyConsumer;
    private Consumer<String> nightConsumer;
    private Consumer<String> notImgConsumer;
    private Consumer<String> codeSourceConsumer;
    private Consumer<String> videoDownloadConsumer;
    private Consumer<String> downloadManageConsumer;
    private Consumer<String> lockScreenConsumer;
    private Consumer<String> incognitoModeConsumer;
    private Consumer<String> textSizeConsumer;
    private Consumer<String> desktopConsumer;
    private Consumer<String> windowPlayConsumer;
    private Consumer<String> printConsumer;
    private Consumer<String> recognitionConsumer;
    private Consumer<String> checkUpdateConsumer;
    private Consumer<String> aboutConsumer;

    /**
     * Only stores the context. Views are not looked up here; that waits until onCreate, when the
     * layout exists.
     */
    public IndexPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * This setter and the others below only replace the stored callback. Each listener reads its
     * field at tap time, so a callback set after the popup is built still takes effect. Passing
     * null turns the row into a plain close button.
     */
    public void bookConsumer(Consumer<String> bookConsumer) {
        this.bookConsumer = bookConsumer;
    }

    public void historyConsumer(Consumer<String> historyConsumer) {
        this.historyConsumer = historyConsumer;
    }

    public void nightConsumer(Consumer<String> nightConsumer) {
        this.nightConsumer = nightConsumer;
    }

    public void notImgConsumer(Consumer<String> notImgConsumer) {
        this.notImgConsumer = notImgConsumer;
    }

    public void codeSourceConsumer(Consumer<String> codeSourceConsumer) {
        this.codeSourceConsumer = codeSourceConsumer;
    }

    public void videoDownloadConsumer(Consumer<String> videoDownloadConsumer) {
        this.videoDownloadConsumer = videoDownloadConsumer;
    }

    public void downloadManageConsumer(Consumer<String> downloadManageConsumer) {
        this.downloadManageConsumer = downloadManageConsumer;
    }

    public void lockScreenConsumer(Consumer<String> lockScreenConsumer) {
        this.lockScreenConsumer = lockScreenConsumer;
    }

    public void incognitoModeConsumer(Consumer<String> incognitoModeConsumer) {
        this.incognitoModeConsumer = incognitoModeConsumer;
    }

    public void textSizeConsumer(Consumer<String> textSizeConsumer) {
        this.textSizeConsumer = textSizeConsumer;
    }

    public void desktopConsumer(Consumer<String> desktopConsumer) {
        this.desktopConsumer = desktopConsumer;
    }

    public void windowPlayConsumer(Consumer<String> windowPlayConsumer) {
        this.windowPlayConsumer = windowPlayConsumer;
    }

    public void printConsumer(Consumer<String> printConsumer) {
        this.printConsumer = printConsumer;
    }

    public void recognitionConsumer(Consumer<String> recognitionConsumer) {
        this.recognitionConsumer = recognitionConsumer;
    }

    public void checkUpdateConsumer(Consumer<String> checkUpdateConsumer) {
        this.checkUpdateConsumer = checkUpdateConsumer;
    }

    public void aboutConsumer(Consumer<String> aboutConsumer) {
        this.aboutConsumer = aboutConsumer;
    }

    /**
     * Looks up every row, applies the saved toggle highlights, then wires each row to its
     * callback. The findViewById calls depend on the layout from getImplLayoutId already being
     * inflated when onCreate runs.
     */
    @Override
    protected void onCreate() {
        super.onCreate();

        ll_book = findViewById(R.id.ll_book);
        ll_history = findViewById(R.id.ll_history);
        ll_night = findViewById(R.id.ll_night);
        ll_not_img = findViewById(R.id.ll_not_img);
        ll_code_source = findViewById(R.id.ll_code_source);
        ll_video_download = findViewById(R.id.ll_video_download);
        ll_download_manage = findViewById(R.id.ll_download_manage);
        ll_lock_screen = findViewById(R.id.ll_lock_screen);
        ll_incognito_mode = findViewById(R.id.ll_incognito_mode);
        ll_text_size = findViewById(R.id.ll_text_size);
        ll_desktop = findViewById(R.id.ll_desktop);
        ll_window_play = findViewById(R.id.ll_window_play);
        ll_print = findViewById(R.id.ll_print);
        ll_recognition = findViewById(R.id.ll_recognition);
        ll_check_update = findViewById(R.id.ll_check_update);
        ll_about = findViewById(R.id.ll_about);

        // Runs after the row lookups but before any listener is attached. It does its own lookups
        // for the icon and label views, so it only needs the layout to be in place.
        loadAppPersistConfig();

        // Every listener follows the same order: it invokes the callback first, if one is set, and
        // then dismisses. The callback therefore runs while the sheet is still showing.
        ll_book.setOnClickListener(view -> {
            if (bookConsumer != null) bookConsumer.accept("");
            dismiss();
        });

        ll_history.setOnClickListener(view -> {
            if (historyConsumer != null) historyConsumer.accept("");
            dismiss();
        });

        ll_night.setOnClickListener(view -> {
            if (nightConsumer != null) nightConsumer.accept("");
            dismiss();
        });

        ll_not_img.setOnClickListener(view -> {
            if (notImgConsumer != null) notImgConsumer.accept("");
            dismiss();
        });

        ll_code_source.setOnClickListener(view -> {
            if (codeSourceConsumer != null) codeSourceConsumer.accept("");
            dismiss();
        });

        ll_video_download.setOnClickListener(view -> {
            if (videoDownloadConsumer != null) videoDownloadConsumer.accept("");
            dismiss();
        });

        ll_download_manage.setOnClickListener(view -> {
            if (downloadManageConsumer != null) downloadManageConsumer.accept("");
            dismiss();
        });

        ll_lock_screen.setOnClickListener(view -> {
            if (lockScreenConsumer != null) lockScreenConsumer.accept("");
            dismiss();
        });

        ll_incognito_mode.setOnClickListener(view -> {
            if (incognitoModeConsumer != null) incognitoModeConsumer.accept("");
            dismiss();
        });

        ll_text_size.setOnClickListener(view -> {
            if (textSizeConsumer != null) textSizeConsumer.accept("");
            dismiss();
        });

        ll_desktop.setOnClickListener(view -> {
            if (desktopConsumer != null) desktopConsumer.accept("");
            dismiss();
        });

        ll_window_play.setOnClickListener(view -> {
            if (windowPlayConsumer != null) windowPlayConsumer.accept("");
            dismiss();
        });

        ll_print.setOnClickListener(view -> {
            if (printConsumer != null) printConsumer.accept("");
            dismiss();
        });

        ll_recognition.setOnClickListener(view -> {
            if (recognitionConsumer != null) recognitionConsumer.accept("");
            dismiss();
        });

        ll_check_update.setOnClickListener(view -> {
            if (checkUpdateConsumer != null) checkUpdateConsumer.accept("");
            dismiss();
        });

        ll_about.setOnClickListener(view -> {
            if (aboutConsumer != null) aboutConsumer.accept("");
            dismiss();
        });
    }

    /**
     * Reads four saved flags through Setting and restyles only the rows whose flag is true; a
     * false flag leaves the icon and text as the layout defines them. Each load casts context to
     * Activity, so a context of any other kind throws ClassCastException here. For example, with
     * night mode on and the other three off, only the night row gets moon_selected and
     * color_selected.
     */
    private void loadAppPersistConfig() {
        boolean isNotImg = Setting.loadNotImg((Activity) context);
        boolean isNight = Setting.loadNightMode((Activity) context);
        boolean isIncognitoMode = Setting.loadIncognitoMode((Activity) context);
        boolean isDesktop = Setting.loadDesktop((Activity) context);
        //夜间
        ImageView iv_night = findViewById(R.id.iv_night);
        TextView tv_night = findViewById(R.id.tv_night);
        //无图
        ImageView iv_not_img = findViewById(R.id.iv_not_img);
        TextView tv_not_img = findViewById(R.id.tv_not_img);
        //隐身模式
        ImageView iv_incognito_mode = findViewById(R.id.iv_incognito_mode);
        TextView tv_incognito_mode = findViewById(R.id.tv_incognito_mode);
        //桌面模式
        ImageView iv_desktop = findViewById(R.id.iv_desktop);
        TextView tv_desktop = findViewById(R.id.tv_desktop);
        // The highlights reflect the settings at the moment onCreate ran. Nothing here sets a row
        // back to its unselected look.
        if (isNight) {
            iv_night.setImageResource(R.drawable.moon_selected);
            tv_night.setTextColor(context.getColor(R.color.color_selected));
        }
        if (isNotImg) {
            iv_not_img.setImageResource(R.drawable.pic_selected);
            tv_not_img.setTextColor(context.getColor(R.color.color_selected));
        }
        if (isIncognitoMode) {
            iv_incognito_mode.setImageResource(R.drawable.traceless_eye_close_blue);
            tv_incognito_mode.setTextColor(context.getColor(R.color.color_selected));
        }
        if (isDesktop) {
            iv_desktop.setImageResource(R.drawable.desktop_select);
            tv_desktop.setTextColor(context.getColor(R.color.color_selected));
        }
    }

    /**
     * XPopup inflates this layout into the bottom sheet, so every R.id looked up in this class has
     * to exist in it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.index_popup_layout;
    }


}
