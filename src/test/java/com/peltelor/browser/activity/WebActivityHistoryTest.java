package com.peltelor.browser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.peltelor.browser.activity.fragment.SearchingFragment;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bh.BrowserHistoryEntity;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebActivityHistoryTest {

    @Test
    public void urlHandedToWebActivityOpensTabRecordedInHistory() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        String url = "http://localhost/news/page.html";
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                new Intent(ctx, WebActivity.class).putExtra(WebActivity.KEY_SEARCHING_URL, url)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment tab = activity.getForegroundFragment();
        assertTrue(tab instanceof SearchingFragment);
        android.webkit.WebView page = (android.webkit.WebView) ((SearchingFragment) tab).getWebView().getView();
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // the engine reports the page loaded
        shadowOf(page).getWebViewClient().onPageFinished(page, url);

        List<BrowserHistoryEntity> rows = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            rows = Injection.provideBrowserHistoryDataSource(ctx).loadEntitiesOrderByEventTime()
                    .subscribeOn(Schedulers.io()).blockingGet();
            if (!rows.isEmpty()) break;
            Thread.sleep(50);
        }
        assertEquals(1, rows.size());
        assertEquals(url, rows.get(0).getUrl());
    }
}
