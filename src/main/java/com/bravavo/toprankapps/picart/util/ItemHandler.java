package com.bravavo.toprankapps.picart.util;

/**
 * Has two attach overloads; only the one that also takes a Source returns a boolean.
 */
public interface ItemHandler<T> {
    T fetch(Source src);

    void update(T item, Source src);

    void attach(T item, Listener l);

    boolean attach(T item, Listener l, Source src);
}
