/*
 * Builds and publishes a lottery-style red packet form: the user enters a title, content, optional
 * link, product prices, prize count, total amount, packet count and an area, and attaches up to
 * nine images. Each input's watcher sets a readiness flag, and `isCanTip` enables the submit frame
 * only when all eight flags are true. On submit, `isCompleted` validates the inputs and copies
 * them into the shared `sendHongBaoData`. Control then runs through a permission check, image
 * compression and upload, a publish request and, for WeChat or Alipay, a payment step;
 * `afterPaySuccess` ends the flow. Leaving before success saves the form as a JSON draft in
 * preferences, which `onInitView` restores next time.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpCallBack;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.UpFileInterface;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.api.pay.alipay.AliPayModel;
import com.garrorix.yiqihong.api.pay.alipay.AliPayTools;
import com.garrorix.yiqihong.api.pay.weixin.WechatPayTools;
import com.garrorix.yiqihong.app.SPConst;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.hongbao.HBFunctionItem;
import com.garrorix.yiqihong.bean.hongbao.HBImage;
import com.garrorix.yiqihong.bean.hongbao.NewUserInfoBean;
import com.garrorix.yiqihong.bean.hongbao.SendLuckyHongBaoData;
import com.garrorix.yiqihong.bean.pay.AlipayInfoEntry;
import com.garrorix.yiqihong.interfaces.HBAddImgListenerTest;
import com.garrorix.yiqihong.interfaces.SelectImgListener;
import com.garrorix.yiqihong.interfaces.SendRedFunctionListener;
import com.garrorix.yiqihong.ui.activity.YQHCustomWebActivity;
import com.garrorix.yiqihong.ui.activity.gaode.PoiActivity;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;
import com.garrorix.yiqihong.ui.adapter.hongbao.HBSendImgAdapter;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.FileUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.PermissionRequest;
import com.garrorix.yiqihong.utils.PictureUtil;
import com.garrorix.yiqihong.utils.PreferenceUtil;
import com.garrorix.yiqihong.utils.ScreenUtil;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.ValidateUtil;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.UnderLineTextView;
import com.garrorix.yiqihong.view.dialog.pay.PayListener;
import com.garrorix.yiqihong.view.dialog.pay.YQHPayDialog;
import com.garrorix.yiqihong.view.fullrecycleview.GridSpacingItemDecoration;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.pop.FunctionPop;
import com.garrorix.yiqihong.view.textview.EditTextRegular;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能描述：发福袋fm
 */
public class SendLuckHbFragment extends LBNormalFragment {
    @BindView(R.id.hbTitleInput)
    EditTextRegular hbTitleInput;
    @BindView(R.id.contentInput)
    EditTextRegular contentInput;
    @BindView(R.id.fm_hb_send_imgs)
    RecyclerView fmHbSendImgs;
    @BindView(R.id.webUrlInput)
    EditTextRegular webUrlInput;
    @BindView(R.id.moneyInput)
    EditTextRegular moneyInput;
    @BindView(R.id.numberInput)
    EditTextRegular numberInput;
    @BindView(R.id.buyMoneyInput)
    EditTextRegular buyMoneyInput;
    @BindView(R.id.discountMoneyInput)
    EditTextRegular discountMoneyInput;
    @BindView(R.id.luckNumerInput)
    EditTextRegular luckNumerInput;
    /**
     * Shows the amount cap computed by `getMaxHbCount` from the prize-count input; it is cleared
     * by `syncViewByLocalData`.
     */
    @BindView(R.id.maxMountTip)
    TextView maxMountTip;
    @BindView(R.id.rangTxt)
    TextView rangTxt;
    /**
     * Shows the address chosen in the area picker; `isCompleted` rejects submission while
     * `sendHongBaoData.address` is empty.
     */
    @BindView(R.id.addressTxt)
    TextView addressTxt;
    @BindView(R.id.rangeLL)
    LinearLayout rangeLL;
    /**
     * `sureTxt` and `indicator` below are toggled against each other by `changeBtnStatue`: the
     * label shows for states 0 and 1, the spinner for state 2.
     */
    @BindView(R.id.sureTxt)
    TextView sureTxt;
    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;

    /**
     * Submit frame; it starts disabled in `onInitView` and is re-enabled only through
     * `changeBtnStatue(1)`.
     */
    @BindView(R.id.btnFl)
    FrameLayout btnFl;

    @BindView(R.id.copyLinkTxt)
    UnderLineTextView copyLinkTxt;

