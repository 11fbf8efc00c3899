/*
 * Holds a single int named visible, with its getter and setter.
 */
package com.weltedor.kingmall.bean;

public class FavoriteBean {

    private int visible;

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
