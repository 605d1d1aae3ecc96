/*
 * Drives a form for composing and publishing a location-scoped red packet (title, optional link,
 * text, images, total amount, packet count, range), restoring and saving a local draft from
 * preferences. Text watchers set per-field flags that isCanTip turns into the submit button's
 * state, and clicking submit validates the form with isCompleted. The flow then goes through the
 * pay dialog, or straight on for a new-user packet, to checkPerMission. From there, uploadImgList
 * compresses and uploads the images, and then either sendHb plus an Alipay, WeChat or wallet
 * payment runs, or sendNewHb runs. Every successful path ends in afterPaySuccess, and leaving the
 * screen without success saves the form as a draft.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ninetripods.aopermission.permissionlib.interf.PermissionResultListener;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.api.pay.alipay.AliPayModel;
import com.garrorix.yiqihong.api.pay.alipay.AliPayTools;
import com.garrorix.yiqihong.api.pay.weixin.WechatPayTools;
import com.garrorix.yiqihong.app.SPConst;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.bean.hongbao.HBFunctionItem;
import com.garrorix.yiqihong.bean.hongbao.HBImage;
import com.garrorix.yiqihong.bean.hongbao.NewUserInfoBean;
import com.garrorix.yiqihong.bean.hongbao.SendHongBaoData;
import com.garrorix.yiqihong.bean.pay.AlipayInfoEntry;
import com.garrorix.yiqihong.interfaces.HBAddImgListenerTest;
import com.garrorix.yiqihong.interfaces.SelectImgListener;
import com.garrorix.yiqihong.interfaces.SendRedFunctionListener;
import com.garrorix.yiqihong.ui.activity.CacheManagerActivity;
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
 * The image grid lists real images followed by at most one trailing add tile, with at most
 * maxCount real images; all image code relies on the add tile being last when present.
 */
public class SendHbFragmentTwo extends LBNormalFragment {

    @BindView(R.id.hbTitleInput)
    EditTextRegular hbTitleInput;
    @BindView(R.id.webUrlInput)
    EditTextRegular webUrlInput;
    @BindView(R.id.contentInput)
    EditTextRegular contentInput;
    @BindView(R.id.moneyInput)
    EditTextRegular moneyInput;
    @BindView(R.id.numberInput)
    EditTextRegular numberInput;
    @BindView(R.id.maxMountTip)
    TextView maxMountTip;
    @BindView(R.id.rangTxt)
    TextView rangTxt;
    @BindView(R.id.addressTxt)
    TextView addressTxt;
    @BindView(R.id.fm_hb_send_imgs)
    RecyclerView fmHbSendImgs;
    @BindView(R.id.btnFl)
    FrameLayout btnFl;
    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;
    @BindView(R.id.sureTxt)
    TextView sureTxt;
    @BindView(R.id.copyLinkTxt)
    UnderLineTextView copyLinkTxt;

    /**
     * Adapter over imgList; it is refreshed through notifyDataSetChanged(imgList) after every list
     * change.
     */
    HBSendImgAdapter imgAdapter;
    /**
     * Shared by the grid, upload and draft code; its size counts the add tile, so the real image
     * count is size minus one while the add tile exists.
     */
    List<HBImage> imgList;

    FunctionPop functionPop;
    private YQHPayDialog yqhPayDialog;

    private boolean isUpdateTemplate = false;

    /**
     * Host-supplied callback that opens the image picker; if it is null, tapping the add tile
     * after permissions are granted does nothing.
     */
    SelectImgListener selectImgListener;
    /**
     * Set only when a new-user packet payload was passed in; it locks amount and count, routes
     * submission to sendNewHb and makes leaving delete the draft instead of saving it.
     */
    boolean isNewUser = false;
    int spanCount = 4;//每行的列数


    /**
     * Maximum number of real images; when the list reaches it, the add tile is dropped.
     */
    int maxCount = 9;

    /**
     * Per-field readiness flags written by the text watchers and combined in isCanTip; they only
     * enable the button, and the full check is still isCompleted.
     */
    boolean isTitle = false, isContent = false, isHbMoney = false, isHbNumer = false, isRange = false;
    /**
     * Working packet data shared by the form, draft storage, the range picker round trip and the
     * publish requests; it may be null until a draft loads, the form is validated or a range is
     * picked.
     */
    SendHongBaoData sendHongBaoData;

