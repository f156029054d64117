/*
 * Lets the user tick any of four rows and then clear the chosen data with one button. Row 1
 * selects search history, which is deleted on a new background thread. Row 2 selects browser
 * history, cleared on the calling thread. Rows 3 and 4 both lead to the same QbSdk WebView cache
 * clear. Ticks stay set after clearing, so a second tap on the button repeats the same work.
 */
package com.peltelor.browser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.peltelor.browser.R;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bh.BrowserHistoryDatasource;
import com.peltelor.browser.storage.search.SearchHistoryDatasource;
import com.tencent.smtt.sdk.QbSdk;

public class ClearCacheActivity extends AppCompatActivity {

    private static final String TAG = "ClearCacheActivity";

    /**
     * Tick state for rows 1 to 4. Each starts false, so tapping the button with nothing ticked
     * clears nothing.
     */
    private boolean select1 = false;
    private boolean select2 = false;
    private boolean select3 = false;
    private boolean select4 = false;

    private ImageView iv_select1;
    private ImageView iv_select2;
    private ImageView iv_select3;
    private ImageView iv_select4;

    private LinearLayout ll_select1;
    private LinearLayout ll_select2;
    private LinearLayout ll_select3;
    private LinearLayout ll_select4;

    private SearchHistoryDatasource searchHistoryDatasource;

    private BrowserHistoryDatasource browserHistoryDatasource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_cache);

        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());

        initDatabase();

        ll_select1 = findViewById(R.id.ll_select1);
        ll_select2 = findViewById(R.id.ll_select2);
        ll_select3 = findViewById(R.id.ll_select3);
        ll_select4 = findViewById(R.id.ll_select4);

        iv_select1 = findViewById(R.id.iv_select1);
        iv_select2 = findViewById(R.id.iv_select2);
        iv_select3 = findViewById(R.id.iv_select3);
        iv_select4 = findViewById(R.id.iv_select4);

        // Each row flips its flag and shows or hides its check image to match; the other three
        // rows work the same way.
        ll_select1.setOnClickListener(view -> {
            select1 = !select1;

            if (select1){
                iv_select1.setVisibility(View.VISIBLE);
            }
            else{
                iv_select1.setVisibility(View.GONE);
            }
        });

        ll_select2.setOnClickListener(view -> {
            select2 = !select2;

            if (select2){
                iv_select2.setVisibility(View.VISIBLE);
            }
            else{
                iv_select2.setVisibility(View.GONE);
            }
        });

        ll_select3.setOnClickListener(view -> {
            select3 = !select3;

            if (select3){
                iv_select3.setVisibility(View.VISIBLE);
            }
            else{
                iv_select3.setVisibility(View.GONE);
            }
        });

        ll_select4.setOnClickListener(view -> {
            select4 = !select4;

            if (select4){
                iv_select4.setVisibility(View.VISIBLE);
            }
            else{
                iv_select4.setVisibility(View.GONE);
            }
        });


        findViewById(R.id.ll_clear).setOnClickListener(view -> {

            // The delete runs on a new Thread, so the success toast below can appear before it
            // finishes.
            if (select1){

                //清理搜索记录
                new Thread(() -> searchHistoryDatasource.delAll()).start();
            }
            if (select2){

                //清理浏览记录
                browserHistoryDatasource.clearAll();
            }
            // Either of the last two rows alone starts the clear, and ticking both still clears
            // only once; true is passed straight to QbSdk.clearAllWebViewCache.
            if (select3||select4){

                //清理浏览器缓存
                QbSdk.clearAllWebViewCache(this, true);
            }

            // Shown on every tap, whatever was ticked.
            Toast.makeText(this,"清除缓存成功",Toast.LENGTH_SHORT).show();

        });
    }

    /**
     * Browser history gets the application context; search history gets this activity.
     */
    private void initDatabase(){
        searchHistoryDatasource = Injection.providerSearchHistoryDatasource(this);
        browserHistoryDatasource = Injection.provideBrowserHistoryDataSource(this.getApplicationContext());
    }

}
