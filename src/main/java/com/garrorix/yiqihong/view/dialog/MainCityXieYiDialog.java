/*
 * Shows a centered agreement dialog whose body is a WebView loading the given url, with cancel and
 * confirm buttons. The constructor stores the url and context and then builds the whole dialog in
 * initView. Both buttons route to clickView, which closes the dialog and passes a code to the
 * listener set through setListener.
 */
package com.garrorix.yiqihong.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.utils.DisplayUtil;
import com.garrorix.yiqihong.utils.ScreenUtil;

/**
 * 同城协议弹窗，点击取消回调 0，确认回调 1
 */
public class MainCityXieYiDialog extends Dialog {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    private Context mContext;

    private onClickListener listener;
    /**
     * Read only once, by initView during construction, so changing it later does not reload the
     * page.
     */
    String url;

    public MainCityXieYiDialog(Context context, String url) {
        super(context);
        this.url = url;
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.dialog_xieyi, null);
        ButterKnife.bind(this, view);
        // webView is non-null here only because binding ran on the previous line.
        webView.loadUrl(url);
        setContentView(view);

        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Height is three quarters of the screen height, so a 1920-pixel-high screen gives 1440
        // (integer division).
        attributes.height = ScreenUtil.getScreenHeight(mContext) * 3 / 4;
        // Width leaves a margin on each side equal to DisplayUtil.dp2px(18). If that returns 54 on
        // a 1080-wide screen, the width is 1080 - 108 = 972.
        attributes.width = ScreenUtil.getScreenWidth() - (DisplayUtil.dp2px(mContext, 18.0F) * 2);
        getWindow().setAttributes(attributes);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    /**
     * The dialog is dismissed before the listener runs. setListener must have been called before
     * either button is tapped, since listener is used without a null check.
     */
    @OnClick({R.id.btnCancel, R.id.btnSubmit})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                this.dismiss();
                listener.click(0);
                break;
            case R.id.btnSubmit:
                this.dismiss();
                listener.click(1);
                break;
        }
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void click(int arg);
    }
}
