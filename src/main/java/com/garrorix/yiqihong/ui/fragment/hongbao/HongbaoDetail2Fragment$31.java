/*
 * Forwards a like tap on a comment to the fragment's likeComment, logging the raw position first.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.view.View;

import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.interfaces.RedCommentListener;

    class HongbaoDetail2Fragment$31 implements RedCommentListener {
        final HongbaoDetail2Fragment fragment;

        HongbaoDetail2Fragment$31(HongbaoDetail2Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void toClickZan(int commentPostion, int isLike, View v) {
            PGLog.e("toClickZan position => " + commentPostion);
            // The position is shifted down by one before use, so position 1 reaches likeComment as
            // index 0.
            this.fragment.likeComment(commentPostion - 1, isLike, v);
        }

    }
