/*
 * Holds an id fixed at construction and a key string that setKey can replace later.
 */
package com.fenronia.sjt.bean;

public class BottomItemBean {

    private int id;
    private String key;

    public BottomItemBean(int id, String key) {
        this.id = id;
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
