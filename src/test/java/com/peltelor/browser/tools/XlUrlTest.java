/*
 * Pins down how typed text is sorted between opening and searching. checkUrl, read with
 * blockingGet, adds https to a scheme-less host with a path, or to an IP with a port. isSearch is
 * false for a host with a port and true for plain words, non-ASCII phrases and phrases with
 * spaces.
 */
package com.peltelor.browser.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.peltelor.browser.activity.SearchEngineHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XlUrlTest {

    @Test
    public void addressesOpenAndWordsAreSearched() {
        Context context = RuntimeEnvironment.getApplication();
        // an address without a scheme is opened over https, as typed
        assertEquals("https://news.sina.cn/china?id=7", SearchEngineHelper.checkUrl(context, "news.sina.cn/china?id=7").blockingGet());
        assertEquals("https://192.168.1.10:8080", SearchEngineHelper.checkUrl(context, "192.168.1.10:8080").blockingGet());
        assertFalse(XlUrl.isSearch("localhost:8080/index.html", context));
        // words are searched
        assertTrue(XlUrl.isSearch("天气 北京", context));
        assertTrue(XlUrl.isSearch("robolectric", context));
        // A dotted term inside a phrase with spaces still counts as a search.
        assertTrue(XlUrl.isSearch("what is java.util", context));
    }
}
