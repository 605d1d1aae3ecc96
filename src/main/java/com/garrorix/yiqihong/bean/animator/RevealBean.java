/*
 * Holds the x and y start point of a reveal animation.
 */
package com.garrorix.yiqihong.bean.animator;

/**
 * @描述 动画
 */
public class RevealBean {

    public RevealBean() {
    }

    /**
     * 动画开始位置的X坐标
     */
    public int centerX;

    /**
     * 动画开始位置的Y坐标
     */
    public int centerY;


}
