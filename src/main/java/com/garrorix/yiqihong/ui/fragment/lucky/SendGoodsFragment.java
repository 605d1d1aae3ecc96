/*
 * Builds the form for publishing a goods item. It restores a saved draft, manages a grid of up to
 * nine chosen images, and lets the user pick a goods type from a dialog. onInitView first loads
 * the draft from preferences into sendGoodsData and the inputs, then builds imgList from the
 * draft's images, so that order matters. Tapping the add tile requests permissions and asks
 * selectImgListener to start a selection for the free slots; the host then hands the chosen paths
 * back through onSelectImgResult. imgList keeps normal images first, followed by at most one
 * trailing add tile.
 */
package com.garrorix.yiqihong.ui.fragment.lucky;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ninetripods.aopermission.permissionlib.interf.PermissionResultListener;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.bean.hongbao.GoodsTypeBean;
import com.garrorix.yiqihong.bean.hongbao.HBImage;
import com.garrorix.yiqihong.bean.hongbao.SendGoodsData;
import com.garrorix.yiqihong.interfaces.HBAddImgListenerTest;
import com.garrorix.yiqihong.interfaces.SelectImgListener;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;
import com.garrorix.yiqihong.ui.adapter.hongbao.HBSendImgAdapter;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.PermissionRequest;
import com.garrorix.yiqihong.utils.PreferenceUtil;
import com.garrorix.yiqihong.view.UnderLineTextView;
import com.garrorix.yiqihong.view.dialog.GoodsTypeDialog;
import com.garrorix.yiqihong.view.fullrecycleview.GridSpacingItemDecoration;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SendGoodsFragment extends LBNormalFragment {

    @BindView(R.id.TitleInput)
    EditTextRegular TitleInput;
    @BindView(R.id.contentInput)
    EditTextRegular contentInput;
    @BindView(R.id.goodsTypeTxt)
    TextViewRegular goodsTypeTxt;
    @BindView(R.id.typeLL)
    TextView typeLL;

    @BindView(R.id.webUrlInput)
    EditTextRegular webUrlInput;
    @BindView(R.id.copyLinkTxt)
    UnderLineTextView copyLinkTxt;
    @BindView(R.id.fm_hb_send_imgs)
    RecyclerView fmHbSendImgs;
    @BindView(R.id.buyMoneyInput)
    EditTextRegular buyMoneyInput;
    @BindView(R.id.discountMoneyInput)
    EditTextRegular discountMoneyInput;
    @BindView(R.id.freightInput)
    EditTextRegular freightInput;
    @BindView(R.id.sureTxt)
    TextViewRegular sureTxt;
    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;
    @BindView(R.id.btnFl)
    FrameLayout btnFl;

    Unbinder unbinder;

    public SendGoodsFragment() {
    }

    private boolean isUpdateTemplate = false;
    HBSendImgAdapter imgAdapter;
    /**
     * Grid column count; the layout manager and the spacing decoration both use it, so they stay
     * in step.
     */
    int spanCount = 4;
    /**
     * Cap on real images; once it is reached, the add tile is dropped from the list.
     */
    int maxCount = 9;
    List<HBImage> imgList;
    /**
     * Set by the host; while it is null, granted permissions start no selection.
     */
    SelectImgListener selectImgListener;


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        initLocalHbData();
        // initLocalHbData must run first because initHbImagesByLocal reads the sendGoodsData that
        // it sets.
        initRecycleView();
    }

    private SendGoodsData sendGoodsData;

    private void initLocalHbData() {
        // The draft is stored as a fastjson string under "send_goods_local"; when nothing is
        // stored, the check below fails, sendGoodsData stays null and the inputs stay blank.
        String localHbData = PreferenceUtil.getString("send_goods_local", "");
        if (EmptyUtils.isNotEmpty(localHbData)) {
            sendGoodsData = JSONObject.parseObject(localHbData, SendGoodsData.class);
            initData();
        }
    }


    private void initData() {
        if (sendGoodsData != null) {
            // Only these five inputs are restored from the draft.
            TitleInput.setText(sendGoodsData.title);
            webUrlInput.setText(sendGoodsData.url);
            contentInput.setText(sendGoodsData.description);
            buyMoneyInput.setText(sendGoodsData.salePrice);
            discountMoneyInput.setText(sendGoodsData.discountPrice);
        }
    }

    private void initRecycleView() {
        initHbImagesByLocal();
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, spanCount);
        fmHbSendImgs.setLayoutManager(mLayoutManager);
        int mHorizontalSpacing = mContext.getResources().getDimensionPixelSize(R.dimen.nine_image_space_width);
        int mVerticalSpacing = mContext.getResources().getDimensionPixelSize(R.dimen.nine_image_space_height);
        fmHbSendImgs.addItemDecoration(new GridSpacingItemDecoration(spanCount, mHorizontalSpacing, mVerticalSpacing, false));
        imgAdapter = new HBSendImgAdapter(mContext, R.layout.item_hb_send_img, imgList);
        imgAdapter.setHbAddImgListener(new HBAddImgListenerTest() {
            @Override
            public void delete(int position, RecyclerViewHolder viewHolder) {
                deleteHbImage(position);
                // Deleting from a full grid leaves no add tile, so one is appended at the end;
                // nine images minus one gives eight images plus the add tile.
                if (!imgAdapter.hasAddItem()) {
                    HBImage hbImage = new HBImage();
                    hbImage.type = HBImage.type_add;
                    imgList.add(imgList.size(), hbImage);
                }
                imgAdapter.notifyDataSetChanged(imgList);
            }

            @Override
            public void add() {
                // The add tile does not open a picker directly; it goes through the permission
                // request first.
                cameraTask();
            }
        });
        fmHbSendImgs.setAdapter(imgAdapter);
    }

    private void initHbImage() {
        if (imgList == null) {
            imgList = new ArrayList<>();
        } else {
            // An existing list is cleared and reused rather than replaced, leaving just the add
            // tile.
            imgList.clear();
        }
        HBImage hbImage = new HBImage();
        hbImage.type = HBImage.type_add;
        imgList.add(hbImage);
    }

    final void deleteHbImage(int position) {
        // Out-of-range positions are ignored rather than throwing.
        if (imgList != null && position < imgList.size() && position >= 0) {
            imgList.remove(position);
        }
    }

    final void cameraTask() {
        String[] PERMISSIONS = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // Request code 1 is passed back to both callbacks; the selection starts only from the
        // success callback.
        PermissionRequest.requestPerMission(mContext, PERMISSIONS, 1, new PermissionResultListener() {
            @Override
            public void sucess(List<String> grantedPermission, int mRequestCode) {
                if (selectImgListener != null) {
                    // Asks only for the free slots: with four images chosen, 9 - 4 = 5 more may be
                    // picked.
                    selectImgListener.onStartSelect(maxCount - imgAdapter.getNormalList().size());
                }
            }

            @Override
            public void error(List<String> deniedPermission, int mRequestCode) {
                showToast("权限不足");
            }

            @Override
            public void finish() {

            }
        });
    }

    public void setSelectImgListener(SelectImgListener selectImgListener) {
        this.selectImgListener = selectImgListener;
    }

    public void onSelectImgResult(ArrayList<String> list) {
        // A null or empty selection changes nothing, including isUpdateTemplate.
        if (list != null && list.size() > 0) {
            if (sendGoodsData == null) {
                // 新建模板
                isUpdateTemplate = false;
            } else {
                // 修改模板
                isUpdateTemplate = true;
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                HBImage image = new HBImage();
                image.type = HBImage.type_normal;
                image.imgPath = list.get(i);
                addHbImage(image);
            }
            // Each new image went in just before the add tile, so reaching exactly nine images
            // leaves ten entries and the add tile at index 9 is dropped; six images plus a
            // selection of three gives nine images and no tile. This relies on the selection
            // holding no more than the count passed to onStartSelect.
            if (imgList.size() == maxCount + 1) {
                imgList.remove(maxCount);
            }
            imgAdapter.notifyDataSetChanged(imgList);

        }
    }

    private void addHbImage(HBImage image) {
        int itemCount = imgList.size();
        if (itemCount > 0) {
            // Inserts before the last entry, which is expected to be the add tile: [A, add]
            // becomes [A, new, add]. On an empty list nothing is added.
            imgList.add(itemCount - 1, image);
        }
        PGLog.e(JSON.toJSONString(imgList));
    }

    private void initHbImagesByLocal() {
        // A draft with images rebuilds the list from their paths; otherwise the list falls back to
        // a single add tile.
        if (sendGoodsData != null && sendGoodsData.localImages != null && sendGoodsData.localImages.size() > 0) {
            if (imgList == null) {
                imgList = new ArrayList<>();
            } else {
                imgList.clear();
            }
            for (int i = 0; i < sendGoodsData.localImages.size(); i++) {
                HBImage image = new HBImage();
                image.type = HBImage.type_normal;
                image.imgPath = sendGoodsData.localImages.get(i).imgPath;
                imgList.add(image);
            }
            // The add tile is appended only below nine images, so a draft with three images yields
            // four entries and one with nine yields nine.
            if (imgList.size() < 9) {
                HBImage add = new HBImage();
                add.type = HBImage.type_add;
                imgList.add(add);
            }
        } else {
            initHbImage();
        }
        PGLog.e("initHbImagesByLocal => " + JSON.toJSONString(imgList));
    }

    @OnClick({R.id.typeLL})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.typeLL:
                initGoodTypeBeans();
                break;
        }
    }

    private void initGoodTypeBeans() {
        List<GoodsTypeBean> list = new ArrayList<>();
        // A fresh list of ten types is built on every click, named by a fixed prefix plus the
        // index 0 to 9, with the first one preselected.
        for (int i = 0; i < 10; i++) {
            GoodsTypeBean typeBean = new GoodsTypeBean();
            typeBean.typeName = "全部" + i;
            if (i == 0) {
                typeBean.isSelect = true;
            }
            list.add(typeBean);
        }
        final GoodsTypeDialog goodsTypeDialog = new GoodsTypeDialog(mContext, null);
        goodsTypeDialog.setGoodsTypeBeans(list);
        goodsTypeDialog.setmListener(new GoodsTypeDialog.ClickListener() {
            @Override
            public void click() {
                // Each selected type writes to goodsTypeTxt in turn, so with several selected the
                // last one wins, and with none the text is unchanged.
                for (GoodsTypeBean typeBean : goodsTypeDialog.getAllDatas()) {
                    if (typeBean.isSelect) {
                        goodsTypeTxt.setText(typeBean.typeName);
                    }
                }
            }
        });
        goodsTypeDialog.show();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_send_goods_layout;
    }

    @Override
    protected org.json.JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected void onSuccess(String result) {

    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected void onFailure(String result) {

    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
