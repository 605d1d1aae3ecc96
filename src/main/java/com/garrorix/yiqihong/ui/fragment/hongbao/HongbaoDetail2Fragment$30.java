/*
 * Click listener for the fragment's ad image list. A tap marks only the tapped image as selected,
 * then opens FactoryBigImgMainActivity with the whole list serialized as JSON, so the opened
 * screen receives every image and which one was chosen.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.ui.activity.hongbao.FactoryBigImgMainActivity;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.utils.NoFastClickUtils;

    class HongbaoDetail2Fragment$30 implements RecyclerAdapter.OnItemClickListener {
        final HongbaoDetail2Fragment fragment;

        HongbaoDetail2Fragment$30(HongbaoDetail2Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            // Taps that NoFastClickUtils reports as too fast are dropped.
            if (!NoFastClickUtils.isFastClick()) {
                int len = this.fragment.adImgList.size();
                // Every entry's flag is rewritten, which clears any earlier selection. With
                // position 2 in a list of four, entries 0, 1 and 3 become false and entry 2
                // becomes true. A position outside the list leaves all flags false.
                for (int i = 0; i < len; i++) {
                    if (i == position) {
                        this.fragment.adImgList.get(i).isSelect = true;
                    } else {
                        this.fragment.adImgList.get(i).isSelect = false;
                    }
                }
                this.fragment.openActivity(FactoryBigImgMainActivity.class, JSON.toJSONString(this.fragment.adImgList), "");
            }
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
            // Long clicks are reported as consumed and cause no other action.
            return true;
        }
    }
