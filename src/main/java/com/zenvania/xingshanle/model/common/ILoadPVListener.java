/*
 * Callback through which model classes return parsed replies to callers.
 */
package com.zenvania.xingshanle.model.common;

public interface ILoadPVListener {
    void onLoadComplete(Object o);
    void onLoadComplete(Object o,Class clazz);
}
