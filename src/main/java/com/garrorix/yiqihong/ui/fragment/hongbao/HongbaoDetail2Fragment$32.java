/*
 * Handles the reply to a like request on one comment. On success it sets that comment's like
 * status in redCommentAdapter, sets its likeCount from the count captured before the request, and
 * redraws the row. If the reply's data holds likeItInfo, it then posts that string to the main
 * thread for updateLikeInfo. All three outcomes call V.setViewEnableNotModifyAlpha with true on
 * the tapped view.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.YQHBaseStringBean;
import com.garrorix.yiqihong.bean.hongbao.reply.RedCommentItem;
import com.garrorix.yiqihong.utils.V;

import org.json.JSONException;
import org.json.JSONObject;

    class HongbaoDetail2Fragment$32 extends YQHStringCallBack {
        final HongbaoDetail2Fragment fragment;
        final View view;
        final boolean needTagRight;
        final RedCommentItem comment;
        final int likeCount;
        final int position;

        HongbaoDetail2Fragment$32(HongbaoDetail2Fragment fragment, View view, boolean needTagRight, RedCommentItem redCommentItem, int likeCount, int position) {
            super();
            this.fragment = fragment;
            this.view = view;
            this.needTagRight = needTagRight;
            this.comment = redCommentItem;
            this.likeCount = likeCount;
            this.position = position;
        }

        @Override
        public void onPgSuccess(String info) {
            V.setViewEnableNotModifyAlpha(this.view, true);
            // When needTagRight is true, the status is set to false and the captured likeCount is
            // kept. Otherwise the status is set to true and the count becomes likeCount + 1, so 4
            // becomes 5.
            if (this.needTagRight) {
                this.fragment.redCommentAdapter.resetThisCommentLikeStatus(this.comment.commentId, false);
                this.comment.likeCount = this.likeCount;
            } else {
                this.fragment.redCommentAdapter.resetThisCommentLikeStatus(this.comment.commentId, true);
                this.comment.likeCount = this.likeCount + 1;
            }
            // The redraw uses the position captured when the request was made.
            this.fragment.redCommentAdapter.notifyItemChanged(this.position);
            YQHBaseStringBean result = JSON.parseObject(info, YQHBaseStringBean.class);
            if (result != null) {
                try {
                    // If the data string is not a JSON object, the JSONException is only printed,
                    // and the status and count changes made above stay in place.
                    JSONObject datasObject = new JSONObject(result.data);
                    if (datasObject.has("likeItInfo")) {
                        String likeItInfo = datasObject.getString("likeItInfo");
                        MyApp.getInstance().runOnMainUi(new HongbaoDetail2Fragment$32$1(this, likeItInfo));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPgUnSuccess(String info) {
            V.setViewEnableNotModifyAlpha(this.view, true);
        }

        @Override
        public void onPgError(String info) {
            V.setViewEnableNotModifyAlpha(this.view, true);
        }
    }
