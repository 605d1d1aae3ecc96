/*
 * Comment input listener bound to one RedCommentItem. The submitted text is sent through the
 * fragment's reply together with the comment captured when the listener was created, rather than
 * with a null target.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import com.garrorix.yiqihong.bean.hongbao.reply.RedCommentItem;
import com.garrorix.yiqihong.ui.fragment.hongbao.reply.CommentFun;

    class HongbaoDetail2Fragment$41 extends CommentFun.InputCommentListener {
        final HongbaoDetail2Fragment fragment;
        final RedCommentItem comment;

        HongbaoDetail2Fragment$41(HongbaoDetail2Fragment fragment, RedCommentItem redCommentItem) {
            super();
            this.fragment = fragment;
            this.comment = redCommentItem;
        }

        @Override
        public void onCommitComment(String content) {
            this.fragment.reply(content, this.comment);
        }
    }
