/*
 * Counts down on a TextView, showing the whole seconds left and blocking clicks while it runs. On
 * finish it restores the text, background and colour, then notifies the CountDownListener if one
 * is set, so set the listener before the timer ends.
 */
package com.garrorix.yiqihong.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.interfaces.CountDownListener;

/**
 * 自定义倒计时类
 */
public class HongBaoDetailTimerUtils extends CountDownTimer {
    /*click and send msg button*/
    private TextView mTextView;
    public HongBaoDetailTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    private CountDownListener countDownListener;

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /*计时过程*/
    @Override
    public void onTick(long l) {
        //防止计时过程中重复点击
        mTextView.setClickable(false);
        // Integer division floors the value: 4999 ms left displays as 4.
        String millis = String.valueOf((int) (l / 1000));
        mTextView.setText(millis);
    }

    @Override
    public void onFinish() {
        //恢复按钮状态
        mTextView.setText(R.string.get_msg_code);
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.bg_w_line_red);
        mTextView.setTextColor(YQHColor.getColor(mTextView.getContext(), R.color.pg_red));
        // The listener is optional, and null skips the callback.
        if (null!=countDownListener){
            countDownListener.onFinish();
        }
    }
}
