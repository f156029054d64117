/*
 * Shows two pages of web entries, a featured list and an industry list, in a ViewPager under two
 * tab headers, plus a bottom row that opens the recommendation screen. The intent's type extra
 * picks the starting page: 0 for the first page, any other value for the second. Each page is a
 * tool_popup layout with its own RecyclerView and ChoicenessWebAdapter, filled from
 * WebListEntityService. The heads and textViews lists follow page order, so the start-up branch,
 * page swipes and header clicks all highlight tab i the same way: a visible underline, a dark
 * color and a bold span, with the other tab greyed.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.peltelor.browser.ActivityCollector;
import com.peltelor.browser.R;
import com.peltelor.browser.adapter.ChoicenessWebAdapter;
import com.peltelor.browser.bean.dto.WebListEntityService;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.navigation.NavigationDatasource;
import com.peltelor.browser.tools.Setting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * 精选网页
 */
public class ChoicenessWebActivity extends AppCompatActivity {

    private static final String TAG = "ChoicenessWebActivity";

    /**
     * Points at the instance whose onCreate ran last.
     */
    public static ChoicenessWebActivity choicenessWebActivity;

    // 推荐/精选对象
    private ChoicenessWebAdapter choicenessWebAdapter1;

    private ChoicenessWebAdapter choicenessWebAdapter2;


    // 回调
    private Consumer<String> closeConsumer;

    private LinearLayout ll_head1;

    private LinearLayout ll_head2;

    private View head1;

    private View head2;

    private TextView text1;

    private TextView text2;

    /**
     * Underline views in page order, index 0 for the first tab. onPageSelected indexes this list
     * directly by page position, so its size must match the page count.
     */
    private List<View> heads = new ArrayList<>();

    /**
     * Title views in the same page order as heads.
     */
    private List<TextView> textViews = new ArrayList<>();

    private NavigationDatasource navigationDatasource;

    private int type;

    private View view1;

    private View view2;

    private ViewPager vp;

