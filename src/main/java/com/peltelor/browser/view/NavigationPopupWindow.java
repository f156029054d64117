/*
 * Builds a bottom popup with four swipeable pages: tools, bookmarks, browsing history, and a form
 * that adds a custom home navigation entry. The user switches pages by swiping the ViewPager or by
 * tapping one of four header tabs. The constructor opens the bookmark, history and navigation data
 * sources and creates the list adapters. onCreate then finds the header views, inflates the pages,
 * hands them to the pager and starts loading history and tool data. Database work runs off the
 * main thread and returns through tool.updateUi, which casts the context to Activity, so the
 * context must be one.
 */
package com.peltelor.browser.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;
import com.peltelor.browser.adapter.NavigationBookAdapter;
import com.peltelor.browser.adapter.NavigationHistoryAdapter;
import com.peltelor.browser.adapter.NavigationToolAdapter;
import com.peltelor.browser.bean.dto.ToolsListEntityService;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bh.BrowserHistoryDatasource;
import com.peltelor.browser.storage.bh.FaviconBitmapSaveHelper;
import com.peltelor.browser.storage.bookmark.BookMarkDatasource;
import com.peltelor.browser.storage.bookmark.BookMarkEntity;
import com.peltelor.browser.storage.navigation.NavigationDatasource;
import com.peltelor.browser.storage.navigation.NavigationEntity;
import com.peltelor.browser.tools.TextTransitionImage;
import com.peltelor.browser.tools.tool;
import com.tencent.smtt.sdk.URLUtil;
import com.ycbjie.webviewlib.utils.ToastUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

