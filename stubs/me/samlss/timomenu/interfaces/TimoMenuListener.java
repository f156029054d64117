// Stand-in for the TimoMenu library (not served by any registry): told when the menu opens and closes.
package me.samlss.timomenu.interfaces;

/**
 * Two callbacks without arguments, for opening and for closing.
 */
public interface TimoMenuListener {
    void onShow();

    void onDismiss();
}
