package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.ui.adapter.LBFragmentStatePagerAdapter;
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

    private final List<TextView> tabs = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_wechat_hb_status;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new WechatHBFragment());
        fragments.add(new WeChatCityHBFragment());
        List<String> titles = new ArrayList<>();
        titles.add("朋友圈红包");
        titles.add("城市红包");
        fmFindmainPager.setAdapter(new LBFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        initIndicator(titles);
    }

    /**
     * One tab per title in the indicator; a tab shows its page and the shown page's tab is red.
     */
    private void initIndicator(List<String> titles) {
        LinearLayout tabLayout = new LinearLayout(mContext);
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(mContext);
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fmFindmainPager.setCurrentItem(position);
                }
            });
            tabs.add(tab);
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        fmFindmain.addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fmFindmainPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        showTab(0);
    }

    final void showTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(ContextCompat.getColor(mContext, i == position ? R.color.pg_red : R.color.pg_black_3));
        }
    }

    /**
     * The lists in the tabs get the notifications too (WechatHBFragment reloads on type 25).
     */
    @Override
    public void notifyAllActivity(NotifyInfo info) {
        super.notifyAllActivity(info);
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
