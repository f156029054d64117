/*
 * Derives a save name for a picture from its URL through Uri parsing, then cleans it and makes
 * sure it ends in an extension.
 */
package com.peltelor.browser.tools;

import android.net.Uri;

public class MyFileUtils {

    /**
     * A file name for a picture URL: the last path segment without query or fragment, with
     * characters that are not allowed in a file name replaced by "_" and ".jpg" added when it has
     * no extension; a time stamp when the URL has no usable name.
     */
    public static String getFileNameFromUrl(String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        if (name != null) {
            // getLastPathSegment decodes escapes, so "a%20b.png" arrives as "a b.png" and leaves
            // here as "a_b.png".
            name = name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
        }
        // A name made only of dots, such as "..", counts as empty and is replaced by the current
        // time in milliseconds.
        if (name == null || name.isEmpty() || name.replace(".", "").isEmpty()) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // An extension is 1 to 5 letters or digits after the last dot; "photo.jpeg" stays as it
        // is, while "photo" becomes "photo.jpg".
        if (!name.matches(".*\\.[A-Za-z0-9]{1,5}$")) {
            name = name + ".jpg";
        }
        return name;
    }
}
