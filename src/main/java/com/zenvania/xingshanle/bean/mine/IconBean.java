/*
 * Fixed once built: the constructor sets id and title and there is no setter, so a changed icon
 * needs a new object.
 */
package com.zenvania.xingshanle.bean.mine;

/**
 * 宫格图标：图片资源 id 与标题
 */
public class IconBean {
    private int id;
    private String title;

    public IconBean(int id, String url, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
