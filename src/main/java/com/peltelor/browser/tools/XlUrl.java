/*
 * Judges text from the address bar and URLs about to load: isSearch tells search words from a
 * typed address by matching a host pattern, and maliceCheck accepts about:blank and otherwise only
 * http or https URLs that have a host.
 */
package com.peltelor.browser.tools;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.regex.Pattern;

public class XlUrl {
    // host.tld, an IPv4 address or localhost, then an optional port and path/query/fragment
    private static final Pattern ADDRESS = Pattern.compile(
            "^(([\\p{L}\\p{N}-]+\\.)+\\p{L}[\\p{L}\\p{N}-]+|\\d{1,3}(\\.\\d{1,3}){3}|localhost)(:\\d{1,5})?([/?#].*)?$",
            Pattern.CASE_INSENSITIVE);

    /**
     * Whether address-bar input is search words rather than an address (asked once the input is
     * not a full URL): it holds a space or does not look like host.tld[:port][/path].
     */
    public static boolean isSearch(String input, Context context) {
        String text = input.trim();
        // The input is trimmed first, so only inner whitespace counts: "cats dogs" is a search,
        // while " a.bc " is an address.
        if (text.isEmpty() || text.matches(".*\\s.*")) {
            return true;
        }
        return !ADDRESS.matcher(text).matches();
    }

    /**
     * Whether url may be loaded: only web addresses with a host, and about:blank.
     */
    public static boolean maliceCheck(Activity activity, String url) {
        if (url == null) {
            return false;
        }
        if ("about:blank".equals(url)) {
            return true;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && uri.getHost() != null && !uri.getHost().isEmpty();
    }
}
