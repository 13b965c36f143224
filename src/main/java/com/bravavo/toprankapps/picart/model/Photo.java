/*
 * Holds one photo's data string, name and taken time as a long, all set through setters.
 */
package com.bravavo.toprankapps.picart.model;

public class Photo {
    private String data;
    /**
     * Stays 0 until setDateTaken is called; the unit is whatever the caller supplies.
     */
    private long dateTaken;
    private String name;

    public String getData() {
        return this.data;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDateTaken() {
        return this.dateTaken;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Photo{name=\'" + this.name + '\'' + ", data=\'" + this.data + '\'' + ", dateTaken=" + this.dateTaken + '}';
    }
}
