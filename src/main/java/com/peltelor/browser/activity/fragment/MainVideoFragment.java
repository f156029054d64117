/*
 * Builds the video home page: a search field that opens the search screen, and a swipeable pager
 * of eight channel pages whose tab bar shows the selected title in bold. It also scans QR codes.
 * When the camera permission result for request code 98 arrives with nothing denied, it launches
 * the scanner, passes the scanned text through SearchEngineHelper and opens the result in
 * WebActivity; a denial instead offers a jump to the app settings. On a day/night switch it
 * recolors tabs and backgrounds and passes the mode to the novel SDK.
 */
package com.peltelor.browser.activity.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.searchbox.novelcoreinterface.NovelExternalApi;
import com.google.android.material.tabs.TabLayout;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.peltelor.browser.R;
import com.peltelor.browser.activity.SearchActivity;
import com.peltelor.browser.activity.SearchEngineHelper;
import com.peltelor.browser.activity.WebActivity;
import com.peltelor.browser.main.MainActivity;
import com.peltelor.browser.main.video.ItemFragment;
import com.peltelor.browser.main.video.ItemPageAdapter;
import com.peltelor.browser.view.HintPopupWindow;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ycbjie.webviewlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MainVideoFragment extends Fragment {
    private static final String TAG = MainVideoFragment.class.getSimpleName();
    private ViewPager mViewPager;
    private TabLayout tableLayout;
    private LinearLayout ll_video;
    /**
     * Intent extra key under which a scanned and checked URL is handed to WebActivity.
     */
    public static final String KEY_SEARCHING_URL = "key_searching_url";
    private LinearLayout video_input_box;
    private EditText video_url;
    private TextView tv_s;
    //需要申请的权限

    private String[] permissions = {
            Manifest.permission.CAMERA,
    };



    public MainVideoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.main_video_layout, container, false);
        initVideo(fragmentView);
        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; the launch itself happens later from onRequestPermissionsResult.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> {
                // Null contents means the scan was cancelled or produced nothing, so only a toast
                // is shown and no page opens.
                if (result.getContents() == null) {
                    Toast.makeText(this.getContext(), "操作取消", Toast.LENGTH_LONG).show();
                } else {
                    String msg = result.getContents();
                    // checkUrl's result is subscribed to: the emitted value is opened in
                    // WebActivity under KEY_SEARCHING_URL, while an error's message is shown as a
                    // toast instead.
                    SearchEngineHelper.checkUrl(this.getContext(),msg)
                            .subscribe(url -> {
                                Intent insertLinkIntent = new Intent();
                                insertLinkIntent.putExtra(KEY_SEARCHING_URL, url);
                                insertLinkIntent.setClass(this.getContext(), WebActivity.class);
                                startActivity(insertLinkIntent);
                            }, throwable -> ToastUtils.showToast(throwable.getMessage()));
                }
            });

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 98 is handled; any other code matches no case and does nothing.
        switch (requestCode) {
            case 98:
                // Checks each grant in turn; the first denial shows the settings prompt and
                // returns, so the scanner launches only when no result was denied.
                for (int i = 0;i< grantResults.length; i++) {
                    int grant = grantResults[i];
                    switch (grant) {
                        case PackageManager.PERMISSION_GRANTED: {
                            break;
                        }
                        case PackageManager.PERMISSION_DENIED:
                            //打开弹窗
                            HintPopupWindow popUpView = new HintPopupWindow(getContext(),"提示",
                                    "二维码扫描需要相机服务，请您前往开启","前往设置");
                            //设置弹窗初始化
                            XPopup.Builder builder = new XPopup.Builder(getContext())
                                    //是否显示阴影背景
                                    .hasShadowBg(true)
                                    //键盘弹出时跟着移动
                                    .moveUpToKeyboard(true)
                                    //是否显示状态栏阴影
                                    .hasStatusBarShadow(true);
                            //设置弹窗类型
                            BasePopupView basePopupView = builder.asCustom(popUpView);
                            //显示弹窗
                            basePopupView.show();
                            //点击确认后跳转到应用设置页
                            popUpView.ConfirmConsumer(s -> {
                                Intent intent = new Intent();
                                // NEW_TASK starts the settings screen as its own task; the package
                                // URI points it at this app's own details page.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                startActivity(intent);
                            });
                            // Leaves the method at once so the scanner below is not launched after
                            // a denial.
                            return;
                    }
                }
                // 发射二维码扫描窗口
                final ScanOptions options = new ScanOptions();
                options.setBeepEnabled(true);
                options.setBarcodeImageEnabled(true);
                options.setOrientationLocked(true);
                barcodeLauncher.launch(options);
                break;
        }
    }

    /**
     * True when the IWXAPI created for the given context reports its app installed, otherwise
     * false.
     */
    public static boolean isWeixinAvilible(Context context) {
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        if (wxApi.isWXAppInstalled()) {
            return true;
        }
        return false;
    }


    public void initVideo(@NonNull View fragmentView) {
        ll_video = fragmentView.findViewById(R.id.ll_video);
        video_input_box = fragmentView.findViewById(R.id.entirety_input_box);
        tv_s = fragmentView.findViewById(R.id.tv_s);


        //主页搜索框实现
        video_url = fragmentView.findViewById(R.id.url_txt);
        // Not focusable, so a tap fires the click listener and opens SearchActivity instead of
        // editing text in place.
        video_url.setFocusable(false);
        video_url.setOnClickListener(v->{
            Intent intent = new Intent();
            intent.setClass(getContext(), SearchActivity.class);
            startActivity(intent);
        });
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> mTitles = new ArrayList<>();
        // Channel list in tab order; an entry's position is its tab index, which onTabSelected
        // relies on for indexes 3 and 4.
        List<MainActivity.SpinnerItem> list = new ArrayList<>();
        list.add(new MainActivity.SpinnerItem("热门", MainActivity.CpuChannel.CHANNEL_RECOMMEND));
        list.add(new MainActivity.SpinnerItem("音乐", MainActivity.CpuChannel.CHANNEL_MUSIC));
        list.add(new MainActivity.SpinnerItem("搞笑", MainActivity.CpuChannel.CHANNEL_FUNNY));
        list.add(new MainActivity.SpinnerItem("影视", MainActivity.CpuChannel.CHANNEL_VIDEO));
        list.add(new MainActivity.SpinnerItem("游戏", MainActivity.CpuChannel.CHANNEL_GAME));
        list.add(new MainActivity.SpinnerItem("生活", MainActivity.CpuChannel.CHANNEL_LIVE));
        list.add(new MainActivity.SpinnerItem("娱乐", MainActivity.CpuChannel.CHANNEL_RECREATION));
        list.add(new MainActivity.SpinnerItem("社会", MainActivity.CpuChannel.CHANNEL_SOCIETY));

        for (int i = 0; i < list.size(); i++) {
            MainActivity.SpinnerItem spinnerItem = list.get(i);
            mTitles.add(spinnerItem.getText());
            ItemFragment itemFragment = new ItemFragment();
            Bundle bundle = new Bundle();
            // Each page learns its channel through the channelId argument, taken from the
            // channel's value, and gets the same fixed type as every other page.
            bundle.putInt("channelId", spinnerItem.getChannel().getValue());
            bundle.putInt("type", 107846);
            itemFragment.setArguments(bundle);
            fragments.add(itemFragment);
        }

        HorizontalScrollView hs_ll = fragmentView.findViewById(R.id.hs_ll);
        mViewPager = fragmentView.findViewById(R.id.rv);
        tableLayout = fragmentView.findViewById(R.id.tablayout);
        ItemPageAdapter pagerAdapter = new ItemPageAdapter(getChildFragmentManager());
        pagerAdapter.setData(fragments, mTitles);
        mViewPager.setAdapter(pagerAdapter);
        // Size minus one, 7 for eight channels, keeps every other page within the offscreen range
        // of the current one, so all pages stay loaded.
        mViewPager.setOffscreenPageLimit(mTitles.size() - 1);
        // Creates the tabs from the pager's adapter and keeps tab and page selection in step from
        // now on.
        tableLayout.setupWithViewPager(mViewPager);
        // The selection listener is added only afterwards and is not told about the tab already
        // selected, so tab 0 is made bold here.
        initFirstTab(tableLayout);
        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                // Selecting the fifth tab scrolls the surrounding horizontal strip to its far
                // right; selecting the fourth scrolls it back to the left edge.
                if (tab.getPosition() == 4) {
                    hs_ll.scrollTo(hs_ll.getWidth(), 0);
                }
                if (tab.getPosition() == 3) {
                    hs_ll.scrollTo(0, 0);
                }

                // Rebuilds the title from its plain text with bold weight and the darkest color
                // across its whole length.
                if (tab == null || tab.getText() == null) return;
                String textString = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(textString);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                        0, textString.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.darkest)),
                        0, textString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Same rebuild with normal weight, undoing the bold that onTabSelected applied.
                if (tab == null || tab.getText() == null) return;
                String textString = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(textString);
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL),
                        0, textString.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.darkest)),
                        0, textString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Tab 0 must exist and carry text, otherwise getText().toString() throws; with the eight
     * channels above it does.
     */
    private void initFirstTab(TabLayout tabLayout) {
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        String textString = tab.getText().toString().trim();
        SpannableString spannableString = new SpannableString(textString);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, textString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(spannableString);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Keeps only the night bits of uiMode; values other than yes or no, such as undefined,
        // match no case and change nothing.
        int uiMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        System.out.println("=====夜间模式切换====HomeFragment");
        // Both branches recolor the views and tell NovelExternalApi the mode, only in a different
        // order.
        switch (uiMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                // 切换到日间模式
                replaceCss();
                NovelExternalApi.setExternalMediaNightMode(false);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                // 切换到夜间模式
                NovelExternalApi.setExternalMediaNightMode(true);
                replaceCss();
                break;
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Re-reads every color and drawable from resources so the views take the values the new
     * configuration gives; tabs are rebuilt with just the color span, and the loop stops at the
     * first tab without text.
     */
    private void replaceCss() {
        for (int i = 0; i < tableLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tableLayout.getTabAt(i);
            if (tab == null || tab.getText() == null) return;
            String textString = tab.getText().toString().trim();
            SpannableString spannableString = new SpannableString(textString);
            spannableString.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.darkest)),
                    0, textString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tab.setText(spannableString);
        }
        tv_s.setTextColor(getActivity().getColor(R.color.darkest));
        ll_video.setBackgroundColor(getActivity().getColor(R.color.fff_3838));
        mViewPager.setBackgroundColor(getActivity().getColor(R.color.fff_3838));
        video_url.setBackgroundColor(getActivity().getColor(R.color.all_background_color));
        video_url.setTextColor(getActivity().getColor(R.color.darkest));
        video_input_box.setBackground(AppCompatResources.getDrawable(getActivity(),R.drawable.rounded_corner_search_box));
    }
}
