/*
 * Lets a user apply to open a store, or edit an existing one, by entering a name, type and
 * description and picking a store image and an optional qualification image. The navigation menu
 * comes back in onSuccess, which stores the items and triggers refreshPart1UiAction. That method
 * fills the type picker and, when shop info was passed in, prefills the form in edit mode. Picks
 * start through selectImgListener and return through onSelectImgResult. On submit, applyStore
 * validates the form, then uploadImgList uploads the store image and then the qualification image.
 * Only after both does apply post to the apply or update URL and return the result.
 */
package com.garrorix.yiqihong.ui.fragment.shop;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.bean.YQHBaseStringBean;
import com.garrorix.yiqihong.bean.hongbao.HBImage;
import com.garrorix.yiqihong.bean.merchants.navigationItemBean;
import com.garrorix.yiqihong.bean.shop.MyShopBean;
import com.garrorix.yiqihong.bean.shop.ShopResultBean;
import com.garrorix.yiqihong.interfaces.SelectImgListener;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.ApiUrls;
import com.garrorix.yiqihong.utils.FileUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.PictureUtil;
import com.garrorix.yiqihong.utils.RxToast;
import com.garrorix.yiqihong.utils.ScreenUtil;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.pickview.OptionsPickerView;
import com.garrorix.yiqihong.view.textview.NoClickEditext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyOpenStoreFragment extends LBNormalFragment {
    int pictureLimit = 3;
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.ZhiziImage)
    ImageView ZhiziImage;
    /**
     * Limit used by onSelectImgResult: a store image list of maxCount + 1 entries is cut back by
     * removing the entry at index maxCount.
     */
    private int maxCount = 1;
    private SelectImgListener selectImgListener;
    /**
     * Chooses where the next picked image goes: true puts it in hbImages as the store head image,
     * false puts it in zhiziImage as the qualification image.
     */
    private boolean isSelectStoreImage = true;//是否是选择店铺图片

    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.storeNameInput)
    EditText storeNameInput;
    @BindView(R.id.storeTypeTxt)
    NoClickEditext storeTypeView;
    @BindView(R.id.storeDesInput)
    EditText storeDesInput;
    List<navigationItemBean> navigationItems;
    /**
     * Set only after a successful submit, and reported through setResult in backWithResult.
     */
    boolean isOk = false;

    @Override
    protected void refreshPart1UiAction() {
        super.refreshPart1UiAction();
        hideLoadingLayout();
        // Copies the names in order, so a picker index is also a valid index into navigationItems.
        // selectStoreType relies on this.
        for (int i = 0; i < navigationItems.size(); i++) {
            options1Items.add(navigationItems.get(i).navigationName);
        }
        // Runs after the options are filled because updateInfo indexes navigationItems with
        // selectStoreType.
        updateInfo();
    }

    @Override
    protected JSONObject getJsonParams() {
        JSONObject object = new JSONObject();
        try {
            object.put("navigationType", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    protected String getUrl() {
        return ApiUrls.queryMenu();
    }

    @Override
    protected void onSuccess(String data) {
        // If the body does not parse or data is not a JSON array, navigationItems stays unset and
        // no UI refresh is sent, so the loading layout shown in onInitView stays up.
        YQHBaseStringBean yqhBaseData = JSON.parseObject(data, YQHBaseStringBean.class);
        if (yqhBaseData == null) {
            return;
        }
        if (!MousekeTools.isJsonArrayString(yqhBaseData.data)) {
            return;
        }
        navigationItems = JSON.parseArray(yqhBaseData.data, navigationItemBean.class);
        sendUpdatePart1UiMsg();
    }

    MyShopBean shopInfo;
    /**
     * True once transmitted shop info has been loaded. It switches apply to the update URL, adds
     * mallId, and lets uploadImgList go on with no new local files.
     */
    private boolean isUpdateInfo = false;
    /**
     * Qualification image; onSelectImgResult clears it before each add, so a pick leaves exactly
     * one entry.
     */
    List<HBImage> zhiziImage = new ArrayList<>();
    List<String> options1Items = new ArrayList<>();

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        showLoadingLayout();
        // Runs before any shop info is loaded, so hbImages starts with one type_add placeholder.
        initHbImage();
    }

    private void updateInfo() {
        // A non-empty transmit string is read as the existing store's MyShopBean; an empty one
        // means a new application and leaves the form blank.
        String info = getTransmitInfo();
        if (TextUtils.isEmpty(info)) {
            return;
        }
        shopInfo = com.alibaba.fastjson.JSONObject.parseObject(info, MyShopBean.class);
        isUpdateInfo = true;
        HBImage mainImg = new HBImage();
        mainImg.type = HBImage.type_net_work;
        // Needs at least one mallImage entry. The list is rebuilt, which drops the type_add
        // placeholder, and the network type keeps uploadImgList from uploading this image again.
        mainImg.imgPath = shopInfo.data.result.mallImage.get(0).url;
        mainImg.imgName = shopInfo.data.result.mallImage.get(0).imageName;
        hbImages = new ArrayList<>();
        hbImages.add(mainImg);
        ImageTools.getGlideImageLoader().showImage(mContext, headImage, hbImages.get(0).imgPath, null);
        if (shopInfo.data.result.mallAptitude != null && shopInfo.data.result.mallAptitude.size() > 0) {
            HBImage zhiziimg = new HBImage();
            zhiziimg.type = HBImage.type_net_work;
            zhiziimg.imgPath = shopInfo.data.result.mallAptitude.get(0).url;
            zhiziimg.imgName = shopInfo.data.result.mallAptitude.get(0).imageName;
            zhiziImage.add(zhiziimg);
        }
        storeNameInput.setText(shopInfo.data.result.mallName);
        // Picks the last item whose navigationCode equals mallType; with no match selectStoreType
        // keeps its value, 0 at first.
        getMallTypeName();
        storeTypeView.setText(navigationItems.get(selectStoreType).navigationName);
        storeDesInput.setText(shopInfo.data.result.mallNote);
        if (zhiziImage.size() > 0) {
            ImageTools.getGlideImageLoader().showImage(mContext, ZhiziImage, zhiziImage.get(0).imgPath, null);
        }
    }

    private void getMallTypeName() {
        for (int i = 0; i < navigationItems.size(); i++) {
            if (navigationItems.get(i).navigationCode.equals(shopInfo.data.result.mallType)) {
                selectStoreType = i;
            }
        }
    }

    public void setSelectImgListener(SelectImgListener listener) {
        this.selectImgListener = listener;
    }

    List<HBImage> hbImages;

    private void initHbImage() {
        if (hbImages == null) {
            hbImages = new ArrayList<>();
        }
        if (isUpdateInfo) {
            return;
        }
        HBImage item = new HBImage();
        item.type = HBImage.type_add;
        hbImages.add(item);
    }

    private void cameraTask() {
        // Both branches ask for one image. The list the result goes into is decided later by
        // isSelectStoreImage. With no listener set, the click does nothing.
        if (selectImgListener != null) {
            if (isSelectStoreImage) {
                selectImgListener.onStartSelect(1);
            } else {
                selectImgListener.onStartSelect(1);
            }

        }
    }

    private void deleteHbImage(int position) {
        // Positions outside the list are ignored.
        if (position < hbImages.size() && position >= 0) {
            hbImages.remove(position);
        }
    }

    private void addHbImage(HBImage image) {
        // Clearing first keeps the store image list to the latest pick only, dropping any
        // placeholder.
        hbImages.clear();
        hbImages.add(image);
    }

    //选择图片结果
    public void onSelectImgResult(ArrayList<String> pathList) {
        // A null or empty result changes nothing. With several paths each one replaces the last:
        // paths [a, b] picked for the store give hbImages = [b].
        if (pathList != null && pathList.size() > 0) {
            int listSize = pathList.size();
            for (int i = 0; i < listSize; i++) {
                HBImage image = new HBImage();
                image.type = HBImage.type_normal;
                image.imgPath = pathList.get(i);
                if (isSelectStoreImage) {
                    addHbImage(image);
                } else {
                    zhiziImage.clear();
                    zhiziImage.add(image);
                }
            }
            // For example, with maxCount 1 a two-entry list loses the entry at index 1.
            if (hbImages.size() == maxCount + 1) {
                hbImages.remove(maxCount);
            }
            // Both previews are redrawn whichever list changed.
            showZizhi();
            showHeadImage();
        }
    }

    private void showZizhi() {
        //展示资质图片
        if (zhiziImage == null || zhiziImage.size() <= 0) {
            return;
        }
        ImageTools.getGlideImageLoader().showImage(mContext, ZhiziImage, zhiziImage.get(0).imgPath, null);
    }

    private void showHeadImage() {
        //展示店铺头像
        if (hbImages == null || hbImages.size() <= 0) {
            return;
        }
        ImageTools.getGlideImageLoader().showImage(mContext, headImage, hbImages.get(0).imgPath, null);
    }

    /**
     * index 1 marks the store image list and index 2 the qualification list. The chain runs 1 → 2
     * → apply, and network images and empty paths are skipped.
     */
    final void uploadImgList(List<HBImage> imgList, final int index) {
        showLoadingLayout();
        List<File> files = new ArrayList<>();
        if (imgList != null && imgList.size() > 0) {
            int listSize = imgList.size();
            for (int i = 0; i < listSize; i++) {
                if (imgList.get(i).type != HBImage.type_net_work) {
                    String path = imgList.get(i).imgPath;
                    if (!TextUtils.isEmpty(path)) {
                        // Scales to a width of 320 and a height that follows the screen's aspect
                        // ratio. For a 1920-high, 1080-wide screen, 1920 * 320 / 1080 = 568 with
                        // integer division; multiplying first avoids losing precision.
                        Bitmap overlooksBitmap = PictureUtil.getSmallBitmap(path, 320, (ScreenUtil.getScreenHeight(mContext) * 320) / ScreenUtil.getScreenWidth());
                        // The timestamp gives each saved file its own name.
                        String savePath = FileUtils.saveBitmap(overlooksBitmap, "yqh_" + System.currentTimeMillis());
                        files.add(new File(savePath));
                    }
                }
            }
        }

        // A new application needs at least one local image; the leftover type_add placeholder
        // alone lands here when its path is empty.
        if (files.size() == 0 && !isUpdateInfo) {
            showToast("请添加图片");
            hideLoadingLayout();
            return;
        }
        // Edit mode with nothing new to upload: fall back to the existing server image lists,
        // serialised as JSON arrays, then go on to the qualification image or submit.
        if (files.size() == 0) {
            hideLoadingLayout();
            // Values already set by an earlier upload step are kept rather than overwritten.
            if (TextUtils.isEmpty(storeImage)) {
                storeImage= com.alibaba.fastjson.JSONObject.toJSONString(shopInfo.data.result.mallImage);
            }
            if (TextUtils.isEmpty(zhizhiImage)) {
                if (shopInfo.data.result.mallAptitude != null) {
                    zhizhiImage= com.alibaba.fastjson.JSONObject.toJSONString(shopInfo.data.result.mallAptitude);
                }
            }
            // In edit mode with an unchanged network qualification image, step 2 also lands in
            // this branch and goes straight to apply.
            if (index == 1 && zhiziImage.size() > 0) {
                uploadImgList(zhiziImage, 2);
                return;
            }
            apply();
            return;
        }
        // On success the server's images JSON is stored for the current step. A response without
        // data.images, or one that fails to parse, only hides the loading layout, so the
        // submission stops there.
        HttpTools.uploadHBImgFile(ApiUrls.getUploadHBImgUrl(), myPGTag, files, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                hideLoadingLayout();
                try {
                    JSONObject resultData = new JSONObject(result);
                    if (resultData.has("data")) {
                        JSONObject jsonObject = resultData.getJSONObject("data");
                        if (jsonObject.has("images")) {
                            //将本地文件删除
                            FileUtils.deleteDir();
                            if (index == 1) {
                                storeImage = jsonObject.getString("images");
                                // An empty qualification list means the store image alone
                                // completes the uploads.
                                if (zhiziImage.size() <= 0) {
                                    apply();
                                } else {
                                    uploadImgList(zhiziImage, 2);
                                }
                            } else {
                                zhizhiImage = jsonObject.getString("images");
                                apply();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String result) {
                hideLoadingLayout();
            }

            @Override
            public void onPgError(String e) {
                hideLoadingLayout();
            }
        }, "");
    }

    @OnClick({R.id.headImage, R.id.ZhiziImage, R.id.btnSubmit, R.id.storeTypeView})
    public void clickView(View view) {
        // Taps that come too soon after the last one are dropped.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.headImage://选择照片给张
                isSelectStoreImage = true;
                cameraTask();
                break;
            case R.id.ZhiziImage:
                isSelectStoreImage = false;
                cameraTask();
                break;
            case R.id.btnSubmit:
                applyStore();
                break;
            case R.id.storeTypeView:
                MousekeTools.hideSoftInputWindow(mContext);
                showPickerView("选择店铺类型");
                break;
        }
    }

    /**
     * Index shared by options1Items and navigationItems. It is set by the picker or by
     * getMallTypeName and read by applyStore to find the type code.
     */
    int selectStoreType = 0;

    private void showPickerView(String title) {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext,
                new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes options1Items, whose order matches navigationItems.
                        selectStoreType = options1;
                        storeTypeView.setText(options1Items.get(options1));
                    }
                }).setDividerColor(Color.parseColor("#FFD8D8D8")).setBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleBgColor(Color.parseColor("#FFFFFFFF")).setTitleColor(YQHColor.getColor(mContext, R.color.pg_black_3))
                .setCancelColor(YQHColor.getColor(mContext, R.color.pg_black_9))
                .setSubmitColor(YQHColor.getColor(mContext, R.color.pg_red))
                .setTextColorCenter(YQHColor.getColor(mContext, R.color.pg_black_3)).isCenterLabel(false)
                .setTitleText(title).setLabels("", "", "").setBackgroundId(0x66000000).build();

        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Checks run in order and the first failure shows its toast and stops. The type_add
     * placeholder counts toward the image check, so a missing image is caught later in
     * uploadImgList.
     */
    private void applyStore() {
        if (hbImages.size() <= 0) {
            RxToast.showToast("请上传店铺头像");
            return;
        }
        //店铺名字
        if (TextUtils.isEmpty(storeNameInput.getText().toString().trim())) {
            RxToast.showToast("请输入店铺名字");
            return;
        } else {
            storeName = storeNameInput.getText().toString().trim();
        }
        //店铺类型，需要从服务器获取此类型
        if (TextUtils.isEmpty(storeTypeView.getText().toString().trim())) {
            RxToast.showToast("请选择店铺类型");
            return;
        } else {
            // The code comes from selectStoreType, not from the shown text, so a prefilled edit
            // uses the index found by getMallTypeName.
            storeTypeCode = navigationItems.get(selectStoreType).navigationCode;
        }
        //店铺简介
        if (TextUtils.isEmpty(storeDesInput.getText().toString().trim())) {
            RxToast.showToast("请输入店铺简介");
            return;
        }else{
            storeDesc=storeDesInput.getText().toString().trim();
        }
        // Submission goes on asynchronously; apply runs only at the end of the upload chain.
        uploadImgList(hbImages, 1);
    }

    String storeImage, zhizhiImage, storeName, storeTypeCode, storeDesc;

    /**
     * storeImage and zhizhiImage must hold JSON array text. If a put throws, filling stops, but
     * the request is still sent with the fields added so far.
     */
    final void apply() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", getYQHUserLocal().userId);
            jsonObject.put("mallImage", new JSONArray(storeImage));
            jsonObject.put("mallName", storeName);
            jsonObject.put("mallNote", storeDesc);
            jsonObject.put("mallType", storeTypeCode);
            // The qualification image is optional; it is left out when nothing was uploaded or
            // carried over.
            if (!TextUtils.isEmpty(zhizhiImage)) {
                jsonObject.put("mallAptitude", new JSONArray(zhizhiImage));
            }
            // mallId is sent only in edit mode, where it names the store being updated.
            if (isUpdateInfo) {
                jsonObject.put("mallId", shopInfo.data.result.mallId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "";
        if (isUpdateInfo) {
            url = ApiUrls.updateStore();
        } else {
            url = ApiUrls.applyStore();
        }
        HttpTools.sendJsonRequest(url, myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                hideLoadingLayout();
                // Set before leaving so that backWithResult reports success.
                isOk = true;
                backWithResult();
            }

            @Override
            public void onPgError(String e) {
                hideLoadingLayout();
            }

            @Override
            public void onPgUnSuccess(String result) {
                hideLoadingLayout();
            }
        });
    }

    /**
     * Reports isOk under the key "result" before closing. When this runs for any other reason,
     * isOk is still false unless a submit has already succeeded.
     */
    @Override
    protected void backWithResult() {
        setResult(isOk, "result", 0x11);
        super.backWithResult();
    }

    @Override
    protected void onFailure(String error) {

    }

    @Override
    protected int getRequestType() {
        return 3;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_apply_open_store;
    }
}
