/*
 * Builds a two-page tab screen: the WeChat list and the city list go into the pager under the
 * indicator, with titles in matching order. Each notification this fragment receives is passed on
 * to the child fragments it currently holds. The left image leaves the screen through back.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.ui.adapter.PagerTabs;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包状态: the WeChat red packets and the city red packets as two tabs under a back button.
 */
public class WeChatHBStatusFragment extends BaseFragment {

    @BindView(R.id.fm_findmain)
    MagicIndicator fmFindmain;
    @BindView(R.id.fm_findmain_pager)
    NoScrollViewPager fmFindmainPager;
    @BindView(R.id.fm_findmain_left_img_layout)
    RelativeLayout fmFindmainLeftImgLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_wechat_hb_status;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // PagerTabs.set pairs fragments and titles by index, so the two lists must keep the same
        // length and order.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new WechatHBFragment());
        fragments.add(new WeChatCityHBFragment());
        List<String> titles = new ArrayList<>();
        titles.add("朋友圈红包");
        titles.add("城市红包");
        PagerTabs.set(getChildFragmentManager(), fmFindmainPager, fmFindmain, fragments, titles);
    }

    /**
     * The lists in the tabs get the notifications too (WechatHBFragment reloads on type 25).
     */
    @Override
    public void notifyAllActivity(NotifyInfo info) {
        // The notice is handled here first, then passed down.
        super.notifyAllActivity(info);
        // Only fragments the child manager currently holds get the notice; a tab whose fragment
        // has not been created yet misses it.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment) {
                ((BaseFragment) child).notifyAllActivity(info);
            }
        }
    }

    @OnClick(R.id.fm_findmain_left_img_layout)
    public void onViewClicked() {
        back();
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
