/*
 * Shows a dialog where the user enters a per-click amount and sees how many clicks the balance
 * allows and what rank that amount gives. setData fills in the current values and shows the
 * dialog, and each edit of the input recomputes newCanClick and newRanking through
 * CalculationMoney and CalculationRanking. Submit hands the last computed values to the Listener
 * with button code 1, while Cancel only dismisses.
 */
package com.garrorix.yiqihong.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.utils.MousekeTools;

/*
 * 个人升名次功能
 * */
public class UpRankingDialog extends AlertDialog {

    private TextView btnCancel, btnSubmit;
    private TextView oldCanClickTxt, newCanClickTxt, oldRankingTxt, newRankingTxt;
    private EditText inputTxt;
    Listener mListener;
    /**
     * Rank text from the last valid input; stays null until an amount has been computed.
     */
    String newRanking;
    private String oldRanking;

    public void setData(String xcMoney, String oldClickMoney, String oldRanking) {
        this.xcMoney = xcMoney;
        this.oldClickMoney = oldClickMoney;
        this.oldRanking = oldRanking;
        oldCanClickTxt.setText(oldClickMoney);
        oldRankingTxt.setText(oldRanking);
        // This setText fires the text watcher, which parses xcMoney, so xcMoney has to be assigned
        // above first.
        inputTxt.setText(oldClickMoney);
        show();
    }

    /**
     * Overwritten by the text watcher with the trimmed input text on each change.
     */
    String oldClickMoney;
    private String xcMoney;
    /**
     * Click count from the last valid input; 0 until one is computed.
     */
    int newCanClick;

    public UpRankingDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    protected UpRankingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        View customView = LayoutInflater.from(context).inflate(R.layout.up_ranking_dialog_layout, null, false);
        setView(customView);
        oldCanClickTxt = customView.findViewById(R.id.oldCanClickTxt);
        newCanClickTxt = customView.findViewById(R.id.newCanClickTxt);
        oldRankingTxt = customView.findViewById(R.id.oldRankingTxt);
        newRankingTxt = customView.findViewById(R.id.newRankingTxt);
        inputTxt = customView.findViewById(R.id.inputTxt);
        btnCancel = customView.findViewById(R.id.btnCancel);
        btnSubmit = customView.findViewById(R.id.btnSubmit);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mListener.click(1, newCanClick, newRanking);

                dismiss();
            }
        });
        inputTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                oldClickMoney = s.toString().trim();
                // Empty or non-numeric input returns early, leaving newCanClick and newRanking at
                // their previous values for Submit.
                if (TextUtils.isEmpty(oldClickMoney)) {
                    return;
                }
                double money;
                try {
                    money = Double.parseDouble(oldClickMoney);
                } catch (NumberFormatException e) {
                    return;
                }
                CalculationMoney(money);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    final void CalculationMoney(Double money) {
        //计算出现在可点赞次数

        if (money == 0) {
            // A zero amount is skipped so the balance is never divided by it.
            return;
        }
        // xcMoney must hold a number; parseDouble throws on null or non-numeric text.
        double xcm = Double.parseDouble(xcMoney);
        double canClick = MousekeTools.div(xcm, money, 0);
        // Whatever MousekeTools.div returns is truncated by the int cast.
        newCanClick = (int) canClick;
        newCanClickTxt.setText(String.valueOf(newCanClick));
        newRanking = CalculationRanking(money);//重新算名次
        newRankingTxt.setText(newRanking);
    }

    private String CalculationRanking(Double money) {
        // Amounts up to 0.01 rank "100+" and amounts of 5 or more rank "1". In between, each 0.1
        // gains two places: 2.0 gives placesGained = 40, so the rank is "60".
        if (money <= 0.01) {
            return "100+";
        } else if (money >= 5) {
            return "1";
        } else {
            // The cast truncates, so 1.23 gives 24.6, placesGained is 24 and the rank is "76".
            int placesGained = (int) (money / 0.1 * 2);
            return "" + (100 - placesGained);
        }

    }

    public void setListener(Listener mListener) {
        this.mListener = mListener;
    }


    public interface Listener {
        void click(int btn, int data, String name);
    }
}
