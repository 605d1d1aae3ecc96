package com.garrorix.yiqihong.interfaces;

import android.view.View;

/**
 * Told when the like button of a comment row is tapped.
 */
public interface RedCommentListener {
    /**
     * commentPostion is the row's index; v is the tapped view.
     */
    void toClickZan(int commentPostion, int isLike, View v);
}
