/*
 * Picks one of four messages based on what RedUtils.getRedUtilResults() returns, and shows it in a
 * full-screen TextView built in code, so no layout resource is involved.
 */
package com.garrorix.yiqihong.ui.activity.hongbao;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garrorix.yiqihong.bean.hongbao.OpenRedPacketBean;
import com.garrorix.yiqihong.utils.RedUtils;

/**
 * Shows the result of the red packet just opened, kept by RedUtils; a tap closes it.
 */
public class OpenHongBaoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OpenRedPacketBean result = RedUtils.getRedUtilResults();
        TextView resultTxt = new TextView(this);
        resultTxt.setGravity(Gravity.CENTER);
        resultTxt.setTextSize(20);
        // The checks run in order. A null result is handled first. An errorCode of 0 is success
        // and shows the amount, so amount 5 gives 恭喜，领取了5元. Any other code shows errorMsg, or the
        // fixed claimed text when errorMsg is null or empty.
        if (result == null) {
            resultTxt.setText("没有打开的红包");
        } else if (result.errorCode == 0) {
            resultTxt.setText("恭喜，领取了" + result.amount + "元");
        } else if (TextUtils.isEmpty(result.errorMsg)) {
            resultTxt.setText("恭喜，红包已领取");
        } else {
            resultTxt.setText(result.errorMsg);
        }
        resultTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The TextView is the whole content view, so a tap anywhere on the screen reaches the
        // finish listener.
        setContentView(resultTxt);
    }
}
