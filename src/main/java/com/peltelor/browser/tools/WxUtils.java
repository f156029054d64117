package com.peltelor.browser.tools;

/**
 * 功能：WxUtils(微信工具类)
 */
public class WxUtils {
}