public class NavigationPopupWindow extends BottomPopupView {
    private Context context;
    private List<NavigationToolAdapter.ToolsItem>list=new ArrayList<>();
    private List<BookMarkEntity> bookMarkEntities=new ArrayList<>();
    private BrowserHistoryDatasource datasource;
    private BookMarkDatasource bookMarkDatasource;
     private NavigationToolAdapter navigationToolAdapter;
     private NavigationBookAdapter navigationBookAdapter;
    private ListView lv_wealth;
    private NavigationHistoryAdapter testAdapter;
    /**
     * Tab indicator views; after any page change only the one belonging to the current page is
     * VISIBLE.
     */
    private   View head1,head2,head3,head4;
    private NavigationDatasource navigationDatasource;
    /**
     * heads and textViews are filled in initHeadButton in page order, so index i of each list
     * refers to pager page i; onPageSelected needs both to hold all four entries.
     */
    private List<View> heads=new ArrayList<>();
    private View view1,view2,view3,view4;
    private ViewPager vp;
    private Consumer<String> closeConsumer;
    private TextView text1,text2,text3,text4;
    private LinearLayout ll_head1,ll_head2,ll_head3,ll_head4;
    private List<TextView> textViews=new ArrayList<>();
    /**
     * The consumer receives an empty string when the close area is tapped; the popup does not
     * dismiss itself there, and with no consumer set the tap does nothing.
     */
    public void closeConsumer(Consumer<String> s){this.closeConsumer=s;}
    @Override
    protected int getImplLayoutId() {
        return R.layout.navagation_popup_layout;
    }
    /**
     * Adapters are built here, before onCreate, so the page views inflated there can attach them
     * and the async history callback finds testAdapter ready.
     */
    public NavigationPopupWindow(Context context){
        super(context);
        this.context=context;
        initDatabases();
        navigationToolAdapter=new NavigationToolAdapter(context);
        navigationBookAdapter=new NavigationBookAdapter(context);
        testAdapter=new NavigationHistoryAdapter(context,null);
    }
    private void initDatabases() {
        bookMarkDatasource= Injection.providerBookMarkDatasource(context);
        datasource=Injection.provideBrowserHistoryDataSource(context);
        navigationDatasource = Injection.providerNavigationDatasource(context);
    }
    private void initHistoryList(){
        // Entries are read on the IO scheduler and handed to the UI thread through tool.updateUi;
        // the callback uses view3 and lv_wealth, so initView3 must run before this is called.
        this.datasource
                .loadEntitiesOrderByEventTime()//排序
                .subscribeOn(Schedulers.io()).subscribe(
                        (data) ->{
                            System.out.println(data);
                            tool.updateUi((Activity) context,()->{
                                // An empty result shows the no_history view, but the empty adapter
                                // is still attached.
                                if(data.size()<1){
                                    view3.findViewById(R.id.no_history).setVisibility(VISIBLE);
                                }
                                testAdapter.setDataList(data);
                                lv_wealth.setAdapter(testAdapter);
                                testAdapter.notifyDataSetChanged();
                            });});
    }
    private void initToolData(){
        // Tool entries come synchronously from ToolsListEntityService, unlike history, which
        // arrives later.
        navigationToolAdapter.setList(ToolsListEntityService.getToolsEntities());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initHeadButton runs before the page listener exists, so the lists are complete when
        // onPageSelected indexes them; the tab click lambdas read vp only when tapped, after it is
        // assigned below.
        initBaseView();
        initHeadButton();//初始化切换按钮
        initView1();
        initView2();
        initView3();
        initView4();
        vp = (ViewPager)this.findViewById(R.id.viewpager);
        List<View> pagerList = new ArrayList<View>();
        pagerList.add(view1);
        pagerList.add(view2);
        pagerList.add(view3);
        pagerList.add(view4);
        // Called after initView3 so the async callback's view3 and lv_wealth references are
        // already set.
        initHistoryList();
        initToolData();
        IntroductoryAdapter adapter = new IntroductoryAdapter(pagerList);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                System.out.println("position-----"+position);
                for(int i=0;i<heads.size();i++){
                    heads.get(i).setVisibility(GONE);
                    textViews.get(i).setTextColor(context.getColor(R.color.a6_9a));
                }
                heads.get(position).setVisibility(VISIBLE);
                textViews.get(position).setTextColor(context.getColor(R.color.darkest));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    private void initBaseView() {
        LinearLayout colse=(LinearLayout)this.findViewById(R.id.ll_close);
        colse.setOnClickListener((view)->{
            if(this.closeConsumer!=null){
                this.closeConsumer.accept("");
            }
        });
    }
    private void initView1(){
        // Page views are inflated without a parent so the pager adapter can add them to its
        // container.
        view1 =  inflate(context, R.layout.tool_popup,null);
        RecyclerView view = (RecyclerView) view1.findViewById(R.id.rv_item);
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setAdapter(navigationToolAdapter);
    }
    private void initView2(){
        view2 =  inflate(context, R.layout.book_list_popup,null);
        RecyclerView view = (RecyclerView) view2.findViewById(R.id.rv_item);
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setAdapter(navigationBookAdapter);
    }
    private void initView3(){
        view3 =  inflate(context, R.layout.history_popup,null);
        lv_wealth = (ListView) view3.findViewById(R.id.lv_wealth);
    }
    private void initView4(){
         view4 =  inflate(context, R.layout.custom_add_popup,null);
        EditText et_title = (EditText) view4.findViewById(R.id.et_title);
        EditText et_url = (EditText) view4.findViewById(R.id.et_url);
        TextView tv_add = (TextView) view4.findViewById(R.id.tv_add);
        // Checks run in order: blank title, blank URL, then URL validity; the first failure shows
        // a toast and returns before any database work.
        tv_add.setOnClickListener((view)->{
            if (checkEditTextIsBlank(et_title)) {
                ToastUtils.showToast("书签标题不允许为空");
                return;
            }
            if (checkEditTextIsBlank(et_url)) {
                ToastUtils.showToast("书签网址不允许为空");
                return;
            }
            if (!URLUtil.isValidUrl(et_url.getText().toString())) {
                ToastUtils.showToast("请输入有效的网址");
                return;
            }
            // Counting and inserting touch the database, so they run on a new thread, and UI
            // changes go back through tool.updateUi.
            new Thread(()->{
                int i = navigationDatasource.navigationCount();
                // More than 19 means 20 or more stored entries: with 19 stored the add proceeds
                // and makes 20, and the next attempt is refused.
                if(i>19){
                    tool.updateUi((Activity) context,()->{
                        Toast.makeText(context,"首页导航栏位置已满",Toast.LENGTH_LONG).show();
                    });}else{
                    String title=et_title.getText().toString().trim();
                    // The current time in milliseconds serves as the cached icon's file name.
                    String imgPath = ""+new Date().getTime();
                    // The icon is the trimmed title's first character drawn centered; the blank
                    // check above guarantees at least one character, so substring(0,1) cannot
                    // throw.
                    FaviconBitmapSaveHelper.cachingUrlFavicon(false,
                            FaviconBitmapSaveHelper.getCachingFaviconPath(context, imgPath),
                            TextTransitionImage.drawTextToCenter(context,title.substring(0,1),260));
                    // The same name resolves to the same file, whose absolute path is stored with
                    // the entry.
                    String imgePath=FaviconBitmapSaveHelper.getCachingFaviconPath(context,imgPath).getAbsolutePath();
                    // Title and URL are stored as typed, untrimmed, while the icon uses the
                    // trimmed title.
                    NavigationEntity navigationEntity=new NavigationEntity(et_title.getText().toString(),et_url.getText().toString(),imgePath,"4",0,new Date());
                    // The insert is awaited on this thread, so the broadcast reloads the
                    // navigation page with the row stored.
                    this.navigationDatasource.insert(navigationEntity).blockingAwait();
                    Intent intent = new Intent();
                    intent.setAction("action.add");
                    intent.putExtra("add", "true");
                    context.sendBroadcast(intent);
                    // Fields are cleared and success reported only after the insert has returned.
                    tool.updateUi((Activity) context,()->{
                        et_title.setText("");
                        et_url.setText("");
                        Toast.makeText(context,"添加成功",Toast.LENGTH_SHORT).show();
                    });}
            }).start();
        });
    }
    /**
     * Null text or whitespace only counts as blank, so "  " is rejected.
     */
    boolean checkEditTextIsBlank(EditText edtTitle) {
        return edtTitle.getText() == null || edtTitle.getText().toString().trim().isEmpty();
    }
    private void initHeadButton(){
        head1=this.findViewById(R.id.head1);
        head2=this.findViewById(R.id.head2);
        head3=this.findViewById(R.id.head3);
        head4=this.findViewById(R.id.head4);
        text1= (TextView) this.findViewById(R.id.text1);
         // The pager opens on page 0, so the first label starts highlighted.
         text1.setTextColor(context.getColor(R.color.darkest));
        text2= (TextView) this.findViewById(R.id.text2);
        text3= (TextView) this.findViewById(R.id.text3);
        text4= (TextView) this.findViewById(R.id.text4);
        textViews.add(text1);textViews.add(text2);textViews.add(text3);textViews.add(text4);
        heads.add(head1);heads.add(head2);heads.add(head3);heads.add(head4);
        ll_head1= (LinearLayout) this.findViewById(R.id.ll_head1);
        ll_head2= (LinearLayout) this.findViewById(R.id.ll_head2);
        ll_head3= (LinearLayout) this.findViewById(R.id.ll_head3);
        ll_head4=(LinearLayout) this.findViewById(R.id.ll_head4);
        // Each tab selects its page and sets the same highlight state as onPageSelected; if the
        // page changes, setCurrentItem also fires onPageSelected, so both paths end in the same
        // state.
        ll_head1.setOnClickListener((view)->{
            vp.setCurrentItem(0);
            head1.setVisibility(VISIBLE);
            head2.setVisibility(GONE);
            head3.setVisibility(GONE);
            head4.setVisibility(GONE);
            text1.setTextColor(context.getColor(R.color.darkest));
            text2.setTextColor(context.getColor(R.color.a6_9a));
            text3.setTextColor(context.getColor(R.color.a6_9a));
            text4.setTextColor(context.getColor(R.color.a6_9a));

        });
        ll_head2.setOnClickListener((view)->{
            vp.setCurrentItem(1);
            head1.setVisibility(GONE);
            head2.setVisibility(VISIBLE);
            head3.setVisibility(GONE);
            head4.setVisibility(GONE);
            text1.setTextColor(context.getColor(R.color.a6_9a));
            text2.setTextColor(context.getColor(R.color.darkest));
            text3.setTextColor(context.getColor(R.color.a6_9a));
            text4.setTextColor(context.getColor(R.color.a6_9a));
        });
        ll_head3.setOnClickListener((view)->{
            vp.setCurrentItem(2);
            head1.setVisibility(GONE);
            head2.setVisibility(GONE);
            head3.setVisibility(VISIBLE);
            head4.setVisibility(GONE);
            text1.setTextColor(context.getColor(R.color.a6_9a));
            text2.setTextColor(context.getColor(R.color.a6_9a));
            text3.setTextColor(context.getColor(R.color.darkest));
            text4.setTextColor(context.getColor(R.color.a6_9a));
        });
        ll_head4.setOnClickListener((view)->{
            vp.setCurrentItem(3);
            head1.setVisibility(GONE);
            head2.setVisibility(GONE);
            head3.setVisibility(GONE);
            head4.setVisibility(VISIBLE);
            text1.setTextColor(context.getColor(R.color.a6_9a));
            text2.setTextColor(context.getColor(R.color.a6_9a));
            text3.setTextColor(context.getColor(R.color.a6_9a));
            text4.setTextColor(context.getColor(R.color.darkest));
        });
    }
    /**
     * Serves the four prebuilt page views rather than creating new ones; each view is its own page
     * key, so isViewFromObject is an identity check.
     */
    class IntroductoryAdapter extends PagerAdapter {

        private List<View> list;

        public IntroductoryAdapter(List<View> content) {
            this.list = content;
        }

        @Override
        public int getCount() {
            return list.size();//返回页卡的数量
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            //将view添加到ViewPager容器
            View view = list.get(position);
            // The view is added on instantiate and removed on destroy, so it has no parent when
            // the pager asks for it again.
            container.addView(view);
            return view;//返回相应页卡视图
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(list.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
