/*
 * Stores objects as fastjson strings under caller keys in the private "data_obj" preferences file
 * and parses them back into a given class. saveObj and getObj must be called with the same key for
 * the round trip to work.
 */
package com.peltelor.browser.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

public class ObjSaveUtils {
    private static final String DATA_NAME = "data_obj";

    //保存obj到SharedPreferences，保存成功返回true，失败返回false，key为保存的key
    public static boolean saveObj(Activity activity, String key, Object obj){
        SharedPreferences sp = activity.getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
        String data = JSON.toJSONString(obj);
        // commit() writes synchronously, and its result becomes the return value.
        return sp.edit()
                .putString(key, data)
                .commit();
    }

    //取出一个保存的Json数据并转成用户定义的类，若取不到数据返回null
    public static <T> T getObj(Activity activity, String key, Class<T> clazz){
        SharedPreferences sp = activity.getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
        String obj = sp.getString(key, null);
        // An absent key yields null without any parsing.
        if(obj != null)
            return JSON.parseObject(obj, clazz);
        return null;
    }

}
