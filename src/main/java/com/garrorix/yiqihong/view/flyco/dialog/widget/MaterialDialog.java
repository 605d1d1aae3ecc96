/*
 * Builds a centered alert in code from the title, content and button texts, read once in onCreate.
 * Setters called after the first show therefore leave the built views as they are. The listeners
 * array is read at tap time, so setOnBtnClickL works at any point. Buttons match listeners by
 * position: with the default texts and setOnBtnClickL(a), the first button runs a and the second,
 * having no listener, closes the dialog. A listener that is called must close the dialog itself if
 * it should close.
 */
package com.garrorix.yiqihong.view.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrorix.yiqihong.view.flyco.dialog.listener.OnBtnClickL;

/**
 * Centered alert with a title, a message and one button per btnText (two by default: 取消 and
 * 确定). Button i runs the i-th listener of setOnBtnClickL; a button without a listener closes the
 * dialog.
 */
public class MaterialDialog extends Dialog {

    private String title = "";
    private String content = "";
    private String[] btnTexts = {"取消", "确定"};
    /**
     * Empty by default, so every button falls back to dismiss until listeners are set; a null
     * entry does the same for its button.
     */
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    public MaterialDialog(Context context) {
        super(context);
        // A window feature must be requested before content is set, which is why this sits in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public MaterialDialog title(String title) {
        this.title = title;
        return this;
    }

    public MaterialDialog content(String content) {
        this.content = content;
        return this;
    }

    /**
     * One button per text, in order; btnText("OK") gives a single button, and no texts at all give
     * no buttons.
     */
    public MaterialDialog btnText(String... btnTexts) {
        this.btnTexts = btnTexts;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 20 dp for the top and sides; the bottom gets only 8 dp, and the buttons add their own 10
        // dp vertical padding.
        int pad = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, dp(8));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(titleView);

        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setPadding(0, dp(12), 0, dp(12));
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        for (int i = 0; i < btnTexts.length; i++) {
            // A fixed copy of i for the anonymous listener to capture.
            final int index = i;
            TextView btn = new TextView(context);
            btn.setText(btnTexts[i]);
            btn.setTextColor(Color.parseColor("#FF0085C3"));
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            btn.setPadding(dp(12), dp(10), dp(12), dp(10));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bounds check covers fewer listeners than buttons, e.g. three buttons
                    // with two listeners: the third button dismisses.
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(btn);
        }
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // A transparent window background leaves only the white root visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is 85% of the screen width in pixels, e.g. 918 px on a 1080 px screen; the height
        // follows the content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(float value) {
        // Adding 0.5 before the int cast rounds to nearest: 12 dp at density 2.625 is 31.5, which
        // becomes 32 px.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
