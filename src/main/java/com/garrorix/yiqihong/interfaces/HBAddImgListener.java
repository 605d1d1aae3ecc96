package com.garrorix.yiqihong.interfaces;

/**
 * Image grid actions: add opens the picker, delete removes the image at the position.
 */
public interface HBAddImgListener {
    /**
     * add carries no count; the implementer decides the limit.
     */
    void add();

    void delete(int position);
}
