/*
 * Holds an album's id, name and a data string as plain mutable fields. It is Serializable, so an
 * instance can travel in an Intent extra or Bundle.
 */
package com.bravavo.toprankapps.picart.model;

import java.io.Serializable;

public class Album implements Serializable {
    private String data;
    private String id;
    private String name;

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints id, name and data in quotes; a null field prints as null.
        return "Album{id=\'" + this.id + '\'' + ", name=\'" + this.name + '\'' + ", data=\'" + this.data + '\'' + '}';
    }
}
