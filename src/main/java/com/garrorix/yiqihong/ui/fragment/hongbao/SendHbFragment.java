/*
 * Collects a red-pocket draft (message, amount, count, area, contacts, optional ad link and up to
 * nine images), then uploads and pays for it. On the pay click, inputCompleted validates the form
 * and copies it into uploadData, which is saved locally before the pay dialog opens. toPay then
 * chains the upload steps: uploadImgList compresses and uploads the images, sendHB posts
 * uploadData to get an order number, pay asks for payment parameters, and the matching SDK helper
 * runs. imgList is shared with the grid adapter and ends with a single add placeholder of type 2
 * while fewer than nine images are selected. Notifications from other screens replace uploadData
 * and refresh the views.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.api.pay.OnRequestListener;
import com.garrorix.yiqihong.api.pay.alipay.AliPayModel;
import com.garrorix.yiqihong.api.pay.alipay.AliPayTools;
import com.garrorix.yiqihong.api.pay.weixin.WechatPayTools;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.YQHBaseStringBean;
import com.garrorix.yiqihong.bean.hongbao.HBFunctionItem;
import com.garrorix.yiqihong.bean.hongbao.HBImage;
import com.garrorix.yiqihong.bean.hongbao.HBUploadData;
import com.garrorix.yiqihong.bean.hongbao.HBUploadImg;
import com.garrorix.yiqihong.bean.pay.AlipayInfoEntry;
import com.garrorix.yiqihong.bean.poi.DistanceTag;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.interfaces.HBAddImgListener;
import com.garrorix.yiqihong.interfaces.SelectImgListener;
import com.garrorix.yiqihong.interfaces.SendRedFunctionListener;
import com.garrorix.yiqihong.ui.activity.gaode.PoiActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.SendHBLocalListActivity;
import com.garrorix.yiqihong.ui.adapter.hongbao.HBSendImgAdapter;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.FileUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.PictureUtil;
import com.garrorix.yiqihong.utils.PreferenceUtil;
import com.garrorix.yiqihong.utils.ScreenUtil;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.V;
import com.garrorix.yiqihong.utils.ValidateUtil;
import com.garrorix.yiqihong.view.dialog.pay.PayListener;
import com.garrorix.yiqihong.view.dialog.pay.YQHPayDialog;
import com.garrorix.yiqihong.view.fullrecycleview.GridSpacingItemDecoration;
import com.garrorix.yiqihong.view.pop.FunctionPop;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendHbFragment extends LBNormalFragment {
    @BindView(R.id.fm_hb_send_top)
    View fmHbSendTop;
    @BindView(R.id.fm_hb_send_msg)
    EditTextRegular fmHbSendMsg;
    @BindView(R.id.fm_hb_send_imgs)
    RecyclerView fmHbSendImgs;
    @BindView(R.id.fm_send_hb_wx)
    EditTextRegular fmSendHbWx;
    @BindView(R.id.fm_send_hb_phone)
    EditTextRegular fmSendHbPhone;
    @BindView(R.id.fm_send_hb_totalmoney)
    EditTextRegular fmSendHbTotalmoney;
    @BindView(R.id.fm_send_hb_more)
    TextViewRegular fmSendHbMore;
    @BindView(R.id.fm_hb_send_pay)
    TextViewRegular fmHbSendPay;
    @BindView(R.id.fm_send_hb_count)
    EditTextRegular fmSendHbCount;
    @BindView(R.id.fm_send_hb_adtitle)
    EditTextRegular fmSendHbAdtitle;
    @BindView(R.id.fm_send_hb_area)
    TextViewRegular fmSendHbArea;
    @BindView(R.id.fm_send_hb_adlink)
    EditTextRegular fmSendHbAdLink;
    @BindView(R.id.fm_send_hb_morelayout)
    LinearLayout fmSendHbMorelayout;
    @BindView(R.id.fm_send_hb_navi)
    EditTextRegular fmSendHbNavi;
    @BindView(R.id.fm_send_hb_daohang)
    TextView fmSendHbDaohang;

    /**
     * Built on the first showPop call and reused after that, so the listener is attached only
     * once.
     */
    private FunctionPop pop;
    /**
     * Created on first use in showPayDialog and reused after that; showPayDialog never creates it
     * when the WeChat app is missing.
     */
    YQHPayDialog payDialog;

    /**
     * The draft shared by every step. The form, the map picker result, the saved local draft and
     * the upload callbacks all write into it, and sendHB sends it whole as JSON.
     */
    HBUploadData uploadData;

    /**
     * Holds the same imgList instance. Every edit to imgList is followed by
     * notifyDataSetChanged(imgList) so the grid shows it.
     */
    HBSendImgAdapter imgAdapter;
    private SelectImgListener selectImgListener;

    /**
     * Number of grid columns. It is used for both the layout manager and the spacing decoration so
     * the two stay in step.
     */
    int spanCount = 4;
    /**
     * Largest number of real images. cameraTask uses it to limit the picker, and onSelectImgResult
     * uses maxCount + 1 to find a full list that still has its add item.
     */
    private int maxCount = 9;

    /**
     * Type 1 items are selected images in order; a type 2 item, when present, is the add
     * placeholder and is kept last.
     */
    List<HBImage> imgList;

    /**
     * Set by toPay before any upload starts and read later in pay's success callback to choose the
     * payment path. Only "WECHAT" and "ALIPAY" lead to a payment call.
     */
    String payType = "ALIPAY";

    @Override
    protected int getLayoutId() {
        return R.layout.fm_send_hb;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only the first saved draft is restored. If no draft is saved, a blank HBUploadData is
        // used, so uploadData is non-null from here on.
        List<HBUploadData> localData = MyApp.getInstance().hbUploadDataAdapter.getLocalData();
        if (localData != null && localData.size() > 0) {
            uploadData = localData.get(0);
            syncViewByLocalData();
        } else {
            uploadData = new HBUploadData();
        }
        initRecycleView();
    }

    final void syncViewByLocalData() {
        refreshViews();
    }

    /**
     * The popup is anchored to the top view each time it is shown.
     */
    public void showPop() {
        if (pop == null) {
            pop = new FunctionPop(context);
            pop.setSendRedFunctionListener(new SendRedFunctionListener() {
                @Override
                public void onClickFunctionItem(HBFunctionItem hbFunctionItem) {
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Type 1 opens the list of saved drafts. Type 2 starts over with a blank
                    // draft, and the refresh clears the fields because its amount is empty. Other
                    // types do nothing.
                    switch (hbFunctionItem.type) {
                        case 1:
                            openActivity(SendHBLocalListActivity.class, "", "");
                            break;
                        case 2:
                            uploadData = new HBUploadData();
                            syncViewByLocalData();
                            break;
                    }
                }
            });
            pop.createPopup();
        }
        pop.showDialog(fmHbSendTop);
    }

    @Override
    public void customNotifyEvent(NotifyInfo notifyInfo) {
        super.customNotifyEvent(notifyInfo);
        switch (notifyInfo.type) {
            case 18://重新编辑
                String info = notifyInfo.info;
                if (TextUtils.isEmpty(info)) {

                } else {
                    // Type 18 carries a whole draft as JSON, and it replaces uploadData outright.
                    // Empty info leaves the current draft unchanged.
                    uploadData = JSON.parseObject(info, HBUploadData.class);
                    syncViewByLocalData();
                }
                break;
        }
    }

    @Override
    protected void fillViews() {
        super.fillViews();
        // An empty amount is read as "no draft yet". In that case every field is cleared, even
        // when other values are set in uploadData.
        if (uploadData == null || TextUtils.isEmpty(uploadData.redPocketAmount)) {
            fmHbSendMsg.setText("");
            fmSendHbWx.setText("");
            fmSendHbAdtitle.setText("");
            fmSendHbPhone.setText("");
            fmSendHbArea.setText("");
            fmSendHbAdLink.setText("");
            fmSendHbNavi.setText("");
            fmSendHbCount.setText("");
            fmSendHbTotalmoney.setText("");
        } else {
            fmHbSendMsg.setText(uploadData.advertisingDescription);
            fmSendHbWx.setText(uploadData.contactWeChat);
            fmSendHbAdtitle.setText(uploadData.advertisingTitle);
            fmSendHbPhone.setText(uploadData.contactPhone);
            String showtype = DistanceTag.creatShowTypeByLimitType(uploadData.limitType);
            fmSendHbArea.setText(showtype);
            fmSendHbAdLink.setText(uploadData.advertisingUrl);
            fmSendHbNavi.setText(uploadData.address);
            fmSendHbCount.setText(uploadData.redPocketCount);
            fmSendHbTotalmoney.setText(uploadData.redPocketAmount);
        }
        // Rebuilds imgList from the draft's stored paths and then tells the adapter, so imgAdapter
        // must already exist when this runs.
        initHbImagesByLocal();
        imgAdapter.notifyDataSetChanged(imgList);
    }


    @Override
    public void notifyAllActivity(NotifyInfo notifyInfo) {
        super.notifyAllActivity(notifyInfo);
        switch (notifyInfo.type) {
            case 5:
                // Type 5 runs the same finishing step as a successful Alipay call.
                afterPaySuccess();
                break;
            case 16://地图选点完成
                String info = notifyInfo.info;
                PGLog.e(info);
                // uploadData is replaced by the parsed result, so after this every field comes
                // from that JSON. The area click sent the current draft as JSON to PoiActivity.
                HBUploadData data = JSON.parseObject(info, HBUploadData.class);
                if (data != null) {
                    uploadData = data;
                    // The coordinates are written to preferences because inputCompleted reads them
                    // from there, not from uploadData.
                    PreferenceUtil.commitString("latitude", uploadData.latitude);
                    PreferenceUtil.commitString("longitude", uploadData.longitude);
                    fmSendHbArea.setText(DistanceTag.creatShowTypeByLimitType(data.limitType));
                    fmSendHbNavi.setText(data.address);
                }
                break;
        }
    }

    /**
     * Each check returns false at the first failure after showing a toast. Only when every check
     * passes are the form values copied into uploadData and a new orderid set. Because of this,
     * uploadData is left unchanged by a failed attempt.
     */
    private boolean inputCompleted() {
        YQHUser user = getUser();
        if (user == null) {
            showToast("");
            return false;
        }

        String msg = fmHbSendMsg.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            showToast("");
            return false;
        }

        String totalmoney = fmSendHbTotalmoney.getText().toString();
        if (TextUtils.isEmpty(totalmoney)) {
            showToast("");
            return false;
        } else {
            // If the text cannot be parsed, tmp stays 0.0 and the minimum check rejects it. For
            // example, "0.5" and "abc" both fail, and "1" passes.
            double tmp = 0.0d;
            try {
                tmp = Double.parseDouble(totalmoney);
            } catch (Exception e) {

            }
            if (tmp < 1) {
                showToast("\u7ea2\u5305\u603b\u91d1\u989d\u4e0d\u53ef\u4f4e\u4e8e1\u5143");
                return false;
            }
        }

        String count = fmSendHbCount.getText().toString();

        int countint = 0;
        try {
            countint = Integer.parseInt(count);
        } catch (Exception e) {

        }
        // Only empty, zero or unparsable counts are rejected. "0" and "x" both become countint 0
        // and show the count toast.
        if (TextUtils.isEmpty(count) || countint == 0) {
            showToast("\u8bf7\u8f93\u5165\u7ea2\u5305\u4e2a\u6570");
            return false;
        }

        // The ad link is optional. It is only checked with CheckIsUrl when something has been
        // typed.
        if (!fmSendHbAdLink.getText().toString().isEmpty()) {
            if (!ValidateUtil.CheckIsUrl(fmSendHbAdLink.getText().toString())) {
                showToast("");
                return false;
            }
        }
        String area = fmSendHbArea.getText().toString();
        double latitude = 0.0d;
        double longitude = 0.0d;
        // Either parse can fail on an empty or bad stored value. The coordinates parsed before the
        // failure are kept and the rest stay 0.0.
        try {
            latitude = Double.parseDouble(PreferenceUtil.getString("latitude", ""));
            longitude = Double.parseDouble(PreferenceUtil.getString("longitude", ""));
        } catch (Exception e) {

        }
        // The area is accepted only when both the label and a stored location exist. A location
        // counts as missing only when both coordinates are exactly 0.0.
        if (TextUtils.isEmpty(area) || (latitude == 0.0d && longitude == 0.0d)) {
            showToast("");
            return false;
        }

        String phone = fmSendHbPhone.getText().toString();
        String wx = fmSendHbWx.getText().toString();

        String adTitle = fmSendHbAdtitle.getText().toString();

        String adLink = fmSendHbAdLink.getText().toString();

        // Stores only the real image paths, not the add placeholder, so reopening the draft can
        // rebuild the grid.
        uploadData.localImgPathList = createLocalImgPathList();

        uploadData.address = fmSendHbNavi.getText().toString();
        uploadData.advertisingTitle = adTitle;
        // The ad title fills both the title and the click title fields.
        uploadData.advertisingClickTitle = adTitle;
        uploadData.advertisingUrl = adLink;
        uploadData.advertisingDescription = msg;
        uploadData.userId = user.userId;
        // The sex limit is taken from the current user and is not chosen on this form.
        uploadData.limitSex = user.sex;
        uploadData.redPocketCount = count;
        uploadData.redPocketAmount = totalmoney;
        uploadData.contactPhone = phone;
        uploadData.contactWeChat = wx;

        // The order id is the current epoch-millisecond string without its first four digits. For
        // example, 1234567890123 becomes "567890123".
        String orderid = String.valueOf(System.currentTimeMillis()).substring(4);
        uploadData.orderid = orderid;
        return true;
    }

    /**
     * Paths come from the adapter's normal list, in grid order.
     */
    private List<String> createLocalImgPathList() {
        List<HBImage> mlist = imgAdapter.getNormalList();
        List<String> localImgPathList = new ArrayList<>();
        for (HBImage image : mlist) {
            localImgPathList.add(image.imgPath);
        }
        return localImgPathList;
    }

    @OnClick({R.id.fm_send_hb_area, R.id.fm_send_hb_daohang, R.id.fm_hb_send_pay})
    public void onViewClicked(View view) {
        // Rapid repeat taps are ignored, so the picker or pay flow can't start twice.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fm_send_hb_area://发送红包区域 进入选点界面
                // The picker gets the whole current draft as JSON. Its answer comes back through
                // notification type 16.
                openActivity(PoiActivity.class, JSON.toJSONString(uploadData), "");
                break;
            case R.id.fm_hb_send_pay://点击 支付 上传数据
                if (inputCompleted()) {
                    // The draft is saved before payment starts, so it stays in the local list even
                    // if upload or payment later fails.
                    MyApp.getInstance().hbUploadDataAdapter.saveHBUploadData(uploadData);
                    showPayDialog();
                }
                break;
        }
    }

    /**
     * This runs only after the image upload has filled uploadData.images. A response with
     * data.orderNumber goes on to pay, which hides the loading indicator when its own request
     * finishes. A response without it stops here.
     */
    final void sendHB() {
        HttpTools.sendJsonRequest(U.getSendHongbaoUrl(), myPGTag, JSON.toJSONString(uploadData), new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                // toPay passed false for the pay view before the upload. Every callback in this
                // request passes true again, so the view is reset whatever the result.
                V.setViewEnable(fmHbSendPay, true);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.has("data")) {
                        JSONObject object = obj.getJSONObject("data");
                        if (object.has("orderNumber")) {
                            String orderNumber = object.getString("orderNumber");
                            pay(orderNumber);
                        } else {
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String reason) {
                hideLoading();
                V.setViewEnable(fmHbSendPay, true);
                // The failure body is parsed as the common response bean. Its message is shown
                // only if parsing gives an object.
                YQHBaseStringBean errorBean = JSON.parseObject(reason, YQHBaseStringBean.class);
                if (errorBean != null) {
                    showMessage(errorBean.message);
                }
            }

            @Override
            public void onPgError(String error) {
                hideLoading();
                V.setViewEnable(fmHbSendPay, true);
            }
        });
    }

    /**
     * 调起支付sdk pay
     */
    final void pay(String orderid) {
        // Builds the body from the server's order number and the chosen payType, then reads the
        // payment parameters as the string at data.data in the response.
        JSONObject object = new JSONObject();
        try {
            object.put("orderNumber", orderid);
            object.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loading indicator is hidden on success, failure and error alike. On success it is
        // hidden before the SDK call, so the SDK screen is not covered.
        HttpTools.sendJsonRequest(U.getHongbaoPayUrl(), myPGTag, 3, object, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                hideLoading();
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.has("data")) {
                        JSONObject object = obj.getJSONObject("data");
                        if (object.has("data")) {
                            String data = object.getString("data");
                            // Types other than WECHAT and ALIPAY reach neither branch, so nothing
                            // further happens.
                            if (payType.equals("WECHAT")) {
                                doWXPay(data);
                            } else if (payType.equals("ALIPAY")) {
                                doAlipayBySignStr(data);

                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String error) {
                hideLoading();
            }

            @Override
            public void onPgError(String error) {
                hideLoading();
            }
        });
    }

    /**
     * The parameter string from pay is passed on to the WeChat helper as given. Neither callback
     * here does anything.
     */
    final void doWXPay(String accessToken) {
        PGLog.e("pay_param => " + accessToken);
        WechatPayTools.doWXPay(context, "", accessToken, new OnRequestListener() {
            @Override
            public void onSuccess(String content) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    final void doAlipayBySignStr(String signStr) {
        // A non-JSON sign string returns without any feedback to the user.
        if (!MousekeTools.isJsonString(signStr)) return;
        AlipayInfoEntry entry = JSON.parseObject(signStr, AlipayInfoEntry.class);
        // The fee is turned into a string for the model, and the subject is used for both of the
        // model's text arguments.
        AliPayModel model = new AliPayModel(entry.out_trade_no, String.valueOf(entry.total_fee),
                entry.subject, entry.subject, entry.notify_url);
        AliPayTools.aliPay(getActivity(), entry.app_id, true, entry.app_private_key, model, new OnRequestListener() {
            @Override
            public void onSuccess(String content) {
                // Only a successful Alipay result finishes the page from here. Errors leave the
                // form open.
                afterPaySuccess();
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    final void afterPaySuccess() {
        showToast("");
        // Notification 17 is sent before the page closes, so other screens can react to the
        // completed payment.
        NotifyUtils.tellActivity2Do(17);
        closePage();
    }

    public void setSelectImgListener(SelectImgListener selectImgListener) {
        this.selectImgListener = selectImgListener;
    }

    public void onSelectImgResult(ArrayList<String> imagePaths) {
        // New images go in before the add item. For example, eight images plus the add item make
        // nine entries; picking one more makes ten, which equals maxCount + 1, so the add item at
        // index 9 is then removed.
        if (imagePaths != null && imagePaths.size() > 0) {
            int len = imagePaths.size();
            for (int i = 0; i < len; i++) {
                HBImage image = new HBImage();
                image.type = 1;
                image.imgPath = imagePaths.get(i);
                addHbImage(image);
            }
            // drop the trailing add item once the list is full
            if (imgList.size() == maxCount + 1) {
                imgList.remove(maxCount);
            }
            imgAdapter.notifyDataSetChanged(imgList);
        }
    }

    /**
     * The list passed in may include the add placeholder; entries with an empty imgPath are
     * skipped. Each remaining image is compressed and written to a new file, and all the files are
     * uploaded in one request.
     */
    private void uploadImgList(List<HBImage> imgList) {
        showLoading();
        List<File> list = new ArrayList<>();
        if (imgList != null && imgList.size() > 0) {
            int len = imgList.size();
            for (int i = 0; i < len; i++) {
                String imgPath = imgList.get(i).imgPath;
                if (TextUtils.isEmpty(imgPath)) continue;
                // The target width is 320, and the height keeps the screen's aspect. For example,
                // on a 1080x1920 screen, 1920 * 320 / 1080 gives 568 after integer division. Each
                // file is named by the current milliseconds.
                String path = FileUtils.saveBitmap(PictureUtil.getSmallBitmap(imgPath, 320, ScreenUtil.getScreenHeight(context) * 320 / ScreenUtil.getScreenWidth()), "" + System.currentTimeMillis());
                list.add(new File(path));
            }
        }
        // With no images to upload, the chain stops here and the pay view is set back. No order is
        // created.
        if (list.size() == 0) {
            showToast("");
            V.setViewEnable(fmHbSendPay, true);
            hideLoading();
            return;
        }
        showLoading();
        HttpTools.uploadHBImgFile(U.getUploadHBImgUrl(), myPGTag, list, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.has("data")) {
                        JSONObject object = obj.getJSONObject("data");
                        if (object.has("images")) {
                            // The returned image records replace uploadData.images before sendHB
                            // serializes the draft. Because of this, the order must follow the
                            // upload and not run alongside it.
                            uploadData.images = JSON.parseArray(object.getString("images"),
                                    HBUploadImg.class);
                            sendHB();
                            //清空临时压缩存储路径
                            FileUtils.deleteDir();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    V.setViewEnable(fmHbSendPay, true);
                }
            }

            @Override
            public void onPgUnSuccess(String reason) {
                V.setViewEnable(fmHbSendPay, true);
                hideLoading();
            }

            @Override
            public void onPgError(String error) {
                V.setViewEnable(fmHbSendPay, true);
                hideLoading();
            }
        });
    }

    private void initHbImagesByLocal() {
        // A missing draft or an empty path list falls back to an add-only grid.
        if (uploadData == null || uploadData.localImgPathList == null || uploadData.localImgPathList.size() <= 0) {
            initHbImage();
        } else {
//            初始化 imgList
            if (imgList == null) {
                imgList = new ArrayList<>();
            } else {
                imgList.clear();
            }
            int imgLen = uploadData.localImgPathList.size();
            List<String> localImgPathList = uploadData.localImgPathList;
            for (String imgPath : localImgPathList) {
                HBImage image = new HBImage();
                image.type = 1;
                image.imgPath = imgPath;
                imgList.add(image);
            }
            // The literal 9 matches maxCount, so a full list of stored paths gets no add
            // placeholder.
            if (imgLen < 9) {
                HBImage image = new HBImage();
                image.type = 2;
                imgList.add(image);
            }
        }
        PGLog.e("initHbImagesByLocal => " + JSON.toJSONString(imgList));
    }

    /**
     * Reuses the existing list object when there is one, because the adapter holds that same
     * instance.
     */
    private void initHbImage() {
        if (imgList == null) {
            imgList = new ArrayList<>();
        } else {
            imgList.clear();
        }
        HBImage image = new HBImage();
        image.type = 2;
        imgList.add(image);
    }

    /**
     * Inserts just before the last entry, which is expected to be the add placeholder. For
     * example, [A, add] becomes [A, B, add]. On an empty list nothing is inserted.
     */
    private void addHbImage(HBImage image) {
        int len = imgList.size();
        if (len > 0) {
            imgList.add(len - 1, image);
        }
        PGLog.e(JSON.toJSONString(imgList));
    }

    /**
     * Positions outside the list are ignored.
     */
    final void deleteHbImage(int position) {
        if (position < imgList.size() && position >= 0) {
            imgList.remove(position);
        }
    }

    /**
     * imgList must be built first because the adapter is given that instance in its constructor.
     */
    private void initRecycleView() {

        initHbImagesByLocal();
//        GridLayoutManager以及一些属性
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        fmHbSendImgs.setLayoutManager(gridLayoutManager);
        int mHDecoration = context.getResources().getDimensionPixelSize(R.dimen.x7);
        int mVDecoration = context.getResources().getDimensionPixelSize(R.dimen.y6);
        fmHbSendImgs.addItemDecoration(new GridSpacingItemDecoration(spanCount, mHDecoration, mVDecoration, false));
        imgAdapter = new HBSendImgAdapter(context, R.layout.item_hb_send_img, imgList);
        imgAdapter.setHbAddImgListener(new HBAddImgListener() {
            @Override
            public void delete(int position) {
                deleteHbImage(position);
                // When the add item is gone (the list was full), deleting an image appends a new
                // one at the end. This brings back the rule that the list ends with an add item
                // while there are fewer than nine images.
                if (!imgAdapter.hasAddItem()) {
                    HBImage image = new HBImage();
                    image.type = 2;
                    imgList.add(imgList.size(), image);
                }
                imgAdapter.notifyDataSetChanged(imgList);
            }

            @Override
            public void add() {
                cameraTask();
            }
        });
        fmHbSendImgs.setAdapter(imgAdapter);
    }

    /**
     * Asks the host for as many images as there are free slots. For example, with 3 images
     * selected it asks for 9 - 3 = 6.
     */
    final void cameraTask() {
        if (selectImgListener != null)
            selectImgListener.onStartSelect(maxCount - imgAdapter.getNormalList().size());
    }

    @OnClick(R.id.fm_send_hb_more)
    public void onViewClicked() {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        // Each tap switches the extra options between shown and gone.
        if (fmSendHbMorelayout.getVisibility() == View.GONE) {
            fmSendHbMorelayout.setVisibility(View.VISIBLE);
        } else {
            fmSendHbMorelayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips this while the views are not bound. Otherwise the area and
        // navigation text are refreshed from uploadData, which the map picker notification may
        // have replaced.
        if (fmSendHbArea != null) {
            fmSendHbArea.setText(DistanceTag.creatShowTypeByLimitType(uploadData.limitType));
            fmSendHbNavi.setText(uploadData.address);
        }
    }

    private void showPayDialog() {
        // When the WeChat app is not installed, the dialog is skipped and Alipay is used directly.
        if (!MyApp.getInstance().mWxApi.isWXAppInstalled()) {
            toPay("ALIPAY");
            return;
        }
        if (payDialog == null) {
            payDialog = new YQHPayDialog(context);
            payDialog.setPayListener(new PayListener() {
                @Override
                public void goToPay(String where) {
                    toPay(where);
                }
            });
        }
        payDialog.show();
    }

    /**
     * Sets the pay view state and payType before the image upload begins. The rest of the chain
     * then reads payType when the payment parameters arrive.
     */
    final void toPay(String where) {
        V.setViewEnable(fmHbSendPay, false);
        payType = where;
        uploadImgList(imgList);
    }

    /**
     * These base request hooks return nothing and the handlers are empty. Instead, the fragment
     * makes every request directly through HttpTools in the upload and payment chain.
     */
    @Override
    protected JSONObject getRequestParams() {
        return null;
    }

    @Override
    protected String getRequestUrl() {
        return null;
    }

    @Override
    protected int getRequestMethod() {
        return 0;
    }

    @Override
    protected Map<String, String> getRequestHeaders() {
        return null;
    }

    @Override
    protected void onRequestSuccess(String response) {
    }

    @Override
    protected void onRequestFailed(String error) {
    }
}
