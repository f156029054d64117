/*
 * Starts WebActivity with a URL in its KEY_SEARCHING_URL extra. It checks that the foreground tab
 * is a SearchingFragment whose WebView loaded that URL. onPageFinished is then called on the
 * WebView client by hand, after which a history row for the URL must appear in the browser history
 * datasource.
 */
package com.peltelor.browser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.fragment.SearchingFragment;
import com.peltelor.browser.storage.Injection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityHistoryTest {

    @Test
    public void urlHandedToWebActivityOpensTabRecordedInHistory() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        String url = "http://localhost/news/page.html";
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                new Intent(ctx, WebActivity.class).putExtra(WebActivity.KEY_SEARCHING_URL, url)).setup().get();
        // Idling the main looper runs the posted work that opens the tab, so the tab exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment tab = activity.getForegroundFragment();
        assertTrue(tab instanceof SearchingFragment);
        // The fragment's web view wrapper returns the platform WebView, whose shadow records the
        // URLs it was asked to load.
        android.webkit.WebView page = (android.webkit.WebView) ((SearchingFragment) tab).getWebView().getView();
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // the engine reports the page loaded
        shadowOf(page).getWebViewClient().onPageFinished(page, url);

        // the database is shared by the tests of one run: look for this page's row
        ServerRule.await(() -> ServerRule.background(() -> Injection.provideBrowserHistoryDataSource(ctx)
                .loadEntitiesOrderByEventTime().blockingGet()).stream().anyMatch(r -> url.equals(r.getUrl())));
    }
}
