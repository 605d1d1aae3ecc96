/*
 * Bottom dialog offering save image, read QR info and cancel actions. The haveQR constructor
 * decides whether the QR row appears, and setUiBeforShow hides it when that is false. Each tap
 * dismisses the dialog first; the save and QR taps then call the listener set through setListener.
 */
package com.garrorix.yiqihong.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.flyco.dialog.widget.base.BottomBaseDialog;

public class ImageOperationDialog extends BottomBaseDialog<ImageOperationDialog> {


    @BindView(R.id.saveImageTxt)
    TextView saveImageTxt;
    @BindView(R.id.qrCodeInfoTxt)
    TextView qrCodeInfoTxt;
    @BindView(R.id.cancelTxt)
    TextView cancelTxt;
    @BindView(R.id.rootLL)
    LinearLayout rootLL;
    /**
     * False by default, so the animateView constructor always hides the QR row.
     */
    private boolean haveQRCode = false;
    private doListener mListener;

    public interface doListener {
        void getQrInfo();

        void saveImage();
    }

    public ImageOperationDialog(Context context, View animateView) {
        super(context, animateView);
    }

    public ImageOperationDialog(Context context, boolean haveQR) {
        super(context);
        this.haveQRCode = haveQR;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(c, R.layout.dialog_image_operation, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Only hides the row; a true value leaves the layout's own visibility in place.
        if (!haveQRCode) {
            qrCodeInfoTxt.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.saveImageTxt, R.id.qrCodeInfoTxt, R.id.cancelTxt})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.cancelTxt:
                dismiss();
                break;
            case R.id.qrCodeInfoTxt:
                // Dismisses before calling back, so the listener runs while the dialog is closing.
                // mListener must be set before either of these rows is tapped.
                dismiss();
                mListener.getQrInfo();
                break;
            case R.id.saveImageTxt:
                dismiss();
                mListener.saveImage();
                break;

        }
    }

    public void setListener(doListener listener) {
        this.mListener = listener;
    }


}
