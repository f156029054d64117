/*
 * Bottom menu popup made of a header with the user's name and avatar, plus a two-page ViewPager of
 * menu rows with two indicator buttons that switch pages. onCreate inflates both page views,
 * builds the pager and keeps the indicators in sync with it, then calls initButton to look up rows
 * and attach listeners and loadAppPersistConfig to mark the active modes. Each wired row calls its
 * registered callback with an empty string, if one is set, and then dismisses the popup. The host
 * therefore only sets callbacks through the setter methods and reacts when they fire.
 */
package com.peltelor.browser.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.tool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class HomePopupWindow extends BottomPopupView {
    /**
     * Page indicator buttons in page order: index 0 is page 0 and index 1 is page 1.
     * setSelectedImageButton indexes into this list, so both buttons must be added before its
     * first call.
     */
    private List<ImageButton> imageButtons = new ArrayList<>();
    /**
     * Page contents inflated in onCreate. Rows are looked up through these views because the pages
     * may not be inside the popup's own view tree until the pager attaches them.
     */
    private View view1, view2;
    private LinearLayout ll_book;
    private TextView tv_name;


    private LinearLayout ll_star;
    private LinearLayout ll_history;
    private LinearLayout ll_download_manage;
    private LinearLayout ll_incognito_mode;
    private LinearLayout ll_night;
    private LinearLayout ll_not_img;
    private LinearLayout ll_text_size;
    private LinearLayout ll_window_play;
    private LinearLayout ll_print;
    private LinearLayout ll_recognition;
    private LinearLayout ll_video_download;
    private LinearLayout ll_share;
    private LinearLayout ll_code_source;
    private LinearLayout ll_desktop;
    private LinearLayout ll_feedback;
    private LinearLayout ll_setting;
    private LinearLayout ll_check_update;
    private LinearLayout ll_about;
    /**
     * Cast to Activity wherever user info or settings are read, so the popup must be created with
     * an Activity or those casts throw ClassCastException.
     */
    private Context context;

    /**
     * Callback for the book row, set through bookConsumer. Like every callback below, it receives
     * an empty string, and a null callback makes its row only dismiss the popup.
     */
    private Consumer<String> consumer;
    private Consumer<String> NameConsumer;
    private Consumer<String> imgConsumer;
    private Consumer<String> CommunityConsumer;
    private Consumer<String> starConsumer;
    private Consumer<String> historyConsumer;
    private Consumer<String> nightConsumer;
    private Consumer<String> notImgConsumer;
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
    private Consumer<String> shareConsumer;
    private Consumer<String> feedbackConsumer;
    private Consumer<String> codeSourceConsumer;
    private Consumer<String> settingConsumer;


    public HomePopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Each setter replaces the single callback for one entry. The listeners read the field when
     * clicked, so a setter called after the popup is shown still applies to later clicks.
     */
    public void NameConsumer(Consumer<String> consumer) {
        this.NameConsumer = consumer;
    }

    public void imgConsumer(Consumer<String> consumer) {
        this.imgConsumer = consumer;
    }

    public void CommunityConsumer(Consumer<String> consumer) {
        this.CommunityConsumer = consumer;
    }

    public void bookConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }

    public void starConsumer(Consumer<String> consumer) {
        this.starConsumer = consumer;
    }

    public void historyConsumer(Consumer<String> consumer) {
        this.historyConsumer = consumer;
    }

    public void nightConsumer(Consumer<String> consumer) {
        this.nightConsumer = consumer;
    }

    public void notImgConsumer(Consumer<String> consumer) {
        this.notImgConsumer = consumer;
    }

    public void codeSourceConsumer(Consumer<String> consumer) {
        this.codeSourceConsumer = consumer;
    }

    public void videoDownloadConsumer(Consumer<String> consumer) {
        this.videoDownloadConsumer = consumer;
    }

    public void downloadManageConsumer(Consumer<String> consumer) {
        this.downloadManageConsumer = consumer;
    }

    public void lockScreenConsumer(Consumer<String> consumer) {
        this.lockScreenConsumer = consumer;
    }

    public void incognitoModeConsumer(Consumer<String> consumer) {
        this.incognitoModeConsumer = consumer;
    }

    public void textSizeConsumer(Consumer<String> consumer) {
        this.textSizeConsumer = consumer;
    }

    public void desktopConsumer(Consumer<String> consumer) {
        this.desktopConsumer = consumer;
    }


    public void windowPlayConsumer(Consumer<String> consumer) {
        this.windowPlayConsumer = consumer;
    }

    public void printConsumer(Consumer<String> consumer) {
        this.printConsumer = consumer;
    }

    public void recognitionConsumer(Consumer<String> consumer) {
        this.recognitionConsumer = consumer;
    }

    public void checkUpdateConsumer(Consumer<String> consumer) {
        this.checkUpdateConsumer = consumer;
    }

    public void aboutConsumer(Consumer<String> consumer) {
        this.aboutConsumer = consumer;
    }

    public void shareConsumer(Consumer<String> consumer) {
        this.shareConsumer = consumer;
    }

    public void feedbackConsumer(Consumer<String> consumer) {
        this.feedbackConsumer = consumer;
    }

    public void settingConsumer(Consumer<String> consumer) {
        this.settingConsumer = consumer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Both pages are inflated with no parent before anything else, because initButton and
        // loadAppPersistConfig read rows from view1 and view2.
        view1 = android.view.View.inflate(context, R.layout.index1_popup_layout, null);
        // initButton also looks up ll_book from view1, which yields the same view.
        ll_book = view1.findViewById(R.id.ll_book);
        view2 = android.view.View.inflate(context, R.layout.index2_popup_layout, null);
        ViewPager viewPager = findViewById(R.id.viewpager);
        List<View> list = new ArrayList<>();
        list.add(view1);
        list.add(view2);

        ImageButton ib_01 = findViewById(R.id.ib_01);
        ImageButton ib_02 = findViewById(R.id.ib_02);

        imageButtons.add(ib_01);
        imageButtons.add(ib_02);
        // Highlights indicator 0 to match the pager's initial page; this must follow the two add
        // calls or get(0) fails.
        setSelectedImageButton(0);


        IntroductoryAdapter adapter = new IntroductoryAdapter(list);
        viewPager.setAdapter(adapter);
        for (int i = 0; i < imageButtons.size(); i++) {
            // Copy of the loop index so the lambda captures a fixed value; button 1, for example,
            // always jumps to page 1.
            int index = i;
            //设置按钮点击事件
            imageButtons.get(i).setOnClickListener(v ->
                    viewPager.setCurrentItem(index)
            );
        }
        //设置viewPage滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Keeps the indicators in step when the user swipes, so the highlight follows both
            // swipes and indicator taps.
            @Override
            public void onPageSelected(int i) {
                setSelectedImageButton(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Row wiring comes before the mode highlights are restored; both rely on view1 and view2
        // being inflated above.
        initButton();
        loadAppPersistConfig();
    }


    /**
     * Looks up the header views and menu rows and gives each a click listener that calls its
     * callback, if set, and then dismisses the popup.
     */
    private void initButton() {
        tv_name = findViewById(R.id.tv_name);
        ImageView iv_name = findViewById(R.id.iv_img);
        // The header is filled only when the stored value is exactly the string "true"; any other
        // value, including null, leaves the layout's default name and image.
        String islLogin = tool.spGetUserInfo((Activity) context, "isLogin");
        if ("true".equals(islLogin)) {
            String name = tool.spGetUserInfo((Activity) context, "name");
            tv_name.setText(name);
            // The avatar is read from a fixed file under the app's external cache dir; if that
            // file is absent, the load gets an empty path.
            File file = new File(getContext().getExternalCacheDir().getPath() + "/MyPics/headimgurl.jpeg");
            boolean exist = file.exists();
            String headimgurl = "";
            if (exist) {
                headimgurl = getContext().getExternalCacheDir().getPath() + "/MyPics/headimgurl.jpeg";
            }
            // head_portrait is both the placeholder and the error image, so it shows while loading
            // and whenever no avatar can be loaded; the result is cropped to a circle.
            Glide.with(getRootView())
                    .load(headimgurl)
                    .placeholder(R.drawable.head_portrait)
                    .error(R.drawable.head_portrait)
                    .centerInside()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv_name);

        }

        // tv_community belongs to the popup's own layout. The rows come from the page views:
        // window play, code source, desktop, feedback, setting and check update sit on the second
        // page, and the rest on the first.
        TextView tv_community = findViewById(R.id.tv_community);
        ll_star = view1.findViewById(R.id.ll_star);
        ll_book = view1.findViewById(R.id.ll_book);
        ll_history = view1.findViewById(R.id.ll_history);
        ll_download_manage = view1.findViewById(R.id.ll_download_manage);

        ll_incognito_mode = view1.findViewById(R.id.ll_incognito_mode);
        ll_night = view1.findViewById(R.id.ll_night);
        ll_not_img = view1.findViewById(R.id.ll_not_img);
        ll_text_size = view1.findViewById(R.id.ll_text_size);
        ll_window_play = view2.findViewById(R.id.ll_window_play);
        ll_video_download = view1.findViewById(R.id.ll_video_download);
        ll_share = view1.findViewById(R.id.ll_share);
        ll_code_source = view2.findViewById(R.id.ll_code_source);
        ll_desktop = view2.findViewById(R.id.ll_desktop);
        ll_feedback = view2.findViewById(R.id.ll_feedback);
        ll_setting = view2.findViewById(R.id.ll_setting);
        ll_check_update = view2.findViewById(R.id.ll_check_update);


        // Each listener below calls its callback before dismissing, so the callback runs while the
        // popup is still on screen.
        tv_name.setOnClickListener(view -> {
            if (NameConsumer != null) {
                NameConsumer.accept("");
            }
            dismiss();
        });

        iv_name.setOnClickListener(view -> {
            if (imgConsumer != null) {
                imgConsumer.accept("");
            }
            dismiss();
        });
        tv_community.setOnClickListener(view -> {
            if (CommunityConsumer != null) {
                CommunityConsumer.accept("");
            }
            dismiss();
        });


        ll_book.setOnClickListener(view -> {
            if (consumer != null) {
                consumer.accept("");
            }
            dismiss();
        });
        ll_star.setOnClickListener(view -> {
            if (starConsumer != null) {
                starConsumer.accept("");
            }
            dismiss();
        });
        ll_history.setOnClickListener(view -> {
            if (historyConsumer != null) {
                historyConsumer.accept("");
            }
            dismiss();
        });
        ll_download_manage.setOnClickListener(view -> {
            if (downloadManageConsumer != null) {
                downloadManageConsumer.accept("");
            }
            dismiss();
        });

        ll_incognito_mode.setOnClickListener(view -> {
            if (incognitoModeConsumer != null) {
                incognitoModeConsumer.accept("");
            }
            dismiss();
        });
        ll_night.setOnClickListener(view -> {
            if (nightConsumer != null) {
                nightConsumer.accept("");
            }
            dismiss();
        });
        ll_not_img.setOnClickListener(view -> {
            if (notImgConsumer != null) {
                notImgConsumer.accept("");
            }
            dismiss();
        });
        ll_text_size.setOnClickListener(view -> {
            if (textSizeConsumer != null) {
                textSizeConsumer.accept("");
            }
            dismiss();
        });
        ll_window_play.setOnClickListener(view -> {
            if (windowPlayConsumer != null) {
                windowPlayConsumer.accept("");
            }
            dismiss();
        });
        ll_video_download.setOnClickListener(view -> {
            if (videoDownloadConsumer != null) {
                videoDownloadConsumer.accept("");
            }
            dismiss();
        });
        ll_share.setOnClickListener(view -> {
            if (shareConsumer != null) {
                shareConsumer.accept("");
            }
            dismiss();
        });
        ll_code_source.setOnClickListener(view -> {
            if (codeSourceConsumer != null) {
                codeSourceConsumer.accept("");
            }
            dismiss();
        });
        ll_desktop.setOnClickListener(view -> {
            if (desktopConsumer != null) {
                desktopConsumer.accept("");
            }
            dismiss();
        });
        ll_feedback.setOnClickListener(view -> {
            if (feedbackConsumer != null) {
                feedbackConsumer.accept("");
            }
            dismiss();
        });
        ll_setting.setOnClickListener(view -> {
            if (settingConsumer != null) {
                settingConsumer.accept("");
            }
            dismiss();
        });
        ll_check_update.setOnClickListener(view -> {
            if (checkUpdateConsumer != null) {
                checkUpdateConsumer.accept("");
            }
            dismiss();
        });


    }

    /**
     * Reads four saved flags and, for each one that is true, swaps in the selected icon and the
     * selected text color. A false flag changes nothing and leaves the layout's default look.
     */
    private void loadAppPersistConfig() {
        boolean notImg = Setting.loadNotImg((Activity) context);
        boolean isNightMode = Setting.loadNightMode((Activity) context);
        boolean isIncognitoMode = Setting.loadIncognitoMode((Activity) context);
        boolean isDesktop = Setting.loadDesktop((Activity) context);
        ImageView iv_night = view1.findViewById(R.id.iv_night);
        TextView tv_night = view1.findViewById(R.id.tv_night);
        ImageView iv_not_img = view1.findViewById(R.id.iv_not_img);
        TextView tv_not_img = view1.findViewById(R.id.tv_not_img);
        ImageView iv_incognito_mode = view1.findViewById(R.id.iv_incognito_mode);
        TextView tv_incognito_mode = view1.findViewById(R.id.tv_incognito_mode);
        ImageView iv_desktop = view2.findViewById(R.id.iv_desktop);
        TextView tv_desktop = view2.findViewById(R.id.tv_desktop);
        // Night, no-image, incognito and desktop follow the same pattern; each icon and text pair
        // is looked up on the page where its row sits.
        if (isNightMode) {//夜间模式
            iv_night.setImageResource(R.drawable.moon_selected);
            tv_night.setTextColor(context.getColor(R.color.color_selected));
        }
        if (notImg) {//无图模式
            iv_not_img.setImageResource(R.drawable.pic_selected);
            tv_not_img.setTextColor(context.getColor(R.color.color_selected));
        }
        if (isIncognitoMode) {//隐私模式
            iv_incognito_mode.setImageResource(R.drawable.traceless_eye_close_blue);
            tv_incognito_mode.setTextColor(context.getColor(R.color.color_selected));
        }
        if (isDesktop) {
            iv_desktop.setImageResource(R.drawable.desktop_select);
            tv_desktop.setTextColor(context.getColor(R.color.color_selected));
        }
    }


    //设置选中imageButton
    private void setSelectedImageButton(int position) {
        // Shows all indicators, resets each to the normal background, then gives the selected
        // background only to the one at position. For position 1, ib_01 gets normal and ib_02 gets
        // selected; a position beyond the list throws IndexOutOfBoundsException.
        visibilityView(View.VISIBLE);
        Drawable selectedBackground = getResources().getDrawable(R.drawable.index_viewpage_selected_bg);
        Drawable normalBackground = getResources().getDrawable(R.drawable.index_viewpage_normal_bg);

        for (ImageButton imgBtn : imageButtons) {
            imgBtn.setBackground(normalBackground);
        }
        imageButtons.get(position).setBackground(selectedBackground);
    }

    //设置所有ImageButton的可见性
    private void visibilityView(int visibility) {
        for (ImageButton imgBtn : imageButtons) {
            imgBtn.setVisibility(visibility);
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_popup_layout;
    }

    /**
     * Pager adapter over a fixed list of already inflated views, one page per view in list order.
     */
    class IntroductoryAdapter extends PagerAdapter {
        private List<View> list;

        public IntroductoryAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // An identity test works because instantiateItem returns the page view itself as the
            // key object.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = list.get(position);

            // The stored view instance is reused each time, so destroyItem has to remove it first;
            // a view that still has a parent cannot be added again.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes by position from the same list, matching the view added in instantiateItem.
            container.removeView(list.get(position));
        }

    }
}
