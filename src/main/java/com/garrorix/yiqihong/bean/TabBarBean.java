/*
 * Tab appearance: a name with selected and unselected drawable and color int values.
 */
package com.garrorix.yiqihong.bean;

/**
 * TabBarBean
 */

public class TabBarBean {
    public String name;
    public int selectDrawable;
    public int unSelectDrawable;
    public int selectColor;
    public int unSelectColor;
}