    /**
     * Created lazily on the first `showPop` call and reused afterwards, so its listener is
     * attached only once.
     */
    FunctionPop functionPop;
    /**
     * Built lazily by `showPayDialog` and then reused; later opens only refresh its amount and
     * wallet balance through `setData`.
     */
    private YQHPayDialog yqhPayDialog;

    /**
     * Set in `onSelectImgResult` to true when images are picked while `sendHongBaoData` already
     * exists, and to false otherwise.
     */
    private boolean isUpdateTemplate = false;

    //是否是新用户开红包
    private boolean isNewUser = false;

    /**
     * Grid columns for the image list; the same value is passed to the layout manager and the
     * spacing decoration so they agree.
     */
    int spanCount = 4;
    /**
     * Image cap; `onSelectImgResult` drops the trailing add tile once the list reaches `maxCount`
     * images plus that tile.
     */
    int maxCount = 9;
    HBSendImgAdapter adapter;
    /**
     * Backing list shared with the adapter: normal images first, then at most one `type_add` tile
     * at the end. `addHbImage` and the delete listener rely on this order.
     */
    List<HBImage> hbImages;

    SelectImgListener selectImgListener;

    /**
     * Shared state for the whole flow: it is filled from the draft, replaced by the area-picker
     * result, completed by `isCompleted`, given uploaded paths, then serialized for publishing or
     * for the draft.
     */
    SendLuckyHongBaoData sendHongBaoData;

    /**
     * Readiness flags, one per required input, each written by its `TextWatcher` and combined in
     * `isCanTip` to decide whether the submit frame is enabled.
     */
    boolean isTitle = false, isContent = false, isPrice = false, isDiscountPrice = false, isReturnTotal = false, isHbMoney = false, isHbNumer = false, isRange = false;

    /**
     * Set only in `afterPaySuccess`; while it is false, `back` and `backWithResult` keep the
     * current form as a draft.
     */
    private boolean isSendSucess = false;

    /**
     * Transmit info is present only when the screen is opened for a new-user packet. The amount
     * and count then come from that JSON and their inputs are locked. This runs before
     * `initListener`, so these `setText` calls fire no watcher, which is why `isCanTip` forces the
     * two flags on for new users.
     */
    private void initNewUserHb() {
        String new_user_hb_info = getTransmitInfo();
        if (EmptyUtils.isNotEmpty(new_user_hb_info)) {
            isNewUser = true;
            NewUserInfoBean newUserInfoBean = JSONObject.parseObject(new_user_hb_info, NewUserInfoBean.class);
            moneyInput.setEnabled(false);
            numberInput.setEnabled(false);

            moneyInput.setText(newUserInfoBean.newRedAmount + "");
            numberInput.setText(newUserInfoBean.newRedNum + "");
        }
    }

    /**
     * Order matters here. `initListener` must be attached before `initLocalHbData` so restored
     * draft text fires the watchers and sets the readiness flags. `initRecycleView` must come
     * after the draft is loaded because it rebuilds the image list from
     * `sendHongBaoData.localImages`.
     */
    @Override
    protected void onInitView(Bundle bundle) {
        super.onInitView(bundle);
        btnFl.setEnabled(false);
        initNewUserHb();
        initListener();
        initLocalHbData();
        initRecycleView();

        copyLinkTxt.showLine(true);
        copyLinkTxt.setUnderLineColor(YQHColor.getColor(mContext, R.color.text_color_read));
    }

    /**
     * Restores the saved draft only when a non-empty JSON string exists under `SEND_HB_LOCAL`;
     * otherwise `sendHongBaoData` stays null and the form starts empty.
     */
    private void initLocalHbData() {
        String localHbData = PreferenceUtil.getString(SPConst.SEND_HB_LOCAL, "");
        if (EmptyUtils.isNotEmpty(localHbData)) {
            sendHongBaoData = JSONObject.parseObject(localHbData, SendLuckyHongBaoData.class);
            initData();
        }
    }

    /**
     * Pushes draft fields back into the views. The range label is restored from the stored
     * `rangetTxt`, and its watcher then sets `isRange`.
     */
    private void initData() {
        if (sendHongBaoData != null) {
            hbTitleInput.setText(sendHongBaoData.title);
            webUrlInput.setText(sendHongBaoData.url);
            contentInput.setText(sendHongBaoData.description);
            moneyInput.setText(sendHongBaoData.amount);
            numberInput.setText(sendHongBaoData.num);
            rangTxt.setText(sendHongBaoData.rangetTxt);
            addressTxt.setText(sendHongBaoData.address);
        }
    }

