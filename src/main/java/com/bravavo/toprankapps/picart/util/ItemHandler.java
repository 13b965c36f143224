package com.bravavo.toprankapps.picart.util;

/**
 * Has two transform methods; only the one that also takes a Source returns a boolean.
 */
public interface ItemHandler<T> {
    T getItemAt(Source src);

    void selectItem(T item, Source src);

    void getItemTransform(T item, Listener l);

    boolean setItemTransform(T item, Listener l, Source src);
}
