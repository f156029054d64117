/*
 * Downloads an image over HTTP and saves it either into the shared DCIM album through MediaStore
 * or as a JPEG in the app's external cache folder MyPics. savePic runs url2bitmap on a new thread.
 * url2bitmap fetches and decodes the bitmap, then hands it to addBitmapToAlbum or
 * saveImageToGallery depending on savePathType. saveBitmap is a separate path that writes an
 * existing bitmap to a directory the caller gives, choosing the format from the file extension.
 * Failures are printed with printStackTrace rather than thrown.
 */
package com.peltelor.browser.tools;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PicSaveUtil {
    /**
     * Context kept for savePic, which passes it to url2bitmap on the worker thread.
     */
    private Context context;
    private static final String TAG = "PicSaveUtil";

    /**
     * savePathType codes: SAVE_PATH_TYPE_DCIM sends the image to the album, and any other value
     * sends it to the cache folder.
     */
    static final int SAVE_PATH_TYPE_DCIM = 1001;
    static final int SAVE_PATH_TYPE_DATA = 1002;

    public PicSaveUtil(Context context) {
        this.context = context;
    }

    /**
     * Returns immediately and discards the path from url2bitmap, so the caller learns nothing
     * about the result here.
     */
    public void savePic(final String imgurl, final int savePathType, final String fileName){
        new Thread(new Runnable() {
            @Override
            public void run() {
                url2bitmap(imgurl, context, savePathType, fileName);
            }
        }).start();
    }



    //savePathType 是保存图片的地方，fileName是包含后缀名的文件名字
    public static String url2bitmap(String imgPath, Context context, int savePathType, String fileName) {
        // 将图片url 转换为bitmap
        InputStream is = null;
        HttpURLConnection conn = null;
        Bitmap bitmap = null;
        // Returned as is when the response is not 200, decoding fails or an exception is caught.
        String imgpath = "";
        try {
            URL url1 = new URL(imgPath);
            conn = (HttpURLConnection) url1.openConnection();
            // Only connecting is limited to 5000 ms; no timeout is set here for reading the body.
            conn.setConnectTimeout(5000);
            // 设置请求方式为GET(默认GET)，必须大写
            conn.setRequestMethod("GET");
            // 获取服务器返回值
            if (200 == conn.getResponseCode()) {
                // 获取服务器返回的数据，得到inputStream
                is = conn.getInputStream();
                // 转换成bitmap
                bitmap = BitmapFactory.decodeStream(is);
                // A null bitmap means the body could not be decoded, and then nothing is saved.
                if(bitmap != null && savePathType == SAVE_PATH_TYPE_DCIM){
                    addBitmapToAlbum(context, bitmap, fileName, "image/jpeg", Bitmap.CompressFormat.JPEG);
                    // The returned path is built from fileName under the external storage DCIM
                    // folder, not read back from the MediaStore entry.
                    imgpath = Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DCIM + "/" + fileName;
                } else if(bitmap != null){
                    imgpath = saveImageToGallery(context, bitmap, fileName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 最后释放(关闭)资源
            if (null != is) {
                // The connection is disconnected only when a stream was opened.
                try {
                    is.close();
                    conn.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return imgpath;
    }

    //向系统相册中添加一个bitmap图片
    public static void addBitmapToAlbum(Context context, Bitmap bmp, String fileName, String mimeType, Bitmap.CompressFormat compressFormat) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);

        // 判断版本是否在Android Q或者更高版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android Q and later the location is given as a relative path and MediaStore picks
            // the file. Earlier versions need the absolute file path in DATA.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            String imagePath = Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DCIM + "/" + fileName;
            values.put(MediaStore.Images.Media.DATA, imagePath);
        }
        // 执行insert()方法返回图片的URI
        ContentResolver cr = context.getContentResolver();
        Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            // If MediaStore refuses the insert, nothing is written and the caller is not told.
            return;
        }
        OutputStream outputStream = null;
        try {
            // 根据返回的URI打开对应的输出流写入图片数据
            outputStream = cr.openOutputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (outputStream != null) {
            // Quality 100 is the highest setting; lossless formats such as PNG ignore it.
            bmp.compress(compressFormat, 100, outputStream);
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    //以JPEG格式保存bitmap到应用外部缓存目录的MyPics文件夹中，文件名为fileName，返回保存的路径
    public static String saveImageToGallery(Context context, Bitmap bmp, String fileName) {
        Log.d(TAG, "saveImageToGallery: 保存了图片");
        // Writes into the app-specific external cache directory, which the system may clear and
        // which is removed along with the app.
        String folderPath = context.getExternalCacheDir().getPath()+"/MyPics";
        final File appDir = new File(folderPath);
        // mkdir creates only the last folder level, so the cache directory itself must already
        // exist.
        if (!appDir.exists()) {
            // noinspection ResultOfMethodCallIgnored
            appDir.mkdir();
        }
        String fileName2 = fileName;
        File file = new File(appDir, fileName2);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //默认都用jpg吧
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even if writing failed, because exceptions are only printed.
        return file.getPath();
    }

    //保存bitmap到手机里面，参数表示bitmap,保存位置，文件名（不用加路径，直接文件名就行,比如aa.png,aa.jpeg,aa.jpg，只支持jpg，jpeg，png）
    public static boolean saveBitmap(Bitmap b,String strFilePath,String filename) {
        // Takes the extension with its dot, so "aa.jpg" gives ".jpg", which matches neither branch
        // and falls through to JPEG.
        String type = filename.substring(filename.lastIndexOf("."));

        Log.d(TAG, "saveImageToGallery: 保存了图片");
        String folderPath = strFilePath;
        final File appDir = new File(folderPath);
        if (!appDir.exists()) {
            // noinspection ResultOfMethodCallIgnored
            appDir.mkdir();
        }
        String fileName2 = filename;
        File file = new File(appDir, fileName2);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            if(".jpeg".equals(type)){
                b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }else if(".png".equals(type)){
                b.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }else {
                //默认都用jpg吧
                b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // false covers any exception while opening, compressing or closing the file.
            return false;
        }
        return true;
    }
}
