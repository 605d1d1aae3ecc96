/*
 * Collects a product link from a text field and turns it into a product lookup. The submit button
 * is enabled only while the field holds text. On submit, the trimmed text and the local user's id
 * are posted as JSON to U.getTaoBaoProduct(). A successful reply is parsed into TaoBaoProductBean
 * and serialized again for disNextActivity, which opens addShopFragmentFinalActivity. The
 * base-class request hooks return null or zero, so the lookup runs only through getProduct.
 */
package com.garrorix.yiqihong.ui.fragment.shop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.activity.YQHCustomWebActivity;
import com.garrorix.yiqihong.ui.activity.shop.addShopFragmentFinalActivity;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.shop.TaoBaoProductBean;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.textview.EditTextRegular;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class addShopFragmentSecondStep extends LBNormalFragment {

    @BindView(R.id.urlInput)
    EditTextRegular urlInput;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        initListener();
    }

    private void initListener() {

        urlInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button tracks the raw length, so whitespace-only input still enables it;
                // clickView trims and drops that case.
                if (charSequence.length() > 0) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_add_shop_second_step;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int getRequestType() {
        return 0;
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
    protected void onSuccess(String response) {

    }

    @Override
    protected void onFailure(String errorMsg) {

    }

    /**
     * Both clickable views share this handler and are told apart by view id.
     */
    @OnClick({R.id.btnSubmit, R.id.webLink})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // The trimmed check stops a request for text such as "  ", which enabled the
                // button but trims to empty.
                if (TextUtils.isEmpty(urlInput.getText().toString().trim())) {
                    return;
                }
                getProduct(urlInput.getText().toString().trim());
                break;
            case R.id.webLink:
                disNextActivity(YQHCustomWebActivity.class, U.copy_link(), "如何复制链接");
                break;
        }
    }

    /**
     * The content is final so the success callback can copy it into the parsed bean.
     */
    private void getProduct(final String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            jsonObject.put("userId", getYQHUserLocal().userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getTaoBaoProduct(), myPGTag, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String jsonStr) {
                TaoBaoProductBean bean = com.alibaba.fastjson.JSONObject.parseObject(jsonStr, TaoBaoProductBean.class);
                // The submitted text replaces data.content, so the next screen receives exactly
                // what was entered here.
                bean.data.content = content;
                disNextActivity(addShopFragmentFinalActivity.class, com.alibaba.fastjson.JSONObject.toJSONString(bean), "添加商品2/2");
            }

            // Errors and non-success replies take no action, so the screen stays as it is.
            @Override
            public void onPgError(String lbMsg) {

            }

            @Override
            public void onPgUnSuccess(String lbMsg) {

            }
        });
    }
}
