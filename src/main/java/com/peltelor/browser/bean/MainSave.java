/*
 * Declares an empty class with no fields or methods.
 */
package com.peltelor.browser.bean;

public class MainSave {
}
