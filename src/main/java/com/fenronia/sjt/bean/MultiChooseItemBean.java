/*
 * An id and title pair for a selectable item, built through its setters.
 */
package com.fenronia.sjt.bean;

public class MultiChooseItemBean {

    /**
     * id is a boxed Integer that stays null until setId is called; unboxing it into an int before
     * then throws NullPointerException.
     */
    private Integer id;
    private String title;

    public Integer getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