    private void initDatabases() {
        navigationDatasource = Injection.providerNavigationDatasource(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with ActivityCollector; onDestroy removes this same instance.
        ActivityCollector.activitys.add(this);
        choicenessWebActivity = this;
        // Sets a white status bar only in day mode and only on API 23 (M) or newer; otherwise the
        // theme's status bar color stays.
        if (!Setting.loadNightMode(this)) { // 状态栏

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.white)); // 白色
            }

        }
        // A missing extra defaults to 0, the first page.
        type = getIntent().getIntExtra("type",0);
        setContentView(R.layout.choiceness_web_activity_layout);

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());

        initDatabases();

        initBaseView(); // 初始化底边

        // Must run before the type branch below, which reads heads and textViews by index and
        // would throw IndexOutOfBoundsException on empty lists.
        initHeadButton(); //初始化头部

        initView1();

        initView2();

        vp = findViewById(R.id.viewpager);
        List<View> list = new ArrayList();
        list.add(view1);
        list.add(view2);
        // Both page views are built before the adapter is made, so the pager has exactly two
        // pages.
        IntroductoryAdapter viewPageAdapter = new IntroductoryAdapter(list);
        vp.setAdapter(viewPageAdapter);

        // Any type other than 0, negative values included, opens on the second page and styles the
        // second tab.
        if (type == 0){
            vp.setCurrentItem(0);
            heads.get(0).setVisibility(View.VISIBLE);
            textViews.get(0).setTextColor(getColor(R.color.darkest));
            heads.get(1).setVisibility(View.GONE);
            textViews.get(1).setTextColor(getColor(R.color.a6_9a));

            String str1= text1.getText().toString().trim();
            //加粗设置
            SpannableString sp1 = new SpannableString(str1);
            // Only the selected title is bolded here. Building the SpannableString from the plain
            // trimmed text drops any earlier span, so the bold starts fresh.
            sp1.setSpan(new StyleSpan(Typeface.BOLD), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text1.setText(sp1);
        }
        else{
            vp.setCurrentItem(1);
            heads.get(1).setVisibility(View.VISIBLE);
            textViews.get(1).setTextColor(getColor(R.color.darkest));
            heads.get(0).setVisibility(View.GONE);
            textViews.get(0).setTextColor(getColor(R.color.a6_9a));

            String str2= text2.getText().toString().trim();
            //加粗设置
            SpannableString sp2 = new SpannableString(str2);
            sp2.setSpan(new StyleSpan(Typeface.BOLD), 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text2.setText(sp2);
        }


        // Swipes and header clicks both land here when the page changes; i is the new page index,
        // 0 or 1.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                System.out.println("position-----"+i);
                // Every tab is reset before tab i is highlighted, so exactly one underline is
                // visible afterwards.
                for (int j=0;j<heads.size();j++){
                    heads.get(j).setVisibility(View.GONE);
                    textViews.get(j).setTextColor(getColor(R.color.a6_9a));
                }

                heads.get(i).setVisibility(View.VISIBLE);
                textViews.get(i).setTextColor(getColor(R.color.darkest));

                if ( i == 0){

                    // Bold moves between tabs by rebuilding each title from its plain text: the
                    // selected title gets a BOLD span, the other a NORMAL one.
                    String str1= text1.getText().toString().trim();
                    //加粗设置
                    SpannableString sp1 = new SpannableString(str1);
                    sp1.setSpan(new StyleSpan(Typeface.BOLD), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text1.setText(sp1);

                    String str2= text2.getText().toString().trim();
                    SpannableString sp2 = new SpannableString(str2);
                    sp2.setSpan(new StyleSpan(Typeface.NORMAL), 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text1.setText(sp1);
                    text2.setText(sp2);

                }
                else{

                    text1.setTextColor(getColor(R.color.a6_9a));
                    text2.setTextColor(getColor(R.color.darkest));

                    String str1= text1.getText().toString().trim();
                    SpannableString sp1 = new SpannableString(str1);
                    sp1.setSpan(new StyleSpan(Typeface.NORMAL), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text1.setText(sp1);

                    String str2= text2.getText().toString().trim();
                    //加粗设置
                    SpannableString sp2 = new SpannableString(str2);
                    sp2.setSpan(new StyleSpan(Typeface.BOLD), 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text2.setText(sp2);
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /***
     * 初始化头部按钮
     */
    private void initHeadButton() {
        head1 = findViewById(R.id.head1);
        head2 = findViewById(R.id.head2);

        text1 = findViewById(R.id.text1);
        text1.setTextColor(getColor(R.color.darkest));
        text2 = findViewById(R.id.text2);

        textViews.add(text1);
        textViews.add(text2);
        heads.add(head1);
        heads.add(head2);

        ll_head1 = findViewById(R.id.ll_head1);
        ll_head2 = findViewById(R.id.ll_head2);

        // Styles the first tab right away. When setCurrentItem(0) really changes the page,
        // onPageSelected also runs and applies the same styling.
        ll_head1.setOnClickListener(view -> {
            String str1= text1.getText().toString().trim();
            //加粗设置
            SpannableString sp1 = new SpannableString(str1);
            sp1.setSpan(new StyleSpan(Typeface.BOLD), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text1.setText(sp1);

            String str2= text2.getText().toString().trim();
            SpannableString sp2 = new SpannableString(str2);
            sp2.setSpan(new StyleSpan(Typeface.NORMAL), 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text1.setText(sp1);
            text2.setText(sp2);

            vp.setCurrentItem(0);

            head1.setVisibility(View.VISIBLE);

            head2.setVisibility(View.GONE);

            text1.setTextColor(getColor(R.color.darkest));

            text2.setTextColor(getColor(R.color.a6_9a));


        });

        // Mirror of the first header for page 1: it switches the page first, then greys and
        // unbolds the first title and bolds the second.
        ll_head2.setOnClickListener(view -> {

            vp.setCurrentItem(1);

            head1.setVisibility(View.GONE);

            head2.setVisibility(View.VISIBLE);

            text1.setTextColor(getColor(R.color.a6_9a));

            text2.setTextColor(getColor(R.color.darkest));

            String str1= text1.getText().toString().trim();
            SpannableString sp1 = new SpannableString(str1);
            sp1.setSpan(new StyleSpan(Typeface.NORMAL), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text1.setText(sp1);

            String str2= text2.getText().toString().trim();
           //加粗设置
            SpannableString sp2 = new SpannableString(str2);
            sp2.setSpan(new StyleSpan(Typeface.BOLD), 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text2.setText(sp2);

        });
    }

    private void initBaseView() {
        // Opens RecommendActivity on top of this screen without finishing it.
        findViewById(R.id.ll_recommend).setOnClickListener(view -> {
            //  跳入推荐界面
            Intent intent = new Intent();
            intent.setClass(this, RecommendActivity.class);
            startActivity(intent);
        });
    }

    private void initView1(){
        // First page: the adapter is built with 0 and filled with the featured entries.
        choicenessWebAdapter1 = new ChoicenessWebAdapter(this,0);
        // Inflated with no parent, because IntroductoryAdapter attaches it to the pager itself in
        // instantiateItem.
        view1 = getLayoutInflater().inflate(R.layout.tool_popup,null,false);
        RecyclerView rv1 = view1.findViewById(R.id.rv_item);
        rv1.setLayoutManager(new LinearLayoutManager(this));
        rv1.setAdapter(choicenessWebAdapter1);
        choicenessWebAdapter1.setList(WebListEntityService.getChoicenessEntities());
    }


    /**
     * Same setup for the second page: the adapter is built with 1 and filled with the industry
     * entries.
     */
    private void initView2(){
        choicenessWebAdapter2 = new ChoicenessWebAdapter(this,1);

        view2 = getLayoutInflater().inflate(R.layout.tool_popup,null,false);
        RecyclerView rv2 = view2.findViewById(R.id.rv_item);
        rv2.setLayoutManager(new LinearLayoutManager(this));
        rv2.setAdapter(choicenessWebAdapter2);
        choicenessWebAdapter2.setList(WebListEntityService.getIndustryEntities());
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        // Drops the adapter references and unregisters from ActivityCollector before
        // super.onDestroy() runs the framework teardown.
        choicenessWebAdapter1 = null;
        choicenessWebAdapter2 = null;
        ActivityCollector.activitys.remove(this);
        super.onDestroy();
    }

    //适配器
    class IntroductoryAdapter extends PagerAdapter {

        /**
         * Fixed page views. The adapter never creates views; it only attaches and detaches these.
         */
        private List<View> list;
        public IntroductoryAdapter(List<View> list) {
            this.list=list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Works because instantiateItem returns the page view itself as the key, so an
            // identity check matches a key to its view.
            return arg0==arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view to the pager and returns that same view as the page key.
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view but keeps it in the list, so the same view is attached again if
            // the page comes back.
            container.removeView(list.get(position));
        }
    }

}
