/*
 * A centered loading dialog that shows a ZLoadingView with the star animation tinted red. Every
 * constructor ends in initView, which sets the content view, binds the field and configures the
 * animation. The dialog cannot be cancelled by the back key or an outside touch, so whoever shows
 * it must call dismiss.
 */
package com.garrorix.yiqihong.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.start.ZLoadingView;
import com.garrorix.yiqihong.view.start.Z_TYPE;

public class LoadingDialog extends AlertDialog {

    @BindView(R.id.loading)
    ZLoadingView loading;

    public LoadingDialog(Context context) {
        super(context);
        initView(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public void initView(Context context) {
        View inflate = View.inflate(context, R.layout.loading_dialog_layout, null);
        // setView has to come before the dialog is shown for AlertDialog to use this layout as its
        // content.
        setView(inflate);

        // Binding must precede the next two lines, because loading stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this, inflate);
        loading.setLoadingBuilder(Z_TYPE.STAR_LOADING);
        loading.setColorFilter(Color.RED);
        setCanceledOnTouchOutside(false);
        // Together with the previous line, this leaves dismiss as the only way to close the
        // dialog.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);

    }


}