    /**
     * Set by afterPaySuccess so that back and backWithResult skip re-saving a draft that was just
     * cleared.
     */
    private boolean isSendSucess = false;


    /**
     * 初始化新用户红包信息
     */
    private void initNewUserHb() {
        //判断是否是新用户红包
        String newinfo = getTransmitInfo();
        // The transmitted info is present only for new-user packets; it is parsed to read the
        // fixed amount and count.
        if (EmptyUtils.isNotEmpty(newinfo)) {
            isNewUser = true;
            NewUserInfoBean newUserInfoBean = JSONObject.parseObject(newinfo, NewUserInfoBean.class);
            // Amount and count are fixed for this packet type, so the fields are locked; these
            // setText calls run before initListener, so no watcher flag is set here and isCanTip
            // forces them instead.
            moneyInput.setEnabled(false);
            numberInput.setEnabled(false);
            moneyInput.setText(newUserInfoBean.newRedAmount + "");
            numberInput.setText(newUserInfoBean.newRedNum + "");
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // The button starts disabled and is enabled only by isCanTip once every readiness flag is
        // true.
        btnFl.setEnabled(false);
        initNewUserHb();
        initListener();
        // Must run after initListener so that filling the fields from a draft fires the watchers
        // and can enable the button straight away.
        initLocalHbData();
        // Runs after the draft is loaded because initHbImagesByLocal rebuilds the grid from the
        // draft's local images.
        initRecycleView();
        copyLinkTxt.showLine(true);
        copyLinkTxt.setUnderLineColor(YQHColor.getColor(mContext, R.color.text_color_read));
    }


    private void initLocalHbData() {
        String sendHbDataStr = PreferenceUtil.getString(SPConst.SEND_HB_LOCAL, "");
        if (EmptyUtils.isNotEmpty(sendHbDataStr)) {
            // The draft is whatever saveLocalData last stored; it replaces sendHongBaoData
            // wholesale, including address and scope from an earlier range pick.
            sendHongBaoData = JSONObject.parseObject(sendHbDataStr, SendHongBaoData.class);
            initData();
        }
    }

    private void initData() {
        if (sendHongBaoData != null) {
            // Each setText fires that field's text watcher, so the readiness flags follow the
            // restored values.
            hbTitleInput.setText(sendHongBaoData.title);
            webUrlInput.setText(sendHongBaoData.url);
            contentInput.setText(sendHongBaoData.description);
            moneyInput.setText(sendHongBaoData.amount);
            numberInput.setText(sendHongBaoData.num);
            // Restoring the stored range label fires the range watcher, which sets isRange from a
            // saved draft.
            rangTxt.setText(sendHongBaoData.rangetTxt);
            addressTxt.setText(sendHongBaoData.address);
        }
    }


    /**
     * 根据数据或者初始化默认列表数据
     */
    private void initRecycleView() {
        initHbImagesByLocal();
        GridLayoutManager mManager = new GridLayoutManager(mContext, spanCount);
        fmHbSendImgs.setLayoutManager(mManager);

        int spaceWidth = mContext.getResources().getDimensionPixelSize(R.dimen.nine_image_space_width);
        //item之间的间隔
        int spaceHeight = mContext.getResources().getDimensionPixelSize(R.dimen.nine_image_space_height);
        //添加自定义分割线
        fmHbSendImgs.addItemDecoration(new GridSpacingItemDecoration(spanCount, spaceWidth, spaceHeight, false));
        imgAdapter = new HBSendImgAdapter(mContext, R.layout.item_hb_send_img, imgList);
        imgAdapter.setHbAddImgListener(new HBAddImgListenerTest() {
            @Override
            public void delete(int position, RecyclerViewHolder viewHolder) {
                // Removes the image at the adapter position; the bounds check in deleteHbImage
                // ignores stale positions.
                deleteHbImage(position);
                //没有添加按钮时在末尾补回
                if (!imgAdapter.hasAddItem()) {
                    HBImage negativeHbImage = new HBImage();
                    negativeHbImage.type = HBImage.type_add;
                    imgList.add(imgList.size(), negativeHbImage);
                }
                imgAdapter.notifyDataSetChanged(imgList);
            }

            @Override
            public void add() {
                // The add tile starts the permission check and then the picker.
                cameraTask();
            }
        });
        fmHbSendImgs.setAdapter(imgAdapter);
    }

    /**
     * 初始化本地草稿布局
     */
    private void initHbImagesByLocal() {
        // A draft with saved images rebuilds the list from their paths; any other case falls back
        // to a single add tile.
        if (sendHongBaoData != null && sendHongBaoData.localImages != null && sendHongBaoData.localImages.size() > 0) {
            if (imgList == null) {
                imgList = new ArrayList<>();
            } else {
                imgList.clear();
            }
            for (int i = 0; i < sendHongBaoData.localImages.size(); i++) {
                HBImage hbImage = new HBImage();
                // Draft images come back as local paths, so each is marked as a normal image
                // whatever type it was saved with.
                hbImage.type = HBImage.type_normal;
                hbImage.imgPath = sendHongBaoData.localImages.get(i).imgPath;
                imgList.add(hbImage);
            }
            // The add tile is added only below the 9-image limit, which keeps the same rule as
            // onSelectImgResult.
            if (imgList.size() < 9) {
                HBImage negativeHbImage = new HBImage();
                negativeHbImage.type = HBImage.type_add;
                imgList.add(negativeHbImage);
            }
        } else {
            initHbImage();
        }
        PGLog.e("initHbImagesByLocal => " + JSON.toJSONString(imgList));
    }

    /**
     * 初始化红包图片，默认一张
     */
    private void initHbImage() {
        if (imgList == null) {
            imgList = new ArrayList<>();
        } else {
            imgList.clear();
        }
        // With no images the list holds only the add tile, which gives size 1 and fails the image
        // check in isCompleted.
        HBImage negativeHbImage = new HBImage();
        negativeHbImage.type = HBImage.type_add;
        imgList.add(negativeHbImage);
    }

    /**
     * @param position 删除红包图片
     */
    final void deleteHbImage(int position) {
        // Out-of-range or negative positions are ignored rather than throwing.
        if (imgList != null && position < imgList.size() && position >= 0) {
            imgList.remove(position);
        }
    }


    /**
     * 相册取图
     */
    final void cameraTask() {
        String[] perMissionArray = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // Location, camera and storage permissions are all requested before the picker opens; on
        // refusal nothing happens.
        PermissionRequest.requestPerMission(mContext, perMissionArray, 1, new PermissionResultListener() {
            @Override
            public void sucess(List<String> perMissionList, int requestCode) {
                if (selectImgListener != null) {
                    // Asks the picker for the remaining slots, assuming the add tile is last; for
                    // example 3 images plus the add tile gives size 4, so 9 - (4 - 1) = 6 more may
                    // be picked.
                    selectImgListener.selectImg(maxCount - (imgList.size() - 1));
                }
            }

            @Override
            public void error(List<String> perMissionList, int requestCode) {
            }

            @Override
            public void finish() {
            }
        });
    }

    public void setSelectImgListener(SelectImgListener selectImgListener) {
        this.selectImgListener = selectImgListener;
    }

    public void onSelectImgResult(ArrayList<String> imageUrls) {
        if (imageUrls != null && imageUrls.size() > 0) {
            // Records whether images were added to an existing draft or to a fresh form.
            isUpdateTemplate = sendHongBaoData == null ? false : true;
            for (int i = 0, size = imageUrls.size(); i < size; i++) {
                HBImage hbImage = new HBImage();
                hbImage.type = HBImage.type_normal;
                hbImage.imgPath = imageUrls.get(i);
                // Each picked image goes just before the add tile, so the order is kept and the
                // tile stays last.
                addHbImage(hbImage);
            }
            // After 9 real images the list is 10 long and index 9 is the add tile; removing it
            // leaves exactly 9 images and hides further adding.
            if (imgList.size() == maxCount + 1) {
                imgList.remove(maxCount);
            }
            imgAdapter.notifyDataSetChanged(imgList);
        }
    }


    private void addHbImage(HBImage hbImage) {
        int maxIndex = imgList.size();
        // With an empty list nothing is inserted, because the insert point is computed as the slot
        // before a trailing add tile.
        if (maxIndex > 0) {
            imgList.add(maxIndex - 1, hbImage);
        }
        PGLog.e(JSON.toJSONString(imgList));
    }

    @OnClick({R.id.btnFl, R.id.rangeLL, R.id.copyLinkTxt})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.btnFl: {
                // Ordinary packets go to the pay dialog, while new-user packets skip payment and
                // upload with an empty tag, which later routes to sendNewHb; isCompleted runs
                // first and shows its own toast when a field is missing.
                if (isCompleted() && !isNewUser) {
                    showPayDialog();
                } else if (isNewUser && isCompleted()) {
                    checkPerMission("");
                }
                break;
            }
            case R.id.rangeLL: {
                // The current packet data goes to the picker as JSON and comes back through
                // notifyAllActivity as tell_AC_select_area.
                disNextActivity(PoiActivity.class, JSONObject.toJSONString(sendHongBaoData), "");
                break;
            }
            case R.id.copyLinkTxt: {
                // Opens the web screen on the copy-link help page with the given title.
                disNextActivity(YQHCustomWebActivity.class, U.copy_link(), "链接操作提示");
                break;
            }
        }
    }


    /**
     * 显示支付对话框
     */
    final void showPayDialog() {
        // The dialog is built once; later calls only refresh the amount and wallet balance before
        // it shows again.
        if (yqhPayDialog == null) {
            // Without a cached local user, the user is fetched first, and checkLocalInfo calls
            // this method again once that succeeds.
            if (getYQHUserLocal() == null) {
                checkLocalInfo();
                return;
            }
            yqhPayDialog = new YQHPayDialog(mContext, sendHongBaoData.amount, getYQHUserLocal().walletMoney);
            yqhPayDialog.setPayListener(new PayListener() {
                @Override
                public void goToPay(String payWay) {
                    // The chosen pay way is stored in the request body, and each way maps to an
                    // upload tag: ALI to tag_1, WECHAT to tag_2, BANLANCE to tag_3.
                    sendHongBaoData.payType = payWay;
                    if ("ALI".equals(payWay)) {
                    checkPerMission("tag_1");

                    } else if ("WECHAT".equals(payWay)) {
                    checkPerMission("tag_2");
                    } else if ("BANLANCE".equals(payWay)) {
                    checkPerMission("tag_3");
                    }
                }
            });
        } else {
            yqhPayDialog.setData(sendHongBaoData.amount, getYQHUserLocal().walletMoney);
        }
        yqhPayDialog.show();
    }

    private void checkLocalInfo() {
        // Runs only when no local user is cached; on success it re-enters showPayDialog, and on
        // failure it only shows the error.
        LoginManager.getUserInfo(myPGTag, new LoginManager.LoginListener() {
            @Override
            public void onGetUserSuccess() {
                showPayDialog();
            }

            @Override
            public void onUnSuccess(String error) {
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }

            @Override
            public void onPhoneLoginSuccess() {
            }
        });
    }

    /**
     * Checks the form in display order and stops at the first problem with a toast; only when all
     * checks pass does it copy the fields into sendHongBaoData.
     */
    private boolean isCompleted() {
        if (sendHongBaoData == null) {
            sendHongBaoData = new SendHongBaoData();
        }

        //保存基本信息数据
        String hbTitle = hbTitleInput.getText().toString().trim();
        if (TextUtils.isEmpty(hbTitle)) {
            showToast("请输入红包标题");
            return false;
        }

        // The link is optional, but when it is filled in it must pass the URL check.
        if (!webUrlInput.getText().toString().isEmpty()) {
            if (!ValidateUtil.CheckIsUrl(webUrlInput.getText().toString().trim())) {
                showToast("请输入正确网址");
                return false;
            }
        }
        String hbContent = contentInput.getText().toString().trim();

        if (TextUtils.isEmpty(hbContent)) {
            showToast("请输入红包内容");
            return false;
        }

        // A size of 1 or less means only the add tile or nothing, so at least one real image is
        // required.
        if (imgList == null || imgList.size() <= 1) {
            showToast("请选择红包图片");
            return false;
        }

        String hbMoney = moneyInput.getText().toString().trim();
        // The amount must be a whole number of at least 1; for example "0" is rejected, and "5"
        // passes.
        if (TextUtils.isEmpty(hbMoney) || Integer.valueOf(hbMoney) < 1) {
            showToast("红包总金额不可低于1元");
            return false;
        }

        String hbNumber = numberInput.getText().toString().trim();
        if (TextUtils.isEmpty(hbNumber) || Integer.valueOf(hbNumber) == 0) {
            showToast("请输入红包个数");
            return false;
        }

        //检查发放范围数据
        if (sendHongBaoData != null) {
            // The address comes only from the range picker's result, so a range must have been
            // chosen.
            if (EmptyUtils.isEmpty(sendHongBaoData.address)) {
                showToast("请选择发放范围");
                return false;
            }
        }


        sendHongBaoData.title = hbTitle;
        sendHongBaoData.description = hbContent;
        sendHongBaoData.url = webUrlInput.getText().toString().trim();
        sendHongBaoData.amount = hbMoney;
        sendHongBaoData.num = hbNumber;
        return true;
    }

    /**
     * 将表单数据写入红包数据对象
     */
    private void saveData() {
        if (sendHongBaoData == null) {
            sendHongBaoData = new SendHongBaoData();
        }
        //保存基本信息数据
        String hbTitle = hbTitleInput.getText().toString().trim();
        String hbContent = contentInput.getText().toString().trim();
        String hbMoney = moneyInput.getText().toString().trim();
        String hbNumber = numberInput.getText().toString().trim();
        sendHongBaoData.title = hbTitle;
        sendHongBaoData.description = hbContent;
        sendHongBaoData.url = webUrlInput.getText().toString().trim();
        sendHongBaoData.amount = hbMoney;
        sendHongBaoData.num = hbNumber;
    }

    /**
     * Combines the watcher flags into the button state; for a new user, amount and count are
     * treated as ready because their fields are locked.
     */
    final void isCanTip() {


        if (isNewUser) {
            isHbNumer = true;
            isHbMoney = true;
        }

        if (isTitle && isContent && isHbNumer && isHbMoney && isRange) {
            changeBtnStatue(1);
        } else {
            changeBtnStatue(0);
        }
    }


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
                // A title counts as present even if it is only spaces; isCompleted trims it and
                // rejects it later.
                if (s == null || s.length() == 0) {
                    isTitle = false;
                } else {
                    isTitle = true;
                }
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
                if (s == null || s.length() == 0) {
                    isContent = false;
                } else {
                    isContent = true;
                }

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
                if (s == null || s.length() == 0) {
                    isHbMoney = false;
                } else {
                    // Text that is not a whole number counts as 0, which marks the amount as not
                    // ready.
                    int mMount = 0;
                    try {
                        mMount = Integer.valueOf(s.toString());
                    } catch (Exception e) {
                        mMount = 0;
                    }
                    if (mMount > 0) {
                        isHbMoney = true;
                        // This local maxCount is the packet limit for the typed amount, not the
                        // image limit field.
                        int maxCount = getMaxHbCount(s.toString());
                        if (maxCount == 0) {
                            maxMountTip.setVisibility(View.GONE);
                        } else {
                            maxMountTip.setVisibility(View.VISIBLE);
                            // For example an amount of 1 gives 20 here, so the tip reads that at
                            // most 20 packets are possible.
                            maxMountTip.setText("同时, 该红包最多可以分成" + maxCount + "个");
                        }
                    } else {
                        isHbMoney = false;
                    }
                }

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
                // The count is checked against the limit from the current amount, so a count
                // greater than amount / 0.05 marks the count as not ready.
                String mMoneyStr = moneyInput.getText().toString().trim();
                if (s == null || s.length() == 0) {
                    isHbNumer = false;
                } else {
                    int mNumer = 0;
                    try {
                        mNumer = Integer.valueOf(s.toString());
                    } catch (Exception e) {
                        mNumer = 0;
                    }
                    // For example an amount of 1 allows counts 1 to 20; with an empty amount the
                    // limit is 0, so every count fails.
                    if (mNumer <= getMaxHbCount(mMoneyStr) && mNumer > 0) {
                        isHbNumer = true;
                    } else {
                        isHbNumer = false;
                    }
                }

                isCanTip();
            }
        });

        // The range label is set only from a picker result or a restored draft; a non-empty label
        // means a range was chosen.
        rangTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null || editable.toString().isEmpty()) {
                    isRange = false;
                } else {
                    isRange = true;
                }

                isCanTip();
            }
        });

        webUrlInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each time the link field gains focus, its text is replaced by the URL taken from
                // the clipboard text, which overwrites anything typed earlier.
                if (hasFocus) {
                    String url = ValidateUtil.getUrlFromString(getCopyData());
                    webUrlInput.setText(url);
                }
            }
        });
    }

    /**
     * 获取剪切板数据
     */
    final String getCopyData() {
        // Returns the first clipboard item's text, or "" when there is no clip, no item or no
        // text.
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cm.getPrimaryClip();
        //剪切板为空或没有文本时返回空串
        if (clipData == null || clipData.getItemCount() == 0 || clipData.getItemAt(0).getText() == null) {
            return "";
        }
        return clipData.getItemAt(0).getText().toString();
    }

    /**
     * Gives how many packets the amount can fund at 0.05 each, rounded down; an empty amount gives
     * 0.
     */
    final int getMaxHbCount(String msg) {
        if (EmptyUtils.isEmpty(msg)) {
            return 0;
        } else {
            return (int) Math.floor(Integer.valueOf(msg) * 1.0f / 0.05);
        }
    }


    /**
     * The tag chooses the next step after upload: tag_1 to tag_3 are pay ways, and any other
     * value, such as "", means a new-user packet.
     */
    final void checkPerMission(final String UPLOAD_PAY_TAG) {
        String[] perMissionArray = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        PermissionRequest.requestPerMission(mContext, perMissionArray, 1, new PermissionResultListener() {
            @Override
            public void sucess(List<String> perMissionList, int requestCode) {
                // Switches the button to its busy state so it cannot be tapped again while the
                // upload and publish run; every failure path sets state 1 to re-enable it.
                changeBtnStatue(2);
                uploadImgList(imgList, UPLOAD_PAY_TAG);
            }

            @Override
            public void error(List<String> perMissionList, int requestCode) {
            }

            @Override
            public void finish() {
            }
        });
    }

    final void uploadImgList(List<HBImage> imgList, final String UPLOAD_PAY_TAG) {
        List<File> mFileList = new ArrayList<>();
        if (imgList != null && imgList.size() > 0) {
            for (int i = 0, size = imgList.size(); i < size; i++) {
                // Network images and entries with no path are skipped; the add tile created in
                // this class never gets an imgPath assigned.
                if (imgList.get(i).type != HBImage.type_net_work) {
                    String sourceImgPath = imgList.get(i).imgPath;
                    if (!TextUtils.isEmpty(sourceImgPath)) {
                        // Each image is shrunk to width 480, with height scaled by the screen
                        // aspect ratio; for example on a 1080x1920 screen the height is 1920 * 480
                        // / 1080 = 853.
                        Bitmap sourceImg = PictureUtil.getSmallBitmap(sourceImgPath, 480, ScreenUtil.getScreenHeight(mContext) * 480 / ScreenUtil.getScreenWidth());
                        // The output name uses the current time so that successive compressed
                        // files get distinct names.
                        String outPath = FileUtils.saveBitmap(sourceImg, "yqh_" + System.currentTimeMillis());
                        File mFile = new File(outPath);
                        mFileList.add(mFile);
                    }
                }
            }
        }
        HttpTools.uploadHBImgFile(U.getUploadHBImgUrl(), myPGTag, mFileList, new HttpTools.OnMultiFilesUploadListener() {
            @Override
            public void onSuccess(String body, List<String> urlList) {
                // An empty URL list does nothing, so the button stays busy.
                if (EmptyUtils.isNotEmpty(urlList)) {
                    for (int i = 0; i < urlList.size(); i++) {
                        // Marks the first urlList.size() entries as normal images, in list order.
                        SendHbFragmentTwo.this.imgList.get(i).type = HBImage.type_normal;
                    }
                    // Refreshes the packet fields from the form before the image URLs are attached
                    // as a JSON array string.
                    saveData();
                    sendHongBaoData.images = JSON.toJSONString(urlList);
                    switch (UPLOAD_PAY_TAG) {
                        case "tag_1":
                        case "tag_2":
                        case "tag_3": {
                            sendHb(UPLOAD_PAY_TAG);
                            break;
                        }
                        default: {
                            sendNewHb();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
                // A failed upload re-enables the button so the user can try again.
                changeBtnStatue(1);
            }
        }, "REDPACK");
    }

    /**
     * Button states: 0 is disabled with the label shown, 1 is enabled with the label shown, 2 is
     * disabled with the loading indicator.
     */
    final void changeBtnStatue(int status) {
        switch (status) {
            case 0: {
                btnFl.setEnabled(false);
                sureTxt.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
                break;
            }
            case 1: {
                btnFl.setEnabled(true);
                sureTxt.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
                break;
            }
            case 2: {
                btnFl.setEnabled(false);
                sureTxt.setVisibility(View.GONE);
                indicator.setVisibility(View.VISIBLE);
                break;
            }
        }
    }


    @Override
    public void notifyAllActivity(NotifyInfo mNotifyInfo) {
        super.notifyAllActivity(mNotifyInfo);
        switch (mNotifyInfo.type) {
            // A WeChat payment result can also arrive here as a broadcast, and it finishes or
            // re-enables the same way as the doWXPay callback.
            case NotifyInfo.tell_ACTIVITY_weixin_pay_success: {
                afterPaySuccess();
                break;
            }
            case NotifyInfo.tell_ACTIVITY_weixin_pay_error: {
                changeBtnStatue(1);
                break;
            }
            //地址回调
            case NotifyInfo.tell_AC_select_area: {
                if (sendHongBaoData == null) {
                    sendHongBaoData = new SendHongBaoData();
                }
                // The picker's payload replaces the whole packet object, so it must carry the
                // fields sent to it from rangeLL back together with the new scope and address.
                sendHongBaoData = JSONObject.parseObject(mNotifyInfo.info, SendHongBaoData.class);
                String range = sendHongBaoData.scope;
                // Maps the scope code to its display label; an unknown code leaves the previous
                // label in place.
                switch (range) {
                    case "RADIUS": {
                        rangTxt.setText("三公里");
                        break;
                    }
                    case "DISTRICT": {
                        rangTxt.setText("全区/县");
                        break;
                    }
                    case "CITY": {
                        rangTxt.setText("全市");
                        break;
                    }
                    case "PROVINCE": {
                        rangTxt.setText("全省");
                        break;
                    }
                    case "COUNTRY": {
                        rangTxt.setText("全国");
                        break;
                    }
                }
                // The label is stored on the data so that a saved draft can restore rangTxt, which
                // sets isRange again.
                sendHongBaoData.rangetTxt = rangTxt.getText().toString().trim();
                addressTxt.setText(sendHongBaoData.address);
                break;
            }
        }
    }

    final void sendHb(final String status) {
        // Publishes the packet with the chosen pay way; the response body is read by payment type,
        // as Alipay order JSON for tag_1, a prepay id for tag_2, or ignored for wallet payment,
        // which is done once the publish succeeds.
        HttpTools.sendJsonRequest(U.publishHB(), myPGTag, JSONObject.toJSONString(sendHongBaoData), new HttpTools.HttpListener(true) {
            @Override
            public void onSuccess(String body) {
                if ("tag_1".equals(status)) {
                    doAlipayBySignStr(body);
                } else if ("tag_2".equals(status)) {
                    doWXPay(body);
                } else {
                    afterPaySuccess();
                }
            }

            @Override
            public void onFailure(String error) {
                changeBtnStatue(1);
                showToast(error);
            }
        });
    }

    final void doWXPay(String prepayId) {
        PGLog.e("pay_param => " + prepayId);
        WechatPayTools.doWXPay(mContext, "YOUR_WECHAT_APP_ID", prepayId, new WechatPayTools.PayResultListener() {
            @Override
            public void onSuccess(int payResult) {
                // WeChat SDK result codes: 0 is success, -1 is failure and -2 is a user cancel;
                // the last two re-enable the button.
                switch (payResult) {
                    case 0: {
                        afterPaySuccess();
                        break;
                    }
                    case -1: {
                        showToast("支付失败");
                        changeBtnStatue(1);
                        break;
                    }
                    case -2: {
                        showToast("支付取消");
                        changeBtnStatue(1);
                        break;
                    }
                }
            }
        });
    }

    final void doAlipayBySignStr(String sign_str) {
        // A body that is not JSON returns silently, which leaves the button in its busy state.
        if (!MousekeTools.isJsonString(sign_str)) {
            return;
        }
        AlipayInfoEntry orderInfoEntry = JSON.parseObject(sign_str, AlipayInfoEntry.class);
        // The order subject is used as both the title and the body of the payment.
        AliPayModel aliPayModel = new AliPayModel(orderInfoEntry.out_trade_no, String.valueOf(orderInfoEntry.total_fee), orderInfoEntry.subject, orderInfoEntry.subject, orderInfoEntry.notify_url);
        AliPayTools.aliPay(getActivity(), orderInfoEntry.app_id, true, orderInfoEntry.app_private_key, aliPayModel, new AliPayTools.PayResultListener() {
            @Override
            public void onSuccess(String resultStatus) {
                // In Alipay result codes, 9000 is success and 8000 means the result is still being
                // confirmed; 8000 is not treated as success here.
                if (TextUtils.equals(resultStatus, "9000")) {
                    afterPaySuccess();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    showToast("支付结果确认中.");
                    changeBtnStatue(1);
                } else {
                    showToast("发布失败");
                    changeBtnStatue(1);
                }
            }
        });
    }

    final void afterPaySuccess() {
        // Must be set before back() so that the draft removed below is not saved again on exit.
        isSendSucess = true;
        showToast("发布成功");
        PreferenceUtil.removeKey(SPConst.SEND_HB_LOCAL);
        // Asks other screens to reload their packet and wallet data, since both changed.
        NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_reload_Hongbao);
        NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_reload_wallet);
        back();
    }

    final void sendNewHb() {
        // New-user packets are published with no payment step, and a success finishes directly.
        HttpTools.sendJsonRequest(U.publishNew(), myPGTag, JSONObject.toJSONString(sendHongBaoData), new HttpTools.HttpListener(true) {
            @Override
            public void onSuccess(String body) {
                afterPaySuccess();
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
                changeBtnStatue(1);
            }
        });
    }

    /**
     * Returns whether the string is only digits; the pattern also matches the empty string, so for
     * example "" gives true and "1a" gives false.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    public void showPop(View v) {
        // The menu is built and its listener wired only once; later calls just show it under the
        // given view.
        if (functionPop == null) {
            functionPop = new FunctionPop(mContext);
            functionPop.setType(FunctionPop.pop_type_sendHb);
            functionPop.setSendRedFunctionListener(new SendRedFunctionListener() {
                @Override
                public void onClickFunctionItem(HBFunctionItem item) {
                    // Items: clear resets the form, and recode opens the cache manager screen.
                    switch (item.type) {
                        case HBFunctionItem.type_clear: clearnHb(); break;
                        case HBFunctionItem.type_recode: searchHb(); break;
                    }
                }

                public void clearnHb() {
                    syncViewByLocalData();
                }

                public void saveHb() {
                    saveData();
                    sendHongBaoData.localImages = imgList;
                    PreferenceUtil.commitString(SPConst.SEND_HB_LOCAL, JSONObject.toJSONString(sendHongBaoData));
                    showToast("保存成功,点击右上方发布能查看本地草稿");
                }

                public void searchHb() {
                    disNextActivity(CacheManagerActivity.class, "", "");
                }
            });
            functionPop.createPopup();
        }
        functionPop.showDialog(v);
    }


    /**
     * Clears every field, which fires the watchers and disables the button, then nulls the packet
     * data so the image list resets to the single add tile.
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
        //清理数据
        initHbImagesByLocal();
        imgAdapter.notifyDataSetChanged(imgList);
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_send_hb_two;
    }

    @Override
    protected String getUrl() {
        return null;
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
    protected org.json.JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected void onSuccess(String body) {

    }

    @Override
    protected void onFailure(String error) {

    }


    @Override
    public void back() {
        super.back();
        // Any exit without a successful publish saves the form as a draft.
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


    private void saveLocalData() {
        // Ordinary packets store the form and image list as the draft; new-user packets instead
        // delete any stored draft, so their fixed values are never restored into a later ordinary
        // packet.
        if (!isNewUser) {
            saveData();
            sendHongBaoData.localImages = imgList;
            PreferenceUtil.commitString(SPConst.SEND_HB_LOCAL, JSONObject.toJSONString(sendHongBaoData));
        }
        //新用户直接删除本地数据
        else {
            PreferenceUtil.removeKey(SPConst.SEND_HB_LOCAL);
        }
    }
}
