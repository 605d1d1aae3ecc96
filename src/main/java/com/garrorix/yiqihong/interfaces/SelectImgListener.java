package com.garrorix.yiqihong.interfaces;

/**
 * Implemented by the host screen, which opens the image picker; the picked paths go back to the
 * fragment.
 */
public interface SelectImgListener {
    /**
     * @param maxCount how many images may still be picked
     */
    void onStartSelect(int maxCount);

    /**
     * maxCount has the same meaning as in onStartSelect.
     */
    void selectImg(int maxCount);

    void onSelectImgClick();
}
