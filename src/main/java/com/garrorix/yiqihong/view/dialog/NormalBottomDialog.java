/*
 * Builds a bottom sheet in code with a grey title row, a red OK row and a black cancel row, and
 * reports the tap to whichever of two listener types is set. Texts from setDialogTitle and
 * setOkTitle are copied into the views only in setUiBeforShow, which the base dialog calls on
 * every start, so a change between shows appears on the next show. If both listeners are set, both
 * are called, the BottomDialogListener first.
 */
package com.garrorix.yiqihong.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrorix.yiqihong.view.flyco.dialog.widget.base.BottomBaseDialog;

/**
 * Bottom sheet asking one question: the title, an OK row and a cancel row. Either row closes the
 * sheet and then tells the listener.
 */
public class NormalBottomDialog extends BottomBaseDialog<NormalBottomDialog> {

    /**
     * The title row is always added, so the empty default leaves a blank but still padded row.
     */
    private String dialogTitle = "";
    private String okTitle = "确定";
    private TextView titleView;
    private TextView okView;
    private BottomDialogListener bottomDialogListener;
    private NormalBottomDialogListener normalListener;

    public NormalBottomDialog(Context context) {
        super(context);
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setOkTitle(String okTitle) {
        this.okTitle = okTitle;
    }

    public void setBottomDialogListener(BottomDialogListener listener) {
        this.bottomDialogListener = listener;
    }

    /**
     * Overload chosen by the argument type: passing a NormalBottomDialogListener sets
     * normalListener and leaves bottomDialogListener as it was.
     */
    public void setBottomDialogListener(NormalBottomDialogListener listener) {
        this.normalListener = listener;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
        // setUiBeforShow writes into these fields; it runs from onStart, which comes after
        // onCreate has built them here.
        titleView = row(Color.GRAY, 14);
        okView = row(Color.parseColor("#FFF24949"), 16);
        TextView cancelView = row(Color.BLACK, 16);
        cancelView.setText("取消");
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed first and the listeners are called afterwards.
                dismiss();
                if (bottomDialogListener != null) {
                    bottomDialogListener.onOkClick();
                }
                if (normalListener != null) {
                    normalListener.onPositiveClickListener();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (bottomDialogListener != null) {
                    bottomDialogListener.onCancelClick();
                }
                if (normalListener != null) {
                    normalListener.onNegativeClickListener();
                }
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(titleView, lp);
        LinearLayout.LayoutParams okLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 1 px top margin lets the grey root background show through as a hairline between the
        // title and OK rows.
        okLp.topMargin = 1;
        root.addView(okView, okLp);
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 8 dp converted to pixels, e.g. 16 px at density 2.0, leaves a wider grey gap that sets
        // the cancel row apart.
        cancelLp.topMargin = (int) (8 * c.getResources().getDisplayMetrics().density);
        root.addView(cancelView, cancelLp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        titleView.setText(dialogTitle);
        okView.setText(okTitle);
    }

    private TextView row(int color, int sp) {
        TextView tv = new TextView(c);
        // 14 dp on every side, e.g. 42 px at density 3.0; the int cast drops any fraction.
        int pad = (int) (14 * c.getResources().getDisplayMetrics().density);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        // The white row over the grey root is what makes the margins read as dividers.
        tv.setBackgroundColor(Color.WHITE);
        return tv;
    }

    /**
     * Listener for callers that close the sheet themselves.
     */
    public interface NormalBottomDialogListener {
        void onNegativeClickListener();

        void onPositiveClickListener();
    }
}
