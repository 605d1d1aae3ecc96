/*
 * A bottom dialog with an open image and a close image, which also carries an HBItem for callers
 * through its getter and setter. A tap on the open image dismisses the dialog unless
 * setDissmiss(false) was called, and then always calls the OnOpenLisener. A tap on the close image
 * only dismisses. Both taps are ignored while NoFastClickUtils.isFastClick() returns true.
 */
package com.garrorix.yiqihong.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.hbad.HBItem;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.view.flyco.dialog.widget.base.BottomBaseDialog;

public class NewUserHongBaoDialog extends BottomBaseDialog<NewUserHongBaoDialog> {
    /**
     * Defaults to true. With false, the open tap still calls the listener but leaves the dialog
     * showing, so the caller must dismiss it.
     */
    private boolean isCanDissmission = true;
    /**
     * Must be set before the open image is tapped, because onViewClicked calls it without a null
     * check.
     */
    public OnOpenLisener lisener;

    public void setLisener(OnOpenLisener lisener) {
        this.lisener = lisener;
    }

    public interface OnOpenLisener {
        void open();
    }

    public NewUserHongBaoDialog(Context context, View animateView) {
        super(context, animateView);
    }

    public NewUserHongBaoDialog(Context context) {
        super(context);
    }

    @BindView(R.id.openImage)
    ImageView openImage;
    @BindView(R.id.closeImage)
    ImageView closeImage;

    private HBItem hbItem;

    public HBItem getHbItem() {
        return hbItem;
    }

    public void setHbItem(HBItem hbItem) {
        this.hbItem = hbItem;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView() {
        // c is the context field of BottomBaseDialog. Binding fills openImage and closeImage from
        // this layout.
        View inflate = View.inflate(c, R.layout.dialog_new_user_hb, null);
        ButterKnife.bind(this, inflate);

        return inflate;
    }

    @OnClick({R.id.openImage, R.id.closeImage})
    public void onViewClicked(View view) {
        // This check runs before the switch, so a fast repeat tap on either image does nothing.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.openImage:
                if (isCanDissmission)
                    dismiss();
                // Runs after the possible dismiss, so the listener sees the dialog already closed
                // in the default case.
                lisener.open();
                break;
            case R.id.closeImage:
                dismiss();
                break;
        }
    }

    @Override
    public void setUiBeforShow() {

    }

    public void setDissmiss(boolean isCanDissmission) {
        this.isCanDissmission = isCanDissmission;
    }
}
