/*
 * Lets a user compose and publish a notice for a city: a required title, an optional description
 * and web address, and up to nine images shown in a four-column grid. The incoming JSON string
 * decides how the screen starts. A string containing "buyPrice" is read as a deal bean, and its
 * province, city and district are sent to the server to fetch the city record; any other string is
 * read as the city record itself. Either way, initOrginData then copies the record into
 * SendNoticeData, fills the inputs and builds the grid. imageList holds the grid's entries:
 * existing or picked images first, then a trailing add placeholder while fewer than nine images
 * are present. Submitting runs validation, a storage permission request, compression and upload of
 * newly picked images, and then a JSON post of SendNoticeData, with the submit button's state
 * following each stage.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ninetripods.aopermission.permissionlib.interf.PermissionResultListener;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.app.PageConstant;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.hongbao.HBFunctionItem;
import com.garrorix.yiqihong.bean.hongbao.HBImage;
import com.garrorix.yiqihong.bean.hongbao.SendNoticeData;
import com.garrorix.yiqihong.bean.mycity.CityInfoBean;
import com.garrorix.yiqihong.bean.mycity.deal.MainCityDealBean;
import com.garrorix.yiqihong.interfaces.HBAddImgListenerTest;
import com.garrorix.yiqihong.interfaces.SelectImgListener;
import com.garrorix.yiqihong.interfaces.SendRedFunctionListener;
import com.garrorix.yiqihong.ui.activity.YQHCustomWebActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.SendHBLocalListActivity;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;
import com.garrorix.yiqihong.ui.adapter.hongbao.HBSendImgAdapter;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.FileUtils;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.PermissionRequest;
import com.garrorix.yiqihong.utils.PictureUtil;
import com.garrorix.yiqihong.utils.ScreenUtil;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.ValidateUtil;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.UnderLineTextView;
import com.garrorix.yiqihong.view.fullrecycleview.GridSpacingItemDecoration;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.pop.FunctionPop;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * mContext, myPGTag, showToast and the navigation helpers used throughout are inherited from
 * LBNormalFragment.
 */
public class ReleaseNoticeFragment extends LBNormalFragment {
    @BindView(R.id.contentInput)
    EditTextRegular contentInput;


    @BindView(R.id.copyLinkTxt)
    UnderLineTextView copyLinkTxt;
    @BindView(R.id.btnFl)
    FrameLayout btnFl;
    @BindView(R.id.sureTxt)
    TextViewRegular sureTxt;
    //网络
    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;
    /**
     * Created on the first showPop call and reused on later calls.
     */
    FunctionPop functionPop;
    /**
     * Set from outside through setSelectImgListener; while it is null, tapping the add tile ends
     * after the permission request without opening a picker.
     */
    SelectImgListener selectImgListener;

    @BindView(R.id.fm_hb_send_imgs)
    RecyclerView fmHbSendImgs;

    @BindView(R.id.hbTitleInput)
    EditTextRegular hbTitleInput;

    /**
     * The same list object is handed to imgAdapter, so once it exists initHbImage and
     * initHbImagesByLocal clear and refill it rather than replacing it.
     */
    List<HBImage> imageList;

    @BindView(R.id.webUrlInput)
    EditTextRegular webUrlInput;

    HBSendImgAdapter imgAdapter;
    /**
     * Request body for sendNotice: seeded from cityInfo, replaced with an empty instance by the
     * clear menu item, and completed by isCompleted and uploadImgList.
     */
    SendNoticeData SendNoticeData;