    /**
     * 初始化九宫格图片列表
     */
    private void initRecycleView() {
        // Fills `hbImages` before the adapter is built so the adapter receives the populated list
        // instance.
        initHbImagesByLocal();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);
        fmHbSendImgs.setLayoutManager(gridLayoutManager);
        int spaceWidth = mContext.getResources().getDimensionPixelSize(R.dimen.nine_image_space_width);
        int spaceHeight = mContext.getResources().getDimensionPixelSize(R.dimen.nine_image_space_height);
        fmHbSendImgs.addItemDecoration(new GridSpacingItemDecoration(spanCount, spaceWidth, spaceHeight, false));

        adapter = new HBSendImgAdapter(mContext, R.layout.item_hb_send_img, hbImages);
        // On delete, the entry is removed first. If the adapter then reports no add tile, one is
        // appended at the end; this happens when a full list of nine images loses one.
        adapter.setHbAddImgListener(new HBAddImgListenerTest() {
            @Override
            public void delete(int position, RecyclerViewHolder viewHolder) {
                deleteHbImage(position);
                if (!adapter.hasAddItem()) {
                    HBImage hbImage = new HBImage();
                    hbImage.type = HBImage.type_add;
                    hbImages.add(hbImages.size(), hbImage);
                }
                adapter.notifyDataSetChanged(hbImages);
            }

            @Override
            public void add() {
                cameraTask();
            }
        });

