/*
 * One popup list option: display title, id returned on selection, check flag.
 */
package com.fenronia.sjt.pop.pop_list;

public class PopModel {

    public PopModel(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String title = "";
    public int id = 0;

    public boolean isCheck = false;

}
