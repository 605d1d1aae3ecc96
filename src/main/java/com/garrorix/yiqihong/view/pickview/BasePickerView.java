package com.garrorix.yiqihong.view.pickview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * The frame both pickers share: a dialog over a dimmed mask with, at the bottom, a bar of cancel,
 * title and submit above a row of wheel columns. A tap on the mask or on cancel closes it; submit
 * hands the pick on and closes it.
 */
abstract class BasePickerView {

    /**
     * Each show rebuilds the wheels from these options.
     */
    final PickerOptions options;
    LinearLayout columns;
    private Dialog dialog;
    private View clickView;

    BasePickerView(PickerOptions options) {
        this.options = options;
    }

    /** Shows the picker; the listener gets no view back. */
    public void show() {
        show(null);
    }

    /** Shows the picker; the listener gets v back with the pick. */
    public void show(View v) {
        // Kept for submit. It is null after show().
        clickView = v;
        // The dialog is built once and reused, and columns belongs to it.
        if (dialog == null) {
            dialog = createDialog();
        }
        // The wheels are rebuilt on every show, so data or range changes made between shows take
        // effect.
        columns.removeAllViews();
        initColumns();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Adds the wheels of this picker to columns. */
    abstract void initColumns();

    /** Hands the current pick to the listener. */
    abstract void onSubmit(View clickView);

    private Dialog createDialog() {
        // A translucent theme with no title bar lets the mask cover the whole window.
        final Dialog d = new Dialog(options.context, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout mask = new FrameLayout(options.context);
        mask.setBackgroundColor(options.maskColor);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(options.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(options.bgColor);
        // The panel takes its own taps, so a tap on the wheels or bar does not reach the mask and
        // close the dialog.
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", options.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        TextView title = barText(options.titleText, options.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", options.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pick is handed on before the dialog closes, together with the view from the
                // latest show call.
                onSubmit(clickView);
                d.dismiss();
            }
        });
        bar.addView(cancel);
        // The title takes all leftover width, which pushes cancel to the left edge and submit to
        // the right.
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(submit);
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View divider = new View(options.context);
        divider.setBackgroundColor(options.dividerColor);
        // The divider is 1 px high, not 1 dp.
        panel.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        columns = new LinearLayout(options.context);
        columns.setGravity(Gravity.CENTER_VERTICAL);
        panel.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mask.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        d.setContentView(mask);
        return d;
    }

    private TextView barText(String text, int color) {
        TextView tv = new TextView(options.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setPadding(dp(16), 0, dp(16), 0);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    /**
     * Adds one wheel; with a centre label the label stands beside the wheel, otherwise fill puts
     * it after every item.
     */
    NumberPicker addColumn(String label) {
        NumberPicker wheel = new NumberPicker(options.context);
        // This keeps the wheel's text field from taking focus and opening the keyboard.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // NumberPicker.setTextColor exists only from API 29. Below that, the wheel uses the theme
        // colour.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(options.textColorCenter);
        }
        // Every wheel gets an equal share of the width. A centre label takes only its own width.
        columns.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (options.centerLabel && !TextUtils.isEmpty(label)) {
            TextView tv = new TextView(options.context);
            tv.setText(label);
            tv.setTextColor(options.textColorCenter);
            columns.addView(tv);
        }
        return wheel;
    }

    /**
     * Puts values on the wheel and selects index select (kept inside the list). An empty list
     * shows one blank row.
     */
    void fill(NumberPicker wheel, List<String> values, String label, int select) {
        // The label is added to each item only when it is not centred. A null label adds nothing.
        String suffix = options.centerLabel || label == null ? "" : label;
        // A wheel needs at least one value, so an empty list gets a single blank row. That is why
        // shown[0] is set first.
        String[] shown = new String[Math.max(1, values.size())];
        shown[0] = "";
        for (int i = 0; i < values.size(); i++) {
            shown[i] = values.get(i) + suffix;
        }
        // The old displayed values are cleared before the range changes, so the old array never
        // has to cover the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        // The selection is clamped, e.g. select 7 on three values gives 2, and a negative select
        // gives 0.
        wheel.setValue(Math.max(0, Math.min(select, shown.length - 1)));
    }

    int dp(float value) {
        // This rounds to the nearest pixel, e.g. 16 dp at density 2.625 is 42 px.
        return (int) (value * options.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The setters both builders share; B is the builder itself, so the calls chain on. */
    @SuppressWarnings("unchecked")
    static abstract class PickerBuilder<B extends PickerBuilder<B>> {
        final PickerOptions options;

        PickerBuilder(Context context) {
            this.options = new PickerOptions(context);
        }

        public B setDividerColor(int dividerColor) {
            options.dividerColor = dividerColor;
            // The cast holds because each subclass passes itself as B.
            return (B) this;
        }

        public B setBgColor(int bgColor) {
            options.bgColor = bgColor;
            return (B) this;
        }

        public B setTitleBgColor(int titleBgColor) {
            options.titleBgColor = titleBgColor;
            return (B) this;
        }

        public B setTitleColor(int titleColor) {
            options.titleColor = titleColor;
            return (B) this;
        }

        public B setCancelColor(int cancelColor) {
            options.cancelColor = cancelColor;
            return (B) this;
        }

        public B setSubmitColor(int submitColor) {
            options.submitColor = submitColor;
            return (B) this;
        }

        public B setTextColorCenter(int textColorCenter) {
            options.textColorCenter = textColorCenter;
            return (B) this;
        }

        /** true: the label stands once beside its column; false: it follows every item. */
        public B isCenterLabel(boolean centerLabel) {
            options.centerLabel = centerLabel;
            return (B) this;
        }

        public B setTitleText(String titleText) {
            options.titleText = titleText;
            return (B) this;
        }
    }
}
