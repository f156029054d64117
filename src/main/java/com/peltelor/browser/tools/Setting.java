/*
 * Keeps the browser's on/off preferences (no images, desktop, night, incognito) as "true"/"false"
 * strings through tool.spGetString and tool.spSaveString. It also keeps the app version in the
 * private "data" preferences file to detect the first start after an install or update. Each load
 * method treats a missing key as false. Each inverse method loads the current value, stores its
 * negation and returns it.
 */
package com.peltelor.browser.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Setting {
    private static final String DEFAULT_SP_FILE_NAME = "data";

    private static final String KEY_APP_VERSION = "save_app_version";
    private static final String NOT_IMG = "not_img";
    private static final String DESKTOP_MODE = "desktop_mode";
    private static final String NIGHT_MODE = "night_mode";
    private static final String INCOGNITO_MODE = "incognito_mode";

    //反转匿名模式
    public static boolean inverseIncognitoMode(Activity activity){
        boolean inverted = !loadIncognitoMode(activity);
        String noScreenShot = "" + inverted;
        // Stores the string form of the boolean, which matches the equals("true") check in the
        // load methods.
        tool.spSaveString(activity, INCOGNITO_MODE, noScreenShot);
        return inverted;
    }

    //判断当前app是否是第一次启动（与保存的版本信息不同）
    public static boolean isFirstBootAndSave(Context context){
        // Only compares the stored version name with the current one. Nothing is saved until
        // makeAppNotFirstBoot is called, so this keeps returning true until then.
        SharedPreferences sp = context.getSharedPreferences(DEFAULT_SP_FILE_NAME, Context.MODE_PRIVATE);
        String versionName = tool.getVerName(context);
        String versionNameSaved = sp.getString(KEY_APP_VERSION, "");
        return !(versionName.equals(versionNameSaved));
    }
    //使应用不是首次启动
    public static void makeAppNotFirstBoot(Context context){
        SharedPreferences sp = context.getSharedPreferences(DEFAULT_SP_FILE_NAME, Context.MODE_PRIVATE);
        String versionName = tool.getVerName(context);
        // apply() writes asynchronously, so no success result is reported.
        sp.edit()
            .putString(KEY_APP_VERSION, versionName)
            .apply();
    }

    //加载是否不显示图片
    public static boolean loadNotImg(Activity a){
        // A missing key means the flag was never set, so the default is false.
        if(tool.spGetString(a, NOT_IMG) == null){
            return false;
        }
        return tool.spGetString(a, NOT_IMG).equals("true");
    }
    //加载是否显示桌面模式
    public static boolean loadDesktop(Activity a){
        if(tool.spGetString(a, DESKTOP_MODE) == null){
            return false;
        }
        return tool.spGetString(a, DESKTOP_MODE).equals("true");
    }
    //反转桌面模式
    public static boolean inverseDesktop(Activity a){
        boolean inverted = !loadDesktop(a);
        String noScreenShot = "" + inverted;
        tool.spSaveString(a, DESKTOP_MODE, noScreenShot);
        return inverted;
    }
    //加载是否显示夜晚模式
    public static boolean loadNightMode(Activity a){
        if(tool.spGetString(a, NIGHT_MODE) == null){
            return false;
        }
        return tool.spGetString(a, NIGHT_MODE).equals("true");
    }
    //加载是否是匿名浏览模式
    public static boolean loadIncognitoMode(Activity a){
        if(tool.spGetString(a, INCOGNITO_MODE) == null){
            return false;
        }
        return tool.spGetString(a, INCOGNITO_MODE).equals("true");
    }

    //反转是否显示图片
    public static boolean inverseShowImg(Activity a){
        // The key holds "do not show images", so a returned true means images are now hidden.
        boolean inverted = !loadNotImg(a);
        String noScreenShot = "" + inverted;
        tool.spSaveString(a, NOT_IMG, noScreenShot);
        return inverted;
    }

    //反转夜晚模式
    public static boolean inverseNightMode(Activity a){
        boolean inverted = !loadNightMode(a);
        String noScreenShot = "" + inverted;
        tool.spSaveString(a, NIGHT_MODE, noScreenShot);
        return inverted;
    }
}
