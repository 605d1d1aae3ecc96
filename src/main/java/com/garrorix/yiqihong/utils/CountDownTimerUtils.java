package com.garrorix.yiqihong.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.interfaces.CountDownListener;

/**
 * Drives a "get code" button. While counting, it shows the remaining seconds and can't be clicked;
 * onFinish restores the label and clickability.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private CountDownListener countDownListener;

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates: 59,999 ms left shows as "59s".
        int second = (int) (millisUntilFinished / 1000);
        mTextView.setText(String.valueOf(second) + "s");
        mTextView.setBackgroundResource(R.drawable.bg_w_line_red);
        mTextView.setTextColor(YQHColor.getColor(mTextView.getContext(), R.color.pg_red));
    }

    @Override
    public void onFinish() {
        mTextView.setText(R.string.get_msg_code);
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.bg_w_line_red);
        mTextView.setTextColor(YQHColor.getColor(mTextView.getContext(), R.color.pg_red));
        // The listener is optional. Without one, only the TextView is reset.
        if (null != countDownListener) {
            countDownListener.onFinish();
        }

    }
}
