/*
 * Handles the reply to a request whose result feeds comment likes into the fragment's comment
 * adapter. On success it parses the body into YQHBaseStringBean, parses that bean's data string as
 * a list of RedCommentItemlike, and passes the list to redCommentAdapter.addRedCommentItemlikes.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.YQHBaseStringBean;
import com.garrorix.yiqihong.bean.hongbao.comment.RedCommentItemlike;

import java.util.List;

    class HongbaoDetail2Fragment$3 extends YQHStringCallBack {
        final HongbaoDetail2Fragment fragment;

        HongbaoDetail2Fragment$3(HongbaoDetail2Fragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onPgSuccess(String info) {
            YQHBaseStringBean result = JSON.parseObject(info, YQHBaseStringBean.class);
            // A null result or an empty or null data string skips the adapter call, so nothing is
            // added; unsuccessful and error replies are ignored as well.
            if (result != null && !TextUtils.isEmpty(result.data)) {
                List<RedCommentItemlike> likes = JSON.parseArray(result.data, RedCommentItemlike.class);
                this.fragment.redCommentAdapter.addRedCommentItemlikes(likes);
            }
        }

        @Override
        public void onPgUnSuccess(String info) {
        }

        @Override
        public void onPgError(String info) {
        }
    }
