/*
 * Search screen whose only behaviour of its own is a key listener on the search input that
 * swallows the Enter key. The request hooks return null or 0 and the success and failure callbacks
 * are empty.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.Map;

import org.json.JSONObject;

/**
 * 功能描述：搜索界面
 */
public class SearchFragment extends LBNormalFragment {
    @BindView(R.id.poi_title_back)
    ImageView poiTitleBack;
    @BindView(R.id.poi_title_input)
    EditTextRegular inputSearchKey;
    @BindView(R.id.clearImage)
    ImageView clearImage;
    @BindView(R.id.btnCancel)
    TextViewRegular btnCancel;

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // The listener is attached when the base class calls setOnClickListener, after the base
        // implementation has run.
        inputSearchKey.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 修改回车键功能
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    inputSearchKey.getText().toString().trim();
                    // onKey fires for both key-down and key-up, and returning true consumes both,
                    // so Enter never reaches the text field's default handling.
                    return true;
                }
                // Every other key is passed on for normal text entry.
                return false;
            }
        });
    }



    public void clickView() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_search_layout;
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
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected JSONObject getJsonParams() {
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
    protected void onFailure(String error) {

    }
}