        fmHbSendImgs.setAdapter(adapter);

    }

    /**
     * Rebuilds the list from draft images, marking each as `type_normal` and copying only its
     * path. An add tile is appended when fewer than 9 are restored, so 9 restored images leave no
     * add tile. With no draft images it falls back to a single add tile.
     */
    private void initHbImagesByLocal() {
        if (sendHongBaoData != null && (sendHongBaoData.localImages != null && sendHongBaoData.localImages.size() > 0)) {
            if (hbImages == null) {
                hbImages = new ArrayList<>();
            } else {
                hbImages.clear();
            }

            for (int i = 0; i < sendHongBaoData.localImages.size(); i++) {
                HBImage hbImage = new HBImage();
                hbImage.type = HBImage.type_normal;
                hbImage.imgPath = sendHongBaoData.localImages.get(i).imgPath;
                hbImages.add(hbImage);
            }

            if (hbImages.size() < 9) {
                HBImage hbImage = new HBImage();
                hbImage.type = HBImage.type_add;
                hbImages.add(hbImage);
            }
        } else {
            initHbImage();
        }

        PGLog.e("initHbImagesByLocal => " + JSON.toJSONString(hbImages));
    }

    /**
     * Reuses the existing list instance when there is one, so an adapter already holding it sees
     * the reset after a notify.
     */
    private void initHbImage() {
        if (hbImages == null) {
            hbImages = new ArrayList<>();
        } else {
            hbImages.clear();
        }

        HBImage hbImage = new HBImage();
        hbImage.type = HBImage.type_add;
        hbImages.add(hbImage);
    }

    @Override
    protected String initTitle() {
        return null;
    }

    /**
     * Ignores positions outside `0..size-1` and a null list, so a stale position from the adapter
     * cannot throw.
     */
    final void deleteHbImage(int position) {
        if (hbImages != null && (position < hbImages.size() && position >= 0)) {
            hbImages.remove(position);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_send_lucky_hb;
    }

    /**
     * Location, camera and storage permissions are all requested before image picking. The actual
     * picker is delegated to `selectImgListener`, which does nothing when no listener is set.
     */
    final void cameraTask() {
        String[] per = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        PermissionRequest.requestPerMission(mContext, per, 1, new PermissionRequest.OnPermissionResult() {
            @Override
            public void onPermissionGranted() {
                if (selectImgListener != null) {
                    selectImgListener.onSelectImgClick();
                }
            }

            @Override
            public void onPermissionDenied() {
                showToast("相关权限已拒绝");
            }
        });
    }

    /**
     * Set by the hosting screen; `cameraTask` calls it to open the picker, and the result comes
     * back through `onSelectImgResult`.
     */
    public void setSelectImgListener(SelectImgListener selectImgListener) {
        this.selectImgListener = selectImgListener;
    }

    /**
     * Each picked path is inserted before the trailing add tile. For example, 8 images plus the
     * tile is 9 entries; picking one more gives 10, which equals `maxCount + 1`, so the entry at
     * index 9 (the tile) is removed. Empty or null results change nothing.
     */
    public void onSelectImgResult(ArrayList<String> selectImgs) {
        if (selectImgs != null && selectImgs.size() > 0) {
            isUpdateTemplate = sendHongBaoData == null ? false : true;

            for (int i = 0, len = selectImgs.size(); i < len; i++) {
                HBImage hbImage = new HBImage();
                hbImage.type = HBImage.type_normal;
                hbImage.imgPath = selectImgs.get(i);
                addHbImage(hbImage);
            }
            if (hbImages.size() == maxCount + 1) {
                hbImages.remove(maxCount);
            }

            adapter.notifyDataSetChanged(hbImages);
        }
    }

    /**
     * Inserts at `size - 1`, just ahead of the last entry, which the callers keep as the add tile.
     * An empty list is left untouched.
     */
    private void addHbImage(HBImage hbImage) {
        int size = hbImages.size();
        if (size > 0)
            hbImages.add(size - 1, hbImage);
        PGLog.e(JSON.toJSONString(hbImages));
    }

    @Override
    protected void onSuccess(String data) {

    }

    @Override
    protected void onFailure(String msg) {

    }

    /**
     * The submit branch validates first. Regular users go to the pay dialog. New users skip
     * payment and go straight to upload and publish through `checkPerMission` with an empty type.
     */
    @OnClick({R.id.DrawRuleTxt, R.id.btnFl, R.id.copyLinkTxt, R.id.rangeLL})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.btnFl:
                if (isCompleted() && !isNewUser) {
                    showPayDialog();
                } else if (isNewUser && isCompleted()) {
                    checkPerMission("");
                }
                break;
            case R.id.DrawRuleTxt:
                disNextActivity(YQHCustomWebActivity.class, "http://app.redpacket.example/rule/lottery.html", "抽奖规则");
                break;
            case R.id.copyLinkTxt:
                disNextActivity(YQHCustomWebActivity.class, U.copy_link(), "链接操作提示");
                break;
            case R.id.rangeLL:
                disNextActivity(PoiActivity.class, JSONObject.toJSONString(sendHongBaoData), "");
                break;
        }
    }

    /**
     * Without cached user info, it starts a user-info fetch and returns without showing anything.
     * The chosen pay way is stored in `payType`. WECHAT and ALI map to the upload types that
     * trigger payment after publishing. BANLANCE uses the empty type, where a successful publish
     * ends the flow. Any other value leaves the screen.
     */
    final void showPayDialog() {
        if (yqhPayDialog == null) {

            if (getYQHUserLocal() == null) {
                checkLocalInfo();
                return;
            }
            yqhPayDialog = new YQHPayDialog(mContext, sendHongBaoData.amount, getYQHUserLocal().walletMoney);
            yqhPayDialog.setPayListener(new PayListener() {
                @Override
                public void goToPay(String payWay) {
                    sendHongBaoData.payType = payWay;
                    if ("WECHAT".equals(payWay)) {
                    checkPerMission("wx_pay");
                    } else if ("ALI".equals(payWay)) {
                    checkPerMission("ali_pay");
                    } else if ("BANLANCE".equals(payWay)) {
                    checkPerMission("");
                    } else {
                    back();
                    }
                }
            });
        } else {
            yqhPayDialog.setData(sendHongBaoData.amount, getYQHUserLocal().walletMoney);
        }

        yqhPayDialog.show();
    }

    /**
     * Refreshes the user profile. On success it calls `showPayDialog` again only if a dialog
     * instance already exists; failures are shown as toasts.
     */
    private void checkLocalInfo() {
        LoginManager.getUserInfo(myPGTag, new LoginManager.LoginListener() {
            @Override
            public void onGetUserSuccess() {
                    if (yqhPayDialog != null) {
                        showPayDialog();
                    }
            }

            @Override
            public void onUnSuccess(String msg) {
                    showToast(msg);
            }

            @Override
            public void onError(String msg) {
                    showToast(msg);
            }

            @Override
            public void onPhoneLoginSuccess() {
            }
        });
    }


    /**
     * 检查是否满足发放条件
     */
    private boolean isCompleted() {
        // The checks run in a fixed order, and the first failure shows its toast and returns false
        // without touching `sendHongBaoData`. Only after every check passes are the values copied
        // in. An image list of size 1 or less means only the add tile remains. The price,
        // prize-count, amount and count checks parse the trimmed text with `Integer.valueOf`.
        if (sendHongBaoData == null) {
            sendHongBaoData = new SendLuckyHongBaoData();
        }
        String hbTitle = hbTitleInput.getText().toString().trim();
        if (TextUtils.isEmpty(hbTitle)) {
            showToast("请输入红包标题");
            return false;
        }
        if (!webUrlInput.getText().toString().isEmpty() && !ValidateUtil.CheckIsUrl(webUrlInput.getText().toString().trim())) {
            showToast("请输入正确网址");
            return false;
        }
        String hbContent = contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(hbContent)) {
            showToast("请输入红包内容");
            return false;
        }


        if (hbImages == null || hbImages.size() <= 1) {
            showToast("请选择红包图片");
            return false;
        }

        //商品活动验证
        String salePrice = buyMoneyInput.getText().toString().trim();
        if (TextUtils.isEmpty(salePrice) || Integer.valueOf(salePrice) < 1) {
            showToast("商品原价不可低于1元");
            return false;
        }

        String discountPrice = discountMoneyInput.getText().toString().trim();
        if (TextUtils.isEmpty(discountPrice)) {
            showToast("请填写商品折扣价");
            return false;
        }

        String totalTurnNum = luckNumerInput.getText().toString().trim();
        if (TextUtils.isEmpty(totalTurnNum) || Integer.valueOf(totalTurnNum) < 1) {
            showToast("抽奖件数最低为1件");
            return false;
        }

        String amount = moneyInput.getText().toString().trim();
        if (TextUtils.isEmpty(amount) || Integer.valueOf(amount) < 1) {
            showToast("红包总金额不可低于1元");
            return false;
        }
        String num = numberInput.getText().toString().trim();
        if (TextUtils.isEmpty(num) || Integer.valueOf(num) == 0) {
            showToast("请输入红包个数");
            return false;
        }
        // The address is not read from the view. It comes from `sendHongBaoData`, which the
        // area-picker notification replaces.
        if (sendHongBaoData != null && EmptyUtils.isEmpty(sendHongBaoData.address)) {//距离范围
            showToast("请选择发放范围");
            return false;
        }

        sendHongBaoData.title = hbTitle;
        sendHongBaoData.description = hbContent;

        sendHongBaoData.url = webUrlInput.getText().toString().trim();
        sendHongBaoData.amount = amount;
        sendHongBaoData.num = num;

        sendHongBaoData.salePrice = salePrice;
        sendHongBaoData.discountPrice = discountPrice;

        sendHongBaoData.totalTurnNum = totalTurnNum;

        return true;
    }

    /**
     * Copies only title, content, url, amount and count, with no validation, so partially filled
     * forms can still be saved as drafts.
     */
    private void saveData() {
        if (sendHongBaoData == null) {
            sendHongBaoData = new SendLuckyHongBaoData();
        }

        String hbTitle = hbTitleInput.getText().toString().trim();
        String hbContent = contentInput.getText().toString().trim();
        String amount = moneyInput.getText().toString().trim();
        String num = numberInput.getText().toString().trim();

        sendHongBaoData.title = hbTitle;
        sendHongBaoData.description = hbContent;

        sendHongBaoData.url = webUrlInput.getText().toString().trim();
        sendHongBaoData.amount = amount;
        sendHongBaoData.num = num;
    }

    /**
     * New users have locked, prefilled amount and count fields that never fired watchers, so both
     * flags are forced true before all eight are combined.
     */
    final void isCanTip() {
        if (isNewUser) {
            isHbNumer = true;
            isHbMoney = true;
        }

        if (isTitle && isContent && isHbNumer && isHbMoney && isRange && isReturnTotal && isPrice && isDiscountPrice) {
            changeBtnStatue(1);
        } else {
            changeBtnStatue(0);
        }
    }

    /**
     * Every watcher follows the same pattern: recompute one flag from the trimmed text in
     * `afterTextChanged`, then call `isCanTip`. The button state therefore always reflects the
     * latest edit.
     */
    private void initListener() {
        hbTitleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isTitle = EmptyUtils.isNotEmpty(s.toString().trim());
                isCanTip();
            }
        });
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isContent = EmptyUtils.isNotEmpty(s.toString().trim());
                isCanTip();
            }
        });

        buyMoneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isPrice = EmptyUtils.isNotEmpty(s.toString().trim()) && Integer.valueOf(s.toString().trim()) >= 1;
                isCanTip();
            }
        });

        discountMoneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isDiscountPrice = EmptyUtils.isNotEmpty(s.toString().trim());
                isCanTip();
            }
        });

        luckNumerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The local `maxCount` shadows the image-cap field. The cap tip is derived from
                // the prize-count text, and an empty input yields 0.
                int maxCount = getMaxHbCount(s.toString());
                EmptyUtils.setNoEmptyTxt(maxMountTip, String.format("本次开红包总金额不可高于%1d元,单个金额0.05元起", maxCount), "");
                isReturnTotal = EmptyUtils.isNotEmpty(s.toString().trim());
                isCanTip();
            }
        });

        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isHbMoney = EmptyUtils.isNotEmpty(s.toString().trim()) && Integer.valueOf(s.toString().trim()) >= 1;
                isCanTip();
            }
        });
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isHbNumer = EmptyUtils.isNotEmpty(s.toString().trim());
                isCanTip();
            }
        });

        // Watching the range label lets the area-picker result, which sets this text, mark the
        // range requirement as met.
        rangTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isRange = EmptyUtils.isNotEmpty(s.toString().trim());
                isCanTip();
            }
        });
    }

    /**
     * Returns 0 for empty input. Otherwise it divides the parsed whole number by 0.05 and floors,
     * giving the count of 0.05 steps in that amount, roughly twenty per unit.
     */
    final int getMaxHbCount(String singleAmount) {
        if (EmptyUtils.isEmpty(singleAmount)) {
            return 0;
        } else {
            return (int) Math.floor(Integer.valueOf(singleAmount) * 1f / 0.05);
        }
    }

    /**
     * Storage write access is needed because `uploadImgList` saves compressed bitmaps to files.
     * All three branches upload the adapter's current list, and `handType` is carried through to
     * `sendHb`.
     */
    final void checkPerMission(final String handType) {
        String[] per = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        PermissionRequest.requestPerMission(mContext, per, 1, new PermissionRequest.OnPermissionResult() {
            @Override
            public void onPermissionGranted() {
                if (TextUtils.isEmpty(handType)) {
                    final List<HBImage> imgs_t = adapter.getData();
                    //1.上传图片
                    uploadImgList(imgs_t, handType);
                } else if ("wx_pay".equals(handType)) {
                    uploadImgList(adapter.getData(), "wx_pay");
                } else if ("ali_pay".equals(handType)) {
                    uploadImgList(adapter.getData(), "ali_pay");
                }
            }

            @Override
            public void onPermissionDenied() {
                showToast("相关权限已拒绝");
            }
        });
    }

    /**
     * Network-type entries are skipped, and so are entries without a path. Each remaining image is
     * shrunk to 480 wide, with height scaled by the screen ratio; for example, on a 1080x1920
     * screen, 480*1920/1080 is 853 in integer math. Each image is then saved under a timestamped
     * name and sent in one multipart upload.
     */
    final void uploadImgList(List<HBImage> imgs_t, final String handType) {
        List<File> files_t = new ArrayList<>();
        if (imgs_t != null && imgs_t.size() > 0) {
            for (int i = 0, len = imgs_t.size(); i < len; i++) {
                if (imgs_t.get(i).type == HBImage.type_net_work) {
                    continue;
                } else {
                    String path = imgs_t.get(i).imgPath;
                    if (!TextUtils.isEmpty(path)) {
                        Bitmap bitmap = PictureUtil.getSmallBitmap(path, 480, 480 * ScreenUtil.getScreenHeight(mContext) / ScreenUtil.getScreenWidth());
                        String name = "yqh_" + System.currentTimeMillis();
                        String name_path = FileUtils.saveBitmap(bitmap, name);
                        File file = new File(name_path);
                        files_t.add(file);
                    }
                }
            }
        }

        HttpTools.uploadHBImgFile(U.getUploadHBImgUrl(), myPGTag, files_t, new UpFileInterface() {
            @Override
            public void onFailed(String msg) {
                changeBtnStatue(0);
                showToast(msg + "");
                PGLog.e("=>" + msg);
            }

            @Override
            public void onSuccess(String fileStr) {
                // The response's `data.filepath` holds a JSON array string. It is stored unchanged
                // in `images` and publishing continues only when the array has at least one entry;
                // otherwise the button is reset to disabled.
                JSONObject picObj = com.alibaba.fastjson.JSONObject.parseObject(fileStr);
                JSONObject dataObj = picObj.getJSONObject("data");
                String filepaths = dataObj.getString("filepath");
                List<String> imgs = JSON.parseArray(filepaths, String.class);
                if (imgs != null && imgs.size() > 0) {
                    sendHongBaoData.images = filepaths;
                    sendHb(handType);
                } else {
                    changeBtnStatue(0);
                }
            }
        }, "REDPACK");
    }

    //0:不可点击,1:可点击,2:加载中
    final void changeBtnStatue(int indexStatue) {
        switch (indexStatue) {
            case 0:
                btnFl.setEnabled(false);
                sureTxt.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
                break;
            case 1:
                btnFl.setEnabled(true);
                sureTxt.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
                break;
            case 2:
                btnFl.setEnabled(false);
                sureTxt.setVisibility(View.GONE);
                indicator.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void notifyAllActivity(NotifyInfo notify_tag) {
        super.notifyAllActivity(notify_tag);
        // A WeChat error re-enables submit. An area selection replaces `sendHongBaoData` entirely
        // with the picker's JSON, then maps `scope` to a label and stores that label in
        // `rangetTxt`. An unknown scope leaves the previous label in place. A WeChat success
        // finishes the flow.
        switch (notify_tag.type) {
            case NotifyInfo.tell_ACTIVITY_weixin_pay_error:
                changeBtnStatue(1);
                break;
            case NotifyInfo.tell_AC_select_area:
                if (sendHongBaoData == null) {
                    sendHongBaoData = new SendLuckyHongBaoData();
                }
                sendHongBaoData = JSONObject.parseObject(notify_tag.info, SendLuckyHongBaoData.class);
                switch (sendHongBaoData.scope) {
                    case "COUNTRY":
                        rangTxt.setText("全国");
                        break;
                    case "PROVINCE":
                        rangTxt.setText("全省");
                        break;
                    case "CITY":
                        rangTxt.setText("全市");
                        break;
                    case "DISTRICT":
                        rangTxt.setText("全区/县");
                        break;
                    case "RADIUS":
                        rangTxt.setText("三公里");
                        break;

                }
                sendHongBaoData.rangetTxt = rangTxt.getText().toString().trim();
                addressTxt.setText(sendHongBaoData.address);
                break;
            case NotifyInfo.tell_ACTIVITY_weixin_pay_success:
                afterPaySuccess();
                break;
        }
    }

    /**
     * Publishes the whole serialized `sendHongBaoData`. Success is the string code "200". For a
     * pay type, `data` is handed to WeChat or Alipay as payment parameters. With an empty type,
     * publishing alone completes the send.
     */
    final void sendHb(final String handType) {
        HttpTools.sendJsonRequest(U.publishLuckyHb(), myPGTag, JSONObject.toJSONString(sendHongBaoData), new HttpCallBack(true) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(String data) {
                PGLog.e(JSON.toJSONString(data));
                JSONObject dataObj = com.alibaba.fastjson.JSONObject.parseObject(data);
                if ("200".equals(dataObj.getString("code"))) {
                    String dataStr = dataObj.getString("data");
                    if (!TextUtils.isEmpty(handType)) {
                        if ("wx_pay".equals(handType)) {
                            doWXPay(dataStr);
                        } else if ("ali_pay".equals(handType)) {
                            doAlipayBySignStr(dataStr);
                        }

                    } else {
                        afterPaySuccess();
                    }
                } else {
                    showToast(dataObj.getString("message"));
                    changeBtnStatue(0);
                }
            }

            @Override
            protected void onFailure(String msg) {
                PGLog.e("onFailurle=1==>" + msg);
                changeBtnStatue(0);
                showToast(msg + "");
            }
        });

    }

    /**
     * The server string is passed unchanged as WeChat payment parameters. The failure callback is
     * empty, so button state is not changed here.
     */
    final void doWXPay(String res) {
        PGLog.e("pay_param => " + res);
        WechatPayTools.doWXPay(mContext, "YOUR_WECHAT_APP_ID", res, new WechatPayTools.WechatPayListener() {
            @Override
            public void payFailCallBack(String msg) {

            }

            @Override
            public void paySuccCallBack() {
                afterPaySuccess();
            }
        });
    }

    /**
     * Returns silently when the response is not JSON. Otherwise it builds the Alipay order from
     * the parsed entry, using `subject` for both title fields and converting `total_fee` to a
     * string.
     */
    final void doAlipayBySignStr(String res) {
        if (!MousekeTools.isJsonString(res)) {
            return;
        }

        AlipayInfoEntry alipayInfoEntry = JSON.parseObject(res, AlipayInfoEntry.class);
        AliPayModel aliPayModel = new AliPayModel(alipayInfoEntry.out_trade_no, String.valueOf(alipayInfoEntry.total_fee), alipayInfoEntry.subject, alipayInfoEntry.subject, alipayInfoEntry.notify_url);
        AliPayTools.aliPay(getActivity(), alipayInfoEntry.app_id, true, alipayInfoEntry.app_private_key, aliPayModel, new AliPayTools.AliPayListener() {
            @Override
            public void payFaild(String msg) {

            }

            @Override
            public void paySuccCallBack(String msg) {
                afterPaySuccess();
            }
        });
    }

    /**
     * The flag is set before `back()` so that the overridden `back` skips draft saving. The stored
     * draft is removed, and other screens are told to reload red packets and the wallet.
     */
    final void afterPaySuccess() {
        isSendSucess = true;
        showToast("发布成功");
        PreferenceUtil.removeKey(SPConst.SEND_HB_LOCAL);
        NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_reload_Hongbao);
        NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_reload_wallet);
        back();
    }


    /**
     * Uses a separate endpoint whose response differs from `sendHb`: success is the integer code 1
     * and the text is under "msg". Both outcomes show that text.
     */
    private void sendNewHb() {
        HttpTools.sendJsonRequest(U.publishNew(), myPGTag, JSONObject.toJSONString(sendHongBaoData), new HttpCallBack(true) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(String mData) {
                JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(mData);
                String msgInfo = jsonObject.getString("msg");
                if (1 == jsonObject.getInteger("code")) {
                    showToast(msgInfo + "");
                    back();
                } else {
                    showToast(msgInfo + "");
                    changeBtnStatue(0);
                }
            }

            @Override
            protected void onFailure(String msg) {
                showToast(msg + "");
                changeBtnStatue(0);
            }
        });
    }

    /**
     * 判断是否为数字
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Only the clear item triggers an action, and it resets the whole form through
     * `syncViewByLocalData`.
     */
    public void showPop(View v) {
        if (functionPop == null) {
            functionPop = new FunctionPop(mContext);
            functionPop.setType(FunctionPop.pop_type_sendHb);
            functionPop.setSendRedFunctionListener(new SendRedFunctionListener() {
                @Override
                public void onClickFunctionItem(HBFunctionItem item) {
                    if (item.type == HBFunctionItem.type_clear) {
                        clear();
                    }
                }

                public void sendRedPaper() {
                    syncViewByLocalData();
                }

                public void clear() {
                    syncViewByLocalData();
                }
            });
            functionPop.createPopup();
        }
        functionPop.showDialog(v);
    }

    /**
     * Resets the visible form and nulls `sendHongBaoData`. That makes `initHbImagesByLocal` fall
     * back to a single add tile, and the adapter is then refreshed with the same list.
     */
    final void syncViewByLocalData() {
        hbTitleInput.setText("");
        contentInput.setText("");
        webUrlInput.setText("");
        numberInput.setText("");
        moneyInput.setText("");
        maxMountTip.setText("");
        rangTxt.setText("");
        addressTxt.setText("");

        sendHongBaoData = null;

        initHbImagesByLocal();

        adapter.notifyDataSetChanged(hbImages);
    }

    /**
     * Saves a draft after leaving unless the send succeeded; `backWithResult` below follows the
     * same rule.
     */
    @Override
    public void back() {
        super.back();
        if (!isSendSucess) {
            saveLocalData();
        }
    }

    @Override
    protected void backWithResult() {
        super.backWithResult();
        if (!isSendSucess) {
            saveLocalData();
        }
    }

    /**
     * New users never keep a draft; their stored key is removed instead. For other users, the
     * inputs are copied first, then the current image list, add tile included, is stored as
     * `localImages` and the whole object is committed as JSON.
     */
    private void saveLocalData() {
        if (!isNewUser) {
            saveData();
            sendHongBaoData.localImages = hbImages;
            PreferenceUtil.commitString(SPConst.SEND_HB_LOCAL, JSONObject.toJSONString(sendHongBaoData));
        } else {
            PreferenceUtil.removeKey(SPConst.SEND_HB_LOCAL);
        }
    }

    /**
     * These base-class hooks return neutral values because every request here is made directly
     * through `HttpTools`.
     */
    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected org.json.JSONObject getJsonParams() {
        return null;
    }
}
