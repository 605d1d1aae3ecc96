/*
 * Shows a bottom dialog with a member-benefit message and a confirm button whose text depends on
 * the user's level. Callers give the level and price through setData before showing it.
 * setUiBeforShow then fills the texts from those values. A tap on the confirm button calls the
 * registered clickListener and then closes the dialog. The close image only dismisses it.
 */
package com.garrorix.yiqihong.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.flyco.dialog.widget.base.BottomBaseDialog;

public class InvestFriendsDialog extends BottomBaseDialog<NewUserHongBaoDialog> {

    /**
     * Must be set through setmListener before the confirm button is tapped, because clickView
     * calls it without a null check.
     */
    private clickListener mListener;
    @BindView(R.id.vipName)
    TextView vipName;
    @BindView(R.id.priceTipTxt)
    TextView priceTipTxt;
    @BindView(R.id.sureTxt)
    TextView sureTxt;
    @BindView(R.id.dialog_hb_btm)
    View dialogHbBtm;

    public InvestFriendsDialog(Context context, View animateView) {
        super(context, animateView);
    }

    private String level;
    private String price;

    /**
     * Only stores the values. They are read in setUiBeforShow, so call this before the dialog is
     * shown or the UI sees nulls.
     */
    public void setData(String level, String price) {
        this.level = level;
        this.price = price;
    }

    @Override
    public View onCreateView() {
        // c is the context field of BottomBaseDialog. Binding here fills the @BindView fields
        // before setUiBeforShow uses them.
        View inflate = View.inflate(c, R.layout.invest_friend_dialog, null);
        ButterKnife.bind(this, inflate);
        return inflate;

    }

    @OnClick({R.id.closeImage, R.id.sureTxt})
    public void clickView(View view) {
        // The listener is called before dismiss, so it runs while the dialog is still showing.
        switch (view.getId()) {
            case R.id.closeImage:
                dismiss();
                break;
            case R.id.sureTxt:
                mListener.click();
                dismiss();
                break;
        }
    }

    public void setmListener(clickListener mListener) {
        this.mListener = mListener;
    }

    public interface clickListener {
        void click();
    }

    @Override
    public void setUiBeforShow() {
        // All three branches set the same vipName text, and only the button text differs. For
        // example, level "SVIP" gives "发送邀请", while a null or unknown level gives "成为超级专属会员".
        if (isMember() || isTVIP()) {
            vipName.setText("会员可领取");
            sureTxt.setText("发送邀请");
        } else if (isSVIP()) {
            vipName.setText("会员可领取");
            sureTxt.setText("发送邀请");
        } else {
            vipName.setText("会员可领取");
            sureTxt.setText("成为超级专属会员");
        }

        // With a null price this builds "null元". The view is hidden right after in every case.
        priceTipTxt.setText(price + "元");
        priceTipTxt.setVisibility(View.GONE);
    }

    public boolean isMember() {
        // Matching is exact and case-sensitive. Calling equals on the literal makes a null level
        // return false instead of throwing.
        return "VIP".equals(level);
    }

    public boolean isTVIP() {
        return "TVIP".equals(level);
    }

    public boolean isSVIP() {
        return "SVIP".equals(level);
    }
}
