/*
 * Maps a cache key to a PNG file in the monthly favicon directory and writes bitmaps there.
 * Callers get the File from getCachingFaviconPath and pass it to cachingUrlFavicon, which creates
 * the directory when needed.
 */
package com.peltelor.browser.storage.bh;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.peltelor.browser.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Favicon files under Config.getWebIcoCachedPath (cacheDir/web-ico/yyyy-MM).
 */
public class FaviconBitmapSaveHelper {

    private static final String TAG = "FaviconBitmapSaveHelper";

    /**
     * The same key gives the same file within a month. The key (a URL or a timestamp) is hashed so
     * it is always a valid file name.
     */
    public static File getCachingFaviconPath(Context context, String key) {
        String name;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // %032x keeps leading zeros, so every name is exactly 32 hex digits; a digest starting
            // with a zero byte would otherwise give a shorter name.
            name = String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Fallback of at most 8 hex digits; different keys can share it and so share one file.
            name = Integer.toHexString(key.hashCode());
        }
        return new File(Config.getWebIcoCachedPath(context), name + ".png");
    }

    /**
     * Writes the bitmap as PNG. With keepExisting true an icon already cached in that file is kept.
     * IO errors are logged, not thrown.
     */
    public static void cachingUrlFavicon(boolean keepExisting, File file, Bitmap bitmap) {
        if (keepExisting && file.exists()) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result is not checked; if the directory is still missing, FileOutputStream
            // throws and the catch below logs it.
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect; the boolean result of
            // compress is not checked.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "favicon not cached: " + file, e);
        }
    }
}
