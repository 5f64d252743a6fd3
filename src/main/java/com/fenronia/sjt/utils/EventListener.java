/*
 * Callbacks for a dismissal and for the case where no newer version is found.
 */
package com.fenronia.sjt.utils;

public interface EventListener<T> {

    void onDismiss();

    void noNewVersion();

}
