/*
 * Shows eight poster images both as a horizontal thumbnail list and as a banner that does not
 * auto-play, and keeps the two in step by position. When the create button is clicked, it makes a
 * QR code sized for the poster now shown in the banner. It pastes that code onto the poster at a
 * fixed offset for that poster, then saves the result to the gallery. mDatas feeds the list, the
 * banner and the background lookup, so one index means the same poster everywhere. The request
 * hooks return null or zero and both response callbacks are empty.
 */
package com.garrorix.yiqihong.ui.fragment.myself.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.ui.adapter.qr.HaiBaoAdapter;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.FileUtils;
import com.garrorix.yiqihong.utils.MakeQRCodeUtil;
import com.garrorix.yiqihong.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 二维码生成Fragment
 */

public class QRCodeCreatFragment extends LBNormalFragment {

    /**
     * Drawable ids in display order; built once in initRecyclerView and indexed by banner position
     * in clickView.
     */
    private ArrayList<Integer> mDatas;
    private HaiBaoAdapter mAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bgaBanner)
    BGABanner bgaBanner;
    @BindView(R.id.rootLL)
    LinearLayout rootLL;
    /**
     * Size of the QR code and where it goes on the poster; clickView sets these per poster before
     * composing, and they keep the last values otherwise.
     */
    private int QRWidth;
    private int QRHeight;
    private int leftMargin;
    private int topMargin;
    /**
     * Latest generated code and the composed poster; both are replaced on each click.
     */
    private Bitmap QRimage;
    private Bitmap myQRBitmap;

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_qr_create_layout;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // Also sets up the banner, so both views are ready once the view is initialised.
        initRecyclerView();
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected JSONObject getJsonParams() {
        return null;

    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected void onSuccess(String response) {

    }

    @Override
    protected void onFailure(String response) {

    }


    private void initRecyclerView() {
        // Must be filled before initBGABanner passes the same list to the banner.
        mDatas = initData();
        mAdapter = new HaiBaoAdapter(R.layout.haibao_item, mDatas);
        // A thumbnail tap moves the banner, and the banner's fill callback scrolls the list back,
        // so the two views follow each other.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bgaBanner.setCurrentItem(position);
            }
        });
        LinearLayoutManager ms = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(ms);
        recyclerView.setAdapter(mAdapter);
        //设置Banner
        initBGABanner();
    }

    private ArrayList<Integer> initData() {
        ArrayList<Integer> datas = new ArrayList<>();
        // The order sets the index that each case in clickView expects, e.g. haibao_3 is position
        // 2.
        datas.add(R.drawable.haibao_1);
        datas.add(R.drawable.haibao_2);
        datas.add(R.drawable.haibao_3);
        datas.add(R.drawable.haibao_4);
        datas.add(R.drawable.haibao_5);
        datas.add(R.drawable.haibao_6);
        datas.add(R.drawable.haibao_7);
        datas.add(R.drawable.haibao_8);
        return datas;
    }

    private void initBGABanner() {

        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, Integer>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, @Nullable Integer model, final int position) {
                // 一定不要忘记在 Adapter 中加载图片
                itemView.setMaxWidth(ScreenUtil.getScreenWidth());
                // The height cap is read from the banner at fill time; if the banner has not been
                // laid out yet its height is zero, so the image is left uncapped.
                itemView.setMaxHeight(banner.getHeight() > 0 ? banner.getHeight() : Integer.MAX_VALUE);
                itemView.setAdjustViewBounds(true);
                itemView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ImageTools.getGlideImageLoader().showImageNotCenterCrop(mContext, itemView, model, null);
                // Each time the banner fills the item at a position, the thumbnail list scrolls to
                // that same position.
                recyclerView.smoothScrollToPosition(position);
            }
        });
        // The second argument is null, so the banner has data but no text.
        bgaBanner.setData(mDatas, null);

        // The shown poster changes only by swipe or thumbnail tap, so the current item read in
        // clickView is what the user chose.
        bgaBanner.setAutoPlayAble(false);
    }

    @OnClick({R.id.createQRTxt})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.createQRTxt:
                // Each case holds the code size and its left and top offset for that poster, in
                // the values addBackground takes; e.g. position 2 gives a 680 by 680 code placed
                // at 535, 715.
                switch (bgaBanner.getCurrentItem()) {
                    case 0:
                        QRWidth = 175;
                        QRHeight = 175;
                        leftMargin = 360;
                        topMargin = 795;
                        break;
                    case 1:
                        QRWidth = 400;
                        QRHeight = 400;
                        leftMargin = 1242;
                        topMargin = 1900;
                        break;
                    case 2:
                        QRWidth = 680;
                        QRHeight = 680;
                        leftMargin = 535;
                        topMargin = 715;
                        break;
                    case 3:
                        QRWidth = 440;
                        QRHeight = 440;
                        leftMargin = 380;
                        topMargin = 710;
                        break;
                    case 4:
                        QRWidth = 400;
                        QRHeight = 400;
                        leftMargin = 1180;
                        topMargin = 1860;
                        break;
                    case 5:
                        QRWidth = 300;
                        QRHeight = 300;
                        leftMargin = 900;
                        topMargin = 2070;
                        break;
                    case 6:
                        QRWidth = 220;
                        QRHeight = 220;
                        leftMargin = 248;
                        topMargin = 875;
                        break;
                    case 7:
                        QRWidth = 255;
                        QRHeight = 255;
                        leftMargin = 230;
                        topMargin = 750;
                        break;
                    default:
                        break;
                }
                // The content comes from getTransmitInfo; the app logo is decoded again on each
                // click and passed as the code's logo.
                QRimage = CodeUtils.createImage(getTransmitInfo(), QRWidth, QRHeight, BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo));
                // The background is the banner's current drawable, read from mDatas at the same
                // index used by the switch, so the offsets match the image.
                myQRBitmap = MakeQRCodeUtil.addBackground(QRimage, readBitMap(mContext, mDatas.get(bgaBanner.getCurrentItem())), leftMargin, topMargin);
                showPop(myQRBitmap);
                break;
        }
    }

    /**
     * 这里顺便把创建成功之后的二维码图片 顺便保存到 手机相册里面
     *
     * @param bitmap
     */
    private void showPop(Bitmap bitmap) {
        // No popup is shown; the composed bitmap is saved to the gallery and a toast follows.
        FileUtils.saveBmp2Gallery(bitmap, mContext);
        showToast("保存到相册成功");
    }
}
