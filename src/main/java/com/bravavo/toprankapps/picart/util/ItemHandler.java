package com.bravavo.toprankapps.picart.util;

/**
 * Has two transform methods; only the one that also takes a TouchState returns a boolean.
 */
public interface ItemHandler<T> {
    T getItemAt(TouchState src);

    void selectItem(T item, TouchState src);

    void getItemTransform(T item, Transform l);

    boolean setItemTransform(T item, Transform l, TouchState src);
}
