package com.ek.nakhish.tipusultan.utils;

import java.io.Serializable;

/**
 * One row of the bundled database; passed between screens as a serializable list and stored as
 * JSON among the favourites.
 */
public class CategoryModle implements Serializable {

    /**
     * Fields must stay serializable types, because the list travels as an Intent extra and is
     * stored among favourites.
     */
    private int id;
    private String title;
    private String desc;

    public CategoryModle(int id, String title, String desc) {
        this.id = id;
        this.title = title;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
