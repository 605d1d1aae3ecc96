/*
 * Builds the whole dialog in code: a white vertical column with the title, the message, and a row
 * of two equal buttons, cancel on the left and sure on the right. No click handling is attached
 * here, and nothing dismisses the dialog on a button tap. Callers set texts and listeners on the
 * views the getters return.
 */
package com.garrorix.yiqihong.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Centered dialog with a title, a message and sure / cancel buttons; the caller fills the texts
 * and the button clicks through the getters.
 */
public class DialogSureCancel extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView sureView;
    private final TextView cancelView;

    public DialogSureCancel(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, which comes later in
        // this constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // There are 16 dp of padding on every side of each text, for example 48 px at density 3.
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        titleView = text(context, "", Color.BLACK, 18, pad);
        contentView = text(context, "", Color.DKGRAY, 15, pad);
        root.addView(titleView);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        cancelView = text(context, "取消", Color.GRAY, 16, pad);
        sureView = text(context, "确定", Color.parseColor("#FFF24949"), 16, pad);
        // Width 0 with weight 1 on each button splits the row evenly between them.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sureView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
        // The transparent window background leaves only the white root visible, without the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is set after setContentView to 80% of the screen, for example 864 px on a 1080
        // px wide screen. The height follows the content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Makes a centred, padded label. sp is the text size in scale-independent pixels, so it
     * follows the user's font size setting.
     */
    private static TextView text(Context context, String text, int color, int sp, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }
}
