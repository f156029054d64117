/*
 * Keeps a single app-lock password as an MD5 digest in the private SharedPreferences file
 * app_lock, under one key. persistencePassword validates the password and overwrites the stored
 * digest, and hasLock reports whether a digest exists. checkPassword hashes an entry and compares
 * it with the stored digest, and removeLock deletes the digest only after a matching entry. Writes
 * use commit, so each boolean result says whether the write reached storage.
 */
package com.peltelor.browser.lock;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.smtt.utils.Md5Utils;

public class AppLockService {

    /**
     * 锁密码长度
     */
    public static final int LOCK_PASSWORD_NUM = 4;
    private static final String SP_LOCK = "app_lock";
    private static final String PASSWORD_SAVE_KEY = "app_lock_key";

    /**
     * 设置锁密码.最终密码在设置成功返回true,否则false
     *
     * @param context  上下文
     * @param password 锁密码
     * @return 密码写入结果
     * @throws AppPasswordException 密码异常
     */
    public boolean persistencePassword(Context context, String password) throws AppPasswordException {
        //密码验证
        if (password == null || password.isEmpty()) {
            throw new AppPasswordException("应用密码不允许为空");
        }
        // Only the number of chars is counted, so 1234 and abcd both pass while 123 throws. No
        // check for digits is made.
        if (password.length() != LOCK_PASSWORD_NUM) {
            throw new AppPasswordException("非法长度密码");
        }
        //密码加密
        String saveText = encodingPassword(password);
        //密码写入到SP
        return context.getSharedPreferences(SP_LOCK, Context.MODE_PRIVATE)
                .edit()
                .putString(PASSWORD_SAVE_KEY, saveText)
                .commit();
    }

    /**
     * 是否存在锁密码
     *
     * @return true 有锁密码，false 没有锁密码
     */
    public boolean hasLock(Context context) {
        // The key being present is enough to mean a lock exists, and its value is not examined.
        return context.getSharedPreferences(SP_LOCK, Context.MODE_PRIVATE)
                .getString(PASSWORD_SAVE_KEY, null) != null;
    }

    /**
     * 密码加密处理
     *
     * @param password 原密码
     * @return 加密后的密码
     */
    public String encodingPassword(String password) {

        return Md5Utils.getMD5(password);
    }

    /**
     * 移除密码
     *
     * @param context  上下文
     * @param password 输入密码
     * @return 密码移除结果 true移除成功，无密码时false
     * @throws AppPasswordException 密码异常
     */
    public boolean removeLock(Context context, String password) throws AppPasswordException {
        SharedPreferences sp = getLockSp(context);
        String saveText = sp.getString(PASSWORD_SAVE_KEY, null);

        // When no password is set, nothing is removed and no exception is thrown.
        if (saveText == null) {
            return false;
        }
        // The entry is hashed the same way and compared with the stored digest, so the stored text
        // is never reversed.
        if (!saveText.equals(encodingPassword(password))) {
            throw new AppPasswordException("输入密码不匹配");
        }
        return sp.edit()
                .remove(PASSWORD_SAVE_KEY)
                .commit();
    }

    /**
     * 检查密码
     *
     * @param context  上下文
     * @param password 输入密码
     * @return true输入密码匹配或未存在密码
     */
    public boolean checkPassword(Context context, String password) {
        //获取保存密码
        SharedPreferences sp = getLockSp(context);
        String saveText = sp.getString(PASSWORD_SAVE_KEY, null);
        // When no password is set, any input counts as a match.
        if (saveText == null) {
            return true;
        }
        //匹配
        return saveText.equals(encodingPassword(password));
    }

    /**
     * 获取SharedPreferences
     *
     * @param context 上下文
     * @return sp实例
     */
    private SharedPreferences getLockSp(Context context) {
        return context.getSharedPreferences(SP_LOCK, Context.MODE_PRIVATE);
    }

    public static class AppPasswordException extends Exception {
        public AppPasswordException(String message) {
            super(message);
        }
    }
}
