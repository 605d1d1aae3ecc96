/*
 * Builds the first step of a form for publishing or editing a merchant listing, after loading the
 * category menu with a request whose parameter is navigationType 1. When the menu arrives it fills
 * a category picker, a fixed investment-amount picker, text inputs, a default region and an image
 * grid. If the arguments carry an "info" bean, the form switches to edit mode and is prefilled,
 * with saved images held as network items. On submit the fields are checked in order, locally
 * picked images are compressed and uploaded, and the resulting image JSON plus the form values go
 * to ReleaseSecondActivity. The host picks the images through the SelectImgListener and must pass
 * the results back through onSelectImgResult.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.bean.YQHBaseStringBean;
import com.garrorix.yiqihong.bean.hongbao.HBImage;
import com.garrorix.yiqihong.bean.merchants.MerchantsEmptyBean;
import com.garrorix.yiqihong.bean.merchants.navigationItemBean;
import com.garrorix.yiqihong.interfaces.HBAddImgListenerTest;
import com.garrorix.yiqihong.interfaces.SelectImgListener;
import com.garrorix.yiqihong.ui.activity.merchants.ReleaseSecondActivity;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;
import com.garrorix.yiqihong.ui.adapter.hongbao.HBSendImgAdapter;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.FileUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.PictureUtil;
import com.garrorix.yiqihong.utils.RxToast;
import com.garrorix.yiqihong.utils.ScreenUtil;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.fullrecycleview.GridSpacingItemDecoration;
import com.garrorix.yiqihong.view.jelly.BouncingJellyView;
import com.garrorix.yiqihong.view.pickview.OptionsPickerView;
import com.garrorix.yiqihong.view.textview.NoClickEditext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseMerchantsFragment extends LBNormalFragment {


    /**
     * onSuccess makes this visible as soon as any menu response arrives, even one that cannot be
     * parsed.
     */
    @BindView(R.id.NestedScrollView)
    BouncingJellyView NestedScrollView;
    @BindView(R.id.CategoryView)
    NoClickEditext CategoryView;//加盟分类
    @BindView(R.id.titleInput)
    EditText titleInput;
    @BindView(R.id.brandNameInput)
    EditText brandNameInput;
    @BindView(R.id.TZmoneyView)
    NoClickEditext TzMoneyView;
    @BindView(R.id.addressView)
    NoClickEditext addressView;
    @BindView(R.id.desInput)
    EditText desInput;
    @BindView(R.id.fm_send_imgs)
    RecyclerView sendImageRecyclerview;
    @BindView(R.id.brandDesInput)
    EditText brandDesInput;

    /**
     * A single backing list shared by both pickers. clickView refills it with Category or tzMoney
     * just before showPickerView, so a picked index maps straight back into whichever list was
     * copied.
     */
    private List<String> options1Items = new ArrayList<String>();

    /**
     * Index into both navigationItems and Category, which are built in the same order. The value
     * -1 means nothing is chosen, and submit is blocked until it changes. createBundle uses it to
     * read the category code.
     */
    int SelectCategoryPosition = -1;
    int SelecttzMoneyPosition = -1;
    List<navigationItemBean> navigationItems;
    List<String> Category;
    List<String> tzMoney;
    /**
     * Set only by initData when the arguments hold an "info" bean. It decides whether images are
     * kept at setup, whether a post with no new uploads is allowed, and the page title.
     */
    boolean isUpdateInfo = false;//是否是修改信息
    /**
     * In edit mode this holds the saved bean, and its investImages list is kept at the same
     * indexes as the network images in imageList. createBundle creates the bean if it is absent
     * and overwrites the form fields on it.
     */
    MerchantsEmptyBean merchantsInfo;

    int spanCount = 3;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    /**
     * With the add-button entry, imageList can hold up to maxCount + 1 entries.
     */
    private int maxCount = 10;//图片选择张数
    /**
     * checkInfoIsAll captures these values, and createBundle reads them later, after the upload
     * has finished.
     */
    private String title, brandName, merchantsAddress, merchantsDesInput, brandDes;
    List<HBImage> imageList;
    HBSendImgAdapter imgAdapter;
    private SelectImgListener selectImgListener;

    /**
     * Despite its name this is an instance method that returns a new fragment. Passing a bundle
     * with an "info" bean puts that fragment into edit mode.
     */
    public ReleaseMerchantsFragment newInstance(Bundle bundle) {
        ReleaseMerchantsFragment releaseMerchantsFragment = new ReleaseMerchantsFragment();
        if (bundle != null) {
            releaseMerchantsFragment.setArguments(bundle);
        }
        return releaseMerchantsFragment;
    }

    @Override
    protected int getRequestType() {
        return 3;
    }

    @Override
    protected JSONObject getJsonParams() {
        //查询分类菜单
        JSONObject localItem = new JSONObject();
        try {
            localItem.put("navigationType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return localItem;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_release_merchants;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected String getUrl() {
        //查询分类菜单
        showLoadingLayout();
        // The base class asks for the URL to start the request, so the loading layout is shown
        // here. onFailure, refreshPart1UiAction or the early return in onSuccess hides it again.
        return U.queryMenu();
    }

    @Override
    protected void onSuccess(String returnStr) {

        NestedScrollView.setVisibility(View.VISIBLE);

        YQHBaseStringBean baseBean = JSON.parseObject(returnStr, YQHBaseStringBean.class);

        // If the body is unparsable or data is not a JSON array, the form is shown but never
        // populated, and the loading layout is hidden.
        if (baseBean == null || !MousekeTools.isJsonArrayString(baseBean.data)) {
            hideLoadingLayout();
            return;
        }

        // The parsed list is handed to the part-1 UI refresh, which builds the form from it.
        navigationItems = JSON.parseArray(baseBean.data, navigationItemBean.class);

        sendUpdatePart1UiMsg();
    }


    @Override
    protected void refreshPart1UiAction() {
        super.refreshPart1UiAction();
        hideLoadingLayout();
        // Category is built from navigationItems in the same order, so a picked index also indexes
        // navigationItems in createBundle.
        Category = creatCategory();
        // creatTzMoney assigns the tzMoney field itself, so its return value is not needed here.
        creatTzMoney();
        // The region defaults to nationwide. In edit mode initData then replaces the visible text
        // and merchantsAddress with the saved region.
        addressView.setText("全国");
        merchantsAddress = "全国";
        // initData must run before initRecycleView. It fills imageList with the saved network
        // images, and initHbImage then keeps them in edit mode and appends the add button after
        // them.
        initData();
        initRecycleView();
    }

    @Override
    protected void onFailure(String returnMsg) {
        hideLoadingLayout();
    }

    /**
     * 创建一级列表数据
     */
    private List<String> creatCategory() {
        // This local list hides the field of the same name, so the shared picker list is not
        // touched here.
        List<String> options1Items = new ArrayList<>();
        for (navigationItemBean item : navigationItems)
            options1Items.add(item.navigationName);
        return options1Items;
    }


    /**
     * 创建一级列表数据
     */
    private List<String> creatTzMoney() {
        // The chosen label text itself becomes investTZMoney in createBundle, because that value
        // is read from TzMoneyView's text.
        tzMoney = new ArrayList<>();
        tzMoney.add("1万元以下");
        tzMoney.add("1-5万元");
        tzMoney.add("5-10万元");
        tzMoney.add("10-20万元");
        tzMoney.add("20-50万元");
        tzMoney.add("50万元以上");

        return tzMoney;
    }


    private void initData() {
        Bundle arguments = getArguments();
        // Without a serializable "info" argument the form stays in create mode, and every field
        // keeps its default.
        if (arguments == null || arguments.getSerializable("info") == null) {
            return;
        }

        isUpdateInfo = true;
        merchantsInfo = (MerchantsEmptyBean) arguments.getSerializable("info");

        // The loop has no break, so the last matching code wins. If no code matches,
        // SelectCategoryPosition stays -1 and submit asks for a category.
        for (int i = 0; i < navigationItems.size(); i++) {
            if (navigationItems.get(i).navigationCode.equals(merchantsInfo.investCategory)) {
                SelectCategoryPosition = i;
                CategoryView.setText(navigationItems.get(i).navigationName);
            }
        }
        titleInput.setText(merchantsInfo.investTitle);
        brandNameInput.setText(merchantsInfo.investBrandName);
        brandNameInput.setText(merchantsInfo.investBrandName);
        // The saved amount text is shown as it is, and SelecttzMoneyPosition stays -1. Validation
        // only checks that the view's text is not empty.
        TzMoneyView.setText(merchantsInfo.investTZMoney);
        addressView.setText(merchantsInfo.investAddress);
        // The view shows the saved address even when it is empty, but merchantsAddress keeps the
        // default "全国" in that case, so the region check still passes.
        if (!TextUtils.isEmpty(merchantsInfo.investAddress)) {
            merchantsAddress = merchantsInfo.investAddress;
        }
        desInput.setText(merchantsInfo.investDescribe);
        // Each saved image becomes a network item, so uploadImgList skips it. The items are added
        // in investImages order, which keeps indexes aligned for deleteHbImage.
        imageList = new ArrayList<>();
        for (int i = 0; i < merchantsInfo.investImages.size(); i++) {
            HBImage hbImage = new HBImage();
            hbImage.type = HBImage.type_net_work;
            hbImage.imgPath = merchantsInfo.investImages.get(i).url;
            imageList.add(hbImage);
        }
        if (!TextUtils.isEmpty(merchantsInfo.investBrandIntroduce)) {
            brandDesInput.setText(merchantsInfo.investBrandIntroduce);
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();

        brandDesInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A single-line entry stays right-aligned, and once the text wraps it switches to
                // left alignment.
                if (brandDesInput.getLineCount() > 1) {
                    brandDesInput.setGravity(Gravity.LEFT);
                } else {
                    brandDesInput.setGravity(Gravity.RIGHT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        desInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same rule as the brand description: right-aligned on one line, left-aligned
                // once the text wraps.
                if (desInput.getLineCount() > 1) {
                    desInput.setGravity(Gravity.LEFT);
                } else {
                    desInput.setGravity(Gravity.RIGHT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 图片选择回调
     */
    public void setSelectImgListener(SelectImgListener selectImgListener) {
        this.selectImgListener = selectImgListener;
    }


    /**
     * The adapter is given imageList itself. Later changes to the list take effect through
     * notifyDataSetChanged(imageList).
     */
    private void initRecycleView() {
        initHbImage();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
        sendImageRecyclerview.setLayoutManager(layoutManager);
        int spacingW = mContext.getResources().getDimensionPixelSize(R.dimen.x7);
        int spacingH = mContext.getResources().getDimensionPixelSize(R.dimen.y6);
        sendImageRecyclerview.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacingW, spacingH, false));

        imgAdapter = new HBSendImgAdapter(mContext, R.layout.item_hb_send_img, imageList);
        imgAdapter.setHbAddImgListener(new HBAddImgListenerTest() {

            @Override
            public void delete(int position, RecyclerViewHolder holder) {
                deleteHbImage(position);
                // The add button is removed when the grid fills up. Deleting any image then frees
                // a slot, so the add button is appended again at the end.
                if (!imgAdapter.hasAddItem()) {
                    //补回添加图片的按钮项
                    HBImage hbImage2 = new HBImage();
                    hbImage2.type = HBImage.type_add;
                    imageList.add(imageList.size(), hbImage2);
                }
                imgAdapter.notifyDataSetChanged(imageList);
            }

            @Override
            public void add() {
                cameraTask();
            }
        });
        sendImageRecyclerview.setAdapter(imgAdapter);
    }

    /**
     * 初始化图片列表，末尾放添加图片的按钮项
     */
    private void initHbImage() {
        if (imageList == null) {
            imageList = new ArrayList<>();
        } else {
            if (!isUpdateInfo) {
                imageList.clear();
            }
        }
        HBImage hbImage = new HBImage();
        hbImage.type = HBImage.type_add;
        imageList.add(hbImage);
    }

    /* 跳转到选择图片 */
    final void cameraTask() {
        if (selectImgListener != null) {
            // The count passed on is how many more images fit. For example, with 3 entries in
            // getNormalList, the picker may return up to 7.
            selectImgListener.onStartSelect(maxCount - imgAdapter.getNormalList().size());
        }
    }

    /**
     * 删除图片
     */
    final void deleteHbImage(int position) {
        // An out-of-range position is ignored, and neither list changes.
        if (position < imageList.size() && position >= 0) {
            // Saved network images sit at the front of imageList at the same indexes as
            // investImages. For example, with two saved images, deleting position 1 also drops
            // saved image 1. Newly picked images at higher positions are removed only from
            // imageList.
            if (merchantsInfo != null && position < merchantsInfo.investImages.size()) {
                merchantsInfo.investImages.remove(position);
            }
            imageList.remove(position);
        }
    }

    /**
     * The new image is inserted before the last entry, which is normally the add button, so the
     * button stays at the end. On an empty list the image is dropped.
     */
    private void addHbImage(HBImage hbImage) {
        int size = imageList.size();
        if (size > 0) {
            imageList.add(size - 1, hbImage);
        }
        PGLog.e(JSON.toJSONString(imageList));
    }

    /**
     * 选择图片后回调图片地址，添加至imageList，并更新UI
     */
    public void onSelectImgResult(ArrayList<String> resultList) {
        if (resultList != null && resultList.size() > 0) {
            int size = resultList.size();
            for (int i = 0; i < size; i++) {
                HBImage hbImage = new HBImage();
                hbImage.type = HBImage.type_normal;
                hbImage.imgPath = resultList.get(i);
                addHbImage(hbImage);
            }
            // Example: 9 images plus the add button make 10 entries. Picking 1 more makes 11,
            // which equals maxCount + 1, so the entry at index 10, the add button, is removed.
            if (imageList.size() == maxCount + 1) {
                imageList.remove(maxCount);
            }
            imgAdapter.notifyDataSetChanged(imageList);
        }
    }


    /**
     * 上传图片
     *
     * @param list
     */
    private void uploadImgList(List<HBImage> list) {
        showLoadingLayout();
        List<File> files = new ArrayList<>();
        // Network images are skipped here, so only newly picked local paths become files to
        // upload.
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                //已在服务器上的图片不再上传
                if (list.get(i).type == HBImage.type_net_work) {
                    continue;
                }
                String imgPath = list.get(i).imgPath;
                if (!TextUtils.isEmpty(imgPath)) {
                    // The width is fixed at 320 and the height follows the screen's aspect ratio,
                    // with the multiplication done before the integer division. For example, on a
                    // 1080x1920 screen, 320*1920/1080 gives 568.
                    Bitmap bitmap = PictureUtil.getSmallBitmap(imgPath, 320, 320 * ScreenUtil.getScreenHeight(mContext) / ScreenUtil.getScreenWidth());
                    // A timestamp in the file name keeps each compressed copy apart.
                    String localImg = FileUtils.saveBitmap(bitmap, "yqh_" + System.currentTimeMillis());
                    File file = new File(localImg);
                    files.add(file);
                }
            }
        }

        // A new listing needs at least one newly uploaded image. An edit may keep only its saved
        // images.
        if (files.size() == 0 && !isUpdateInfo) {
            showToast("请添加图片");
            hideLoadingLayout();
            return;
        }
        // In edit mode with nothing new to upload, the saved image list is serialized and passed
        // on unchanged.
        if (files.size() == 0) {
            hideLoadingLayout();
            createBundle(JSONArray.toJSONString(merchantsInfo.investImages));
            return;
        }
        showLoadingLayout();
        HttpTools.uploadHBImgFile(U.getUploadHBImgUrl(), myPGTag, files, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                hideLoadingLayout();
                //返回的图片集合
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("data")) {
                        JSONObject object1 = object.getJSONObject("data");
                        if (object1.has("images")) {
                            //图片生成成功，清空发布的图片本地缓存
                            FileUtils.deleteDir();
                            // When editing a listing that still has saved images, the uploaded
                            // images are appended to them and the combined list is sent. In every
                            // other case the server's images JSON is sent as it is. If the
                            // response lacks data or images, nothing moves forward.
                            if (isUpdateInfo) {
                                if (merchantsInfo.investImages.size() > 0) {
                                    List<MerchantsEmptyBean.InvestImagesBean> infoBeans = com.alibaba.fastjson.JSONObject.parseArray(object1.getString("images"), MerchantsEmptyBean.InvestImagesBean.class);
                                    merchantsInfo.investImages.addAll(infoBeans);
                                    createBundle(com.alibaba.fastjson.JSONObject.toJSONString(merchantsInfo.investImages));
                                }else
                                    createBundle(object1.getString("images"));
                            }else
                                createBundle(object1.getString("images"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            // On failure or error the loading layout is hidden and the user stays on this step.
            @Override
            public void onPgUnSuccess(String response) {
                hideLoadingLayout();

            }

            @Override
            public void onPgError(String response) {
                hideLoadingLayout();
            }
        }, "");

    }


    @OnClick({R.id.CategoryLL, R.id.TZmoneyLL, R.id.btnSubmit})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.CategoryLL:
                MousekeTools.hideSoftInputWindow(mContext);
                // The shared picker list is refilled here because showPickerView always reads
                // options1Items.
                options1Items.clear();
                options1Items.addAll(Category);
                showPickerView(1, "选择类别");
                break;
            case R.id.TZmoneyLL:
                MousekeTools.hideSoftInputWindow(mContext);
                options1Items.clear();
                options1Items.addAll(tzMoney);
                showPickerView(2, "选择投资金额");
                break;
            case R.id.btnSubmit:
                checkInfoIsAll();
                break;
            default:
                break;
        }
    }

    /**
     * Fields are checked in on-screen order. The first one that fails shows a toast and stops the
     * submit, so nothing is captured or uploaded. The region check reads merchantsAddress, which
     * defaults to "全国". An image list of size 1 holds only the add button and is rejected.
     */
    private void checkInfoIsAll() {
        if (SelectCategoryPosition == -1) {
            RxToast.showToast("请选择类别");
            return;
        }
        if (TextUtils.isEmpty(titleInput.getText().toString())) {
            RxToast.showToast("请输入标题");
            return;
        }
        title = titleInput.getText().toString().trim();

        if (TextUtils.isEmpty(brandNameInput.getText().toString())) {
            RxToast.showToast("请输入品牌名称");
            return;
        }
        brandName = brandNameInput.getText().toString().trim();

        if (TextUtils.isEmpty(TzMoneyView.getText())) {
            RxToast.showToast("请选择投资金额");
            return;
        }
        if (TextUtils.isEmpty(merchantsAddress)) {
            RxToast.showToast("请选择招商地区");
            return;
        }
        if (TextUtils.isEmpty(desInput.getText().toString())) {
            RxToast.showToast("请输入加盟描述");
            return;
        }
        merchantsDesInput = desInput.getText().toString().trim();
        if (imageList.size() <= 1) {
            RxToast.showToast("请上传图片");
            return;
        }
        brandDes = brandDesInput.getText().toString().trim();
        ReleaseMerchants();
    }

    /**
     * 跳转到第二步发布
     *
     * @param imagesJson
     */
    final void createBundle(String imagesJson) {
        // In edit mode the saved bean is reused, so any of its fields not set below carry over to
        // the second step.
        if (merchantsInfo == null)
            merchantsInfo = new MerchantsEmptyBean();
        // SelectCategoryPosition cannot be -1 here, because checkInfoIsAll requires a category
        // before any upload starts.
        merchantsInfo.investCategory = navigationItems.get(SelectCategoryPosition).navigationCode;
        merchantsInfo.investTitle = title;
        merchantsInfo.investBrandName = brandName;
        merchantsInfo.investTZMoney = TzMoneyView.getText().toString().trim();
        merchantsInfo.investAddress = merchantsAddress;
        merchantsInfo.investDescribe = merchantsDesInput;
        merchantsInfo.investBrandIntroduce = brandDes;
        merchantsInfo.imagesJson = imagesJson;

        Bundle bundle = new Bundle();
        bundle.putBoolean("isUpdateInfo", isUpdateInfo);
        bundle.putSerializable("transmitTag", merchantsInfo);
        String tips = isUpdateInfo ? "修改招商" : "发布招商";
        disNextActivity(ReleaseSecondActivity.class, bundle, tips);

    }

    private void ReleaseMerchants() {
        uploadImgList(imageList);
    }

    private void showPickerView(final int type, String titleName) {// 弹出选择器

        // options1 is an index into options1Items. It indexes Category or tzMoney correctly only
        // because clickView copied that list in just before the picker opened.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (type == 1) {
                    CategoryView.setText(Category.get(options1));
                    SelectCategoryPosition = options1;
                } else if (type == 2) {
                    TzMoneyView.setText(tzMoney.get(options1));
                    SelecttzMoneyPosition = options1;
                }

            }
        })
                .setDividerColor(Color.parseColor("#FFD8D8D8"))
                .setBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleColor(YQHColor.getColor(mContext, R.color.pg_black_3))
                .setCancelColor(YQHColor.getColor(mContext, R.color.pg_black_9))
                .setSubmitColor(YQHColor.getColor(mContext, R.color.pg_red))
                .setTextColorCenter(YQHColor.getColor(mContext, R.color.pg_black_3))
                .isCenterLabel(false)
                .setTitleText(titleName)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000)
                .build();

        // The picker shows the shared list as it stands at this moment.
        pvOptions.setPicker(options1Items);

        pvOptions.show();

    }

}
