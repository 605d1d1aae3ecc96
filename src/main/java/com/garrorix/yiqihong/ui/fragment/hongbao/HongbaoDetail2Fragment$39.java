/*
 * Comment input listener whose submitted text goes to the fragment's reply with a null target
 * comment. This differs from the listener that carries a RedCommentItem.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import com.garrorix.yiqihong.ui.fragment.hongbao.reply.CommentFun;

    class HongbaoDetail2Fragment$39 extends CommentFun.InputCommentListener {
        final HongbaoDetail2Fragment fragment;

        HongbaoDetail2Fragment$39(HongbaoDetail2Fragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onCommitComment(String content) {
            this.fragment.reply(content, null);
        }
    }
