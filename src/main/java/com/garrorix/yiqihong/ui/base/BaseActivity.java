/*
 * onCreate inflates activity_base and binds its views with ButterKnife, then reuses the fragment
 * restored into the container or creates one through createFragment with the intent's extras as
 * arguments. It makes itself the fragment's result listener and a ListenerManager listener, and
 * undoes the registration in onDestroy. Back presses, activity results and broadcast notifications
 * are forwarded to the fragment; the progress dialog, loading dialog and in-layout loading view
 * are helpers shared by all screens.
 */
package com.garrorix.yiqihong.ui.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.broadcast.ListenerManager;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.view.dialog.LoadingDialog;
import com.garrorix.yiqihong.view.start.ZLoadingView;
import com.garrorix.yiqihong.view.start.Z_TYPE;
import com.garrorix.yiqihong.view.textview.TextViewRegular;
import com.garrorix.yiqihong.view.textview.TextViewSemibold;

/**
 * Shell of every screen: a title bar over the fragment that createFragment() returns. The intent's
 * extras become the fragment's arguments; results, back presses and the notifications that
 * ListenerManager sends go to the fragment.
 */
public abstract class BaseActivity extends AppCompatActivity implements FragmentResultListener,
        ListenerManager.IListener {

    /**
     * These views are bound in onCreate and set back to null by unbind in onDestroy.
     */
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_title)
    TextViewSemibold baseTitleTitle;
    @BindView(R.id.base_title_right_txt)
    TextViewRegular baseTitleRightTxt;
    @BindView(R.id.base_title_layout_bottomline)
    LinearLayout baseTitleLayoutBottomline;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.base_layout)
    LinearLayout baseLayout;
    @BindView(R.id.base_app_version)
    TextViewRegular baseAppVersion;
    @BindView(R.id.base_title_right_img)
    ImageView baseTitleRightImg;
    @BindView(R.id.base_title_back_layout)
    LinearLayout baseTitleBackLayout;
    @BindView(R.id.base_title_right_img_layout)
    LinearLayout baseTitleRightImgLayout;
    @BindView(R.id.base_app_progress_img)
    ImageView baseAppProgressImg;
    @BindView(R.id.base_app_progress_text)
    TextViewRegular baseAppProgressText;
    @BindView(R.id.loadingViewLL)
    LinearLayout loadingViewLL;
    @BindView(R.id.loadingView)
    ZLoadingView loadingView;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;

    /**
     * The single content fragment; set in onCreate and used by every forwarding method.
     */
    protected BaseFragment fragment;
    private Unbinder unbinder;
    /**
     * Both dialogs are created on first show and reused after.
     */
    private ProgressDialog progressDialog;
    private LoadingDialog loadingDialog;

    protected abstract BaseFragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before binding, since ButterKnife finds the views in it.
        setContentView(R.layout.activity_base);
        unbinder = ButterKnife.bind(this);
        loadingView.setLoadingBuilder(Z_TYPE.STAR_LOADING);
        // After recreation the framework has already put the old fragment back in the container,
        // so a second one is not added on top.
        if (savedInstanceState != null) {
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        if (fragment == null) {
            fragment = createFragment();
            // getExtras is null for an intent without extras; the fragment then gets no arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
        // After both branches, so a restored fragment is also linked to this new activity.
        fragment.setFragmentResultListener(this);
        initTitle();
        ListenerManager.getInstance().registerListener(this);
    }

    /**
     * The fragment's own title wins; otherwise the title the opening screen passed in the intent.
     * With neither, the screen has no title bar.
     */
    private void initTitle() {
        String title = fragment.getCustomTitle();
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra(BaseFragment.nextTitleTag);
        }
        if (TextUtils.isEmpty(title)) {
            toolbar.setVisibility(View.GONE);
            baseTitleLayoutBottomline.setVisibility(View.GONE);
        } else {
            baseTitleTitle.setText(title);
        }
    }

    @OnClick(R.id.base_title_back)
    public void onClick() {
        // Both the icon and base_title_back_layout go through onBackPressed, so the fragment's
        // back logic runs.
        onBackPressed();
    }

    @OnClick(R.id.base_title_back_layout)
    public void onBaseTitleBackLayoutClicked() {
        onBackPressed();
    }

    /**
     * The right image is hidden unless a screen shows it; it has no action of its own.
     */
    @OnClick(R.id.base_title_right_img_layout)
    public void onBaseTitleRightImgLayoutClicked() {
    }

    @Override
    public void onBackPressed() {
        if (fragment != null) {
            // The fragment decides what back does; the default runs only with no fragment.
            fragment.back();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Requests started by the activity (not by a fragment itself) are handed to the fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The support FragmentActivity marks requests started by fragments in the upper 16 bits of
        // the code and delivers those in super. So code 100 shifts to 0 and is forwarded, while (1
        // << 16) + 100 shifts to 1 and is left to super.
        if ((requestCode >> 16) == 0 && fragment != null) {
            fragment.onPgFragmentResult(requestCode, resultCode, data);
        }
    }

    /**
     * The object travels as JSON under the key info; result is the result code.
     */
    @Override
    public void setResult(Object object, String info, int result) {
        Intent data = new Intent();
        // Serialised with fastjson; the receiver reads the JSON string under the same key.
        data.putExtra(info, JSON.toJSONString(object));
        setResult(result, data);
    }

    @Override
    public void notifyAllActivity(NotifyInfo notifyInfo) {
        if (fragment != null) {
            fragment.notifyAllActivity(notifyInfo);
        }
    }

    public void showDialog(String msg) {
        // Showing a dialog on a finishing activity can throw, so it is skipped.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Outside taps don't dismiss it; the back key still can.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void disMissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showLoadingLayout() {
        // The null check covers calls after unbind, which clears the bound fields.
        if (loadingViewLL != null) {
            loadingViewLL.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingLayout() {
        if (loadingViewLL != null) {
            loadingViewLL.setVisibility(View.GONE);
        }
    }

    public void showCustomLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideCustomLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no notification reaches a screen being destroyed; dialogs are
        // dismissed while the window still exists.
        ListenerManager.getInstance().unRegisterListener(this);
        disMissDialog();
        hideCustomLoadingDialog();
        super.onDestroy();
        // Unbinding last sets the view fields to null, which the loading-layout methods check for.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
