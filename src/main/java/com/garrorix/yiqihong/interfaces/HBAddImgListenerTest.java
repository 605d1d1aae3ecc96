package com.garrorix.yiqihong.interfaces;

import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;

/**
 * Image grid actions: add opens the picker, delete removes the image at the position of the
 * given row.
 */
public interface HBAddImgListenerTest {
    /**
     * The holder is passed so the implementer can act on that row.
     */
    void delete(int position, RecyclerViewHolder holder);

    void add();
}
