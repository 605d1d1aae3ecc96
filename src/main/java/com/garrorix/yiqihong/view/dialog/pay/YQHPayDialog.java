/*
 * Bottom sheet that shows an amount to pay and the available balance, and lets the user pick one
 * of three payment rows before confirming. The two amounts come from the three-argument
 * constructor or from setData, and setUiBeforShow writes them into the views bound in
 * onCreateView. Each row click records a payWay string and enables only that row's image. The
 * confirm button passes payWay to the PayListener given to setPayListener and then dismisses. The
 * balance option's image is hidden when the balance is below the amount, or when either string
 * fails to parse.
 */
package com.garrorix.yiqihong.view.dialog.pay;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.flyco.dialog.widget.base.BottomBaseDialog;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class YQHPayDialog extends BottomBaseDialog<YQHPayDialog> {
    @BindView(R.id.walletTxt)
    TextView walletTxt;
    @BindView(R.id.walletImage)
    ImageView walletImage;
    @BindView(R.id.walletLL)
    LinearLayout walletLL;
    @BindView(R.id.weixinImage)
    ImageView weixinImage;
    @BindView(R.id.weixinLL)
    LinearLayout weixinLL;
    @BindView(R.id.zhifubaoImage)
    ImageView zhifubaoImage;
    @BindView(R.id.zhifubaoLL)
    LinearLayout zhifubaoLL;
    @BindView(R.id.sureTxt)
    TextViewRegular sureTxt;
    @BindView(R.id.payMoneyTxt)
    TextView payMoneyTxt;
    /**
     * Stays null until a payment row is clicked, and the confirm button sends it as it is.
     */
    private String payWay;
    /**
     * Both amounts are kept as strings and parsed as doubles only for the balance check; the empty
     * default fails that parse.
     */
    private String payMoney = "";
    private String walletMoney = "";
    private PayListener payListener;

    /**
     * This constructor leaves both amounts empty, so setUiBeforShow shows bare "¥ " labels and
     * hides the balance image because parsing "" throws.
     */
    public YQHPayDialog(Context context, View view) {
        super(context, view);
    }


    public YQHPayDialog(Context context, String payMoney, String walletMoney) {
        super(context);
        this.payMoney = payMoney;
        this.walletMoney = walletMoney;
    }

    /**
     * Needs onCreateView to have bound the views first. Example: walletMoney "5.00" and payMoney
     * "12.50" give 5.0 < 12.5, so the balance image is hidden; nothing in this class makes it
     * visible again.
     */
    public void setData(String payMoney, String walletMoney) {
        this.payMoney = payMoney;
        this.walletMoney = walletMoney;
        payMoneyTxt.setText("¥ " + payMoney);
        walletTxt.setText("可用余额:" + "¥ " + walletMoney);
        try {
            if (Double.parseDouble(walletMoney) < Double.parseDouble(payMoney)) {
                walletImage.setVisibility(View.GONE);
            }
        }catch (Exception e){
            walletImage.setVisibility(View.GONE);
        }

    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(c, R.layout.dialog_yqh_pay, null);
        // Binding must happen here, before setUiBeforShow or setData touch any view field.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Every image starts disabled, so no method appears chosen; the enabled state is the
        // selection marker that onViewClicked moves.
        walletImage.setEnabled(false);
        weixinImage.setEnabled(false);
        zhifubaoImage.setEnabled(false);
        payMoneyTxt.setText("¥ " + payMoney);
        walletTxt.setText("可用余额:" + "¥ " + walletMoney);
        try {
            if (Double.parseDouble(walletMoney) < Double.parseDouble(payMoney)) {
                walletImage.setVisibility(View.GONE);
            }
        }catch (Exception e){
            walletImage.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.cancelLL, R.id.walletLL, R.id.weixinLL, R.id.zhifubaoLL, R.id.sureTxt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel closes the dialog without notifying the listener.
            case R.id.cancelLL:
                dismiss();
                break;
            case R.id.walletLL:
                walletImage.setEnabled(true);
                weixinImage.setEnabled(false);
                zhifubaoImage.setEnabled(false);
                payWay = "BANLANCE";
                break;
            case R.id.weixinLL:
                walletImage.setEnabled(false);
                weixinImage.setEnabled(true);
                zhifubaoImage.setEnabled(false);
                payWay = "WECHAT";
                break;
            case R.id.zhifubaoLL:
                walletImage.setEnabled(false);
                weixinImage.setEnabled(false);
                zhifubaoImage.setEnabled(true);
                payWay = "ALI";
                break;
            // Requires setPayListener to have been called; the listener receives null if no row
            // was picked.
            case R.id.sureTxt:
                payListener.goToPay(payWay);
                dismiss();
                break;
        }
    }
}
