/*
 * Contract for filling an already-created view with one item's data.
 */
package com.calvobex.wtupdated.ui.fragments.picker.binder;

public interface Binder<T> {

    void bind(T info);

}
