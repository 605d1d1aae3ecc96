package com.garrorix.yiqihong.view.ninegridlayout;

import android.widget.ImageView;

import java.util.List;

/**
 * Told which picture of a grid was tapped: the grid's item position, the picture's index, its url,
 * all urls of the grid and the tapped image view.
 */
public interface OnItemPictureClickListener {
    /**
     * bigUrls holds every url given, including those past the ninth when not all are shown.
     */
    void onItemPictureClick(int parentPosition, int childPosition, String thumbUrl, List<String> bigUrls, ImageView imageView);
}