    /**
     * True while the title field holds at least one character; this alone decides whether the
     * submit button is enabled.
     */
    boolean isTitle = false;
    CityInfoBean cityInfo;
    private String province;
    private String city;
    private String district;

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_release_notice_layout;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);

        String dataStr = getTransmitInfo();
        if (EmptyUtils.isNotEmpty(dataStr)) {
            // The bean type is chosen by a substring test on the raw JSON. A deal record carries
            // "buyPrice", so its location fields are used to look the city up on the server, and
            // the screen is built later from the reply.
            if (dataStr.contains("buyPrice")) {
                MainCityDealBean bean = JSONObject.parseObject(dataStr, MainCityDealBean.class);
                if (bean != null) {
                    province = bean.province;
                    city = bean.city;
                    district = bean.district;
                    getCityInfo();
                }

            } else {
                cityInfo = JSONObject.parseObject(dataStr, CityInfoBean.class);
                initOrginData();

            }
        }
        // Underlines the copy-link text in the read text color.
        copyLinkTxt.showLine(true);
        copyLinkTxt.setUnderLineColor(YQHColor.getColor(mContext, R.color.text_color_read));
    }

    /**
     * Reached from both start paths. It does nothing while cityInfo is null, so until a city
     * record is available the inputs, grid and title watcher stay unset.
     */
    private void initOrginData() {
        if (cityInfo != null) {
            SendNoticeData = new SendNoticeData();
            SendNoticeData.title = cityInfo.title;
            SendNoticeData.description = cityInfo.noticeDescription;
            SendNoticeData.url = cityInfo.url;
            if (cityInfo.imgList != null && cityInfo.imgList.size() > 0) {
                havaLocalData = true;
                setNetWorkImage();
            }
            editData();
            initRecycleView();
            initListener();

        }
    }

    /**
     * Pairs each entry of cityInfo.imgList with the id at the same index in the comma-separated
     * cityInfo.images. For images "7,8" and two paths, the first path gets id "7" and the second
     * gets "8". imgList must not be longer than the id list, or get(i) throws.
     */
    private void setNetWorkImage() {
        List<String> imgIds = getArrNetWorkImageId(cityInfo.images);
        SendNoticeData.localImages = new ArrayList<>();
        for (int i = 0; i < cityInfo.imgList.size(); i++) {
            HBImage hbImage = new HBImage();
            hbImage.imgPath = cityInfo.imgList.get(i).path;
            hbImage.type = HBImage.type_net_work;
            hbImage.imageId = imgIds.get(i);
            SendNoticeData.localImages.add(hbImage);
        }
    }


    private void editData() {
        if (SendNoticeData != null) {
            hbTitleInput.setText(SendNoticeData.title);
            if (EmptyUtils.isNotEmpty(SendNoticeData.description)) {
                contentInput.setText(SendNoticeData.description);
            }
            if (EmptyUtils.isNotEmpty(SendNoticeData.url)) {
                webUrlInput.setText(SendNoticeData.url);
            }
        }
    }


    /**
     * Arrays.asList returns a fixed-size view, so callers can read the result but cannot add to it
     * or remove from it.
     */
    private List<String> getArrNetWorkImageId(String imgeId) {
        List<String> idArray = Arrays.asList(imgeId.split(","));
        return idArray;
    }


    private void initListener() {

        // Recomputes isTitle on every edit of the title, so the submit button is enabled as soon
        // as the title has one character and disabled again when it is emptied.
        hbTitleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    isTitle = true;
                } else {
                    isTitle = false;
                }
                isCanTip();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Must run after SendNoticeData is seeded, because initHbImagesByLocal reads it to fill
     * imageList before the adapter is built on that list.
     */
    private void initRecycleView() {
        initHbImagesByLocal();
        GridLayoutManager manager = new GridLayoutManager(mContext, spanCount);
        fmHbSendImgs.setLayoutManager(manager);
        int wordSpaceWidth = mContext.getResources().getDimensionPixelSize(R.dimen.nine_image_space_width);
        int wordSpaceHeight = mContext.getResources().getDimensionPixelSize(R.dimen.nine_image_space_height);
        fmHbSendImgs.addItemDecoration(new GridSpacingItemDecoration(spanCount, wordSpaceWidth, wordSpaceHeight, false));
        imgAdapter = new HBSendImgAdapter(mContext, R.layout.item_hb_send_img, imageList);
        imgAdapter.setHbAddImgListener(new HBAddImgListenerTest() {
            @Override
            public void delete(int postion, RecyclerViewHolder holder) {
                // Existing images sit at the front of imageList in the same order as localImages,
                // so a single position removes the entry from both lists.
                deleteHbImage(postion);
                // Removing an image from a full grid of nine leaves no placeholder, so one is
                // appended to let the user add again.
                if (!imgAdapter.hasAddItem()) {
                    HBImage add = new HBImage();
                    add.type = HBImage.type_add;
                    imageList.add(imageList.size(), add);
                }
                imgAdapter.notifyDataSetChanged(imageList);

            }

            @Override
            public void add() {
                cameraTask();
            }
        });
        fmHbSendImgs.setAdapter(imgAdapter);


    }

    private boolean havaLocalData = false;

    /**
     * With existing images, for example four, the list becomes those four plus a placeholder, five
     * entries in all; at nine images no placeholder is added. With no existing images, the list
     * holds only the placeholder.
     */
    private void initHbImagesByLocal() {
        if (SendNoticeData != null) {
            if (SendNoticeData.localImages != null && SendNoticeData.localImages.size() > 0) {
                if (imageList == null) {
                    imageList = new ArrayList<>();
                } else {
                    imageList.clear();
                }
                imageList.addAll(SendNoticeData.localImages);
                if (imageList.size() < maxCount) {
                    HBImage add = new HBImage();
                    add.type = HBImage.type_add;
                    imageList.add(add);
                }

            } else {
                initHbImage();
            }
        } else {
            initHbImage();
        }

        PGLog.e("initHbImagesByLocal => " + JSON.toJSONString(imageList));
    }


    private void initHbImage() {
        if (imageList == null) {
            imageList = new ArrayList<>();
        } else {
            imageList.clear();
        }
        HBImage hbImage = new HBImage();
        hbImage.type = HBImage.type_add;
        imageList.add(hbImage);
    }

    /**
     * Out-of-range positions are ignored. The localImages removal applies only to positions below
     * its size, which are the existing network images at the head of imageList.
     */
    final void deleteHbImage(int position) {
        if (imageList != null && position < imageList.size() && position >= 0) {
            if (SendNoticeData != null && SendNoticeData.localImages != null) {
                if (position < SendNoticeData.localImages.size()) {
                    SendNoticeData.localImages.remove(position);
                }
            }

            imageList.remove(position);
        }
    }

    /**
     * The number of columns in the image grid and the most images a notice may carry.
     */
    int spanCount = 4;
    int maxCount = 9;

    final void cameraTask() {
        //同时申请多个权限
        String[] PermissionString = {
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE};
        // Location, camera and storage are requested together, and the picker is started only when
        // the request reports success.
        PermissionRequest.requestPerMission(mContext, PermissionString, 1, new PermissionResultListener() {
            @Override
            public void sucess(List<String> grantedList, int code) {
                if (selectImgListener != null) {

                    // Asks only for the free slots. With six images counted by the adapter's
                    // normal list, 9 - 6 = 3 more may be picked.
                    selectImgListener.onStartSelect(maxCount - imgAdapter.getNormalList().size());

                }

            }

            @Override
            public void error(List<String> deniedList, int code) {
                showToast("权限不足");

            }

            @Override
            public void finish() {

            }
        });
    }

    public void setSelectImgListener(SelectImgListener listener) {
        selectImgListener = listener;
    }

    /**
     * Receives the picked paths and inserts each one ahead of the placeholder. With six images
     * plus the placeholder (seven entries) and three picks, the list reaches ten, and the
     * placeholder at index 9 is dropped, leaving exactly nine images.
     */
    public void onSelectImgResult(ArrayList<String> list) {
        //imageList 构造数据
        if (list != null && list.size() > 0) {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                HBImage img = new HBImage();
                img.type = HBImage.type_normal;
                img.imgPath = list.get(i);
                addHbImage(img);
            }
            if (imageList.size() == maxCount + 1) {
                imageList.remove(maxCount);
            }
            imgAdapter.notifyDataSetChanged(imageList);
        }
    }

    /**
     * Inserts before the last entry, which is the placeholder; on an empty list nothing is added.
     */
    private void addHbImage(HBImage hbImage) {
        int size = imageList.size();
        if (size > 0) {
            imageList.add(size - 1, hbImage);
        }
        PGLog.e(JSON.toJSONString(imageList));
    }


    final void isCanTip() {
        if (isTitle) {
            changeBtnStatue(1);
        } else {
            changeBtnStatue(0);
        }

    }

    //按钮状态改变
    final void changeBtnStatue(int type) {
        // State 0 disables the button, 1 enables it, and 2 disables it and swaps the label for the
        // loading indicator while a request runs; any other value leaves the views unchanged.
        switch (type) {
            case 0:
                //不可点
                btnFl.setEnabled(false);
                sureTxt.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
                break;
            case 1:
                //可点
                btnFl.setEnabled(true);
                sureTxt.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
                break;
            case 2:
                //等待
                btnFl.setEnabled(false);
                sureTxt.setVisibility(View.GONE);
                indicator.setVisibility(View.VISIBLE);
                break;
        }

    }

    public void showPop(View v) {
        if (functionPop == null) {
            functionPop = new FunctionPop(mContext);
            functionPop.setType(FunctionPop.pop_type_sendHb);
            functionPop.setSendRedFunctionListener(new SendRedFunctionListener() {
                @Override
                public void onClickFunctionItem(HBFunctionItem item) {
                    // Taps in quick succession are dropped.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    switch (item.type) {
                        case HBFunctionItem.type_recode:
                            // Opens the history list for a result, under the request code
                            // PageConstant.SELECT_HB_TEMPLATE.
                            disNextActivityForResult(SendHBLocalListActivity.class, "", "历史记录导入", PageConstant.SELECT_HB_TEMPLATE);

                            break;
                        case HBFunctionItem.type_clear:
                            // Clearing replaces the data with an empty instance, so
                            // syncViewByLocalData finds no localImages and leaves only the
                            // placeholder in the grid.
                            SendNoticeData = new SendNoticeData();
                            syncViewByLocalData();
                            break;
                        case 3:
                            disNextActivity(YQHCustomWebActivity.class, "http://app.company.example/help/howToPublishRedPocket.html", "如何发送红包");
                            break;
                    }

                }
            });
            functionPop.createPopup();
        }
        functionPop.showDialog(v);
    }

    /**
     * Relies on imgAdapter having been created by initRecycleView.
     */
    final void syncViewByLocalData() {
        hbTitleInput.setText("");
        contentInput.setText("");
        webUrlInput.setText("");
        initHbImagesByLocal();
        imgAdapter.notifyDataSetChanged(imageList);

    }

    /**
     * The checks run in order: title, web address, then images. The first failure shows a toast
     * and returns false. An empty address field skips the address check. On success, the trimmed
     * inputs and the city id are written into SendNoticeData.
     */
    private boolean isCompleted() {
        if (SendNoticeData == null) {
            SendNoticeData = new SendNoticeData();
        }
        String title = hbTitleInput.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            showToast("请输入公告标题");
            return false;
        }
        if (!webUrlInput.getText().toString().isEmpty()) {
            if (!ValidateUtil.CheckIsUrl(webUrlInput.getText().toString().trim())) {
                showToast("请输入正确网址");
                return false;
            }

        }
        String content = contentInput.getText().toString().trim();


        // imageList counts the placeholder, so more than one entry means at least one real image;
        // a full grid of nine images has no placeholder and also passes.
        if (imageList != null && imageList.size() > 1) {

        } else {
            showToast("请添加公告图片");
            return false;
        }

        SendNoticeData.casteletId = String.valueOf(cityInfo.id);
        SendNoticeData.title = title;
        SendNoticeData.description = content;
        SendNoticeData.url = webUrlInput.getText().toString().trim();
        return true;
    }


    @OnClick({R.id.btnFl, R.id.copyLinkTxt})
    public void clickView(View view) {

        switch (view.getId()) {
            case R.id.btnFl:
                if (isCompleted()) {
                    checkPerMission();
                }
                break;
            case R.id.copyLinkTxt:
                disNextActivity(YQHCustomWebActivity.class, U.copy_link(), "链接操作提示");
                break;
        }

    }

    /**
     * Storage write access is needed because new images are compressed into files before upload.
     * The button enters the waiting state only once access is granted, and a denial leaves it as
     * it was.
     */
    private void checkPerMission() {
        String[] PermissionString = {
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

        PermissionRequest.requestPerMission(mContext, PermissionString, 1, new PermissionResultListener() {
            @Override
            public void sucess(List<String> grantedList, int code) {
                changeBtnStatue(2);
                uploadImgList(imageList);
            }

            @Override
            public void error(List<String> deniedList, int code) {
            }

            @Override
            public void finish() {
            }
        });
    }

    /**
     * @param list 第一上传图片 并返回fileid
     */
    final void uploadImgList(List<HBImage> list) {
        List<File> files = new ArrayList<>();
        if (list != null && list.size() > 0) {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                // Network images already have server ids and are not uploaded again; entries
                // without a path are skipped as well.
                if (list.get(i).type != HBImage.type_net_work) {
                    String path = list.get(i).imgPath;
                    if (!TextUtils.isEmpty(path)) {
                        int w = 480;
                        // The target width is 480 px, and the height keeps the screen's aspect
                        // ratio. On a 1080 x 1920 screen, 1920 * 480 / 1080 gives 853 after
                        // integer division.
                        int h = ScreenUtil.getScreenHeight(mContext) * 480 / ScreenUtil.getScreenWidth();
                        Bitmap bitmap = PictureUtil.getSmallBitmap(path, w, h);
                        // Each compressed bitmap is saved under a name built from the current time
                        // in milliseconds.
                        String s = FileUtils.saveBitmap(bitmap, "yqh_" + System.currentTimeMillis());
                        files.add(new File(s));

                    }
                }
            }
        }

        // When nothing new needs uploading, the ids of the existing images are joined, each
        // followed by a comma, for example "7,8,", and the notice is posted at once.
        if (files.size() <= 0 && list != null && list.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            if (SendNoticeData != null && SendNoticeData.localImages != null && SendNoticeData.localImages.size() > 0) {
                for (int i = 0; i < SendNoticeData.localImages.size(); i++) {
                    stringBuffer.append(SendNoticeData.localImages.get(i).imageId + ",");
                }
            }
            SendNoticeData.images = stringBuffer.toString();
            sendNotice();
            return;
        }


        // Uploads under the "REDPACK" type. Both failure callbacks re-enable the button so the
        // user can retry.
        HttpTools.uploadHBImgFile(U.getUploadHBImgUrl(), myPGTag, files, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String msg) {
                try {
                    org.json.JSONObject object = new org.json.JSONObject(msg);
                    if (TextUtils.isEmpty(object.getString("data"))) {
                        showToast("图片上传失败");

                    } else {
                        // Reads the reply as data.images, an array of objects whose url fields are
                        // joined with commas.
                        org.json.JSONArray uploaded = object.getJSONObject("data").getJSONArray("images");
                        List<String> urls = new ArrayList<>();
                        for (int i = 0; i < uploaded.length(); i++) {
                            urls.add(uploaded.getJSONObject(i).getString("url"));
                        }
                        String fileid = TextUtils.join(",", urls);
                        StringBuffer stringBuffer = new StringBuffer();
                        if (SendNoticeData != null && SendNoticeData.localImages != null && SendNoticeData.localImages.size() > 0) {
                            for (int i = 0; i < SendNoticeData.localImages.size(); i++) {
                                stringBuffer.append(SendNoticeData.localImages.get(i).imageId + ",");
                            }
                        }
                        // Existing ids come first, each followed by a comma, and the urls of the
                        // uploaded files come last, e.g. "a,b,f1,f2".
                        SendNoticeData.images = stringBuffer.append(fileid).toString();
                        sendNotice();


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both the parsed path and the JSONException path of a success reply,
                // but not after the failure callbacks.
                FileUtils.deleteDir();
            }

            @Override
            public void onPgUnSuccess(String msg) {
                changeBtnStatue(1);
            }

            @Override
            public void onPgError(String error) {
                changeBtnStatue(1);
            }
        }, "REDPACK");
    }


    /**
     * Posts SendNoticeData serialized with fastjson. On success it broadcasts the add-notice event
     * through NotifyUtils and leaves the screen; on any failure it shows the message and
     * re-enables the button.
     */
    public void sendNotice() {
        HttpTools.sendJsonRequest(U.addCityNotice(), myPGTag, JSONObject.toJSONString(SendNoticeData), new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String msg) {
                NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_add_city_notice_sucess);
                back();


            }

            @Override
            public void onPgUnSuccess(String msg) {
                showToast(msg);
                changeBtnStatue(1);

            }

            @Override
            public void onPgError(String error) {
                showToast(error);
                changeBtnStatue(1);
            }
        });
    }


    /**
     * Called from getCityInfo once the city record has arrived, so on the deal path the screen is
     * built only after the lookup succeeds.
     */
    @Override
    protected void refreshPart2UiAction() {
        super.refreshPart2UiAction();
        initOrginData();
    }

    /**
     * Looks the city up by the deal's province, city and district, and the reply's data object
     * becomes cityInfo. Failure replies are ignored, which leaves the screen unbuilt.
     */
    private void getCityInfo() {
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("province", province);
            params.put("city", city);
            params.put("district", district);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.queryCityInfo(), myPGTag, params, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String msg) {
                try {
                    org.json.JSONObject object = new org.json.JSONObject(msg);
                    cityInfo = JSONObject.parseObject(object.getJSONObject("data").toString(), CityInfoBean.class);

                    refreshPart2UiAction();


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPgUnSuccess(String msg) {

            }

            @Override
            public void onPgError(String error) {

            }
        });
    }

    /**
     * These request hooks return null or zero; this fragment makes its requests directly through
     * HttpTools instead.
     */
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
    protected void onSuccess(String msg) {

    }

    @Override
    protected void onFailure(String error) {

    }
}
