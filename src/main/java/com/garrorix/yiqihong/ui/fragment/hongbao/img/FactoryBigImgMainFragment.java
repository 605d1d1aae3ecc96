/*
 * Reads the transmitted info once in onInitView, which fills urlList and picks a start index. It
 * then builds one image page per url into a pager the user can swipe. A page-change listener keeps
 * the position text in step. A tap on the pager or on the back image leaves through back.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao.img;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.BigImageBean;
import com.garrorix.yiqihong.bean.hongbao.HBUploadImg;
import com.garrorix.yiqihong.ui.adapter.LBFragmentStatePagerAdapter;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.view.NoScrollViewPager;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through big images, one FactoryBigImgFragment each, with an "n/total" indicator. The
 * transmit info is a BigImageBean, or a JSON array of HBUploadImg whose selected one shows first.
 */
public class FactoryBigImgMainFragment extends BaseFragment {

    @BindView(R.id.factory_img_indicator)
    TextViewRegular factoryImgIndicator;
    @BindView(R.id.factory_img_pager)
    NoScrollViewPager factoryImgPager;
    @BindView(R.id.factory_img_back)
    ImageView factoryImgBack;

    /**
     * Filled only by parseImages; its order is the page order and its size is the total shown.
     */
    private final List<String> urlList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_factory_big_img_main;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        int selectIndex = parseImages(getTransmitInfo());
        List<BaseFragment> fragments = new ArrayList<>();
        for (String url : urlList) {
            FactoryBigImgFragment imgFragment = new FactoryBigImgFragment();
            imgFragment.setPgwFactoryImg(url);
            fragments.add(imgFragment);
        }
        // false lets the user swipe between images.
        factoryImgPager.setNoScroll(false);
        // A copy of urlList goes to the adapter alongside the fragments, so later changes to
        // urlList do not reach it.
        factoryImgPager.setAdapter(new LBFragmentStatePagerAdapter(getChildFragmentManager(), fragments, new ArrayList<>(urlList)));
        factoryImgPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // The index may come unchecked from the bean, so it is applied only if it names a page;
        // with 3 urls and index 5 the pager stays on page 0.
        if (selectIndex >= 0 && selectIndex < urlList.size()) {
            factoryImgPager.setCurrentItem(selectIndex);
        }
        // Called directly because onPageSelected does not fire when the pager starts and stays on
        // page 0, so the text would otherwise stay unset; with 3 urls and index 1 this shows 2/3.
        showIndicator(factoryImgPager.getCurrentItem());
    }

    /**
     * Fills urlList and returns the index to show first.
     */
    private int parseImages(String info) {
        // Null or empty info leaves urlList empty and starts at 0.
        if (TextUtils.isEmpty(info)) {
            return 0;
        }
        // A leading [ marks the HBUploadImg array form; anything else is read as a BigImageBean.
        if (info.trim().startsWith("[")) {
            List<HBUploadImg> images = JSON.parseArray(info, HBUploadImg.class);
            int selectIndex = 0;
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    urlList.add(images.get(i).url);
                    // If several images are marked, the last one wins: flags false, true, true
                    // give index 2, and no flags give 0.
                    if (images.get(i).isSelect) {
                        selectIndex = i;
                    }
                }
            }
            return selectIndex;
        }
        BigImageBean bean = JSON.parseObject(info, BigImageBean.class);
        // A bean with no url list adds nothing and starts at 0.
        if (bean == null || bean.urlList == null) {
            return 0;
        }
        urlList.addAll(bean.urlList);
        // Returned as is; onInitView checks the range.
        return bean.selectIndex;
    }

    final void showIndicator(int position) {
        // Shows position plus one over the count, so page 0 of 4 reads 1/4; with no urls it reads
        // 0/0 instead of 1/0.
        factoryImgIndicator.setText((urlList.isEmpty() ? 0 : position + 1) + "/" + urlList.size());
    }

    /**
     * A tap on the pager area also closes the viewer, just like the back image.
     */
    @OnClick({R.id.factory_img_pager, R.id.factory_img_back})
    public void onViewClicked(View view) {
        back();
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
